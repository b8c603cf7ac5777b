/*
 * Converts between absolute day numbers and a calendar of 12 or 13 months of 29 or 30 days. Its
 * year starts with month 7, runs through month 12 or 13 and ends with months 1 to 6.
 * getAbsoluteFromLocal finds the year's first day from getHebrewCalendarElapsedDays plus
 * getHebrewNewYearDelay, then adds the lengths of the months before the given one.
 * getLocalFromAbsolute reverses this by estimating the year and searching forward. Month and year
 * moves update localSelectedDate, copy it into baseSelectedDate and rebuild holidays when the year
 * changes, because holiday dates depend on the selected year.
 */
package lotus.calendar.datepicker.conversions;

import java.text.MessageFormat;
import java.util.Locale;

import lotus.calendar.datepicker.conversions.date.DatePickerDate;
import lotus.calendar.datepicker.conversions.math.ExMath;

public class HebrewCalendarData extends CalendarData
{
	/**
	 * Lets init's body run at most once; repeated calls return 0.
	 */
	private boolean bInitRun = false;
    public HebrewCalendarData()
    {
		this(Locale.getDefault());
    }
    public HebrewCalendarData(Locale aLocale)
    {
        super(aLocale);
		// The local digit, weekday-name and month-name arrays come from keys O, P, Q and L.
		dayNumbersLocal 			 = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "O");
		dayNamesAbbrevLocal			 = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "P");
		dayNamesLocal				 = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "Q");
		monthNamesLocal				 = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "L");
    }
	public int init()
	{
		if (bInitRun == true)
			return 0;

		bInitRun = true;
		int iSuperReturn = super.init();
		if (iSuperReturn == 0)
		{
			// The base absolute days are copied in before getLocalDate runs, and holidays are
			// built last, once the selected year is set.
			localTodayDate.setAbsDate(getBaseTodayDate().get(3));
			localSelectedDate.setAbsDate(getBaseSelectedDate().get(3));

			getLocalDate(localTodayDate);
			getLocalDate(localSelectedDate);
			mDays = new boolean[getLocalNumberDaysInWeek()];
			setLocalWeekend(6);
			setLocalWeekend(7);
			populateHolidays();
		}
		return iSuperReturn;
	}
	protected void populateHolidays()
	{
		// Holiday names are taken by position from array M; index 7 names both day 1 and day 2 of
		// month 7.
		String astrHoliNames[] = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "M");
		createHolidayArray();
		DatePickerDate holidayDate = null;
		// makeHoliday takes the day and then the month; fixed dates go in directly, and moving
		// ones are first worked out for the selected year.
		makeHoliday(15, 1, false, true, astrHoliNames[0]);
		makeHoliday(21, 1, false, true, astrHoliNames[1]);
		makeHoliday(27, 1, false, true, astrHoliNames[2]);
		makeHoliday(18, 2, false, true, astrHoliNames[3]);
		makeHoliday(6, 3, false, true, astrHoliNames[4]);
		// getProperDate moves a date one day later when it falls on weekday 7.
		holidayDate = getProperDate(17, 4);
		makeHoliday(holidayDate.get(2), holidayDate.get(1), false, true, astrHoliNames[5]);
		holidayDate = getProperDate(9, 5);
		makeHoliday(holidayDate.get(2), holidayDate.get(1), false, true, astrHoliNames[6]);
		makeHoliday(1, 7, false, true, astrHoliNames[7]);
		makeHoliday(2, 7, false, true, astrHoliNames[7]);
		holidayDate = getProperDate(3, 7);
		makeHoliday(holidayDate.get(2), holidayDate.get(1), false, true, astrHoliNames[8]);
		makeHoliday(10, 7, false, true, astrHoliNames[9]);
		makeHoliday(15, 11, false, true, astrHoliNames[10]);
		makeHoliday(15, 7, false, true, astrHoliNames[11]);
		makeHoliday(23, 7, false, true, astrHoliNames[12]);
		makeHoliday(25, 9, false, true, astrHoliNames[13]);
		holidayDate = getProperDate(10, 10);
		makeHoliday(holidayDate.get(2), holidayDate.get(1), false, true, astrHoliNames[14]);
		// The fast date below is derived from this date, so this date must be computed first.
		holidayDate = getPurim();
		makeHoliday(holidayDate.get(2), holidayDate.get(1), false, true, astrHoliNames[15]);
		holidayDate = getTaanithEsther(holidayDate);
		makeHoliday(holidayDate.get(2), holidayDate.get(1), false, true, astrHoliNames[16]);

	}
	private DatePickerDate getPurim()
	{
		int iYear = getLocalSelectedYear();
		// Only leap years have month 13, so day 14 goes there in a leap year and into month 12
		// otherwise.
		if(isLocalLeapYear(iYear))
			return new DatePickerDate(iYear, 13, 14);
		else
			return new DatePickerDate(iYear, 12, 14);
	}
	private DatePickerDate getTaanithEsther(DatePickerDate datePickerDate)
	{
		int iDoW = day_of_week_from_fixed(getAbsoluteFromLocal(datePickerDate.get(0), datePickerDate.get(1), datePickerDate.get(2)));
		// If the given date falls on weekday 1, day 11 of the same month is used; otherwise day
		// 13.
		if(iDoW == 1)
			return new DatePickerDate(datePickerDate.get(0), datePickerDate.get(1) ,11);
		else
			return new DatePickerDate(datePickerDate.get(0), datePickerDate.get(1) ,13);
	}
	private DatePickerDate getProperDate(int iDay, int iMonth)
	{
		int iLocalYear = getLocalSelectedYear();
		// The selected year is read here, so the result changes whenever holidays are rebuilt for
		// a new year.
		if(day_of_week_from_fixed(getAbsoluteFromLocal(iLocalYear, iMonth, iDay)) == 7)
			return new DatePickerDate(iLocalYear, iMonth, iDay + 1);
		else
			return new DatePickerDate(iLocalYear, iMonth, iDay);
	}
    protected String getLocalYearName(DatePickerDate dateYear)
    {
        String dateYearStr;
        int year = dateYear.get(0);
        // Years above 0 use pattern N0; otherwise N1 with |year| + 1, so year 0 shows as 1.
        if(year > 0)
        {
            Object args[] = {
                new Integer(year)
            };
            dateYearStr = MessageFormat.format(m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "N0"), args);
        } else
        {
            Object args[] = {
                new Integer(Math.abs(year) + 1)
            };
            dateYearStr = MessageFormat.format(m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "N1"), args);
        }
        return dateYearStr.trim();
    }

    protected boolean isLocalLeapYear(int local_year)
    {
        // Because 7 and 19 share no factor, 7y + 1 takes each remainder once every 19 years, so
        // exactly 7 years in 19 are leap. Year 3 gives 22 mod 19 = 3 (leap); year 1 gives 8 (not
        // leap).
        if(ExMath.mod(local_year * 7 + 1, 19) < 7)
            return true;
        return false;
    }

    public String getLocalDayShortName(int dayOfWeek)
    {
        return dayNamesAbbrevLocal[dayOfWeek - 1];
    }

    public String getLocalDayName(int dayOfWeek)
    {
        return dayNamesLocal[dayOfWeek - 1];
    }

    protected int getLocalNumberDaysInMonth(int iYear, int iMonth)
    {
        // && binds tighter than ||, so each test pairs with its month. Months 2, 4, 6, 10 and 13
        // always have 29 days; month 12 has 29 outside leap years, month 8 unless isLongHeshvan
        // holds, and month 9 when isShortKislev holds.
        if(iMonth == 2 || iMonth == 4 || iMonth == 6 || iMonth == 10 || iMonth == 13 || iMonth == 12 && !isLocalLeapYear(iYear) || iMonth == 8 && !isLongHeshvan(iYear) || iMonth == 9 && isShortKislev(iYear))
            return 29;
        else
            return 30;
    }

    public int getLastMonthOfLocalYear(int iYear)
    {
        // This bounds the month numbers; in year order, months 1 to 6 still come after this last
        // month.
        if(isLocalLeapYear(iYear))
            return 13;
        else
            return 12;
    }

    /**
     * iDirection 1 moves to the next month, 0 to the previous; the old day is kept, or stepped back
     * one when the new month is shorter.
     */
    protected int updateMonth(int iDirection) 
    {          
        // These values are read before the move, because getLocalFromAbsolute overwrites
        // localSelectedDate.
        int localselYear 	= getLocalSelectedYear();             
        int localselDay		= getLocalSelectedDay(); 
        int iCurrentNums	= getLocalNumberDaysInSelectedMonth();      
        int iSelectedDate 	= localSelectedDate.get(3);

        
        // Forward lands on day 1 of the next month. Backward subtracts day + 1, which stays inside
        // the previous month because every month has at least 29 days.
        if(iDirection == 1)
        	getLocalFromAbsolute(iSelectedDate + (iCurrentNums - localselDay + 1), localSelectedDate);
        if(iDirection == 0)
            getLocalFromAbsolute(iSelectedDate - (localselDay + 1), localSelectedDate);

        localSelectedDate = new DatePickerDate(localSelectedDate.get(0), localSelectedDate.get(1), localselDay, localSelectedDate.get(4), localSelectedDate.isLeapMonth());
        // This is computed with the unclamped day, so day 30 in a 29-day month gives the first day
        // after that month; the decrement below pulls it back.
        int iJulianDay = getAbsoluteFromLocal(localSelectedDate.get(0), localSelectedDate.get(1), localSelectedDate.get(2));
        // Covers only a one-day overflow, day 30 into a 29-day month, since months are 29 or 30
        // days; the day becomes the month's last.
        if(localselDay > getLocalNumberDaysInMonth(localSelectedDate.get(0), localSelectedDate.get(1)))
        {
            iJulianDay--;
            localSelectedDate.setDay(localselDay - 1);
        }
        localSelectedDate.setAbsDate(iJulianDay);
        populateDateNames(localSelectedDate, 1);
        getBaseLocalFromAbsolute(localSelectedDate.get(3), baseSelectedDate);
        populateDateNames(baseSelectedDate, 0);
        // Holidays are rebuilt only when the move reached another year.
        if(localSelectedDate.get(0) != localselYear)
            populateHolidays();
        return 0;
    }

    protected int updateYear(int iDirection)
    {
        // A copy of the old date is kept so it can be put back if the conversion reports failure.
        DatePickerDate dpdOldDate = (DatePickerDate)localSelectedDate.clone();
        int iYears 	 	= getLocalSelectedYear();
        int iMonths  	= getLocalSelectedMonth();
        int iDays 	 	= getLocalSelectedDay();

        // The month and day are kept; the round trip below normalises dates the new year lacks.
        // Month 13 day d in a non-leap year becomes month 1 day d, and day 30 of a 29-day month
        // becomes day 1 of the next month.
        if(iDirection == 3)
            localSelectedDate = new DatePickerDate(iYears + 1, iMonths, iDays);
        if(iDirection == 2)
            localSelectedDate = new DatePickerDate(iYears - 1, iMonths, iDays);
        
        int iJulianDay = getAbsoluteFromLocal(localSelectedDate.get(0), localSelectedDate.get(1), localSelectedDate.get(2));
        // If the conversion returns -9999999, the previous date is restored and that same value is
        // returned.
        if(iJulianDay == -9999999)
        {
            localSelectedDate = dpdOldDate;
            return -9999999;
        }
        localSelectedDate.setAbsDate(iJulianDay);
        getLocalFromAbsolute(localSelectedDate.get(3), localSelectedDate);
        populateDateNames(localSelectedDate, 1);
        getBaseLocalFromAbsolute(localSelectedDate.get(3), baseSelectedDate);
        populateDateNames(baseSelectedDate, 0);
        if(localSelectedDate.get(0) != iYears)
            populateHolidays();
        return 0;
    }

    protected String getLocalMonthName(int iMonth)
    {
        return monthNamesLocal[iMonth - 1];
    }

    protected String getLocalMonthShortName(int iMonth)
    {
        return monthNamesLocal[iMonth - 1];
    }

    private int getHebrewCalendarElapsedDays(int iYear)
    {
        // Counts the months before year iYear, then the days as 29 per month plus whole days from
        // the parts count divided by 25920. Year 1 gives 0 months, 12084 parts and 0 days.
        int iMonthsElapsed = ExMath.quot(235 * iYear - 234, 19);
        int iPartsElapsed = 12084 + 13753 * iMonthsElapsed;
        int iDaysElapsed = 29 * iMonthsElapsed + ExMath.quot(iPartsElapsed, 25920);
        // One day is added when 3 × (days + 1) mod 7 is below 3; for year 1 this is 3, so nothing
        // is added.
        if(ExMath.mod(3 * (iDaysElapsed + 1), 7) < 3)
            iDaysElapsed++;
        return iDaysElapsed;
    }

    private int getHebrewNewYearDelay(int iYear)
    {
        int iLastYearElapsedDays = getHebrewCalendarElapsedDays(iYear - 1);
        int i_ThisYearElapsedDays = getHebrewCalendarElapsedDays(iYear);
        // Checked in order: 2 when this year would span 356 days; otherwise 1 when the previous
        // year spanned 382; otherwise 0.
        int iDelay = getHebrewCalendarElapsedDays(iYear + 1) - i_ThisYearElapsedDays;
        if(iDelay == 356)
            return 2;
        iDelay = i_ThisYearElapsedDays - iLastYearElapsedDays;
        if(iDelay == 382)
            return 1;
        else
            return 0;
    }

    private boolean isLongHeshvan(int iYear)
    {
        // A year length ending in 5 (for example 355 or 385) gives month 8 30 days; one ending in
        // 3 gives month 9 only 29.
        if(ExMath.mod(getDaysInHebrewYear(iYear), 10) == 5)
            return true;
        return false;
    }

    private boolean isShortKislev(int iYear)
    {
        if(ExMath.mod(getDaysInHebrewYear(iYear), 10) == 3)
            return true;
        return false;
    }

    private int getDaysInHebrewYear(int iYear)
    {
        // For month 7 day 1, getAbsoluteFromLocal sums no month lengths, so this call never loops
        // back through getLocalNumberDaysInMonth.
        return getAbsoluteFromLocal(iYear + 1, 7, 1) - getAbsoluteFromLocal(iYear, 7, 1);
    }

    private int getDaysElapsedBeforeNisan(int localYear, int localMonth, int iCurrentFocus)
    {
        int iDaysElapsed = 0;
        int maxMonths = getLastMonthOfLocalYear(localYear);
        // Sums the months from iCurrentFocus through the year's last month; starting from 7, this
        // covers every month before month 1 in year order.
        for(int iCurrentMonth = iCurrentFocus; iCurrentMonth <= maxMonths; iCurrentMonth++)
            iDaysElapsed += getLocalNumberDaysInMonth(localYear, iCurrentMonth);

        return iDaysElapsed;
    }

    private int getDaysElapsedInPriorMonthsOfYear(int localYear, int localMonth, int iCurrentFocus)
    {
        int iDaysElapsed = 0;
        // Sums the months from iCurrentFocus up to but not including localMonth; the sum is empty
        // when the two are equal.
        for(int iCurrentMonth = iCurrentFocus; iCurrentMonth < localMonth; iCurrentMonth++)
            iDaysElapsed += getLocalNumberDaysInMonth(localYear, iCurrentMonth);

        return iDaysElapsed;
    }

    protected int getAbsoluteFromLocal(int iLocalYear, int iLocalMonth, int iLocalDay)
    {
    	int iHebrewNewYear 				= 0;
    	int iGregorianHebrewEpochOffset = 0;
        int iFirstDayOfMonth 			= 1;
        int iYearsElapsed 				= iLocalYear;
        int iDaysElapsedBeforeMonth 	= 0;

        // the year starts with month 7; months before it are counted from month 1
        if(iLocalMonth < 7)
        {
        	// For months 1 to 6, all of months 7 to 12 or 13 come first, followed by months 1 up
        	// to the given month.
        	iDaysElapsedBeforeMonth += getDaysElapsedBeforeNisan(iLocalYear, iLocalMonth, 7);
            iDaysElapsedBeforeMonth += getDaysElapsedInPriorMonthsOfYear(iLocalYear, iLocalMonth, 1);
        } else
            iDaysElapsedBeforeMonth += getDaysElapsedInPriorMonthsOfYear(iLocalYear, iLocalMonth, 7);
        iGregorianHebrewEpochOffset = -1373427; 
        // The year's first day is the fixed offset plus the elapsed days plus the delay; month 7
        // day 1 returns exactly this value because both day terms are 0.
        iHebrewNewYear 				= iGregorianHebrewEpochOffset + getHebrewCalendarElapsedDays(iYearsElapsed) + getHebrewNewYearDelay(iYearsElapsed);
        return (iHebrewNewYear + iLocalDay - iFirstDayOfMonth) + iDaysElapsedBeforeMonth;
    }

    private int determineExactHebrewYear(int iJulianDay, int year, int iMonth)
    {
        int iYear = 0;
        int i_SelectedYear;
        // Counts how many years, starting from year, have month iMonth day 1 on or before
        // iJulianDay.
        for(i_SelectedYear = year; iJulianDay >= getAbsoluteFromLocal(i_SelectedYear, iMonth, 1); i_SelectedYear++)
            iYear++;

        return iYear;
    }

    private int determineExactHebrewMonth(int iJulianDay, int iYear, int iMonth)
    {
        int iSelectedMonth;
        // The loop has an empty body and stops at the first month whose last day is on or after
        // iJulianDay.
        for(iSelectedMonth = iMonth; iJulianDay > getAbsoluteFromLocal(iYear, iSelectedMonth, getLocalNumberDaysInMonth(iYear, iSelectedMonth)); iSelectedMonth++);
        return iSelectedMonth;
    }

    protected void getLocalFromAbsolute(int iJulianDay, DatePickerDate datePickerDate)
    {
        datePickerDate.setAbsDate(iJulianDay);
        // The estimate divides the days since the offset by 365.25. The exact year is the estimate
        // - 1 plus the number of year starts reached, so 0 starts gives estimate - 1 and 1 start
        // gives the estimate.
        int iPossibleYear = (int)ExMath.quot(iJulianDay - -1373427, 365.25D);
        int iYear = (iPossibleYear - 1) + determineExactHebrewYear(iJulianDay, iPossibleYear, 7);
        int iPossibleMonthStart;
        // Days before month 1 of the year lie in months 7 to 12 or 13, so the search starts at
        // month 7; otherwise it starts at month 1.
        if(iJulianDay < getAbsoluteFromLocal(iYear, 1, 1))
            iPossibleMonthStart = 7;
        else
            iPossibleMonthStart = 1;
        int iMonth = determineExactHebrewMonth(iJulianDay, iYear, iPossibleMonthStart);
        int iDay = (iJulianDay - getAbsoluteFromLocal(iYear, iMonth, 1)) + 1;
        datePickerDate.setYear(iYear);
        datePickerDate.setMonth(iMonth);
        datePickerDate.setDay(iDay);
    }
	
}
