/*
 * Exercises the picker's property editors directly as java.beans.PropertyEditor objects. The two
 * name editors offer tags and fall back to their first tag for an unknown value, the start-of-week
 * editor reads day names, and the weekend editor's seven checkboxes and painted value follow a
 * seven-character flag string. A listener that counts property-change events shows which calls
 * notify.
 */
package lotus.calendar.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyEditor;

import javax.swing.DebugGraphics;

import org.junit.Test;

public class PropertyEditorsTest
{
   /**
    * Returns a one-element counter that the registered listener increments on each property
    * change.
    */
   private static int[] changes(PropertyEditor editor)
   {
      int[] fired = new int[1];
      editor.addPropertyChangeListener(evt -> fired[0]++);
      return fired;
   }

   @Test
   public void theNameEditorsTakeTheirTagsAndFallBackToTheFirst()
   {
      PropertyEditor calendars = new CalendarNamesEditor();
      int[] fired = changes(calendars);
      assertEquals(14, calendars.getTags().length);
      calendars.setAsText("Hebrew");
      assertEquals("Hebrew", calendars.getValue());
      // The Java initialization string is the quoted tag, as it would appear in generated source.
      assertEquals("\"Hebrew\"", calendars.getJavaInitializationString());
      // "Aztec" is not a tag, so the value falls back to the first tag, Gregorian. The counter
      // then stands at two: one for setAsText and one for this setValue.
      calendars.setValue("Aztec");
      assertEquals("Gregorian", calendars.getAsText());
      assertEquals(2, fired[0]);

      PropertyEditor views = new ViewTypesEditor();
      assertEquals("One Month", views.getTags()[0]);
      views.setValue("Two Calendar");
      assertEquals("Two Calendar", views.getAsText());
      assertEquals("\"Two Calendar\"", views.getJavaInitializationString());
      // Tags are matched with case, so the lower-case name is refused and the first tag, One
      // Month, is taken.
      views.setAsText("two calendar");
      assertEquals("One Month", views.getValue());
   }

   @Test
   public void theStartOfWeekEditorReadsADayInAnyCase()
   {
      PropertyEditor editor = new StartOfWeekEditor();
      editor.setAsText("mONDAY");
      // The value is the java.util.Calendar day number, 2 for Monday, and the text comes back in
      // title case.
      assertEquals(2, editor.getValue());
      assertEquals("Monday", editor.getAsText());
      assertEquals("2", editor.getJavaInitializationString());
      // An unknown day name leaves the previous value, 2, in place.
      editor.setAsText("Someday");
      assertEquals(2, editor.getValue());
   }

   @Test
   public void theWeekendEditorTicksItsBoxesAndPaintsTheWeek()
   {
      WeekendEditor editor = new WeekendEditor();
      int[] fired = changes(editor);
      // Flags are indexed from Sunday, so "1000001" ticks the first and last boxes.
      editor.setValue("1000001");
      Checkbox[] boxes = new Checkbox[7];
      for (int i = 0; i < 7; i++)
         boxes[i] = (Checkbox)editor.getComponent(i);
      assertTrue(boxes[0].getState());
      assertFalse(boxes[5].getState());
      assertTrue(boxes[6].getState());

      boxes[5].setState(true);
      // setState alone does not notify. Dispatching the ItemEvent makes the editor rebuild its
      // string: index 5 ticked gives "1000011", with a second change event.
      boxes[5].dispatchEvent(new ItemEvent(boxes[5], ItemEvent.ITEM_STATE_CHANGED, boxes[5], ItemEvent.SELECTED));
      assertEquals("1000011", editor.getValue());
      assertEquals(2, fired[0]);

      String[] drawn = new String[1];
      // This DebugGraphics subclass records the last string drawn instead of checking pixels.
      Graphics g = new DebugGraphics(new BufferedImage(100, 20, BufferedImage.TYPE_INT_RGB).getGraphics())
      {
         public void drawString(String s, int x, int y)
         {
            drawn[0] = s;
         }
      };
      editor.setValue("1000001");
      editor.paintValue(g, new Rectangle(0, 0, 100, 20));
      // Weekend days are drawn upper case and workdays lower case, so "1000001" gives "SmtwtfS".
      assertEquals("SmtwtfS", drawn[0]);
   }
}
