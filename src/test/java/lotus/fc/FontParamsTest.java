/*
 * Tests reading fonts from "name,size,style" text, where empty fields take the default font's
 * values and a bad size returns the default itself, plus FontCache's matching of requested
 * families and reuse of fonts.
 */
package lotus.fc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Font;

import org.junit.Test;

import com.pelrara.esuite.util.FontCache;

public class FontParamsTest
{
   private static final Font DEFAULT = new Font("Serif", Font.PLAIN, 11);

   @Test
   public void fontsAreReadFromTextWithTheDefaultFillingGaps()
   {
      Font font = FontParams.stringToFont("Dialog,16,BOLD|ITALIC", DEFAULT);
      assertEquals("Dialog", font.getName());
      assertEquals(16, font.getSize());
      assertEquals(Font.BOLD | Font.ITALIC, font.getStyle());
      // Styles are written italic first, yet the text reads back to an equal font.
      assertEquals("Dialog,16,ITALIC|BOLD", FontParams.fontToString(font));
      assertEquals(font, FontParams.stringToFont(FontParams.fontToString(font), DEFAULT));

      Font fromDefault = FontParams.stringToFont(",,BOLD", DEFAULT);
      assertEquals("Serif", fromDefault.getName());
      assertEquals(11, fromDefault.getSize());
      assertEquals(Font.BOLD, fromDefault.getStyle());

      // A non-numeric size returns the very default object, not a copy.
      assertSame(DEFAULT, FontParams.stringToFont("Dialog,big,PLAIN", DEFAULT));
   }

   @Test
   public void theCacheMatchesNamesToInstalledFamiliesAndReusesFonts()
   {
      Font arial = FontCache.getFont("Arial", Font.PLAIN, 12);
      // Logical fallbacks are accepted so the test passes where the family is not installed.
      assertTrue(arial.getName(), arial.getName().startsWith("Arial") || arial.getName().equals("SansSerif"));
      Font times = FontCache.getFont("Times New Roman", Font.BOLD, 12);
      assertTrue(times.getName(), times.getName().startsWith("Times") || times.getName().equals("Serif"));
      assertSame(arial, FontCache.getFont("Arial", Font.PLAIN, 12));
   }
}
