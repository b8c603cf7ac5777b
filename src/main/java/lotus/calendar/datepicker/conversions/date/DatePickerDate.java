/*
 * Holds one date of a date picker calendar as year, month and day, plus a cycle, leap-month and
 * leap-day flags, an absolute day number and display strings for the year, month and day. Callers
 * read the integer fields through get(int) and the strings through getName(int), using the numeric
 * indices listed above. The era calendars in this document fill a date by calling setAbsDate, then
 * getLocalDate, then shifting the year with setYear. set(DatePickerDate) and clone() copy every
 * field, while equals compares only the numeric date fields and the flags.
 */
package lotus.calendar.datepicker.conversions.date;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

//
//	Class : DatePickerDate
//
//	This is the DatePickerDate Object, used as the generic date object for the
//	DatePicker framework.
//	This class lets you represent a date as year, month and day fields
//	together with the absolute day.
//
//	Field indices for get() : 0 year, 1 month, 2 day, 3 absolute day,
//	4 cycle, 5 leap month flag, 9 leap day flag.
//	Field indices for getName() : 0 year, 1 month, 2 day, 6 short month,
//	7 short day, 8 day number.
//
public class DatePickerDate implements Cloneable
{
	/**
	 * Each name string must be non-null here, because toString() is called on it; the constructors
	 * start them all as empty strings, but the setters store whatever they are given.
	 */
	public String toString()
	{
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("day = ").append(day).append(", ")
		.append("month = ").append(month).append(", ")
		.append("year = ").append(year).append(", ")
		.append("cycle = ").append(cycle).append(", ")
		.append("isLeapMonth = ").append(isLeapMonth).append(", ")
		.append("isLeapDay = ").append(isLeapDay).append(", ")
		.append("absDate = ").append(absDate).append(", ")
		.append("dayName = ").append(dayName.toString()).append(", ")
		.append("dayShortName = ").append(dayShortName.toString()).append(", ")
		.append("dayNumber = ").append(dayNumber.toString()).append(", ")
		.append("monthName = ").append(monthName.toString()).append(", ")
		.append("monthShortName = ").append(monthShortName.toString()).append(", ")
		.append("yearName = ").append(yearName.toString()).append(", ")
		.append("leapMonthFormat = ").append(leapMonthFormat.toString()).append(", ")
		.append("leapDayFormat = ").append(leapDayFormat.toString());
		
		return strBuf.toString();
	}
	
	public DatePickerDate()
	{
		// Starts at year, month and day 0, cycle 0, both flags false and absolute day 0.
		this( 0, 0, 0, 0, false, false, 0);	
	}

	/**
	 * Uses a GregorianCalendar in the default time zone; Calendar.MONTH counts from zero, so March
	 * reads as 2 and is stored as 3. The absolute day is left at 0, so a caller must set it before
	 * any code relies on get(3).
	 */
	public DatePickerDate(Date date)
	{
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		
		this.year  = cal.get(Calendar.YEAR);
		this.month = cal.get(Calendar.MONTH)+1;
		this.day   = cal.get(Calendar.DATE);
		
		this.cycle   = 0;
		this.isLeapMonth = false;
		this.isLeapDay = false;
		this.absDate = 0;

        yearName = new String("");
        monthName = new String("");
        monthShortName = new String("");
        dayName = new String("");
        dayShortName = new String("");
        dayNumber = new String("");
        leapMonthFormat = new String("");
        leapDayFormat = new String("");
	}
	
	public DatePickerDate(int nYear, int nMonth, int nDay)
	{	
		// Each of the shorter constructors passes 0 or false for the parts it omits and ends in
		// the seven-argument constructor.
		this( nYear, nMonth, nDay, 0, false, false,			  0 );
	}

	public DatePickerDate(int nYear, int nMonth, int nDay, 			
					int nCycle, boolean fIsLeapM)
	{
		this( nYear, nMonth, nDay, nCycle, fIsLeapM, false,   0 );
	}
	
	public DatePickerDate(int nYear, int nMonth, int nDay,					
					boolean fIsLeapM, boolean fIsLeapD)
	{
		this( nYear, nMonth, nDay, 0,     fIsLeapM, fIsLeapD, 0 );
	}

	public DatePickerDate(int nYear, int nMonth,  int nDay, 
					int nCycle,  boolean fIsLeapM, int nAbsDays)
	{
		this( nYear, nMonth, nDay, nCycle,
			  fIsLeapM, false,  nAbsDays );
	}
	
