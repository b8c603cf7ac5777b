/*
 * An AWT Canvas button that draws either a centred image or a centred text label. In image mode a
 * MediaTracker loads the image under id 1, and both paint and getPreferredSize block until loading
 * ends. Mouse events are handled internally: a press arms the button, and a release inside it
 * fires an ActionEvent through the multicast listener chain. Entering and leaving show or hide a
 * tip through the nearest TipPanel ancestor.
 */
package lotus.calendar.datepicker.util;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import lotus.pim.mvc.PIMUtil;

public class ImageButton extends Canvas
{	
	/**
	 * Whatever the constructor receives replaces this default, null included.
	 */
	private String m_buttonActionID="ImageButton";
	private String m_label;
	private String m_tipText;
	private FontMetrics m_FontMetrics;
	private boolean m_isImageButton=false;
	private boolean m_mouseDown=false;
	/**
	 * Holds a single image, which is registered with the tracker under id 1.
	 */
	private Image m_images[] = new Image[1];
    private MediaTracker m_tracker;
	transient private ActionListener actionListener;

	public ImageButton(Image image, String label, String tipText)
	{
		// Delegates with isImageButton true so that the tracker exists before setImage registers
		// the image. The label argument becomes the action ID, and the visible label is empty.
		this("", label, tipText, true);

		setImage(image);
	}

	public ImageButton(String label, String buttonActionID, String tipText)
	{
		this(label, buttonActionID, tipText, false);
	}

