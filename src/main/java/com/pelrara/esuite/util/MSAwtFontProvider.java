/*
 * Implements FontProvider through FontX, which FontCache picks when the vendor property matches;
 * the results come from the same AWT calls as the other provider.
 */
package com.pelrara.esuite.util;

import com.ms.awt.FontX;

import java.awt.Font;

class MSAwtFontProvider implements FontProvider
{

  /* (non-Javadoc)
   * @see com.pelrara.esuite.util.FontProvider#createFont(java.lang.String, int, int)
   */
  public Font createFont(String name, int style, int size)
  {
    // Passing flags 0 keeps FontX from printing its warning.
    return FontX.getFont(name, style, size, 0);
  }

  /* (non-Javadoc)
   * @see com.pelrara.esuite.util.FontProvider#getFontList()
   */
  public String[] getFontList()
  {
    return FontX.getFontList();
  }
  
}
