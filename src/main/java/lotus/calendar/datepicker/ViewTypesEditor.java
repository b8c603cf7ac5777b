/*
 * Edits the view property as one of three layout labels and stores only the selected index;
 * getValue and setValue work in label strings rather than numbers.
 */
package lotus.calendar.datepicker;

import java.beans.PropertyEditorSupport;

public class ViewTypesEditor  extends PropertyEditorSupport {

 //
 // Simple property editor
 //
 private int iSelectedIndex;

 // + + Definition of field strings.
 private String iTheArray[] = {
   "One Month",
   "Three Months",
   "Two Calendar" };


 	public String[] getTags()
	{

	  return iTheArray;

	}

 	public Object getValue()
	{

	  return getAsText();

	} // end of getValue

	public void setValue( Object newValue )
	{
	  if(newValue instanceof String)
	  	setAsText((String)newValue);
	} // end of setValue

	public void setAsText(String string)
	{
		try
		{
			// The loop ends only on a match or when the index runs past the array, so unknown or
			// null text selects index 0, "One Month".
			for (int i = 0; true; i++)
			{
				if(iTheArray[i].equals(string))
				{
					iSelectedIndex = i;
					firePropertyChange();
					break;
				}
			}
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			iSelectedIndex = 0;
			firePropertyChange();
		}
	}

	public String getAsText()
	{

	  try
	  {
		return new String(iTheArray[iSelectedIndex]);
	  }
	  catch(ArrayIndexOutOfBoundsException e)
	  {
		return null;
	  }

	}


	public String getJavaInitializationString()
	{

	  return "\"" + iTheArray[iSelectedIndex] + "\"";

	}


	
}
