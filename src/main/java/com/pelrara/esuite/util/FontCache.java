/*
 * Hands out shared Font objects keyed by matched name, style and size, plus a font list padded
 * with the three logical families. getFont first normalizes the name through a lazily built
 * FontMatcher, then scans a static array and creates and appends a font on a miss. FontMatcher's
 * constructor itself calls getFontList, which works because a synchronized static method can
 * re-enter the lock it already holds.
 */
package com.pelrara.esuite.util;

import java.awt.Font;
import java.util.Vector;

public class FontCache {
	private static int arraySize;
	private static int arrayCount;
	private static Font fontArray[];
	private static FontProvider fontProvider;
	private static FontMatcher fontMatcher;

	public static synchronized Font getFont(String name, int style, int psize) {
		name = getFontMatcher().match(name);
		for (int index = 0; index < arrayCount; index++) {
			// Lookup is a linear scan; names compare case-insensitively, but style and size must
			// match exactly.
			if (fontArray[index].getSize() == psize && fontArray[index].getStyle() == style && name.equalsIgnoreCase(fontArray[index].getName())) {
				return fontArray[index];
			}
		}
		// cache is full: hand out uncached fonts
		if (arrayCount == 300) {
			return getFontProvider().createFont(name, style, psize);
		}
		// Growth goes in steps of 100: the first miss allocates 100 slots for the null array, then
		// 200 and 300, and the cap of 300 stops it there.
		if (arrayCount == arraySize) {
			Font fontCopyArray[] = new Font[arraySize + 100];
			if (fontArray != null)
				System.arraycopy(fontArray, 0, fontCopyArray, 0, arrayCount);
			fontArray = fontCopyArray;
			arraySize += 100;
		}
		fontArray[arrayCount] = getFontProvider().createFont(name, style, psize);
		// The post-increment returns the new font and then counts it.
		return fontArray[arrayCount++];
	}

	public static synchronized String[] getFontList() {
		String[] fontList = getFontProvider().getFontList();
		int listLen = fontList.length;
		Vector list = new Vector(listLen + 3);
		for (int i = 0; i < listLen; ++i) {
			// Vector.contains uses equals, so only exact-case duplicates are dropped.
			if (!list.contains(fontList[i])) {
				list.addElement(fontList[i]);
			}
		}
		// Each logical family is added only when neither its exact nor its all-lowercase spelling
		// is present; other case variants are not checked.
		if (!list.contains("Serif") && !list.contains("serif"))
			list.addElement("Serif");
		if (!list.contains("SansSerif") && !list.contains("sansserif"))
			list.addElement("SansSerif");
		if (!list.contains("Monospaced") && !list.contains("monospaced"))
			list.addElement("Monospaced");
		fontList = new String[list.size()];
		list.copyInto(fontList);
		return fontList;
	}

	private static FontProvider getFontProvider() {
		if (fontProvider == null) {
			// The vendor property decides the provider once; the cached choice is reused
			// afterwards.
			if (System.getProperty("java.vendor").toLowerCase().startsWith("microsoft")) {
				fontProvider = new MSAwtFontProvider();
			} else {
				fontProvider = new AwtFontProvider();
			}
		}
		return fontProvider;
	}

	private static FontMatcher getFontMatcher() {
		if (fontMatcher == null) {
			fontMatcher = new FontMatcher();
		}
		return fontMatcher;
	}

}
