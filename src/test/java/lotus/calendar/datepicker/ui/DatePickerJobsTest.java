/*
 * Drives whole DatePicker instances in AWT frames, as a host or a user would. It sets dates and
 * views from code, releases the mouse on day cells, clicks navigation buttons, and chooses items
 * in the view, calendar and day pop-up menus. It also covers date sync between pickers, the
 * midnight update thread, tips, the interface language and serialization. Every call that touches
 * a picker goes through edt, so it runs on the event thread and finishes before the next
 * assertion. show records each picker and frame so that closeAll can stop, destroy and dispose
 * them after the test.
 */
package lotus.calendar.datepicker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;

import lotus.calendar.datepicker.DatePicker;
import lotus.calendar.datepicker.TodayEvent;
import lotus.calendar.datepicker.TodayListener;
import lotus.calendar.datepicker.conversions.date.DatePickerDate;
import lotus.calendar.datepicker.util.ImageButton;
import lotus.calendar.datepicker.util.Tip;
import lotus.fc.SelectionEvent;
import lotus.fc.SelectionListener;

/** The picker's jobs, driven on the event thread as a host or a user drives them. */
public class DatePickerJobsTest
{
   /**
    * Frames and pickers made by show, kept only for cleanup after each test.
    */
   private final List<Frame> frames = new ArrayList<Frame>();
   private final List<DatePicker> pickers = new ArrayList<DatePicker>();

   @After
   public void closeAll() throws Exception
   {
      // Each picker is stopped and destroyed before any frame is disposed.
      edt(() -> {
         for (DatePicker p : pickers)
         {
            p.stop();
            p.destroy();
         }
         for (Frame f : frames)
            f.dispose();
      });
   }

   // ------------------------------------------------------------------ helpers

   private static void edt(Runnable r) throws Exception
   {
      // Blocks until the runnable has run on the event queue, so its effects are visible to the
      // next statement.
      EventQueue.invokeAndWait(r);
   }

   /**
    * A lambda that returns a value selects this overload; one that returns nothing selects the
    * Runnable one. Checked exceptions are wrapped in RuntimeException, which invokeAndWait reports
    * as an InvocationTargetException.
    */
   private static <T> T edt(Callable<T> c) throws Exception
   {
      AtomicReference<T> result = new AtomicReference<T>();
      EventQueue.invokeAndWait(() -> {
         try
         {
            result.set(c.call());
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
         }
      });
      return result.get();
   }

   /** Shows the picker in a frame, started, with Sunday as the first day of the week. */
   private DatePicker show(Callable<DatePicker> make) throws Exception
   {
      // The picker is added to the frame and started before pack and show.
      DatePicker picker = edt(() -> {
         DatePicker p = make.call();
         Frame f = new Frame();
         f.add(p);
         p.start();
         f.pack();
         f.setVisible(true);
         // The start of week is set after the frame is visible; Sunday first fixes the columns
         // that the cell coordinates in the tests rely on.
         p.setStartOfWeek(Calendar.SUNDAY);
         frames.add(f);
         pickers.add(p);
         return p;
      });
      // Paints the freshly shown view once before the picker is handed back.
      laidOut(picker);
      return picker;
   }

   /** The picker's current view, painted once so that its hit areas are laid out. */
   private static CalendarView laidOut(DatePicker picker) throws Exception
   {
      return edt(() -> {
         CalendarView view = null;
         // The last CalendarView child wins; with none, view stays null and the paint call throws.
         for (Component c : picker.getComponents())
            if (c instanceof CalendarView)
               view = (CalendarView)c;
         view.paint(view.getGraphics());
         return view;
      });
   }

   private static int[] counter(DatePicker picker)
   {
      // Counts selection events in a one-element array that the anonymous listener can update.
      int[] heard = new int[1];
      picker.addSelectionListener(new SelectionListener()
      {
         public void selectionChanged(SelectionEvent evt)
         {
            heard[0]++;
         }
      });
      return heard;
   }

