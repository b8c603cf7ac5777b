/*
 * Maps between calendar names and CalendarData objects for the date picker, using two parallel
 * 14-entry name tables: fixed English names and localized names read from a resource bundle.
 * getCalendar turns a name in either form into a new calendar object built with the current UI
 * locale. The other lookups go back from an index, a calendar object or a localized name to a
 * display or English name. The localized table is loaded at construction and replaced by
 * reloadStrings, and every lookup reads whichever table is current.
 */
package lotus.calendar.datepicker.ui;

import lotus.calendar.datepicker.conversions.CalendarData;
import lotus.calendar.datepicker.conversions.ChineseCalendarData;
import lotus.calendar.datepicker.conversions.CopticCalendarData;
import lotus.calendar.datepicker.conversions.GregorianCalendarData;
import lotus.calendar.datepicker.conversions.HebrewCalendarData;
import lotus.calendar.datepicker.conversions.HinduLunarCalendarData;
import lotus.calendar.datepicker.conversions.IslamicCalendarData;
import lotus.calendar.datepicker.conversions.JapaneseCalendarData;
import lotus.calendar.datepicker.conversions.JapaneseEmperorCalendarData;
import lotus.calendar.datepicker.conversions.JapaneseSixDayCycleCalendarData;
import lotus.calendar.datepicker.conversions.JulianCalendarData;
import lotus.calendar.datepicker.conversions.KoreanCalendarData;
import lotus.calendar.datepicker.conversions.KoreanDangiCalendarData;
import lotus.calendar.datepicker.conversions.TaiwaneseMinGuoCalendarData;
import lotus.calendar.datepicker.conversions.ThaiCalendarData;
import lotus.calendar.datepicker.util.ResourceMgr;

public class CalendarSelector {

	/**
	 * Position i here and in calendarList must denote the same calendar, since every lookup pairs
	 * the two arrays by index (index 4, "Hijri", maps to IslamicCalendarData).
	 */
	private String[] calendarNames = { "Gregorian", "Coptic", "Chinese",
			"Hebrew", "Hijri", "Hindu Lunar", "Japanese", "Japanese Emperor",
			"Japanese Six Day Cycle", "Julian", "Korean", "Korean Dangi",
			"Taiwanese Min Guo", "Thai" };

	/**
	 * Lookups can reach index 13, so the "BB" resource array needs at least 14 entries in the same
	 * order as calendarNames, or an ArrayIndexOutOfBoundsException follows.
	 */
	private String[] calendarList;

	private ResourceMgr m_ResourceMgr;

	public CalendarSelector(ResourceMgr resource) {
		m_ResourceMgr = resource;
		// Must be loaded before any lookup, since every method except
		// getCalendarEnglishName(CalendarData) reads calendarList.
		calendarList = m_ResourceMgr.getResourceStringArray(m_ResourceMgr
				.getResourceBundle("lotus.calendar.datepicker.DatePicker"),
				"BB");
	}

	/**
	 * Returns the held array itself, not a copy, so writes into it change later lookups. After
	 * reloadStrings the caller must call again to see the new array.
	 */
	String[] getCalendars() {
		return calendarList;
	}

	/**
	 * Call after the UI language changes. Once the table is replaced, names localized under the
	 * old language stop matching in getCalendar and getCalendarEnglishName.
	 */
	public void reloadStrings() {
		calendarList = m_ResourceMgr.getResourceStringArray(m_ResourceMgr
				.getResourceBundle("lotus.calendar.datepicker.DatePicker"),
				"BB");
	}

