/*
 * Labels days by a six-name cycle and names years by Japanese emperor eras, on top of
 * JapaneseCalendarData. The constructor swaps in day labels and names from resources. The first
 * init runs the superclass setup, fills a static era list from four built-in eras plus NEW_ERA
 * lines, and converts today and the selected date to local form. getLocalYearName finds the era of
 * a date's absolute day and formats the year within it. The list is static and shared by all
 * instances.
 */
package lotus.calendar.datepicker.conversions;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import lotus.calendar.datepicker.conversions.date.DatePickerDate;

public class JapaneseSixDayCycleCalendarData
    extends JapaneseCalendarData
{
    /**
     * One era: name pattern, absolute start day and the year that counts as its first.
     */
    class Era
    {
        private String name;
        private int absoluteStartDate;
        private int startYear;

        Era(String name, int date, int year)
        {
            this.name = name;
            this.absoluteStartDate = date;
            this.startYear = year;
        }

        String getName()
        {
            if (this.name != null)
            {
                return name;
            }
            return "";
        }

        int getStartDate()
        {
            return this.absoluteStartDate;
        }

        int getStartYear()
        {
            return this.startYear;
        }
    }

    private boolean bInitRun;
    /**
     * Shared by every instance and filled once. getLocalYearName searches it from the end, so a
     * later-starting era must come later in the list.
     */
    private static Vector eraVector;

    public JapaneseSixDayCycleCalendarData()
    {
        this(Locale.getDefault());
    }

    public JapaneseSixDayCycleCalendarData(Locale loc)
    {
        super(loc);
        bInitRun = false;

        // These three arrays replace the superclass labels; the day label array must hold at least
        // six entries.
        dayNumbersLocal = m_ResourceMgr.getResourceStringArray(
                              m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),
                              "AA"
                          );

        dayNamesAbbrevLocal = m_ResourceMgr.getResourceStringArray(
                                  m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),
                                  "AB"
                              );

        dayNamesLocal = m_ResourceMgr.getResourceStringArray(
                            m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),
                            "AC"
                        );
    }

    static
    {
        eraVector = new Vector();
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

        // Only a 0 result from the superclass leads to the setup below; other codes are returned
        // as they are.
        int err = super.init();

        if (err == 0)
        {
            populateEmperorVector();

            mDays = new boolean[ getLocalNumberDaysInWeek() ];
            // Local today and selected dates take the base dates' absolute days and are converted,
            // so both calendars point at the same days.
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
     * Only calls createHolidayArray and adds no makeHoliday entries of its own.
     */
    protected void populateHolidays()
    {
        createHolidayArray();
    }

    public String getLocalCalendarName()
    {
        return "JAPANESE SIX DAY CYCLE";
    }

    /**
     * Labels cycle through six names, and each month starts one label further on. The start offset
     * is (month - 1) mod 6, added to the zero-based day: in month 3, day 1 gets label 2 and day 5
     * gets (2 + 4) mod 6 = 0. Math.abs keeps the index at or above 0 if dayNum is below 1.
     */
    public String getLocalDayNumberAsString(int dayNum)
    {
        if (dayNumbersLocal == null)
            return "";
        int monthOffset = getLocalSelectedMonth() - 1;
        monthOffset %= 6;
        return dayNumbersLocal[Math.abs( (monthOffset + (dayNum - 1)) % 6)];
    }
    protected String getLocalYearName(DatePickerDate date)
    {

        // The era is taken from the base year on the same absolute day as the date passed in.
        int absDateGregorian = date.get(3);
        int year = getBaseYearFromAbsolute(absDateGregorian);

        // An empty list, or a date before every era, yields an empty string.
        if (eraVector.size() <= 0)
        {
            return "";
        }

        Era eraFound = null;
        // Walks back from the newest entry and keeps the first era whose start day is on or before
        // the date.
        for (int i = eraVector.size() - 1; i >= 0 && eraFound == null; i--)
        {
            Era era = (Era) eraVector.elementAt(i);
            if (era.getStartDate() <= absDateGregorian)
            {
                eraFound = era;
            }
        }
        if (eraFound == null)
        {
            return "";
        }

        // era's nth year
        Object[] parms = {new Integer(year - eraFound.getStartYear() + 1)};
        // The era name acts as the MessageFormat pattern; base year 1990 in an era starting 1989
        // fills in 2.
        return MessageFormat.format(eraFound.getName(), parms).trim();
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

    protected void getLocalFromAbsolute(int AbsDate, DatePickerDate LDate)
    {
        super.getLocalFromAbsolute(AbsDate, LDate);
    }

    // build the era list from the built-in eras and any extra eras in the resources
    private void populateEmperorVector()
    {
        if (eraVector.size() > 0)
        {
            return;
        }
        Era heisei, showa, taisho, meiji;
        String[] eraNames = m_ResourceMgr.getResourceStringArray(
                                 m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),
                                 "X"
                             );
        // The X array must supply at least four names, assigned to the built-ins in order.
        meiji = new Era(eraNames[0], 682159, 1868);
        taisho = new Era(eraNames[1], 698189, 1912);
        showa = new Era(eraNames[2], 703450, 1926);
        heisei = new Era(eraNames[3], 726110, 1989);
        eraVector.addElement(meiji);
        eraVector.addElement(taisho);
        eraVector.addElement(showa);
        eraVector.addElement(heisei);
        Enumeration lines = readEmperorFile().elements();
        while (lines.hasMoreElements())
        {
            createEra((String)lines.nextElement());
        }
    }

    /**
     * Turns a line of the form day/month/yyyy, a space and a name pattern into an era whose start
     * day comes from the base calendar. Malformed fields print the Y message with the line and add
     * nothing.
     */
    private void createEra(String line)
    {

        if (line.length() < 10)
        {
            return;
        }

        // Lines whose first non-space character is ! or ; are comment lines and are skipped.
        if (line.trim().charAt(0) == '!' || line.trim().charAt(0) == ';')
        {
            return;
        }

        int firstSlash = line.indexOf('/');
        int lastSlash = line.lastIndexOf('/');

        // A single slash, or none, cannot split day and month, so the line is ignored.
        if (firstSlash == lastSlash)
        {
            return;
        }

        try
        {
            Integer day = new Integer(line.substring(0, firstSlash).trim());
            Integer month = new Integer(line.substring(firstSlash + 1, lastSlash).trim());
            int dateStartIndex = lastSlash + 1;

            while (dateStartIndex < line.length() && line.charAt(dateStartIndex) == ' ')
            {
                dateStartIndex++;
            }
            if (dateStartIndex == line.length())
            {
                return;
            }

            // Exactly four year characters are read; a shorter tail, or no name after the year,
            // throws StringIndexOutOfBounds, which is caught below like a bad number.
            Integer year = new Integer(line.substring(dateStartIndex, dateStartIndex + 4));
            int eraNameStartIndex = line.indexOf(' ', dateStartIndex);
            String eraName = line.substring(eraNameStartIndex, line.length());

            eraVector.addElement(new Era(eraName.trim(), getBaseAbsoluteFromLocal(year, month, day), year));
        }
        catch (NumberFormatException | StringIndexOutOfBoundsException ex)
        {
            System.out.println(
                m_ResourceMgr.getResourceString(
                    m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),
                    "Y"
                ) + line
            );
            return;
        }
    }

    /**
     * Reads the NEW_ERA string array in order. Every exception is swallowed, so a failed lookup
     * just yields the lines gathered so far.
     */
    private Vector readEmperorFile()
    {
        Vector lines = new Vector();

        try
        {
            try
            {
                String eraString[] = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "NEW_ERA");

                if (eraString.length == 0)
                    return lines;
                for (int i = 0; i < eraString.length; i++)
                {
                    lines.addElement(eraString[i]);
                }
            }
            catch (Exception ioe)
            {
            }
        }
        catch (Throwable t)
        {
        }

        return lines;
    }
}
