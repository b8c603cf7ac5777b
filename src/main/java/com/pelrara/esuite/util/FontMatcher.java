/*
 * Maps requested font names to names in the system font list, falling back to family substitutes
 * and then to a default. The constructor takes the list from FontCache and records the first
 * system names starting with Times, Courier and Arial. Lookups walk an index-linked list over that
 * array and move each hit to the front, so names asked for often are found quickly.
 */
package com.pelrara.esuite.util;

final class FontMatcher {
	private String arial;
	private String arialMap;

	private String times;
	private String timesMap;

	private String courier;
	private String courierMap;

	private String sansSerif;
	private String serif;
	private String monospaced;

	private String[] sysFonts;
	private int[] sysFontTab;
	private int lastRef;

	public FontMatcher() {
		arial = "Arial";
		times = "Times";
		courier = "Courier";
		sansSerif = "SansSerif";
		serif = "Serif";
		monospaced = "Monospaced";

		sysFonts = FontCache.getFontList();

		int len = sysFonts.length;

		for (int i = 0; i < len; i++) {
			// The else-if chain lets one system name fill at most one map slot.
			if (timesMap == null && sysFonts[i].startsWith(times))
				timesMap = sysFonts[i];
			else if (courierMap == null && sysFonts[i].startsWith(courier))
				courierMap = sysFonts[i];
			else if (arialMap == null && sysFonts[i].startsWith(arial))
				arialMap = sysFonts[i];
		}

		if (arialMap == null)
			arialMap = sansSerif;
		if (timesMap == null)
			timesMap = serif;
		if (courierMap == null)
			courierMap = monospaced;

		// linked list over sysFonts, terminated by -1
		int maxLen = sysFonts.length;
		// For three fonts the table starts as {1, 2, -1}: each entry holds the next index, and
		// lastRef 0 is the head.
		sysFontTab = new int[maxLen];
		for (int i = 0; i < sysFonts.length; i++) {
			sysFontTab[i] = i + 1;
		}
		sysFontTab[sysFonts.length - 1] = -1;
	}

	String match(String name) {
		if (name == null)
			return getDefaultFont();
		// An exact case-insensitive hit wins; otherwise a prefix picks a family substitute, which
		// is looked up again so only names in the list are returned.
		String match = getSysFont(name);
		if (match != null)
			return match;
		else if (name.startsWith(arial))
			match = arialMap;
		else if (name.startsWith(sansSerif))
			match = sansSerif;
		else if (name.startsWith(times))
			match = timesMap;
		else if (name.startsWith(serif))
			match = serif;
		else if (name.startsWith(courier))
			match = courierMap;
		else if (name.startsWith(monospaced))
			match = monospaced;
		if (match != null)
			match = getSysFont(match);
		if (match != null)
			return match;
		return getDefaultFont();
	}

	private String getDefaultFont() {
		if (sysFonts != null) {
			// The default is the second list entry when there are at least two, otherwise the
			// first.
			if (sysFonts.length > 1)
				return sysFonts[1];
			return sysFonts[0];
		}
		return sansSerif;
	}

	/**
	 * Synchronized because each hit rewrites the shared links and lastRef.
	 */
	private synchronized String getSysFont(String name) {
		if (sysFonts != null) {
			int curr = lastRef;
			int prev = -1;
			do {
				if (name.equalsIgnoreCase(sysFonts[curr])) {
					// Move-to-front example: with order 0, 1, 2 and a hit on 2, entry 1 takes 2's
					// link (-1), entry 2 points to the old head 0, and 2 becomes head, giving 2,
					// 0, 1.
					if (curr != lastRef) {
						// update the LRU table
						sysFontTab[prev] = sysFontTab[curr];
						sysFontTab[curr] = lastRef;
						lastRef = curr;
					}
					return sysFonts[curr];
				}
				prev = curr;
				curr = sysFontTab[curr];
			} while (curr != -1);
		}
		return null;
	}
}
