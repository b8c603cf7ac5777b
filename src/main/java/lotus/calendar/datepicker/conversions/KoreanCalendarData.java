/*
 * Builds a Korean date picker calendar on top of JapaneseCalendarData, swapping in Korean day,
 * month and year name arrays. The first init runs the superclass setup and converts today and the
 * selected date to local form. Only then does it build holidays, which read the selected date.
 * populateHolidays adds six fixed holidays, then walks the division table for the selected year
 * and adds one holiday per entry with a code of 23 or less. Year names come from
 * japaneseNameOfYear and japaneseCycleName, formatted into the AV pattern.
 */
package lotus.calendar.datepicker.conversions;

import java.text.MessageFormat;
import java.util.Locale;

import lotus.calendar.datepicker.conversions.date.DatePickerDate;

/*
 *	The KoreanCalendarData class defines a Korean Calendar
 */

public class KoreanCalendarData
    extends JapaneseCalendarData
{
    private boolean bInitRun;

    public KoreanCalendarData()
    {
        this(Locale.getDefault());
    }

    public KoreanCalendarData(Locale loc)
    {
        super(loc);

        bInitRun = false;
        // These five arrays replace the ones set by the superclass constructor.
        dayNumbersLocal = m_ResourceMgr.getResourceStringArray(
                              m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),
                              "AY"
                          );

        dayNamesAbbrevLocal = m_ResourceMgr.getResourceStringArray(
                                  m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),
                                  "AZ"
                              );

        dayNamesLocal = m_ResourceMgr.getResourceStringArray(
                            m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),
                            "BA"
                        );

        monthNamesLocal = m_ResourceMgr.getResourceStringArray(
                              m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),
                              "AW"
                          );

        yearNamesLocal = m_ResourceMgr.getResourceStringArray(
                             m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),
                             "AX"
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
            // Holidays come last because they read the selected date set just above.
            populateHolidays();
        }
        return err;
    }

    protected void populateHolidays()
    {
        // The AU array must hold at least 30 strings: entries 0 to 23 name divisions, and entries
        // 24 to 29 name the fixed holidays.
        String[] divisionStrings = m_ResourceMgr.getResourceStringArray(
                                 m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),
                                 "AU"
                             );

        createHolidayArray();
        // Arguments run day first, then month; the next call marks day 8 of month 4.
        makeHoliday(1, 1, false, true, divisionStrings[24]);
        makeHoliday(8, 4, false, true, divisionStrings[25]);
        makeHoliday(5, 5, false, true, divisionStrings[26]);
        makeHoliday(7, 7, false, true, divisionStrings[27]);
        makeHoliday(15, 8, false, true, divisionStrings[28]);
        // This holiday falls on the final day of month 12 of the selected year, however long that
        // month is.
        makeHoliday(getLocalNumberDaysInMonth(12, this.localSelectedDate.get(0), this.localSelectedDate.get(4), false), 12, false, true, divisionStrings[29]);
        populateCurrentYearDivisions(divisionStrings);
    }

    void populateCurrentYearDivisions(String[] divisionStrings)
    {
        boolean bLeapIsNext;
        int startofyear, endofyear;
        int loop, startLoop;
        short mon, leap, rcode;
        int rows = LAST_VALID_ENTRY;
        int startatrow;
        int monthnum = getLocalSelectedMonth();
        bLeapIsNext = getLocalSelectedLeapMonth();
        startatrow = 0;
        DatePickerDate date = getLocalSelectedDate();

        // Finds the jTable row nearest the selected absolute day, the starting point for locating
        // the year's first month.
        startatrow = bSearchNear(date.get(3), startatrow);
        if (startatrow == 0) startofyear = (JapaneseCalendarData.jTable[startatrow][0] + 715508);
        else if (monthnum == 1)
        {
            if (bLeapIsNext == true) startofyear = (JapaneseCalendarData.jTable[startatrow - 1][0] + 715508);
            else startofyear = (JapaneseCalendarData.jTable[startatrow][0] + 715508);
        }
        else
        {
            // Walks back to the row for the plain month 1 to find where the year starts.
            startatrow--;
            // Walks back until the row with month 1 and LEAP 0, which must exist earlier in the
            // table.
            while (true)
            {
                mon = JapaneseCalendarData.jTable[startatrow][MONTH];
                leap = JapaneseCalendarData.jTable[startatrow][LEAP];
                if (mon == 1 && leap == 0)
                {
                    startofyear = (JapaneseCalendarData.jTable[startatrow][0] + 715508);
                    break;
                }
                startatrow--;
            }
        }
        // Scans forward to the first month-12 row. If the next row is also month 12, that second
        // row ends the year instead.
        for (startLoop = startatrow; startLoop < rows && JapaneseCalendarData.jTable[startLoop][MONTH] != 12; startLoop++) ;
        if (startLoop < rows && JapaneseCalendarData.jTable[startLoop + 1][MONTH] == 12)
        {
            startLoop++;
        }

        // The year ends on the last day of that row: its start plus DAYS minus 1.
        endofyear = JapaneseCalendarData.jTable[startLoop][0] + 715508 + JapaneseCalendarData.jTable[startLoop][DAYS] - 1;

        loop = bSearchDivisionNear(startofyear, 0);

        // The nearest division may fall before the year start, so step past it and count only
        // entries inside the year.
        if (JapaneseCalendarData.jDivTable[loop][0] + 715500 < startofyear)
        {
            loop = loop + 1;
        }
        while (JapaneseCalendarData.jDivTable[loop][0] + 715500 <= endofyear)
        {
            rcode = JapaneseCalendarData.jDivTable[loop][5];
            // Codes above 23 have no name among entries 0 to 23 of divisionStrings and are
            // skipped.
            if (rcode > 23)
            {
                loop++;
                continue;
            }
            makeHoliday(JapaneseCalendarData.jDivTable[loop][1], JapaneseCalendarData.jDivTable[loop][2], isLeapMonth(loop), true, divisionStrings[rcode]);
            loop++;
        }
    }

    public String getLocalCalendarName()
    {
        return "KOREAN";
    }

    protected String getLocalYearName(DatePickerDate date)
    {
        int KoreanYear = date.get(0);

        // The local year is turned into cycle values, then into the cycle name placed in the AV
        // pattern.
        int[] yearsNameCycles = japaneseNameOfYear(KoreanYear);
        String cycleName = new String(japaneseCycleName(yearsNameCycles));

        Object[] parms = {cycleName};
        return MessageFormat.format(m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "AV"), parms).trim();
    }

    /**
     * day is 1-based, so day 1 reads entry 0.
     */
    public String getLocalDayShortName(int day)
    {
        return dayNamesAbbrevLocal[day - 1];
    }

    public String getLocalDayName(int day)
    {
        return dayNamesLocal[day - 1];
    }


}
