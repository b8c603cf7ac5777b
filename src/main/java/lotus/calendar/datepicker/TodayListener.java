package lotus.calendar.datepicker;

import java.util.EventListener;

/**
 * Registered through the "todayChanged" event set described in DatePickerBeanInfo.
 */
public interface TodayListener

	extends EventListener

{

/**
 * TodayListener
 *
 * Interface to receive user notification of a the today date changing
 * from the date picker.
 */

public void todayChanged(TodayEvent event);

}
