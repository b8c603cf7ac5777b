/*
 * Wraps a view name in an object; a null name makes the constructor throw.
 */
package lotus.calendar.datepicker.ui;

public class ViewChange
{
	private String view;

	public ViewChange(String viewName)
	{
		view = new String(viewName);
	}

	public String getView()
	{
		return view;
	}
}
