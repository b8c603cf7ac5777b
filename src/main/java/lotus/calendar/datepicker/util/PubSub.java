/*
 * A process-wide singleton that maps topic strings to Vectors of subscribers. Calling publish
 * hands a date to each subscriber of that topic except the publisher, compared by identity. Every
 * method synchronizes on the one instance, so deliver callbacks run while the lock is held.
 */
package lotus.calendar.datepicker.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import lotus.calendar.datepicker.conversions.date.DatePickerDate;

public class PubSub
{
	private Hashtable m_holder;

	private static PubSub singleInstance;

	private PubSub()
    {
		m_holder = new Hashtable();
	}
	
	public static synchronized PubSub instance()
	{
		if (singleInstance == null)
		{
			singleInstance = new PubSub();
		}

		return singleInstance;
	}
	  
    public synchronized void subscribe(String topic, Subscriber subscriber) 
    {
		Vector listeners = (Vector) m_holder.get(topic);
		if (listeners == null) 
		{
			listeners = new Vector();
			m_holder.put(topic, listeners);
		} 
		else 
		{
			// Vector.contains compares by equals, so a subscriber equal to one already listed is
			// not added again.
			if (listeners.contains(subscriber)) 
				return;
		}

		listeners.addElement(subscriber);
    }
  
	public synchronized void unsubscribe(String topic, Subscriber subscriber) 
    {
		Vector listeners = (Vector) m_holder.get(topic);
		if (listeners == null) 
			return;
		else
			listeners.removeElement(subscriber);
    }
  
	public synchronized void publish(String topic, DatePickerDate date, Subscriber publisher) 
	{
		Vector listeners = (Vector) m_holder.get(topic);
		if (listeners == null) 
			return;

		Enumeration elements = listeners.elements();
		while (elements.hasMoreElements()) 
		{
			Subscriber subscriber = (Subscriber) elements.nextElement();
			//Objects equal through identity comparison, publisher shouldn't receive its published info
			if (subscriber != publisher) 
			{
				subscriber.deliver(topic, date);
			}
		}
    }
  
}
