/*
 * Lets FontCache choose, at runtime, where fonts and the font list come from.
 */
package com.pelrara.esuite.util;

import java.awt.Font;

interface FontProvider
{
  Font createFont(String name, int style, int size);
  String[] getFontList();
}
