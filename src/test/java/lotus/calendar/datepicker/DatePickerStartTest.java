/*
 * Starts a DatePicker through the AppletViewer host with name=value parameter strings and checks
 * which settings the picker takes from them. After each test the picker is stopped and destroyed
 * and its window disposed, all on the event thread.
 */
package lotus.calendar.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Window;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;

import appletviewer.AppletViewer;

public class DatePickerStartTest
{
   private DatePicker picker;

   /** Starts a picker as the host does, on the event thread, with the given parameters. */
   private DatePicker open(final String... params) throws Exception
   {
      final AtomicReference<DatePicker> result = new AtomicReference<DatePicker>();
      // The host call builds and shows the picker, so it runs on the event thread, and the result
      // comes back through an AtomicReference.
      EventQueue.invokeAndWait(() -> result.set(AppletViewer.open(params)));
      picker = result.get();
      return picker;
   }

   @After
   public void close() throws Exception
   {
      // Stop comes before destroy, following the applet life cycle. The window to dispose is the
      // picker's parent.
      EventQueue.invokeAndWait(() -> {
         picker.stop();
         picker.destroy();
         ((Window)picker.getParent()).dispose();
      });
   }

   @Test
   public void theHostsParametersAreApplied() throws Exception
   {
      open("view=Two Calendar", "calendar=Hebrew", "referenceCalendar=Julian",
           "calendarTextColor=teal", "BannerVisible=true");

      assertEquals("Two Calendar", picker.getView());
      assertEquals("Hebrew", picker.getCalendar());
      assertEquals("Julian", picker.getReferenceCalendar());
      // The colour name "teal" is read as 0x008080.
      assertEquals(new Color(0x008080), picker.getCalendarTextColor());
      assertTrue(picker.getBannerVisible());
      assertTrue(picker.isShowing());
   }

   @Test
   public void aMistakenParameterLeavesTheSettingAsItWas() throws Exception
   {
      // A fresh picker's default colour is the baseline for the value that cannot be parsed.
      Color before = new DatePicker().getCalendarTextColor();
      open("view=Sideways", "calendarTextColor=no colour");

      // "Sideways" is not a view name, so the view stays at its default.
      assertEquals("One Month", picker.getView());
      assertEquals(before, picker.getCalendarTextColor());
   }
}
