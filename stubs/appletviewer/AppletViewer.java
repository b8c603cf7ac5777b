package appletviewer;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import lotus.calendar.datepicker.DatePicker;

/**
 * Stand-in for the applet viewer, the picker's host program: it creates a DatePicker, hands it the
 * name=value arguments as its parameters, calls init and start, and shows it in a window; closing
 * the window calls stop and destroy and exits.
 */
public class AppletViewer implements AppletStub
{
   private final Map<String, String> params = new HashMap<String, String>();

   public static void main(String[] args)
   {
      open(args);
   }

   /** Does the host's part for the name=value arguments and returns the started applet. */
   public static DatePicker open(String[] args)
   {
      final AppletViewer host = new AppletViewer();
      for (String arg : args)
      {
         int eq = arg.indexOf('=');
         if (eq > 0)
            host.params.put(arg.substring(0, eq), arg.substring(eq + 1));
      }

      final DatePicker applet = new DatePicker();
      applet.setStub(host);
      final Frame frame = new Frame("Date picker");
      frame.add(applet);
      applet.init();
      applet.start();
      frame.pack();
      frame.addWindowListener(new WindowAdapter()
      {
         public void windowClosing(WindowEvent e)
         {
            applet.stop();
            applet.destroy();
            frame.dispose();
            System.exit(0);
         }
      });
      frame.setVisible(true);
      return applet;
   }

   public String getParameter(String name)
   {
      return params.get(name);
   }

   public boolean isActive()
   {
      return true;
   }

   public URL getDocumentBase()
   {
      return null;
   }

   /**
    * This stub gives null, while the JDK applet viewer gives the applet's code base URL.
    */
   public URL getCodeBase()
   {
      return null;
   }

   public AppletContext getAppletContext()
   {
      return null;
   }

   public void appletResize(int width, int height)
   {
   }
}
