/*
 * Callback through which PubSub delivers a published topic and date.
 */
package lotus.calendar.datepicker.util;

import lotus.calendar.datepicker.conversions.date.DatePickerDate;

public interface Subscriber
{
	public void deliver(String topic, DatePickerDate date);
}
