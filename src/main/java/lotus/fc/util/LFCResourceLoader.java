package lotus.fc.util;

import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/** Loads resources for use by a bean. */

public abstract class LFCResourceLoader
{
  // ------------------------------------------------------------------------
  // Interface
  // ------------------------------------------------------------------------

  public abstract URL getResource( String resourceName );

  public abstract InputStream getResourceAsStream( String resourceName );

  public ResourceBundle getResourceBundle
  (String resourceName, Locale currentLocale ) throws MissingResourceException
  {
    ResourceBundle resource = null;	// Default value.

    // Try the given locale, then the default locale, then English,
    // first as bundle classes and then through ResourceBundle.getBundle.
    String resourceSuffix = getResourceSuffix( currentLocale );
    try {
      // Bundle classes are instantiated directly by name with the suffix, e.g. Res_fr or
      // Res_zh_TW, before getBundle is used.
      resource = (ResourceBundle)Class.forName( resourceName + resourceSuffix ).newInstance();
    }
    catch ( Exception e ) {
      try {
        String resourceSuffix2 = getResourceSuffix( Locale.getDefault() );
        resource = (ResourceBundle)Class.forName( resourceName + resourceSuffix2 ).newInstance();
      }
      catch ( Exception e2 ) {
        try {
          String resourceSuffix3 = getResourceSuffix( Locale.ENGLISH );
          resource = (ResourceBundle)Class.forName( resourceName +
                                                    resourceSuffix3 ).newInstance();
        }
        catch ( Exception e3 ) {
          try {
            resource = ResourceBundle.getBundle( resourceName, currentLocale );
          }
          catch ( Exception e4 ) {
            try {
              resource = ResourceBundle.getBundle( resourceName, Locale.getDefault() );
            }
            catch ( Exception e5 ) {
              try {
                resource = ResourceBundle.getBundle( resourceName, Locale.ENGLISH );
              }
              catch (Exception e6) {
                // Even the default locale does not work.
                throw new MissingResourceException( e6.getMessage(
                  ),resourceName + getResourceSuffix( currentLocale
		  ) + ".class", "" );
              }
            }
          }
        }
      }
    }

    return resource;
  }

  // The locales have a Variant field as fouth suffix. Ignore it for now
  // since we do not have any need for it.
  //
  protected String getResourceSuffix( Locale ln )
  {
    // Only Taiwan adds its country to the suffix, so every other country shares the plain language
    // bundle.
    String lnCode = "_" + ln.getLanguage();

    String ctryCode = ln.getCountry();
    if ( ctryCode.equals("TW") )
	lnCode += "_" + ctryCode;

    return lnCode;
  }

  /** When loading from an applet, we need a base url. */

  public static void setCodeBaseHint( URL codeBaseHint )
  {
    // Static, so it applies to every getResourceLoader call made without an explicit code base.
    LFCResourceLoader.s_codeBaseHint = codeBaseHint;
  }

  // ------------------------------------------------------------------------
  // Interface to specification of a base URL or class.
  // ------------------------------------------------------------------------

  /* Picks a loader: the given code base first, then the code base hint,
     otherwise the class path of the base class. */

  public static final LFCResourceLoader getResourceLoader(
     Class baseClass, java.net.URL codeBase)
  {
    // An explicit code base takes precedence over the static hint; without either, resources come
    // from the class path.
    if (codeBase != null)
      return new CodeBaseResourceLoader(baseClass, codeBase);
    else if (s_codeBaseHint != null)
      return new CodeBaseResourceLoader(baseClass, s_codeBaseHint);
    else
      return new BeanResourceLoader(baseClass);
  }

  /** This override assumes bundle has array consisting of a series of Strings */

  public static String[] getStringSeries
  (ResourceBundle resource, String prefix, int size ) throws MissingResourceException
  {
    String arrayStrings[] = new String[size];
    // Reads keys prefix0 to prefix(size-1); any missing key throws MissingResourceException.
    for ( int count = 0; count < size; count++ )
      arrayStrings[count] = resource.getString(prefix + count);
    return arrayStrings;
  }

  /** This override assumes bundle has array consisting of a series of Strings */

  public static String[] getStringSeries
  ( ResourceBundle resource, String prefix ) throws MissingResourceException
  {
    Vector vec = new Vector();
    // Reads prefix0, prefix1 and so on until the first missing key; a gap ends the series early.
    for ( int count = 0; true; count++ )	// Break when fails.
    {
      try
      { vec.addElement( resource.getString( prefix + count ) ); }
      catch ( MissingResourceException e )
      {
	// Its ok if it fails, we just don't have any more to load.

	int size = vec.size();
	// A series with no entries rethrows the exception for prefix0 instead of returning an empty
	// array.
	if ( size > 0 ) {
	  String[] vals = new String[size];
	  vec.copyInto( vals );
	  return vals;
	}

	// Nothing here.
	throw e;	// Throw the last one.
      }
    }
  }

  // ------------------------------------------------------------------------
  // Instance variables
  // ------------------------------------------------------------------------

  protected static URL s_codeBaseHint = null;
}
