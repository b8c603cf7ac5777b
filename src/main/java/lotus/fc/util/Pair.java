package lotus.fc.util;

/** Associates two <code>Object</code>s, such as a name and its value.
 *  It is used for conversion between names and objects.
 */

public class Pair
{

  /**
   * Public fields with no copying; tables of these are searched in order by Params.
   */
  public Pair(Object f, Object s)
  { first = f; second = s; }

  /** The first object, the key in Params' tables. */

  public Object first;

  /** The second object, the value in Params' tables. */

  public Object second;

  // end class Pair
}
