/*
 * Subclasses DatePicker without adding members, so every behaviour and constructor argument comes
 * from DatePicker.
 */
package lotus.calendar.datepicker;

public class DatePickerBean extends DatePicker
{
}
