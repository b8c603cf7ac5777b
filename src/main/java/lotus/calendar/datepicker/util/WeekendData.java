package lotus.calendar.datepicker.util;

import java.util.Locale;

/**
 * Class to provide weekend days based on the country 
 *
 */
public class WeekendData {

    /**
     * Returns seven flags indexed 0 = Sunday through 6 = Saturday, taken from the default locale's
     * country code.
     */
    public static boolean[] getWeekendDays() {
        String ctry = Locale.getDefault().getCountry();

        boolean[] weekEndDays = new boolean[7];

        // Middle East countries with a Friday weekend.
        if (ctry.equals("DZ") || ctry.equals("BH") || ctry.equals("EG") ||
            ctry.equals("JO") || ctry.equals("KW") || ctry.equals("LY") ||
            ctry.equals("OM") || ctry.equals("QA") || ctry.equals("SA") ||
            ctry.equals("SY") || ctry.equals("AE") || ctry.equals("YE")) {
            // weekend is Friday. 
            weekEndDays[5] = true;
        } else if (ctry.equals("TN")) {
            // Fri, Sat, Sunday are weekends for Tunisia
            weekEndDays[0] = true;
            weekEndDays[5] = true;
            weekEndDays[6] = true;
        } else {
            // Sat & Sunday are weekends for most of the world.
            weekEndDays[0] = true; // sunday
            weekEndDays[6] = true; // saturday
        }
        return weekEndDays;
    }
}
