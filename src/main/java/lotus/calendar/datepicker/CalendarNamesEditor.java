/*
 * Exposes a fixed list of calendar names as a JavaBeans property editor whose value is the
 * selected name text; setting a string selects its index and fires a property change.
 */
package lotus.calendar.datepicker;

import java.beans.PropertyEditorSupport;

public class CalendarNamesEditor extends PropertyEditorSupport {
	private int iSelectedIndex;
	private String[] iTheArray = {
		"Gregorian", "Coptic", "Chinese", "Hebrew", "Hijri", "Hindu Lunar", "Japanese", "Japanese Emperor", "Japanese Six Day Cycle", "Julian", "Korean", "Korean Dangi", "Taiwanese Min Guo", "Thai"
	};

	/**
	 * Returns the internal array itself, so a caller that changes it changes the editor's names.
	 */
	public String[] getTags() {
		return iTheArray;
	}

	public Object getValue() {
		return getAsText();
	}

	/**
	 * Non-string values, null included, are ignored and leave the selection unchanged.
	 */
	public void setValue(Object value) {
		if (value instanceof String) {
			setAsText((String) value);
		}
	}
	
	/**
	 * Selects the matching calendar name; unknown names fall back to the first entry.
	 */
	public void setAsText(String string) {
		try {
			// The loop ends only on a match or by running past the array; that exception path,
			// also taken for null, selects index 0, Gregorian.
			for (int i = 0; true; i++) {
				if (iTheArray[i].equals(string)) {
					iSelectedIndex = i;
					firePropertyChange();
					break;
				}
			}
		}
		catch (ArrayIndexOutOfBoundsException e) {
			iSelectedIndex = 0;
			firePropertyChange();
		}
	}

	public String getAsText() {
		try {
			return new String(iTheArray[iSelectedIndex]);
		}
		catch (ArrayIndexOutOfBoundsException e) {
		}
		return null;
	}

	public String getJavaInitializationString() {
		// Wraps the name in quotes, so Julian yields "Julian"; none of the names contain
		// characters that need escaping.
		return new StringBuffer("\"").append(iTheArray[iSelectedIndex]).append("\"").toString();
	}
}
