package lotus.calendar.datepicker.util;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

/**
 * Applet used only as a container for one shared Tip; showTip and hideTip move, show and hide that
 * single child.
 */
public class TipPanel extends Applet {

    Tip tip;
    private boolean m_bInNetscape = false;
    private Font tipFont = new Font("Dialog", Font.PLAIN, 12);
    Thread delayThread;
    int delayTime = 1;  // delay time in seconds
    private boolean threadsEnabled = true;

    /**
     * constructs a pane which will be a parent for tooltips.
     */
    public TipPanel() {
        this(new Color(255, 255, 204));
    }

    /**
     * constructs a pane which will be a parent for tooltips.
     * @param ttColor a light colour. The text is drawn in black.
     */
    public TipPanel(Color ttColor) {
        tip = new Tip();
        tip.setBackground(ttColor);
        tip.setFont(tipFont);
        tip.setVisible(false);
        add(tip);
        
        // Netscape VMs get Thread.stop in hideTip while others get interrupt; the flag is fixed at
        // construction.
        if ( System.getProperty("java.vendor").startsWith("Netscape") ) {
              this.m_bInNetscape = true;
        }
        else {
              this.m_bInNetscape = false;
        }
    }

    /**
     * Specify the font which will be used for all tips in this pane.
     * @param f a Font
     */
    public void setTipFont(Font f) {
        tip.setFont(f);
    }

    /**
     * Specify the background colour which will be used for all tips in this pane.
     * A light colour is recommended. The text is drawn in black.
     * @param c a Color
     */
    public void setTipBackgroundColor(Color c) {
        if (tip != null) {
            tip.setBackground(c);
        }
    }

    /**
     * return the colour which is to be used for the background of the tooltips.
     * @return Color returns the colour used for the tip background.
     */
    public Color getTipBackgroundColor() {
        return tip.getBackground();
    }

    /**
     * creates and shows a tip which the user cannot miss, delaying for
     * delayTime seconds.
     * Should only be called for a single component at any one time.
     * Call hideTip before calling this if required.
     * @param comp the component over which the mouse currently is.
     * @param x is the x position to draw the tip at.
     * @param y is the y position to draw the tip at.
     * @param text is the text to be drawn in the tip.
     */
    public void showTip(Component comp, int x, int y, String text) {
        if ( !setupTip(comp, x, y, text)) {
            return;
        }
        // A tip already on screen is repainted in place with its new text and bounds, with no new
        // delay.
        if (tip.isShowing()) {
            tip.repaint();
        } else {
            if (threadsEnabled) {
                // Clears any earlier delay thread first so at most one Delay runs at a time.
                hideTip();
                delayThread = new Thread(new Delay());
                delayThread.start();
            }
        }
    }

    private boolean setupTip(Component comp, int x, int y, String text) {
        // An empty text shows nothing and leaves any current tip as it is; a null text throws
        // here.
        if (text.equals("")) {
            return false;
        }
        tip.setText(text);
        Dimension d = tip.getPreferredSize();
        // keep the tip inside the panel
        if ((x + d.width) > getSize().width - 2) {
            x = getSize().width - d.width - 2;
        }
        // Near the bottom the tip is moved up by twice its height rather than clamped, so y can go
        // negative.
        if ((y + d.height) > getSize().height - 2) {
            y -= (d.height * 2);
        }
        tip.setBounds(x, y, d.width, d.height);
        return true;
    }

    /** Hide the tip, and kill any thread. This method should be called when the mouse leaves the component
    for which the tip is active.
     */
    public void hideTip() {
        tip.setVisible(false);
        // Waits in 100 ms steps until the thread has ended, so a late setVisible(true) from Delay
        // cannot reshow the tip after this returns. The thread is read once, since Delay clears
        // the field when it ends.
        Thread thread = delayThread;
        if (threadsEnabled && thread != null) {
		    if (m_bInNetscape) {            
		    	thread.stop();	    
		    } else {			
		    	thread.interrupt();
                    }
                    while ( thread.isAlive() ) {
                        try {
                            Thread.sleep(100);
                        }
                        catch (InterruptedException e ) {
                            // do nothing
                        }
                    }                        
                    delayThread = null;
	        }        
    }

    public void destroy() {
        // Delay ends on the interrupt.
        if (delayThread != null) {
            delayThread.interrupt();
            delayThread = null;
        }
        super.destroy();
    }


    private class Delay implements Runnable {
        /**
         * Shows the tip after delayTime seconds and hides it 3 seconds later; an interrupt in
         * either sleep ends the thread without changing visibility.
         */
        public void run() {
            try {
                Thread.sleep(delayTime * 1000);
                tip.setVisible(true);
                Thread.sleep(3000); // show the tip for 3 secs
                tip.setVisible(false);
                delayThread = null;

            } catch (InterruptedException ie) {

            }
        }
    } // end Delay

}
