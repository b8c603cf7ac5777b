package lotus.calendar.datepicker;

import com.pelrara.esuite.util.FontCache;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import lotus.calendar.datepicker.conversions.date.DatePickerDate;
import lotus.calendar.datepicker.ui.CalendarSelector;
import lotus.calendar.datepicker.ui.CalendarView;
import lotus.calendar.datepicker.ui.OneMonthCalendarView;
import lotus.calendar.datepicker.ui.ThreeMonthCalendarView;
import lotus.calendar.datepicker.ui.TwoCalendarView;
import lotus.calendar.datepicker.ui.ViewBeanProperties;
import lotus.calendar.datepicker.ui.ViewChange;
import lotus.calendar.datepicker.util.PubSub;
import lotus.calendar.datepicker.util.ResourceMgr;
import lotus.calendar.datepicker.util.Subscriber;
import lotus.calendar.datepicker.util.TipPanel;
import lotus.fc.FontParams;
import lotus.fc.SelectionEvent;
import lotus.fc.SelectionListener;
import lotus.fc.util.Params;

/**
 * Date picker panel that rebuilds its calendar view whenever view-related properties change. It
 * relays selection and "today" changes to registered listeners, and can sync its selected date
 * with other pickers through the "Calendar Date Change" PubSub topic.
 */
