/*
 * Checks, through java.beans.Introspector, what a builder tool sees for DatePicker and
 * DatePickerBean alike: 24 properties with five custom editors, the event sets in a fixed order,
 * and the icons. It also calls the selection event set's add method by reflection, then drives an
 * update on the event thread, to show that the listener registered that way is reached.
 */
package lotus.calendar.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.EventQueue;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

import org.junit.Test;

import lotus.fc.SelectionEvent;
import lotus.fc.SelectionListener;

public class BeanInfoTest
{
   @Test
   public void aBuilderGetsThePropertiesEventsAndIconsOfBothBeans() throws Exception
   {
      // Both classes run the same assertions, so DatePickerBean must expose exactly what
      // DatePicker exposes.
      for (Class<?> beanClass : new Class<?>[] {DatePicker.class, DatePickerBean.class})
      {
         BeanInfo info = Introspector.getBeanInfo(beanClass);

         Map<String, Class<?>> editors = new HashMap<String, Class<?>>();
         for (PropertyDescriptor pd : info.getPropertyDescriptors())
            editors.put(pd.getName(), pd.getPropertyEditorClass());
         // The count covers every property descriptor reported, so adding or removing any bean
         // property changes it.
         assertEquals(24, editors.size());
         assertEquals(CalendarNamesEditor.class, editors.get("calendar"));
         assertEquals(CalendarNamesEditor.class, editors.get("referenceCalendar"));
         assertEquals(ViewTypesEditor.class, editors.get("view"));
         assertEquals(StartOfWeekEditor.class, editors.get("startOfWeek"));
         assertEquals(WeekendEditor.class, editors.get("weekend"));

         EventSetDescriptor[] events = info.getEventSetDescriptors();
         // The assertions index the array directly, so they rely on the selection set coming first
         // and the today set second.
         assertEquals("selectionChanged", events[0].getName());
         assertEquals("todayChanged", events[1].getName());
         assertEquals("removeTodayListener", events[1].getRemoveListenerMethod().getName());

         // The selection event set's add method registers a listener that a picked date reaches.
         final DatePicker picker = (DatePicker)beanClass.getConstructor().newInstance();
         // A one-element array lets the anonymous listener count calls while the reference stays
         // final.
         final int[] heard = new int[1];
         events[0].getAddListenerMethod().invoke(picker, new SelectionListener()
         {
            public void selectionChanged(SelectionEvent evt)
            {
               heard[0]++;
            }
         });
         // The update with the selection-change argument makes the picker notify its selection
         // listeners. It runs through invokeAndWait, so the count is settled before the assertion.
         EventQueue.invokeAndWait(() -> picker.update(null, "SELECTED_DATE_CHANGE"));
         assertEquals(1, heard[0]);

         assertEquals(16, new ImageIcon(info.getIcon(BeanInfo.ICON_COLOR_16x16)).getIconWidth());
         assertEquals(32, new ImageIcon(info.getIcon(BeanInfo.ICON_COLOR_32x32)).getIconWidth());
         // Only colour icons are provided; both mono kinds return null.
         assertNull(info.getIcon(BeanInfo.ICON_MONO_16x16));
         assertNull(info.getIcon(BeanInfo.ICON_MONO_32x32));
      }
   }
}