	/**
	 * All names start as empty strings, so toString(), set(DatePickerDate) and clone() can
	 * dereference them.
	 */
	public DatePickerDate(int nYear, int nMonth, int nDay, 
					int nCycle, boolean fIsLeapM, 
					boolean fIsLeapD, int nAbsDays)
	{
		this.year  = nYear;
		this.month = nMonth;
		this.day   = nDay;
		
		this.cycle   = nCycle;
		this.isLeapMonth = fIsLeapM;
		this.isLeapDay = fIsLeapD;
		this.absDate = nAbsDays;

		this.dayName = "";
		this.dayShortName  = "";
		this.dayNumber  = "";
		this.monthName  = "";
		this.monthShortName  = "";
		this.yearName  = "";
		this.leapMonthFormat  = "";
		this.leapDayFormat  = "";
	}
			
		
	//////////////////////////////////////////////////////////////////
	// Getters / Setters
	//////////////////////////////////////////////////////////////////
	
	// The Getters
	public boolean isLeapMonth()
	{
		return this.isLeapMonth;
	}
	
	public String getLeapMonthFormat()
	{
		return this.leapMonthFormat;
	}
	
	public boolean isLeapDay()
	{
		return this.isLeapDay;
	}

	public String getLeapDayFormat()
	{
		return this.leapDayFormat;
	}	
	
	/**
	 * The flags come back as 1 or 0. An index outside 0 to 5 and 9 returns -1, which a stored year
	 * can also hold: a Minguo year for 1910 is 1910 - 1911 = -1.
	 */
	public int get(int nField)
	{
		switch(nField)
		{
		case 0:
			return this.year;

		case 1:
			return this.month;

		case 2:
			return this.day;

		case 3:
			return this.absDate;

		case 4:
			return this.cycle;
			
		case 5:
			return (isLeapMonth()?1:0);

		case 9:
			return (isLeapDay()?1:0);
		}
		
		return -1;
	}

	/**
	 * An unknown index returns this literal error text instead of null or an exception, so callers
	 * cannot tell it from a real name by a null check.
	 */
	public String getName(int nField)
	{
		switch(nField)
		{
		case 0:
			return this.yearName;

		case 1:
			return this.monthName;

		case 2:
			return this.dayName;

		case 6:
			return this.monthShortName;

		case 7:
			return this.dayShortName;
			
		case 8:
			return this.dayNumber;

		}
		
		return "Error : Invalid Input";
	}

	public void setDay(int nDay)
	{
		this.day = nDay;
	}
	
	public void setMonth(int nMonth)
	{
		this.month = nMonth;
	}
	
	/**
	 * The era classes shift the year through this setter. Thai adds 543, so Gregorian 2000 becomes
	 * 2543, and Minguo subtracts 1911, so 2000 becomes 89.
	 */
	public void setYear(int nYear)
	{
		this.year = nYear;
	}
	
	public void setCycle(int nCycle)
	{
		this.cycle = nCycle;
	}
	
	public void setLeapMonth(boolean fIsLeapM)
	{
		this.isLeapMonth = fIsLeapM;
	}
	
	public void setLeapDay(boolean fIsLeapD)
	{
		this.isLeapDay = fIsLeapD;
	}
	
	public void setDayName(String strTemp)
	{
		this.dayName = strTemp;
	}
	
	public void setDayShortName(String strTemp)
	{
		this.dayShortName = strTemp;
	}

	public void setDayNumber(String strTemp)
	{
		this.dayNumber = strTemp;
	}
	
	public void setMonthName(String strTemp)
	{
		this.monthName = strTemp;
	}

	public void setMonthShortName(String strTemp)
	{
		this.monthShortName = strTemp;
	}
	
	public void setYearName(String strTemp)
	{
		this.yearName = strTemp;
	}
	
	public void setLeapMonthFormat(String strTemp)
	{
		this.leapMonthFormat = strTemp;
	}
	
	/**
	 * Only the stored absolute day changes; year, month and day are not recomputed. The calendar
	 * classes follow it with getLocalDate to fill those fields.
	 */
	public void setAbsDate(int nAbsDays)
	{
		this.absDate = nAbsDays;
	}

