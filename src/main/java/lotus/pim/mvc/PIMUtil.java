/*
 * Computes a text baseline offset and a worst-case line height from AWT font metrics, with leading
 * added to both.
 */
package lotus.pim.mvc;

import java.awt.FontMetrics;

public class PIMUtil
{

	public static int getFontBaseline(FontMetrics fm)
	{
		return fm.getLeading() + fm.getAscent();
	}
	
	public static int getFontHeight(FontMetrics fm)
	{
		return fm.getMaxAscent() + fm.getLeading() + fm.getMaxDescent();
	}
	
	
}
