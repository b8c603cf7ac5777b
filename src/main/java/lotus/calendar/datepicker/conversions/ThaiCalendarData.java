package lotus.calendar.datepicker.conversions;

import java.text.MessageFormat;
import java.util.Locale;

import lotus.calendar.datepicker.conversions.date.DatePickerDate;

//
//	Class : ThaiCalendarData
//
//	This class implements the Thai Calendrical calculations
//
public class ThaiCalendarData extends GregorianCalendarData
{
	private boolean bInitRun = false;
	
	public ThaiCalendarData()
	{
		this(Locale.getDefault());
	}
	
	public ThaiCalendarData( Locale loc )
	{
		super( loc );
		
	    // Writing the dayNumber array for the local calendar to be substituted by the
	    // innate gregorian calendar.
	    dayNumbersLocal = m_ResourceMgr.getResourceStringArray(
	  		m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "AH");
	}
	
	//////////////////////////////////////////////////////////////////
	//	Class API Overrides
	//////////////////////////////////////////////////////////////////
	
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
		// The flag is set before super.init(), so a failed init is not retried; later calls return
		// 0.
		bInitRun = true;

		int nResult = super.init();

		if(nResult!=0)
			return nResult;
		

		//Allocating the days array in the memory and then doing further setup.
		mDays = new boolean[getLocalNumberDaysInWeek()];
		
		// The local date ( for the Today's Date and Selected Date )
		// is created from the absolute day of the base Date.
		localTodayDate.setAbsDate(getBaseTodayDate().get(3));
		// The local dates are rebuilt from the base dates' absolute day (field 3) so the Thai year
		// offset is applied by conversion.
		localSelectedDate.setAbsDate(getBaseSelectedDate().get(3));
		// Must come after setAbsDate, because getLocalDate converts from the stored absolute day.
		getLocalDate(localTodayDate);
		getLocalDate(localSelectedDate);
		
		// The weekend days (Sunday and Saturday) are being set here.
		setLocalWeekend(1);	
		// Indices 1 and 7 mark Sunday and Saturday as weekend days.
		setLocalWeekend(7);
		
		return 0;
	}

	//
	//	getLocalYearName(DatePickerDate):
	//
	//		Translates the local year number to its string
	//		equivalent in the specific locale of the Calendar.
	//
	protected String getLocalYearName(DatePickerDate localDate)
	{
		int nYear = localDate.get( 0 );
		// Positive years use pattern AG0; zero or negative years use AG1 with abs(year)+1, so year
		// 0 shows as 1.
		if(nYear>0)
		{
			Object[] objs = new Object[1];
			objs[0] = new Integer( nYear );
			return MessageFormat.format(m_ResourceMgr.getResourceString(
				m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),
				"AG0"), objs).trim();
		}
		
		Object[] objs = new Object[1];
		objs[0] = new Integer( Math.abs(nYear)+1);
		return MessageFormat.format(m_ResourceMgr.getResourceString(
			m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),
			"AG1"), objs).trim();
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
        	// Thai year minus 543 gives the Gregorian year for the leap test, e.g. 2567 becomes
        	// 2024, a leap year.
        	case 2:
		        // If the Gregorian year is a leap year, 29 days, otherwise 28 days.
        		return (isLocalLeapYear(nYear-543)?29:28);
 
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
	//	getLocalFromAbsolute(int, DatePickerDate):
	//
	//		A safer implementation for this method, which gets the
	//		local date from the absolute date.
	//
	protected void getLocalFromAbsolute(int nAbsDate,
								 DatePickerDate localDate)
	{
		// Calculating the Gregorian Date first.
		super.getLocalFromAbsolute( nAbsDate, localDate );
	
		// Converting to the Thai Date from the common ERA.
		localDate.setYear( localDate.get (0) +
									 543 );
	}
	
	//
	//	getAbsoluteFromLocal(int, int, int):
	//
	//
	//		Computing the absolute date from the local time.
	//
	protected int getAbsoluteFromLocal(int nYear, int nMonth, int nDay)
	{
		// Subtracting 543 undoes the offset added in getLocalFromAbsolute, e.g. Thai 2567 is
		// computed as Gregorian 2024.
		return super.getAbsoluteFromLocal(nYear-543,
								     nMonth,
								     nDay);
	}
}
