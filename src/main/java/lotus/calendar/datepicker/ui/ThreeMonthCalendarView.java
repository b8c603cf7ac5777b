package lotus.calendar.datepicker.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Locale;

import lotus.calendar.datepicker.conversions.CalendarData;
import lotus.calendar.datepicker.conversions.date.DatePickerDate;
import lotus.calendar.datepicker.util.DateFormatter;
import lotus.calendar.datepicker.util.ResourceMgr;

/**
 * UI implementation for the three month navigator.
 * The properties used in this class are defined in the ViewBeanProperties
 * classes.
 * Single color property settings are self-explanatory.
 * Fonts:
 * Banner - year in top border (if it is shown)
 * Today - Label for "Today" banner
 * Selector - For calendar/view selectors
 * Month - For month names
 * Weekday - Sun,Mon,Tue,...,Sat
 * Date - default font for all dates
 */
public class ThreeMonthCalendarView extends CalendarView
         implements ActionListener
{

    private Rectangle m_sizeOfPrevMonth;
    private Rectangle m_sizeOfNextMonth;
    private boolean m_currDateShowing = false;

    public ThreeMonthCalendarView()
    {
        this(Locale.getDefault());
    }

    public ThreeMonthCalendarView(Locale aLocale)
    {
        this("Gregorian", aLocale);
    }

    public ThreeMonthCalendarView(String calendarName, Locale aLocale)
    {
        this(calendarName, aLocale, new CalendarSelector(
            new ResourceMgr(aLocale)), "Gregorian");
    }

    public ThreeMonthCalendarView(String calendarName,
        Locale aLocale, CalendarSelector aCalSelector,
        String keyName)
    {
        this(new ViewBeanProperties(calendarName,
            new ResourceMgr(aLocale), aCalSelector, keyName));
    }

    public ThreeMonthCalendarView(ViewBeanProperties props)
    {
        super(props);
        // Set before any sizing, since the month area height and the drawing loop depend on it.
        NO_MONTHS_IN_VIEW = 3;

        /* make sure calendar is set */
        setCalendar(m_props.getCalendarName());
        // Null layout: doLayout positions every child by hand.
        setLayout(null);
        addMouseListener(new ourMouseAdapter(this));
    }

    void populateTipList()
    {
        super.populateTipList();
        ResourceMgr rm = m_props.getResourceMgr();
        // Create the tip for the view selector
        // check if the view selection is showing
        if (m_props.isViewSelectorVisible())
        {
            // check if we have initialized the rectangle
            if (m_sizeOfViewSelector != null)
            {
                m_tipList.addElement(new Tip(
                        rm.getResourceString(rm.getResourceBundle(
                        "lotus.calendar.datepicker.DatePicker"), "BJ"),
                        m_sizeOfViewSelector));
            }
        }
    }

    public void update(Graphics g)
    {
        paint(g);
    }

    public void paint(Graphics g)
    {
        // The offscreen image is created once at the first paint and reused; later resizes keep
        // the first size.
        if (m_NavigatorImage == null)
        {
            m_NavigatorImage = createImage(getSize().width, getSize().height);
        }
        else
        {
            m_NavigatorImage.flush();
        }

        // The image is built only once; later paints just copy it, so m_NavigatorImageCreated must
        // be cleared elsewhere to redraw.
        if (!m_NavigatorImageCreated)
        {
            /* must add tip list for 'today' before Banner image is created */
            populateTipList();
            createBannerImage();
            // Navigator drawing must run before createTodayImage, because it sets
            // m_currDateShowing, which decides whether the selected date or the base date is named
            // in the Today area.
            createPrevMonthImage();
            createNavigatorImage();
            createTodayImage();
            createNextMonthImage();
            createSelectorImage();
            m_NavigatorImageCreated = true;
        }

        // draw the created image
        g.drawImage(m_NavigatorImage, 0, 0, this);
    }

    public synchronized void doLayout()
    {
        // size of component
        Dimension d = getSize();

        // Layout is skipped until the component has a nonzero size, since the bounds below are
        // derived from calculateSize and the component size.
        if ((d.width == 0) || (d.height == 0))
        {
            return;
        }
        calculateSize();

        // Set the size of left Button (<<)
        Dimension b = m_PrevYear.getPreferredSize();
        m_PrevYear.setBackground(m_props.getButtonBackgroundColor());
        m_PrevYear.setBounds(2 ,                            // cursor position
            m_sizeOfToday.y + 2,             // position
            b.width,                                               // width
            m_sizeOfToday.height - 4);         // height

        // Set the size of right Button (>>)
        b = m_NextYear.getPreferredSize();
        m_NextYear.setBackground(m_props.getButtonBackgroundColor());
        // The next-year button sits at the right end of the left half of the Today band, with a
        // 2-pixel margin.
        m_NextYear.setBounds(m_sizeOfToday.width / 2 - b.width - 2,   // cursor pos.
            m_sizeOfToday.y + 2,      // position
            b.width,                                        // width
            m_sizeOfToday.height - 4);  // height

        m_Today.setFont(m_TodayFont);
        m_Today.setBackground(m_props.getButtonBackgroundColor());
        // The Today button covers the right half of the band, one pixel wider than half to overlap
        // the divider drawn in createTodayImage.
        m_Today.setBounds(m_sizeOfToday.width / 2 - 1 + 2,             // cursor position
            m_sizeOfToday.y + 2,                           // position
            m_sizeOfToday.width / 2 + 1 - 4,               // width
            m_sizeOfToday.height - 4);         // height

        //-- set the size for the prev month button
        m_PrevMonth.setBackground(m_props.getButtonBackgroundColor());
        // The month buttons are 182 pixels wide, the 186-pixel view minus a 2-pixel margin on each
        // side.
        m_PrevMonth.setBounds(2,
            m_sizeOfToday.y + m_sizeOfToday.height + 2,
            182,
            5);

        //-- set the size for the next month button
        m_NextMonth.setBackground(m_props.getButtonBackgroundColor());
        m_NextMonth.setBounds(2,
            m_sizeOfMonths.y + m_sizeOfMonths.height + 2,
            182,
            5);

        // Set the calendar selector if it is to be visible
        if (m_props.isCalendarSelectorVisible())
        {

            // Get the size of the combo box
            Dimension s = m_CalendarSelector.getPreferredSize();
            // set the size of the button
            m_CalendarSelector.setBackground(m_props.getButtonBackgroundColor());
            m_CalendarSelector.setBounds(2,                           // cursor position
                m_sizeOfSelector.y + 2,       // position
                s.width,                                             // width
                m_sizeOfSelector.height - 4);       // height:

            // Set the calendar selector down arrow button at the right
            // edge of the selector area
            int cursorX = 0;
            s = m_CalendarSelectorArrow.getPreferredSize();
            int arrowX = m_sizeOfSelector.width - 2 - s.width;
            m_CalendarSelectorArrow.setBackground(
                m_props.getButtonBackgroundColor());
            m_CalendarSelectorArrow.setBounds(arrowX,    // cursor position
                m_sizeOfSelector.y + 2,     // position
                s.width,                                    // width
                (s.height * 2) / 3);       // height: make this smaller to
            // work

        }
        if (m_props.isViewSelectorVisible())
        {
            Dimension s = m_ViewSelectorArrow.getPreferredSize();

            //-- Set the view selector down arrow button:
            m_ViewSelectorArrow.setBackground(m_props.getButtonBackgroundColor());
            m_ViewSelectorArrow.setBounds((m_sizeOfViewSelector.x +
                m_sizeOfViewSelector.width - 2) -
                s.width,                // cursor position
                m_sizeOfViewSelector.y + 2,    // position
                // make the width half
                s.width / 2,                           // width
                (s.height * 2) / 3);    // height: make this smaller to
            // work


        }
    }

    /**
     * Calculate the max height needed for the view
     * Depending upon the various options chosen, the additional space
     * may be needed.
     */
    protected synchronized void calculateSize()
    {
        //
        //CellSize
        //
        CalendarData cal = m_props.getCalendar();
        if (m_CellSize == null)
        {
            int maxWidth;
            m_CellSize = new Dimension();
            // Get the max width and height for a day to be displayed
            String days[] = cal.getLocalDayNumbers();
            int i = 10;

            if (days.length < 10)
            {
                i = 1;
            }
            // Skips day-number entries 0..9 when at least ten exist, on the assumption that
            // two-digit numbers are the widest; with fewer than ten entries it starts at index 1
            // instead.
            for (; i < days.length; i++)
            {
                int stringWidth = m_fmDateFont.stringWidth(days[i]);

                if (stringWidth > m_CellSize.width)
                {
                    m_CellSize.width = stringWidth;
                }
            }

            //Now calculate width (includes minimum of 1/3 width for space
            maxWidth = m_CellSize.width + (m_CellSize.width / 3) * 2;
            // Seven cells must fit in the 182-pixel button width, so anything wider falls back to
            // a fixed 22-pixel cell (7*22 = 154).
            if ((maxWidth * 7) > 182)
            {
                maxWidth = 22;
            }
            m_CellSize.height = m_dateFontHeight - 2;
            // highlight is based on the widest day number
            m_HighlightSize.width = m_CellSize.width + 2;
            m_HighlightSize.height = m_CellSize.height;
            m_CellSize.width = maxWidth;

            for (i = 1; i <= m_numDaysInWeek; i++)
            {
                int stringWidth = m_fmWeekdayFont.stringWidth(
                    cal.getLocalDayShortName(i));

                if (stringWidth > maxWidth)
                {
                    maxWidth = stringWidth;
                }
            }
            // The cell is widened to fit the longest weekday short name and is never narrower than
            // 20 pixels.
            m_CellSize.width = Math.max(maxWidth, 20);
            //
            //Create rectangle for month area (defined after cell size)
            //
            m_sizeOfMonths = new Rectangle(0, 0, 0, 0);
            m_sizeOfMonths.width = 186;
            // Centers the seven columns in the 186-pixel view; with 22-pixel cells the border is
            // (186 - 154) / 2 = 16 on each side.
            m_cellBorder = (186 - (m_CellSize.width * m_numDaysInWeek)) / 2;
        }
        //
        //Create rectangle for Banner
        //
        if (m_sizeOfBanner == null)
        {
            m_sizeOfBanner = new Rectangle(0, 0, 0, 0);
            if (m_props.isBannerVisible())
            {
                m_sizeOfBanner.width = 186;
                m_sizeOfBanner.height = (m_fmBannerFont.getHeight() * 2);
            }
        }
        //
        //Create rectangle for Today
        //
        if (m_sizeOfToday == null)
        {
            m_sizeOfToday = new Rectangle(0, 0, 0, 0);
            // Each band starts one pixel above the end of the previous one so adjacent 3D borders
            // overlap; getPreferredSize subtracts the same pixel per band.
            m_sizeOfToday.y = Math.max(0, m_sizeOfBanner.y +
                m_sizeOfBanner.height - 1);
            m_sizeOfToday.width = 186;
            m_sizeOfToday.height = (m_todayFontHeight + 4);
        }
        //
        //Create rectangle for prev Month
        //
        if (m_sizeOfPrevMonth == null)
        {
            m_sizeOfPrevMonth = new Rectangle(0, 0, 0, 0);
            m_sizeOfPrevMonth.y = m_sizeOfToday.y + m_sizeOfToday.height - 1;
            m_sizeOfPrevMonth.width = 186;
            m_sizeOfPrevMonth.height = 9;
        }
        //
        //Create rectangle for month coordinates
        //
        if (m_sizeOfMonths == null || m_sizeOfMonths.height == 0)
        {
            m_sizeOfMonths.y = m_sizeOfPrevMonth.y +
                m_sizeOfPrevMonth.height - 1;
            // Room for three months of six week rows each, plus a month header and weekday row per
            // month, plus 4 + 4 pixels of padding.
            m_sizeOfMonths.height =
                ((m_CellSize.height * 6) * NO_MONTHS_IN_VIEW +
                ((m_weekdayFontHeight + m_monthFontHeight) *
                NO_MONTHS_IN_VIEW) + 4 +
                4);
        }
        //
        //Create rectangle for next Month
        //
        if (m_sizeOfNextMonth == null)
        {
            m_sizeOfNextMonth = new Rectangle(0, 0, 0, 0);
            m_sizeOfNextMonth.y = m_sizeOfMonths.y +
                m_sizeOfMonths.height - 1;
            m_sizeOfNextMonth.width = 186;
            m_sizeOfNextMonth.height = 9;

        }
        //
        //Create rectangle for calendar/view selector
        //
        if (m_sizeOfSelector == null)
        {
            m_sizeOfSelector = new Rectangle(0, 0, 0, 0);
            m_sizeOfSelector.y = m_sizeOfNextMonth.y + m_sizeOfNextMonth.height - 1;
            if (m_props.isCalendarSelectorVisible())
            {
                m_sizeOfSelector.height = m_sizeOfToday.height;
                if (m_props.isViewSelectorVisible())
                {
                    // the view selector is not sized yet: the calendar
                    // selector only takes the width of its controls
                    if (m_sizeOfViewSelector == null)
                    {
                        // While the view selector has no rectangle yet, the calendar selector only
                        // claims the width of its combo box, its arrow and a 4-pixel margin; the
                        // view selector then takes the rest of the row.
                        m_sizeOfSelector.width = m_CalendarSelector.getPreferredSize().width +
                            m_CalendarSelectorArrow.getPreferredSize().width + 4;
                    }
                    else
                    {
                        m_sizeOfSelector.width = 186;
                    }
                }
                else
                {
                    m_sizeOfSelector.width = 186;
                }
            }
        }
        // Calculate the size for the view selector
        if (m_sizeOfViewSelector == null)
        {
            m_sizeOfViewSelector = new Rectangle(0, 0, 0, 0);
            if (m_props.isViewSelectorVisible())
            {
                // The view selector starts one pixel left of the end of the calendar selector so
                // their borders overlap; its width is the remaining 186 pixels plus that pixel.
                m_sizeOfViewSelector.x = Math.max(0, m_sizeOfSelector.width - 1);
                m_sizeOfViewSelector.y = m_sizeOfSelector.y;
                m_sizeOfViewSelector.height = m_sizeOfToday.height;

                //the size of the view selector also depends
                //upon the calendar selector
                m_sizeOfViewSelector.width = Math.min(186,
                    (186 - m_sizeOfSelector.width) + 1);

            }
        }
    } // end of calculateSize method


    //--------------------------------------------------------------------------
    //  Internal Methods
    //--------------------------------------------------------------------------

    private void createTodayImage()
    {
        if (m_sizeOfToday == null)
        {
            calculateSize();
        }
        // Read before calculateSize could be needed again and after the null check, so the
        // rectangle always exists here.
        int y = m_sizeOfToday.y;
        Graphics g = m_NavigatorImage.getGraphics();

        draw3DBox(g,
            new Rectangle(m_sizeOfToday.x,
                m_sizeOfToday.y,
                (m_sizeOfToday.width / 2),
                m_sizeOfToday.height),
            m_props.getButtonBackgroundColor(),
            COLOR_BUTTONS,
            COLOR_TOP_SHADOW,
            COLOR_BOTTOM_SHADOW);
        draw3DBox(g,
            new Rectangle((m_sizeOfToday.width / 2) - 1,
                m_sizeOfToday.y,
                (m_sizeOfToday.width / 2) + 1,
                m_sizeOfToday.height),
            m_props.getButtonBackgroundColor(),
            COLOR_BUTTONS,
            COLOR_TOP_SHADOW,
            COLOR_BOTTOM_SHADOW);

        String today = null;
        if (m_currDateShowing)
        {
            today = m_currDate.getName(0);
        }
        else
        {
            today = m_baseDate.getName(0);
        }
        // set font and color
        g.setFont(m_TodayFont);
        g.setColor(m_props.getTextColor());

        // shorten the name if it does not fit between the year buttons
        if (m_fmTodayFont.stringWidth(today) >= ((m_sizeOfToday.width / 2) -
            (m_PrevYear.getSize().width * 2)))
        {
            // Names too wide for the left half minus room for two year buttons keep their first
            // and last three characters around "..."; names shorter than three characters would
            // throw here.
            today = today.substring(0, 3) + "..." +
                today.substring(today.length() - 3,
                today.length());
        }
        int today_width = m_fmTodayFont.stringWidth(today);
        // Centers the text horizontally in the left half of the Today band and vertically within
        // the band height.
        g.drawString(today, ((m_sizeOfToday.width / 2) - today_width) / 2,
            y + m_todayFontBaseline +
            (m_sizeOfToday.height - m_todayFontHeight) / 2);

        g.dispose();
    }

    private void createPrevMonthImage()
    {
        if (m_sizeOfPrevMonth == null)
        {
            calculateSize();
        }
        Graphics g = m_NavigatorImage.getGraphics();

        draw3DBox(g,
            m_sizeOfPrevMonth,
            m_props.getButtonBackgroundColor(),
            Color.black,
            COLOR_TOP_SHADOW,
            COLOR_BOTTOM_SHADOW);

        g.dispose();
    }

    private void createNavigatorImage()
    {
        if (m_sizeOfMonths == null)
        {
            calculateSize();
        }
        ResourceMgr rm = m_props.getResourceMgr();
        CalendarData cal = m_props.getCalendar();
        int y = m_sizeOfMonths.y + 2;
        Graphics g = m_NavigatorImage.getGraphics();

        // Draw the boxes for the month
        m_currDateShowing = false;
        // The current today date is re-read on every rebuild so the highlight follows the system
        // date.
        m_todayDate = (DatePickerDate) cal.getLocalTodayDate().clone();
        drawBox(g, m_sizeOfMonths, m_props.getBackgroundColor(), Color.black);

        // Initialize the details for the first month
        cal.setLocalSelectedDate((DatePickerDate) m_baseDate.clone());
        cal.setLocalSelectedPrevMonth();
        // Create a datepicker date using the clone() method
        DatePickerDate date =
            (DatePickerDate) cal.getLocalSelectedFirstDateOfMonth().clone();

        int numDaysOfWeekToDisplay = cal.getLocalNumberDaysInWeek();
        m_FirstDayOfWeek = cal.getLocalStartOfWeek();

        // Loop for no of months in the view
        for (int month = 0; month < NO_MONTHS_IN_VIEW; month++)
        {

            // the middle month becomes the base date
            if (month == 1)
            {
                // The middle month's first date becomes the new base date, so the base always
                // names the centered month.
                m_baseDate = (DatePickerDate) date.clone();
            }
            // Create Month/Year header
            Object arguments[] =
            {
                cal.getLocalSelectedYearName()
            };
            String localMonthName = MessageFormat.format(
                (new DateFormatter(rm.getResourceString(rm.getResourceBundle(
                        "lotus.calendar.datepicker.DatePicker"),
                        "BW"))).format(date),
                arguments);

            //put the Month Year string in the center of the Box
            int monthLocationX = (186 - m_fmMonthFont.stringWidth(localMonthName)) / 2;
            g.setFont(m_monthFont);
            g.setColor(m_props.getTextColor());
            // The header baseline is taken before y moves down by the month font height.
            int monthLocationY = y + m_monthFontBaseline + 1;
            y = y + m_monthFontHeight;
            //draw the month header
            g.drawString(localMonthName, monthLocationX, monthLocationY);
            // Create the rectangle for the tooltip for the month tool tip
            m_cellDayTitle[month] = new Rectangle(m_cellBorder,
                y,
                m_CellSize.width *
                numDaysOfWeekToDisplay,
                m_CellSize.height);

            // Create the tooltip for the month
            // Set the Month tooltip
            if (m_props.isDayMenuVisible())
            {
                m_tipList.addElement(new Tip(
                        rm.getResourceString(rm.getResourceBundle(
                        "lotus.calendar.datepicker.DatePicker"),
                        "BV"),
                        m_cellDayTitle[month]));
            }

            // Create rectangle for Day of week names:
            // Sun...Sat
            int x = m_cellBorder;  // initialize X to be the same as the start of boxes

            g.setFont(m_WeekdayFont); // set the weekday font

            int nextYPosition = (y + m_weekdayFontHeight);
            // move the cursor position down a little into the first week
            y += m_weekdayFontBaseline;
            // Reset the first day of week after each iteration
            int startOfWeekTemp = m_FirstDayOfWeek;

            //draw the Sun Mon Tue Wed Thu Fri Sat header
            g.setColor(COLOR_DAYS_WEEK);
            for (int j = 0; j < numDaysOfWeekToDisplay; j++)
            {

                // Retrieve the localized day short name
                String tempName = cal.getLocalDayShortName(startOfWeekTemp);

                int stringWidth = m_fmWeekdayFont.stringWidth(tempName);

                g.drawString(tempName,
                    x + (m_CellSize.width - stringWidth) / 2,
                    y);
                x += m_CellSize.width;

                // move the index starting from the start of the week
                if (startOfWeekTemp == Calendar.SATURDAY)
                {
                    startOfWeekTemp = Calendar.SUNDAY;
                }
                else
                {
                    startOfWeekTemp++;
                }
            }

            // Create the rectangle for the area of the date cells
            y = nextYPosition;

            // The cell area always reserves six week rows, the most a month can span, plus 2
            // pixels.
            m_cellArea[month] = new Rectangle(m_cellBorder,
                y,
                numDaysOfWeekToDisplay *
                m_CellSize.width,
                2 + 6 * m_CellSize.height);

            // Create rectangles for the days:
            // 1..30,31
            /* number of days of the month already drawn */
            int currDay = 0;
            int firstDayIndex = cal.getLocalFirstDayOfMonth();
            int numDaysInMonths = cal.getLocalNumberDaysInSelectedMonth();

            // reset offset for 1st date cell on calendar
            int firstOffset = cal.getLocalFirstDayOfMonth();

            // Only the first row starts mid-week; later rows start at column 0.
            boolean firstTime = true; // the first week row starts at the first day of the month

            //set font for the rest for rendering the rest
            //of the date items
            g.setFont(this.m_DateFont);
            //calculate the new rectangle for each date
            for (int week = 0; currDay < numDaysInMonths; week++)
            {
                // initialize the X coordinate of the string for the day
                x = m_cellBorder;
                // the Y coordinate of the text of this row
                int textY = y + m_dateFontBaseline;
                // move the cursor down just past this row of cells
                y += m_CellSize.height;

                // For each week iterate through
                for (int weekday = 0; weekday < numDaysOfWeekToDisplay; weekday++)
                {
                    //there is another counter that might be needed
                    //when the date does not match the first day of the
                    //week to be displayed
                    if (firstTime)
                    {
                        // Jumps the loop counter to the column of the first day of the month and
                        // shifts x to match, leaving the earlier cells blank.
                        weekday = dayOfWeekIndex(firstDayIndex); // get the one with meaningfull index from the current weekday index (starting value)
                        x += weekday * m_CellSize.width; // reset position of the row for the first
                        firstTime = false; //reset the flag to false
                    }

                    //draw the cells
                    String dateValue = date.getName(8);
                    int nameWidth = m_fmDateFont.stringWidth(dateValue);

                    // reset the X coordinate locations
                    int txtX = (x +
                        (m_CellSize.width / 3) * 2);
                    // right justify the text: one third of the width
                    // for the border
                    txtX -= nameWidth;

                    //we are dealing with the cell that might be the selected date
                    if (date.equals(m_currDate))
                    {
                        m_currDateShowing = true;

                        // The highlight is anchored on the text's right edge, so it stays aligned
                        // for one- and two-digit days.
                        int hlightX = txtX + (nameWidth - m_HighlightSize.width);

                        // Draw bounding rects around the current date
                        g.setColor(m_props.getSelectedDayTextColor());
                        g.drawRect(hlightX - 1,
                            textY - m_HighlightSize.height,
                            m_HighlightSize.width + 3,
                            m_HighlightSize.height + 2);

                        // Draw border around the month showing the selected date
                        drawCurrentMonthBorder(g, m_cellArea[month]);
                    }

                    if (date.equals(m_todayDate))
                    {
                        int hlightX = txtX + (nameWidth - m_HighlightSize.width);

                        // Draw Highlighting box around today
                        g.setColor(m_props.getTodayDayTextColor());
                        // Today is drawn as a filled box in the today color with its number in the
                        // background color; it takes precedence over the weekend color.
                        g.fillRect(hlightX + 1,
                            textY - m_HighlightSize.height + 2,
                            m_HighlightSize.width,
                            m_HighlightSize.height - 1);

                        // draw the text in the background color when today is highlighted
                        g.setColor(m_props.getBackgroundColor());
                    }
                    else // draw the text
                    {
                        // firstOffset tracks the weekday of the current cell and drives the
                        // weekend color.
                        if (cal.isLocalWeekend(firstOffset))
                        {
                            g.setColor(COLOR_SAT_SUN);
                        }
                        else
                        {
                            g.setColor(m_props.getTextColor());
                        }
                    }

                    // paint holidays
                    if (cal.isLocalHoliday(date.get(2)))
                    {
                        // Set the holiday text day color
                        g.setColor(m_props.getHolidayDayTextColor());
                        // Holiday tips are added for every drawn holiday, and the tip list is only
                        // filled while the image is being created.
                        m_tipList.addElement(new Tip(
                                cal.getLocalHoliday(currDay + 1),
                                new Rectangle(x,
                                y - m_CellSize.height,
                                m_CellSize.width,
                                m_CellSize.height)));

                    }

                    g.drawString(dateValue, txtX, textY);

                    x += m_CellSize.width;
                    //increement the weekday here also to use it later
                    if (firstOffset == Calendar.SATURDAY)
                    {
                        firstOffset = Calendar.SUNDAY;
                    }
                    else
                    {
                        firstOffset++;
                    }
                    // Retrieve the next date
                    currDay++;
                    // The next date is fetched only while days remain, so date still holds the
                    // last day of the month afterwards.
                    if (currDay < numDaysInMonths)
                    {
                        date = (DatePickerDate) cal.getLocalSelectedNextDateOfMonth().clone();
                    } // end of date postion block
                    else
                    {
                        // skip the remaining week rows of the month area
                        int y_remaining_left = 6 - week - 1;
                        if (y_remaining_left > 0)
                        {
                            y += m_CellSize.height * y_remaining_left;
                        }
                        // reached the last day of the month exit the week iteration
                        break;
                    }
                } // end day iteration
            } // end week iteration

            // reset the calendar for the next iteration
            if (cal.setLocalSelectedNextMonth() != 0)
            {
                m_cellArea[2] = null;
                break;
            }
            date =
                (DatePickerDate) cal.getLocalSelectedFirstDateOfMonth().clone();
        }
        // Restores the selected date that was moved to the previous month for drawing.
        cal.setLocalSelectedDate((DatePickerDate) m_currDate.clone());
        g.dispose();
    }

    private void createNextMonthImage()
    {
        if (m_sizeOfNextMonth == null)
        {
            calculateSize();
        }

        Graphics g = m_NavigatorImage.getGraphics();
        draw3DBox(g,
            m_sizeOfNextMonth,
            m_props.getButtonBackgroundColor(),
            Color.black,
            COLOR_TOP_SHADOW,
            COLOR_BOTTOM_SHADOW);

        g.dispose();
    }
    /**
     * Draws the calendar selector, the view selector or both,
     * depending on which of them are visible.
     */
    private void createSelectorImage()
    {
        if (!m_props.isCalendarSelectorVisible() && !m_props.isViewSelectorVisible())
        {
            return;
        }

        if (m_sizeOfSelector == null)
        {
            calculateSize();
        }

        ResourceMgr rm = m_props.getResourceMgr();
        Graphics g = m_NavigatorImage.getGraphics();

        if ((m_props.isCalendarSelectorVisible()) && (m_props.isViewSelectorVisible()))
        { // both visible

            if (m_sizeOfSelector == null || m_sizeOfViewSelector == null)
            {
                calculateSize();
            }

            int y = m_sizeOfSelector.y;
            String selectorName = null;

            //calendar selector
            draw3DBox(g,
                m_sizeOfSelector,
                m_props.getButtonBackgroundColor(),
                Color.black,
                COLOR_TOP_SHADOW,
                COLOR_BOTTOM_SHADOW);

            //view selector
            draw3DBox(g,
                m_sizeOfViewSelector,
                m_props.getButtonBackgroundColor(),
                Color.black,
                COLOR_TOP_SHADOW,
                COLOR_BOTTOM_SHADOW);
            // Set the name of the selected view (view index 0)
            selectorName = rm.getResourceString(rm.getResourceBundle(
                "lotus.calendar.datepicker.DatePicker"),
                ("BD" + 0));
            // set the font to be used
            g.setFont(m_SelectorFont);
            g.setColor(m_props.getTextColor());

            g.drawString(selectorName,
                m_sizeOfViewSelector.x + 10,              // X and Y coordinates
                y + m_selectorFontBaseline +  // X and Y coordinates
                (m_sizeOfSelector.height - m_selectorFontHeight) / 2);

        }
        else if ((m_props.isCalendarSelectorVisible()) && (!m_props.isViewSelectorVisible()))
        { // only calendar visible

            if (m_sizeOfSelector == null)
            {
                calculateSize();
            }

            int y = m_sizeOfSelector.y;
            String selectorName =
                m_props.getCalendarSelector().getCalendarName(m_props.getCalendar());

            //calendar selector
            draw3DBox(g,
                m_sizeOfSelector,
                m_props.getButtonBackgroundColor(),
                Color.black,
                COLOR_TOP_SHADOW,
                COLOR_BOTTOM_SHADOW);

            g.setFont(m_SelectorFont);
            g.setColor(m_props.getTextColor());

            g.drawString(selectorName,
                m_sizeOfSelector.width / 5,              // X and Y coordinates
                y + m_selectorFontBaseline +  // X and Y coordinates
                (m_sizeOfSelector.height - m_selectorFontHeight) / 2);

        }
        else
        { // only view visible

            if (m_sizeOfViewSelector == null)
            {
                calculateSize();
            }

            int y = m_sizeOfViewSelector.y;
            String selectorName = null;

            //view selector
            draw3DBox(g,
                m_sizeOfViewSelector,
                m_props.getButtonBackgroundColor(),
                Color.black,
                COLOR_TOP_SHADOW,
                COLOR_BOTTOM_SHADOW);
            // Set the name of the selected view (view index 0)
            selectorName = rm.getResourceString(rm.getResourceBundle(
                "lotus.calendar.datepicker.DatePicker"),
                ("BD" + 0));
            // set the font to be used
            g.setFont(m_SelectorFont);
            g.setColor(m_props.getTextColor());
            g.drawString(selectorName,
                (m_sizeOfViewSelector.width -
                m_fmSelectorFont.stringWidth(selectorName)) / 2,              // X and Y coordinates
                y + m_selectorFontBaseline +  // X and Y coordinates
                (m_sizeOfViewSelector.height - m_selectorFontHeight) / 2);

        }

        g.dispose();
    }

    private void drawCurrentMonthBorder(Graphics g, Rectangle cellArea)
    {
        // Draw the border around the cells of the month that shows
        // the selected date
        g.setColor(Color.black);
        // Extend the top upwards by two rows to include the month header
        // and the weekday names
        g.drawRect(cellArea.x - 10,
            cellArea.y - (m_CellSize.height * 2) - 4,
            cellArea.width + (10 * 2),
            cellArea.height + (m_CellSize.height * 2) + 4);

    }

    //--------------------------------------------------------------------------
    //  Overrides
    //--------------------------------------------------------------------------
    /**
     * Returns the minimum dimension requirements of the calendar view.
     * This is the same as the preferred size.
     *
     * @see #getPreferredSize
     */
    public Dimension getMinimumSize()
    {
        return getPreferredSize();
    }

    /**
     * Returns the preferred dimension requirements of the calendar view.
     * The value is dependent upon which property values are chosen.
     *
     * @see #getMinimumSize
     */
    public Dimension getPreferredSize()
    {
        // Size is computed on demand; it is fixed once computed since the rectangles are only
        // created while null.
        calculateSize();
        return new Dimension(186,
            (m_sizeOfBanner.height + m_sizeOfToday.height - 1 +
            m_sizeOfPrevMonth.height - 1 +
            m_sizeOfMonths.height - 1 +
            m_sizeOfNextMonth.height - 1 +
            m_sizeOfSelector.height - 1));
    }
    //*******************************************************************
    // Number of months of the page to be navigated when page up/down clicked
    //*******************************************************************
    protected void gotoMonth(CalendarData cal, int month)
    {
        // Month 0 is the previous month and 2 the next; the middle month 1 needs no change.
        switch (month)
        {
            case 0:
                cal.setLocalSelectedPrevMonth();
                break;
            case 2:
                cal.setLocalSelectedNextMonth();
        }
    }

    /* Use the selected date as base date when it is showing */
    protected void nextYear()
    {
        // When the selected date is visible, the year step starts from it instead of the middle
        // month.
        if (m_currDateShowing)
        {
            m_baseDate = (DatePickerDate) m_currDate.clone();
        }
        // call the base method to rebuild the calendar with the specified month/year
        super.nextYear();
    }
    protected void prevYear()
    {
        if (m_currDateShowing)
        {
            m_baseDate = (DatePickerDate) m_currDate.clone();
        }
        // call the base method to rebuild the calendar with the specified month/year
        super.prevYear();
    }

    //--------------------------------------------------------------------------
    //  Event Handling
    //--------------------------------------------------------------------------

    public void actionPerformed(ActionEvent e)
    {
        super.actionPerformed(e);
    }
}
