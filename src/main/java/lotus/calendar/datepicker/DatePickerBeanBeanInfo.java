/*
 * Describes DatePickerBean to the JavaBeans Introspector and to builder tools, replacing the
 * reflection-based discovery a bean would otherwise get. Each method builds a fresh result on
 * every call: 24 properties (some with their own editor classes), 60 public methods looked up by
 * name and exact parameter types, two event sets, a bean descriptor with tool attributes, and
 * colour icons loaded from resources. Each property, method and event name must match a public
 * member of DatePickerBean. A mismatch raises a checked exception that is rethrown as an Error, so
 * one renamed bean member makes that whole descriptor call fail instead of dropping one entry. The
 * only state the methods share is the class constant.
 */
package lotus.calendar.datepicker;

import java.awt.Color;
import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Date;

import lotus.fc.SelectionEvent;
import lotus.fc.SelectionListener;

/**
 * SimpleBeanInfo supplies defaults for whatever is not overridden here, such as the default
 * property and event indexes, which stay at -1.
 */
public class DatePickerBeanBeanInfo extends SimpleBeanInfo {
	/**
	 * Every descriptor below is resolved against this one class, so each name used must exist on
	 * DatePickerBean itself or be inherited by it as a public member.
	 */
	private static final Class DATE_PICKER_CLASS = DatePickerBean.class;


	/**
	 * Because a non-null array is returned, the Introspector takes it as the complete property
	 * list; an accessor not named here, such as getSelectedDate, is not shown as a property.
	 */
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		// The size must equal the number of slots filled below, indexes 0 to 23; an unfilled slot
		// would stay null inside the returned array.
		PropertyDescriptor propertyDescriptors[] = new PropertyDescriptor[24];

