/*
 * Converts between absolute day numbers and a calendar of twelve 30-day months plus a month 13 of
 * 5 or 6 days, and moves the selected date by a month or a year. getAbsoluteFromLocal builds a day
 * number from year, month and day. getLocalFromAbsolute estimates the year from a day number, then
 * gets the month and day by subtraction. The update methods move localSelectedDate, copy its
 * absolute day into baseSelectedDate and refresh names for both dates.
 */
package lotus.calendar.datepicker.conversions;

import java.text.MessageFormat;
import java.util.Locale;

import lotus.calendar.datepicker.conversions.date.DatePickerDate;
import lotus.calendar.datepicker.conversions.math.ExMath;

public class CopticCalendarData extends CalendarData
{
	/**
	 * Lets init's body run at most once per instance; later calls return 0 and leave the dates as
	 * they are.
	 */
	private boolean bInitRun = false;
    public CopticCalendarData()
    {
		this(Locale.getDefault());
    }
    public CopticCalendarData(Locale aLocale)
    {
        super(aLocale);
		// The local digit, weekday-name and month-name arrays come from one bundle under keys DD,
		// DE, DF and DA; the name getters index them with 1-based numbers.
		dayNumbersLocal				= m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "DD");
		dayNamesAbbrevLocal			= m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "DE");
		dayNamesLocal				= m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "DF");
		monthNamesLocal				= m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "DA");
    }

	public int init()
	{
		if (bInitRun == true)
			return 0;
		
		bInitRun = true;
		int iSuperReturn = super.init();
		if (iSuperReturn == 0)
		{
			// The absolute day numbers, at index 3 of the base today and selected dates, are
			// copied into the local dates before getLocalDate is called on them.
			localTodayDate.setAbsDate(getBaseTodayDate().get(3));
			localSelectedDate.setAbsDate(getBaseSelectedDate().get(3));

			getLocalDate(localTodayDate);
			getLocalDate(localSelectedDate);
			mDays = new boolean[getLocalNumberDaysInWeek()];
			setLocalWeekend(7);
			setLocalWeekend(1);
			populateHolidays();
		}
		return iSuperReturn;
	}
	
    protected String getLocalYearName(DatePickerDate dateYear)
    {
        String dateYearStr;
        int year = dateYear.get(0);
        // Years above 0 use pattern DC0; 0 and below use DC1 with |year| + 1, so year 0 shows as 1
        // and year -1 as 2.
        if(year > 0)
        {
            Object args[] = {
                new Integer(year)
            };
            dateYearStr = MessageFormat.format(m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "DC0"), args);
        } else
        {
            Object args[] = {
                new Integer(Math.abs(year) + 1)
            };
            dateYearStr = MessageFormat.format(m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "DC1"), args);
        }
        return dateYearStr.trim();
    }

    protected boolean isLocalLeapYear(int local_year)
    {
        // Years 3, 7, 11 and so on are leap, which fits the extra day that getAbsoluteFromLocal
        // adds from year 4 on through quot(iYear, 4).
        if(ExMath.mod(local_year, 4) == 3)
            return true;
        return false;
    }

    public String getLocalDayShortName(int dayOfWeek)
    {
        // dayOfWeek is 1-based, so 1 reads index 0; values outside the array throw.
        return dayNamesAbbrevLocal[dayOfWeek - 1];
    }

    public String getLocalDayName(int dayOfWeek)
    {
        return dayNamesLocal[dayOfWeek - 1];
    }

    protected int getLocalNumberDaysInMonth(int iYear, int iMonth)
    {
        // month 13 holds the epagomenal days
        if(iMonth == 13 && isLocalLeapYear(iYear))
            return 6;
        if(iMonth == 13)
            return 5;
        else
            return 30;
    }

    public int getLastMonthOfLocalYear(int iYear)
    {
        return 13;
    }

    /**
     * iDirection 1 moves to the next month, 0 to the previous, keeping the day clamped to the new
     * month's length.
     */
    protected int updateMonth(int iDirection)
    {
        int iMaxModifier = 1;
        int iMinModifier = 1;
        // The day and the month length are read before the move, because getLocalFromAbsolute
        // overwrites localSelectedDate.
        int iDaysOld = getLocalSelectedDay();
        int iDaysInOldMonth = getLocalNumberDaysInSelectedMonth();
        // Forward: absolute day minus day-in-month plus month length is the old month's last day,
        // and +1 is day 1 of the next month. Backward: subtracting day + 1 lands one day before
        // the previous month's end, which is still inside it because the shortest month has 5
        // days.
        if(iDirection == 1)
            getLocalFromAbsolute((localSelectedDate.get(3) + iDaysInOldMonth - iDaysOld) + iMinModifier, localSelectedDate);
        else
        if(iDirection == 0)
            getLocalFromAbsolute(localSelectedDate.get(3) - (iDaysOld + iMaxModifier), localSelectedDate);
        int iMaxDays = getLocalNumberDaysInSelectedMonth();
        // Only month 13 can need clamping; for example, day 30 of month 12 moved forward becomes
        // day 5 or 6.
        if(iDaysOld > iMaxDays)
            iDaysOld = iMaxDays;
        // The clamped day becomes one absolute day, and both the local and the base date are
        // refreshed from it so they match.
        int iJulianDay = getAbsoluteFromLocal(localSelectedDate.get(0), localSelectedDate.get(1), iDaysOld);
        getLocalFromAbsolute(iJulianDay, localSelectedDate);
        populateDateNames(localSelectedDate, 1);
        getBaseLocalFromAbsolute(iJulianDay, baseSelectedDate);
        populateDateNames(baseSelectedDate, 0);
        return 0;
    }

    /**
     * iDirection 3 moves forward a year, 2 back; the month is kept and the day clamped.
     */
    protected int updateYear(int iDirection)
    {
        int iYears = getLocalSelectedYear();
        int iMonths = getLocalSelectedMonth();
        int iDays = getLocalSelectedDay();
        // Day 1 is a placeholder so the month length below is read with the new year in place; the
        // real day is applied after clamping. For example, day 6 of month 13 in year 3 moved to
        // year 4 is clamped to 5.
        if(iDirection == 3)
            localSelectedDate = new DatePickerDate(iYears + 1, iMonths, 1);
        else
        if(iDirection == 2)
            localSelectedDate = new DatePickerDate(iYears - 1, iMonths, 1);
        int iMaxDays = getLocalNumberDaysInSelectedMonth();
        if(iDays > iMaxDays)
            iDays = iMaxDays;
        int iJulianDay = getAbsoluteFromLocal(localSelectedDate.get(0), iMonths, iDays);
        getLocalFromAbsolute(iJulianDay, localSelectedDate);
        populateDateNames(localSelectedDate, 1);
        getBaseLocalFromAbsolute(iJulianDay, baseSelectedDate);
        populateDateNames(baseSelectedDate, 0);
        // Holidays are rebuilt here because the year always changes.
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

    protected int getAbsoluteFromLocal(int iYear, int iMonth, int iDay)
    {
        // Each earlier year adds 365 days, quot(iYear, 4) adds the leap days, and each earlier
        // month adds 30. For year 1, month 1, day 1 the result is 103605 when quot(1, 4) is 0;
        // getLocalFromAbsolute subtracts this same start.
        int iJulianDay = (iYear - 1) * 365 + ExMath.quot(iYear, 4) + (iMonth - 1) * 30 + iDay + 103604;
        return iJulianDay;
    }

    protected void getLocalFromAbsolute(int iJulianDay, DatePickerDate datePickerDate)
    {
        datePickerDate.setAbsDate(iJulianDay);
        // The year comes from the days since that start, counted in 1461-day four-year blocks; day
        // 103605 gives (0 + 1463) / 1461 = 1.
        int iYear = ExMath.quot((iJulianDay - 103605) * 4 + 1463, 1461);
        // Month 13 falls in the last step of this division; for example, offsets 360 to 365 into
        // the year give 360 / 30 + 1 = 13.
        int iMonth = (iJulianDay - getAbsoluteFromLocal(iYear, 1, 1)) / 30 + 1;
        int iDay = iJulianDay + 1 - getAbsoluteFromLocal(iYear, iMonth, 1);
        datePickerDate.setYear(iYear);
        datePickerDate.setMonth(iMonth);
        datePickerDate.setDay(iDay);
    }
}
