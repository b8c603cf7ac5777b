package lotus.calendar.datepicker.conversions;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;

import lotus.calendar.datepicker.conversions.date.DatePickerDate;
import lotus.calendar.datepicker.conversions.math.ExMath;
import lotus.calendar.datepicker.util.ResourceMgr;

public abstract class  CalendarData {

	private DatePickerDate baseTodayDate;
	DatePickerDate baseSelectedDate;
	DatePickerDate localTodayDate;
	DatePickerDate localSelectedDate;

	protected String[] dayNumbers;
	
	private String[] dayNamesAbbrev;
	private String[] dayNames;
	private String[] monthNamesAbbrev;
	private String[] monthNames;

	String[] yearNamesLocal;
	String[] dayNumbersLocal;
	String[] dayNamesAbbrevLocal;
	String[] dayNamesLocal;
	String[] monthNamesLocal;

	private int mStartOfWeek = 2;// default is Monday
	boolean[] mDays;

	/** specially formatted holiday text table */
	private String[][] holidays;
	
	private boolean bInitRun = false;
	
	public String toString() {
		 
		return  new StringBuffer("baseTodayDate = ").append(baseTodayDate).append(
                ", baseSelectedDate = ").append(baseSelectedDate).append(
                ", localTodayDate = ").append(localTodayDate).append(
                ", localSelectedDate = ").append(localSelectedDate).append(
                ", mDays = ").append(mDays).toString();
	}
	
	ResourceMgr m_ResourceMgr;

	/**
		constructor
	*/
	CalendarData() {
		this(Locale.getDefault());
	}