	/**
	 * Copies all numeric fields, flags, absolute day and names from the given date, reading the
	 * numbers through the same get indices.
	 */
	public void set( DatePickerDate date )
	{
		this.year = date.get ( 0 );
		this.month = date.get( 1 );
		this.day = date.get  ( 2 );
		
		this.cycle = date.get( 4 );
		this.isLeapMonth = date.isLeapMonth();
		this.isLeapDay = date.isLeapDay();
		this.absDate = date.get(3);

		this.yearName = new String(date.getName(0));
		this.monthName = new String(date.getName(1));
		this.monthShortName = new String(date.getName(6));
		this.dayName = new String(date.getName(2));
		this.dayShortName = new String(date.getName(7));
		this.dayNumber = new String(date.getName(8));
		this.leapMonthFormat = new String(date.getLeapMonthFormat());
		this.leapDayFormat = new String(date.getLeapDayFormat());
	}

	/**
	 * Leaves the cycle, flags, absolute day and names as they were, so these may no longer match
	 * the new year, month and day.
	 */
	public void set( int nYear, int nMonth, int nDay )
	{
		this.year = nYear;
		this.month = nMonth;
		this.day = nDay;
	}
	
	/**
	 * The leap-day flag and the absolute day are not touched.
	 */
	public void set( int nYear, 	  int nMonth, 	  int nDay, 
					 int nCycle, boolean fIsLeapM )
	{
		this.year = nYear;
		this.month = nMonth;
		this.day = nDay;
		this.cycle = nCycle;
		this.isLeapMonth = fIsLeapM;
	}
	
	/**
	 * Builds the copy with the no-argument constructor instead of super.clone(), so the result is
	 * always exactly a DatePickerDate.
	 */
	public Object clone()
	{
		DatePickerDate newDate = new DatePickerDate();

		newDate.day   = this.day;
		newDate.month = this.month;
		newDate.year  = this.year;
		
		newDate.cycle   = this.cycle;
		newDate.isLeapMonth = this.isLeapMonth;
		newDate.isLeapDay = this.isLeapDay;
		newDate.absDate = this.absDate;

		newDate.dayName = new String(this.dayName);
		newDate.dayShortName  = new String(this.dayShortName);
		newDate.dayNumber  = new String(this.dayNumber);		
		newDate.monthName  = new String(this.monthName);
		newDate.monthShortName  = new String(this.monthShortName);
		newDate.yearName  = new String(this.yearName);		
		newDate.leapMonthFormat  = new String(this.leapMonthFormat);
		newDate.leapDayFormat  = new String(this.leapDayFormat);
		
		return newDate;
	}
	
	/**
	 * This overloads equals with a DatePickerDate parameter. It is chosen only when the argument's
	 * static type is DatePickerDate, and a null argument throws NullPointerException. The absolute
	 * day and the names are ignored, so two dates with equal fields but different absolute days
	 * compare equal.
	 */
	public boolean equals(DatePickerDate newDate)
	{

		if (this==newDate)
			return true;

		if ( 
			
			(newDate.day == this.day) &&
			(newDate.month == this.month) &&
			(newDate.year == this.year) &&
			(newDate.cycle == this.cycle) &&
			(newDate.isLeapMonth == this.isLeapMonth) &&
			(newDate.isLeapDay == this.isLeapDay)		
			)
		{
			return true;
		}
		
		return false;
	}
	///////////////////////////////////////////////////////////////////
	// DatePickerDate Data Members
	///////////////////////////////////////////////////////////////////
	
	// DateTime Data Fields
	private int day;		   // The 'day' field in the DatePickerDate object.
	private int month;		   // The 'month' field in the DatePickerDate object.
	private int year;		   // The 'year' field in the DatePickerDate object.
	
	/**
	 * Read through get(4) and stays 0 unless a caller sets it.
	 */
	private int cycle;	   // Allowed only in some calendars
	private boolean isLeapMonth;  // Allowed only in some calendars
	private boolean isLeapDay;   // Allowed only in some calendars
	/**
	 * Read through get(3); 0 after every constructor except the seven-argument ones, which take it
	 * as a parameter.
	 */
	private int absDate;   // The absolute day number

	private String dayName;	 				// Full Day of the week Name
	private String dayShortName;					// Short Day of the week Name
	private String dayNumber;				// Day Number in current month
	private String monthName; 				// Full month name	
	private String monthShortName;					// Short month name
	private String yearName;					// year name ( CE, BCE ) etc
	private String leapMonthFormat;	// Format for a leap month day.
	private String leapDayFormat;	// Format for a leap day.	
}