	/**
	 * English names are tried before localized ones, so if a localized entry equals another
	 * calendar's English name, the English match wins. Each call returns a fresh object, or null
	 * when neither table matches. A null name throws NullPointerException at the first equals.
	 */
	public CalendarData getCalendar(String calendarName) {
		if (calendarName.equals(calendarNames[2]))
			return new ChineseCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarNames[0]))
			return new GregorianCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarNames[1]))
			return new CopticCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarNames[3]))
			return new HebrewCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarNames[4]))
			return new IslamicCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarNames[6]))
			return new JapaneseCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarNames[7]))
			return new JapaneseEmperorCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarNames[8]))
			return new JapaneseSixDayCycleCalendarData(m_ResourceMgr
					.getUILocale());
		if (calendarName.equals(calendarNames[9]))
			return new JulianCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarNames[10]))
			return new KoreanCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarNames[11]))
			return new KoreanDangiCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarNames[12]))
			return new TaiwaneseMinGuoCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarNames[13]))
			return new ThaiCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarNames[5]))
			return new HinduLunarCalendarData(m_ResourceMgr.getUILocale());
		// Reached only when no English name matched; the localized table uses the same
		// index-to-class pairing as above.
		if (calendarName.equals(calendarList[2]))
			return new ChineseCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarList[0]))
			return new GregorianCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarList[1]))
			return new CopticCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarList[3]))
			return new HebrewCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarList[4]))
			return new IslamicCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarList[6]))
			return new JapaneseCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarList[7]))
			return new JapaneseEmperorCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarList[8]))
			return new JapaneseSixDayCycleCalendarData(m_ResourceMgr
					.getUILocale());
		if (calendarName.equals(calendarList[9]))
			return new JulianCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarList[10]))
			return new KoreanCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarList[11]))
			return new KoreanDangiCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarList[12]))
			return new TaiwaneseMinGuoCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarList[13]))
			return new ThaiCalendarData(m_ResourceMgr.getUILocale());
		if (calendarName.equals(calendarList[5])) {
			return new HinduLunarCalendarData(m_ResourceMgr.getUILocale());
		}
		return null;
	}

	/**
	 * Returns calendarList[index] for any index from 0 to 13 and an empty string otherwise, such
	 * as 14 or -1; the order of the tests has no effect because each index is distinct.
	 */
	public String getCalendarName(int index) {
		if (index == 0)
			return calendarList[0];
		if (index == 2)
			return calendarList[2];
		if (index == 1)
			return calendarList[1];
		if (index == 3)
			return calendarList[3];
		if (index == 4)
			return calendarList[4];
		if (index == 6)
			return calendarList[6];
		if (index == 7)
			return calendarList[7];
		if (index == 8)
			return calendarList[8];
		if (index == 9)
			return calendarList[9];
		if (index == 10)
			return calendarList[10];
		if (index == 11)
			return calendarList[11];
		if (index == 12)
			return calendarList[12];
		if (index == 13)
			return calendarList[13];
		if (index == 5)
			return calendarList[5];
		return "";
	}

	/**
	 * The first instanceof hit wins, so where one of these classes extends another, the subtype
	 * must be tested before its supertype to get its own name. A null argument matches nothing and
	 * yields an empty string.
	 */
	public String getCalendarName(CalendarData calendarData) {
		if (calendarData instanceof HebrewCalendarData)
			return calendarList[3];
		if (calendarData instanceof IslamicCalendarData)
			return calendarList[4];
		if (calendarData instanceof JapaneseEmperorCalendarData)
			return calendarList[7];
		if (calendarData instanceof JapaneseSixDayCycleCalendarData)
			return calendarList[8];
		if (calendarData instanceof JulianCalendarData)
			return calendarList[9];
		if (calendarData instanceof KoreanCalendarData)
			return calendarList[10];
		if (calendarData instanceof KoreanDangiCalendarData)
			return calendarList[11];
		if (calendarData instanceof TaiwaneseMinGuoCalendarData)
			return calendarList[12];
		if (calendarData instanceof ThaiCalendarData)
			return calendarList[13];
		// Objects of the three Japanese variants already matched above, so they never fall through
		// to this entry.
		if (calendarData instanceof JapaneseCalendarData)
			return calendarList[6];
		if (calendarData instanceof ChineseCalendarData)
			return calendarList[2];
		if (calendarData instanceof CopticCalendarData)
			return calendarList[1];
		if (calendarData instanceof GregorianCalendarData)
			return calendarList[0];
		if (calendarData instanceof HinduLunarCalendarData) {
			return calendarList[5];
		}
		return "";
	}

	/**
	 * Uses the same test order as getCalendarName(CalendarData) but returns the fixed English
	 * name, which reloadStrings does not change; null or an unlisted type gives an empty string.
	 */
	public String getCalendarEnglishName(CalendarData calendarData) {
		if (calendarData instanceof HebrewCalendarData)
			return calendarNames[3];
		if (calendarData instanceof IslamicCalendarData)
			return calendarNames[4];
		if (calendarData instanceof JapaneseEmperorCalendarData)
			return calendarNames[7];
		if (calendarData instanceof JapaneseSixDayCycleCalendarData)
			return calendarNames[8];
		if (calendarData instanceof JulianCalendarData)
			return calendarNames[9];
		if (calendarData instanceof KoreanCalendarData)
			return calendarNames[10];
		if (calendarData instanceof KoreanDangiCalendarData)
			return calendarNames[11];
		if (calendarData instanceof TaiwaneseMinGuoCalendarData)
			return calendarNames[12];
		if (calendarData instanceof ThaiCalendarData)
			return calendarNames[13];
		if (calendarData instanceof JapaneseCalendarData)
			return calendarNames[6];
		if (calendarData instanceof ChineseCalendarData)
			return calendarNames[2];
		if (calendarData instanceof CopticCalendarData)
			return calendarNames[1];
		if (calendarData instanceof GregorianCalendarData)
			return calendarNames[0];
		if (calendarData instanceof HinduLunarCalendarData) {
			return calendarNames[5];
		}
		return "";
	}

	/**
	 * Translates a localized name to the English one at the same index, so calendarList[4] gives
	 * "Hijri". A name matching no localized entry, such as one already in English, comes back
	 * unchanged rather than empty.
	 */
	public String getCalendarEnglishName(String calendarName) {
		if (calendarName.equals(calendarList[2]))
			return calendarNames[2];
		if (calendarName.equals(calendarList[1]))
			return calendarNames[1];
		if (calendarName.equals(calendarList[0]))
			return calendarNames[0];
		if (calendarName.equals(calendarList[3]))
			return calendarNames[3];
		if (calendarName.equals(calendarList[4]))
			return calendarNames[4];
		if (calendarName.equals(calendarList[6]))
			return calendarNames[6];
		if (calendarName.equals(calendarList[7]))
			return calendarNames[7];
		if (calendarName.equals(calendarList[8]))
			return calendarNames[8];
		if (calendarName.equals(calendarList[9]))
			return calendarNames[9];
		if (calendarName.equals(calendarList[10]))
			return calendarNames[10];
		if (calendarName.equals(calendarList[11]))
			return calendarNames[11];
		if (calendarName.equals(calendarList[12]))
			return calendarNames[12];
		if (calendarName.equals(calendarList[13]))
			return calendarNames[13];
		if (calendarName.equals(calendarList[5])) {
			return calendarNames[5];
		}
		return calendarName;
	}
}