		try
		{
			// The two-argument constructor derives the accessors from the name: for calendar it
			// looks for isCalendar or getCalendar, and for setCalendar, and throws
			// IntrospectionException if a needed one is missing.
			propertyDescriptors[0] = new PropertyDescriptor("calendar",DATE_PICKER_CLASS);
			propertyDescriptors[0].setShortDescription("Select main calendar");
			// Overrides the editor a builder would choose from the property type; calendar and
			// referenceCalendar both use CalendarNamesEditor.
			propertyDescriptors[0].setPropertyEditorClass(CalendarNamesEditor.class);

			propertyDescriptors[1] = new PropertyDescriptor("referenceCalendar",DATE_PICKER_CLASS);
			propertyDescriptors[1].setShortDescription("Select reference calendar for Two Calendar View");
			propertyDescriptors[1].setPropertyEditorClass(CalendarNamesEditor.class);

			propertyDescriptors[2] = new PropertyDescriptor("view",DATE_PICKER_CLASS);
			propertyDescriptors[2].setShortDescription("Select calendar layout");
			propertyDescriptors[2].setPropertyEditorClass(ViewTypesEditor.class);

			// From here until startOfWeek no editor class is set, so these properties get whatever
			// editor the PropertyEditorManager finds for their types.
			propertyDescriptors[3] = new PropertyDescriptor("allowUI",DATE_PICKER_CLASS);
			propertyDescriptors[3].setShortDescription("Hide/Show component");

			propertyDescriptors[4] = new PropertyDescriptor("userInterfaceLanguage",DATE_PICKER_CLASS);
			propertyDescriptors[4].setShortDescription("Select language for display");

			propertyDescriptors[5] = new PropertyDescriptor("bannerVisible",DATE_PICKER_CLASS);
			propertyDescriptors[5].setShortDescription("Hide/Show calendar banner");

			propertyDescriptors[6] = new PropertyDescriptor("calendarSelectorVisible",DATE_PICKER_CLASS);
			propertyDescriptors[6].setShortDescription("Hide/Show calendar selector button");

			propertyDescriptors[7] = new PropertyDescriptor("viewSelectorVisible",DATE_PICKER_CLASS);
			propertyDescriptors[7].setShortDescription("Hide/Show view selector button");

			propertyDescriptors[8] = new PropertyDescriptor("dayMenuVisible",DATE_PICKER_CLASS);
			propertyDescriptors[8].setShortDescription("Enable/Disable menu for setting start of week and weekend");

			propertyDescriptors[9] = new PropertyDescriptor("calendarTextColor",DATE_PICKER_CLASS);
			propertyDescriptors[9].setShortDescription("Select color of text on calendar");

			propertyDescriptors[10] = new PropertyDescriptor("calendarBackgroundColor",DATE_PICKER_CLASS);
			propertyDescriptors[10].setShortDescription("Select color of calendar background");

			propertyDescriptors[11] = new PropertyDescriptor("buttonBackgroundColor",DATE_PICKER_CLASS);
			propertyDescriptors[11].setShortDescription("Select color of button background");

			propertyDescriptors[12] = new PropertyDescriptor("tooltipBackgroundColor",DATE_PICKER_CLASS);
			propertyDescriptors[12].setShortDescription("Select color of tool tip background");

			propertyDescriptors[13] = new PropertyDescriptor("holidayTextColor",DATE_PICKER_CLASS);
			propertyDescriptors[13].setShortDescription("Select color of text for holiday dates");

			propertyDescriptors[14] = new PropertyDescriptor("bannerBackgroundColor",DATE_PICKER_CLASS);
			propertyDescriptors[14].setShortDescription("Select color of background of calendar banner");

			propertyDescriptors[15] = new PropertyDescriptor("selectedDayTextColor",DATE_PICKER_CLASS);
			propertyDescriptors[15].setShortDescription("Select color for border of selected day");

			propertyDescriptors[16] = new PropertyDescriptor("todayDayTextColor",DATE_PICKER_CLASS);
			propertyDescriptors[16].setShortDescription("Select color for background of today day");

			// Day, month and year are three separate properties, so a builder changes them one at
			// a time through setSelectedDay, setSelectedMonth and setSelectedYear, each of which
			// takes an int in the method list below.
			propertyDescriptors[17] = new PropertyDescriptor("selectedDay",DATE_PICKER_CLASS);
			propertyDescriptors[17].setShortDescription("Change selected day using Gregorian value");

			propertyDescriptors[18] = new PropertyDescriptor("selectedMonth",DATE_PICKER_CLASS);
			propertyDescriptors[18].setShortDescription("Change selected month using Gregorian value");

			propertyDescriptors[19] = new PropertyDescriptor("selectedYear",DATE_PICKER_CLASS);
			propertyDescriptors[19].setShortDescription("Change selected year using Gregorian value");

			propertyDescriptors[20] = new PropertyDescriptor("autoDateSyncUp",DATE_PICKER_CLASS);
			propertyDescriptors[20].setShortDescription("Select if this component will automatically communicate date changes with another DatePicker in the same JVM");

			propertyDescriptors[21] = new PropertyDescriptor("autoUpdateToday",DATE_PICKER_CLASS);
			propertyDescriptors[21].setShortDescription("Select if this component will automatically communicate today date changes with another DatePicker in the same JVM");

			// In the method list startOfWeek has an int setter while weekend takes a String, and
			// each property gets its own editor class.
			propertyDescriptors[22] = new PropertyDescriptor("startOfWeek",DATE_PICKER_CLASS);
			propertyDescriptors[22].setShortDescription("Change the start of week day");
			propertyDescriptors[22].setPropertyEditorClass(StartOfWeekEditor.class);

			propertyDescriptors[23] = new PropertyDescriptor("weekend",DATE_PICKER_CLASS);
			propertyDescriptors[23].setShortDescription("Change weekend days");
			propertyDescriptors[23].setPropertyEditorClass(WeekendEditor.class);

			return propertyDescriptors;
		}
		catch(IntrospectionException e)
		{
			// IntrospectionException is checked and this method declares none, so it is wrapped in
			// an Error that carries only the exception's text.
			throw new Error(e.toString());
		}
	}


	/**
	 * Unlike the property list, this list also exposes members that are not properties: the today
	 * getters, the two local date-string getters, getSize and setSize, and the two event-handling
	 * methods.
	 */
	public MethodDescriptor[] getMethodDescriptors()
	{
		// Each of these arrays is the single-argument signature shared by every setter of that type.
		Class stringParams[] = { 
							String.class

		};
		Class intParams[] = { 
							Integer.TYPE

		};
		Class selectionEventParams[] = { 
							SelectionEvent.class

		};
		Class todayEventParams[] = { 
							TodayEvent.class

		};

		Class colorParams[] = { 
							Color.class

		};

		Class booleanParams[] = { 
							Boolean.TYPE

		};

		Class dateParams[] = { 
							Date.class

		};


		// The array is filled exactly, because 60 lookups follow. Adding a lookup without raising
		// this size throws ArrayIndexOutOfBoundsException, which the catch below turns into an
		// Error.
		MethodDescriptor mds[] = new MethodDescriptor[60];
		try
		{
			// methodNumber is post-incremented on every line, so the order of the lines alone sets
			// the order of descriptors in the result.
			int methodNumber = 0;
			// A null parameter array counts as an empty one, so this finds the public no-argument
			// getCalendar; getMethod matches parameter types exactly and throws
			// NoSuchMethodException when nothing matches.
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getCalendar",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setCalendar",stringParams));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getReferenceCalendar",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setReferenceCalendar",stringParams));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getAllowUI",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setAllowUI",booleanParams));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getUserInterfaceLanguage",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setUserInterfaceLanguage",stringParams));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSelectedDate",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSelectedDate",dateParams));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTodayDate",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTodayDay",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTodayMonth",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTodayYear",null));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSelectedDay",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSelectedMonth",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSelectedYear",null));
			// These setters are looked up with the primitive int type, so a setter declared with
			// an Integer parameter would not match.
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSelectedDay",intParams));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSelectedMonth",intParams));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSelectedYear",intParams));


			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getView",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setView",stringParams));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getAutoUpdateToday",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setAutoUpdateToday",booleanParams));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getAutoDateSyncUp",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setAutoDateSyncUp",booleanParams));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getCalendarTextColor",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setCalendarTextColor",colorParams));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getCalendarBackgroundColor",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setCalendarBackgroundColor",colorParams));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getButtonBackgroundColor",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setButtonBackgroundColor",colorParams));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTooltipBackgroundColor",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setTooltipBackgroundColor",colorParams));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getHolidayTextColor",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setHolidayTextColor",colorParams));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getBannerBackgroundColor",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setBannerBackgroundColor",colorParams));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSelectedDayTextColor",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSelectedDayTextColor",colorParams));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getTodayDayTextColor",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setTodayDayTextColor",colorParams));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getBannerVisible",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setBannerVisible",booleanParams));
			
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getCalendarSelectorVisible",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setCalendarSelectorVisible",booleanParams));
			
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getViewSelectorVisible",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setViewSelectorVisible",booleanParams));
			
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getDayMenuVisible",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setDayMenuVisible",booleanParams));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getStartOfWeek",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setStartOfWeek",intParams));			

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getWeekend",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setWeekend",stringParams));

			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getLocalSelectedDateAsString",null));			
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getLocalTodayDateAsString",null));

			// setSize takes two ints, so it needs its own two-element array rather than one of the
			// shared single-argument arrays.
			Class setSizeParams[] = new Class[2];
			setSizeParams[0] = Integer.TYPE;
			setSizeParams[1] = Integer.TYPE;
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("getSize",null));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("setSize",setSizeParams));


			// Each lookup needs the event class as its only parameter type; these entries are
			// plain method descriptors, separate from the event sets declared below.
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("selectionChanged",selectionEventParams));
			mds[methodNumber++] = new MethodDescriptor(DATE_PICKER_CLASS.getMethod("todayChanged",todayEventParams));


			return mds;
		}
		catch(Exception e)
		{
			// Exception is caught here rather than only IntrospectionException, because getMethod
			// throws NoSuchMethodException and SecurityException and the array can overflow; each
			// becomes an Error carrying the exception's text.
			throw new Error(e.toString());
		}
	}

	/**
	 * Each event set ties a listener interface to the bean's add and remove methods, and the
	 * string array names the listener method that delivers the event. The constructor throws
	 * IntrospectionException if any named method cannot be found.
	 */
	public EventSetDescriptor[] getEventSetDescriptors()
	{
		EventSetDescriptor eds[] = new EventSetDescriptor[2];
		try
		{

			// The selection set uses SelectionListener from lotus.fc, whose method must be named
			// selectionChanged; the todayChanged set uses TodayListener and
			// addTodayListener/removeTodayListener in the same way.
			eds[0] = new EventSetDescriptor(DATE_PICKER_CLASS,"selectionChanged",SelectionListener.class,new String[] {"selectionChanged"},"addSelectionListener","removeSelectionListener");
			eds[1] = new EventSetDescriptor(DATE_PICKER_CLASS,"todayChanged",TodayListener.class,new String[] {"todayChanged"},"addTodayListener","removeTodayListener");

			return eds;
		}
		catch(IntrospectionException e)
		{
			throw new Error(e.toString());
		}
	}

	public BeanDescriptor getBeanDescriptor()
	{
		// The single-argument constructor sets no customizer class, so builders are offered no
		// customizer for this bean.
		BeanDescriptor bd = new BeanDescriptor(DATE_PICKER_CLASS);
		bd.setShortDescription("Lotus Global DatePicker");
		bd.setDisplayName("eSuite DatePickerBean");
		// setValue stores named attributes that the Introspector itself does not read; a tool that
		// looks up the keys FOLDER and TOOLBAR finds the same value under both.
		bd.setValue("FOLDER","Lotus eSuite");
		bd.setValue("TOOLBAR","Lotus eSuite");
		return bd;
	}

	/**
	 * The type values are the BeanInfo icon constants: colour or monochrome, at 16 or 32 pixels.
	 */
	public Image getIcon(int type)
	{
		String resourceName = null;
		// Only the two colour constants set a resource name. The monochrome cases, and any other
		// type, leave resourceName null, so the method returns null, which in BeanInfo terms means
		// no icon of that kind.
		switch(type)
		{
			case ICON_COLOR_16x16 :
				resourceName = "/datepicker16c.gif";
				break;
			case ICON_COLOR_32x32 :
				resourceName = "/datepicker32c.gif";
				break;
			case ICON_MONO_16x16 :
			case ICON_MONO_32x32 :
		}

		// The leading slash in resourceName makes the path "res/shared/datepicker16c.gif" for
		// ICON_COLOR_16x16. loadImage resolves it relative to this class and returns null when the resource is
		// not found.
		return resourceName != null ? loadImage("res/shared" + resourceName) : null;
	}
}
