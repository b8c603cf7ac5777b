/*
 * Names years for a Gregorian-based date picker calendar by Japanese emperor eras. The first init
 * fills a static era list with four built-in eras, each an absolute start day and a start year. It
 * then appends eras parsed from lines under the NEW_ERA resource key. getLocalYearName turns a
 * date into a base absolute day, picks the latest era that has already started and formats the
 * year count into that era's name pattern. Because the list is static, it is built once and shared
 * by all instances.
 */
package lotus.calendar.datepicker.conversions;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import lotus.calendar.datepicker.conversions.date.DatePickerDate;

public class JapaneseEmperorCalendarData
    extends GregorianCalendarData
{
    /**
     * One era: its name pattern, the absolute day it starts and the year counted as its first
     * year.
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
     * Shared by all instances. The backward search in getLocalYearName takes the last entry that
     * has already started, so the built-ins go in ascending order and an appended era wins only
     * when it starts later.
     */
    private static Vector eraVector;

    public JapaneseEmperorCalendarData()
    {
        this(Locale.getDefault());
    }

    public JapaneseEmperorCalendarData(Locale loc)
    {
        super(loc);

        bInitRun = false;

        // Replaces the superclass day number labels with the array under resource key Z.
        dayNumbersLocal = m_ResourceMgr.getResourceStringArray(
                              m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),
                              "Z"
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

        // The remaining setup runs only when the superclass returns 0; any other code passes
        // straight through.
        int err = super.init();

        if (err == 0)
        {
            mDays = new boolean[ getLocalNumberDaysInWeek() ];

            populateEmperorVector();

            // Copies the base calendar's absolute days into the local today and selected dates and
            // converts them, so both name the same days.
            this.localTodayDate.setAbsDate(getBaseTodayDate().get(3));
            this.localSelectedDate.setAbsDate(getBaseSelectedDate().get(3));
            getLocalDate(this.localTodayDate);
            getLocalDate(this.localSelectedDate);

            setLocalWeekend(1);
            setLocalWeekend(7);
        }
        return err;
    }

    protected String getLocalYearName(DatePickerDate date)
    {
        int year = date.get(0);
        int month = date.get(1);
        int day = date.get(2);
        int absDateGregorian = getBaseAbsoluteFromLocal(year, month, day);

        Era eraFound = null;
        // With no eras the superclass name is used, as it is below when the date precedes every
        // era.
        if (eraVector.size() > 0)
        {
            for (int i = eraVector.size() - 1; i >= 0 && eraFound == null; i--)
            {
                Era era = (Era) eraVector.elementAt(i);
                if (era.getStartDate() <= absDateGregorian)
                {
                    eraFound = era;
                }
            }
        }
        else
        {
            return super.getLocalYearName(date);
        }
        if (eraFound == null)
        {
            return super.getLocalYearName(date);
        }

        // era's nth year
        Object[] parms = {new Integer(year - eraFound.getStartYear() + 1)};
        // The era name is the MessageFormat pattern, so its placeholder gets the year count: year
        // 1990 in an era starting 1989 gives 2.
        return MessageFormat.format(eraFound.getName(), parms).trim();
    }
    protected void getLocalFromAbsolute(int AbsDate, DatePickerDate LDate)
    {
        super.getLocalFromAbsolute(AbsDate, LDate);
    }

    // build the era list from the built-in eras and any extra eras in the resources
    private void populateEmperorVector()
    {
        // Returns at once when the shared list is already filled, so eras are added only once.
        if (eraVector.size() > 0)
        {
            return;
        }
        Era heisei, showa, taisho, meiji;
        String[] eraNames = m_ResourceMgr.getResourceStringArray(
                                 m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),
                                 "X"
                             );
        // The X array must hold at least four names, used in this order.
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
     * Parses a line of the form day/month/year followed by a space and the name pattern; the year
     * is the four characters after any spaces.
     */
    private void createEra(String line)
    {
        // Short lines are dropped, and lines whose first non-space character is ! or ; are treated
        // as comments.
        if (line.length() < 10)
        {
            return;
        }

        if (line.trim().charAt(0) == '!' || line.trim().charAt(0) == ';')
        {
            return;
        }

        int firstSlash = line.indexOf('/');
        int lastSlash = line.lastIndexOf('/');

        // Fewer than two slashes leaves no separate day and month, so the line is dropped.
        if (firstSlash == lastSlash)
        {
            return;
        }

        try
        {
            // Day is the text before the first slash, and month is the text between the first and
            // last slash.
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
            Integer year = new Integer(line.substring(dateStartIndex, dateStartIndex + 4));
            int eraNameStartIndex = line.indexOf(' ', dateStartIndex);
            // If no space follows the year, indexOf returns -1 and substring throws; that is caught
            // below like a bad number.
            String eraName = line.substring(eraNameStartIndex, line.length());

            eraVector.addElement(new Era(eraName.trim(), getBaseAbsoluteFromLocal(year, month, day), year));
        }
        catch (NumberFormatException | StringIndexOutOfBoundsException ex)
        {
            // Bad numbers or a missing name only print the "Y" message with the line; the era is
            // skipped and reading goes on.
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
     * Gathers the NEW_ERA resource strings in order. Any failure is swallowed and the lines
     * gathered so far are returned, so a missing list leaves only the built-in eras.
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
