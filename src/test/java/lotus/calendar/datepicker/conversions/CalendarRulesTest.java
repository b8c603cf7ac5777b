/*
 * Checks calendar conversions against known dates. Each named calendar comes from a
 * CalendarSelector, is initialised and given a Gregorian date; its local date is then compared and
 * set back to check that it gives the same absolute day. Further tests cover year names across a
 * Japanese era change, month and year stepping over year ends and a leap Hebrew year, and the
 * weekend each calendar starts with. DatePickerDate fields are read by index: 0 year, 1 month, 2
 * day, 3 absolute day.
 */
package lotus.calendar.datepicker.conversions;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

import lotus.calendar.datepicker.conversions.date.DatePickerDate;
import lotus.calendar.datepicker.ui.CalendarSelector;
import lotus.calendar.datepicker.util.ResourceMgr;

public class CalendarRulesTest
{
   /**
    * Both init and the date change must return 0; any other result fails the test before a local
    * date is read.
    */
   private static CalendarData calendar(String name, int y, int m, int d)
   {
      CalendarData cal = new CalendarSelector(new ResourceMgr(Locale.ENGLISH)).getCalendar(name);
      assertEquals(0, cal.init());
      assertEquals(0, cal.processCalendarDateChange(new DatePickerDate(y, m, d)));
      return cal;
   }

   private static String local(CalendarData cal)
   {
      DatePickerDate date = cal.getLocalSelectedDate();
      // Formats the local date as year-month-day without padding, e.g. "5785-7-1".
      return date.get(0) + "-" + date.get(1) + "-" + date.get(2);
   }

   @Test
   public void aKnownDateInEachCalendarAndTheWayBack()
   {
      // Each row holds a calendar name, a Gregorian year-month-day and the expected local
      // year-month-day.
      String[][] facts = {
         {"Gregorian", "2024-3-11", "2024-3-11"},
         {"Coptic", "2024-9-11", "1741-1-1"},
         {"Hebrew", "2024-10-3", "5785-7-1"},
         {"Hijri", "2024-3-11", "1445-9-1"},
         {"Hindu Lunar", "2024-4-9", "2081-1-1"},
         // Ashvin 8 at sunrise; the moon's epicycle shrinks by 1/96, not the sun's 1/42.
         {"Hindu Lunar", "2024-10-11", "2081-7-8"},
         {"Japanese Emperor", "1989-1-8", "1989-1-8"},
         {"Julian", "2024-3-11", "2024-2-27"},
         {"Korean Dangi", "2024-3-11", "4357-3-11"},
         {"Taiwanese Min Guo", "2024-3-11", "113-3-11"},
         {"Thai", "2024-3-11", "2567-3-11"},
      };
      for (String[] fact : facts)
      {
         String[] g = fact[1].split("-");
         CalendarData cal = calendar(fact[0], Integer.parseInt(g[0]), Integer.parseInt(g[1]), Integer.parseInt(g[2]));
         assertEquals(fact[0], fact[2], local(cal));
         // The way back: the local date selected again gives the same absolute day.
         int abs = cal.getBaseSelectedDate().get(3);
         // A clone is edited so the calendar's own selected date is untouched before the call.
         DatePickerDate date = (DatePickerDate)cal.getLocalSelectedDate().clone();
         // The absolute day is cleared so the value checked below cannot simply carry over the old
         // one.
         date.setAbsDate(0);
         assertEquals(0, cal.setLocalSelectedDate(date));
         // The local and base dates must both agree with the absolute day recorded before the
         // round trip.
         assertEquals(fact[0], abs, cal.getLocalSelectedDate().get(3));
         assertEquals(fact[0], abs, cal.getBaseSelectedDate().get(3));
      }
      // There is no Julian year 0: -1 is 1 BC.
      assertEquals("- 1", calendar("Julian", 0, 6, 1).getLocalSelectedYearName());
   }