public class DatePicker 
   extends TipPanel 
   implements Observer, Subscriber, SelectionListener, TodayListener, Externalizable, Runnable  
{
   /**
    * Both flags start false, so the constructor's closing steps start no thread and make no
    * subscription. A caller must use the setters or applet parameters to turn them on.
    */
   private boolean autoDateSyncUp = false;
   private boolean autoUpdateToday = false;
   private CalendarView calendarView;
   private Thread m_midnightThread;
   private ViewBeanProperties m_viewProps;
   private boolean threadsEnabled = true;
   private Vector selectionListeners = new Vector();
   private Vector todayListeners = new Vector();

   private boolean m_allowUI = true;

   
   /// Default configuration is carried out in this method.
   public DatePicker () 
   {
      // The default picker shows one month with no banner, no calendar selector and no view
      // selector.
      this(Locale.getDefault(), "One Month", false, false, false);
   }
   
   
   public DatePicker(Locale locale, boolean calendarSelectorVisible) 
   {
      // Uses the "Three Months" view, with the banner and view selector shown.
      this(locale, "Three Months", true, calendarSelectorVisible, true);
   }
   
   
   public DatePicker(Locale locale, String view,
                     boolean bannerVisible,
                     boolean calendarSelectorVisible,
                     boolean viewSelectorVisible)
   {
      // The ResourceMgr and CalendarSelector must be stored in m_viewProps before updateDisplay
      // runs, because each view is built from that property bag.
      ResourceMgr resMgr = new ResourceMgr(locale);
      
      // create calendar selector with all available calendars in the
      // resource bundle
      CalendarSelector calSelector = new CalendarSelector(resMgr);
      
      
      // keep the ResourceMgr and CalendarSelector in the property bag
      m_viewProps = new ViewBeanProperties();
      m_viewProps.setResourceMgr(resMgr);
      m_viewProps.setCalendarSelector(calSelector);
      
      // get default calendar
      String engName =  calSelector.getCalendarEnglishName(resMgr.getResourceString(resMgr.getResourceBundle(
                        "lotus.calendar.datepicker.DatePicker"), "BE",
						calSelector.getCalendarName(0)));
      // The "BE" resource picks the primary calendar, falling back to the selector's first
      // calendar. The stored value is always the English name, which setCalendar later compares
      // against.
      m_viewProps.setCalendarName(engName);
      
      // get default ref calendar
      engName =  calSelector.getCalendarEnglishName(resMgr.getResourceString(
                 resMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "BF",
				 calSelector.getCalendarName(0)));
      // The reference calendar follows the same rule, using the "BF" resource.
      m_viewProps.setRefCalendarName(engName);
      
      // get default view
      m_viewProps.setView(view);
      
      // get UI options
      m_viewProps.setBannerVisible(bannerVisible);
      m_viewProps.setCalendarSelectorVisible(calendarSelectorVisible);
      m_viewProps.setViewSelectorVisible(viewSelectorVisible);
      // Now that we've set up the UI, it's time to append the View object
      Font font = FontCache.getFont("Dialog", Font.PLAIN, 12);
      // The tip font comes from resource "CO". Dialog plain 12 is used when that string cannot be
      // turned into a font.
      setTipFont(FontParams.stringToFont(resMgr.getResourceString(
                 resMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "CO"), font));
      setLayout(new BorderLayout());
      
      // The view name must be set before this call. updateDisplay calls equals on it, so a null
      // view throws here.
      updateDisplay();
            
      // Apply the initial auto-update and sync settings
      setAutoUpdateToday(autoUpdateToday);
      // This is false at this point unless a subclass changes the field default, so no
      // subscription is made during construction.
      if (autoDateSyncUp)
         PubSub.instance().subscribe("Calendar Date Change", this);
   }
   
   
   /**
    * Returns defValue when the parameter is absent. An empty string is returned unchanged.
    */
   private String getStringParameter(String name, String defValue)
   {
      String value = getParameter(name);
      if (value == null)
         value = defValue;

      return value;
   }
   
   
   private Color getColorParameter(String name, Color defValue)
   {
      String value = getParameter(name);
      if (value != null)
         return Params.stringToColor(value, defValue);
      else
         return defValue;
   }


   /**
    * Returns defValue only when the parameter is absent. Any value present is parsed with true as
    * the fallback, so an unparsable value enables the option.
    */
   private Boolean getBooleanParameter(String name, Boolean defValue)
   {
      String value = getParameter(name);
      if (value == null)
         return defValue;
      
      boolean settingValue = Params.stringToBoolean(value, true);
      return new Boolean(settingValue);
   }

   
   /**
    * Every setter called here ignores null, so a missing parameter keeps the current setting.
    * Language and calendars are applied before the view, because changing the language rebuilds
    * the display.
    */
   private void readParameters()
   {
      setUserInterfaceLanguage(getStringParameter("userInterfaceLanguage", null));
      setCalendar(getStringParameter("calendar", null));
      setReferenceCalendar(getStringParameter("referenceCalendar", null));
      
      Boolean boolValue = getBooleanParameter("autoUpdateToday", null);
      if (boolValue != null)
         setAutoUpdateToday(boolValue.booleanValue());

      boolValue = getBooleanParameter("autoDateSyncUp", null);
      if (boolValue != null)
         setAutoDateSyncUp(boolValue.booleanValue());
      
      setView(getStringParameter("view", null));

      boolValue = getBooleanParameter("BannerVisible", null);
      if (boolValue != null)
         setBannerVisible(boolValue.booleanValue());
         
      boolValue = getBooleanParameter("calendarSelectorVisible", null);
      if (boolValue != null)
         setCalendarSelectorVisible(boolValue.booleanValue());
         
      boolValue = getBooleanParameter("viewSelectorVisible", null);
      if (boolValue != null)
         setViewSelectorVisible(boolValue.booleanValue());
         
      boolValue = getBooleanParameter("dayMenuVisible", null);
      if (boolValue != null)
         setDayMenuVisible(boolValue.booleanValue());
         
      setCalendarTextColor(getColorParameter("calendarTextColor", null));
      setCalendarBackgroundColor(getColorParameter("calendarBackgroundColor", null));
      setHolidayTextColor(getColorParameter("holidayTextColor", null));
      setBannerBackgroundColor(getColorParameter("bannerBackgroundColor", null));
      setSelectedDayTextColor(getColorParameter("selectedDayTextColor", null));
      setTodayDayTextColor(getColorParameter("todayDayTextColor", null));
      setButtonBackgroundColor(getColorParameter("buttonBackgroundColor", null));

      setTooltipBackgroundColor(getColorParameter("tooltipBackgroundColor", null));
      
      // allowUI comes last, so the visibility it sets applies to the view produced by all the
      // earlier calls.
      boolValue = getBooleanParameter("allowUI", null);
      if (boolValue != null)
         setAllowUI(boolValue.booleanValue());
   }
   
   public void init()
   {
      super.init();
      
      readParameters();
   }
   
   public void start()
   {
      super.start();

      if (autoDateSyncUp)
         PubSub.instance().subscribe("Calendar Date Change", this);

      // This restarts the midnight thread that stop() ended, but only when autoUpdateToday is on.
      setMidnightThreadEnabled(autoUpdateToday);
   }


   public void stop()
   {
      // Unsubscribing every time is harmless even if no subscription was ever made. start()
      // subscribes again if sync is on.
      PubSub.instance().unsubscribe("Calendar Date Change", this);

      setMidnightThreadEnabled(false);

      super.stop();
   }


   public void destroy()
   {
      PubSub.instance().unsubscribe("Calendar Date Change", this);

      setMidnightThreadEnabled(false);
      super.destroy();
   }


   /**
    * Fields must be read in exactly the order writeExternal writes them. Adding or reordering a
    * field breaks streams already written in the other order.
    */
   public void readExternal(ObjectInput in) 
       throws IOException, ClassNotFoundException 
   {
      // allowUI
      setAllowUI( in.readBoolean() );
      // calendar name
      m_viewProps.setCalendarName((String)in.readObject());
      // reference calendar name
      m_viewProps.setRefCalendarName((String)in.readObject());
      // startOfWeek
      setStartOfWeek(in.readInt());
      // weekend
      setWeekend((String)in.readObject());
      // autoUpdateToday
      setAutoUpdateToday(in.readBoolean());
      // autoDateSyncUp
      setAutoDateSyncUp(in.readBoolean());

      // --- view properties ---
      m_viewProps.setView((String)in.readObject());
      m_viewProps.setBannerVisible( in.readBoolean() );
      m_viewProps.setCalendarSelectorVisible(in.readBoolean());
      m_viewProps.setViewSelectorVisible(in.readBoolean());
      m_viewProps.setDayMenuVisible(in.readBoolean());
      m_viewProps.setTextColor((Color)in.readObject());
      m_viewProps.setBackgroundColor((Color)in.readObject());
      m_viewProps.setHolidayDayTextColor((Color)in.readObject());
      m_viewProps.setBannerBackgroundColor((Color)in.readObject());
      m_viewProps.setSelectedDayTextColor((Color)in.readObject());
      m_viewProps.setTodayDayTextColor((Color)in.readObject());
      m_viewProps.setButtonBackgroundColor((Color)in.readObject());
      
      // --- tooltip properties ---
      setTooltipBackgroundColor((Color)in.readObject());
      
      // --- UI language ---
      setUserInterfaceLanguage((String)in.readObject());
      
      // The view name and visibility flags were written straight into m_viewProps without a
      // rebuild, so this call applies them.
      updateDisplay();
   }

   /**
    * The write order must match readExternal field for field.
    */
   public void writeExternal(ObjectOutput out) 
       throws IOException 
   {
      // allowUI 
      out.writeBoolean(getAllowUI());
      // calendar name
      out.writeObject(m_viewProps.getCalendarName());
      // reference calendar name
      out.writeObject(m_viewProps.getRefCalendarName());
      // startOfWeek
      out.writeInt(getStartOfWeek());
      // weekend
      out.writeObject(getWeekend());
      // autoUpdateToday
      out.writeBoolean(getAutoUpdateToday());
      // autoDateSyncUp
      out.writeBoolean(getAutoDateSyncUp());

      // --- view properties ---
      out.writeObject(m_viewProps.getView());
      out.writeBoolean(m_viewProps.isBannerVisible());
      out.writeBoolean( m_viewProps.isCalendarSelectorVisible() );
      out.writeBoolean( m_viewProps.isViewSelectorVisible() );
      out.writeBoolean( m_viewProps.isDayMenuVisible() );
      out.writeObject( m_viewProps.getTextColor() );
      out.writeObject( m_viewProps.getBackgroundColor() );
      out.writeObject( m_viewProps.getHolidayDayTextColor() );
      out.writeObject( m_viewProps.getBannerBackgroundColor() );
      out.writeObject( m_viewProps.getSelectedDayTextColor() );
      out.writeObject( m_viewProps.getTodayDayTextColor() );
      out.writeObject( m_viewProps.getButtonBackgroundColor() );

      // --- tooltip properties ---
      out.writeObject( getTooltipBackgroundColor() );
      
      // --- UI language ---
      out.writeObject( getUserInterfaceLanguage());
   }
   
   /**
    * At most one midnight thread exists at a time. Enabling twice does not start a second one, and
    * disabling clears the reference so a later enable creates a new thread.
    */
   private void setMidnightThreadEnabled(boolean set)
   {
      if (set == false)
      {
         if (m_midnightThread != null)
         {
            // run() ends on the InterruptedException from sleep.
            m_midnightThread.interrupt();
            m_midnightThread = null;
         }
      }
      else
      {
         if (m_midnightThread == null)
         {
            m_midnightThread = new Thread(this);
            m_midnightThread.start();
         }
      }
   }


   /**
    *   reloads the strings in the calendar selector (in case the user interface
    *   language has changed).
    */
   public void reloadStrings()
   {
      CalendarSelector calSel = m_viewProps.getCalendarSelector();
      if (calSel != null)
         calSel.reloadStrings();
   }
   
   

   /** 
    * Updates the bean's user interface according to the properties and
    * subcomponents that have been set. No need to call this manually.
    */
   private synchronized void updateDisplay() 
   {
      // The old view is detached and terminated before a new one is built, so stale views never
      // send updates to this panel.
      if (calendarView != null) 
      {
         calendarView.removeObserver(this);
         calendarView.terminate();
         remove(calendarView);
         calendarView = null;
      }

      // The currently selected view style determines the view to set up.
      String view = m_viewProps.getView();
      // The match ignores case, as setView does. Any name other than these two gets
      // TwoCalendarView.
      if (view.equalsIgnoreCase("Three Months")) 
       {
         calendarView = new ThreeMonthCalendarView(m_viewProps);
      }
      else if (view.equalsIgnoreCase("One Month"))
      {
         calendarView = new OneMonthCalendarView(m_viewProps);
      }
      else
      {
         calendarView = new TwoCalendarView(m_viewProps);	
      }

      // Observe the calendarView so we know when the user makes selections.
      calendarView.addObserver(this);
      calendarView.init();
      add(calendarView, BorderLayout.CENTER);
      validate();
   }


   /** 
    * Returns the preferred size.
    */
   public Dimension getPreferredSize() 
   {  
      // Throws if called before the first updateDisplay has created a view.
      Dimension sz  = calendarView.getPreferredSize();
      return sz;
   }

  
   /**
    * Returns the minimum size.
    * @return    minimum size
    */
   public Dimension getMinimumSize()
   {
      return (getPreferredSize());
   }


   /**
    * Do nothing.
    * @param width the width to which to resize the date panel
    * @param height the height to which to resize the date panel
    */
   public void setSize(int width, int height)
   {
   }


   /**
    * Sets the bounds and updates the display.
    * @param r   the new bounds to set the bounds to (resize the panel)
    */
   public void setBounds(Rectangle r)
   {
      super.setBounds(r);
      // Every bounds change tears down and rebuilds the view.
      updateDisplay();
   }


   /**
    * Sets the bounds and updates the display.
    * @param x The x-coordinate of the upper left hand corner
    * @param y The y-coordinate of the upper left hand corner
    * @param width the width of the new rectangle
    * @param height the height of the new rectangle
    */
   public void setBounds(int x, int y, int width, int height)
   {
      super.setBounds(x, y, width, height);
      updateDisplay();
   }


   private void notifySelectionChanged()
   {
      Vector v = null;
      SelectionEvent evt = new SelectionEvent(this);

      synchronized (this) 
	  {
         // The listener list is copied under the lock, so listeners can add or remove themselves
         // during notification without disturbing the loop.
         v = (Vector)selectionListeners.clone();
      }

      for(int i = 0; i < v.size(); i++) 
	  {
         SelectionListener listener = (SelectionListener)v.elementAt(i);
         listener.selectionChanged(evt);
      }
   }


   /** 
     * Get notified when the selected date changes.  This is one of the
     * methods neccessary to be a SelectionListener.
     */
   public void selectionChanged(SelectionEvent evt) 
   {
      // Assumes the event source is a DatePicker. Another source type causes a ClassCastException.
      // The date is republished only if it actually changed the selection.
      DatePickerDate date = new DatePickerDate(((DatePicker)evt.getSource()).getSelectedDate());
      if (calendarView.updateSelectedDate(date))
         publishDateChange();
   }

   private void notifyTodayChanged()
   {
      Vector v = null;
      TodayEvent evt = new TodayEvent(this);

      synchronized (this) 
      {
         v = (Vector)todayListeners.clone();
      }

      for(int i = 0; i < v.size(); i++) 
      {
         TodayListener listener = (TodayListener)v.elementAt(i);
         listener.todayChanged(evt);
      }
   }

   public void todayChanged(TodayEvent evt) 
   {
      // Same source assumption as selectionChanged. Views that accept the new today date are not
      // renotified.
      DatePickerDate date = new DatePickerDate(((DatePicker)evt.getSource()).getTodayDate());
      calendarView.updateTodayDate(date);
   }

   /** 
     * Handles notifications from the calendar view: a view change rebuilds
     * the display, a selected date change is published and passed on to the
     * selection listeners registered with DatePicker.
     */
   public void update(Observable observable, Object arg) 
   {
      // A ViewChange rebuilds the display. Any other non-null notification is compared with the
      // string marker. A null notification throws at the equals call.
      if (arg instanceof ViewChange)
      { 
         /* redo since they told us to    */
         String viewName = ((ViewChange)arg).getView();
         m_viewProps.setView(viewName);
         updateDisplay();
      }
      else if (arg.equals("SELECTED_DATE_CHANGE"))
      {
         /* call runtime's notify      */
         publishDateChange();
         notifySelectionChanged();
      }
   }


   public void publishDateChange()
   {
      // Publishes the Gregorian form (true) of the selection, and only when sync is on.
      if (autoDateSyncUp)
         PubSub.instance().publish("Calendar Date Change", calendarView.getSelectedDate(true), this);
   }

   public void deliver(String name, DatePickerDate date) 
   {
      // Deliveries that arrive after sync is turned off are ignored, since
      // setAutoDateSyncUp(false) does not unsubscribe.
      if (!autoDateSyncUp)
         return;
      
      if (calendarView != null)
      {
         // Listeners are notified only when the view reports a change. The change is not
         // republished, which avoids echoing it back to other pickers.
         if (calendarView.updateSelectedDate(date))
            notifySelectionChanged();
      }
   }



   /**
    * Internal method asynchronously checks to see if the date has changed.
    */
   public void run() 
   {
      // This loop polls every 10 seconds rather than sleeping until midnight, so a date change is
      // noticed within about 10 seconds. Calendar.MONTH is zero-based, hence the +1; for example,
      // March becomes 3.
      for (;;) 
      {
         try
         {
            // Sleep for 10 sec
            Thread.sleep(10000);
            
            // Check date
            Calendar c = Calendar.getInstance();
            
            int begday = c.get(Calendar.DAY_OF_MONTH);
            int begmonthNum = c.get(Calendar.MONTH) + 1;
            int begyear = c.get(Calendar.YEAR);
            DatePickerDate newDate = new DatePickerDate(begyear, begmonthNum, begday);
            
            if (calendarView != null && calendarView.updateTodayDate(newDate))
               notifyTodayChanged();
         }
         catch (InterruptedException e)
         {
            return;
         }
         catch (Exception e)
         {
         // ignore...
         }
      }
   }
   
   
   public synchronized void addSelectionListener(SelectionListener listener) 
   {
      selectionListeners.addElement(listener);
   }


   
   public synchronized void removeSelectionListener(SelectionListener listener) 
   {
      selectionListeners.removeElement(listener);
   }


   
   public synchronized void addTodayListener(TodayListener listener) 
   {
      todayListeners.addElement(listener);
   }


   
   public synchronized void removeTodayListener(TodayListener listener) 
   {
      todayListeners.removeElement(listener);
   }

   
   /**
     * Returns a String specifying the language being used by DatePicker.
     */
   public String getUserInterfaceLanguage() 
   {
      return m_viewProps.getResourceMgr().getUILocale().toString();
   }

   
   /**
    * @return the currently selected view
    */
   public String getView() 
   {
      return m_viewProps.getView();
   }


   /**
    * @return the color of the text in the calendar views
    */
   public Color getCalendarTextColor() 
   {
      return m_viewProps.getTextColor();
   }


   /** 
     * Returns the background color of the calendar views.
     */
   public Color getCalendarBackgroundColor() 
   {
      return m_viewProps.getBackgroundColor();
   }

   /**
    * @return the background color of the buttons
    */
   public Color getButtonBackgroundColor() 
   {
      return m_viewProps.getButtonBackgroundColor();
   }


   /**
    * @return the background color of the tooltips
    */
   public Color getTooltipBackgroundColor() 
   {
      return getTipBackgroundColor();
   }


   /** 
     * Returns the color that holiday text is drawn in.
     */
   public Color getHolidayTextColor() 
   {
      return m_viewProps.getHolidayDayTextColor();
   }


   /**
    * @return the background color of the banner
    */
   public Color getBannerBackgroundColor() 
   {
      return m_viewProps.getBannerBackgroundColor();
   }


   /**
    *@return the text color of the selected day number.
    */
   public Color getSelectedDayTextColor() 
   {
      return m_viewProps.getSelectedDayTextColor();
   }


   /**
    *@return the text color of the today's day number.
    */
   public Color getTodayDayTextColor() 
   {
      return m_viewProps.getTodayDayTextColor();
   }


   /**
    * @return the calendar name of the primary calendar
    */
   public String getCalendar() 
   {
      return m_viewProps.getCalendarName();
   }


   /**
    * @return    the name of the reference calendar
    */
   public String getReferenceCalendar() 
   {
      return m_viewProps.getRefCalendarName();
   }


   /**
    * @return the start of the week day
    */
   public int getStartOfWeek() 
   {
      return m_viewProps.getStartOfWeek();
   }


   /**
    * @return the weekend
    */
   public String getWeekend() 
   {
      String result = "";

      if (calendarView != null) 
	  {
         boolean flags[] = calendarView.getWeekend();

         for (int i = 0; i < 7; i++) 
		 {
            if (flags[i])
               result += '1';
            else
               result += '0';
         }
      }
      return result;
   }


   
   public int getSelectedDay() 
   {
      DatePickerDate day = calendarView.getSelectedDate(true);
      // DatePickerDate index 0 is the year, 1 is the month (one-based) and 2 is the day.
      return day.get(2);
   }

   
   public int getSelectedMonth() 
   {
      DatePickerDate month = calendarView.getSelectedDate(true);
      return month.get(1);
   }

   
   public int getSelectedYear() 
   {
      DatePickerDate year = calendarView.getSelectedDate(true);
      return year.get(0);
   }


   
   public int getTodayDay() 
   {
      DatePickerDate day = calendarView.getTodayDate(true);
      return day.get(2);
   }

   
   public int getTodayMonth() 
   {
      DatePickerDate month = calendarView.getTodayDate(true);
      return month.get(1);
   }

   
   public int getTodayYear() 
   {
      DatePickerDate year = calendarView.getTodayDate(true);
      return year.get(0);
   }
   
   
   public Date getSelectedDate() 
   {
      Calendar gc = null;
      DatePickerDate date = null;

      date = calendarView.getSelectedDate(true);

      int year = date.get(0);
      int month = date.get(1);
      int day = date.get(2);

      // GregorianCalendar takes a zero-based month; for example, month 3 is passed as 2. The
      // result is midnight local time.
      gc = new GregorianCalendar(year, month-1, day);
      return gc.getTime();
   }

   
   public String getLocalSelectedDateAsString() 
   {
      // false asks for the date in the primary calendar rather than the Gregorian one.
      DatePickerDate date = calendarView.getSelectedDate(false);
      return date.toString();
   }


   public Date getTodayDate() 
   {
      Calendar gc = null;
      DatePickerDate date = null;

      date = calendarView.getTodayDate(true);

      int year = date.get(0);
      int month = date.get(1);
      int day = date.get(2);

      gc = new GregorianCalendar(year, month-1, day);
      return gc.getTime();
   }

   
   public String getLocalTodayDateAsString() 
   {
      DatePickerDate date = calendarView.getTodayDate(false);
      return date.toString();
   }


   /////
   // UI component visability
   /////
   
   public boolean getAllowUI() 
   {
      return m_allowUI;
   }


   /** 
     * Returns the AutoSyncUp property.
     */
   public boolean getAutoDateSyncUp() 
   {
      return autoDateSyncUp;
   }

   /** 
     * Returns the AutoUpdateToday property. Set to whether the user
     * wants the calendar to update 'today' when it is midnight.
     */
   public boolean getAutoUpdateToday() 
   {
      return autoUpdateToday;
   }

   /** 
     * Returns whether the header portion is currently displayed.
     * @see #setBannerVisible
     */
   public boolean getBannerVisible() 
   {
      return m_viewProps.isBannerVisible();
   }


   /** 
     * Returns whether the calendar selector portion is currently displayed.
     * @see #setCalendarSelectorVisible
     */
   public boolean getCalendarSelectorVisible() 
   {
      return m_viewProps.isCalendarSelectorVisible();
   }


   /** 
     * Returns whether the view selector portion is currently displayed.
     * @see #setViewSelectorVisible
     */
   public boolean getViewSelectorVisible() 
   {
      return m_viewProps.isViewSelectorVisible();
   }


   /**
    * Returns whether the day menu is currently displayed.
    * @see #setDayMenuVisible
    */
   public boolean getDayMenuVisible() 
   {
      return m_viewProps.isDayMenuVisible();
   }


   public void setAllowUI(boolean newUIEnabled) 
   {
      super.setVisible(newUIEnabled);
      // Needs an existing view. The flag is updated after the components, but it is not applied to
      // views built later.
      calendarView.setVisible(newUIEnabled);
     
      m_allowUI = newUIEnabled;

      validate();
   }


   /**
     * Sets the language being used for the UI. Specify the
     * language as a valid String, for example "en" for English.
     * <P>
     *<b>Example</b> <code>setUserInterfaceLanguage("de");</code>
     */
   public void setUserInterfaceLanguage(String newLanguage) 
   {
      if ( newLanguage == null)
         return;
      
      ResourceMgr resMgr = m_viewProps.getResourceMgr();
      
      Locale newLocale = ResourceMgr.convertStringToLocale(newLanguage);
      
      // Nothing is rebuilt when the locale is unchanged.
      if ( !newLocale.equals(  resMgr.getUILocale() ) )
      {   
         resMgr.setUILocale(  newLocale );
         reloadStrings();

         if (calendarView != null)
            calendarView.reloadCalendar();
         updateDisplay();
      }
   }


   /** 
     * Sets the view to either "One Month", "Two Calendar"
     * or "Three Months".
     */
   public void setView(String newView) 
   {
      if (newView == null)
         return;
         
      // The comparison ignores case, so a name differing from the current one only in case does
      // not trigger a rebuild.
      if (newView.equalsIgnoreCase(m_viewProps.getView()))
         return;
		 
      if (newView.equalsIgnoreCase("One Month") ||
          newView.equalsIgnoreCase("Two Calendar") ||
          newView.equalsIgnoreCase("Three Months"))
      {
         m_viewProps.setView(newView);
         updateDisplay();
      }
   }

   
   /** 
     * Sets the Calendar Text Color.
     */
   public void setCalendarTextColor(Color newTextColor) 
   {
      if (newTextColor == null)
         return;
         
      if (calendarView != null)   
      {
         calendarView.setTextColor(newTextColor);
         validate();
      }
   }


   /** 
     * Sets the Calendar Background Color.
     */
   public void setCalendarBackgroundColor(Color newBackColor) 
   {
      if (newBackColor == null)
         return;
         
      if (calendarView != null)   
      {
         calendarView.setBackgroundColor(newBackColor);
         validate();
      }
   }

   
   /** 
     * Sets the Buttons Background Color.
     */
   public void setButtonBackgroundColor(Color newBackColor) 
   {
      if (newBackColor == null)
         return;
         
      if (calendarView != null)   
      {
         calendarView.setButtonBackgroundColor(newBackColor);
         validate();
      }
   }


   /** 
     * Sets the Tool Tip Background Color.
     */
   public void setTooltipBackgroundColor(Color newBackColor) 
   {
      if (newBackColor == null)
         return;
         
      setTipBackgroundColor(newBackColor);
   }

   /**
     * Sets the color that holiday text is drawn in.
     */
   public void setHolidayTextColor(Color newTextColor) 
   {
      if (newTextColor == null)
         return;
      
      // Unlike the text and background setters, this one does not call validate.
      if (calendarView != null)   
         calendarView.setHolidayDayTextColor(newTextColor);
   }

    
   /** 
     * Sets the color that the banner area is drawn in.
     */
   public void setBannerBackgroundColor(Color newBackColor) 
   {
      if (newBackColor == null)
         return;
         
      if (calendarView != null)   
         calendarView.setBannerBackgroundColor(newBackColor);
   }


   /**
    *  Set the text color of selected Day numbers.
    * 
    * @param newSelectedDayTextColor color to set the selected day to
    */
   public void setSelectedDayTextColor(Color newSelectedDayTextColor)
   {
      if (newSelectedDayTextColor == null)
         return;
         
      if (calendarView != null)   
         calendarView.setSelectedDayTextColor(newSelectedDayTextColor);
   }


   /**
    * Set the text color of todays day number.
    * 
    * @param newTodayDayTextColor The newTodayDayTextColor to set.
    */
   public void setTodayDayTextColor(Color newTodayDayTextColor)
   {
      if (newTodayDayTextColor == null)
         return;
         
      if (calendarView != null)   
         calendarView.setTodayDayTextColor(newTodayDayTextColor);
   }


   
   /** 
     * Sets the name of the primary calendar.
     */
   public void setCalendar(String newCalendarEnglishName) 
   {
      if (newCalendarEnglishName == null)
         return;
         
      CalendarSelector   calendarSelector = m_viewProps.getCalendarSelector();
	  String currentCalName = m_viewProps.getCalendarName();
      String englishName =  calendarSelector.getCalendarEnglishName(newCalendarEnglishName);

      // An empty current name also means nothing is changed. The comparison is made on English
      // names.
      if ((currentCalName.equals("")) || (currentCalName.equals(englishName)))
         return;   // time to bail if we are doing the same calendar.

      // Only the view is updated here. Whether m_viewProps.getCalendarName changes depends on the
      // view.
      boolean wasSuccessful = calendarView.setCalendar(englishName);
      if (wasSuccessful)
         validate();
   }

   
   /**
    * Sets the name of the reference calendar.
    * 
    * @param newReferenceCalendar String representing the name of the calendar to set as the reference
    */
   public void setReferenceCalendar(String newReferenceCalendar) 
   {
      if (newReferenceCalendar == null)
         return;
         
      CalendarSelector   calendarSelector = m_viewProps.getCalendarSelector();
	  String refCalName = m_viewProps.getRefCalendarName();
      String englishName =  calendarSelector.getCalendarEnglishName(newReferenceCalendar);

      if ((refCalName.equals("")) || (refCalName.equals(englishName)))
         return;   // time to bail if we are doing the same calendar.

      boolean wasSuccessful = calendarView.setReferenceCalendar(englishName);
      if (wasSuccessful)
         validate();
   }

						   
   public void setStartOfWeek(int startOfWeek)
   {
      if (calendarView != null)   
         calendarView.setStartOfWeek(startOfWeek);
   }


   /**
    * Sets the weekend
    * 
    * @param newWeekend A string representing the weekend ... one char (0 or 1) per day
    */
   public void setWeekend(String newWeekend) 
   {
      boolean flags[] = new boolean[7];

      // newWeekend must be non-null and at least 7 characters long. Any character other than '1'
      // counts as a weekday; for example, "0000011" marks the last two days as weekend.
      for (int i = 0; i < 7; i++) 
         flags[i] = (newWeekend.charAt(i) == '1');

      if (calendarView != null)   
         calendarView.setWeekend(flags);
   }

    
   public void setSelectedDay(int newSelectedDay) 
   {
      DatePickerDate currentSelectedDay = calendarView.getSelectedDate(true);
      int year = currentSelectedDay.get(0);
      int month = currentSelectedDay.get(1);

      // The day is not checked here. Whether an invalid combination such as month 2, day 31 is
      // accepted is decided by updateSelectedDate.
      DatePickerDate newDay = new DatePickerDate(year, month, newSelectedDay);
      // Unlike selection through the view, this does not notify listeners or publish.
      calendarView.updateSelectedDate(newDay);
   }

   
   public void setSelectedMonth(int newSelectedMonth) 
   {
      DatePickerDate currentSelectedDay = calendarView.getSelectedDate(true);

      int year = currentSelectedDay.get(0);
      int day = currentSelectedDay.get(2);

      DatePickerDate newDay = new DatePickerDate(year, newSelectedMonth, day);
      calendarView.updateSelectedDate(newDay);
   }

   
   public void setSelectedYear(int newSelectedYear) 
   {
      DatePickerDate currentSelectedDay = calendarView.getSelectedDate(true);
      int month = currentSelectedDay.get(1);
      int day = currentSelectedDay.get(2);

      DatePickerDate newDay = new DatePickerDate(newSelectedYear, month, day);
      calendarView.updateSelectedDate(newDay);
   }


   public void setSelectedDate(java.util.Date date) 
   {
      DatePickerDate newDay = new DatePickerDate(date);
      calendarView.updateSelectedDate(newDay);
   }
   
    
   public void setAutoDateSyncUp(boolean newAutoSyncUp) 
   {
      // Turning sync off keeps the subscription, and deliver ignores incoming dates instead.
      // Turning it on repeatedly subscribes each time.
      autoDateSyncUp = newAutoSyncUp;
      if (autoDateSyncUp)
         PubSub.instance().subscribe("Calendar Date Change", this);
   }

   
   /**
    * Sets the flag for auto updating today - enables the midnight thread.
    * @param newAutoUpdateToday set to true if you want the date to increment automatically
    */
   public void setAutoUpdateToday(boolean newAutoUpdateToday) 
   {
      // The thread is started or stopped before the flag is recorded.
      setMidnightThreadEnabled(newAutoUpdateToday);
      autoUpdateToday = newAutoUpdateToday;
   }


   /**
    * Sets the flag for displaying the banner.
    * @param set  true if you want the banner to be shown, false if you don't
    */
   public void setBannerVisible(boolean set) 
   {
      if (m_viewProps.isBannerVisible() == set) // check to see if the new variable is different
         return;                     // or exit if we are not going to do anything.

      m_viewProps.setBannerVisible(set);
      updateDisplay();
   }


   /**
    * Sets the flag for displaying the calendar selector panel
    * @param set   true if you want the calendar selector to be shown false if u don't
    */
   public void setCalendarSelectorVisible(boolean set) 
   {
      if (m_viewProps.isCalendarSelectorVisible() == set) // check to see if the new variable is different
         return;                                    // or exit if we are not going to do anything.

      m_viewProps.setCalendarSelectorVisible(set);
      updateDisplay();
   }
     

   public void setViewSelectorVisible(boolean set) 
   {
      if (m_viewProps.isViewSelectorVisible() == set)  // check to see if the new variable is different
         return;                                    // or exit if we are not going to do anything.

      m_viewProps.setViewSelectorVisible(set);
      updateDisplay();
   }


   /**
    * Sets the flag for displaying the day selector menu
    * @param set  true if you want the day selector menu to be show false if you don't
    */
   public void setDayMenuVisible(boolean set) 
   {
      if (m_viewProps.isDayMenuVisible() == set)  // check to see if the new variable is different
         return;                                    // or exit if we are not going to do anything.

      m_viewProps.setDayMenuVisible(set);
      updateDisplay();
   }
}
