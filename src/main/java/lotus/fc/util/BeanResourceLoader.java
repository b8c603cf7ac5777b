/*
 * Resource loader that resolves every name against one class given at construction, passing each
 * lookup straight to that class's getResource or getResourceAsStream, so relative names are found
 * beside the class in its package.
 */
package lotus.fc.util;

import java.io.InputStream;
import java.net.URL;

/** Loads resources for use by a bean. */

final class BeanResourceLoader extends LFCResourceLoader
{

    // ------------------------------------------------------------------------
    // Initialization methods
    // ------------------------------------------------------------------------

    protected BeanResourceLoader( Class baseClass )
    { baseClass_ = baseClass; }

    // ------------------------------------------------------------------------
    // Interface
    // ------------------------------------------------------------------------

    public final URL getResource( String name )
    { return baseClass_.getResource(name); }

    /**
     * Returns whatever the class returns, so a missing resource gives null rather than an
     * exception.
     */
    public final InputStream getResourceAsStream( String name )
    { return baseClass_.getResourceAsStream(name); }

    // ------------------------------------------------------------------------
    // Instance variables
    // ------------------------------------------------------------------------

    private Class baseClass_;
}
