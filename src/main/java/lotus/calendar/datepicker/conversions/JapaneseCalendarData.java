package lotus.calendar.datepicker.conversions;

import java.io.DataInputStream;
import java.text.MessageFormat;
import java.util.Locale;

import lotus.calendar.datepicker.conversions.date.DatePickerDate;
import lotus.calendar.datepicker.conversions.math.ExMath;

public class JapaneseCalendarData extends CalendarData {

    private String[][] japaneseYearNames;

    /* Method JapaneseCalendarData
     * 
     * Constructor for the class
     */
    public JapaneseCalendarData() {
        this(Locale.getDefault());
    }

    public JapaneseCalendarData(Locale locale) {
        super(locale);
        // Slot 0 holds the ten stem names and slot 1 the twelve branch names used by
        // japaneseCycleName.
        japaneseYearNames = new String[2][];  // for Japanese calendar year name construction
        // The tables must be loaded before the resource arrays are read and before init, because
        // every date conversion indexes them.
        if (!bJapaneseTablesLoaded) {
            readInJapaneseTables();
        }
        dayNumbersLocal = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "AR");
        dayNamesAbbrevLocal = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "AS");
        dayNamesLocal = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "AT");
        monthNamesLocal = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "AO");
        japaneseYearNames[0] = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "AP");
        japaneseYearNames[1] = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "AQ");
    }

    /* Method init
     * 
     * Runs the base initialization once, then converts today's date and the
     * selected date to the local calendar and builds the holidays.
     * Returns 0 on success, -9999999 if the selected date is outside the table.
     */
    private boolean bInitRun = false;
    public int init() {
        // Guards against a second run, which would convert the dates again and rebuild the
        // holidays.
        if ( bInitRun == true)
            return 0;
        bInitRun = true;
        int rc = super.init();
        if (rc == 0) {
            // initialize the calendar checking the date range first
            localTodayDate.setAbsDate(getBaseTodayDate().get(3));
            localSelectedDate.setAbsDate(getBaseSelectedDate().get(3));
            int currentAbsoluteDate = getBaseSelectedDate().get(3);
            // jTable column 0 holds absolute dates stored relative to 715508
            if ( (currentAbsoluteDate  >= (jTable[0][0] + 715508) ) &&
              (currentAbsoluteDate  < (jTable[SENTINEL][0] + 715508)) ) {
                getLocalDate(localTodayDate);
                getLocalDate(localSelectedDate);
                // The weekend array is sized by the local week length and must exist before
                // setLocalWeekend writes into it.
                mDays = new boolean[getLocalNumberDaysInWeek()];
                setLocalWeekend(7);
                populateHolidays();
                rc = 0;
            } else  { // the selected date is not in the range of the table
                rc = -9999999;
            }
        }
        return rc;
    }

    /* Method readInJapaneseTables
     * 
     * This method populates the common jTable[][] and jDivTable[][] used by the Japanese calendar class.
     */
    private void readInJapaneseTables() {
        DataInputStream stream = null;
        // A failed open leaves stream null, so the read loop below throws; that error is only
        // printed, and the table keeps its zero rows.
        try {
            stream = new DataInputStream(m_ResourceMgr.getInputStream(this, "res/japaneseDateTable.ser"));
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        try {
            // The read order must match the file layout: a short, then five bytes, then a short,
            // for each row.
            for (int i = 0 , limit = jTable.length ; i < limit ; i++) {
                jTable[i][0] = stream.readShort();
                jTable[i][DAYS] = stream.readByte();
                jTable[i][LEAP] = stream.readByte();
                jTable[i][MONTH] = stream.readByte();
                jTable[i][CYCLE] = stream.readByte();
                jTable[i][YEAR] = stream.readByte();
                jTable[i][INDEX] = stream.readShort();
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        try { stream.close(); } catch (Exception e) {System.out.println(e.toString()); }
        try {
            stream = new DataInputStream(m_ResourceMgr.getInputStream(this, "res/japaneseDivTable.ser"));
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        try {
            for (int i = 0 , limit = jDivTable.length ; i < limit; i++) {
                jDivTable[i][0] = stream.readShort();
                jDivTable[i][1] = stream.readByte();
                jDivTable[i][2] = stream.readByte();
                jDivTable[i][3] = stream.readByte();
                jDivTable[i][4] = stream.readByte();
                jDivTable[i][5] = stream.readByte();
            }
        } catch (Exception e) { System.out.println(e.toString()); }
        try { stream.close(); } catch (Exception e) {System.out.println(e.toString()); }
        // This is set even if a read failed, so a partly read table is never read again in this
        // run.
        bJapaneseTablesLoaded = true;
    }

    /* Method populateHolidays
     * 
     * This method populates the holiday array for the selected year,
     * including the divisions of the year.
     */
    protected void populateHolidays() {
        /*
        ** initialize resource manager to get at holiday, division and calendar strings
        */
        String[] divisionStrings = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "AM");
        createHolidayArray();
        // New Year's Day
        makeHoliday(1, 1, false, true, divisionStrings[27]);
        makeHoliday(5, 5, false, true, divisionStrings[33]);
        makeHoliday(7, 7, false, true, divisionStrings[34]);
        makeHoliday(15, 8, false, true, divisionStrings[35]);
        // last day of the twelfth month
        int lastDayOfYear = getLocalNumberDaysInMonth(12, localSelectedDate.get(0),
                localSelectedDate.get(4), false);
        makeHoliday(lastDayOfYear,12,false,true, divisionStrings[36]);
        populateCurrentYearDivisions(divisionStrings);
    }

    /* Method populateCurrentYearDivisions
     * 
     * This method adds holiday and division information.
     */
    void populateCurrentYearDivisions(String[] divisionStrings) {
        int i;
        int yearAbsoluteStart, yearAbsoluteFinish;
        boolean isLeapMonth;
        int month = getLocalSelectedMonth();
        isLeapMonth = getLocalSelectedLeapMonth();
        int divIndex;

        // let's hop to the new year:
        //
        i = bSearchNear(getLocalSelectedDate().get(3), 0);
        // In the first row there is no earlier row to walk back to, so the year is taken to start
        // there.
        if (i == 0) 
            yearAbsoluteStart = jTable[i][0] + 715508;
        else {
            if (month == 1) {
                // A leap first month repeats month 1, so the year began at the row before it, the
                // ordinary month 1.
                if (!isLeapMonth)
                    yearAbsoluteStart = jTable[i][0] + 715508;
                else
                    yearAbsoluteStart = jTable[i-1][0] + 715508;
            } else {
                i--;
                // The loop walks back to the ordinary month 1 of this year; it needs such a row
                // before it, or i goes negative.
                while (true) {
                    month = jTable[i][MONTH];
                    isLeapMonth = jTable[i][LEAP] == 0? false:true;
                    if (month == 1 && !isLeapMonth) {
                        yearAbsoluteStart = jTable[i][0] + 715508;
                        break;
                    }
                    i--;
                }
            }
        }
        // Jump up to your last month for this year
        while (i < LAST_VALID_ENTRY && jTable[i][MONTH] != 12) 
            i++;
        if ((i < LAST_VALID_ENTRY) && (jTable[i+1][MONTH] == 12)) 
            i++;
        // The last day of the year is the start of its final month plus that month's length, minus
        // one.
        yearAbsoluteFinish = jTable[i][0] + 715508 +
            jTable[i][DAYS] - 1;
        // Now we are all ready to sort divisions:
        // jDivTable column 0 holds absolute dates stored relative to 715500
        divIndex = bSearchDivisionNear(yearAbsoluteStart, 0);
        // bSearchDivisionNear returns the division at or before the value, so this steps to the
        // first division inside the year.
        if ( jDivTable[divIndex][0] + 715500 < yearAbsoluteStart) 
            divIndex++;
        // The Japanese-only extras must be added before divIndex advances, because they scan from
        // the same first division.
        if ( getLocalCalendarName().equals("JAPANESE") ) {
           populateJapaneseSpecificDivisions(divIndex, yearAbsoluteStart, yearAbsoluteFinish, divisionStrings);
        }
        // Each division up to the year's end becomes a holiday, with its name taken from column 5.
        while (jDivTable[divIndex][0] + 715500 <= 
            yearAbsoluteFinish) {
            makeHoliday(jDivTable[divIndex][1], jDivTable[divIndex][2],
                    isLeapMonth(divIndex), true, divisionStrings[jDivTable[divIndex][5]]);
            divIndex++;
        }
    }

    private void populateJapaneseSpecificDivisions(int divIndex, int yearAbsoluteStart, int yearAbsoluteFinish, String[] divisionStrings) {
        int offsetDate;
        int tempDivIndex;
        DatePickerDate localDateObj = new DatePickerDate();
        // The first division of this year is kept, so the second pass only looks at earlier
        // divisions.
        tempDivIndex = divIndex;
        // Extra dates counted from particular divisions of this year:
        while(jDivTable[divIndex][0] + 715500 <= 
           yearAbsoluteFinish) {
            switch(jDivTable[divIndex][5]) {
            // A type 2 division yields the day before it and days at +87 and +219 that still fall
            // in this year.
            case 2:
                // day before the division
                getLocalFromAbsolute(jDivTable[divIndex][0] + 715500 - 1,localDateObj);

                makeHoliday(localDateObj.get(2), localDateObj.get(1),
                         localDateObj.isLeapMonth(), true, divisionStrings[29]);
                // 87 days after the division
                offsetDate = jDivTable[divIndex][0] + 715500 + 87;
                if (offsetDate <= yearAbsoluteFinish) {
                    getLocalFromAbsolute(offsetDate,localDateObj);
                    makeHoliday(localDateObj.get(2), localDateObj.get(1),
                        localDateObj.isLeapMonth(), true, divisionStrings[31]);
                }
                // 219 days after the division
                offsetDate = jDivTable[divIndex][0] + 715500 + 219;
                if (offsetDate <= yearAbsoluteFinish) {
                    getLocalFromAbsolute(offsetDate,localDateObj);
                    makeHoliday(localDateObj.get(2), localDateObj.get(1),
                        localDateObj.isLeapMonth(), true, divisionStrings[32]);
                }
            break;
            case 5:
            case 17:
            // three days before the division
                getLocalFromAbsolute(jDivTable[divIndex][0] + 715500 - 3, localDateObj);
                makeHoliday(localDateObj.get(2), localDateObj.get(1),
                        localDateObj.isLeapMonth(), true, divisionStrings[30]);
                break;
            default:
            break;
               } // end of switch; 
            divIndex++;
         } // end of while
         //See if there are any associated with this year but started last year
         int searchStart = yearAbsoluteStart - 220;
         // No division exists that early, and a search would run before the table start.
         if (searchStart < jDivTable[0][0] + 715500) return;
         divIndex = bSearchDivisionNear(searchStart, 0);
         while (divIndex < tempDivIndex) {
            switch(jDivTable[divIndex][5]) {
            case 2:
                // 87 days after the division
                offsetDate = jDivTable[divIndex][0] + 715500 + 87;
                // Only the offset days that land in this year are added; the +219 day is added
                // without that check.
                if (offsetDate >= yearAbsoluteStart) {
                    getLocalFromAbsolute(offsetDate, localDateObj);
                    makeHoliday(localDateObj.get(2), localDateObj.get(1),
                        localDateObj.isLeapMonth(), true, divisionStrings[31]);
                }
                // 219 days after the division
                getLocalFromAbsolute(jDivTable[divIndex][0] + 715500 + 219, localDateObj );
                makeHoliday(localDateObj.get(2), localDateObj.get(1),
                        localDateObj.isLeapMonth(), true, divisionStrings[32]);
                break;
            default:
            }
            divIndex++;
        }
    }

    /* Method isLeapMonth
     * 
     * Returns true if the division at the given index lies in a leap month.
     */
    protected boolean isLeapMonth(int divIndex) {
        if (jDivTable[divIndex][3] == 1) {
            return true;
        }
        return false;
    }

    /* This method returns the type name for the calendar left pane label.*/

    public String getLocalCalendarName() {
        return "JAPANESE";
    }


    /* Method:  getLocalYearName
     * 
     * Parameters: local date object
     * 
     * Returns: String representing the year
     * 
     * Calls: japaneseNameOfYear, japaneseCycleName
     */
    protected String getLocalYearName(DatePickerDate d ) {
        String localYearName;
        // Uses only the year within the cycle; the cycle number does not change the name.
        int yearsNameCycles[] = japaneseNameOfYear( d.get(0) );
        Object[] args = { new String(japaneseCycleName(yearsNameCycles)) };
        localYearName = MessageFormat.format(m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "AN"), args).trim();
        return localYearName;
    }

    /* Method japaneseCycleName
     * 
     * Parameters: sexagesimal numeric name array
     * 
     * Returns: String representing the calendar cycle name for the year 
     *
     * Calls: none
     */
    String japaneseCycleName(int yearsNameCycles[]) {
        // The stem and branch numbers run from 1 (amod), so 1 is subtracted to index the name
        // arrays.
        Object[] args = { 
            japaneseYearNames[0][yearsNameCycles[0]-1],
            japaneseYearNames[1][yearsNameCycles[1]-1]
            };
        return MessageFormat.format(m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "BX"), args).trim();
    }

    /* Method:  isLocalLeapYear
     * 
     * Parameters: year
     * 
     * Returns: boolean
     *
     * Determines if the given local year is a leap year; delegates to the base class.
     */
    protected boolean isLocalLeapYear(int year) {
        return super.isLocalLeapYear(year);
    }

    /* Method:  getLocalDayShortName
     * 
     * Parameters: The day to return
     * 
     * Returns: The short abbreviated name of the displayed day
     *
     * Returns the short name of the weekday specified (e.g. Sat for Saturday).
     * 
     */
    public String getLocalDayShortName(int day) {
        return dayNamesAbbrevLocal[day - 1];
    }

    /* Method:  getLocalDayName
     * 
     * Parameters: Weekday
     * 
     * Returns: The long name
     *
     * Returns the long name of the weekday specified (e.g. Tuesday).
     */
    public String getLocalDayName(int day) {
        return dayNamesLocal[day-1];
    }

    /**
     * Method:  getLocalNumberDaysInSelectedMonth
     * @return the number of days in selected month, or -1 if not found.
     */
    public int getLocalNumberDaysInSelectedMonth() {
        int index =  bSearchNear( getLocalSelectedDate().get(3), 0);
        // The index is never -1 inside the range that init checks.
        return( index!=-1? jTable[index][DAYS] : -1);
    }

    /**
     * Method: getLocalNumberDaysInMonth
     * @param month: the local calendar month
     * @param year: the local calendar year
     * @param cycle: the local calendar cycle
     * @param isLeapMonth: whether the month is a leap month
     * @return the number of days in specified month.
     */
    protected int getLocalNumberDaysInMonth(int month,int year, int cycle, boolean isLeapMonth) {
        int ind = bSearch( getAbsoluteFromLocal(year, month, 1,cycle,isLeapMonth), 0);
        return( jTable[ind][DAYS] );
    }

    public int getLastMonthOfLocalYear(int year) {
        return 12;
    }

    /* Method: getAbsoluteFromLocal
     * 
     * Parameters: year, month, day
     * 
     * Returns: always 1 for this calendar
     */
    protected int getAbsoluteFromLocal(int year, int month, int day) {
        return 1;
    }

    /* Method: getAbsoluteFromLocal
     * 
     * Parameters: year, month, day, cycle and leap
     * 
     * Returns: Absolute equivalent of local date mm/dd/cycle/yyyy, or -9999999 if out of range
     */
    private int getAbsoluteFromLocal(int year, int month, int day, int cycle, boolean isLeapMonth) {
        int bsDate, ind;
        int absoluteDate = 0;

        bsDate = calcTableIndex(month, year, cycle);

        // Keys outside the table give -9999999, which every caller checks.
        if(bsDate < jTable[0][INDEX]) { return -9999999; }

        if(bsDate > jTable[LAST_VALID_ENTRY][INDEX]) { return -9999999; }

        ind = bSearch( bsDate, INDEX);
        int isLeapMnth = isLeapMonth? 1:0;
        // bSearch gives the first row with this key; if the leap flag differs, the next row may be
        // the leap or plain twin of that month. A month with no such twin keeps its own row.
        if ( jTable[ind][LEAP] == isLeapMnth )
            absoluteDate = jTable[ind][0] + 715508;
        else if ( jTable[ind+1][INDEX] == bsDate  && jTable[ind+1][LEAP] == isLeapMnth )
            absoluteDate = jTable[ind+1][0] + 715508;
        else absoluteDate = jTable[ind][0] + 715508;
        // The first of the month plus day-1, with no check that the day fits the month.
        return( absoluteDate + (day - 1) );
    }


    /* Method: getLocalFromAbsolute
     * 
     * Parameters: absolute date and the DatePickerDate object, values returned via object
     * 
     * Returns: None
     *
     * Gives the selected <i>date</i> (in absolute format), determines the local date.
     * Uses bSearchNear as helper. Out of range dates are set to -1.
     */
    protected void getLocalFromAbsolute(int absolute_date,DatePickerDate localDateObj) {
        int ind = 0;

        // Dates outside the table set every field to -1, so callers can detect them.
        if ( absolute_date < jTable[0][0] + 715508 ) {
            // This shouldn't happen
            localDateObj.set(-1, -1, -1, -1, false);
            return;
        } else if ( absolute_date >= jTable[SENTINEL][0] + 715508 ) {
            localDateObj.set(-1, -1, -1, -1, false);
            return;
        }

        localDateObj.setAbsDate(absolute_date);
        ind = bSearchNear(absolute_date, 0);

        if ( ind != -1 ) {
            int jLocalStartDay = 1;
            localDateObj.setCycle(jTable[ind][CYCLE]);
            localDateObj.setYear(jTable[ind][YEAR]);
            if (jTable[ind][LEAP] == 1) {
                localDateObj.setLeapMonth(true);
                localDateObj.setMonth(jTable[ind][MONTH]);
            }
            else {
                localDateObj.setLeapMonth(false);
                localDateObj.setMonth(jTable[ind][MONTH]);
            }
            // Day 1 is the month's start day: absolute 100 against a start of 98 gives day 3.
            localDateObj.setDay(absolute_date-(jTable[ind][0]+715508-jLocalStartDay));
            localDateObj.setLeapMonthFormat( m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "AOL"));
        } // end if
        return;
    }

    /* Method getLocalFirstDayOfMonth
     * 
     * Parameters: None
     * 
     * Returns: The first Weekday of the selected month
     *
     * 
     */
    public int getLocalFirstDayOfMonth() {
        return(day_of_week_from_fixed(getAbsoluteFromLocal(localSelectedDate.get(0), 
                localSelectedDate.get(1), 1,localSelectedDate.get(4),localSelectedDate.isLeapMonth())));
    }

    /* Method japaneseNameOfYear
     * 
     * Parameters: year
     * 
     * Returns: Calendar array indices to year name numeric codes
     */

    private int[] japaneseSexagesimalName( int year ) {
        int yearsNames[] = new int[2];
        // With amod, year 11 gives stem 1 and branch 11; both run from 1, never 0.
        yearsNames[0] = ExMath.amod(year,10);
        yearsNames[1] = ExMath.amod(year,12);
        return(yearsNames);
    }

    int[] japaneseNameOfYear(int year) {
        return(japaneseSexagesimalName(year));
    }

    /* Method:  getLocalMonthName
     * 
     * Parameters: Month, decorated
     *
     * Returns: Month name
     * 
     * If the month name is 'decorated', it is formatted with the leap month
     * format string.
     */
    protected String getLocalMonthName(int month) {
        return( monthNamesLocal[month - 1] );
    }

    protected String getLocalMonthName(int month, boolean decorated) {
        String localMonthName = getLocalMonthName(month);
        if ( decorated ) {
            Object[] args = { localMonthName };
            return MessageFormat.format(m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "AOL"), args).trim();
        }
        return( localMonthName );
    }
    /* Method:  updateDate
     * 
     * Parameters: The new local date.
     *
     * Returns: -9999999 on error or 0 on success
     * 
     * The selected date is updated with the given date.
     */
    protected int updateDate(DatePickerDate date) {
        DatePickerDate saveDate = (DatePickerDate)localSelectedDate.clone();
        int saveYear = localSelectedDate.get(0);
        // Cycle and year together name a year uniquely, so the change test works across cycle
        // boundaries.
        int saveYearID = localSelectedDate.get(4)*60+saveYear;
        int absolute;

        localSelectedDate.set(date);
        absolute = getAbsoluteFromLocal(localSelectedDate.get(0), localSelectedDate.get(1), 
                localSelectedDate.get(2),localSelectedDate.get(4),localSelectedDate.isLeapMonth());
        // Make sure the change stays within range
        if(absolute == -9999999){
            // The clone is put back so a failed update leaves the selection unchanged.
            localSelectedDate = saveDate;
            return -9999999;
        }
        localSelectedDate.setAbsDate(absolute);
        getBaseLocalFromAbsolute(localSelectedDate.get(3), baseSelectedDate); // sets greg/other day and month
        // the values in base selected date have changed, so convert the absolute
        // date to the Local calendar date, and populate the names.
        populateDateNames(baseSelectedDate,0); // capture
        // names for baseSelectedDate values
        populateDateNames(localSelectedDate,1); // capture
        // names for local values
        int newYear = localSelectedDate.get(0);
        int newYearID = localSelectedDate.get(4)*60+newYear;
        // Holidays depend only on the year, so they are rebuilt only when it changes.
        if (saveYearID != newYearID) {  // the year changed, so rebuild the holidays
            populateHolidays();
        }

        return 0;
    }
    /* Method updateMonth
     * 
     * Parameters: Arrow we clicked, either back or forward for that calendar
     * 
     * Returns: -9999999 on error or 0 on success
     *
     * He asked for going to next or previous month
     */
    protected int updateMonth(int nType) {
        DatePickerDate saveDate = (DatePickerDate)localSelectedDate.clone();
        int absolute, absoluteDate, saveYear, saveYearID, saveDay, newYear, newYearID;
        saveYear =  getLocalSelectedYear(); saveDay = getLocalSelectedDay();
        saveYearID = getLocalSelectedCycle()*60+saveYear;
        int daysInMonth = getLocalNumberDaysInSelectedMonth();

        // He asked for going to next month
        if( nType == 1 ) {
            // first day of the next month
            absolute = localSelectedDate.get(3) + ( daysInMonth - saveDay + 1);
            if ( absolute >= jTable[SENTINEL][0] + 715508 )
                return -9999999;
            getLocalFromAbsolute(absolute, localSelectedDate);

            int newDaysInMonth = getLocalNumberDaysInSelectedMonth();
            // need next month , day equivalent, but not past last day
            if ( saveDay <= newDaysInMonth )
                getLocalFromAbsolute( (absolute + (saveDay - 1) ), localSelectedDate);
            else
                getLocalFromAbsolute( (absolute + (newDaysInMonth - 1) ), localSelectedDate);

            getBaseLocalFromAbsolute(localSelectedDate.get(3), baseSelectedDate); // sets greg/other day and month
            populateDateNames(baseSelectedDate,0);
            populateDateNames(localSelectedDate,1);
        }

        // He asked for going to previous month
        if ( nType == 0) {
            // step back to the last day of the previous month
            absolute = localSelectedDate.get(3) - saveDay;

            if ( absolute < jTable[0][0] + 715508 )
                return -9999999;
            getLocalFromAbsolute(absolute, localSelectedDate);

            if (saveDay <= localSelectedDate.get(2) ) {
                localSelectedDate.setDay(saveDay);
            }
            // the local date has changed, so recompute the absolute date
            // and the base calendar date, and populate the names.
            absoluteDate = getAbsoluteFromLocal(localSelectedDate.get(0), localSelectedDate.get(1), 
                    localSelectedDate.get(2),localSelectedDate.get(4),localSelectedDate.isLeapMonth());
            // Make sure the change stays within range
            if(absoluteDate == -9999999){
                localSelectedDate = saveDate;
                return -9999999;
            }
            localSelectedDate.setAbsDate(absoluteDate);
            getBaseLocalFromAbsolute(localSelectedDate.get(3), baseSelectedDate); // sets greg/other day and month
            populateDateNames(baseSelectedDate,0); // capture
            // names for baseSelectedDate values
            populateDateNames(localSelectedDate,1); // capture
        }

        // there might be a holiday or national yearly event; display them.
        newYear = localSelectedDate.get(0);
        newYearID = localSelectedDate.get(4)*60+newYear;
        if (saveYearID != newYearID) {
            populateHolidays();
        }

        return 0;
    }

    /* Method updateYear
     * 
     * Parameters: Arrow we clicked, either back or forward for that calendar
     * 
     * Returns: -9999999 on error or 0 on success
     *
     * Fired by either calendar, we go forward or backward one year.
     */
    protected int updateYear(int nType) {
        DatePickerDate saveDate = (DatePickerDate)localSelectedDate.clone();
        int absoluteDate, saveYear, saveMonth, saveDay, savecycle, newYear, saveYearID;
        boolean saveIsLeapmonth;
        saveYear =  getLocalSelectedYear(); saveMonth = getLocalSelectedMonth(); 
        saveDay = getLocalSelectedDay();
        savecycle = getLocalSelectedCycle();
        saveIsLeapmonth = getLocalSelectedLeapMonth();
  
        int newMonth = saveMonth;
        saveYearID = savecycle*60+saveYear;

        // He asked for going to next year
        if ( nType == 3 ) {
            // Year 60 rolls over to year 1 of the next cycle; the one-year step back below mirrors
            // this.
            if (saveYear == 60) { savecycle += 1; saveYear = 1;}
            else { saveYear = saveYear+1; }
            int newIndex = calcTableIndex( newMonth, saveYear, savecycle );
            // See if we are off the end of the table
            if (newIndex > jTable[LAST_VALID_ENTRY][INDEX]) {
                return -9999999; } // end if
            // The month and day are kept; getAbsoluteFromLocal then finds the row, and the leap
            // flag picks the matching one.
            localSelectedDate = new DatePickerDate(saveYear, newMonth, saveDay,savecycle,saveIsLeapmonth,
                    0);
        }

        // He asked for going to previous year
        if( nType == 2 ) {
            if (saveYear == 1) { savecycle -= 1; saveYear = 60;}
            else { saveYear = saveYear-1; }
            int newIndex = calcTableIndex( newMonth, saveYear, savecycle );
            // See if we are off the end of the table
            if (newIndex < jTable[0][INDEX]) {
                return -9999999; } // end if
            localSelectedDate = new DatePickerDate(saveYear, newMonth, saveDay,savecycle,saveIsLeapmonth,
                    0);
        } // end prev.

        absoluteDate = getAbsoluteFromLocal(localSelectedDate.get(0), localSelectedDate.get(1), 
                localSelectedDate.get(2),localSelectedDate.get(4),localSelectedDate.isLeapMonth());
        // Make sure the change stays within range
        if(absoluteDate == -9999999){
            localSelectedDate = saveDate;
            return -9999999;
        }
        localSelectedDate.setAbsDate(absoluteDate);

        // The local fields are recomputed from the absolute date so that they match the table row.
        getLocalFromAbsolute( localSelectedDate.get(3), localSelectedDate ); // sets local month, day and year
        getBaseLocalFromAbsolute(localSelectedDate.get(3), baseSelectedDate); // sets greg/other day and month
        populateDateNames(baseSelectedDate,0);
        populateDateNames(localSelectedDate,1);

        // there might be a holiday or national yearly event; display them.
        newYear = localSelectedDate.get(0);
        int newYearID = localSelectedDate.get(4)*60+newYear;
        if (saveYearID != newYearID) {
            populateHolidays();
        }
        return 0;
    }

    /**************************************************************************
     **
     **                           SEARCH AND COMPARISON
     **
     **************************************************************************/

    /* Method compare
     * 
     * Parameters:  absolute: the value we want to compare to
     *          k: the table row to compare against
     *          absdate_or_locindex: the table column
     */
    private int compare(int absolute, int k, int absdate_or_locindex) {
        // column 0 holds absolute dates stored relative to 715508, other columns are compared as is
        int base;
        if (absdate_or_locindex == 0)
            base = 715508;
        else
            base = 0;
        if (absolute < (jTable[k][absdate_or_locindex] + base) ) return -1;
        if (absolute > (jTable[k][absdate_or_locindex] + base) ) return 1;
        return 0;
    }

    /* Method bSearch   
     * 
     * Parameters:  absolute: the value we want to find
     *
     * Returns  index in jTable[] of the first row with an exactly matching
     *          value in the given column, or -1
     */
    private int bSearch(int absolute, int absdate_or_locindex) {
        int i=0, j=SENTINEL, k;

        // An empty table would leave nothing to search.
        if (j==0) return -1;
        do {
           k = (i+j) / 2;
           if (compare(absolute, k, absdate_or_locindex) == 0) {
               while (k!=0 && compare(absolute, k-1, absdate_or_locindex)==0) k--;
               return k;
           } else {
               if (compare(absolute, k, absdate_or_locindex) > 0)
                    i = k + 1;
                else
                    j = k - 1;
            }
            } while ( i <= j );
            return -1;
    }

    /* Method bSearchNear   
     * 
     * Parameters:  absolute: the value we want to find
     *
     * Returns  index in jTable[] of the row the value falls into
     *          (basically, what month we are in, in absolute
     *          terms, taking in account a possible leap), or -1
     */
    protected int bSearchNear(int absolute, int absdate_or_locindex) {
        int i=0, j=SENTINEL, k;

        if (j==0) return -1;
        do {
           k = (i+j) / 2;
           if (compare(absolute, k, absdate_or_locindex) == 0) {
               while (k!=0 && compare(absolute, k-1, absdate_or_locindex)==0)  
                   k--;
               return k;
           } else {
               if (compare(absolute, k, absdate_or_locindex) > 0)
                    i = k + 1;
                else
                    j = k - 1;
            }
            } while ( i <= j );
            // With no exact hit, the scan finds the first row past the value and returns the row
            // before it, the one the value falls into.
            k = j;
            while ( k <= i)  {
                if (compare(absolute, k, absdate_or_locindex) <= 0){
                    return k-1;
                }
                else k++;
            }
            return -1;
    }
    /* Method compareDivision
     * 
     * Parameters:  absolute: the value we want to compare to
     *          k: the division table row to compare against
     *          absdate_or_locindex: the table column
     */
    private int compareDivision(int absolute, int k, int absdate_or_locindex) {
        // column 0 holds absolute dates stored relative to 715500, other columns are compared as is
        int base;
        if (absdate_or_locindex == 0)
            base = 715500;
        else
            base = 0;
        if (absolute < (jDivTable[k][absdate_or_locindex] + base) ) return -1;
        if (absolute > (jDivTable[k][absdate_or_locindex] + base) ) return 1;
        return 0;
    }

    /* Method bSearchDivisionNear   
     * 
     * Parameters:  absolute: the value we want to find
     *
     * Returns  index in jDivTable[] of the division the value falls into
     *          (basically, what previous division we are in, in absolute
     *          terms), or -1
     */
    protected int bSearchDivisionNear(int absolute, int absdate_or_locindex) {
        int i=0, j=jDivTable.length-1, k;
        // Same search as bSearchNear, but on jDivTable with its own 715500 base.
        if (j==0) return -1;
        do {
           k = (i+j) / 2;
           if (compareDivision(absolute, k, absdate_or_locindex) == 0) {
               while (k!=0 && compareDivision(absolute, k-1, absdate_or_locindex)==0) 
                   k--;
               return k;
           } else {
               if (compareDivision(absolute, k, absdate_or_locindex) > 0)
                    i = k + 1;
                else
                    j = k - 1;
            }
            } while ( i <= j );
            k = j;
            while ( k <= i) {
                if (compareDivision(absolute, k, absdate_or_locindex) <= 0) {
                    return k-1;
                } else k++;
            }
            return -1;
    }

    // index value used in the INDEX column of jTable
    private int calcTableIndex(int month, int year, int cycle) {
        return (cycle * 60 + year) * 360 + month * 30 - 1676520;
    }

    /**
     * Index of the last table row, which marks the end of the range; dates at or past its start
     * are out of range.
     */
    private final int SENTINEL = jTable.length-1;
    /**
     * Last row that may be the target of a lookup; rows up to here can safely read row i+1.
     */
    protected  final int LAST_VALID_ENTRY = jTable.length-2;
    protected final int DAYS = 1;
    protected final int LEAP = 2;
    protected final int MONTH = 3;
    protected final int CYCLE = 4;
    protected final int YEAR = 5;
    protected final int INDEX = 6;
    /**
     * Shared by all instances and filled once from the resource stream; each row is one lunar
     * month. Column 0 is the start day minus 715508, and the others follow DAYS, LEAP, MONTH,
     * CYCLE, YEAR and INDEX. Rows must be ascending in column 0 for the binary searches to work.
     */
    protected  static short jTable [][] = new short[1041] [7];
    /**
     * One row per division. Column 0 is the day minus 715500; columns 1 and 2 are the local day
     * and month, 3 is the leap flag, and 5 indexes the division string array. Rows must be
     * ascending in column 0.
     */
    protected  static short jDivTable [][] = new short[2525] [6];
    /**
     * Static, so the tables are read only by the first instance; later instances reuse them.
     */
    private  static boolean bJapaneseTablesLoaded = false;
}
