/*
 * Converts between an absolute day count and a lunar calendar of twelve months of 30 and 29 days,
 * and supplies localized day, month and year names, the weekend and fixed-date holidays. The
 * constructor loads the name arrays from a resource bundle. init then derives the local today and
 * selected dates from the base calendar's values and registers the holidays. getLocalFromAbsolute
 * estimates the year and month and then uses getAbsoluteFromLocal to find the day within the
 * month.
 */
package lotus.calendar.datepicker.conversions;

import java.text.MessageFormat;
import java.util.Locale;

import lotus.calendar.datepicker.conversions.date.DatePickerDate;
import lotus.calendar.datepicker.conversions.math.ExMath;

public class IslamicCalendarData extends CalendarData{

    public IslamicCalendarData(){
        this( Locale.getDefault() );
    }

    public IslamicCalendarData(Locale loc){
        super(loc);
        dayNumbersLocal = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "U");
        dayNamesAbbrevLocal = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "V");
        dayNamesLocal = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "W");
        monthNamesLocal = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "R");
    } 


    /**
     * Set before super.init runs, so a later call returns 0 and never redoes the conversion or
     * adds the holidays twice, even if the first call failed.
     */
    private boolean bInitRun = false;
    
    public int init(){
    
        if( bInitRun ){
            return 0;
        }
        bInitRun = true;
        
        int retval = super.init();

        if( retval != 0){
            return retval;
        }

        localTodayDate.setAbsDate(getBaseTodayDate().get(3));
        localSelectedDate.setAbsDate(getBaseSelectedDate().get(3));
        
        getLocalDate(localTodayDate);
        getLocalDate(localSelectedDate);
        mDays = new boolean[getLocalNumberDaysInWeek()];
        setLocalWeekend(6);

        populateHolidays();

        return retval;
    }

    protected void populateHolidays(){

        String[] holName = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "S");
        // The bundle array must hold at least eight names; the entries that share holName[4] or
        // holName[6] give one name to several days in a row.
        createHolidayArray();
        makeHoliday(1, 1, false, true, holName[0]);
        makeHoliday(12, 3, false, true, holName[1]);
        makeHoliday(27, 7, false, true, holName[2]);
        makeHoliday(1, 9, false, true, holName[3]);
        makeHoliday(1, 10, false, true, holName[4]);
        makeHoliday(2, 10, false, true, holName[4]);
        makeHoliday(3, 10, false, true, holName[4]);
        makeHoliday(9, 12, false, true, holName[5]);
        makeHoliday(10, 12, false, true, holName[6]);
        makeHoliday(11, 12, false, true, holName[6]);
        makeHoliday(12, 12, false, true, holName[6]);
        makeHoliday(15, 8, false, true, holName[7]);

    }
    
    protected String getLocalYearName(DatePickerDate date){ 
    
        int fyear = date.get(0);
        String s;
        // Zero and negative years use pattern T1 with abs(fyear)+1, so year 0 shows as 1 and -1 as
        // 2.
        if(fyear > 0){
            Object args[] = new Object[1];
            args[0] = new Integer(fyear);
            s = m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "T" + 0);
            return MessageFormat.format(s, args).trim();
        }else{
            Object args[] = new Object[1];
            args[0] = new Integer(Math.abs(fyear) + 1);
            s = m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "T" + 1);
            return MessageFormat.format(s, args).trim();
        }

    }

    protected boolean isLocalLeapYear(int localyear){

        // 11 of every 30 years are leap years; for example, year 2 gives 36 mod 30 = 6, which is
        // below 11, so it is a leap year, while year 1 gives 25 and is not.
        return ExMath.mod(11 * localyear + 14, 30) < 11;
    }

    public String getLocalDayShortName(int dayofweek){
        // dayofweek is 1-based; values outside 1 to 7 fail on the array index.
        return dayNamesAbbrevLocal[dayofweek - 1];
    }
    public String getLocalDayName(int dayofweek){
        return dayNamesLocal[dayofweek - 1];
    }

    protected int getLocalNumberDaysInMonth(int localyear, int localmonth){

        // Odd months have 30 days and even months 29, except month 12 in a leap year, which gives
        // years of 354 or 355 days.
        int d = ExMath.mod(localmonth, 2);
        if(d == 1){
            return 30;
        }
        if(localmonth == 12 && isLocalLeapYear(localyear)){
            return 30;
        }else{
            return 29;
        }
    }

    public int getLastMonthOfLocalYear(int year){
        return 12;
    }

    protected String getLocalMonthName(int monthnumber){
        return monthNamesLocal[monthnumber - 1];
    }
    protected String getLocalMonthShortName(int monthnumber){
        return monthNamesLocal[monthnumber - 1];
    }

    protected int getAbsoluteFromLocal(int localyear, int localmonth, int localday){

        // ceil((m-1)*29.5) adds up the earlier months (m=3 gives 59 = 30+29), and quot(11y+3,30)
        // counts the leap days before year y; year 1, month 1, day 1 comes to 227015.
        return localday + (int) Math.ceil((localmonth - 1) * 29.5) + (localyear - 1) * 354 + ExMath.quot(11 * localyear + 3, 30) + 227014;
    }

    protected void getLocalFromAbsolute(int absdate, DatePickerDate date){

        date.setAbsDate(absdate);
        // A 30-year cycle has 10631 days (30*354+11), so the count of days since 227015 is scaled
        // by 30/10631; absdate 227015 gives year 1.
        int fyear = ExMath.quot((absdate - 227015) * 30 + 10646, 10631);
        double d = Math.ceil(
                (absdate - 29 - getAbsoluteFromLocal(fyear, 1, 1)) / 29.5F + 1.0F);

        // The last month can run to 30 days, which can push the estimate past 12, so it is capped
        // at 12.
        int fmonth = Math.min(12, (int)d);
        int fdate = absdate - getAbsoluteFromLocal(fyear, fmonth, 1) + 1;

        date.setYear(fyear);
        date.setMonth(fmonth);
        date.setDay(fdate);

    }
}
