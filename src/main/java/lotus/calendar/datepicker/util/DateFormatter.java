package lotus.calendar.datepicker.util;

import java.text.MessageFormat;

import lotus.calendar.datepicker.conversions.date.DatePickerDate;

/**
 * Expands a pattern for a DatePickerDate. A run of one letter forms one field. Only 'M' is
 * converted; other letters are copied as written, so "dd/MM" keeps "dd/" and formats the month.
 * Text in single quotes is copied literally, and '' gives one quote.
 */
public class DateFormatter
{
	private String m_Format;
	private DatePickerDate m_Date;

	public DateFormatter(String format)
	{
		m_Format = format;
	}

	public String format(DatePickerDate date)
	{
        StringBuffer	result   = new StringBuffer();
		// subFormat and zeroPaddingNumber read the date from this field, so it must be set before
		// the loop.
		m_Date = date;

		char ch;
		char preCh = 0;
		boolean inQuote = false;
		int count = 0;
		int pos = 1;
		for(int i=0;i<m_Format.length();i++)
		{
			ch = m_Format.charAt(i);
			if(inQuote)		// Now inside quoted string
			{
				if(ch =='\'')	// Encountering quote
				{
					inQuote = false;
					if(count==0)// No character inside quote
					{
						result.append(ch);	// Append the quote
					}
					else
					{	// Concatenated by 2 sinle quotes, no enclosing meaning
						count=0;
					}

					// pos 0 marks a quote that has just closed. A quote that follows at once is
					// emitted as a literal, so 'a''b' gives a'b.
					pos = 0;
				}
				else			// Append the character
				{
					result.append(ch);
					count++;
				}
			}
			else				// Not in quoted string
			{
				if(ch =='\'')		// Start to get quoted string
				{
					inQuote = true;
					if(count >0)	// For partly formatted string
					{
						result.append(subFormat(preCh, count));
						count=0;
						preCh = 0;
					}
					if(pos == 0)
					{
						result.append(ch);
						count=1;
					}
				}
				else if((ch >='a' && ch <='z') || (ch >= 'A' && ch <='Z'))
				{
					if(ch != preCh && count > 0)
					{	
						// Encountering next pattern, the last pattern should be formated
						result.append(subFormat(preCh, count));
						preCh = ch;
						count = 1;
					}
					else
					{
						// Now deal with the same pattern
						if(ch != preCh)
							preCh = ch;
						count ++;
					}
				}
				else if(count >0)	// For valid pattern just encountered
				{
					result.append(subFormat(preCh, count));
					result.append(ch);
					preCh = 0;
					count = 0;
				}
				else			// Single character string without pattern
					result.append(ch);
				pos++;
			}
		}
		// Flushes a field that runs to the end of the pattern.
		if(count >0)
		{
			result.append(subFormat(preCh, count));
		}

		return result.toString();
	}

	private String subFormat(char ch, int count)
	{
        StringBuffer result = new StringBuffer();

		if(ch =='M')
		{
			if(count >3)
			{
				// full month name
				result.append(m_Date.getName(1));
			}
			else if(count ==3)
			{
				// short month name
				result.append(m_Date.getName(6));
			}
			else
			{
				// month number
				result.append(zeroPaddingNumber(m_Date.get(1), count));
			}
		}
		else 
		{
			for(int i=0;i<count;i++)
				result.append(ch);
		}
		return result.toString();
	}

	/**
	 * Only width 2 pads (3 becomes "03") and applies the leap month format. Width 1 gives the
	 * plain number.
	 */
	private String zeroPaddingNumber(int value, int width)
	{
		if(width == 2)
		{
			String s =  MessageFormat.format("{0,number,00}", new Object[]{new Integer(value)});
			if(m_Date.isLeapMonth())
			{
				String fmt = m_Date.getLeapMonthFormat();
				if(fmt != null && !fmt.equals(""))
					s = MessageFormat.format(fmt, new Object[]{s});
			}
			return s;
		}
		else
			return new String(String.valueOf(value));
	}

}
