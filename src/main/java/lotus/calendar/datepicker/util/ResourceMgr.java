/*
 * Resolves the UI locale and loads resource bundles through LFCResourceLoader, keeping the last
 * bundle in a one-entry cache per instance. Strings are looked up through a static cache that all
 * instances share, keyed by bundle and key together, which also records misses. The class also
 * reads images and streams from class-path resources relative to a caller's class.
 */
package lotus.calendar.datepicker.util;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import lotus.fc.util.LFCResourceLoader;

public class ResourceMgr
{
	private Locale m_currentUILocale;

	// Caching the last ResourceBundle.
    private ResourceBundle m_cacheBundle ;
	private String m_cacheClassName;
    private Locale m_cacheLocale;

    /**
     * Shared by all instances and keyed by the bundle and the resource key together.
     */
    private static Hashtable cache = new Hashtable(20);
    /**
     * Marks a cached miss and is compared by identity, so a real bundle value is never mistaken
     * for it.
     */
    private static String nullString = new String("");

	public ResourceMgr(){
		this(Locale.getDefault());
	}

	public ResourceMgr(java.util.Locale uiLocale){
        m_currentUILocale = uiLocale;
    }

	// Convert a string i.e "en_us" to its Locale.  If the format is wrong, 
	// return the default one
    public static Locale convertStringToLocale(String s)
	{
		Vector vec = new Vector();
		// For example, "en_US" splits into "en" and "US", giving new Locale("en","US"). Input with
		// no tokens, or with four or more, falls back to the default.
		StringTokenizer st = new StringTokenizer(s, "_");
		while(st.hasMoreTokens())
		{
			vec.addElement(st.nextToken());
		}

		switch(vec.size())
		{
			case 1:
				return new Locale((String)vec.elementAt(0), "");
			case 2:
				return new Locale((String)vec.elementAt(0), (String)vec.elementAt(1));
			case 3:
				return new Locale((String)vec.elementAt(0), (String)vec.elementAt(1), (String)vec.elementAt(2));
			default:
				return Locale.getDefault();
		}
	}

	public String getResourceString(ResourceBundle res , String resourceName, String defaultStr){
		String s = getCachedResourceString(res , resourceName);
		if(s == null)
			s = defaultStr;

		return s;
	}

    public String[] getResourceStringArray(ResourceBundle res , String resourceName)
        throws MissingResourceException
    {
        return LFCResourceLoader.getStringSeries( res, resourceName );
    }

    public Locale getUILocale(){
        return m_currentUILocale;
    }

    public void setUILocale(Locale uiLocale)
	{
		// Compares by reference, so even an equal but distinct Locale clears the string cache,
		// which is shared by every instance.
		if(uiLocale != m_currentUILocale)
		{
			// Clear resource cache
			cache.clear();
		}

        m_currentUILocale=uiLocale;
		// A null locale falls back to the default and then to English.
		if(m_currentUILocale == null)
		{
			m_currentUILocale=Locale.getDefault();
			if(m_currentUILocale==null)
				m_currentUILocale=Locale.ENGLISH;
		}
    }

	private ResourceBundle getResourceBundle(String className,
					Locale locale)
		throws MissingResourceException
	{
		Class theClass = null;
		try{
			theClass = Class.forName(className);
		}
		catch(ClassNotFoundException e)	{	}

		ResourceBundle aBundle =
			LFCResourceLoader
				.getResourceLoader( theClass, null )
				.getResourceBundle(
					getPackageName(className) + "." + "res" + "." +
					getClassName(className) + "Resources",
					locale );

		// Updated only after a successful load. If loading throws, the previous cache entry stays.
		m_cacheClassName = className;
        m_cacheLocale = locale;
        m_cacheBundle = aBundle;

		return aBundle;	

	}

	public ResourceBundle getResourceBundle(String className)
		throws MissingResourceException
	{
		// A hit requires an equal class name and an equal current locale.
		if(className.equals(m_cacheClassName)
			&& this.getUILocale().equals(m_cacheLocale))
			return m_cacheBundle;

		return this.getResourceBundle(className, this.getUILocale());
	}

	public String getResourceString(ResourceBundle res , String resourceName)
		throws MissingResourceException
	{
		String s = getCachedResourceString(res, resourceName); 
		if(s == null)
		    throw new MissingResourceException("No resource for " , "ResourceMgr", resourceName);

		return s;
	}

    private String getCachedResourceString(ResourceBundle res, String resourceKey)
    {
		// A two-element list acts as the composite key; its equals and hashCode combine those of
		// the bundle and the key.
		Object cacheKey = Arrays.asList(res, resourceKey);
		String s = (String) cache.get(cacheKey);
		if (s == null) {
			// Once the cache holds more than 100 entries, all of them are dropped before the new
			// one is added.
			if (cache.size() > 100) {
			    cache.clear();
			} 
			try {
				s = res.getString(resourceKey);
			} catch (MissingResourceException ex) {
				// Misses are cached as the sentinel, so later lookups of the same key skip
				// getString.
				s = nullString;
			}
			cache.put(cacheKey, s);
		}
		if (s == nullString) s = null;
		return s; 
    }

	private static String getClassName(String fullName)
	{
		String className="";
		int nLastDot=fullName.lastIndexOf(".");
		if(nLastDot==-1)
		{	// full name is only class name
			className=fullName;
		}
		else
		{
			try
			{
				// The pre-increment skips the dot. A trailing dot, as in "a.", yields an empty
				// class name.
				className=fullName.substring(++nLastDot);
			}
			catch(StringIndexOutOfBoundsException e)
			{
				className=fullName;
			}
		}
		return className;
	}

	private static String getPackageName(String fullName)
	{
		String className="";
		int nLastDot=fullName.lastIndexOf(".");
		if(nLastDot==-1)
		{	// full name is only class name
			className="";
		}
		else
		{	// full name is full class name
			try
			{
				className=fullName.substring(0, nLastDot);
			}
			catch(StringIndexOutOfBoundsException e)
			{
			}
		}
		return className;
	}

	public Image loadImage(Object owner, String resourceName)
	{
		// Load the image into memory given the asset filename and 
		// the requesting object
		Image image = null;
		InputStream stream = null;
		try
		{		
			stream
			= owner.getClass().getResourceAsStream(resourceName);
		
			Toolkit tk = Toolkit.getDefaultToolkit();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int ch;
			// Copies the resource byte by byte into memory. A missing resource gives a null
			// stream, and that failure ends in the catch, which returns null.
			while((ch = stream.read()) != -1)
			{
				baos.write(ch);
			}

			image = tk.createImage(baos.toByteArray());
		}
		catch(Exception e)
		{
			return null;
		}
		finally
		{
			try { if (stream != null) stream.close(); } catch (Exception e) { }
		}

		return image;
	}


	public InputStream getInputStream(
		final Object requestor,
		String resourceName )
	{
		InputStream stream = null;		
		try
		{
			// Returns null when the resource is missing or the lookup throws anything.
			stream = requestor.getClass().getResourceAsStream( resourceName );	 					 
		}
		catch(Exception e)
		{
		}
		catch(Throwable t)
		{
			;
		}

		return stream;
      
	}
}