   private static Date date(int year, int month, int day)
   {
      // The month is 1-based here and turned into Calendar's 0-based month; the time is midnight
      // local time.
      return new GregorianCalendar(year, month - 1, day).getTime();
   }

   private static Date today()
   {
      Calendar c = Calendar.getInstance();
      // Today at midnight, built the same way as date() so the two compare by value.
      return date(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
   }

   private static void mouse(Component c, int id, int x, int y) throws Exception
   {
      // A mouse event with no modifiers and a click count of 1 is dispatched synchronously on the
      // event thread.
      edt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false)));
   }

   private static void release(Component c, int x, int y) throws Exception
   {
      mouse(c, MouseEvent.MOUSE_RELEASED, x, y);
   }

   /** Releases the mouse on the cell at a row and column of a grid. */
   private static void releaseOnCell(Component c, Rectangle grid, Dimension cell, int row, int col)
      throws Exception
   {
      // Aims at the cell's centre: for a grid at x 10 with 20-pixel cells, column 4 is at 10 + 80
      // + 10 = 100.
      release(c, grid.x + col * cell.width + cell.width / 2, grid.y + row * cell.height + cell.height / 2);
   }

   private static void click(ImageButton button) throws Exception
   {
      // A press then a release at the same point, as a real click delivers.
      mouse(button, MouseEvent.MOUSE_PRESSED, 2, 2);
      mouse(button, MouseEvent.MOUSE_RELEASED, 2, 2);
   }

   private static ImageButton button(CalendarView view, String actionID)
   {
      // Only a button with a positive width counts, so a button with the same action ID that has
      // not been laid out is skipped.
      for (Component c : view.getComponents())
         if (c instanceof ImageButton && ((ImageButton)c).getButtonActionID().equals(actionID)
             && c.getWidth() > 0)
            return (ImageButton)c;
      throw new AssertionError("no button " + actionID);
   }

   private static Object field(Object owner, String name) throws Exception
   {
      // Looks for the field from the runtime class upward through the superclasses. If no class
      // has it, the search passes Object to a null class and ends in a NullPointerException.
      Class<?> type = owner.getClass();
      while (true)
      {
         try
         {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
         }
         catch (NoSuchFieldException e)
         {
            type = type.getSuperclass();
         }
      }
   }

   /** Chooses the menu item with this label, as AWT delivers it to the menu's listeners. */
   private static void choose(PopupMenu menu, String label) throws Exception
   {
      edt(() -> {
         for (int i = 0; i < menu.getItemCount(); i++)
         {
            MenuItem item = menu.getItem(i);
            if (item.getLabel().equals(label))
            {
               // Dispatching the ActionEvent to the item reaches its listeners as a user's choice
               // would.
               item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, label));
               return;
            }
         }
         throw new AssertionError("no item " + label);
      });
   }

   private static boolean enabled(PopupMenu menu, String label)
   {
      for (int i = 0; i < menu.getItemCount(); i++)
         if (menu.getItem(i).getLabel().equals(label))
            return menu.getItem(i).isEnabled();
      throw new AssertionError("no item " + label);
   }

   private static void waitFor(Callable<Boolean> condition, long millis) throws Exception
   {
      // Polls every 50 ms until the condition holds, failing with "timed out" once the deadline
      // has passed.
      long end = System.currentTimeMillis() + millis;
      while (!condition.call())
      {
         assertTrue("timed out", System.currentTimeMillis() < end);
         Thread.sleep(50);
      }
   }

   // ------------------------------------------------------------------ jobs

   @Test
   public void aReleaseOnADayCellSelectsThatDayInTheThreeMonthsAndOneMonthViews() throws Exception
   {
      // Both views run the same steps; the Three Months view shows May in its middle grid, index
      // 1.
      for (String viewName : new String[] {"Three Months", "One Month"})
      {
         DatePicker picker = show(() -> new DatePicker(Locale.ENGLISH, viewName, false, false, false));
         edt(() -> picker.setSelectedDate(date(2024, 5, 10)));
         CalendarView view = laidOut(picker);
         int month = viewName.equals("Three Months") ? 1 : 0;
         int[] heard = counter(picker);

         // 1 May 2024 is a Wednesday, column 3 of a week that starts on Sunday.
         releaseOnCell(view, view.m_cellArea[month], view.m_CellSize, 2, 4);
         // Row 0 holds 1-4 May, row 1 the 5th-11th and row 2 the 12th-18th, so column 4 of row 2
         // is Thursday the 16th, and one selection event fires.
         assertEquals(viewName, date(2024, 5, 16), edt(picker::getSelectedDate));
         assertEquals(1, heard[0]);

         // 31 May is a Friday; the Saturday after it is past the month's end.
         releaseOnCell(laidOut(picker), view.m_cellArea[month], view.m_CellSize, 4, 6);
         // Row 4 holds 26-31 May, so column 6 would be 1 June. The selection and the count stay
         // unchanged.
         assertEquals(date(2024, 5, 16), edt(picker::getSelectedDate));
         assertEquals(1, heard[0]);
      }
   }

   @Test
   public void theMonthAndYearButtonsMoveTheMonthsOnShowAndTodaySelectsToday() throws Exception
   {
      DatePicker picker = show(() -> new DatePicker());
      edt(() -> picker.setSelectedDate(date(2024, 5, 10)));
      CalendarView view = laidOut(picker);

      click(button(view, "NEXT_MONTH"));
      // NEXT_MONTH moves the displayed month (m_baseDate index 1) from May to June.
      assertEquals(6, (int)edt(() -> view.m_baseDate.get(1)));
      click(button(view, "NEXT_YEAR"));
      assertEquals(2025, (int)edt(() -> view.m_baseDate.get(0)));
      click(button(view, "PREV_YEAR"));
      click(button(view, "PREV_MONTH"));
      click(button(view, "PREV_MONTH"));
      // From June 2025, back a year and then two months gives April 2024, yet the selected date is
      // still 10 May: the buttons only move the display.
      assertEquals(4, (int)edt(() -> view.m_baseDate.get(1)));
      assertEquals(2024, (int)edt(() -> view.m_baseDate.get(0)));
      assertEquals(date(2024, 5, 10), edt(picker::getSelectedDate));

      int[] heard = counter(picker);
      click(button(view, "TODAY_BUTTON"));
      // TODAY_BUTTON changes the selection and fires exactly one selection event.
      assertEquals(today(), edt(picker::getSelectedDate));
      assertEquals(1, heard[0]);

      // A button whose image could not be loaded paints nothing.
      new ImageButton((Image)null, "NEXT_MONTH", "").paint(new BufferedImage(9, 9, BufferedImage.TYPE_INT_RGB).getGraphics());
   }

   @Test
   public void theViewMenuRebuildsThePickerInTheChosenView() throws Exception
   {
      DatePicker picker = show(() -> new DatePicker(Locale.ENGLISH, true));
      CalendarView view = laidOut(picker);
      // The view menu opens on release and is held in private fields, read here by reflection.
      release(button(view, "TOGGLE_VIEW"), 2, 2);
      PopupMenu menu = (PopupMenu)field(view, "m_viewSelectorPopUp");
      String[] items = (String[])field(view, "m_viewSelectorPopUpItems");
      // The first item is disabled and the third enabled; choosing the third below gives the One
      // Month view.
      assertFalse(enabled(menu, items[0]));
      assertTrue(enabled(menu, items[2]));

      // Opening it again builds a new menu and takes the old one off the view.
      release(button(view, "TOGGLE_VIEW"), 2, 2);
      // Reopening detaches the previous menu, so its parent is null.
      assertNull(menu.getParent());
      menu = (PopupMenu)field(view, "m_viewSelectorPopUp");
      choose(menu, items[2]);
      assertEquals("One Month", edt(picker::getView));
      // The picker rebuilt its view, so laidOut now finds a OneMonthCalendarView.
      assertTrue(laidOut(picker) instanceof OneMonthCalendarView);

      // A name in another case is accepted and shows that view.
      edt(() -> picker.setView("three months"));
      view = laidOut(picker);
      assertTrue(view instanceof ThreeMonthCalendarView);
      release(button(view, "TOGGLE_VIEW"), 2, 2);
      // In the Three Months view the first item is disabled again.
      assertFalse(enabled((PopupMenu)field(view, "m_viewSelectorPopUp"), items[0]));
   }

   @Test
   public void theCalendarMenuMakesTheChosenCalendarPrimary() throws Exception
   {
      // The flag shows or hides the calendar selector; the view selector shows either way.
      DatePicker without = show(() -> new DatePicker(Locale.ENGLISH, false));
      assertFalse(edt(without::getCalendarSelectorVisible));
      assertTrue(edt(without::getViewSelectorVisible));

      DatePicker picker = show(() -> new DatePicker(Locale.ENGLISH, true));
      edt(() -> picker.setSelectedDate(date(2024, 10, 3)));
      CalendarView view = laidOut(picker);
      CalendarSelector selector = view.m_props.getCalendarSelector();

      release(button(view, "CAL_SEL"), 2, 2);
      // The primary calendar's entry, Gregorian at selector index 0, is disabled.
      assertFalse(enabled(view.m_calendarPopUp, selector.getCalendarName(0)));
      PopupMenu first = view.m_calendarPopUp;
      // Index 3 is Hebrew, as the next assertion shows.
      choose(view.m_calendarPopUp, selector.getCalendarName(3));

      assertEquals("Hebrew", edt(picker::getCalendar));
      // 3 October 2024 is 1 Tishri 5785, the seventh month counted from Nisan.
      assertTrue(edt(picker::getLocalSelectedDateAsString).startsWith("day = 1, month = 7, year = 5785,"));
      // Reopening the menu disables Hebrew, now primary, and detaches the first menu.
      release(button(view, "CAL_SEL"), 2, 2);
      assertFalse(enabled(view.m_calendarPopUp, selector.getCalendarName(3)));
      assertNull(first.getParent());

      // An unknown name leaves the calendar as it was.
      edt(() -> picker.setCalendar("Aztec"));
      assertEquals("Hebrew", edt(picker::getCalendar));
   }

   @Test
   public void theCalendarsWithTablesShowInEveryView() throws Exception
   {
      for (String viewName : new String[] {"One Month", "Three Months", "Two Calendar"})
      {
         DatePicker picker = show(() -> new DatePicker(Locale.ENGLISH, viewName, true, true, true));
         // Each table-driven calendar is set and painted in each view; the test needs no exception
         // and the name kept.
         for (String name : new String[] {"Chinese", "Japanese", "Japanese Six Day Cycle", "Korean"})
         {
            edt(() -> picker.setCalendar(name));
            laidOut(picker);
            assertEquals(name, edt(picker::getCalendar));
         }
      }
   }

   @Test
   public void theReferenceCalendarShowsInTheLowerPaneAndItsDaysCanBePicked() throws Exception
   {
      DatePicker picker = show(() -> new DatePicker(Locale.ENGLISH, "Two Calendar", false, true, false));
      edt(() -> picker.setSelectedDate(date(2024, 5, 10)));
      edt(() -> picker.setReferenceCalendar("Julian"));
      assertEquals("Julian", edt(picker::getReferenceCalendar));

      CalendarView view = laidOut(picker);
      release(button(view, "REF_CAL_SEL"), 2, 2);
      CalendarSelector selector = view.m_props.getCalendarSelector();
      // While Julian is the reference calendar, the entry at index 9 is disabled.
      assertFalse(enabled(view.m_calendarPopUp, selector.getCalendarName(9)));
      choose(view.m_calendarPopUp, selector.getCalendarName(3));
      assertEquals("Hebrew", edt(picker::getReferenceCalendar));
      // Choosing Hebrew made it the reference; Julian is set back for the cell picks below.
      edt(() -> picker.setReferenceCalendar("Julian"));

      // Gregorian 10 May 2024 is Julian 27 April; Julian 1 April is a Sunday (Gregorian 14 April).
      view = laidOut(picker);
      int[] heard = counter(picker);
      // The lower pane's first grid and its cell size come from private fields.
      Rectangle grid = ((Rectangle[])field(view, "m_refCellArea"))[0];
      releaseOnCell(view, grid, (Dimension)field(view, "m_refCellSize"), 1, 2);
      // Row 0 holds Julian 1-7 April and row 1 the 8th-14th, so column 2 is Julian 10 April,
      // Gregorian 10 + 13 = 23 April.
      assertEquals(date(2024, 4, 23), edt(picker::getSelectedDate));
      assertEquals(1, heard[0]);

      // Julian April has 30 days: a cell after the 30th selects nothing and leaves the reference
      // calendar on its date.
      releaseOnCell(view, grid, (Dimension)field(view, "m_refCellSize"), 4, 3);
      // Row 4 column 3 would be day 29 + 3 = 32, so no event fires and the reference stays on
      // Julian 10 April, the day picked above.
      assertEquals(1, heard[0]);
      assertEquals(10, view.m_props.getRefCalendar().getLocalSelectedDate().get(2));
   }

   @Test
   public void theSelectedDateIsSetFromCode() throws Exception
   {
      DatePicker picker = show(() -> new DatePicker());
      edt(() -> picker.setSelectedDate(date(2024, 4, 10)));
      assertEquals(date(2024, 4, 10), edt(picker::getSelectedDate));
      // The day, month and year setters each change one field of the selected date.
      edt(() -> picker.setSelectedDay(20));
      edt(() -> picker.setSelectedMonth(6));
      edt(() -> picker.setSelectedYear(2023));
      assertEquals(date(2023, 6, 20), edt(picker::getSelectedDate));
      assertEquals(20, (int)edt(picker::getSelectedDay));
      assertEquals(6, (int)edt(picker::getSelectedMonth));
      assertEquals(2023, (int)edt(picker::getSelectedYear));

      // A day the month lacks runs on into the next month.
      edt(() -> picker.setSelectedDay(31));
      // June has 30 days, so day 31 of June 2023 becomes 1 July.
      assertEquals(date(2023, 7, 1), edt(picker::getSelectedDate));
      assertTrue(edt(picker::getLocalSelectedDateAsString).startsWith("day = 1, month = 7, year = 2023,"));
   }

   @Test
   public void theStartOfWeekAndTheWeekendAreSetFromCodeAndFromTheDayMenu() throws Exception
   {
      DatePicker picker = show(() -> new DatePicker());
      edt(() -> {
         picker.setStartOfWeek(Calendar.MONDAY);
         picker.setWeekend("1000001");
         picker.setDayMenuVisible(true);
      });
      assertEquals(Calendar.MONDAY, (int)edt(picker::getStartOfWeek));
      assertEquals("1000001", edt(picker::getWeekend));
      CalendarView view = laidOut(picker);
      // dayOfWeekIndex maps a Calendar day to its column: with a Monday start, Monday is 0 and
      // Sunday 6.
      assertEquals(0, view.dayOfWeekIndex(Calendar.MONDAY));
      assertEquals(6, view.dayOfWeekIndex(Calendar.SUNDAY));

      // Column 2 of the titles is Wednesday: make it the start of the week.
      releaseOnCell(view, view.m_cellDayTitle[0], view.m_CellSize, 0, 2);
      // The release on a title cell opens the day menu; its first item makes the clicked day the
      // start of the week.
      PopupMenu dayMenu = (PopupMenu)field(view, "m_dayPopUp");
      String[] items = (String[])field(view, "m_dayPopUpItems");
      choose(dayMenu, items[0]);
      assertEquals(Calendar.WEDNESDAY, (int)edt(picker::getStartOfWeek));

      // Wednesday, now column 0, is a workday: the menu offers to make it a weekend.
      view = laidOut(picker);
      releaseOnCell(view, view.m_cellDayTitle[0], view.m_CellSize, 0, 0);
      // Opening the day menu again detaches the previous one.
      assertNull(dayMenu.getParent());
      choose((PopupMenu)field(view, "m_dayPopUp"), items[2]);
      // items[2] makes the clicked Wednesday a weekend day, flag index 3 counted from Sunday,
      // turning "1000001" into "1001001".
      assertEquals("1001001", edt(picker::getWeekend));
      releaseOnCell(view, view.m_cellDayTitle[0], view.m_CellSize, 0, 0);
      // items[1] makes it a workday again.
      choose((PopupMenu)field(view, "m_dayPopUp"), items[1]);
      assertEquals("1000001", edt(picker::getWeekend));
   }

   @Test
   public void pickersWithDateSyncFollowADayPickedInAnother() throws Exception
   {
      DatePicker first = show(() -> new DatePicker());
      DatePicker second = show(() -> new DatePicker());
      edt(() -> {
         first.setAutoDateSyncUp(true);
         second.setAutoDateSyncUp(true);
      });
      int[] heard = counter(second);

      CalendarView view = laidOut(first);
      // Selecting a day through the first picker's view reaches the second picker, which fires one
      // selection event.
      edt(() -> view.updateSelectedDay(new DatePickerDate(2024, 5, 16)));
      assertEquals(date(2024, 5, 16), edt(second::getSelectedDate));
      assertEquals(1, heard[0]);

      edt(() -> second.setAutoDateSyncUp(false));
      // With the second picker's sync off, the change no longer reaches it and no event fires.
      edt(() -> view.updateSelectedDay(new DatePickerDate(2024, 5, 17)));
      assertEquals(date(2024, 5, 16), edt(second::getSelectedDate));
      assertEquals(1, heard[0]);
   }

   @Test
   public void theMidnightThreadBringsTodayUpToDateUntilStopped() throws Exception
   {
      DatePicker picker = show(() -> new DatePicker());
      int[] heard = new int[1];
      picker.addTodayListener(new TodayListener()
      {
         public void todayChanged(TodayEvent evt)
         {
            heard[0]++;
         }
      });
      CalendarView view = laidOut(picker);
      Calendar yesterday = Calendar.getInstance();
      yesterday.add(Calendar.DAY_OF_MONTH, -1);
      // Today is set back one day, so the midnight thread has a change to report.
      edt(() -> view.updateTodayDate(new DatePickerDate(yesterday.getTime())));
      assertEquals(yesterday.get(Calendar.DAY_OF_MONTH), (int)edt(picker::getTodayDay));

      edt(() -> picker.setAutoUpdateToday(true));
      // The thread field is read only after auto update is switched on.
      Thread midnight = (Thread)field(picker, "m_midnightThread");
      // Waits up to 15 seconds for the first today event; the today date must then match the real
      // date.
      waitFor(() -> heard[0] == 1, 15000);
      assertEquals(today(), edt(picker::getTodayDate));

      edt(() -> picker.stop());
      // After stop the thread must end within 2 seconds.
      midnight.join(2000);
      assertFalse(midnight.isAlive());
   }

   @Test
   public void tipsShowAfterTheDelayAndHideOnLeaving() throws Exception
   {
      DatePicker picker = show(() -> new DatePicker(Locale.ENGLISH, true));
      Tip tip = null;
      for (Component c : edt(picker::getComponents))
         if (c instanceof Tip)
            tip = (Tip)c;
      // An effectively final copy so the lambdas below can read it.
      Tip shown = tip;
      CalendarView view = laidOut(picker);

      ImageButton next = button(view, "NEXT_MONTH");
      mouse(next, MouseEvent.MOUSE_ENTERED, 2, 2);
      // The tip is still hidden right after entering; the wait shows it appears once the delay has
      // passed.
      assertFalse(shown.isVisible());
      waitFor(() -> shown.isVisible(), 3000);
      mouse(next, MouseEvent.MOUSE_EXITED, 2, 2);
      assertFalse(shown.isVisible());

      Rectangle banner = view.m_sizeOfBanner;
      // Moving to the banner's centre also shows a tip, and moving to the bottom-left corner hides
      // it.
      mouse(view, MouseEvent.MOUSE_MOVED, banner.x + banner.width / 2, banner.y + banner.height / 2);
      waitFor(() -> shown.isVisible(), 3000);
      mouse(view, MouseEvent.MOUSE_MOVED, 0, view.getSize().height - 1);
      assertFalse(shown.isVisible());

      // An empty tip text stays hidden even after 1.5 seconds.
      edt(() -> picker.showTip(view, 0, 0, ""));
      Thread.sleep(1500);
      assertFalse(shown.isVisible());
   }

   @Test
   public void anotherInterfaceLanguageRebuildsWithTheEnglishStrings() throws Exception
   {
      DatePicker picker = show(() -> new DatePicker(Locale.ENGLISH, true));
      CalendarView before = laidOut(picker);
      edt(() -> picker.setUserInterfaceLanguage("de"));
      assertEquals("de", edt(picker::getUserInterfaceLanguage));
      CalendarView german = laidOut(picker);
      // A new language rebuilds the view as a different instance.
      assertNotSame(before, german);
      // Under "de" the calendar names still come out in English.
      assertEquals("Gregorian", german.m_props.getCalendarSelector().getCalendarName(0));

      edt(() -> picker.setUserInterfaceLanguage("de"));
      // Setting the same language again keeps the view already built.
      assertSame(german, laidOut(picker));
   }

   @Test
   public void savedSettingsAreRestoredIntoANewPicker() throws Exception
   {
      DatePicker picker = show(() -> new DatePicker());
      edt(() -> {
         picker.setView("Two Calendar");
         picker.setCalendar("Hebrew");
         picker.setReferenceCalendar("Julian");
         picker.setStartOfWeek(Calendar.MONDAY);
         picker.setWeekend("0000011");
         picker.setBannerVisible(true);
         picker.setDayMenuVisible(true);
         picker.setCalendarTextColor(Color.blue);
         picker.setHolidayTextColor(Color.green);
      });

      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      edt(() -> {
         // The stream is closed by try-with-resources once the picker is written.
         try (ObjectOutputStream out = new ObjectOutputStream(bytes))
         {
            out.writeObject(picker);
         }
         // Returning null makes this lambda a Callable, so the IOException from the stream calls
         // may be thrown.
         return null;
      });
      DatePicker copy = edt(() -> {
         try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())))
         {
            return (DatePicker)in.readObject();
         }
      });

      assertEquals("Two Calendar", edt(copy::getView));
      assertEquals("Hebrew", edt(copy::getCalendar));
      assertEquals("Julian", edt(copy::getReferenceCalendar));
      assertEquals(Calendar.MONDAY, (int)edt(copy::getStartOfWeek));
      assertEquals("0000011", edt(copy::getWeekend));
      assertTrue(edt(copy::getBannerVisible));
      assertTrue(edt(copy::getDayMenuVisible));
      // The view selector was never made visible on this picker, so the copy reads false as well.
      assertFalse(edt(copy::getViewSelectorVisible));
      assertEquals(Color.blue, edt(copy::getCalendarTextColor));
      assertEquals(Color.green, edt(copy::getHolidayTextColor));
   }
}
