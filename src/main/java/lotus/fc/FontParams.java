package lotus.fc;

import com.pelrara.esuite.util.FontCache;

import java.awt.Font;
import java.util.StringTokenizer;

import lotus.fc.util.NameIntValuePair;
import lotus.fc.util.Params;

/**
 *Provides static methods for conversion between <code>String</code> and 
 *<code>Font</code>. This class handles parsing font paramets, such as:
 *
 * <pre>
 *      &lt;param name="font" value="Dialog,12,PLAIN"&gt;
 *      &lt;param name="font" value="Dialog,16,BOLD|ITALIC"&gt;
 * </pre>
 *
 *<p>It returns the default font when there's an error
 */

public class FontParams {

    private static void paramError(String s) {
        System.out.println(s);
    }

    private static NameIntValuePair[] fontStyles =
            {new NameIntValuePair("PLAIN", Font.PLAIN),
                    new NameIntValuePair("BOLD", Font.BOLD),
                    new NameIntValuePair("ITALIC", Font.ITALIC),
                    };

    public static Font stringToFont(String s, Font dft) {
	    try {
		// Delimiters are returned as tokens, so an empty field shows up as a bare "," and takes
		// the value from dft.
		StringTokenizer st = new StringTokenizer(s, ",|", true);
		String name = null;
		int size = 0;
		int style = 0;
		String t = st.nextToken().trim(); // get family
		// A leading comma with a null dft becomes the family name ",", and the next token is then
		// consumed as a delimiter.
		if (t.equals(",") && dft != null) {
		    name = dft.getName();
		} else {
		    name = t;
		    st.nextToken(); // a delimiter
		}
		t = st.nextToken().trim(); // get size
		if (t.equals(",") && dft != null) {
		    size = dft.getSize();
		} else {
		    // A size that is not a number throws, and the catch returns dft.
		    size = Integer.parseInt(t);
		    st.nextToken(); // a delimiter
		}
		while (st.hasMoreTokens()) {
		    t = st.nextToken().trim();
		    if (!t.equals("|")) {
			// Styles are ORed, so "BOLD|ITALIC" gives Font.BOLD | Font.ITALIC; unknown names add
			// 0.
			style |= Params.stringToInt(fontStyles, t, 0);
		    }
		}
		return FontCache.getFont(name, style, size);
	    } catch (Exception ex) {
		paramError("Parameter error parsing font: \"" + s + "\".");
		return dft;
	    }
    }

    /**
     * Writes the form stringToFont reads; bold italic comes out as "ITALIC|BOLD".
     */
    public static String fontToString(Font font) {
        String value = font.getName() + "," + font.getSize();
        if (font.isPlain()) {
            value += ",PLAIN";
        } else if (font.isItalic() ) {
            value += ",ITALIC";
            if (font.isBold()) {
                value += "|BOLD";
            }
        } else if (font.isBold()) {
            value += ",BOLD";
        }

        return value;
    }

}
