package lotus.fc.util;

/** Static helpers on class names. */

public class Util
{

  /** Returns the package part of a class name: "a.b.C" gives "a.b", and "C" gives "". */

  public static String getPackageName( String className )
  {
    int dot = className.lastIndexOf( '.' );
    // Only the last dot splits off the class, so "a.b.C" gives "a.b" and nested packages stay
    // whole.
    return ( dot < 0 ) ? "" : className.substring( 0, dot );
  }

  // end class Util
}
