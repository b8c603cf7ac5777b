/*
 * A Panel that shows multi-line tip text split on newlines. It prefers the widest line's width
 * plus padding, and paints a background fill, a black border and one line of text per row.
 */
package lotus.calendar.datepicker.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class Tip extends Panel 
{
    private final int TEXT_XPAD = 4;
    private final int TEXT_YPAD = 2;

    private Vector tipText;

    void setText(String text)
    {
		// Empty text leaves the previous lines in place.
		if(text.equals(""))
		    return;

		tipText = new Vector(); 
		StringTokenizer st = new StringTokenizer(text, "\n");
		while(st.hasMoreTokens())
		    tipText.addElement(st.nextToken());
    }

    public Dimension getPreferredSize()
    {
		FontMetrics fm = getFontMetrics(getFont());
		int width = 0;
		Enumeration e = tipText.elements();
		while(e.hasMoreElements())
		{
		    String element = (String)e.nextElement();

		    int w = fm.stringWidth(element);
		    if(w > width)
				width = w;
		}

		// Two lines, the widest 50 pixels, with ascent plus descent of 14, give 58 by 32.
		return new Dimension(width + 2*TEXT_XPAD, 
						 tipText.size()*(fm.getMaxAscent() + fm.getMaxDescent()) + 2*TEXT_YPAD);
    }

    public void update(Graphics g)
    {
		paint(g);
    }


    public void paint(Graphics g)
    {
		if(tipText == null)
		    return;
	
		int width = getSize().width;
		int height = getSize().height;

		g.setColor(getBackground());
		g.fillRect(0, 0, width, height);
		g.setColor(Color.black);
		g.drawRect(0, 0, width-1, height-1);

		FontMetrics fm = g.getFontMetrics();
		int l = 1;
		Enumeration e = tipText.elements();
		while(e.hasMoreElements())
		{
			// Line n sits on baseline n times the font height, so the first line's baseline is one
			// line height down.
			g.drawString((String)e.nextElement(), TEXT_XPAD, l++ * fm.getHeight());
		}
    }
}
