package lotus.fc.util;

/** Associates a <code>String</code> name with an <code>Integer</code> value.
 *  It is used for conversion between names and encoded integers.
 */

public class NameIntValuePair
{

  /**
   * Public fields with no copying; tables of these are searched in order by Params.
   */
  public NameIntValuePair(String n, int v)
  { name = n; value = v; }

  /** The name of the constant. */

  public String name;

  /** The integer value of the constant. */

  public int value;

  // end class NameIntValuePair
}
