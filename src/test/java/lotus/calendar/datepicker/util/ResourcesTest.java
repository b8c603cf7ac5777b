/*
 * Tests ResourceMgr string, array and image lookups against the picker's English bundle, locale
 * parsing, and WeekendData flags per default country. The weekend test changes the JVM-wide
 * default locale, so it restores it in finally for later tests.
 */
package lotus.calendar.datepicker.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.junit.Test;

public class ResourcesTest
{
   @Test
   public void stringsAndSeriesComeFromThePickersBundle()
   {
      ResourceMgr mgr = new ResourceMgr(Locale.ENGLISH);
      // The asserts below rely on this bundle's English entries.
      ResourceBundle bundle = mgr.getResourceBundle("lotus.calendar.datepicker.DatePicker");
      assertEquals("Today", mgr.getResourceString(bundle, "BG"));
      assertEquals("Today", mgr.getResourceString(bundle, "BG", "none"));
      // The fallback is returned only when the key is absent.
      assertEquals("none", mgr.getResourceString(bundle, "no such key", "none"));
      // Another bundle with the same key gives its own text.
      ResourceBundle other = new ListResourceBundle()
      {
         protected Object[][] getContents()
         {
            return new Object[][] {{"BG", "Heute"}};
         }
      };
      assertEquals("Heute", mgr.getResourceString(other, "BG"));
      assertEquals("Today", mgr.getResourceString(bundle, "BG"));
      // Without a fallback a missing key must throw; fail() catches a silent return.
      try
      {
         mgr.getResourceString(bundle, "no such key");
         fail();
      }
      catch (MissingResourceException expected)
      {
      }
      String[] calendars = mgr.getResourceStringArray(bundle, "BB");
      assertEquals(14, calendars.length);
      assertEquals("Coptic", calendars[1]);
      assertNull(mgr.loadImage(this, "res/none.gif"));
   }

   @Test
   public void localesAreReadFromTheirNames()
   {
      assertEquals(new Locale("en", ""), ResourceMgr.convertStringToLocale("en"));
      assertEquals(Locale.US, ResourceMgr.convertStringToLocale("en_US"));
      // Four underscore-separated parts are not read as a locale, so the default comes back.
      assertEquals(Locale.getDefault(), ResourceMgr.convertStringToLocale("a_b_c_d"));
   }

   @Test
   public void theWeekendFollowsTheDefaultCountry()
   {
      Locale before = Locale.getDefault();
      try
      {
         // Saudi Arabia marks one of the seven days, Tunisia three, France two.
         Locale.setDefault(new Locale("ar", "SA"));
         assertArrayEquals(new boolean[] {false, false, false, false, false, true, false}, WeekendData.getWeekendDays());
         Locale.setDefault(new Locale("ar", "TN"));
         assertArrayEquals(new boolean[] {true, false, false, false, false, true, true}, WeekendData.getWeekendDays());
         Locale.setDefault(Locale.FRANCE);
         assertArrayEquals(new boolean[] {true, false, false, false, false, false, true}, WeekendData.getWeekendDays());
      }
      finally
      {
         Locale.setDefault(before);
      }
   }
}
