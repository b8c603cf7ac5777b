package lotus.fc.util;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/** Loads resources for beans in applet environment. */

final class CodeBaseResourceLoader extends LFCResourceLoader
{

    // ------------------------------------------------------------------------
    // Initialization methods
    // ------------------------------------------------------------------------


    protected CodeBaseResourceLoader(Class baseClass, URL codeBase) {
        baseClass_ = baseClass;
        codeBase_ = codeBase;
        backupLoader_ = new BeanResourceLoader(baseClass_);
    }

    // ------------------------------------------------------------------------
    // Interface
    // ------------------------------------------------------------------------

    public final URL getResource( String name )
    {
	URL url = null;

        // Resources are resolved under the base class's package path below the code base, e.g.
        // a.b.C with "x.gif" gives codeBase/a/b/x.gif.
        String basePkg = Util.getPackageName( baseClass_.getName() ).
        replace( '.', '/' );
	try {
	    url = new URL( codeBase_, basePkg + '/' + name );
	} catch ( MalformedURLException ex ) {
	    // If we didn't get the codeBase URL, fall back to the backup loader.
	    url = backupLoader_.getResource(name);
	}

	return url;
    }

    public final InputStream getResourceAsStream( String name )
    {
	InputStream stream = null;	// Default value.
	URL url = getResource(name);
	// Any failure to open the URL is swallowed, and the class-path loader is tried instead.
	try {
	    if ( url != null ) {
		stream = url.openStream();
	    }
	} catch ( Exception e ) {
	}

	if ( stream == null ) {
	    return backupLoader_.getResourceAsStream(name);
	}
	return stream;
    }

    /** The override provides a direct support for ".properties" files. */

    public ResourceBundle getResourceBundle
    (String resourceName, Locale currentLocale ) throws MissingResourceException
    {
        ResourceBundle resource = null;	// Default value.

	try {
	    // Class bundles and ResourceBundle.getBundle are tried first; .properties files under the
	    // code base are only a fallback.
	    resource = super.getResourceBundle( resourceName, currentLocale );
	} catch ( Exception e ) {

	    // This will try to load a resource with the same base name as the
	    // resourceName.  The difference here is that it will look for
	    // a resource that is backed by a ".properties" file.

	    resource = getPropertyBundle( resourceName, currentLocale );
	    if ( resource == null ) {
		throw new MissingResourceException( "Resource Not Found",
		resourceName + getResourceSuffix( currentLocale ) +
		".class", "" );
	    }

	}

	return resource;
    }

    private ResourceBundle getPropertyBundle
    (String resourceName, Locale currentLocale )
    {
	// Dots become slashes, so a.b.Res is looked up as codeBase/a/b/Res_<lang>.properties.
	resourceName = resourceName.replace( '.', '/' );

	ResourceBundle resource = null;	// Default value.

	// Locale order is the requested one, then the default locale, then English; null means all
	// three failed.
	resource = loadPropertyBundle(resourceName, currentLocale);

	if (resource == null)
	    resource = loadPropertyBundle(resourceName, Locale.getDefault());

        if (resource == null)
	    resource = loadPropertyBundle(resourceName, Locale.ENGLISH);

        return resource;
    }

    private ResourceBundle loadPropertyBundle(String resourceName, Locale locale)
    {
	PropertyResourceBundle resource = null;	// Default value.

        String locResourceName = resourceName + getResourceSuffix(locale) + ".properties";

	try {
	    URL url = new URL( codeBase_, locResourceName );
	    InputStream stream = url.openStream();
	    try {
	    resource = new PropertyResourceBundle(
	    new BufferedInputStream(stream) );
	    } finally { stream.close(); }
	} catch ( Exception e ) {}

        return resource;
    }


    // ------------------------------------------------------------------------
    // Variables
    // ------------------------------------------------------------------------

    private Class baseClass_;

    private URL codeBase_;

    private BeanResourceLoader backupLoader_;
}
