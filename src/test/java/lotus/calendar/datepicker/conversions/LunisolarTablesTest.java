/*
 * Checks the table-driven lunisolar calendars: Chinese, Japanese and Korean. assertLocal selects a
 * Gregorian date, then compares the local cycle, year, month, leap-month flag and day, skipping
 * cycle and year when they are given as zero. Further checks cover holiday names on solar-term
 * days, stepping into shorter months or into a year without a leap twin, and the refusal of a date
 * before the tables begin.
 */
package lotus.calendar.datepicker.conversions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

import lotus.calendar.datepicker.conversions.date.DatePickerDate;
import lotus.calendar.datepicker.ui.CalendarSelector;
import lotus.calendar.datepicker.util.ResourceMgr;

public class LunisolarTablesTest
{
   private static CalendarData calendar(String name)
   {
      CalendarData cal = new CalendarSelector(new ResourceMgr(Locale.ENGLISH)).getCalendar(name);
      assertEquals(0, cal.init());
      return cal;
   }

   /** Selects a Gregorian date and checks the local cycle, year, month, leap flag and day. */
   private static void assertLocal(CalendarData cal, int y, int m, int d,
                                   int cycle, int year, int month, boolean leap, int day)
   {
      // Any non-negative result is accepted here, unlike the zero CalendarRulesTest requires; a
      // negative one fails.
      assertTrue(cal.processCalendarDateChange(new DatePickerDate(y, m, d)) >= 0);
      DatePickerDate local = cal.getLocalSelectedDate();
      // Zero means "do not check", so a cycle or year of 0 cannot be asserted through this helper.
      if (cycle != 0)
         assertEquals(cycle, local.get(4));
      if (year != 0)
         assertEquals(year, local.get(0));
      assertEquals(month, local.get(1));
      assertEquals(leap, local.isLeapMonth());
      assertEquals(day, local.get(2));
   }

   @Test
   public void chineseDatesAndTermsComeFromTheTables()
   {
      CalendarData chinese = calendar("Chinese");
      // 10 February 2024 is day 1 of month 1 in year 41 of cycle 78.
      assertLocal(chinese, 2024, 2, 10, 78, 41, 1, false, 1);
      // 22 March 2023 is day 1 of the leap second month of year 40; only the leap flag tells it
      // from the ordinary second month.
      assertLocal(chinese, 2023, 3, 22, 78, 40, 2, true, 1);
      assertLocal(chinese, 2024, 2, 4, 78, 40, 12, false, 25);
      // The holiday is looked up by local day, here the 25th, and its text includes the term's
      // name.
      assertTrue(chinese.getLocalHoliday(25).contains("Spring Start"));

      // Back from the 30th of the twelfth month into a 29-day eleventh month: its last day.
      assertLocal(chinese, 2023, 1, 21, 78, 39, 12, false, 30);
      assertEquals(0, chinese.setLocalSelectedPrevMonth());
      // The day is cut from 30 to 29, the last day of the shorter month.
      assertEquals(29, chinese.getLocalSelectedDate().get(2));
      assertEquals(11, chinese.getLocalSelectedDate().get(1));
   }

   @Test
   public void japaneseAndKoreanReadTheJapaneseTables()
   {
      CalendarData japanese = calendar("Japanese");
      // Cycle and year are passed as zero, so only month, leap flag and day are checked.
      assertLocal(japanese, 2024, 2, 3, 0, 0, 12, false, 24);
      assertTrue(japanese.getLocalHoliday(24).contains("Seasonal Divide"));

      // A year on from the leap second month of 2023 is the second month of 2024, which has no
      // leap twin.
      assertLocal(japanese, 2023, 3, 22, 78, 40, 2, true, 1);
      assertEquals(0, japanese.setLocalSelectedNextYear());
      // The next year's second month is an ordinary one, with month number 2.
      assertEquals(2, japanese.getLocalSelectedDate().get(1));
      DatePickerDate base = japanese.getBaseSelectedDate();
      // Year, month and day are packed as yyyymmdd to compare them in one assertion; the base date
      // is 10 March 2024.
      assertEquals(2024 * 10000 + 3 * 100 + 10, base.get(0) * 10000 + base.get(1) * 100 + base.get(2));

      // Back from the 30th of the twelfth month into a 29-day eleventh month: its last day.
      assertLocal(japanese, 2023, 1, 21, 78, 39, 12, false, 30);
      assertEquals(0, japanese.setLocalSelectedPrevMonth());
      assertEquals(29, japanese.getLocalSelectedDate().get(2));

      // 29 February 2024 is day 20 of month 1 in the Korean calendar.
      assertLocal(calendar("Korean"), 2024, 2, 29, 0, 0, 1, false, 20);
   }

   @Test
   public void aDateBeforeTheTablesIsRefused()
   {
      CalendarData chinese = calendar("Chinese");
      assertLocal(chinese, 2024, 2, 10, 78, 41, 1, false, 1);
      // The date before the tables is refused with -9999999, and the assertions after it show that
      // the base and local selections stay on 10 February 2024 and local day 1.
      assertEquals(-9999999, chinese.processCalendarDateChange(new DatePickerDate(1959, 12, 29)));
      DatePickerDate base = chinese.getBaseSelectedDate();
      assertEquals(2024 * 10000 + 2 * 100 + 10, base.get(0) * 10000 + base.get(1) * 100 + base.get(2));
      assertEquals(1, chinese.getLocalSelectedDate().get(2));
      assertFalse(chinese.getLocalSelectedDate().isLeapMonth());
   }
}
