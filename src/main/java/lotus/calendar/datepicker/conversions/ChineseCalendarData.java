package lotus.calendar.datepicker.conversions;

import java.io.DataInputStream;
import java.text.MessageFormat;
import java.util.Locale;

import lotus.calendar.datepicker.conversions.date.DatePickerDate;
import lotus.calendar.datepicker.conversions.math.ExMath;

/*
 * Chinese calendar data implementation
 */
public class ChineseCalendarData extends CalendarData
{

	// Public constructors
	/**
	 * ChineseCalendarData default constructor.
	 */
	public ChineseCalendarData()
	{
		this(Locale.getDefault());
	}

	/**
	 * ChineseCalendarData constructor.
	 * @param locale The calendar data locale
	 */	
	public ChineseCalendarData(Locale locale)
	{
		super(locale);
		
		// Row 0 holds the names for the ten-part index and row 1 holds the names for the
		// twelve-part index. chineseCycleName indexes both from 1.
		chineseYearNames = new String[2][];
		
		// The tables are static, so only the first instance reads them. Creating an instance on
		// another thread at the same time could read them twice.
		if (!bChineseTablesLoaded)
			readInChineseTables();

		dayNumbersLocal = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "I");
		dayNamesAbbrevLocal = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "J");
		dayNamesLocal = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "K");
		monthNamesLocal = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "E");
		chineseYearNames[0] = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "F");
		chineseYearNames[1] = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "H");
	}

	/**
	 * init() method is used to initialize base CalendarData date ranges, which in chinese case are based on
	 * absolute dates, but calendar ranges are based on table dates ([0] : [SENTINEL])
	 */
	public int init()
	{
		// This guard makes init run only once for each instance. Calling it again returns 0
		// without recomputing.
		if (bInitRun == true)
			return 0;
		else
			bInitRun = true;
			
		int err = super.init();

		if (err == 0)
		{
			// Set initial today/selected dates based on base calendar dates
		 	localTodayDate.setAbsDate(getBaseTodayDate().get(3));
		 	localSelectedDate.setAbsDate(getBaseSelectedDate().get(3));
		
			int nDate = getBaseSelectedDate().get(3);
			
			// A selected date outside the table range makes init return -9999999. In that case the
			// local dates, weekend and holidays are never set.
			if ((nDate < 715508 + cTable[0][0])||			// Earlier than table range
				(nDate >= 715508 + cTable[SENTINEL][0]))		// Later than table range
			{
				err = -9999999;
			}
			else
			{
				// Now fill in the dependent members (only needed if successful)
		 		getLocalDate(localTodayDate);		 		
		 		getLocalDate(localSelectedDate);
				// This is sized to the local week length. setLocalWeekend(7) is then applied to
				// it.
				mDays = new boolean[getLocalNumberDaysInWeek()];
				setLocalWeekend(7);
	
				// Add predefined holidays
				populateHolidays();
	
				err = 0;
			}
		}

		return err;
	}
	
	/**
	 * read in the chinese date and division tables from the serialized table resources.
	 */
	private void readInChineseTables()
	{
		DataInputStream in = null;
		
		try
		{
			in = new DataInputStream(m_ResourceMgr.getInputStream(this, "res/" + "chineseDateTable.ser"));
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
		}
		
		// cTable reading...
		try
		{
			// Each record is 9 bytes: a short, five bytes, and a short. The field order here must
			// match the order of bytes in the resource.
			for(int i = 0, j = cTable.length; i < j; i++)
			{
				cTable[i][0]	 = in.readShort();
				cTable[i][DAYS]	 = in.readByte();
				cTable[i][LEAP]  = in.readByte();
				cTable[i][MONTH] = in.readByte();
				cTable[i][CYCLE] = in.readByte();
				cTable[i][YEAR]  = in.readByte();
				cTable[i][INDEX] = in.readShort();
			}
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
		}
		
		try
		{
			in.close();
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
		}
	
		
		try
		{
			in = new DataInputStream(m_ResourceMgr.getInputStream(this, "res/" + "chineseDivTable.ser"));
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
		}
		
		// cDivTable reading...
		try
		{
			// Each division record is 7 bytes: a short followed by five bytes.
			for(int i = 0, j = cDivTable.length; i < j; i++)
			{
				cDivTable[i][0] = in.readShort();
				cDivTable[i][1] = in.readByte();
				cDivTable[i][2] = in.readByte();
				cDivTable[i][3] = in.readByte();
				cDivTable[i][4] = in.readByte();
				cDivTable[i][5] = in.readByte();
			}
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
		}
		
		try
		{
			in.close();
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
		}
	
		// The flag is set even when reading fails. The tables are then never read again, and any
		// rows that were not read stay zero.
		bChineseTablesLoaded = true;
	}

	/**
   	 * populate the days that will be painted in different colors as holidays.
   	 *
   	 */
	protected void populateHolidays()
	{
		String[] holStrings = m_ResourceMgr.getResourceStringArray(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "C");

		createHolidayArray();
		
		makeHoliday(1, 1, false, true, holStrings[24]);
		makeHoliday(15, 1, false, true, holStrings[25]);
		makeHoliday(5, 5, false, true, holStrings[26]);
		makeHoliday(7, 7, false, true, holStrings[27]);
		makeHoliday(15, 8, false, true, holStrings[28]);
		
		// Calculate last day of the twelfth month
		int day = getLocalNumberDaysInMonth(12, 
											localSelectedDate.get(0),
											localSelectedDate.get(4),
											localSelectedDate.isLeapMonth());
		makeHoliday(day, 12, false, true, holStrings[29]);
		makeHoliday(9, 9, false, true, holStrings[30]);
		
		// Cycle through the currently-selected chinese year and paint the divisions
		populateCurrentYearDivisions(holStrings);
	}
	
	/**
   	 * Calculate the current calendar year and populate the division days of that year
   	 */
	private void populateCurrentYearDivisions(String[] holStrings)
	{
		int nMonth = getLocalSelectedMonth();
		boolean bLeap = getLocalSelectedLeapMonth();
		int nStart = 0;
		int nEnd   = 0;
		
		// Calculate the necessary table index
		int index = bSearchNear(getLocalSelectedDate().get(3), 0);
		
		// Use the start & end range to paint holiday divisions of the current year
		if (index == 0)
		{
			nStart = cTable[index][0] + 715508;				

		}
		else
		{
			if (nMonth != 1)
			{
			 	// The walk starts from the month before. It moves back to the first non-leap row
			 	// with MONTH 1, which is the start of the year.
			 	index--;
				while (true)
				{
					int month = cTable[index][MONTH];
					int leap  = cTable[index][LEAP];
					if (month == 1 && leap == 0)
					{
						nStart = cTable[index][0] + 715508;				
						break;
					}
					index--;
				}
			}
			else
			{
				if (!bLeap)
				{
					nStart = cTable[index][0] + 715508;				
				}
				else
				{
					// A leap month 1 follows the regular month 1, so the year begins one row
					// earlier.
					nStart = cTable[index - 1][0] + 715508;				
				}
			}
		}
		
		// Find the twelfth month of the year; a leap twelfth month follows it
		while (index < LAST_VALID_ENTRY)
		{
			int month = cTable[index][MONTH];
			if (month == 12)
				break;
			index++;
		}
		
		// If a leap twelfth month follows month 12, the year ends at the end of that leap month
		// instead.
		if (index < LAST_VALID_ENTRY && cTable[index + 1][MONTH] == 12)
			index++;
		
		// Convert the end date to a julian
		nEnd = cTable[index][0] + 715508 + cTable[index][DAYS] - 1;

		index = bSearchDivisionNear(nStart, 0);
				
		// bSearchDivisionNear returns the division at or before nStart. Move forward when that
		// division falls before the start of the year.
		if (cDivTable[index][0] + 715500 < nStart)
			index++;
		
		// Divisions are painted from the start to the end of the year, nStart through nEnd
		// inclusive.
		while (cDivTable[index][0] + 715500 <= nEnd)
		{
			makeHoliday(cDivTable[index][1],
						cDivTable[index][2],
						isLeapMonth(index),
						true,
						holStrings[cDivTable[index][5]]);
			index++;
		}
	}

	/**
	 * isLeapMonth() returns the division table's significance on the leap flag
	 * @param index The table index
	 * @return leap / NOT leap
	 */
	private boolean isLeapMonth(int index)
	{
		if (cDivTable[index][3] == 1)
			return true;
		else
			return false;
	}

	/**
	 * getLocalYearName() returns the local year name
	 * @param date A DatePickerDate object
	 * @return A String object representing the local calendar year name
	 */
	protected String getLocalYearName(DatePickerDate date)
	{
		// sexagesimal name indices of the year
		int[] trem = chineseNameOfYear(date.get(0));

		// Format and return string
		Object arguments[];

		String s = new String(chineseCycleName(trem));
		
		arguments = new Object[]{s};

		return (MessageFormat.format(m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "D"), arguments)).trim();
	}

	/**
	 * chineseCycleName() returns the cycle name
	 * @param trem The cycle name array
	 * @return A String object representing the calendar cycle name
	 */
	private String chineseCycleName(int[] trem)
	{
		// trem holds values from ExMath.amod, so both are taken to be at least 1. The -1 converts
		// them to array positions.
		Object arguments[] = {chineseYearNames[0][trem[0] - 1], chineseYearNames[1][trem[1] - 1]};
		String chineseName = (MessageFormat.format(m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "BX"), arguments)).trim();
		
		return chineseName;
	}

	/**
	 * isLocalLeapYear() returns whether the given year is a leap year or not.
	 * @param year The given year
	 * @return true if the year is a leap year
	 */
	protected boolean isLocalLeapYear(int year)
	{
		return super.isLocalLeapYear(year);
	}

	/**
	 * getLocalDayShortName() method is used when drawing the day header cells.
	 * @param day The given day [1 - 7]
	 * @return A  String object representing the local day of the week
	 */
	public String getLocalDayShortName(int day)		// [1 - 7]
	{
		return dayNamesAbbrevLocal[day - 1];
	}

	/**
	 * getLocalDayName() method is used when the weekday is needed
	 * @param day The given day [1 - 7]
	 * @return A  String object representing the local day of the week
	 */
	public String getLocalDayName(int day)		// [1 - 7]
	{
		return dayNamesLocal[day - 1];
	}

	/**
	 * getLocalNumberDaysInSelectedMonth() returns local days in the selected month
	 * @return The number of days in the local selected calendar month
	 */
	public int getLocalNumberDaysInSelectedMonth()
	{
		int nNumber = -1;
		
		int index = bSearchNear(getLocalSelectedDate().get(3), 0);
		
		if (index != -1)
			nNumber = cTable[index][DAYS];
		
		return nNumber;
	}

	/**
	 * getLocalNumberDaysInMonth() returns the proper nDays to paint for the
	 * month.  This is equivalent to the corresponding cTable[][DAYS] entry.
	 * @param month The month in question
	 * @param year The year in the cycle
	 * @param cycle The cycle
	 * @param leap Leap month flag
	 * @return The number of days in the local calendar month
	 */
	private int getLocalNumberDaysInMonth(int month, int year, int cycle, boolean leap)
	{
		// Out-of-range input leads to bSearch on -9999999, which returns -1. Callers must pass a
		// valid year.
		int gregdate = getAbsoluteFromLocal(year, month, 1, cycle, leap);
		
		int nIndex = bSearch(gregdate, 0);
		
		return cTable[nIndex][DAYS];
	}

    /**
     * The Chinese year always ends with month 12.
     */
	public int getLastMonthOfLocalYear(int year)
	{
		return 12;
	}

    /**
     * Not used for Chinese; see the form that also takes cycle and leap month.
     */
	protected int getAbsoluteFromLocal(int year, int month, int day)
	{
		return 1;
	}
	
	/**
	 * getAbsoluteFromLocal() method is used to return the absolute
	 * date from a local date.
	 * @param year The given year
	 * @param month The given month
	 * @param day The give day
	 * @param cycle The given cycle
	 * @param leap Leap month flag
	 * @return The corresponding absolute date, or -9999999 if out of range
	*/
	private int getAbsoluteFromLocal(int year, int month, int day, int cycle, boolean leap)
	{
		int index = calcTableIndex(month, year, cycle);
		int i = -1;

		// If the index falls outside the table's INDEX range, -9999999 is returned before bSearch
		// runs. This keeps bSearch from returning -1, which would then be used as a row.
		if (index < cTable[0][INDEX])
			return -9999999;
		if (index > cTable[LAST_VALID_ENTRY][INDEX])
			return -9999999;
		int startIndex = bSearch(index, INDEX);
		
		// We now have the first day in the Gregorian calendar for this
		// Chinese lunar month
		
		if (cTable[startIndex][LEAP] == (leap ? 1 : 0))
			i = startIndex;
		else if (cTable[startIndex + 1][INDEX] == index &&
				 cTable[startIndex + 1][LEAP] == (leap ? 1 : 0))
			// Check if this is the leap month that follows
			i = startIndex + 1;
		else 
			// A month with no leap twin keeps its own row
			i = startIndex;
		
		// The day is not checked against the month's length. Passing 30 for a 29-day month gives
		// the first day of the next month.
		return (715508 + cTable[i][0]) + (day - 1);
	}
	
	/**
	 * getLocalFromAbsolute() method is used to return local date information
	 * from an absolute date.  All input and output is through date objects
	 *
	 * @param absoluteDate
	 * @param date
	 */
	protected void getLocalFromAbsolute(int absoluteDate, DatePickerDate date)
	{
		int chineseFormatIndex = 0;

		// Dates outside the table range are marked as all -1, and their absolute date is not set.
		if (absoluteDate < (cTable[0][0] + 715508))
		{
			date.set(-1, -1, -1, -1, false);
			return;
		}

		if (absoluteDate >= (cTable[SENTINEL][0] + 715508))
		{
			date.set(-1, -1, -1, -1, false);
			return;
		}
				
		date.setAbsDate(absoluteDate);
		
		int nIndex = bSearchNear(absoluteDate, 0);
		
		if (nIndex != -1)
		{
			int day = 1;

			date.setCycle(cTable[nIndex][CYCLE]);
			date.setYear(cTable[nIndex][YEAR]);

			if (cTable[nIndex][LEAP] == 1)
			{
				date.setLeapMonth(true);
				date.setMonth(cTable[nIndex][MONTH]);
			}
			else 
			{
				date.setLeapMonth(false);
				date.setMonth(cTable[nIndex][MONTH]);
			}


			// Day numbers start at 1. For example, if absoluteDate equals the month's first day,
			// then day is 1.
			day = absoluteDate - ((cTable[nIndex][0] + 715508) - 1);
			date.setDay(day);
			date.setLeapMonthFormat(m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "EL"));
		}
	}

	/**
	 * getLocalFirstDayOfMonth() method is used to return The first day of
	 * the month
	 * @return The local index of the first day of month
	 */
	public int getLocalFirstDayOfMonth()
	{
		int date = getAbsoluteFromLocal(localSelectedDate.get(0),
										localSelectedDate.get(1),
										1,
										localSelectedDate.get(4),
										localSelectedDate.isLeapMonth());

		int dow= day_of_week_from_fixed(date);

		return dow;
	}

	/**
	 * chineseSexagesimalName() calculates
	 * (amod(i, 10), amod(i, 12))
	 *
	 * This is useful for finding the proper character representation
	 * in Chinese characters.
	 * @return Name indices array of the year
	 */
	private int[] chineseSexagesimalName(int year)
	{
		int[] name = new int[2];
	
		name[0] = ExMath.amod(year, 10);
		name[1] = ExMath.amod(year, 12);

		return name;
	}

	/**
	 * chineseNameOfYear() calculates the name of the Chinese year
	 * based on the particular year in the cycle.
	 * 
	 * The return value is used to look up the year name parts
	 * in the resource information.
	 * @return Name indices array of the year
	 */
	private int[] chineseNameOfYear(int year)
	{
		return chineseSexagesimalName(year);
	}

	/**
	 * getLocalMonthName() method is used to return the name of a month given a month number.
	 * @param month The month index [1 - 12]
	 * @return A String representing the name of the given month.
	 */
	protected String getLocalMonthName(int month)
	{
		return monthNamesLocal[month - 1];
	}
	
	/**
	 * getLocalMonthName() method is used to return the name of a month given a month number.
	 * @param month The month index [1 - 12]
	 * @param leap  Leap month flag
	 * @return A String representing the name of the given month.
	 */
	protected String getLocalMonthName(int month, boolean leap)
	{
		String name = getLocalMonthName(month);
		
		if (leap == true)
		{
			Object[] arguments = {name};
			
			 name = MessageFormat.format(m_ResourceMgr.getResourceString(m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "EL"), arguments).trim();
		}
		
		return name;
	}

	/**
	 * updateDate() method is used to change a date to the given date.
	 * @param newDate The date to move to
	 */
	protected int updateDate(DatePickerDate newDate)
	{
		int nReturn = 0;

		DatePickerDate temp = (DatePickerDate)localSelectedDate.clone();

		int oldYear = localSelectedDate.get(0);
		// The cycle-year key combines both values: cycle * 60 + year. Holidays are rebuilt only
		// when this key changes.
		int oldCycleYear = oldYear + (localSelectedDate.get(4) * 60);

		localSelectedDate.set(newDate);

		int abs = getAbsoluteFromLocal(localSelectedDate.get(0),
					  localSelectedDate.get(1),
					  localSelectedDate.get(2),
					  localSelectedDate.get(4),
					  localSelectedDate.isLeapMonth()); 
		if (abs == -9999999)
		{
			// If the new date is out of range, the previous selection is put back unchanged.
			localSelectedDate = temp;
			return -9999999;
		}
 
		// Update base date
		localSelectedDate.setAbsDate(abs);

		populateDateNames(localSelectedDate, 1);

		getBaseLocalFromAbsolute(localSelectedDate.get(3), baseSelectedDate);
		
		populateDateNames(baseSelectedDate, 0);

	 	int newYear = localSelectedDate.get(0);
	 	int newCycleYear = newYear + (localSelectedDate.get(4) * 60);

		if (oldCycleYear != newCycleYear)
			populateHolidays();

		return nReturn;
	}

	/**
	 * updateMonth() method is used to move either forward or backward one month.
	 * @param forward
	 */
	protected int updateMonth(int forward)
	{
		int nReturn = 0;

		DatePickerDate temp = (DatePickerDate)localSelectedDate.clone();

		int oldYear = getLocalSelectedYear();
		int oldDay = getLocalSelectedDay();
		int oldCycleYear = oldYear + (getLocalSelectedCycle() * 60);

		int count = getLocalNumberDaysInSelectedMonth();

		// Next month
		if (forward == 1)
		{
			// We want to pick the 1st of each month in Chinese
			int date = localSelectedDate.get(3) + (count - oldDay+ 1);

			if (date >= (cTable[SENTINEL][0] + 715508))
				return -9999999;

			getLocalFromAbsolute(date, localSelectedDate);
			
			// Now try to match the date of the previous month
			count = getLocalNumberDaysInSelectedMonth();
			
			// The old day number is kept, but it is clamped to the new month's last day.
			if (oldDay <= count)
				getLocalFromAbsolute(date + (oldDay - 1), localSelectedDate);
			else
				getLocalFromAbsolute(date + (count - 1), localSelectedDate);

			populateDateNames(localSelectedDate, 1);

			getBaseLocalFromAbsolute(localSelectedDate.get(3), baseSelectedDate);
			
			populateDateNames(baseSelectedDate, 0);
		}

		// Prev month
		if (forward == 0)
		{
			// Step back to the last day of the previous month
			int date = localSelectedDate.get(3) - oldDay;

			if (date < (cTable[0][0] + 715508))
				return -9999999;

			getLocalFromAbsolute(date, localSelectedDate);
			
			// Now try to match the date of the previous month
			if (oldDay <= localSelectedDate.get(2))
			{
				localSelectedDate.setDay(oldDay);
			}

			int abs = getAbsoluteFromLocal(localSelectedDate.get(0),
					  localSelectedDate.get(1),
					  localSelectedDate.get(2),
					  localSelectedDate.get(4),
					  localSelectedDate.isLeapMonth()); 
			if (abs == -9999999)
			{
				localSelectedDate = temp;
				return -9999999;
			}
 
			// Update base date
			localSelectedDate.setAbsDate(abs);

			populateDateNames(localSelectedDate, 1);

			getBaseLocalFromAbsolute(localSelectedDate.get(3), baseSelectedDate);
			
			populateDateNames(baseSelectedDate, 0);
		}

	 	int newYear = localSelectedDate.get(0);
	 	int newCycleYear = newYear + (localSelectedDate.get(4) * 60);

		if (oldCycleYear != newCycleYear)
			populateHolidays();

		return nReturn;
	}

	/**
	 * updateYear() method is used to move either forward or backward one year.
	 * @param forward
	 * @return 0 on success, -9999999 if out of range
	 */
	protected int updateYear(int forward)
	{
		int nReturn = 0;

		DatePickerDate temp = (DatePickerDate)localSelectedDate.clone();

		int oldYear = getLocalSelectedYear();
		int oldMonth = getLocalSelectedMonth();
		int oldDay = getLocalSelectedDay();
		int oldCycle = getLocalSelectedCycle();
		boolean leap = getLocalSelectedLeapMonth();

		int oldYearCycle = oldYear + (oldCycle * 60);

		// Only do one step - one year for month and years headers

		// Add year
		if (forward == 3)
		{
			int newCycle = oldCycle;
			int newYear = oldYear;

			// The years of a cycle run from 1 to 60. Going past 60 wraps to year 1 of the next
			// cycle.
			if (newYear == 60)		// 60 is max year
			{
				newYear = 0;
				newCycle++;
	   		}

	   		newYear++;
			int index = calcTableIndex(oldMonth, newYear, newCycle);
			
			// The range is checked before the selection is replaced. An out-of-range year leaves
			// the current date unchanged.
			if (index > cTable[LAST_VALID_ENTRY][INDEX])
				return -9999999;
			
			localSelectedDate = new DatePickerDate(newYear, oldMonth, oldDay, newCycle, leap, 0);
		}
		
		// Sub year
		if (forward == 2)
		{
			int newCycle = oldCycle;
			int newYear = oldYear;

			// Stepping back from year 1 wraps to year 60 of the previous cycle.
			if (newYear == 1)
			{
				newYear = 60;
				newCycle--;
	   		}
			else
	   		{
	   			newYear--;
	   		}

			int index = calcTableIndex(oldMonth, newYear, newCycle);

			if (index < cTable[0][INDEX])
				return -9999999;
			
			localSelectedDate = new DatePickerDate(newYear, oldMonth, oldDay, newCycle, leap, 0);
		}

		int abs = getAbsoluteFromLocal(localSelectedDate.get(0),
									  localSelectedDate.get(1),
									  localSelectedDate.get(2),
									  localSelectedDate.get(4),
									  localSelectedDate.isLeapMonth()); 

		if (abs == -9999999)
		{
			localSelectedDate = temp;
			return -9999999;
		}
			 
		// Update the base information
		localSelectedDate.setAbsDate(abs);

		// Put local date into local selected date, use base to set local
		getLocalFromAbsolute(localSelectedDate.get(3), localSelectedDate);

		populateDateNames(localSelectedDate, 1);

		getBaseLocalFromAbsolute(localSelectedDate.get(3), baseSelectedDate);
		
		populateDateNames(baseSelectedDate, 0);

	 	int newYear = localSelectedDate.get(0);
	 	int newCycleYear = newYear + (localSelectedDate.get(4) * 60);

		if (oldYearCycle != newCycleYear)
			populateHolidays();

		return nReturn;
	}


	/**
	 * bSearch() method uses a binary search to find the first table entry matching date.
	 * @param date Either a Gregorian date or a chinese index value
	 * @param type The table column to compare against
	 * @return The index of the first matching element, or -1 if none matches
	 */
	private int bSearch(int date, int type)
	{
		int m;		// Bisector

		int a  = 0,							// Begin...
		    b  = SENTINEL,			// End...
		    t = 0;							// Test case
	
		// Never should get here with zero-range table, but just in case...
		if (b == 0)
			return -1;
			
		while (true)
		{
	    	m = (a + b) / 2;
	    	
			// After a match, the loop walks back to the earliest equal row. INDEX values repeat
			// for leap months, and callers depend on getting the first one.
			if ((t = compare(date, m, type)) == 0)
			{
				// We're at the first occurrence of an abs or index entry
				while (m != 0 && compare(date, m - 1, type) == 0)
					m--;
				return m;
			}
			if (t > 0)
				a = m+1;
			else b = m-1;
			if (a > b)
				break;
		}
	
		return -1;
	}

	/**
	 * bSearchNear() method binary searches for the greatest element less than or equal
	 * to date.
	 * @param date Either a Gregorian date or a chinese index value
	 * @param type The table column to compare against
	 * @return The numeric index of the element whose Gregorian date is closest to date
	 */
	private int bSearchNear(int date, int type)
	{
		int m;		// Bisector

		int a  = 0,							// Begin...
		    b  = SENTINEL,			// End...
		    t = 0;							// Test case
	
		// Never should get here with zero-range table, but just in case...
		if (b == 0)
			return -1;
			
		// This loop is the same as in bSearch. Only the handling of no exact match differs.
		while (true)
		{
	    	m = (a + b) / 2;
	    	
			if ((t = compare(date, m, type)) == 0)
			{
				// We're at the first occurrence of an abs or index entry
				while (m != 0 && compare(date, m - 1, type) == 0)
					m--;
				return m;
			}
			if (t > 0)
				a = m+1;
			else b = m-1;
			if (a > b)
				break;
		}

		// When there is no exact match, b < a and they are adjacent. The first row at or above the
		// date, minus one, is the row whose start lies at or before the date.
		for (int i = b; i <= a; i++)
			if (compare(date, i, type) <= 0)
				return i - 1;
	
		return -1;
	}
	
	/**
	 * compare() method is used to compare a (Julian) date to a table position.
	 * @param date Either a Gregorian date or a chinese index value
	 * @param index The index for the table
	 * @param type The table column to compare against
	 * @return -1, 0, 1 (less than, equal, greater than)
	 */
	private int compare(int date, int index, int type)
	{
		int fudge = 0;
		
		switch(type)
		{
			case 0:
				// Column 0 is stored as an offset so it fits in a short. The offset is added back
				// here before comparing with an absolute date.
				fudge = 715508;		// Date determined from table entry plus
									// 1 - 30 days of given month
				break;
			case 1:
				fudge = 0;			// Do nothing
				break;
			default:
				break;
		}
	
		if (date < (cTable[index][type] + fudge))
			return -1;
		else
			if (date > (cTable[index][type] + fudge))
				return 1;
			else
				return 0;
	}


	/**
	 * compareDivision() method is used to compare a date to a table (Julian) date [For the Chinese divisions].
	 * @param date The date to compare
	 * @param i The index for the table
	 * @param type The table column to compare against
	 * @return -1, 0, 1 (less than, equal, greater than)
	 */
	private int compareDivision(int date, int i, int type)
	{
		int fudge = 0;
		
		switch(type)
		{
			case 0:
				// The division table's base offset is 715500, which differs from cTable's base of
				// 715508. The two must not be swapped.
				fudge = 715500;		// Offset of the division table dates
				break;
			case 1:
				fudge = 0;			// Do nothing
				break;
			default:
				break;
		}
	
		if (date < (cDivTable[i][type] + fudge))
			return -1;
		else
			if (date > (cDivTable[i][type] + fudge))
				return 1;
			else
				return 0;
	}

	/**
	 * This is the division table's counterpart of bSearchNear. It returns the last division at or
	 * before date.
	 */
	private int bSearchDivisionNear(int date, int type)
	{
		int m;		// Bisector

		int a  = 0,							// Begin...
		    b  = cDivTable.length - 1,		// End...
		    t = 0;							// Test case
	
		// Never should get here with zero-range table, but just in case...
		if (b == 0)
			return -1;
			
		while (true)
		{
	    	m = (a + b) / 2;
	    	
			if ((t = compareDivision(date, m, type)) == 0)
			{
				// We're at the first occurrence of an abs or index entry
				while (m != 0 && compareDivision(date, m - 1, type) == 0)
					m--;
				return m;
			}
			if (t > 0)
				a = m+1;
			else b = m-1;
			if (a > b)
				break;
		}

		for (int i = b; i <= a; i++)
			if (compareDivision(date, i, type) <= 0)
				return i - 1;
	
		return -1;
	}


	/**
	 * This maps a cycle, year and month onto the linear value stored in cTable[][INDEX]. A leap
	 * month shares the INDEX of the regular month it follows.
	 */
	private int calcTableIndex(int month, int year, int cycle)
	{	
		int n =  (cycle * 60)	+ year;
		// The step for each year is 360 and for each month is 30, so consecutive months differ by
		// 30. For example, cycle 78, year 1, month 1 gives (4681 * 360) + 30 - 1676520 = 690.
		int index =  (n * 360)	+ (month * 30);
	
		//	Offset so the result lines up with the cTable[][INDEX] values.
		index = index - 1676520;
		return index;
	}
	
	private boolean	bInitRun	= false;
	
	
	private String[][]			chineseYearNames;

	/**
	 * The last row is only an end marker. A date is in range only when it is at least 715508 +
	 * cTable[0][0] and below 715508 + cTable[SENTINEL][0].
	 */
	private final int SENTINEL			= cTable.length - 1;
	/**
	 * This is the last row that describes a real month. Code that looks at index + 1 stops here so
	 * it never reads past the sentinel.
	 */
	private final int LAST_VALID_ENTRY  = cTable.length - 2;

	private final int DAYS				= 1;
	private final int LEAP				= 2;
	private final int MONTH				= 3;
	private final int CYCLE				= 4;
	private final int YEAR				= 5;
	private final int INDEX				= 6;
	
	/**
	 * Each row of cTable is one lunar month: column 0 holds the month's first day as an offset
	 * from 715508, then DAYS, LEAP, MONTH, CYCLE, YEAR and INDEX. The table is static and shared
	 * by every instance, so it is filled once by readInChineseTables.
	 */
	private static short cTable[][] = new short[1041][7];
	
	/**
	 * Each row of cDivTable is one division day: column 0 holds an offset from 715500, not 715508.
	 * The other columns hold day, month, leap flag and a holiday string index in column 5.
	 */
	private static short cDivTable[][] = new short[2020][6];
	
	private static boolean bChineseTablesLoaded = false;
}