	/** constructor initializes localized strings including locale names */ 
	CalendarData(Locale locale) {

		// Resource loading depends on the locale given here. The weekday used as the start of week
		// comes from the default Calendar, not from this locale.
		m_ResourceMgr = new ResourceMgr(locale);

		DateFormatSymbols dfs = new DateFormatSymbols(locale);
		
		dayNamesAbbrev = dfs.getShortWeekdays();
		makeZeroBaseArray(dayNamesAbbrev);

		dayNames = dfs.getWeekdays();
		makeZeroBaseArray(dayNames);

		monthNamesAbbrev = dfs.getShortMonths();
		monthNames = dfs.getMonths();

		// Get number day strings from resource
		ResourceBundle resourceBundle=m_ResourceMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker");
		// Day number strings are looked up by key "G" and indexed day-1 by
		// getBaseDayNumberAsString.
		dayNumbers = m_ResourceMgr.getResourceStringArray(resourceBundle,"G");

		// Get the calendar's notion of start of week 
		Calendar calendar = Calendar.getInstance();
		int iStartDayOfWeek = calendar.getFirstDayOfWeek();
		// This overrides the Monday default with the default locale's first day of the week (1 =
		// Sunday).
		mStartOfWeek = iStartDayOfWeek;

        // initialize current date cache
		if (baseTodayDate == null) {
			// Base calendar months are 1 based, while Calendar.MONTH is 0 based, so 1 is added.
			baseTodayDate = new DatePickerDate();
			baseTodayDate.set(calendar.get(Calendar.YEAR), calendar
					.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
		}
		
	}
	
	/**
         * Initialize the calendar data.
         */
        public int init() {
            // init runs only once, and later calls return 0 straight away. It must be called
            // before anything that reads localSelectedDate, which stays null until here.
            if (bInitRun)
                   return 0;

            bInitRun = true;

            // put today's date in the base abs date 
            baseTodayDate.setAbsDate(getBaseAbsoluteFromLocal(baseTodayDate.get(0),baseTodayDate.get(1),baseTodayDate.get(2)));
            getBaseLocalDate(baseTodayDate);
            
            if (baseSelectedDate == null ) {
                    baseSelectedDate = new DatePickerDate();
                    baseSelectedDate.set(baseTodayDate.get(0),baseTodayDate.get(1),baseTodayDate.get(2));
                    baseSelectedDate.setAbsDate(getBaseAbsoluteFromLocal(baseTodayDate.get(0),baseTodayDate.get(1),baseTodayDate.get(2)));
                    getBaseLocalDate(baseSelectedDate);
            }

            // The local dates start empty here. Fields such as abs date and names are expected to
            // be filled by processCalendarTodayChange or processCalendarDateChange.
            localSelectedDate = new DatePickerDate();
            localTodayDate = new DatePickerDate();
         
            return 0;
        }
        
        /** 
         * Application terminate processing calendar data.
         */
        public void terminate() 
        {
		}
		
        /**
		Fill in local date values (year, day, leap, etc.) from the date's absolute date
		@param outputDate object to contain the local date values 
		*/
		public void getLocalDate(DatePickerDate outputDate) {
			getLocalFromAbsolute(outputDate.get(3),outputDate);
			populateDateNames(outputDate, 1);
		}
		
		/**
		Fill in base date values (year, month, day) from the date's absolute date
		@param outputDate object to contain the base date values 
		*/
		private void getBaseLocalDate(DatePickerDate outputDate) {
			getBaseLocalFromAbsolute(outputDate.get(3),outputDate);
			populateDateNames(outputDate, 0);
		}
		
		/**
		Calculates day month values based on specified absolute date.
		Subclasses override to support local calendar systems
		@param absoluteDate absolute date to convert
		@param date [output] date to which day, month, ... are returned
		*/
		protected abstract void getLocalFromAbsolute(int absoluteDate, DatePickerDate date);

		/** 
		Return Absolute date from local date info (year, month, day, leap)
		@param year local calendar year
		@param month local calendar month
		@param day local calendar day
		@return absolute date
		*/
		protected abstract int getAbsoluteFromLocal(int year, int month, int day);

		/**
		Return the number of days in the month from the application calendar's point of view
		@return the number of days in the selected month
		*/
		public int getLocalNumberDaysInSelectedMonth() {
			int month = getLocalSelectedMonth();
			int year = getLocalSelectedYear();
			return getLocalNumberDaysInMonth(year, month);
		}

		/**
		Return the number of days for the specified month/year from the application calendar's point of view.
		For example, return 29 for Feb, 1996
		@param year year the month is in
		@param month month for which the number of days is requested
		@return the number of days in the selected month
		*/
		protected int getLocalNumberDaysInMonth(int year, int month) {
			
			// leap year correction (month just gets a days-per-month
			// correction to its days-per-month value)
			switch (month) {

				case 2:
            				// For local leap years the base Gregorian rule is used unless
            				// isLocalLeapYear is overridden.
            				if (isLocalLeapYear(year)) return 29;
				       	else return 28;//Feb 2000 and Feb 1996 are different from Feb 1999 & Feb 2001... (Y2K)

				case 4:
				case 6:
				case 9:
				case 11:
					return 30;

				default:
					return 31;
			}
		}

		/** 
		Gets the last month of the year for the given local year from the application calendar's point of view. 
		When a deriving calendar has less than 12 months then it must override this method.
		@param year year the last month is requested for
		@return the last month of the year.
		*/
		public int getLastMonthOfLocalYear(int year) {
			return 12;
		}

		/**
		@return the total number of days in a week
		*/
		public int getLocalNumberDaysInWeek(){
			return 7;
		}

		/**
		@return the first day of the week 
		*/
		public int getLocalStartOfWeek() {
			return mStartOfWeek;
		}

		/**
		Is the start of week at the specified day of the week?
		@param dayOfWeek day of the week to test ( 1=Sunday, 2=Monday, etc.)
		@return true if the start of week is at the specified day
		*/
		public boolean isLocalStartOfWeek(int dayOfWeek) {
			// for preConditions
			if (mStartOfWeek != dayOfWeek) return false;
			return true;
		}

		/**
		Set the first day of the week 
		@param start day of the week for which the start of week should be set (1=Sunday, 2=Monday, etc.)
		*/
		public void setLocalStartOfWeek(int start) {
			// Values outside 1..7 fall back to the default Calendar's first day of the week
			// instead of being stored.
			if (start >= 1 && start <= 7)
				mStartOfWeek = start;
			else {// when invalid sow value is set.
				Calendar calendar = Calendar.getInstance();
				mStartOfWeek = calendar.getFirstDayOfWeek();
			}
		}

		/**
		This method marks a day as part of a weekend
		@param day day of the week to mark as part of a weekend ( 1=Sunday, 2=Monday, etc.)
		*/
		void setLocalWeekend(int day) {
			// mDays is indexed day-1, so it needs 7 entries with Sunday at 0. It is null until
			// setLocalWeekend(boolean[]) supplies an array.
			if (day >= 1 && day <= 7)
				mDays[day-1] = true;
		}

		/**
		Mark or clear a day as part of a weekend
		@param day day to set as part of a weekend ( 1=Sunday, 2=Monday, etc.)
		@param b true if the day should be set as a weekend, false if it should clear a weekend setting
		*/
		public void setLocalWeekend(int day, boolean b) {
			if(day >=1 && day<=7)
				if(b)
					setLocalWeekend(day);
				else
					mDays[day-1] = false;
		}

		/**
		Sets array of all weekend days manually
		@param newWeekend the new weekend boolean array
		*/
		public void setLocalWeekend(boolean[] newWeekend) {
			// The array is kept by reference, not copied, so the caller's later changes show up
			// here.
			mDays = newWeekend;
		}

		/**
		Gets array of all weekend days
		@return weekend days
		*/
		public boolean[] getLocalWeekend() {
			return mDays;
		}

		/**
		status of check whether or not a day is part of a weekend
		@param day day to check if it is part of a weekend
		@return true if it is a weekend day
		*/
		public boolean isLocalWeekend(int day) {
			if (day >= 1 && day <= 7)
				return mDays[day-1];
			else
				return false;
		}

		/** 
		Gets the numeric day of month from the selected date
		@return selected date's day of the month
		*/ 
		int getLocalSelectedDay() {
		// return 0 if the selected date hasn't been set yet
			if (localSelectedDate!=null)
				return localSelectedDate.get(2);
			else 
				return 0;
		}

		/** 
		Gets the numeric month from the selected date
		@return selected date's month of the year
		*/
		int getLocalSelectedMonth() {
			// return 0 if the selected date hasn't been set yet
			if (localSelectedDate!=null)
				return localSelectedDate.get(1);
			else 
				return 0;
		}
		
		/** Returns the application calendar numerical year
		@return selected date's year
		*/
		int getLocalSelectedYear() {
			// return 0 if the selected hasn't been set yet
			if (localSelectedDate!=null)
				return localSelectedDate.get(0);
			else 
				return 0;
		}

		/** 
		Gets the localized year name from the selected date
		@return selected date's localized year name
		*/
		public String getLocalSelectedYearName() {
			// return empty name if selected date hasn't been set yet
			if (localSelectedDate!=null)
				return localSelectedDate.getName(0);
			else 
				return "";
		}

		/** 
		Gets the application calendar cycle year from the selected date
		@return selected date's cycle year
		*/
		int getLocalSelectedCycle() {
			// return 0 if the selected date hasn't been set yet
			if (localSelectedDate!=null)
				return localSelectedDate.get(4);
			else 
				return 0;
		}

		/** 
		Gets base calendar absolutedate from the selected date
		@return base calendar absolute date from the selected date
		*/
		int getLocalSelectedAbsDate() {
			// return 0 if the selected date hasn't been set yet
			if (localSelectedDate!=null)
				return localSelectedDate.get(3);
			else 
				return 0;
		}

		/** 
		Indicates whether or not the selected date is labeled as leap in the application local calendar
		@return true if the selected date is in a leap month
		*/
		boolean getLocalSelectedLeapMonth() {
			// return false if the selected date hasn't been set yet
			if (localSelectedDate!=null)
				return localSelectedDate.isLeapMonth();	
			else 
				return false;
		}

		/**
		Sets the selected date to the same day and one month farther from the currently selected date
		This changes the selected year when moving past the last month of the year
		@return 0 if ok, -9999999 if the resulting date is invalid
		*/
		public int setLocalSelectedNextMonth() {
			return updateMonth(1);
		}

		/**
		Sets the selected date to the same day and one month before the currently selected date
		This changes the selected year when moving before the first month of the year
		@return 0 if ok, -9999999 if the resulting date is invalid
		*/
		public int setLocalSelectedPrevMonth() {
			return updateMonth(0);
		}

		
        /**
         * Sets the selected date's month in base and app-local calendars
         * @param direction flag indicating which direction to increment - 1 indicates next month,
         * 0 indicates previous month of specified date.
         * @return error code if ok - 0, error - -9999999
         */
		protected int updateMonth(int direction) {

			// clone the current selected date so it can be restored in case of error
			DatePickerDate dpdOldDate = (DatePickerDate) localSelectedDate.clone();

			int y = getLocalSelectedYear();
			int m = getLocalSelectedMonth();
			int day = getLocalSelectedDay();
            int lastmonth;

			// increment the month
			if (direction == 1) {
				if (getLastMonthOfLocalYear(y) == m) {
					localSelectedDate = new DatePickerDate(y + 1, 1, day);
				}
				else {
					localSelectedDate = new DatePickerDate(y, m + 1, day);
				}
			}
			
			// decrement the month
			if (direction == 0) {
				if (m == 1) {  
					lastmonth = getLastMonthOfLocalYear(y - 1);
					localSelectedDate = new DatePickerDate(y - 1, lastmonth, day);
				}
				else {
					localSelectedDate = new DatePickerDate(y, m - 1, day);
				}
			}

			int iAbsoluteDate=0;

			// update the new abs value for local calendar
			iAbsoluteDate = getAbsoluteFromLocal(localSelectedDate.get(0),
											localSelectedDate.get(1),
											localSelectedDate.get(2));

			// If calendar doesn't return value within proper range
			// reset the local selected date and return error
			if ( iAbsoluteDate == -9999999 ) {
				localSelectedDate = dpdOldDate;
				return -9999999;
			}
			else 
				localSelectedDate.setAbsDate(iAbsoluteDate);

			populateDateNames(localSelectedDate, 1);
			
			// update the base selected date based on the update done to the localSelectedDate
			getBaseLocalFromAbsolute(localSelectedDate.get(3), baseSelectedDate);
			populateDateNames(baseSelectedDate, 0);
			
			// if changed to another year then update holidays
			if (localSelectedDate.get(0) != y)
				populateHolidays();
				
			return 0;
		}

		/**
		Sets the selected date to the same day and one year farther from the selected date
		@return 0 if ok, -9999999 if the resulting date is invalid
		*/
		public int setLocalSelectedNextYear() {
			return updateYear(3);
		}

		/**
		Sets the selected date to the same day and one year before the selected date
		@return 0 if ok, -9999999 if the resulting date is invalid
		*/
		public int setLocalSelectedPrevYear() {
			return updateYear(2);
		}
		
        protected int updateYear(int direction) {
            // clone the current selected date so it can be restored in case of error		
        	    DatePickerDate dpdOldDate = (DatePickerDate) localSelectedDate.clone();
		    
		    int y = getLocalSelectedYear();
		    int m = getLocalSelectedMonth();
		    int day = getLocalSelectedDay();

		    // increment the year
		    if (direction == 3) {
		            localSelectedDate = new DatePickerDate(y + 1, m, day);
		    }
		    // decrement the year
		    if (direction == 2) {
		            localSelectedDate = new DatePickerDate(y -1, m, day);
		    }

		    int iAbsoluteDate=0;

		    // Calculate new abs value for local calendar
		    iAbsoluteDate = getAbsoluteFromLocal(localSelectedDate.get(0),
		                                                                    localSelectedDate.get(1),
		                                                                    localSelectedDate.get(2));

		    // If calendar doesn't return value within proper range
		    // reset the local selected date and return error
		    if ( iAbsoluteDate == -9999999 ) {
		            localSelectedDate = dpdOldDate;
		            return -9999999;
		    }
		    else 
		            localSelectedDate.setAbsDate(iAbsoluteDate);
		    
		    populateDateNames(localSelectedDate, 1);

		    // update the base selected date based on the update done to the localSelectedDate
		    getBaseLocalFromAbsolute(localSelectedDate.get(3), baseSelectedDate);
		    populateDateNames(baseSelectedDate, 0);
		    
		    // if changed to another year then update holidays
		    if (localSelectedDate.get(0) != y)
		            populateHolidays();
		            
		    return 0;
        }

        public int setLocalSelectedDate(DatePickerDate date) {
            return updateDate(date);
        }

        /**
        This is used to reset date to the 1st day of the current month
        @return first date of the month selected
        */
        public DatePickerDate getLocalSelectedFirstDateOfMonth() {
            // The day is changed in place before validation. The return value of updateDate is
            // ignored, so the result may be the restored date rather than the requested day.
            localSelectedDate.setDay(1);
            updateDate(localSelectedDate);
            return localSelectedDate;
        }

        /**
        This is used to reset date to the nth day of the current month
        @param nth date of the month to set the current selected date
        @return nth date selected
        */
        public DatePickerDate getLocalSelectedNthDateInMonth(int nth){
            DatePickerDate date = (DatePickerDate) localSelectedDate.clone();
            date.setDay(nth);
            updateDate(date);
            return localSelectedDate;
        }
        
        /**
        Moves the selected date to the next day if it is still in the same month
        @return next date in the month, or the unchanged selected date at month end
        */
        public DatePickerDate getLocalSelectedNextDateOfMonth(){
        	DatePickerDate nextDate = new DatePickerDate();
        	
        	//get next abs date
        	getLocalFromAbsolute(localSelectedDate.get(3)+1,nextDate);    	
        	populateDateNames(nextDate, 1);        	
        	
        	if(localSelectedDate.get(1)==nextDate.get(1))
        		localSelectedDate=nextDate;
        	
            return localSelectedDate;

        }

	/**
    * Run the update methods to populate the date information required
    * @param date - local date to select
	* @return 0 indicates successful update, else error
    */
    protected int updateDate(DatePickerDate date)
	{
		// preserve current local year in case it changes due to new date
		int iOldYear = localSelectedDate.get(0);

		// clone the current selected date so it can be restored in case of error
		DatePickerDate dpdOldDate = (DatePickerDate) localSelectedDate.clone();
		
		// Put the new date information into the local selected date to validate
		localSelectedDate.set(date);
			
		int iAbsoluteDate=0;

		// update the new local implementation absolute date and month name
		iAbsoluteDate = getAbsoluteFromLocal(localSelectedDate.get(0),
												localSelectedDate.get(1),
												localSelectedDate.get(2));

		// If calendar doesn't return value within proper range
		// reset the local selected date and return error
		if (iAbsoluteDate == -9999999 ) {
			localSelectedDate = dpdOldDate;
			return -9999999;
		}
		else
			localSelectedDate.setAbsDate(iAbsoluteDate);

		// update names for month, day names
		populateDateNames(localSelectedDate, 1);

		// Update the base selected date based on the absolute date
		getBaseLocalFromAbsolute(localSelectedDate.get(3), baseSelectedDate);
		populateDateNames(baseSelectedDate, 0);

		// if changed to another year then update holidays
		if (localSelectedDate.get(0) != iOldYear)
            populateHolidays();
            
        return 0;
	}

		public DatePickerDate getLocalTodayDate()
		{
			return localTodayDate;
		}
		
		public String[] getLocalDayNumbers()
		{
			return dayNumbersLocal;
		}
		

		/**
		Gets the day number string for the specified day
		@param day - a local calendar day of the month integer 
		@return day of month string. 
		*/
		public String getLocalDayNumberAsString(int day)
		{
			// Uses dayNumbersLocal, which is never assigned here, so subclasses must fill it
			// before local names are populated.
			return dayNumbersLocal[day-1];
		}

		/**
		Gets the day of the week of the first day of the selected month
		@return day of week (1=Sunday, 2=Monday, etc.)
		*/
		public int getLocalFirstDayOfMonth() {

			int startingAbsDateOfMonth = 0;

			// Converts day 1 of the selected local month to an absolute date and takes its
			// weekday, 1 = Sunday.
			startingAbsDateOfMonth = getAbsoluteFromLocal(localSelectedDate.get(0),localSelectedDate.get(1),1);

			return day_of_week_from_fixed(startingAbsDateOfMonth);
		}

		// Methods for Holiday info
		/** creates an array to deal with holiday strings
		 */
		void createHolidayArray() {
			
			// the array should be large enough for all sorts of calendar systems with many months in a year & how about holiday info spanning across year end
			holidays = new String[14][31];

		}

		/** creates all the holiday information for the currently set year
		 */
		protected void populateHolidays() {}

		/** sets the holiday information for the specified day in the specified month
		*  @param day day of the month
		*  @param month month of the year
		*  @param isLeap indicates whether the month is a leap month (used for local dates)
		*  @param isLocal true if the date is given in the local calendar, false if in the base calendar
		*  @param holidayText text to display as holiday information for this date
		*/
		void makeHoliday(int day, int month, boolean isLeap, boolean isLocal, String holidayText) {

			int y, m, dif, yearStartAbs = 0, yearEndAbs = 0;

			// if date is local, store it directly
			if (isLocal) {

				storeHoliday(day,month,isLeap,holidayText);
			}
			else {
			// the given date was in base. find its corresponding local representation and store the holiday info

			// find the corresponding abs date for the start of the current year
				y = getLocalSelectedYear();
				m = getLastMonthOfLocalYear(y);
                        dif = getLocalNumberDaysInMonth(y, m);

				// A local year can straddle two base years, so holidays given as base dates are
				// generated for every base year the local year touches.
				yearStartAbs = getAbsoluteFromLocal(y, 1, 1);
				int yearStartBaseYear = getBaseYearFromAbsolute(yearStartAbs);

				// find the corresponding abs date for the end of the current year
				yearEndAbs = getAbsoluteFromLocal(y, m, dif);
				int yearEndBaseYear = getBaseYearFromAbsolute(yearEndAbs);

				// generate the holidays for each year from startYear to endYear (both base calendar years)
				DatePickerDate dpdParam = new DatePickerDate();

				for (y = yearStartBaseYear; y <= yearEndBaseYear; y++) {

					int newAbs = getBaseAbsoluteFromLocal(y, month, day);

					// Make sure holiday falls within the local year's endpoints
					if ( newAbs >= yearStartAbs && newAbs <= yearEndAbs)
					{

						getLocalFromAbsolute(newAbs,dpdParam);
						populateDateNames(dpdParam, 1);
						storeHoliday(dpdParam.get(2),dpdParam.get(1),dpdParam.isLeapMonth(),holidayText);

					}
				}
			}
		}

		/** stores the specified holiday text into the holidays table based on the given date
		*  @param day day of the month
		*  @param month month of the year
		*  @param isLeap indicates whether the month is a leap month
		*  @param holidayText text to store for this date
		*/
		private void storeHoliday(int day, int month, boolean isLeap, String holidayText) {

			String tempHolidayText = "";

			// nothing to store when holidays aren't supported
			if (holidays == null) return;

			// If a Leap to be stored into the 0 month element else just add the month 1 based value, this should allow use
			// of same holiday string with non-leap and leap month value calendars.
			int m = month;
			// All leap months share row 0, and the same row is read back in isLocalHoliday and
			// getLocalHoliday.
			if (isLeap) m = 0;
			
			// Put demarcator between multiple holidays for same day
			if (holidays[m][day-1] != null)
				tempHolidayText = holidays[m][day-1] + "\n";
			
			// put the holiday string into the holiday table
			holidays[m][day-1] = new String(tempHolidayText+holidayText);
		}

		/** 
		Checks whether or not the specified day of the selected month has an associated holiday
		*  @param day day of month
		*  @return boolean indicating whether or not date has a holiday
		*/
		public boolean isLocalHoliday(int day) {
			// Holiday array may be null if CalendarData doesn't support holidays yet 
			int m = 0;
			
			if (holidays != null) {
				// If a Leap to be stored into the 0 month element else just add the month 1 based value, this should allow use
				// of same holiday string with non-leap and leap month value calendars.
				if (!localSelectedDate.isLeapMonth()) m = getLocalSelectedMonth();

				if ( holidays[m][day-1] != null )
					return true;
			}
			return false;
		}

		/**
		Retrieves any holiday text description for the specified day in the currently selected month
		@param day day of month
		@return holiday text (if any) of the specified date
		*/
		public String getLocalHoliday(int day) {
			int m = 0;
			String retString = "";

			if (holidays != null) {
				// If a Leap to be stored into the 0 month element else just add the month 1 based value, this should allow use
				// of same holiday string with non-leap and leap month value calendars.
				if (!localSelectedDate.isLeapMonth()) m = getLocalSelectedMonth();

				if (holidays[m][day-1] != null)
					retString = holidays[m][day-1];
				
			}

			return retString;

		}

		// Calendar specific functions
		
		/** 
		 * Returns true if the year specified for the local calendar is a leap year. Subclasses must override to support local calendar systems
		@return boolean indicating leap year status of the specified local calendar year
		@param y year to check if it is a leap year
		*/
		protected boolean isLocalLeapYear(int y) {
			return isBaseLeapYear(y);
		}

		/**
		Returns true if the year specified is a leap year. 
		@return boolean indicating leap year status of the specified year
		@param year year to check if it is a leap year
		*/
		private boolean isBaseLeapYear (int year)
		{

			if ((ExMath.mod(year,4) == 0 && ExMath.mod(year,100) != 0) || (ExMath.mod(year,400) == 0))
				return true; // yes
			else
				return false;
		}

		/**
		Calculate the absolute date of a Gregorian base calendar date
		@param y base calendar year
		@param m month of the year
		@param d day of the month
		@return the base calendar absolute date for the given arguments
		*/
		int getBaseAbsoluteFromLocal(int y, int m, int d)
		{
			int ret;

			int y1 = y - 1;
			// Days elapsed before January 1 of year y: 365 per prior year plus the leap days
			// (every 4th year, minus centuries, plus every 400th). For y = 1 this is 0, so 1/1/1
			// has absolute date 1.
			int year_start = y1 * 365 + ExMath.quot(y1,4) - ExMath.quot(y1,100) + ExMath.quot(y1,400);

			int corrx = 0;// correction to m month days per month value

			// Depending on leap year awareness of calendar, return
			// the corresponding leap data if month is >= March
			if (m <= 2)
				corrx = 0;
			else if (isBaseLeapYear(y))
				corrx = -1;
			else
				corrx = -2;

			// (367*m - 362)/12 counts the days before month m as if February had 30 days; corrx
			// then takes back 2 days, or 1 in a leap year, for months after February. Example:
			// March 1 of a common year gives 0 + 61 - 2 + 1 = 60 extra days, which is 31 + 28 + 1.
			ret = year_start + ExMath.quot(367 * m - 362, 12) + corrx + d;

			return ret;

		}

		/** 
		Retrieves the year in which the specified abs date falls.
		@param absDate absolute base calendar date whose base calendar year is requested
		@return base calendar year
		*/
		int getBaseYearFromAbsolute(int absDate)
		{
			// Holds the +1 that turns the count of completed years into the year number. It stays
			// 0 on the last day of a leap cycle.
			int constant = 0;

			// days offset are zero based here
			int bef = absDate - 1;

			// The year is split into whole 400-year cycles (146097 days), then 100-year cycles
			// (36524 days), then 4-year cycles (1461 days), then single 365-day years. The
			// quotients are counts of completed periods.
			int n400 = ExMath.quot(bef, 146097);
			int bef2 = ExMath.mod(bef, 146097);
			int n100 = ExMath.quot(bef2, 36524);
			int bef3 = ExMath.mod(bef2, 36524);
			int n4 = ExMath.quot(bef3, 1461);
			int bef4 = ExMath.mod(bef3, 1461);
			int n1 = ExMath.quot(bef4, 365);

			int year = 400 * n400 + 100 * n100 + 4 * n4 + n1;

			// n100 == 4 or n1 == 4 only happens on the final day of a 400-year or 4-year cycle,
			// the extra leap day. That day still belongs to the year just counted, so 1 is not
			// added for it.
			if (n100 != 4 && n1 != 4) constant = 1;

			return year + constant;

		}

		/**
		Fill in base values (year, month, day) from absolute date
		@param absoluteDate absolute date
		@param retDate object to contain the base date values 
		*/
		void getBaseLocalFromAbsolute(int absoluteDate, DatePickerDate retDate) {
			int day = 0;
			int year = 0;
			int corrx = 0;

			// set absolute date
			retDate.setAbsDate(absoluteDate);

			// get the return year
			year = getBaseYearFromAbsolute(absoluteDate);

			// days elapsed since January 1 of that year
			int priorDays = absoluteDate - getBaseAbsoluteFromLocal(year, 1, 1);

			// Adjust the differences between a month with 31 days 
			// and one having 30, 29, 28, 1-28
			// depending on whether a date from January 1 to 
			// February 28, or March 1 to December 31
			if (absoluteDate < getBaseAbsoluteFromLocal(year, 3, 1))
				corrx = 0;
			else if (isBaseLeapYear(year))
				corrx = +1;
			else
				corrx = +2;
				
			// derive the month from the corrected day offset
			int month = ExMath.quot((12 * (priorDays + corrx)) + 373, 367);

			// get the 1st day of the given month, then find the day offset from it
			day = absoluteDate - getBaseAbsoluteFromLocal(year, month, 1) + 1;

			// store year, month and day in return object
			retDate.setYear(year);
			retDate.setMonth(month);
			retDate.setDay(day);
		}

		public DatePickerDate getBaseTodayDate() {
			return baseTodayDate;
		}

		/**
		sets the current base calendar selected date
		@param newDate new base calendar date to correspond to the currently selected date
		*/
		public void setBaseSelectedDate(DatePickerDate newDate) {
			
			baseSelectedDate = new DatePickerDate();
			
			// Only the absolute date of newDate is used. Year, month and day are rederived from
			// it.
			baseSelectedDate.setAbsDate(newDate.get(3));
			getBaseLocalFromAbsolute(baseSelectedDate.get(3), baseSelectedDate);
			populateDateNames(baseSelectedDate, 0);
		}

       /**
		get the current base calendar selected date
		*/
		public DatePickerDate getBaseSelectedDate() { return baseSelectedDate; }

        public DatePickerDate getLocalSelectedDate() { return localSelectedDate; }
        
		public String getLocalDayShortName(int dayOfWeek) {
			return getBaseDayShortName(dayOfWeek); 
		}
		
		
		/** 
		Gets the short day of the week string in base calendar
		@param dayOfWeek day of the week whose name is returned (eg. 1=Sunday, 2=Monday,3=Tuesday)
		@return short day name in base calendar
		*/
		private String getBaseDayShortName(int dayOfWeek) {

			if (dayNamesAbbrev == null) return "";

			return dayNamesAbbrev[dayOfWeek-1];

		}
		
		
		/**
		Gets the day name string for the specified day of the week, from local calendar system
		@param dayOfWeek day of the week whose name is requested (eg. 1=Sunday, 2=Mon. 3=Tues)
		@return day of week name in local calendar system
		*/
		
		protected String getLocalDayName(int dayOfWeek) {
			return getBaseDayName(dayOfWeek);
		}
		

		/**
		Gets the day name string for the specified day of the week, from base calendar
		@param day day of the week whose name is requested (eg. 1=Sunday, 2=Mon. 3=Tues)
		@return day of week name in base calendar
		*/
		private String getBaseDayName(int day) {
			if (dayNames == null) return "";

			return dayNames[day-1];
		}
		
		
		/**
        Gets the day number string for the specified day, from the base calendar
        @param day - a base calendar day of the month integer 
        @return day of month string, or empty if no day numbers are loaded
        */
        private String getBaseDayNumberAsString(int day)
        {
            if (dayNumbers == null) return "";

            return dayNumbers[day-1];
        }
        
        /** 
		Gets the short month name for the specified month from the local calendar system
		@param month month of the year (eg. Jan, Feb, Mar)
		@return short month name
		*/
		protected String getLocalMonthShortName(int month) {
			return getBaseMonthShortName(month);
		}

                /** 
		Gets the short month name for the specified month from the base calendar
		@param month month of the year (eg. Jan, Feb, Mar)
		@return short month name, or empty if no names are loaded
		*/
		private String getBaseMonthShortName(int month) {
			if (monthNamesAbbrev == null) return "";

			return monthNamesAbbrev[month-1];
		}

		/**
		Gets the month name string for the specified numeric month
		@param month month of the year (eg. Jan, Feb, Mar)
		@return month of year name
		*/
		protected String getLocalMonthName(int month) {
			return getBaseMonthName(month);
		}

		/**	
		Gets the local month name string given the specified month and its leap status
		@param month month of the year (eg. Jan, Feb, Mar)
		@param isLeap leap month or not?
		@return month of year name
		*/
		protected String getLocalMonthName(int month, boolean isLeap) {
			return getLocalMonthName(month);
		}

		/** 
		Gets the month name from the base calendar for the specified month
		@param month month of the year (eg. Jan, Feb, Mar)
		@return month name, or "" if no names are loaded
		*/
		private String getBaseMonthName(int month) {
			if (monthNames == null) return "";

			return monthNames[month-1]; 
		}

		/** 
		Gets the year name for the specified numeric year. Dates are by default based on 
		the numeric year name. 
		Derived classes need to override if some user-friendly year name is to be used.
		@param retDate object containing local year field whose corresponding local year name is returned
		@return return year name
		*/
		protected String getLocalYearName(DatePickerDate retDate) {
			return getBaseYearName(retDate.get(0));
		}

		/** 
		Gets the base calendar year name for the specified numeric year.
		@param year numeric year whose year name is returned
		@return base calendar year name
		*/
		private String getBaseYearName(int year) {
			if ( year > 0)
				return String.valueOf(year); 
			else
				return "-"+String.valueOf(Math.abs(year)+1);
		}
	   /**
		* Return day of the week of an absolute date with Sunday set to be 1
		* 
		* @param date - absolute date
		*/
		int day_of_week_from_fixed(int date)
		{
			// Absolute date 1 (Monday 1/1/1) gives 2, so 1 = Sunday through 7 = Saturday. This
			// matches the java.util.Calendar numbering used for mStartOfWeek and mDays. ExMath.mod
			// is used so that dates of zero or below still map into 1..7.
			return ExMath.mod(date,7) + 1;
		}

		/**
		Run process to extract any relevant date data from the base calendar selected date
		and update the internal application calendar structures to be compatible with the base calendar selected date. 
		@param simpleDate base calendar date to select
		@return 0 if the selected date changed, 1 if unchanged, -9999999 if the date is invalid
		*/
		public int processCalendarDateChange(DatePickerDate simpleDate) {

			boolean b = false;

			// preserve base selected date in case value needs to be reset in case something's wrong
			DatePickerDate dpdOldBaseDate = (DatePickerDate) baseSelectedDate.clone();
			DatePickerDate dpdOldDate = (DatePickerDate) localSelectedDate.clone();

			int iOldYear = localSelectedDate.get(0);
			// Folds a nonzero cycle into the year as cycle*60 + year, so local calendars that
			// repeat year numbers per cycle still show a year change. With cycle 0, the year alone
			// is compared.
			int iOldCycle = localSelectedDate.get(4)!=0?localSelectedDate.get(4)*60:0;
			iOldCycle += iOldYear;

			// get the year value
			int iYear = simpleDate.get(0);
			// get the month value
			int iMonth = simpleDate.get(1);
			// get the day value
			int iDay = simpleDate.get(2);

			// Set the base selected year/month/day to match the base system info provided by the simple date
			// date info changes in base
			if (baseSelectedDate.get(0) != iYear) {
				b = true;
				baseSelectedDate.setYear(iYear);
			}

			if (baseSelectedDate.get(1) != iMonth) {
				b = true;
				baseSelectedDate.setMonth(iMonth);
			}

			if (baseSelectedDate.get(2) != iDay) {
				b = true;
				baseSelectedDate.setDay(iDay);
			}

			// if changed , reset the local selected values
			if (b) {

				// update the new abs value for base calendar which calculates the correct abs date of the date specified
				baseSelectedDate.setAbsDate(getBaseAbsoluteFromLocal(iYear, iMonth,	iDay));

				// update base calendar month name
				populateDateNames(baseSelectedDate, 0);

				// update the local selected date that corresponds to the changed base selected date
				getLocalFromAbsolute(baseSelectedDate.get(3),localSelectedDate);

				// Specified date was invalid for the local calendar,
				// reset values back
				if (localSelectedDate.get(2) == -1) {

					// Set base selected to old value to represent valid data
					baseSelectedDate.set(dpdOldBaseDate);

					// Set local selected date to old value
					localSelectedDate.set(dpdOldDate);

					return -9999999;
				}

				// update month name
				populateDateNames(localSelectedDate, 1);

				// if changed to another year then update holidays
				int iNewYear = localSelectedDate.get(0);
				int iNewCycle = localSelectedDate.get(4)!=0?localSelectedDate.get(4)*60:0;
				iNewCycle += iNewYear;
				
				if (iOldCycle != iNewCycle)
					populateHolidays();
			}

			// return changed value, need for error checking
			if (b)
				return 0;
			else
				return 1;
		}

		/**
		Run process to extract any relevant Today date data from the base calendar today date
		and update the internal application calendar structures to be compatible with the base calendar today date. 
		@param simpleDate base calendar today date
		@return today date info changed boolean (true = it did change)         
		*/
		public boolean processCalendarTodayChange(DatePickerDate simpleDate) {

         boolean b = false;

         // get the year value
         int iYear = simpleDate.get(0);
         // get the month value
         int iMonth = simpleDate.get(1);
         // The day of the month
         int iDay = simpleDate.get(2);

         // Mirrors processCalendarDateChange for today, without validation or rollback, and
         // returns true when anything changed.
         if (baseTodayDate.get(0) != iYear) {
                 b = true;
                 baseTodayDate.setYear(iYear);
         }

         if (baseTodayDate.get(1) != iMonth) {
                 b = true;
                 baseTodayDate.setMonth(iMonth);
         }

         if (baseTodayDate.get(2) != iDay) {
                 b = true;
                 baseTodayDate.setDay(iDay);
         }

         if (b) {
                 // update abs date
                 baseTodayDate.setAbsDate(getBaseAbsoluteFromLocal(iYear, iMonth, iDay));
                 // update base calendar month name
                 populateDateNames(baseTodayDate, 0);
                 // update the Today Date object that corresponds to the application calendar
                 getLocalFromAbsolute(baseTodayDate.get(3), localTodayDate);
                 // update month name
                 populateDateNames(localTodayDate, 1);
         }

         // return changed value, need for error checking
         return b;

		 }


		/**
		Populate the date names for the cycle, month, day info in the DatePickerDates
        of the local and base calendars. Set the output in the corresponding retDate info
		@param retDate base/local DatePickerDate whose names are filled in
		@param mode indicates to use base calendar (0) or local (1)
		*/
		void populateDateNames(DatePickerDate retDate, int mode) {
			String yearName = null;	
			String monthName = null;
			String monthShortName = null;
			String dayNumber = null;
			String dayName = null;
			String dayShortName = null;
			
			// Local calendar specific info
			int cycle = retDate.get(4);
			int year = retDate.get(0);
			int month = retDate.get(1);
			int doMonth = retDate.get(2);
			boolean isleap = retDate.isLeapMonth();
			int absDate = retDate.get(3);
			
			// get dates in base calendar implementation
			if (mode == 0 )	{							
				yearName = getBaseYearName(year);
				monthName = getBaseMonthName(month);
				monthShortName = getBaseMonthShortName(month);
				// The weekday comes from the absolute date, so that must be set before this is
				// called.
				dayName = getBaseDayName(day_of_week_from_fixed(absDate));
				dayShortName = getBaseDayShortName(day_of_week_from_fixed(absDate));
				dayNumber = getBaseDayNumberAsString(doMonth);
			}
						
			// get dates names in local calendar implementation
			if ( mode == 1 ) {
	
			    // Get localized year name
			    yearName = getLocalYearName(retDate);	

			    // Get localized month name
			    if ( cycle == 0 && !retDate.isLeapMonth() )
			    	monthName = getLocalMonthName(month);
			    else
					monthName = getLocalMonthName(month,isleap);

				// Get short localized month name
			    monthShortName = getLocalMonthShortName(month);

			    // Get localized day name
			    dayName = getLocalDayName(day_of_week_from_fixed(absDate));

			    // Get local short day name
			    dayShortName = getLocalDayShortName(day_of_week_from_fixed(absDate));

			    // Get localized day number
			    dayNumber = getLocalDayNumberAsString(doMonth);
			}

			// Store derived info
			retDate.setYearName(yearName);
			retDate.setMonthName(monthName);
			retDate.setMonthShortName(monthShortName);
			retDate.setDayNumber(dayNumber);
			retDate.setDayName(dayName);
			retDate.setDayShortName(dayShortName);
		}
		
        /**
         * shifts a 1 based string array down by one so it becomes zero based
         * @param list list to shift
         */
        private void makeZeroBaseArray(String[] list)
        {
                int count = list.length;

                // DateFormatSymbols weekday arrays are indexed by Calendar.SUNDAY..SATURDAY
                // (1..7), with an empty slot 0. Shifting down lets day-1 index Sunday at 0. An
                // array of length 0 or 1 is left as it is.
                if (count > 1)
                {
                        int i;
                        for (i=0;i<count-1;i++)
                                list[i] = list[i+1];
                        // The last slot is now a duplicate of the one before it, so it is blanked.
                        list[count-1] = "";
                }
        }


}
