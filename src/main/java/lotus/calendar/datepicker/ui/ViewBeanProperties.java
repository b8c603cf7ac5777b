/*
 * Holds the settings for one calendar view as plain get/set pairs, with no validation and no
 * change notification. It stores the calendar and reference-calendar names and their data, the
 * resource manager and calendar selector, the start of week, four visibility flags, the view name
 * and seven colours. Every setter overwrites its one field and touches nothing else, so related
 * fields can drift apart unless callers update them together.
 */
package lotus.calendar.datepicker.ui;

import java.awt.Color;

import lotus.calendar.datepicker.conversions.CalendarData;
import lotus.calendar.datepicker.util.ResourceMgr;

public class ViewBeanProperties 
{
	private ResourceMgr m_resourceMgr;
	private CalendarSelector m_calendarSelector;
	private CalendarData m_calendar;
	private String m_calendarName;
	private CalendarData m_refCalendar;
	private String m_refCalendarName;
	/**
	 * Stays 0 unless setStartOfWeek is called, and no range is checked.
	 */
	private int m_startOfWeek;

	/**
	 * The banner, calendar-selector and view-selector flags start true and the day-menu flag
	 * starts false.
	 */
	private boolean m_bBannerVisible = true;
	private boolean m_bCalendarSelectorVisible = true;
	private boolean m_bViewSelectorVisible = true;
	private boolean m_bDayMenuVisible = false;

	/**
	 * This is the initial view name, and setView accepts any string, including null.
	 */
	private String m_view = "Three Months";
	private Color m_textColor = Color.black;
	private Color m_backgroundColor = Color.white;
	/**
	 * These are fixed RGB defaults, built once per instance.
	 */
	private Color m_buttonBackgroundColor = new Color(153, 204, 204);
	private Color m_holidayDayTextColor = new Color(204, 0, 255);
	private Color m_bannerBackgroundColor = new Color(51, 102, 153);
	private Color m_selectedDayTextColor = new Color(51, 0, 255);
	private Color m_todayDayTextColor = Color.black;

	/**
	 * Leaves the resource manager, selector, both names and both calendars null until their
	 * setters run.
	 */
	public ViewBeanProperties(){}

	/**
	 * Only names and collaborators are stored here. Both CalendarData fields stay null until
	 * setCalendar and setRefCalendar are called.
	 */
	public ViewBeanProperties(String calName, ResourceMgr rm, CalendarSelector cs, String refCal)
	{
		m_calendarName = calName;
		m_resourceMgr = rm;
		m_calendarSelector = cs;
		m_refCalendarName = refCal;
	}

	public ResourceMgr getResourceMgr() {
		return m_resourceMgr;
	}

	public void setResourceMgr(ResourceMgr resourceMgr) {
		m_resourceMgr = resourceMgr;
	}

	public CalendarSelector getCalendarSelector() {
		return m_calendarSelector;
	}

	public void setCalendarSelector(CalendarSelector calendarSelector) {
		m_calendarSelector = calendarSelector;
	}

	public String getCalendarName() {
		return m_calendarName;
	}
	
	public void setCalendarName(String name) {
		m_calendarName = name;
	}

	public CalendarData getCalendar() {
		return m_calendar;
	}

	/**
	 * Does not change m_calendarName, and setCalendarName does not clear m_calendar, so a name and
	 * its data can disagree.
	 */
	public void setCalendar(CalendarData calendar) {
		m_calendar = calendar;
	}

	public String getRefCalendarName() {
		return m_refCalendarName;
	}

	public void setRefCalendarName(String refCalendarName) {
		m_refCalendarName = refCalendarName;
	}

	public CalendarData getRefCalendar() {
		return m_refCalendar;
	}

	public void setRefCalendar(CalendarData refCalendar) {
		m_refCalendar = refCalendar;
	}

	public int getStartOfWeek() {
		return m_startOfWeek;
	}

	public void setStartOfWeek(int startOfWeek) {
		m_startOfWeek = startOfWeek;
	}

	public boolean isBannerVisible() {
		return m_bBannerVisible;
	}

	public void setBannerVisible(boolean val) {
		m_bBannerVisible = val;
	}

	public boolean isCalendarSelectorVisible() {
		return m_bCalendarSelectorVisible;
	}

	public void setCalendarSelectorVisible(boolean val) {
		m_bCalendarSelectorVisible = val;
	}

	public boolean isViewSelectorVisible() {
		return m_bViewSelectorVisible;
	}

	public void setViewSelectorVisible(boolean val) {
		m_bViewSelectorVisible = val;
	}

	public boolean isDayMenuVisible() {
		return m_bDayMenuVisible;
	}

	public void setDayMenuVisible(boolean val) {
		m_bDayMenuVisible = val;
	}

	public String getView() {
		return m_view;
	}

	public void setView(String view) {
		m_view = view;
	}

	public Color getTextColor() {
		return m_textColor;
	}

	/**
	 * The colour setters store the reference as given and accept null.
	 */
	public void setTextColor(Color color) {
		m_textColor = color;
	}
	
	public Color getBackgroundColor() {
		return m_backgroundColor;
	}

	public void setBackgroundColor(Color color) {
		m_backgroundColor = color;
	}

	public Color getButtonBackgroundColor() {
		return m_buttonBackgroundColor;
	}

	public void setButtonBackgroundColor(Color color) {
		m_buttonBackgroundColor = color;
	}

	public Color getHolidayDayTextColor() {
		return m_holidayDayTextColor;
	}

	public void setHolidayDayTextColor(Color color) {
		m_holidayDayTextColor = color;
	}

	public Color getBannerBackgroundColor() {
		return m_bannerBackgroundColor;
	}

	public void setBannerBackgroundColor(Color color) {
		m_bannerBackgroundColor = color;
	}

	public Color getSelectedDayTextColor() {
		return m_selectedDayTextColor;
	}

	public void setSelectedDayTextColor(Color color) {
		m_selectedDayTextColor = color;
	}

	public Color getTodayDayTextColor() {
		return m_todayDayTextColor;
	}

	public void setTodayDayTextColor(Color color) {
		m_todayDayTextColor = color;
	}

}
