/*
 * Edits the start-of-week Integer as one of eight labels: 0 is the JVM default, 1 to 7 are Sunday
 * to Saturday.
 */
package lotus.calendar.datepicker;

import java.beans.PropertyEditorSupport;

public class StartOfWeekEditor  extends PropertyEditorSupport {

	// Simple property editor

	private String[] m_values = {
		"JVM Default",
		"Sunday",
		"Monday",
		"Tuesday",
		"Wednesday",
		"Thursday",
		"Friday",
		"Saturday"
	};

	public String[] getTags() {
	 	return m_values;
	 }

	 public String getJavaInitializationString() {
	  	return ((Integer)getValue()).toString();
	 }

	 public String getAsText() {
	  	return(m_values[((Integer)getValue()).intValue()]);
	 }

	 public void setAsText( String s ) throws IllegalArgumentException {

	 	// Matching ignores case, so "monday" sets 2; unmatched text leaves the value unchanged.
	 	for ( int i = 0; i < m_values.length; i++ ) {
			if ( s.toLowerCase().equals(m_values[i].toLowerCase())) {
				setValue( new Integer(i));
				return;
			}
		}
	 }
}