	// Show actual text label button if isImageButton is false otherwise show a image button
	public ImageButton(String label, String buttonActionID, String tipText, boolean isImageButton)
	{
		setLabel(label);
		setTipText(tipText);
		
		m_isImageButton = isImageButton;
		m_buttonActionID = buttonActionID;
		
		// The tracker exists only in image mode, and paint and getPreferredSize touch it only when
		// m_isImageButton is true.
		if(isImageButton)
			m_tracker = new MediaTracker(this);
 
		// Enabling mouse events makes processMouseEvent receive them even when no MouseListener is
		// registered.
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);

	}

	public void setLabel(String label)
	{
		m_label = label;
	}

	public void setTipText(String tipText)
	{
		// A null or empty tip keeps the previous value, which is null at first, so no tip appears.
		if(tipText == null || tipText.equals(""))
			return;
		m_tipText = tipText;
	}

	private void showTip(int x, int y)
	{
		if(m_tipText == null)
			return;

		//Eventually will hit the owner of that Tip
		Component c=getParent();
		// Adds each ancestor's offset until a TipPanel is reached, turning the point into TipPanel
		// coordinates. For example, a parent at (10,5) inside the panel moves x by 10 and y by 5.
		while((c != null) && !(c instanceof TipPanel))
		{
			x += c.getLocation().x;
			y += c.getLocation().y;
			c = c.getParent();
		}

		if(c instanceof TipPanel)
			((TipPanel)c).showTip(this, x, y, m_tipText);

	}

	private void hideTip()
	{
		// Starts from the button itself, and does nothing when no ancestor is a TipPanel.
		Component c=this;
		while((c != null) && !(c instanceof TipPanel))
		{
			c = c.getParent();
		}
		if(c instanceof TipPanel)
			((TipPanel)c).hideTip();

	}

	public static int getButtonClassID(){
		// Every event fired by any ImageButton uses this fixed number as its event ID.
		return 88888;
	}

	public String getButtonActionID(){
		return m_buttonActionID;
	}
	/**
     * Adds the specified action listener to receive action events from
     * this button.
     * 
     * @param l the action listener
     */
    public synchronized void addActionListener(ActionListener l) {
        actionListener = AWTEventMulticaster.add(actionListener,l);
    }

	private synchronized void setImage(Image im)
	{
        // Passing the same reference skips registration and repaint. checkID(1, true) starts
        // loading right away.
        if(m_images[0] != im)
        {
            m_images[0] = im;
            if(im != null) 
			{
                m_tracker.addImage(im, 1);
				m_tracker.checkID( 1, true );
			}

			repaint();
		}
	}

	/**
	 * Skips the default background clear, so paint draws over the previous contents.
	 */
	public void update(Graphics g){
		paint(g);
	}

	public void paint(Graphics g)	
	{                
		if(g == null)
			return;

		if(m_isImageButton)
		{
			try
			{
				// Blocks until the image is loaded. A load error, a missing image or an interrupt
				// draws nothing.
				if( !m_tracker.checkID( 1 ) )
					m_tracker.waitForID( 1 );
				
				if( m_tracker.isErrorID(1) )
					return;

				if(m_images[0] == null)
					return;
			} 
			catch( InterruptedException e ) 
			{
				return;
			}

			int w = m_images[0].getWidth(this);
			int h = m_images[0].getHeight(this);
			// For a height of 30 and an image height of 16, this gives (30+16)/2-16 = 7, the same
			// as (30-16)/2.
			int y = (getSize().height + h)/2 - h;
			int x = (getSize().width - w)/2;

			g.drawImage( m_images[0], x, y, this );
		}
		else
			drawLabel(g);

		return;
	}

	private void drawLabel(Graphics g)
	{
		if(m_label == null)
			return;
		if(m_label.length()==0)
			return;

		// The metrics are cached on the first draw, so a later setFont does not change the label
		// layout.
		if(m_FontMetrics == null)
		{
			Font font = getFont();
			if(font == null)
				return;
			m_FontMetrics = getFontMetrics(font);
		}

		int x=(getSize().width - m_FontMetrics.stringWidth(m_label))/2;
		int y=PIMUtil.getFontBaseline(m_FontMetrics) + (getSize().height - PIMUtil.getFontHeight(m_FontMetrics))/2;

		g.drawString(m_label, x, y);
	}
	
    public Dimension getPreferredSize() {
        Dimension pref = new Dimension(0,0);

		if(m_isImageButton)
		{
			try
			{
				if( !m_tracker.checkID( 1 ) )
					m_tracker.waitForID( 1 );
				
				if( m_tracker.isErrorID(1) )
					return pref;

				if(m_images[0] == null)
					return pref;

			} 
			catch( InterruptedException e ) 
			{
				return pref;
			}

			// Adds padding of 4 to the width and 8 to the height, so a 16x16 image prefers 20x24.
			pref.width = m_images[0].getWidth(this)+4;
			pref.height = m_images[0].getHeight(this)+8;		

		}
		else
		{
			if(m_label == null)
				return pref;
			if(m_FontMetrics == null)
				m_FontMetrics = getFontMetrics(getFont());		

			pref.width = m_FontMetrics.stringWidth(m_label)+8;
			pref.height = PIMUtil.getFontHeight(m_FontMetrics)+8;		
		}

		return pref;
    }

	//Dispatch to all registered ActionListeners
	private void processActionEvent(ActionEvent e){
    if(actionListener != null)
		actionListener.actionPerformed(e);
	}

	protected void processMouseEvent(MouseEvent e)
	{
		switch(e.getID())
		{
		case MouseEvent.MOUSE_PRESSED:
			if(m_tipText != null)
				hideTip();
			
			// Arms the button; only an armed release can fire an event.
			m_mouseDown = true;

			break;
        case MouseEvent.MOUSE_RELEASED:
            // Leaving the button disarms it, so a press followed by dragging out and releasing
            // fires nothing.
            if(m_mouseDown)
            {
                // Fire only when released inside the button and not as a popup trigger
                if(contains(e.getX(), e.getY()) && !e.isPopupTrigger())
                    fireActionEvent();
            
                m_mouseDown = false;
            }
    		break;
		case MouseEvent.MOUSE_ENTERED:
			if(m_tipText != null)
				showTip(getLocation().x+getSize().width,getLocation().y+getSize().height);
			break;
		case MouseEvent.MOUSE_EXITED:
			if(m_tipText != null)
				hideTip();
			m_mouseDown=false;
			break;
		default:		
			break;
		}
		// Calling super keeps delivering events to any registered MouseListeners.
		super.processMouseEvent(e);
	}

	private void fireActionEvent()
	{
      	ActionEvent cae = new ActionEvent(this,
                                           getButtonClassID(),
                                           getButtonActionID());
      	processActionEvent(cae);

	}

}
