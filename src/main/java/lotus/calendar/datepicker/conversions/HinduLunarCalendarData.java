package lotus.calendar.datepicker.conversions;

import java.text.MessageFormat;
import java.util.Locale;

import lotus.calendar.datepicker.conversions.date.DatePickerDate;
import lotus.calendar.datepicker.conversions.math.ExMath;

// DatePickerDate fields: 0 = year, 1 = month, 2 = day, 3 = absolute (fixed) date.
// -9999999 marks a local date that does not exist.
public class HinduLunarCalendarData extends CalendarData
{
    private boolean bInitRun = false;

    private static final short[] risingSigns = { 1670, 1795, 1935, 1935, 1795, 1670 };

    public HinduLunarCalendarData()
    {
        this(Locale.getDefault());
    }

    public HinduLunarCalendarData(Locale locale)
    {
        super(locale);

        dayNumbersLocal = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "DR");
        dayNamesAbbrevLocal = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "DS");
        dayNamesLocal = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "DT");
        monthNamesLocal = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "DO");
    }

    // Runs only once. Sets the local today and selected dates from the base calendar,
    // creates the mDays array and marks days 6 and 7 as weekend days.
    public int init()
    {

        // The flag is set before super.init, so init never runs twice, even when it returns
        // non-zero.
        if (bInitRun)
            return 0;

        bInitRun = true;

        int returnValue = super.init();

        if (returnValue == 0)
        {
            localTodayDate.setAbsDate(getBaseTodayDate().get(3));
            localSelectedDate.setAbsDate(getBaseSelectedDate().get(3));

            getLocalDate(localTodayDate);
            getLocalDate(localSelectedDate);
            mDays = new boolean[getLocalNumberDaysInWeek()];
            setLocalWeekend(6);
            setLocalWeekend(7);
        }

        return returnValue;
    }

    protected String getLocalYearName(DatePickerDate displayedDate)
    {
        int year = displayedDate.get(0);

        if(year > 0)
        {
            Object args[] = new Object[1];
            args[0] = new Integer(year);

            return MessageFormat.format(m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "DQ" + 0), args).trim();
        }
        else
        {
            Object args[] = new Object[1];
            // Years of 0 or less use the second pattern with |year| + 1, so 0 shows as 1 and -5 as
            // 6.
            args[0] = new Integer(Math.abs(year) + 1);

            return MessageFormat.format(m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "DQ" + 1), args).trim();
        }
    }

    public String getLocalDayShortName(int iIdx)
    {
        // Indices are 1-based; 1 reads element 0.
        return dayNamesAbbrevLocal[iIdx - 1];
    } 


    public String getLocalDayName(int iIdx)
    {
        return dayNamesLocal[iIdx - 1];
    } 


    public int getLocalNumberDaysInSelectedMonth()
    {
        int selectedMonth = getLocalSelectedMonth();
        return getLocalNumberDaysInMonth(getLocalSelectedYear(), selectedMonth, localSelectedDate.isLeapMonth());
    }

    protected int getLocalNumberDaysInMonth(int year, int month, boolean isLeapMonth)
    {
        int abs = getAbsFirstDayOfMonth(year, month,  isLeapMonth);
        DatePickerDate date = new DatePickerDate();
        // 30 days past the first day is taken to fall in the next month. That month's first day
        // minus abs is the length.
        getLocalFromAbsolute(abs + 30, date);
        int firstDayOfNextMonth = getAbsFirstDayOfMonth(date.get(0), date.get(1), date.isLeapMonth());
        return firstDayOfNextMonth - abs;
    }

    public int getLastMonthOfLocalYear(int year)
    {
        return 12;
    }

    private int getAbsFirstDayOfMonth(int year, int month, boolean isLeapMonth)
    {
        int day = 1;
        int abs = getAbsoluteFromLocal(year, month, day, isLeapMonth, false);

        // The first day of a month may be skipped, so days 2 and 3 are tried. If all three are
        // missing the result is -9999999.
        while(abs == -9999999 && day < 3)
        {
            abs = getAbsoluteFromLocal(year, month, ++day, isLeapMonth, false);
        }
        return abs;
    }

    // Tries up to two following days, then up to two preceding days.
    private int getAbsClosestDayOfMonth(int year, int month, int day, boolean isLeapMonth)
    {
        // The forward loop moves fwdDay only. The backward loop therefore starts again from the
        // requested day and tries day - 1 and day - 2.
        int fwdIter = 1, backIter = 3, fwdDay = day;
        int abs = getAbsoluteFromLocal(year, month, fwdDay, isLeapMonth, false);

        while(abs == -9999999 && fwdIter++ < 3)
            abs = getAbsoluteFromLocal(year, month, ++fwdDay, isLeapMonth, false);

        while(abs == -9999999 && backIter-- > 1)
            abs = getAbsoluteFromLocal(year, month, --day, isLeapMonth, false);

        return abs;
    }

    // day of week of the first day of the selected month
    public int getLocalFirstDayOfMonth()
    {
        int firstDayOfMonth = getAbsFirstDayOfMonth(localSelectedDate.get(0),
            localSelectedDate.get(1), localSelectedDate.isLeapMonth());

        return day_of_week_from_fixed(firstDayOfMonth);
    }

    //Get a local selected n-th date in month.
    //parameter iNthDate - a date idx to be returned in the same month as a currently selected day.
    public DatePickerDate getLocalSelectedNthDateInMonth(int iNthDate)
    {
        int firstDayOfMonth = getAbsFirstDayOfMonth(localSelectedDate.get(0), 
            localSelectedDate.get(1), localSelectedDate.isLeapMonth());

        // Correct for nth date in month starting at 1, not 0
        getLocalFromAbsolute(firstDayOfMonth + iNthDate - 1, localSelectedDate);

        populateDateNames(localSelectedDate, 1);

        return localSelectedDate;
    }

    public DatePickerDate getLocalSelectedFirstDateOfMonth()
    {
        int firstDayOfMonth = getAbsFirstDayOfMonth(localSelectedDate.get(0), 
            localSelectedDate.get(1), localSelectedDate.isLeapMonth());

        getLocalFromAbsolute(firstDayOfMonth, localSelectedDate);

        populateDateNames(localSelectedDate, 1);

        return localSelectedDate;
    }

    protected int updateDate(DatePickerDate date)
    {
        DatePickerDate oldLocalSelectedDate = (DatePickerDate) localSelectedDate.clone();

        int oldSelectedYear = localSelectedDate.get(0);

        localSelectedDate.set(date);
        int abs = getAbsoluteFromLocal(localSelectedDate.get(0),
            localSelectedDate.get(1), localSelectedDate.get(2), localSelectedDate.isLeapMonth(),
            localSelectedDate.isLeapDay());

        if (abs == -9999999)
        {
            // The old selection is restored and the base date is left unchanged, so both calendars
            // stay in step.
            localSelectedDate = oldLocalSelectedDate;

            return -9999999;
        }

        localSelectedDate.setAbsDate(abs);

        populateDateNames(localSelectedDate, 1);

        // The base date is derived from the fixed day just stored, never from the local fields.
        getBaseLocalFromAbsolute(localSelectedDate.get(3), baseSelectedDate);

        populateDateNames(baseSelectedDate, 0);

        // If the year has changed we need to update the holiday list
        if (localSelectedDate.get(0) != oldSelectedYear)
            populateHolidays();

        return 0;
    }


    // Updates the month in both local and base calendars
    protected int updateMonth(int updateType)
    {
        int oldSelectedYear = getLocalSelectedYear();
        int oldSelectedMonth = getLocalSelectedMonth();
        int newAbsoluteDayNumber = 0;
        int daysinSelectedMonth = getLocalNumberDaysInSelectedMonth();
        int selectedLocalMonthFirstDayNumber = getAbsFirstDayOfMonth(oldSelectedYear, oldSelectedMonth, getLocalSelectedLeapMonth());
        // 1-based day of the selected date within its month
        int oldLocalSelectedDayOfMonthNum = getLocalSelectedAbsDate() - (selectedLocalMonthFirstDayNumber - 1);
        DatePickerDate date = new DatePickerDate();

        //===========next month======================
        if(updateType == 1)
        {
            int nextLocalMonthFirstDay = selectedLocalMonthFirstDayNumber + daysinSelectedMonth;

            getLocalFromAbsolute(nextLocalMonthFirstDay + 30, date);

            int monthAfterNextFirstDay = getAbsFirstDayOfMonth(date.get(0), date.get(1), date.isLeapMonth());

            // next month does not have the same day
            // roll the next month to the last day
            if(monthAfterNextFirstDay - nextLocalMonthFirstDay < oldLocalSelectedDayOfMonthNum)
                newAbsoluteDayNumber = monthAfterNextFirstDay - 1;
            else
                newAbsoluteDayNumber = nextLocalMonthFirstDay + (oldLocalSelectedDayOfMonthNum - 1);
        }
        else if(updateType == 0)
        {
            //=======previous month=================
            getLocalFromAbsolute(selectedLocalMonthFirstDayNumber - 1, date);
            int prevLocalMonthFirstDay = getAbsFirstDayOfMonth(date.get(0), date.get(1), date.isLeapMonth());

            // The same clamp applies for a shorter previous month: the day before the selected
            // month starts is its last day.
            if (selectedLocalMonthFirstDayNumber - prevLocalMonthFirstDay < oldLocalSelectedDayOfMonthNum)
                newAbsoluteDayNumber = selectedLocalMonthFirstDayNumber - 1;
            else
                newAbsoluteDayNumber = prevLocalMonthFirstDay + (oldLocalSelectedDayOfMonthNum - 1);
        }

        getBaseLocalFromAbsolute(newAbsoluteDayNumber, baseSelectedDate);
        populateDateNames(baseSelectedDate, 0);

        getLocalFromAbsolute(newAbsoluteDayNumber, localSelectedDate);
        populateDateNames(localSelectedDate, 1);

        // If the selected data year has changed then we need to update the holiday list.
        if(localSelectedDate.get(0) != oldSelectedYear)
            populateHolidays();
        return 0;
    }

    //updates the year in both the local and base calendars
    protected int updateYear(int updateType)
    {
        int oldSelectedYear = getLocalSelectedYear();
        int newSelectedYear = 0;
        int oldSelectedMonth = getLocalSelectedMonth();
        int oldSelectedDay = getLocalSelectedDay();
        int newAbsoluteDayNumber = 0;
        boolean isLeapMonth = getLocalSelectedLeapMonth();

        // 3 = next year, 2 = previous year
        if(updateType == 3)
            newSelectedYear = oldSelectedYear + 1;
        else if(updateType == 2)
            newSelectedYear = oldSelectedYear - 1;

        // Fallback order: the same month, then the next month (or the previous one for month 12),
        // with the leap flag kept; then the same sequence without the leap flag.
        newAbsoluteDayNumber = getAbsClosestDayOfMonth(newSelectedYear, oldSelectedMonth, oldSelectedDay, isLeapMonth);
        if (newAbsoluteDayNumber == -9999999 && oldSelectedMonth < 12)
            newAbsoluteDayNumber = getAbsClosestDayOfMonth(newSelectedYear, oldSelectedMonth + 1, oldSelectedDay, isLeapMonth);
        else if (newAbsoluteDayNumber == -9999999)
            newAbsoluteDayNumber = getAbsClosestDayOfMonth(newSelectedYear, oldSelectedMonth - 1, oldSelectedDay, isLeapMonth);

        if (newAbsoluteDayNumber == -9999999)
            newAbsoluteDayNumber = getAbsClosestDayOfMonth(newSelectedYear, oldSelectedMonth, oldSelectedDay, false);
        if (newAbsoluteDayNumber == -9999999 && oldSelectedMonth < 12)
            newAbsoluteDayNumber = getAbsClosestDayOfMonth(newSelectedYear, oldSelectedMonth + 1, oldSelectedDay, false);
        else if (newAbsoluteDayNumber == -9999999)
            newAbsoluteDayNumber = getAbsClosestDayOfMonth(newSelectedYear, oldSelectedMonth - 1, oldSelectedDay, false);

        getLocalFromAbsolute(newAbsoluteDayNumber, localSelectedDate);
        populateDateNames(localSelectedDate, 1);
        getBaseLocalFromAbsolute(newAbsoluteDayNumber, baseSelectedDate);
        populateDateNames(baseSelectedDate, 0);

        // Update the holiday list for the new year
        populateHolidays();

        return 0;
    }

    protected String getLocalMonthName(int iIdx)
    {
        return monthNamesLocal[iIdx - 1];
    }

    // formats the name with the leap month pattern when isLeapMonth is set
    protected String getLocalMonthName(int idx, boolean isLeapMonth)
    {
        String name = getLocalMonthName(idx);

        if(isLeapMonth)
        {
            Object args[] = new Object[1];
            args[0] = name;

            return MessageFormat.format(m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "DOL"), args).trim();
        }
        else
            return name;

    }

    protected String getLocalMonthShortName(int iIdx)
    {
        return monthNamesLocal[iIdx - 1];
    }

    // placeholder; always returns 1
    protected int getAbsoluteFromLocal(int year, int month, int day)
    {
        return (1);
    }

    /*
     * Approximate fixed day number of day of month month in Hindu
     * year hinduYear (counted from the Hindu epoch).
     */
    private static int toFixed(int hinduYear, int month, int day, boolean leapMonth)
    {

        // This step, the month adjustment and the final floor only seed the search in
        // getAbsoluteFromLocal; the exact date comes from that search.
        double midMonth = 30.43822337962963 * (hinduYear * 12 - 1);
        double meanNewMoon = 29.530581807581694 * (ExMath.quotient(midMonth, 29.530581807581694) + 1);
        int monthAdjust = ((!leapMonth && Math.ceil((meanNewMoon - midMonth) / 0.907641572047936) <= month) ? month : month - 1);
        double fixed = -1132959 // fixed day number of the Hindu epoch
            + meanNewMoon
            + 29.530581807581694 * monthAdjust
            + (day - 1) * 0.9843527269193898
            + 0.75;

        return (int) Math.floor(fixed);
    }

    private static int dayCount(int absDate)
    {
        // The epoch here must match the one added in toFixed.
        return absDate - -1132959;
    }

    /*
     * Return the fixed day number of the given Hindu lunar date,
     * or -9999999 if that date does not exist.
     */
    public int getAbsoluteFromLocal(int year, int month, int day, boolean isLeapMonth, boolean isLeapDay)
    {
        DatePickerDate origDate = new DatePickerDate(year, month, day, isLeapMonth, isLeapDay);
        // Adding 3044 turns the local year into years counted from the epoch; getLocalFromAbsolute
        // subtracts the same 3044, so the two offsets must stay equal.
        int atLeast = toFixed(year + 3044, month, day, isLeapMonth);
        double estimate;

        // toFixed is only approximate and can land in a neighbouring month. If the day 15 days
        // later still precedes the target, the guess moves one mean month forward; if the target
        // precedes the day 15 days earlier, it moves one month back.
        if (precedes(atLeast + 15, origDate))
            estimate = atLeast + 29.53058794607172;
        else if (precedes(origDate, atLeast - 15))
            estimate = atLeast - 29.53058794607172;
        else
            estimate = atLeast;

        double tau, beta, t;
        tau = estimate - 4;
        beta = estimate + 4;
        t = (tau + beta) / 2;

        // Bisection over the 8-day window estimate ± 4. beta stays on a day whose local date does
        // not precede the target, and tau on one that does. The loop stops once the window is at
        // most 2 days wide, so only floor(t) and its two neighbours are checked below.
        while (beta - tau > 2)
        {
            if (!precedes((int) Math.floor(t), origDate))
                beta = t;
            else
                tau = t;
            t = (tau + beta) / 2;
        }

        int absDate = (int) Math.floor(t);

        if (equals(absDate, origDate))
            return absDate;

        if (equals(absDate + 1, origDate))
            return absDate + 1;

        if (equals(absDate - 1, origDate))
            return absDate - 1;

        // No nearby day carries exactly this date. This happens for a lunar day that is skipped,
        // or a leap flag that does not fit, so callers must test for -9999999.
        return -9999999;
    }

    /*
     * Fill date with the Hindu lunar date of fixed day number absDate.
     */
    public void getLocalFromAbsolute(int absDate, DatePickerDate date)
    {
        date.setAbsDate(absDate);
        int daysSinceCreation = dayCount(absDate);
        double sunr = sunrise(daysSinceCreation);
        date.setDay(lunarDay(sunr));
        // A day whose lunar day at sunrise equals the previous day's is a repeated (leap) day. A
        // lunar day that never falls on a sunrise gets no fixed day at all.
        date.setLeapDay(date.get(2) == lunarDay(sunrise(daysSinceCreation - 1)));
        double lastNewMoon = newMoon(sunr);
        // 35 days after the last new moon is past the next one, so searching back from there finds
        // the following new moon. If both new moons fall in the same sign, the month is a leap
        // month.
        double nextNewMoon = newMoon(Math.floor(lastNewMoon) + 35.0);
        int lunarMonth = zodiac(lastNewMoon);
        date.setLeapMonth(lunarMonth == zodiac(nextNewMoon));
        date.setMonth(ExMath.adjustedMod(lunarMonth + 1, 12));
        // A leap month numbered 1 is counted in the following year, so the year goes up by one in
        // that case only.
        date.setYear(calendarYear(nextNewMoon) - 3044 - (date.isLeapMonth() && date.get(1) == 1 ? -1 : 0));
        date.setLeapMonthFormat(m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "DOL"));

    }

    /*
     * Return moment of the new moon at or before moment tee.
     */
    public static double newMoon(double tee)
    {
        double t0 = tee + 1;			  // Initial estimate is next calendar day.
        double N = t0 - ExMath.mod(t0, 29.53058794607172);
        // Date of new moon prior to t0.
        double alpha = N - ((4.0 / 6.0));

        // Earliest date to search for new moon.
        double beta = N + ((4.0 / 6.0));
        // Latest date to search for new moon.
        double m = (alpha + beta) / 2;
        double v, retVal;

        // The phase is below 10800 (half of 21600) just after a new moon, so those midpoints pull
        // beta back. The loop ends once the bracket has passed tee, or beta is at or before tee
        // with both ends in the same sign.
        while (!((alpha > tee)    // Bracketed
            || (beta <= tee && zodiac(alpha) == zodiac(beta))))
        {
            v = lunarPhase(m);
            if (v < 10800)
                beta = m;
            else
                alpha = m;
            m = (alpha + beta) / 2;
        }

        // A midpoint after tee means the search found the next new moon. The search then restarts
        // 20 days earlier, which gives the one at or before tee.
        retVal = (m > tee) ? newMoon(Math.floor(tee) - 20) : m;

        return retVal;
    }

    private static double lunarLongitude(double tee)
    {
        return (truePosition(tee,
            27.321674162683866, (4.0 / 45.0),
            27.554597974680476, (1.0 / 96.0)));
    }

    /*
     * Difference between lunar and solar longitude.
     */
    private static double lunarPhase(double tee)
    {
        return (ExMath.mod(lunarLongitude(tee) - hinduSolarLongitude(tee), 21600.0));
    }

    /*
     * Return lunar day number after sunrise at tee
     */
    private static int lunarDay(double tee)
    {
        // The phase runs over 0..21600 arcminutes and each lunar day spans 720, so the result is
        // 1..30. For example, a phase of 1500 gives 2 + 1 = 3.
        return (ExMath.quotient(lunarPhase(tee), 720.0) + 1);
    }

    /*
     * Compute the "table" of sines.
     */
    private static double hinduSineTable(int entry)
    {
        double radius = 3438.;
        double R = (radius * ExMath.sinDegrees(entry * 225.0 / 60.0));

        // Entry 24 is 24 * 225 / 60 = 90 degrees, giving 3438. The 0.215 term nudges values away
        // from 1716 before rounding.
        return (Math.round(R + 0.215 * ExMath.signum(R) * ExMath.signum(Math.abs(R) - 1716.0)));
    }

    /*
     * Compute sine of theta (in arcminutes) using Hindu lookup table with
     * linear interpolation.
     */
    private static double hinduSine(double theta)
    {
        double entry = theta / 225.0;
        double fraction = ExMath.mod(entry, 1);
        // Linear interpolation between neighbouring entries. For example, theta 337.5 gives entry
        // 1.5, the average of entries 1 and 2.
        return (fraction * hinduSineTable((int) Math.ceil(entry)) + (1 - fraction) * hinduSineTable((int) Math.floor(entry)));
    }

    /*
     * Compute arc sine of y by linear search of Hindu sine table.
     */
    private static double hinduArcsin(double y)
    {
        boolean negative = false;
        int i = 0;
        double ans;

        if (y < 0)
        {
            negative = true;
            y = -y;
        }
        // The search relies on y, taken as positive, being no larger than the largest table value.
        // The result is in arcminutes, 225 per entry.
        while (y > hinduSineTable(i))
            i++;

        // y lies between sine[i-1] and sine[i]
        ans = 225 * ((i - 1)
            + ((y - hinduSineTable(i - 1)) / (hinduSineTable(i) - hinduSineTable(i - 1))));

        if (negative)
            ans = -ans;

        return (ans);
    }

    /*
     * Mean position (in arcminutes) at moment tee of a body with the
     * given period.
     */
    private static double meanPosition(double tee, double period)
    {
        // 21600 arcminutes is a full circle. For example, tee equal to a quarter of the period
        // gives 5400.
        return (21600.0 * ExMath.mod(tee / period, 1));
    }

    private static double truePosition(double tee, double meanPeriod, double epicycleSize,
        double epicyclePeriod, double epicycleFactor)
    {
        double general = meanPosition(tee, meanPeriod);
        double anomaly = meanPosition(tee + 7.14402296627E11, epicyclePeriod);
        double epicycle = hinduSine(anomaly);
        // The epicycle shrinks as the absolute sine grows. The 3438 divisor matches the table
        // radius.
        double enlargedEpicycle = epicycle * (epicycleSize - Math.abs(epicycle) * epicycleFactor * epicycleSize / 3438.0);

        return (ExMath.mod(general - hinduArcsin(enlargedEpicycle), 21600.0));
    }

    /*
     * Longitude of sun at moment tee in arcminutes.
     */
    private static double hinduSolarLongitude(double tee)
    {
        return (truePosition(tee,
            365.2587564814815, (7.0 / 180.0),
            365.25878920258134, (1.0 / 42.0)));
    }

    /*
     * Zodiac sign number of (fixed day number) tee.
     */
    private static int zodiac(double tee)
    {
        // There are 1800 arcminutes per sign, so this gives 1..12.
        return (ExMath.quotient(hinduSolarLongitude(tee), 1800.0) + 1);
    }

    /*
     * Ascensional difference at fixed day number tee and latitude
     * phi. Used for sunrise.
     */
    private static double ascensionalDifference(double tee, double phi)
    {
        double slope = 0.4063408958696917 * hinduSine(tropicalLongitude(tee));
        double declination = hinduArcsin(slope);
        // 5400 arcminutes is 90 degrees, so this is the table cosine of the declination.
        double rising = hinduSine(5400.0 - declination);
        double sine = hinduSine(phi) / hinduSine(5400.0 + phi);

        return (hinduArcsin(-3438.0 * (slope * sine) / rising));
    }

    /*
     * Equation of time for fixed day number tee.
     */
    private static double equationOfTime(double tee)
    {
        double epi = meanPosition(tee + 7.14402296627E11, 365.25878920258134);
        double equation = hinduSine(epi) * ((Math.abs(hinduSine(epi)) / 3.71304E06) - (7. / 180.));
        double implied = dailyMotion(tee) * equation * 365.2587564814815 /
            21600.0 / 21600.0;

        return (implied);
    }

    /*
     * Longitude in tropical zodiac at moment tee measured in arcminutes.
     */
    private static double tropicalLongitude(double tee)
    {
        // The mod of the position shifted by 1620 gives 0..6480, and the fold turns it into a
        // triangle wave between -1620 and 1620 that starts at 0, peaks a quarter of the way round
        // and comes back to 0 at the end of the cycle.
        double ayanamsa = 1620.0 - Math.abs(3240.0 - ExMath.mod(1620.0 + 0.002464006636472327 * Math.floor(tee), 6480.0));

        return (ExMath.mod(hinduSolarLongitude(tee) - ayanamsa, 21600.0));
    }

    /*
     * Tabulated rising time of the tropical zodiac sign at moment tee.
     */

    private static int risingSign(double tee)
    {
        // The tropical sign 0..11 is folded to 0..5 to index the six-entry risingSigns table.
        int signs = ExMath.mod(ExMath.quotient(tropicalLongitude(tee), 1800.0), 6);

        return (risingSigns[signs]);
    }

    private static double dailyMotion(double tee)
    {
        double meanFactor = 59.13615927533585;
        double meanPos = meanPosition(tee + 7.14402296627E11, 365.25878920258134);
        double epicycle = (7. / 180.) - Math.abs(hinduSine(meanPos)) / 3.71304E06;
        double anomaly = meanPos;
        int sector = (ExMath.quotient(anomaly, 225.0));
        double increment = hinduSineTable(sector + 1) - hinduSineTable(sector);

        return (meanFactor * (increment * (-1. / 225.0) * epicycle + 1.0));

    }

    private static double solarSiderealDifference(double tee)
    {
        return dailyMotion(tee) * risingSign(tee) / 1800.0;
    }

    /*
     * Moment of sunrise on day tee.
     */
    private static double sunrise(double tee)
    {
        // phi is passed in arcminutes, like every hinduSine argument.
        double phase = ascensionalDifference(tee, 1389.0) + solarSiderealDifference(tee) / 4;
        double ans = tee + 0.25 + equationOfTime(tee) + 4.616989304865507e-05 * phase;

        return ans;
    }

    /*
     * Return number of years since the beginning of the Hindu calendar
     * for the given fixed date.
     */
    private static int calendarYear(double tee)
    {
        double meanLongitude = meanPosition(tee, 365.2587564814815);
        double trueLongitude = hinduSolarLongitude(tee);
        int year = ExMath.quotient(tee, 365.2587564814815);

        // Near a year boundary the mean and true longitudes can sit on opposite sides of 0. The
        // quotient follows the mean position, so the year is moved to agree with the true
        // longitude.
        if (trueLongitude > 20000 && meanLongitude < 1000)
            return (year - 1);
        else if (meanLongitude > 20000 && trueLongitude < 1000)
            return (year + 1);
        else
            return (year);
    }

    // Does the local date of fixed day d1 precede the local date d2?
    private boolean precedes(int d1, DatePickerDate d2)
    {
        DatePickerDate d1Date = new DatePickerDate();

        getLocalFromAbsolute(d1, d1Date);

        // Order: year, then month, then a leap month before the regular month of the same number,
        // then day, then a plain day before its leap repeat.
        if (d1Date.get(0) < d2.get(0)
            || (d1Date.get(0) == d2.get(0)
            && (d1Date.get(1) < d2.get(1)
            || (d1Date.get(1) == d2.get(1)
            && ((d1Date.isLeapMonth() && !d2.isLeapMonth())
            || (d1Date.isLeapMonth() == d2.isLeapMonth()
            && (d1Date.get(2) < d2.get(2)
            || (d1Date.get(2) == d2.get(2)
            && !d1Date.isLeapDay() && d2.isLeapDay()))))))))
            return true;

        return false;
    }

    // Does the local date d1 precede the local date of fixed day d2?
    private boolean precedes(DatePickerDate d1, int d2)
    {
        DatePickerDate d2Date = new DatePickerDate();

        getLocalFromAbsolute(d2, d2Date);

        if (d1.get(0) < d2Date.get(0)
            || (d1.get(0) == d2Date.get(0)
            && (d1.get(1) < d2Date.get(1)
            || (d1.get(1) == d2Date.get(1)
            && ((d1.isLeapMonth() && !d2Date.isLeapMonth())
            || (d1.isLeapMonth() == d2Date.isLeapMonth()
            && (d1.get(2) < d2Date.get(2)
            || (d1.get(2) == d2Date.get(2)
            && !d1.isLeapDay() && d2Date.isLeapDay()))))))))
            return true;

        return false;
    }

    // Is the local date of fixed day d1 equal to the local date d2?
    private boolean equals(int d1, DatePickerDate d2)
    {
        DatePickerDate d1Date = new DatePickerDate();
        getLocalFromAbsolute(d1, d1Date);

        // All five parts, including both leap flags, must match.
        if (d1Date.get(2) == d2.get(2)
            && d1Date.isLeapDay() == d2.isLeapDay()
            && d1Date.get(1) == d2.get(1)
            && d1Date.isLeapMonth() == d2.isLeapMonth()
            && d1Date.get(0) == d2.get(0))
            return true;

        return false;
    }

}
