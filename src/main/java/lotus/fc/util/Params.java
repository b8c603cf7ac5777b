/*
 * Converts applet parameter strings to ints, doubles, booleans and colors and back, using small
 * lookup tables where names map to values. Name lookups scan a table from the start, ignore case
 * and return the first match or a caller default, while reverse lookups match values exactly. The
 * number parsers swallow format errors and fall back to the default. Color parsing tries the
 * built-in name table first, then a hexadecimal RGB value, and reports failure on standard output.
 */
package lotus.fc.util;

import java.awt.Color;

/** Provides static methods for conversion between <code>String</code>
 *  and <code>int</code>, <code>boolean</code>, <code>double</code>,
 * and <code>Color</code>.
 * This class handles parsing of applet parameters such as:
 *
 * <pre>
 *    &lt;param name="fillStyle" value="solidFillStyle"&gt;
 *    &lt;param name="isBright" value="true"&gt;
 *    &lt;param name="value" values="3.1415"&gt;
 *    &lt;param name="color" value="red"&gt;
 * </pre>
 *
 * It has undefined behavior if these parameters are not in the correct format.
 */

public class Params
{
  // --------------------------------------------------------------------------
  // Internal
  // --------------------------------------------------------------------------

  private static void paramError( String s )
  {
    // Failures are only printed; callers still get their default value.
    System.out.println( s );
  }

  // --------------------------------------------------------------------------
  // Return a value from a table based on a String key
  // --------------------------------------------------------------------------

  public static Object stringToObject( Pair[] table, String s, Object dft )
  {
    int length = table.length;
    for ( int i = 0; i < length; i++ )
    {
      // The first member of each entry is cast to String, so every table key must be a String; the
      // first matching row wins.
      if ( s.equalsIgnoreCase( (String)table[i].first ) )
        return table[i].second;
    }
    // Returned when no key matches, including for an empty table.
    return dft;
  }

  public static String objectToString( Pair[] table, Object obj, String dft )
  {
    int length = table.length;
    for ( int i = 0; i < length; i++ )
    {
      // Matches on equals against the second member, so for a value listed under two names, like
      // gray and grey, the earlier name is returned.
      if ( obj.equals( table[i].second ) )
        return (String)table[i].first;
    }
    return dft;
  }

  // --------------------------------------------------------------------------
  // Conversion of strings mapped to integers
  // --------------------------------------------------------------------------

  public static int stringToInt( NameIntValuePair[] table, String s, int
  defaultValue )
  {
    for ( int i = 0; i < table.length; i++ )
    {
      if ( s.equalsIgnoreCase( table[i].name ) )
      {
        return table[i].value;
      }
    }
    return defaultValue;
  }

  public static String intToString( NameIntValuePair[] table, int i, String
  defaultString )
  {
    for ( int j = 0; j < table.length; j++ )
    {
      // Reverse lookup by exact integer; the first row with that value wins.
      if ( i == table[j].value )
      {
        return table[j].name;
      }
    }
    return defaultString;
  }

  // --------------------------------------------------------------------------
  // Interface to convert strings(numbers) to ints, doubles, booleans
  // --------------------------------------------------------------------------

  public static double parseDoubleSafe( String s, double defaultValue )
  {
    double value = defaultValue;
    try
    {
      // Only NumberFormatException is caught; any other failure propagates to the caller.
      Double d = new Double( s );
      value = d.doubleValue();
    }
    catch ( NumberFormatException e ) {}
    return value;
  }

  public static int parseIntSafe( String s, int defaultValue )
  {
    int value = defaultValue;
    // Leading and trailing whitespace is trimmed before parsing, so " 12 " yields 12.
    try
    { value = Integer.parseInt( s.trim() ); }
    catch ( NumberFormatException e ) {}
    return value;
  }

  // --------------------------------------------------------------------------
  // Map strings to colors
  // --------------------------------------------------------------------------

  // Table to get colors from string indexes
  private static Pair colorTable[] = {
    new Pair("silver", new Color(0xBFBFBF)),
    new Pair("gray", new Color(0x808080)),
    new Pair("grey", new Color(0x808080)),
    new Pair("darkGray", Color.darkGray),
    new Pair("lightGray", Color.lightGray),
    new Pair("maroon", new Color(0xAD0000)),
    new Pair("green", Color.green),
    new Pair("navy", new Color(0x000080)),
    new Pair("purple", new Color(0x400080)),
    new Pair("olive", new Color(0x808000)),
    new Pair("teal", new Color(0x008080)),
    new Pair("white", Color.white),
    new Pair("black", Color.black),
    new Pair("red", Color.red),
    new Pair("lime", new Color(0x80FF80)),
    new Pair("blue", Color.blue),
    new Pair("magenta", Color.magenta),
    new Pair("fuchsia", Color.magenta),
    new Pair("yellow", Color.yellow),
    new Pair("cyan", Color.cyan),
    new Pair("aqua", Color.cyan),
    new Pair("orange", Color.orange),
    new Pair("pink", Color.pink),
  };

  public static Color stringToColor( String s, Color dft )
  {
    // Name lookup comes first, passing null as the default so a miss is detectable.
    Color color = (Color) stringToObject( colorTable, s, null );
    if ( color != null )
      return color;
    try
    {
      // Falls back to a hex RGB value: "FF8000" parses to 0xFF8000, giving red 255, green 128,
      // blue 0.
      int i = Integer.parseInt( s, 16 );
      color = new Color( i );
    }
    catch ( NumberFormatException ex )
    {}
    if ( color != null )
      return color;
    // Reached only when neither the name table nor hex parsing produced a color.
    paramError( "Parameter error parsing color: \"" + s + "\"." );
    return dft;
  }

  public static String colorToString( Color color )
  {
    String n = objectToString( colorTable, color, null );
    if ( n != null )
      return n;

    // Colors equal to a table entry get its name; others become hex without leading zeros, e.g.
    // red 0, green 128, blue 255 gives 0x0080FF, written "80ff", which stringToColor parses back
    // to the same color.
    return Long.toHexString( color.getRed() * 0x10000 +
                             color.getGreen() * 0x100 +
                             color.getBlue() );
  }

  // --------------------------------------------------------------------------
  // Interface to convert strings(true/false) to booleans
  // --------------------------------------------------------------------------

  public static boolean stringToBoolean( String s, boolean defaultValue )
  {
    // Any text other than true or false, in any letter case, gives the default.
    if ( s.equalsIgnoreCase( "true" ) )
      return true;
    else if ( s.equalsIgnoreCase( "false" ) )
      return false;
    else
      return defaultValue;
  }

  public static String booleanToString( boolean b )
  { return b ? "true" : "false"; }

  // end calss Params
}
