package lotus.calendar.datepicker;

import java.util.EventObject;

/**
 * Carries only its source DatePicker; readers query the source for the new today date.
 */
public class TodayEvent
	extends EventObject

{

/**
 * TodayEvent
 *
 * TodayEvent class distibuted when the today date changes
 */


	public TodayEvent(Object source)

	{

        super(source);

	}

}
