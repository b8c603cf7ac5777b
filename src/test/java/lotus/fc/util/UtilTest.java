/*
 * Tests Params colour parsing by case-insensitive name or six-digit hex with a fallback, and
 * LFCResourceLoader lookups that find files under a code base folder and otherwise on the class
 * path.
 */
package lotus.fc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Color;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;

public class UtilTest
{
  @Test
  public void colorsAreReadByNameInAnyCaseOrAsHexAndElseFallBack()
  {
    assertEquals( new Color( 0x008080 ), Params.stringToColor( "TeAl", Color.red ) );
    assertEquals( new Color( 255, 128, 0 ), Params.stringToColor( "FF8000", Color.red ) );
    assertEquals( Color.red, Params.stringToColor( "chartreuse", Color.red ) );
  }

  @Test
  public void codeBaseResourcesAreFoundBelowThePackageFolderAndElseOnTheClassPath() throws Exception
  {
    File codeBase = Files.createTempDirectory( "codebase" ).toFile();
    // Resources are looked up in the folder matching the class's package under the code base.
    File pkg = new File( codeBase, "lotus/fc/util" );
    pkg.mkdirs();
    Files.write( new File( pkg, "only-here.txt" ).toPath(), "from the code base".getBytes( "UTF-8" ) );

    LFCResourceLoader loader =
      LFCResourceLoader.getResourceLoader( Params.class, codeBase.toURI().toURL() );
    try ( InputStream in = loader.getResourceAsStream( "only-here.txt" ) )
    {
      assertEquals( "from the code base", new String( in.readAllBytes(), "UTF-8" ) );
    }
    // Params.class is absent from the code base, so it must come from the class path; 0xCAFEBABE
    // is the class file magic number.
    try ( InputStream in = loader.getResourceAsStream( "Params.class" ) )
    {
      assertNotNull( in );
      assertEquals( 0xCAFEBABE, new java.io.DataInputStream( in ).readInt() );
    }
  }
}
