/*
 * Supplies the font list and font objects from the standard AWT toolkit, so callers get plain
 * java.awt fonts.
 */
package com.ms.awt;

import java.awt.Font;
import java.awt.Toolkit;

/** 
 * Stand-in for FontX, backed by the standard AWT toolkit.
 */
public final class FontX {
	
    public static final String[] getFontList() {
    	return Toolkit.getDefaultToolkit().getFontList();
    }

    public static final Font getFont(String name, int style, int size, int flags) {
    	// Non-zero flags are not honored: a warning is printed and the font is built from name,
    	// style and size alone.
    	if (flags != 0)
    		System.out.println("Warning: Lotus-supplied FontX implementation does not support non-zero flags in calls to getFont()");
    	
        return new Font(name, style, size);
    }

}
