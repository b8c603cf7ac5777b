/*
 * Converts between absolute day numbers and Julian calendar dates, where years before 1 run -1, -2
 * and so on with no year 0. getAbsoluteFromLocal and getLocalFromAbsolute are inverses built on
 * the 367/12 month formula, and both rely on isLocalLeapYear. The first init converts today and
 * the selected date to local form and passes days 7 and 1 to setLocalWeekend.
 */
package lotus.calendar.datepicker.conversions;

import java.text.MessageFormat;
import java.util.Locale;

import lotus.calendar.datepicker.conversions.date.DatePickerDate;
import lotus.calendar.datepicker.conversions.math.ExMath;

/*
 *	The JulianCalendarData class defines a Julian Calendar
 */

public class JulianCalendarData
    extends CalendarData
{
    private boolean bInitRun;

    public JulianCalendarData()
    {
        this(Locale.getDefault());
    }

    public JulianCalendarData(Locale loc)
    {
        super(loc);
        bInitRun = false;

        // Replaces the superclass day labels with the AJ array.
        dayNumbersLocal = m_ResourceMgr.getResourceStringArray(
                              m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),
                              "AJ"
                          );
    }

    /* Runs only once; later calls return 0 without doing anything. */
    public int init()
    {
        if (!bInitRun)
        {
            bInitRun = true;
        }
        else
        {
            return 0;
        }

        int err = super.init();

        if (err == 0)
        {
            this.localTodayDate.setAbsDate(getBaseTodayDate().get(3));
            this.localSelectedDate.setAbsDate(getBaseSelectedDate().get(3));
            getLocalDate(this.localTodayDate);
            getLocalDate(this.localSelectedDate);

            mDays = new boolean[ getLocalNumberDaysInWeek() ];
            setLocalWeekend(7);
            setLocalWeekend(1);
        }

        return err;
    }

    /**
     * Years below 1 are shown with the "AI1" pattern as |year|, since there is no year 0: -1
     * shows as 1.
     */
    protected String getLocalYearName(DatePickerDate date)
    {
        int year = date.get(0);
        if (year > 0)
        {
            Object[] parms = {new Integer(year)};
            return MessageFormat.format(m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "AI" + 0), parms).trim();
        }
        Object[] parms = {new Integer(Math.abs(year))};
        return MessageFormat.format(m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "AI" + 1), parms).trim();
    }

    /**
     * Years below 1 are leap when ExMath.mod gives 3. This matches getAbsoluteFromLocal, which
     * counts year -1 as year 0.
     */
    protected boolean isLocalLeapYear(int year)
    {
        if (year > 0)
        {
            if (ExMath.mod(year, 4) == 0)
                return true;
        }
        else
        {
            if (ExMath.mod(year, 4) == 3)
                return true;
        }
        return false;
    }

    protected int getAbsoluteFromLocal(int year, int month, int day)
    {
        // Days before the month are quot(367 * month - 362, 12) plus this correction. For March
        // that is 739 / 12 = 61, less 2 gives 59, or 60 in a leap year.
        int correction = month <= 2 ? 0 : isLocalLeapYear(year) ? -1 : -2;

        int adjYear = 0;
        // Negative years move up by one, so year -1 is treated as year 0 and no gap appears.
        if (year < 0) adjYear = year + 1;
        else adjYear = year;
        // For year 1, month 1, day 1 this gives -2 + 0 + 0 + 0 + 0 + 1 = -1.
        return -2 + 365 * (adjYear - 1) + ExMath.quot(adjYear - 1, 4) + ExMath.quot(367 * month - 362, 12) + correction + day;
    }

    protected void getLocalFromAbsolute(int AbsDate, DatePickerDate LDate)
    {
        LDate.setAbsDate(AbsDate);

        int year = ExMath.quot(4 * (AbsDate + 1) + 1464, 1461);
        // An estimate of 0 or below moves down one to skip the missing year 0.
        if (year <= 0)
            year--;
        int priorDays = AbsDate - getAbsoluteFromLocal(year, 1, 1);
        int correction = AbsDate < getAbsoluteFromLocal(year, 3, 1) ? 0 : isLocalLeapYear(year) ? 1 : 2;
        // The inverse of the 367/12 month formula; the correction adds back the short February.
        int month = ExMath.quot(12 * (priorDays + correction) + 373, 367);
        // Day is counted from the first of the found month, so the first maps to 1.
        int day = AbsDate - getAbsoluteFromLocal(year, month, 1) + 1;

        LDate.setYear(year);
        LDate.setMonth(month);
        LDate.setDay(day);
    }
}