   @Test
   public void theJapaneseEraChangesOnItsFirstDay()
   {
      // 7 January 1989 is still ShouWa 64 and 8 January is HeiSei 1, so the new era's name applies
      // from its first day.
      assertEquals("ShouWa 64", calendar("Japanese Emperor", 1989, 1, 7).getLocalSelectedYearName());
      assertEquals("HeiSei 1", calendar("Japanese Emperor", 1989, 1, 8).getLocalSelectedYearName());

      // Today's year is named from today's date, not from the selected one.
      CalendarData sixDay = calendar("Japanese Six Day Cycle", 1988, 6, 1);
      // Today moves to 1 May 2024 while the selection stays in June 1988. The selected year is
      // named ShouWa 63 and today's year HeiSei 36.
      sixDay.processCalendarTodayChange(new DatePickerDate(2024, 5, 1));
      assertEquals("ShouWa 63", sixDay.getLocalSelectedYearName());
      assertEquals("HeiSei 36", sixDay.getLocalTodayDate().getName(0));
   }

   @Test
   public void monthsAndYearsStepAcrossTheYearsEnd()
   {
      CalendarData gregorian = calendar("Gregorian", 2023, 12, 31);
      // 31 December 2023 plus one month is 31 January 2024, and the step back returns to the same
      // day. Year steps keep month and day.
      assertEquals(0, gregorian.setLocalSelectedNextMonth());
      assertEquals("2024-1-31", local(gregorian));
      assertEquals(0, gregorian.setLocalSelectedPrevMonth());
      assertEquals("2023-12-31", local(gregorian));
      assertEquals(0, gregorian.setLocalSelectedNextYear());
      assertEquals("2024-12-31", local(gregorian));
      assertEquals(0, gregorian.setLocalSelectedPrevYear());
      assertEquals("2023-12-31", local(gregorian));

      // 5784 is a leap year: from Tishri (7) its thirteen months, Adar II (13) among them, lead
      // to Tishri 5785.
      CalendarData hebrew = calendar("Hebrew", 2023, 9, 16);
      // 16 September 2023 is 1 Tishri 5784.
      assertEquals("5784-7-1", local(hebrew));
      StringBuilder months = new StringBuilder();
      for (int i = 0; i < 13; i++)
      {
         assertEquals(0, hebrew.setLocalSelectedNextMonth());
         months.append(hebrew.getLocalSelectedDate().get(1)).append(' ');
      }
      // Months are numbered from Nisan as 1, so from Tishri the sequence wraps from 13 to 1 and
      // reaches 7 again after thirteen steps.
      assertEquals("8 9 10 11 12 13 1 2 3 4 5 6 7 ", months.toString());
      assertEquals("5785-7-1", local(hebrew));
      assertEquals(0, hebrew.setLocalSelectedPrevYear());
      assertEquals("5784-7-1", local(hebrew));

      // 30 Shevat 5785 steps to Adar, which has 29 days: the day becomes the 29th.
      hebrew = calendar("Hebrew", 2025, 2, 28);
      // 28 February 2025 is 30 Shevat, month 11 of 5785.
      assertEquals("5785-11-30", local(hebrew));
      assertEquals(0, hebrew.setLocalSelectedNextMonth());
      assertEquals("5785-12-29", local(hebrew));
   }

   @Test
   public void eachCalendarStartsWithItsOwnWeekend()
   {
      // Each row pairs a calendar with its expected weekend, one flag per day, where '1' marks a
      // weekend day.
      String[][] weekends = {
         {"Gregorian", "1000001"}, {"Coptic", "1000001"}, {"Hebrew", "0000011"}, {"Hijri", "0000010"},
         {"Hindu Lunar", "0000011"}, {"Japanese Emperor", "1000001"}, {"Julian", "1000001"},
         {"Korean Dangi", "1000001"}, {"Taiwanese Min Guo", "1000001"}, {"Thai", "1000001"},
      };
      for (String[] weekend : weekends)
      {
         // The seven flags from getLocalWeekend are compared with the string one character at a
         // time.
         boolean[] flags = calendar(weekend[0], 2024, 3, 11).getLocalWeekend();
         for (int day = 0; day < 7; day++)
            assertEquals(weekend[0], weekend[1].charAt(day) == '1', flags[day]);
      }
   }
}
