/*
 * Edits a seven-character weekend string, one '0' or '1' per day from Sunday to Saturday, through
 * seven stacked checkboxes that serve as this property editor's custom editor. setValue, setAsText
 * and checkbox clicks all pass through changeWeekendDays, which updates the boxes, stores the
 * string and notifies listeners. paintValue draws a compact label in which selected days show an
 * uppercase initial and the other days a lowercase one.
 */
package lotus.calendar.datepicker;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

/**
  PropertyEditor for the Weekend property.
 */
public class WeekendEditor extends Panel implements PropertyEditor, ItemListener {
    /** Array of checkboxes to show what are the weekend days **/
    private Checkbox checkBoxes[];
    private String m_value;   // updated by setValue and itemStateChanged
    private PropertyChangeSupport support;
	private String[] names = {
		"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"
	};
	/**
	 * These are indexes into names, with Sunday at 0, so SATURDAY works out to 6, the last
	 * checkbox index.
	 */
	private int MONDAY = 1;
	private int TUESDAY = MONDAY + 1;
	private int WEDNESDAY = TUESDAY + 1;
	private int THURSDAY = WEDNESDAY + 1;
	private int FRIDAY = THURSDAY + 1;
	private int SATURDAY = FRIDAY + 1;
    
    public WeekendEditor() {
        super();
        support = new PropertyChangeSupport(this);
	checkBoxes = new Checkbox[7];

	setLayout(new GridLayout(7, 1));
	// Runs i from 0 to SATURDAY (6) inclusive, so exactly seven boxes fill the seven-row grid, and
	// each one reports clicks to itemStateChanged.
	for (int i = 0; i <= SATURDAY; ++i) {
	    checkBoxes[i]= new Checkbox(names[i]);
	    this.add(checkBoxes[i]);
	    checkBoxes[i].addItemListener(this);
	}
    }
    
    public String getJavaInitializationString() {
        // Quotes the value as a Java string literal, so 1000001 becomes "1000001"; a null value
        // appends the text null inside the quotes.
        return new StringBuffer("\"").append(getValue()).append("\"").toString();
    }
    
    public void setValue(Object value) {
	// The value must be a String of at least seven characters; any other type fails the cast, and
	// a shorter string fails in setWeekend.
	changeWeekendDays((String) value);
    }
    
    public Object getValue() {
	return m_value;
    }
    
    public void setAsText(String value) throws IllegalArgumentException {
	setValue(value);
    }
    
    public String getAsText() {
	return (String) getValue();
    }
    
    public boolean isPaintable() {
	return true;
    }
    
    public void itemStateChanged(ItemEvent evt) {
        // Rebuilds the whole string from all seven boxes, not just the one that changed.
        changeWeekendDays( getWeekend() );
    }
    
    public void paintValue(Graphics g, Rectangle r) {
        g.clearRect(r.x,r.y,r.width,r.height);
	FontMetrics fm = g.getFontMetrics();
	// Centers the text vertically in r: with a height of 20 and an ascent of 12, inset is 4 and
	// the baseline sits 16 below the top of r.
	int inset = (r.height - fm.getAscent()) / 2;
	g.drawString(getLabel(), r.x, r.y + r.height - inset);
    }
    
    public String[] getTags() {
	// Returns no tag list, so the value is edited through the custom panel instead.
	return null;
    }
    
    public Component getCustomEditor() {
	return this;
    }
    
    public boolean supportsCustomEditor() {
	return true;
    }
    
    public void addPropertyChangeListener(PropertyChangeListener listener) {
	support.addPropertyChangeListener(listener);
    }
    
    public void removePropertyChangeListener(PropertyChangeListener listener) {
	support.removePropertyChangeListener(listener);
    }
    
    /** Weekend details
     * Format: "1111001" : for Sun-Sat, Selected days appear with '1'.
     */    
    private String getWeekend()
    {
	String weekend = "";
	for (int i=0; i<7; i++) {
	    weekend += (checkBoxes[i].getState() ? '1': '0');
	}
	return weekend;
    }
    
    private void setWeekend(String weekend) {
	for (int i=0; i<7; i++) {
	    // Any character other than '1' clears the box.
	    boolean state = ( weekend.charAt(i) == '1' );
	    checkBoxes[i].setState(state);
	}
    }
    
    private void changeWeekendDays(String weekend) {
	setWeekend(weekend);
        m_value = weekend;
        // Fires with an empty name and null old and new values; PropertyChangeSupport suppresses
        // an event only when both values are equal and non-null, so this event always reaches
        // listeners, which must call getValue to read the change.
        support.firePropertyChange("", null, null);
    }
    
    private String getLabel()
    {
	// Needs m_value to be set first; for example, 1000001 becomes SmtwtfS.
	String weekend = m_value;
	String label = "";
	for (int i=0; i<7; i++) {
	    if (weekend.charAt(i) == '1') {
		label += names[i].substring(0,1).toUpperCase();
	    } else {
		label += names[i].substring(0,1).toLowerCase();
	    }
	}
	return label;
    }
}
