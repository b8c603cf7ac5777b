/*
 * Implements FontProvider with standard AWT calls: fonts come from the Font constructor and the
 * list comes from the default toolkit.
 */
package com.pelrara.esuite.util;

import java.awt.Font;
import java.awt.Toolkit;

class AwtFontProvider implements FontProvider
{

  /* (non-Javadoc)
   * @see com.pelrara.esuite.util.FontProvider#createFont(java.lang.String, int, int)
   */
  public Font createFont(String name, int style, int size)
  {
    return new Font(name, style, size);
  }

  /* (non-Javadoc)
   * @see com.pelrara.esuite.util.FontProvider#getFontList()
   */
  public String[] getFontList()
  {
    // Each call goes to the toolkit without caching; FontCache.getFontList removes duplicates from
    // the result.
    return Toolkit.getDefaultToolkit().getFontList();
  }

}
