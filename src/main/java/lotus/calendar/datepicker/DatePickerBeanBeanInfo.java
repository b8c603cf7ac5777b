package lotus.calendar.datepicker;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class DatePickerBeanBeanInfo extends SimpleBeanInfo {
	/**
	 * Resolved once when this class is initialised. If DatePickerBean cannot be loaded, class$
	 * throws NoClassDefFoundError here, so the BeanInfo class itself fails to initialise.
	 */
	private static final java.lang.Class DATE_PICKER_CLASS = (DatePickerBeanBeanInfo.class$lotus$calendar$datepicker$DatePickerBean != null) ? DatePickerBeanBeanInfo.class$lotus$calendar$datepicker$DatePickerBean : (DatePickerBeanBeanInfo.class$lotus$calendar$datepicker$DatePickerBean = class$("lotus.calendar.datepicker.DatePickerBean"));

	/**
	 * Each of these fields caches one Class lookup. It starts null and is filled by class$ the
	 * first time it is needed, so each name is resolved by Class.forName at most once per field. A
	 * race between threads at worst repeats the lookup.
	 */
	static Class class$lotus$calendar$datepicker$DatePickerBean;
	static Class class$lotus$calendar$datepicker$CalendarNamesEditor;
	static Class class$lotus$calendar$datepicker$ViewTypesEditor;
	static Class class$lotus$calendar$datepicker$StartOfWeekEditor;
	static Class class$lotus$calendar$datepicker$WeekendEditor;
	static Class class$java$lang$String;
	static Class class$lotus$fc$SelectionEvent;
	static Class class$lotus$calendar$datepicker$TodayEvent;
	static Class class$java$awt$Color;
	static Class class$java$util$Date;
	static Class class$lotus$fc$SelectionListener;
	static Class class$lotus$calendar$datepicker$TodayListener;


	/**
	 * Each entry names a property that introspection must find as a get/set pair on
	 * DatePickerBean. An unknown or misspelled name makes the PropertyDescriptor constructor throw
	 * IntrospectionException.
	 */
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		// The array length must equal the number of entries filled below. Any slot left unfilled
		// would be returned as null.
		PropertyDescriptor propertyDescriptors[] = new PropertyDescriptor[24];

		try
		{
			propertyDescriptors[0] = new PropertyDescriptor("calendar",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[0]).setShortDescription("Select main calendar");
			// The same custom editor class serves both the main and the reference calendar
			// properties.
			propertyDescriptors[0].setPropertyEditorClass((class$lotus$calendar$datepicker$CalendarNamesEditor != null) ? class$lotus$calendar$datepicker$CalendarNamesEditor : (class$lotus$calendar$datepicker$CalendarNamesEditor = class$("lotus.calendar.datepicker.CalendarNamesEditor")));

			propertyDescriptors[1] = new PropertyDescriptor("referenceCalendar",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[1]).setShortDescription("Select reference calendar for Two Calendar View");
			propertyDescriptors[1].setPropertyEditorClass((class$lotus$calendar$datepicker$CalendarNamesEditor != null) ? class$lotus$calendar$datepicker$CalendarNamesEditor : (class$lotus$calendar$datepicker$CalendarNamesEditor = class$("lotus.calendar.datepicker.CalendarNamesEditor")));

			propertyDescriptors[2] = new PropertyDescriptor("view",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[2]).setShortDescription("Select calendar layout");
			propertyDescriptors[2].setPropertyEditorClass((class$lotus$calendar$datepicker$ViewTypesEditor != null) ? class$lotus$calendar$datepicker$ViewTypesEditor : (class$lotus$calendar$datepicker$ViewTypesEditor = class$("lotus.calendar.datepicker.ViewTypesEditor")));

			propertyDescriptors[3] = new PropertyDescriptor("allowUI",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[3]).setShortDescription("Hide/Show component");

			propertyDescriptors[4] = new PropertyDescriptor("userInterfaceLanguage",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[4]).setShortDescription("Select language for display");

			propertyDescriptors[5] = new PropertyDescriptor("bannerVisible",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[5]).setShortDescription("Hide/Show calendar banner");

			propertyDescriptors[6] = new PropertyDescriptor("calendarSelectorVisible",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[6]).setShortDescription("Hide/Show calendar selector button");

			propertyDescriptors[7] = new PropertyDescriptor("viewSelectorVisible",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[7]).setShortDescription("Hide/Show view selector button");

			propertyDescriptors[8] = new PropertyDescriptor("dayMenuVisible",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[8]).setShortDescription("Enable/Disable menu for setting start of week and weekend");

			propertyDescriptors[9] = new PropertyDescriptor("calendarTextColor",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[9]).setShortDescription("Select color of text on calendar");

			propertyDescriptors[10] = new PropertyDescriptor("calendarBackgroundColor",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[10]).setShortDescription("Select color of calendar background");

			propertyDescriptors[11] = new PropertyDescriptor("buttonBackgroundColor",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[11]).setShortDescription("Select color of button background");

			propertyDescriptors[12] = new PropertyDescriptor("tooltipBackgroundColor",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[12]).setShortDescription("Select color of tool tip background");

			propertyDescriptors[13] = new PropertyDescriptor("holidayTextColor",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[13]).setShortDescription("Select color of text for holiday dates");

			propertyDescriptors[14] = new PropertyDescriptor("bannerBackgroundColor",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[14]).setShortDescription("Select color of background of calendar banner");

			propertyDescriptors[15] = new PropertyDescriptor("selectedDayTextColor",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[15]).setShortDescription("Select color for border of selected day");

			propertyDescriptors[16] = new PropertyDescriptor("todayDayTextColor",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[16]).setShortDescription("Select color for background of today day");

			propertyDescriptors[17] = new PropertyDescriptor("selectedDay",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[17]).setShortDescription("Change selected day using Gregorian value");

			propertyDescriptors[18] = new PropertyDescriptor("selectedMonth",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[18]).setShortDescription("Change selected month using Gregorian value");

			propertyDescriptors[19] = new PropertyDescriptor("selectedYear",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[19]).setShortDescription("Change selected year using Gregorian value");

			propertyDescriptors[20] = new PropertyDescriptor("autoDateSyncUp",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[20]).setShortDescription("Select if this component will automatically communicate date changes with another DatePicker in the same JVM");

			propertyDescriptors[21] = new PropertyDescriptor("autoUpdateToday",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[21]).setShortDescription("Select if this component will automatically communicate today date changes with another DatePicker in the same JVM");

			propertyDescriptors[22] = new PropertyDescriptor("startOfWeek",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[22]).setShortDescription("Change the start of week day");
			// Start of week and weekend get their own editors instead of the default editor for
			// their type.
			propertyDescriptors[22].setPropertyEditorClass((class$lotus$calendar$datepicker$StartOfWeekEditor != null) ? class$lotus$calendar$datepicker$StartOfWeekEditor : (class$lotus$calendar$datepicker$StartOfWeekEditor = class$("lotus.calendar.datepicker.StartOfWeekEditor")));

			propertyDescriptors[23] = new PropertyDescriptor("weekend",DATE_PICKER_CLASS);
			((PropertyDescriptor) propertyDescriptors[23]).setShortDescription("Change weekend days");
			propertyDescriptors[23].setPropertyEditorClass((class$lotus$calendar$datepicker$WeekendEditor != null) ? class$lotus$calendar$datepicker$WeekendEditor : (class$lotus$calendar$datepicker$WeekendEditor = class$("lotus.calendar.datepicker.WeekendEditor")));

			return propertyDescriptors;
		}
		catch(IntrospectionException e)
		{
			// An IntrospectionException here means this class and DatePickerBean disagree. The
			// checked exception is rethrown as an Error because the overridden method cannot
			// declare it.
			throw new Error(e.toString());
		}
	}


	public MethodDescriptor[] getMethodDescriptors()
	{
		// Each paramsN array is the single-argument signature shared by every setter of that type.
		// params0 is String, params1 is int, params2 is SelectionEvent, params3 is TodayEvent,
		// params4 is Color, params5 is boolean and params6 is Date.
		Class params0[] = { 
							(class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))

		};
		Class params1[] = { 
							Integer.TYPE

		};
		Class params2[] = { 
							(class$lotus$fc$SelectionEvent != null) ? class$lotus$fc$SelectionEvent : (class$lotus$fc$SelectionEvent = class$("lotus.fc.SelectionEvent"))

		};
		Class params3[] = { 
							(class$lotus$calendar$datepicker$TodayEvent != null) ? class$lotus$calendar$datepicker$TodayEvent : (class$lotus$calendar$datepicker$TodayEvent = class$("lotus.calendar.datepicker.TodayEvent"))

		};

		Class params4[] = { 
							(class$java$awt$Color != null) ? class$java$awt$Color : (class$java$awt$Color = class$("java.awt.Color"))

		};

		Class params5[] = { 
							Boolean.TYPE

		};

		Class params6[] = { 
							(class$java$util$Date != null) ? class$java$util$Date : (class$java$util$Date = class$("java.util.Date"))

		};


		// The array is sized ahead of the calls below, and entries are filled in order through
		// methodNumber. Adding more descriptors than the array length throws
		// ArrayIndexOutOfBoundsException, which the catch below rethrows as an Error.
		MethodDescriptor mds[] = new MethodDescriptor[60];
		// getMethod throws NoSuchMethodException if a name or parameter list here does not match a
		// public method of DatePickerBean. That is why this catch takes Exception rather than only
		// IntrospectionException.
		try
		{
			int methodNumber = 0;
			// Passing null as the parameter list to getMethod is treated as an empty array, so
			// this finds the no-argument getter.
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getCalendar",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setCalendar",params0));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getReferenceCalendar",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setReferenceCalendar",params0));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getAllowUI",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setAllowUI",params5));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getUserInterfaceLanguage",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setUserInterfaceLanguage",params0));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSelectedDate",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSelectedDate",params6));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTodayDate",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTodayDay",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTodayMonth",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTodayYear",null));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSelectedDay",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSelectedMonth",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSelectedYear",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSelectedDay",params1));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSelectedMonth",params1));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSelectedYear",params1));


			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getView",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setView",params0));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getAutoUpdateToday",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setAutoUpdateToday",params5));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getAutoDateSyncUp",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setAutoDateSyncUp",params5));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getCalendarTextColor",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setCalendarTextColor",params4));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getCalendarBackgroundColor",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setCalendarBackgroundColor",params4));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getButtonBackgroundColor",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setButtonBackgroundColor",params4));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTooltipBackgroundColor",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setTooltipBackgroundColor",params4));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getHolidayTextColor",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setHolidayTextColor",params4));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getBannerBackgroundColor",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setBannerBackgroundColor",params4));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSelectedDayTextColor",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSelectedDayTextColor",params4));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTodayDayTextColor",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setTodayDayTextColor",params4));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getBannerVisible",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setBannerVisible",params5));
			
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getCalendarSelectorVisible",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setCalendarSelectorVisible",params5));
			
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getViewSelectorVisible",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setViewSelectorVisible",params5));
			
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getDayMenuVisible",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setDayMenuVisible",params5));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getStartOfWeek",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setStartOfWeek",params1));			

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getWeekend",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setWeekend",params0));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getLocalSelectedDateAsString",null));			
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getLocalTodayDateAsString",null));

			// setSize takes two int arguments, so it needs its own two-element parameter array
			// instead of the shared single-parameter ones.
			Class getSizeParams[] = new Class[2];
			getSizeParams[0] = Integer.TYPE;
			getSizeParams[1] = Integer.TYPE;
			// The no-argument getSize and the two-int setSize are looked up separately, so a
			// change to either signature fails only its own lookup.
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSize",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSize",getSizeParams));


			// These two listener-style methods are exposed as plain methods, separate from the
			// event sets declared in getEventSetDescriptors.
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("selectionChanged",params2));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("todayChanged",params3));


			return mds;
		}
		catch(Exception e)
		{
			throw new Error(e.toString());
		}
	}

	/**
	 * Each set is built from the listener class and the single listener method it names. The
	 * constructor also expects matching add and remove listener methods on DatePickerBean, and
	 * throws IntrospectionException when they are absent.
	 */
	public EventSetDescriptor[] getEventSetDescriptors()
	{
		EventSetDescriptor eds[] = new EventSetDescriptor[2];
		try
		{

			// The event set name and the listener method name are both "selectionChanged", so a
			// rename must change both strings.
			eds[0] = new EventSetDescriptor(DATE_PICKER_CLASS,"selectionChanged",(class$lotus$fc$SelectionListener != null) ? class$lotus$fc$SelectionListener : (class$lotus$fc$SelectionListener = class$("lotus.fc.SelectionListener")),new String[] {"selectionChanged"},"addSelectionListener","removeSelectionListener");
			eds[1] = new EventSetDescriptor(DATE_PICKER_CLASS,"todayChanged",(class$lotus$calendar$datepicker$TodayListener != null) ? class$lotus$calendar$datepicker$TodayListener : (class$lotus$calendar$datepicker$TodayListener = class$("lotus.calendar.datepicker.TodayListener")),new String[] {"todayChanged"},"addTodayListener","removeTodayListener");

			return eds;
		}
		catch(IntrospectionException e)
		{
			throw new Error(e.toString());
		}
	}

	/**
	 * The FOLDER and TOOLBAR attributes are named values that a builder tool may read to group the
	 * bean. They have no effect on the bean at runtime.
	 */
	public BeanDescriptor getBeanDescriptor()
	{
		BeanDescriptor bd = new BeanDescriptor(DATE_PICKER_CLASS);
		bd.setShortDescription("Lotus Global DatePicker");
		bd.setDisplayName("eSuite DatePickerBean");
		bd.setValue("FOLDER","Lotus eSuite");
		bd.setValue("TOOLBAR","Lotus eSuite");
		return bd;
	}

	/**
	 * The type values follow the BeanInfo icon constants: 1 and 2 are the colour icons at 16 and
	 * 32 pixels, and 3 and 4 are the monochrome ones.
	 */
	public Image getIcon(int type)
	{
		String resourceName = null;
		switch(type)
		{
			case 1 : // ICON_COLOR_16x16
				resourceName = new String("/datepicker16c.gif");
				break;
			case 2 : // ICON_COLOR_32x32
				resourceName = new String("/datepicker32c.gif");
				break;
			// No monochrome images exist, so these cases leave resourceName null and the method
			// returns null, as it also does for any unrecognised type.
			case 3 : // ICON_MONO_16x16
			case 4 : // ICON_MONO_32x32
		}

		// The leading slash in resourceName makes the path "res/shared/datepicker16c.gif" for type
		// 1. loadImage resolves it relative to this class and returns null when the resource is
		// not found.
		return resourceName != null ? loadImage("res/shared" + resourceName) : null;
	}

	/**
	 * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the cached
	 * lookups can be used inside field initialisers and expressions without their own try blocks.
	 */
	static Class class$(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
