/*
 * Describes the DatePicker bean to JavaBeans introspection and builder tools with hand-built
 * descriptors, instead of letting the Introspector derive them from method names. Each getter
 * builds fresh arrays on every call and resolves each named property, method and listener
 * registration method by reflection against the one DatePicker class constant. Custom editors are
 * attached to five properties. The property, method and event lists are independent, so a new bean
 * member must be added to each list that should expose it. A reflection failure becomes an Error,
 * so a renamed DatePicker method makes introspection fail rather than skip that member.
 */
package lotus.calendar.datepicker;

import java.awt.Color;
import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Date;

import lotus.fc.SelectionEvent;
import lotus.fc.SelectionListener;

/**
 * BeanInfo for lotus.calendar.datepicker.DatePicker
 *
 * @see lotus.calendar.datepicker.DatePicker
 */

public class DatePickerBeanInfo extends SimpleBeanInfo

{

    /**
     * Target class for every descriptor below, so its public methods must match the names and
     * parameter types used in this file.
     */
    private static final Class DATE_PICKER_CLASS = DatePicker.class;


/**
 * Get the property descriptors for the DatePicker class.
 */

public PropertyDescriptor[] getPropertyDescriptors()

{

    // Sized to exactly the 24 descriptors filled below. One more property without raising the size
    // throws ArrayIndexOutOfBoundsException, which the catch does not handle, and one fewer leaves
    // a null slot in the returned array.
    PropertyDescriptor propertyDescriptors[] = new PropertyDescriptor[24];
    // Index of the next free slot, advanced only after a descriptor and its settings are complete.
    int i = 0;
    try
    {

        // The two-argument constructor derives the accessor names from the property name, here
        // getCalendar and setCalendar, and throws IntrospectionException if it cannot find them.
        propertyDescriptors[i] = new PropertyDescriptor("calendar", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Select main calendar");
        // Builder tools use this editor class for the property instead of an editor looked up by
        // the property's type.
        propertyDescriptors[i].setPropertyEditorClass(CalendarNamesEditor.class);
        i++;

        // Shares CalendarNamesEditor with the calendar property.
        propertyDescriptors[i] = new PropertyDescriptor("referenceCalendar", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Select reference calendar for Two Calendar View");
        propertyDescriptors[i].setPropertyEditorClass(CalendarNamesEditor.class);
        i++;

        // ViewTypesEditor works in label strings such as "Three Months" rather than numbers,
        // through its own getValue and setValue.
        propertyDescriptors[i] = new PropertyDescriptor("view", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Select calendar layout");
        propertyDescriptors[i].setPropertyEditorClass(ViewTypesEditor.class);
        i++;

        // For a boolean property the constructor accepts a get-prefixed reader when no is-prefixed
        // one exists, and getAllowUI is the reader listed among the method descriptors.
        propertyDescriptors[i] = new PropertyDescriptor("allowUI", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Hide/Show component");
        i++;

        propertyDescriptors[i] = new PropertyDescriptor("userInterfaceLanguage", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Select language for display");
        i++;

        propertyDescriptors[i] = new PropertyDescriptor("bannerVisible", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Hide/Show calendar banner");
        i++;

        propertyDescriptors[i] = new PropertyDescriptor("calendarSelectorVisible", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Hide/Show calendar selector button");
        i++;

        propertyDescriptors[i] = new PropertyDescriptor("viewSelectorVisible", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Hide/Show view selector button");
        i++;

        propertyDescriptors[i] = new PropertyDescriptor("dayMenuVisible", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Enable/Disable menu for setting start of week and weekend");
        i++;

        // Properties with no editor class set, like these colours, get whatever editor the builder
        // tool has registered for the property's type.
        propertyDescriptors[i] = new PropertyDescriptor("calendarTextColor", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Select color of text on calendar");
        i++;

        propertyDescriptors[i] = new PropertyDescriptor("calendarBackgroundColor", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Select color of calendar background");
        i++;

        propertyDescriptors[i] = new PropertyDescriptor("buttonBackgroundColor", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Select color of button background");
        i++;

        propertyDescriptors[i] = new PropertyDescriptor("tooltipBackgroundColor", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Select color of tool tip background");
        i++;

        propertyDescriptors[i] = new PropertyDescriptor("holidayTextColor", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Select color of text for holiday dates");
        i++;

        propertyDescriptors[i] = new PropertyDescriptor("bannerBackgroundColor", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Select color of background of calendar banner");
        i++;

        propertyDescriptors[i] = new PropertyDescriptor("selectedDayTextColor", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Select color for border of selected day");
        i++;

        propertyDescriptors[i] = new PropertyDescriptor("todayDayTextColor", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Select color for background of today day");
        i++;

        // Day, month and year are separate properties, and their setters take a primitive int, as
        // the setSelectedDay, setSelectedMonth and setSelectedYear lookups below require.
        propertyDescriptors[i] = new PropertyDescriptor("selectedDay", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Change selected day using Gregorian value");
        i++;

        propertyDescriptors[i] = new PropertyDescriptor("selectedMonth", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Change selected month using Gregorian value");
        i++;

        propertyDescriptors[i] = new PropertyDescriptor("selectedYear", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Change selected year using Gregorian value");
        i++;

        propertyDescriptors[i] = new PropertyDescriptor("autoDateSyncUp", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Select if this component will automatically communicate date changes with another DatePicker in the same JVM");
        i++;

        propertyDescriptors[i] = new PropertyDescriptor("autoUpdateToday", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Select if this component will automatically communicate today date changes with another DatePicker in the same JVM");
        i++;

        propertyDescriptors[i] = new PropertyDescriptor("startOfWeek", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Change the start of week day");
        // StartOfWeekEditor stores an Integer index, with 0 for the JVM default and 1 to 7 for
        // Sunday through Saturday.
        propertyDescriptors[i].setPropertyEditorClass(StartOfWeekEditor.class);
        i++;

        // No i++ follows this entry because it fills the last slot, so a property added after it
        // needs one.
        propertyDescriptors[i] = new PropertyDescriptor("weekend", DATE_PICKER_CLASS);
        propertyDescriptors[i].setShortDescription("Change weekend days");
        propertyDescriptors[i].setPropertyEditorClass(WeekendEditor.class);

        // Reached only when all 24 constructors succeed, so the array has no null entries.
        return propertyDescriptors;
    }

    catch(IntrospectionException e)
    {

        // A missing or mistyped accessor becomes an Error carrying only the exception's text,
        // stopping introspection instead of returning a partial list.
        throw new Error(e.toString());
    }

}

/**
 * Get the method descriptors for the datepicker class.
 */

public MethodDescriptor[] getMethodDescriptors()

{

    // getMethod matches exact parameter types, and Integer.TYPE and Boolean.TYPE stand for
    // primitive int and boolean, so for example setSelectedDay must take int, not Integer. These
    // arrays are reused by many lookups below.
    Class stringParams[] = { String.class };
    Class intParams[] = { Integer.TYPE };
    Class selectionEventParams[] = { SelectionEvent.class };
    Class todayEventParams[] = { TodayEvent.class };
    Class colorParams[] = { Color.class };
    Class booleanParams[] = { Boolean.TYPE };
    Class dateParams[] = { Date.class };
    // Sized to exactly the 60 descriptors created below, so adding a method needs the size raised
    // and removing one leaves a trailing null.
    MethodDescriptor methodDescriptors[] = new MethodDescriptor[60];
    int i = 0;
    try
    {

        // getCalendar

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getCalendar", null));

        // setCalendar

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setCalendar", stringParams));

        // getReferenceCalendar

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getReferenceCalendar", null));

        // setReferenceCalendar

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setReferenceCalendar", stringParams));

        // getAllowUI

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getAllowUI", null));

        // setAllowUI

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setAllowUI", booleanParams));

        // getUserInterfaceLanguage

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getUserInterfaceLanguage", null));

        // setUserInterfaceLanguage

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setUserInterfaceLanguage", stringParams));

        // getSelectedDate

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSelectedDate", null));

        // setSelectedDate

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSelectedDate", dateParams));

        // getTodayDate

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTodayDate", null));

        // getTodayDay

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTodayDay", null));

        // getTodayMonth

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTodayMonth", null));

        // getTodayYear

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTodayYear", null));

        // getSelectedDay

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSelectedDay", null));

        // getSelectedMonth

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSelectedMonth", null));

        // getSelectedYear

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSelectedYear", null));

        // setSelectedDay

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSelectedDay", intParams));

        // setSelectedMonth

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSelectedMonth", intParams));

        // setSelectedYear

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSelectedYear", intParams));

        // getView

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getView", null));

        // setView

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setView", stringParams));

        // getAutoUpdateToday

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getAutoUpdateToday", null));

        // setAutoUpdateToday

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setAutoUpdateToday", booleanParams));

        // getAutoDateSyncUp

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getAutoDateSyncUp", null));

        // setAutoDateSyncUp

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setAutoDateSyncUp", booleanParams));

        // getCalendarTextColor

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getCalendarTextColor", null));

        // setCalendarTextColor

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setCalendarTextColor", colorParams));

        // getCalendarBackgroundColor

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getCalendarBackgroundColor", null));

        // setCalendarBackgroundColor

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setCalendarBackgroundColor", colorParams));

        // getButtonBackgroundColor

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getButtonBackgroundColor", null));

        // setButtonBackgroundColor

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setButtonBackgroundColor", colorParams));

        // getTooltipBackgroundColor

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTooltipBackgroundColor", null));

        // setTooltipBackgroundColor

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setTooltipBackgroundColor", colorParams));

        // getHolidayTextColor

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getHolidayTextColor", null));

        // setHolidayTextColor

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setHolidayTextColor", colorParams));

        // getBannerBackgroundColor

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getBannerBackgroundColor", null));

        // setBannerBackgroundColor

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setBannerBackgroundColor", colorParams));

        // getSelectedDayTextColor

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSelectedDayTextColor", null));

        // setSelectedDayTextColor

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSelectedDayTextColor", colorParams));

        // getTodayDayTextColor

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTodayDayTextColor", null));

        // setTodayDayTextColor

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setTodayDayTextColor", colorParams));

        // getBannerVisible

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getBannerVisible", null));

        // setBannerVisible

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setBannerVisible", booleanParams));

        // getCalendarSelectorVisible

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getCalendarSelectorVisible", null));

        // setCalendarSelectorVisible

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setCalendarSelectorVisible", booleanParams));

        // getViewSelectorVisible

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getViewSelectorVisible", null));

        // setViewSelectorVisible

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setViewSelectorVisible", booleanParams));

        // getDayMenuVisible

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getDayMenuVisible", null));

        // setDayMenuVisible

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setDayMenuVisible", booleanParams));

        // getStartOfWeek

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getStartOfWeek", null));

        // setStartOfWeek

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setStartOfWeek", intParams));

        // getWeekend

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getWeekend", null));

        // setWeekend

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setWeekend", stringParams));

        // getLocalSelectedDateAsString

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getLocalSelectedDateAsString", null));

        // getLocalTodayDateAsString

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getLocalTodayDateAsString", null));

        // getSize

        Class setSizeParams[] = new Class[2];
        // The setSize lookup after getSize uses these two primitive int types.
        setSizeParams[0] = Integer.TYPE;
        setSizeParams[1] = Integer.TYPE;

        // getMethod treats null parameter types as no parameters and also finds public methods
        // inherited from superclasses, so getSize and setSize need not be declared in DatePicker
        // itself.
        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSize", null));

        // setSize

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSize", setSizeParams));

        // selectionChanged

        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("selectionChanged", selectionEventParams));

        // todayChanged
        methodDescriptors[i++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("todayChanged", todayEventParams));

        // All 60 slots are filled when control reaches here, since any failed lookup jumps to the
        // catch.
        return methodDescriptors;
    }

    // Abort if we get an exception

    catch(Exception e)
    {

        // Catches Exception rather than IntrospectionException because getMethod throws
        // NoSuchMethodException and may throw SecurityException; every one of them becomes an
        // Error carrying the exception's text.
        throw new Error(e.toString());
    }

}


/**
 * Get the event set descriptors for the DatePicker class.
 */

public EventSetDescriptor[] getEventSetDescriptors()

{

    // Each descriptor names DatePicker's own add and remove methods (addSelectionListener,
    // addTodayListener and their remove methods), which the event set names would not give.
    EventSetDescriptor eventSetDescriptors[] = new EventSetDescriptor[2];
    // This constructor checks that the listener interface declares each named method and that
    // DatePicker has the named add and remove methods, throwing IntrospectionException otherwise.
    try
    {

        // selection changed

        eventSetDescriptors[0] = new EventSetDescriptor(DATE_PICKER_CLASS,"selectionChanged", SelectionListener.class, new String[] {"selectionChanged"}, "addSelectionListener", "removeSelectionListener");

        // today changed

        eventSetDescriptors[1] = new EventSetDescriptor(DATE_PICKER_CLASS, "todayChanged", TodayListener.class, new String[] {"todayChanged"}, "addTodayListener", "removeTodayListener");

        // Only the listener methods named in each string array, selectionChanged and todayChanged,
        // are described.
        return eventSetDescriptors;
    }

    // Abort if we get an exception

    catch(IntrospectionException e)
    {

        // As in the other getters, a missing registration method becomes an Error rather than an
        // empty event list.
        throw new Error(e.toString());
    }

}

/**
 * Get the bean descriptor for the datepicker class.
 */

public BeanDescriptor getBeanDescriptor()

{

    // Built from the bean class alone, so the descriptor names no customizer class.
    BeanDescriptor beanDescriptor = new BeanDescriptor(DATE_PICKER_CLASS);
    beanDescriptor.setShortDescription("Lotus Global DatePicker");
    beanDescriptor.setDisplayName("eSuite DatePicker");
    // FOLDER and TOOLBAR are free-form named attributes stored on the descriptor for builder tools
    // to read; BeanDescriptor itself gives them no meaning.
    beanDescriptor.setValue("FOLDER", "Lotus eSuite");
    beanDescriptor.setValue("TOOLBAR", "Lotus eSuite");
    return beanDescriptor;

}


/**
 * Maps the requested icon kind to a colour GIF. Monochrome kinds, and any other value, leave the
 * name null and return null, which the BeanInfo contract allows when an icon is not available.
 */
public Image getIcon(int iconKind)

{

    // Holds only the file name; the directory prefix is added when the image is loaded.
    String imageUrl = null;
    switch(iconKind){

    // For example ICON_COLOR_16x16 gives "/datepicker16c.gif", which is loaded as
    // "res/shared/datepicker16c.gif".
    case BeanInfo.ICON_COLOR_16x16:
        imageUrl = "/datepicker16c.gif";
        break;

    case BeanInfo.ICON_COLOR_32x32:
        imageUrl = "/datepicker32c.gif";
        break;

    // No monochrome images are provided, so these cases keep imageUrl null.
    case BeanInfo.ICON_MONO_16x16: break;
    case BeanInfo.ICON_MONO_32x32: break;

    }

    Image img = null;

    // loadImage resolves the path as a resource relative to this class, so the images must sit
    // under res/shared in this package's resource directory; it returns null if the resource
    // cannot be read.
    if (imageUrl != null)
        img = loadImage( "res/shared" + imageUrl);

    // Null unless a colour kind was requested and its image loaded.
    return img;
}

}
