/*
 * Models a Gregorian-based calendar whose years run 2333 ahead of the base year.
 * getLocalFromAbsolute adds 2333 after the Gregorian conversion and getAbsoluteFromLocal subtracts
 * it first, so the two stay inverses. Month lengths and leap years use the base rule on the
 * shifted year. The first init converts today and the selected date to local form.
 */
package lotus.calendar.datepicker.conversions;

import java.text.MessageFormat;
import java.util.Locale;

import lotus.calendar.datepicker.conversions.date.DatePickerDate;

/*
 *	The KoreanDangiCalendarData class defines a KoreanDangi Calendar.
 */

public class KoreanDangiCalendarData
    extends GregorianCalendarData
{
    private boolean bInitRun;

    public KoreanDangiCalendarData()
    {
        this(Locale.getDefault());
    }

    public KoreanDangiCalendarData(Locale loc)
    {
        super(loc);

        bInitRun = false;

        // Replaces the superclass day labels with the AE array.
        dayNumbersLocal = m_ResourceMgr.getResourceStringArray(
                              m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),
                              "AE"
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
            mDays = new boolean[ getLocalNumberDaysInWeek() ];

            this.localTodayDate.setAbsDate(getBaseTodayDate().get(3));
            this.localSelectedDate.setAbsDate(getBaseSelectedDate().get(3));
            getLocalDate(this.localTodayDate);
            getLocalDate(this.localSelectedDate);

            setLocalWeekend(1);
            setLocalWeekend(7);
        }

        return err;
    }

    /**
     * Only February depends on the year; local year 2337 is tested for leap as base year 4.
     */
    protected int getLocalNumberDaysInMonth(int year, int month)
    {
        switch (month)
        {
            case 6:
            case 9:
            case 11:
            case 4:
                return 30;

            case 2:
            {
                if (this.isLocalLeapYear(year - 2333))
                    return 29;
                else
                    return 28;
            }

            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
            // Any month outside 1 to 12 falls through to 31 days.
            default:
                return 31;
        }
    }

    protected String getLocalYearName(DatePickerDate date)
    {
        int KoreanYear = date.get(0);
        // Years above 0 use the AD0 pattern. Others use AD1 with |year| + 1, so year 0 shows 1 and
        // -1 shows 2.
        if (KoreanYear > 0)
        {
            Object[] parms = {new Integer(KoreanYear)};
            return MessageFormat.format(m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "AD" + 0), parms).trim();
        }
        Object[] parms = {new Integer(Math.abs(KoreanYear) + 1)};
        return MessageFormat.format(m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "AD" + 1), parms).trim();
    }

    protected void getLocalFromAbsolute(int AbsDate, DatePickerDate LDate)
    {
        super.getLocalFromAbsolute(AbsDate, LDate);
        // Shifts the base year to the local year; base year 1 becomes 2334.
        LDate.setYear(LDate.get(0) + 2333);
    }

    protected int getAbsoluteFromLocal(int year, int month, int day)
    {
        return super.getAbsoluteFromLocal(year - 2333, month, day);
    }
}
