package lotus.calendar.datepicker.conversions;

import java.text.MessageFormat;
import java.util.Locale;

import lotus.calendar.datepicker.conversions.date.DatePickerDate;

//
//	Class : TaiwaneseMinGuoCalendarData
//
//	This class is used to set up any Taiwanese specific
//	parameters for the Calendar grid.
//
public class TaiwaneseMinGuoCalendarData extends GregorianCalendarData
{

	// An data member to ensure that the init() function is
	// called only once.
	private boolean bInitRun = false;

	public TaiwaneseMinGuoCalendarData()
	{
		this( Locale.getDefault() );
	}
	
	public TaiwaneseMinGuoCalendarData( Locale loc )
	{
  		// Invoking the super constructor for Common calendar data.
		super( loc );
	
	    // Writing the dayNumber array for the local calendar to be substituted by the
	    // innate gregorian calendar.
	    dayNumbersLocal = m_ResourceMgr.getResourceStringArray(
	  		m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "AL");
	}
	
	//
	//	init():
	//
	//		Calling the init of the super class and then performing
	//		any initializations specific to the calendar.
	//
	public int init()
	{
		// To ensure that the init() fn is not called more than once.
		if(bInitRun)
			return 0;
		// The flag is set before super.init() runs, so a failing init is not retried by a second
		// call; it returns 0 instead.
		bInitRun = true;

		int nResult = super.init();

		if(nResult!=0)
			return nResult;
		
		//Allocating the days array in the memory and then doing further setup.
		mDays = new boolean[getLocalNumberDaysInWeek()];
		
		// The local date ( for the Today's Date and Selected Date )
		// is created from the absolute day of the base Date.
		localTodayDate.setAbsDate(getBaseTodayDate().get(3));
		// Both local dates start from the base dates' absolute day (field 3), so the local fields
		// below are derived, never copied from the Gregorian year.
		localSelectedDate.setAbsDate(getBaseSelectedDate().get(3));
		// Conversion must follow setAbsDate, since getLocalDate reads the absolute day just
		// stored.
		getLocalDate(localTodayDate);
		getLocalDate(localSelectedDate);
		
		// The weekend days (Sunday and Saturday) are being set here.
		setLocalWeekend(1);	
		// Day indices 1 and 7 are treated as Sunday and Saturday, per the comment above.
		setLocalWeekend(7);

		
		return 0;
	}

	
	//
	//	getLocalNumberDaysInMonth(int, int):
	//
	//		The number of days in a month.
	//
	protected int getLocalNumberDaysInMonth(int nYear, int nMonth)
	{
	    switch(nMonth)
	    {
        	// Minguo year 1 is Gregorian 1912, so year 113 is tested as 2024 and February gets 29
        	// days.
        	case 2:
		        // If the Gregorian year is a leap year, 29 days, otherwise 28 days.
        		return (isLocalLeapYear(nYear+1911)?29:28);
 
        	case 4:
        	case 6:
        	case 9:
        	case 11:
        		return 30;
        		
        	default:
        		return 31;
        	}
	}
				
	//
	//	getLocalYearName(DatePickerDate):
	//
	//		Translates the local year number to its string
	//		equivalent in the specific locale of the Calendar.
	//
	protected String getLocalYearName(DatePickerDate localDate)
	{
		// Field 0 is the local (Minguo) year, already offset by getLocalFromAbsolute.
		int nYear = localDate.get( 0 );
		// Years of 1 and up use pattern AK0; zero and negative years use AK1 with the count
		// shifted by one, so year 0 shows 1 and year -1 shows 2.
		if(nYear>0)
		{
			Object[] objs = new Object[1];
			objs[0] = new Integer( nYear );
			return MessageFormat.format(m_ResourceMgr.getResourceString(
				m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),
				"AK0"), objs).trim();
		}
		
		Object[] objs = new Object[1];
		objs[0] = new Integer( Math.abs(nYear)+1);
		return MessageFormat.format(m_ResourceMgr.getResourceString(
			m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),
			"AK1"), objs).trim();
	}
	
	
	//
	// getLocalFromAbsolute(int, DatePickerDate):
	//
	//		A safer implementation for this function, which gets the
	//		local date from the absolute date.
	//
	protected void getLocalFromAbsolute(int nAbsDate,
								 DatePickerDate localDate)
	{
		// Calculating the Gregorian Date first.
		super.getLocalFromAbsolute( nAbsDate, localDate );
	
		// Converting to the Minguo ERA Date from the common ERA.
		localDate.setYear( localDate.get (0) -
									 1911 );
	}
	
	//
	// getAbsoluteFromLocal(int, int, int):
	//
	//		Computing the absolute date from the local time.
	//
	protected int getAbsoluteFromLocal(int nYear, int nMonth, int nDay)
	{
		// Inverse of getLocalFromAbsolute: adding 1911 undoes the subtraction, so Minguo 113 maps
		// back to 2024 before the Gregorian day count.
		return super.getAbsoluteFromLocal(nYear+1911,
								     nMonth, 
								     nDay);
	}
}
