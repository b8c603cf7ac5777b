package lotus.calendar.datepicker;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo for lotus.calendar.datepicker.DatePicker
 *
 * @see lotus.calendar.datepicker.DatePicker
 */

public class DatePickerBeanInfo extends SimpleBeanInfo

{

    /**
     * The DatePicker class is resolved once, when this class is initialized, so a missing
     * DatePicker fails class loading here rather than at the first descriptor call.
     */
    private static final Class DATE_PICKER_CLASS = DatePickerBeanInfo.cachedDatePickerClass != null ? DatePickerBeanInfo.cachedDatePickerClass : (DatePickerBeanInfo.cachedDatePickerClass = loadClass("lotus.calendar.datepicker.DatePicker"));
    /**
     * Class caches, filled lazily by the conditional expressions below so each name goes through
     * loadClass at most once; they are unsynchronized, so concurrent first calls may both load,
     * which yields the same Class.
     */
    static Class cachedDatePickerClass;
    static Class cachedCalendarNamesEditorClass;
    static Class cachedViewTypesEditorClass;
    static Class cachedStartOfWeekEditorClass;
    static Class cachedWeekendEditorClass;
	static Class cachedStringClass;
	static Class cachedSelectionEventClass;
	static Class cachedTodayEventClass;
	static Class cachedColorClass;
	static Class cachedDateClass;
	static Class cachedSelectionListenerClass;
	static Class cachedTodayListenerClass;


/**
 * Get the property descriptors for the DatePicker class.
 */

public PropertyDescriptor[] getPropertyDescriptors()

{

    // The array size must match the number of descriptors filled below: 24 here, and "weekend" is
    // the last slot, so it has no i++ after it. A new property needs a larger array or the next
    // store throws ArrayIndexOutOfBoundsException.
    PropertyDescriptor apropertydescriptor[] = new PropertyDescriptor[24];
    int i = 0;
    try
    {

        // PropertyDescriptor(name, class) looks up getX/setX (or isX for boolean) accessors by the
        // capitalized name, so each name must match a public getter and setter pair on DatePicker
        // or IntrospectionException is thrown.
        apropertydescriptor[i] = new PropertyDescriptor("calendar", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Select main calendar");
        // Both calendar properties share CalendarNamesEditor, so the main and reference calendar
        // lists are offered from the same editor.
        apropertydescriptor[i].setPropertyEditorClass(cachedCalendarNamesEditorClass != null ? cachedCalendarNamesEditorClass : (cachedCalendarNamesEditorClass = loadClass("lotus.calendar.datepicker.CalendarNamesEditor")));
        i++;

        apropertydescriptor[i] = new PropertyDescriptor("referenceCalendar", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Select reference calendar for Two Calendar View");
        apropertydescriptor[i].setPropertyEditorClass(cachedCalendarNamesEditorClass != null ? cachedCalendarNamesEditorClass : (cachedCalendarNamesEditorClass = loadClass("lotus.calendar.datepicker.CalendarNamesEditor")));
        i++;

        apropertydescriptor[i] = new PropertyDescriptor("view", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Select calendar layout");
        apropertydescriptor[i].setPropertyEditorClass(cachedViewTypesEditorClass != null ? cachedViewTypesEditorClass : (cachedViewTypesEditorClass = loadClass("lotus.calendar.datepicker.ViewTypesEditor")));
        i++;

        apropertydescriptor[i] = new PropertyDescriptor("allowUI", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Hide/Show component");
        i++;

        apropertydescriptor[i] = new PropertyDescriptor("userInterfaceLanguage", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Select language for display");
        i++;

        apropertydescriptor[i] = new PropertyDescriptor("bannerVisible", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Hide/Show calendar banner");
        i++;

        apropertydescriptor[i] = new PropertyDescriptor("calendarSelectorVisible", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Hide/Show calendar selector button");
        i++;

        apropertydescriptor[i] = new PropertyDescriptor("viewSelectorVisible", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Hide/Show view selector button");
        i++;

        apropertydescriptor[i] = new PropertyDescriptor("dayMenuVisible", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Enable/Disable menu for setting start of week and weekend");
        i++;

        apropertydescriptor[i] = new PropertyDescriptor("calendarTextColor", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Select color of text on calendar");
        i++;

        apropertydescriptor[i] = new PropertyDescriptor("calendarBackgroundColor", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Select color of calendar background");
        i++;

        apropertydescriptor[i] = new PropertyDescriptor("buttonBackgroundColor", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Select color of button background");
        i++;

        apropertydescriptor[i] = new PropertyDescriptor("tooltipBackgroundColor", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Select color of tool tip background");
        i++;

        apropertydescriptor[i] = new PropertyDescriptor("holidayTextColor", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Select color of text for holiday dates");
        i++;

        apropertydescriptor[i] = new PropertyDescriptor("bannerBackgroundColor", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Select color of background of calendar banner");
        i++;

        apropertydescriptor[i] = new PropertyDescriptor("selectedDayTextColor", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Select color for border of selected day");
        i++;

        apropertydescriptor[i] = new PropertyDescriptor("todayDayTextColor", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Select color for background of today day");
        i++;

        apropertydescriptor[i] = new PropertyDescriptor("selectedDay", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Change selected day using Gregorian value");
        i++;

        apropertydescriptor[i] = new PropertyDescriptor("selectedMonth", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Change selected month using Gregorian value");
        i++;

        apropertydescriptor[i] = new PropertyDescriptor("selectedYear", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Change selected year using Gregorian value");
        i++;

        apropertydescriptor[i] = new PropertyDescriptor("autoDateSyncUp", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Select if this component will automatically communicate date changes with another DatePicker in the same JVM");
        i++;

        apropertydescriptor[i] = new PropertyDescriptor("autoUpdateToday", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Select if this component will automatically communicate today date changes with another DatePicker in the same JVM");
        i++;

        apropertydescriptor[i] = new PropertyDescriptor("startOfWeek", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Change the start of week day");
        apropertydescriptor[i].setPropertyEditorClass(cachedStartOfWeekEditorClass != null ? cachedStartOfWeekEditorClass : (cachedStartOfWeekEditorClass = loadClass("lotus.calendar.datepicker.StartOfWeekEditor")));
        i++;

        apropertydescriptor[i] = new PropertyDescriptor("weekend", DATE_PICKER_CLASS);
        apropertydescriptor[i].setShortDescription("Change weekend days");
        apropertydescriptor[i].setPropertyEditorClass(cachedWeekendEditorClass != null ? cachedWeekendEditorClass : (cachedWeekendEditorClass = loadClass("lotus.calendar.datepicker.WeekendEditor")));

        // Returned whole, with no trailing nulls, because exactly 24 entries are stored.
        return apropertydescriptor;
    }

    catch(IntrospectionException _ex)
    {

        // Introspection failure is turned into an Error so builder tools fail loudly instead of
        // silently showing a bean with no properties.
        throw new Error(_ex.toString());
    }

}

/**
 * Get the method descriptors for the datepicker class.
 */

public MethodDescriptor[] getMethodDescriptors()

{

    // aclass and aclass1 hold the same single String parameter type; either one selects a
    // one-String-argument setter.
    Class aclass[] = { cachedStringClass != null ? cachedStringClass : (cachedStringClass = loadClass("java.lang.String")) };
    Class aclass1[] = { cachedStringClass != null ? cachedStringClass : (cachedStringClass = loadClass("java.lang.String")) };
    Class aclass2[] = { Integer.TYPE };
    Class aclass3[] = { cachedSelectionEventClass != null ? cachedSelectionEventClass : (cachedSelectionEventClass = loadClass("lotus.fc.SelectionEvent")) };
    Class aclass4[] = { cachedTodayEventClass != null ? cachedTodayEventClass : (cachedTodayEventClass = loadClass("lotus.calendar.datepicker.TodayEvent")) };
    Class aclass5[] = { cachedColorClass != null ? cachedColorClass : (cachedColorClass = loadClass("java.awt.Color")) };
    Class aclass6[] = { Boolean.TYPE };
    Class aclass7[] = { cachedDateClass != null ? cachedDateClass : (cachedDateClass = loadClass("java.util.Date")) };
    // 60 slots for 58 descriptors, so the last two entries stay null. Tools that walk the returned
    // array may meet those nulls.
    MethodDescriptor amethoddescriptor[] = new MethodDescriptor[60];
    int i = 0;
    try
    {

        // getCalendar

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getCalendar", null));

        // setCalendar

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setCalendar", aclass));

        // getReferenceCalendar

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getReferenceCalendar", null));

        // setReferenceCalendar

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setReferenceCalendar", aclass1));

        // getAllowUI

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getAllowUI", null));

        // setAllowUI

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setAllowUI", aclass6));

        // getUserInterfaceLanguage

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getUserInterfaceLanguage", null));

        // setUserInterfaceLanguage

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setUserInterfaceLanguage", aclass1));

        // getSelectedDate

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSelectedDate", null));

        // setSelectedDate

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSelectedDate", aclass7));

        // getTodayDate

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTodayDate", null));

        // getTodayDay

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTodayDay", null));

        // getTodayMonth

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTodayMonth", null));

        // getTodayYear

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTodayYear", null));

        // getSelectedDay

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSelectedDay", null));

        // getSelectedMonth

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSelectedMonth", null));

        // getSelectedYear

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSelectedYear", null));

        // setSelectedDay

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSelectedDay", aclass2));

        // setSelectedMonth

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSelectedMonth", aclass2));

        // setSelectedYear

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSelectedYear", aclass2));

        // getView

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getView", null));

        // setView

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setView", aclass1));

        // getAutoUpdateToday

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getAutoUpdateToday", null));

        // setAutoUpdateToday

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setAutoUpdateToday", aclass6));

        // getAutoDateSyncUp

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getAutoDateSyncUp", null));

        // setAutoDateSyncUp

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setAutoDateSyncUp", aclass6));

        // getCalendarTextColor

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getCalendarTextColor", null));

        // setCalendarTextColor

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setCalendarTextColor", aclass5));

        // getCalendarBackgroundColor

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getCalendarBackgroundColor", null));

        // setCalendarBackgroundColor

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setCalendarBackgroundColor", aclass5));

        // getButtonBackgroundColor

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getButtonBackgroundColor", null));

        // setButtonBackgroundColor

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setButtonBackgroundColor", aclass5));

        // getTooltipBackgroundColor

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTooltipBackgroundColor", null));

        // setTooltipBackgroundColor

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setTooltipBackgroundColor", aclass5));

        // getHolidayTextColor

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getHolidayTextColor", null));

        // setHolidayTextColor

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setHolidayTextColor", aclass5));

        // getBannerBackgroundColor

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getBannerBackgroundColor", null));

        // setBannerBackgroundColor

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setBannerBackgroundColor", aclass5));

        // getSelectedDayTextColor

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSelectedDayTextColor", null));

        // setSelectedDayTextColor

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSelectedDayTextColor", aclass5));

        // getTodayDayTextColor

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTodayDayTextColor", null));

        // setTodayDayTextColor

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setTodayDayTextColor", aclass5));

        // getBannerVisible

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getBannerVisible", null));

        // setBannerVisible

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setBannerVisible", aclass6));

        // getCalendarSelectorVisible

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getCalendarSelectorVisible", null));

        // setCalendarSelectorVisible

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setCalendarSelectorVisible", aclass6));

        // getViewSelectorVisible

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getViewSelectorVisible", null));

        // setViewSelectorVisible

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setViewSelectorVisible", aclass6));

        // getDayMenuVisible

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getDayMenuVisible", null));

        // setDayMenuVisible

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setDayMenuVisible", aclass6));

        // getStartOfWeek

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getStartOfWeek", null));

        // setStartOfWeek

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setStartOfWeek", aclass2));

        // getWeekend

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getWeekend", null));

        // setWeekend

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setWeekend", aclass1));

        // getLocalSelectedDateAsString

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getLocalSelectedDateAsString", null));

        // getLocalTodayDateAsString

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getLocalTodayDateAsString", null));

        // getSize

        Class aclass8[] = new Class[2];
        // setSize takes (int, int); getSize is looked up with no parameters.
        aclass8[0] = Integer.TYPE;
        aclass8[1] = Integer.TYPE;

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSize", null));

        // setSize

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSize", aclass8));

        // selectionChanged

        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("selectionChanged", aclass3));

        // todayChanged
        amethoddescriptor[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("todayChanged", aclass4));

        // getMethod throws NoSuchMethodException if any name or signature above no longer matches
        // DatePicker, so renaming a method there breaks this whole list.
        return amethoddescriptor;
    }

    // Abort if we get an exception

    catch(Exception _ex)
    {

        // Exception is caught rather than IntrospectionException because getMethod also throws
        // NoSuchMethodException and SecurityException.
        throw new Error(_ex.toString());
    }

}


/**
 * Get the event set descriptors for the DatePicker class.
 */

public EventSetDescriptor[] getEventSetDescriptors()

{

    // Each descriptor names DatePicker's own add and remove methods (addSelectionListener,
    // addTodayListener and their remove methods), which the event set names would not give.
    EventSetDescriptor aeventsetdescriptor[] = new EventSetDescriptor[2];
    try
    {

        // selection changed

        aeventsetdescriptor[0] = new EventSetDescriptor(DATE_PICKER_CLASS,"selectionChanged", cachedSelectionListenerClass != null ? cachedSelectionListenerClass : (cachedSelectionListenerClass = loadClass("lotus.fc.SelectionListener")), new String[] {"selectionChanged"}, "addSelectionListener", "removeSelectionListener");

        // today changed

        aeventsetdescriptor[1] = new EventSetDescriptor(DATE_PICKER_CLASS, "todayChanged", cachedTodayListenerClass != null ? cachedTodayListenerClass : (cachedTodayListenerClass = loadClass("lotus.calendar.datepicker.TodayListener")), new String[] {"todayChanged"}, "addTodayListener", "removeTodayListener");

        return aeventsetdescriptor;
    }

    // Abort if we get an exception

    catch(IntrospectionException _ex)
    {

        // As with properties, a failed lookup aborts with an Error.
        throw new Error(_ex.toString());
    }

}

/**
 * Get the bean descriptor for the datepicker class.
 */

public BeanDescriptor getBeanDescriptor()

{

    // "FOLDER" and "TOOLBAR" are named attributes that builder tools may read to group the bean;
    // other code does not use them.
    BeanDescriptor beandescriptor = new BeanDescriptor(DATE_PICKER_CLASS);
    beandescriptor.setShortDescription("Lotus Global DatePicker");
    beandescriptor.setDisplayName("eSuite DatePicker");
    beandescriptor.setValue("FOLDER", "Lotus eSuite");
    beandescriptor.setValue("TOOLBAR", "Lotus eSuite");
    return beandescriptor;

}


/**
 * Only the colour icons exist; mono requests and unknown kinds return null, which BeanInfo allows.
 */
public Image getIcon(int iconKind)

{

    String imageUrl = null;
    switch(iconKind){

    case BeanInfo.ICON_COLOR_16x16:
        imageUrl = new String("/datepicker16c.gif");
        break;

    case BeanInfo.ICON_COLOR_32x32:
        imageUrl = new String("/datepicker32c.gif");
        break;

    case BeanInfo.ICON_MONO_16x16: break;
    case BeanInfo.ICON_MONO_32x32: break;

    }

    Image img = null;

    // The path is resolved by SimpleBeanInfo.loadImage relative to this class; a missing resource
    // gives a null image and no exception.
    if (imageUrl != null)
        img = loadImage( "res/shared" + imageUrl);

    return img;
}

/**
 * Converts the checked ClassNotFoundException to an unchecked linkage error so it can be used
 * inside field initializers and expressions.
 */
static Class loadClass(String s)
{

	try
	{
		return Class.forName(s);
	}
	catch(ClassNotFoundException classnotfoundexception)
	{
		throw new NoClassDefFoundError(classnotfoundexception.getMessage());
	}
}

}
