/*
 * Uses CalendarData's base conversions as the local calendar, so the local and base dates follow
 * the same rules; it only sets day numbers, weekend days and year captions.
 */
package lotus.calendar.datepicker.conversions;

import java.text.MessageFormat;
import java.util.Locale;

import lotus.calendar.datepicker.conversions.date.DatePickerDate;

public class GregorianCalendarData extends CalendarData
{
	private boolean bInitRun = false;
    public GregorianCalendarData()
    {
		this(Locale.getDefault());
    }
    public GregorianCalendarData(Locale aLocale)
    {
        super(aLocale);
        // Reuses the inherited dayNumbers array instead of loading a separate local array.
        dayNumbersLocal = dayNumbers;
    }
	public int init()
	{
		// Same run-once guard as the other calendars, but no holidays are populated here.
		if (bInitRun == true)
			return 0;

		bInitRun = true;
		int iSuperReturn = super.init();
		if (iSuperReturn == 0)
		{
			localTodayDate.setAbsDate(getBaseTodayDate().get(3));
			localSelectedDate.setAbsDate(getBaseSelectedDate().get(3));

			getLocalDate(localTodayDate);
			getLocalDate(localSelectedDate);
			mDays = new boolean[getLocalNumberDaysInWeek()];
			setLocalWeekend(1);
			setLocalWeekend(7);
		}
		return iSuperReturn;
	}
	
    protected String getLocalYearName(DatePickerDate dateYear)
    {
        String dateYearStr;
        int year = dateYear.get(0);
        // Years above 0 use pattern A0; otherwise A1 with |year| + 1, so year 0 shows as 1.
        if(year > 0)
        {
            Object args[] = {
                new Integer(year)
            };
            dateYearStr = MessageFormat.format(m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "A0"), args);
        } else
        {
            Object args[] = {
                new Integer(Math.abs(year) + 1)
            };
            dateYearStr = MessageFormat.format(m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "A1"), args);
        }
        return dateYearStr.trim();
    }

    protected void getLocalFromAbsolute(int absoluteDate, DatePickerDate datePickerDate)
    {
        getBaseLocalFromAbsolute(absoluteDate, datePickerDate);
        // Names are filled with flag 0, the same flag the other calendars pass for base dates.
        populateDateNames(datePickerDate, 0);
    }

    protected int getAbsoluteFromLocal(int year, int month, int day)
    {
        return getBaseAbsoluteFromLocal(year, month, day);
    }

}
