/*
 * Draws a one-month date picker as an AWT component, rendering every part into an offscreen image
 * that paint() copies to the screen. calculateSize() lays out stacked rows 186 pixels wide: an
 * optional banner, a split row holding the year buttons and the base date's name, a month row with
 * previous/next month buttons, the day grid, and a selector row. Each row rectangle is computed
 * only while it is null and is then reused. doLayout() places the buttons on those rows. paint()
 * redraws the parts in a fixed order only while m_NavigatorImageCreated is false, and
 * createNavigatorImage() sets it true.
 */
package lotus.calendar.datepicker.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.Vector;

import lotus.calendar.datepicker.conversions.CalendarData;
import lotus.calendar.datepicker.conversions.date.DatePickerDate;
import lotus.calendar.datepicker.util.DateFormatter;
import lotus.calendar.datepicker.util.ImageButton;
import lotus.calendar.datepicker.util.ResourceMgr;

public class OneMonthCalendarView extends CalendarView implements ActionListener 
{
    /**
     * Bounds of the month row holding the previous/next month buttons and the formatted month;
     * null until calculateSize() fills it, one pixel above the today row's bottom so the borders
     * overlap.
     */
    private Rectangle m_sizeOfMonthSelector;

    public OneMonthCalendarView() 
    {
        this(Locale.getDefault());                              
    }
    
    public OneMonthCalendarView(Locale loc)
    {
        // The "Gregorian" string is passed as the view name here, not as the calendar choice.
        this("Gregorian", loc);
    }

    public OneMonthCalendarView(String name, Locale loc) 
    {
        // Builds a calendar selector with its own ResourceMgr for the same locale and preselects
        // "Gregorian".
        this(name, loc, new CalendarSelector(new ResourceMgr(loc)), "Gregorian");
    }

    public OneMonthCalendarView(String name, Locale loc, CalendarSelector calSelector, String calSelected)
    {
        this(new ViewBeanProperties(name, new ResourceMgr(loc), calSelector, calSelected));
    }

    public OneMonthCalendarView(ViewBeanProperties props) 
    {
        super(props);
        // Set before any layout, because calculateSize() multiplies the grid height by
        // NO_MONTHS_IN_VIEW.
        NO_MONTHS_IN_VIEW = 1;
        setCalendar(m_props.getCalendarName());
        // A null layout manager lets doLayout() place every button by absolute bounds on the
        // computed rows.
        setLayout(null);              
        addMouseListener(new ourMouseAdapter(this));
        // Starting left margin of the day grid; calculateSize() replaces it with a centring value
        // once the cell width is measured.
        m_cellBorder = 23;
    }

    /******************************************************************************
    * setupButtons() is use to setup the button instances on the top area. 
    * It is OneMonthCalendarView specific function.
    *
    ******************************************************************************/
    protected void setupButtons()
    { 
        // The superclass sets up the shared buttons; this view adds only the month stepping
        // buttons, labelled with strings looked up in the DatePicker resource bundle.
        super.setupButtons();     

        ResourceMgr resMgr = m_props.getResourceMgr(); 
        m_PrevMonth = new ImageButton(m_leftImage, "PREV_MONTH", resMgr.getResourceString(resMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),"BN"));
        m_NextMonth = new ImageButton(m_rightImage, "NEXT_MONTH", resMgr.getResourceString(resMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),"BO"));  
        m_PrevMonth.setBackground(m_props.getButtonBackgroundColor());
        m_NextMonth.setBackground(m_props.getButtonBackgroundColor());

        add(m_PrevMonth);
        add(m_NextMonth);

        // Registering this view routes month button clicks to actionPerformed(), which hands them
        // to the superclass handler.
        m_PrevMonth.addActionListener(this);
        m_NextMonth.addActionListener(this);
    }

    public void update(Graphics g) 
    {
        // Calling paint() directly skips AWT's default background clear, so the offscreen image is
        // copied without an erase in between.
        paint( g );
    }

    /******************************************************************************
    * paint()- This method paints item the calendar. 
    * 
    ******************************************************************************/
    public void paint( Graphics g ) 
    {          
        if ( m_NavigatorImage == null ) 
        {
            // The offscreen image is sized to the component at the first paint and reused
            // afterwards; later calls only flush its cached resources.
            m_NavigatorImage = createImage(getSize().width,getSize().height);
        }            
        else 
        {
            m_NavigatorImage.flush();
        }            
        if (! m_NavigatorImageCreated) 
        {            
            // The tip list is repopulated before the drawing steps, because createNavigatorImage()
            // appends holiday and day-title tips to it.
            populateTipList();

            createBannerImage();
            createTodayImage();
            createMonthSelectorImage();
            // Drawing the grid also sets m_NavigatorImageCreated, so later paints just copy the
            // existing image.
            createNavigatorImage();
            createSelectorImage();
        }              
        g.drawImage(m_NavigatorImage,0,0,this);
    }

    /******************************************************************************
    * doLayout()- This method sets the bounds of the button area.
    * 
    ******************************************************************************/
    public synchronized void doLayout() 
    {
        Dimension bounds = getSize();    
        // Before the component has a real size nothing is placed; the buttons keep their old
        // bounds.
        if ( bounds.width != 0 && bounds.height != 0) 
        {   
            // Ensures the row rectangles exist, since every setBounds call below reads them.
            calculateSize();
            Dimension size = null;

            size = m_PrevYear.getPreferredSize();
            m_PrevYear.setBackground(m_props.getButtonBackgroundColor());
            // Buttons sit 2 pixels inside their row and are 4 pixels shorter than it. The
            // previous-year button starts at the left edge, and the next-year button ends 2 pixels
            // left of the row's midpoint.
            m_PrevYear.setBounds(2,m_sizeOfToday.y+2,size.width,m_sizeOfToday.height-4);

            size = m_NextYear.getPreferredSize();
            m_NextYear.setBackground(m_props.getButtonBackgroundColor());
            m_NextYear.setBounds(m_sizeOfToday.width/2-size.width-2,m_sizeOfToday.y+2,size.width,m_sizeOfToday.height-4);

            m_Today.setFont(m_TodayFont);
            m_Today.setBackground(m_props.getButtonBackgroundColor());
            // The Today button fills the right half of the row. With width 186 the half is 93, so
            // x = 93-1+2 = 94 and width = 93+1-4 = 90, matching the right 3D box drawn in
            // createTodayImage().
            m_Today.setBounds(m_sizeOfToday.width/2-1+2,m_sizeOfToday.y+2,m_sizeOfToday.width/2+1-4,m_sizeOfToday.height-4);


            size = m_PrevMonth.getPreferredSize();
            m_PrevMonth.setBackground(m_props.getButtonBackgroundColor());
            // The month buttons reuse the today row height, which equals the month row height set
            // in calculateSize().
            m_PrevMonth.setBounds(2,m_sizeOfMonthSelector.y+2,size.width,m_sizeOfToday.height-4);

            size = m_NextMonth.getPreferredSize();
            m_NextMonth.setBackground(m_props.getButtonBackgroundColor());
            m_NextMonth.setBounds(m_sizeOfMonthSelector.width-size.width-2,m_sizeOfMonthSelector.y+2,size.width,m_sizeOfToday.height-4);

            if (m_props.isCalendarSelectorVisible())
            { 
                size = m_CalendarSelector.getPreferredSize();
                m_CalendarSelector.setBackground(m_props.getButtonBackgroundColor());
                m_CalendarSelector.setBounds(2, m_sizeOfSelector.y + 2, 
                                    size.width, m_sizeOfSelector.height-4);

                int selectorArrowOffset = 0;
                Dimension size1 = m_CalendarSelectorArrow.getPreferredSize();
                // Right-aligns the arrow 2 pixels inside the selector box, and it takes two thirds
                // of its preferred height.
                selectorArrowOffset = m_sizeOfSelector.width-2-size1.width;
                m_CalendarSelectorArrow.setBackground(m_props.getButtonBackgroundColor());
                m_CalendarSelectorArrow.setBounds(selectorArrowOffset, m_sizeOfSelector.y+2, 
                                                               size1.width, (size1.height*2)/3);
            }
            if (m_props.isViewSelectorVisible())
            {
                size = m_ViewSelectorArrow.getPreferredSize();
                m_ViewSelectorArrow.setBackground(m_props.getButtonBackgroundColor());
                // The view arrow is right-aligned inside the view selector box but given half its
                // preferred width.
                m_ViewSelectorArrow.setBounds(m_sizeOfViewSelector.x+m_sizeOfViewSelector.width-2-size.width,
                m_sizeOfViewSelector.y+2, size.width/2, (size.height*2)/3);
            }  
        }
        else
        {      
          return;
        }
    }

    /******************************************************************************
    * calculateSize() - Calculate the size of dimension/position needed to paint every item
    * when we use the double buffer mechanism, as well as the BoundingRects for the all the
    * components on the screen.
    * 
    ******************************************************************************/
    protected synchronized void calculateSize() 
    {
        CalendarData localCal = m_props.getCalendar();
        // Cell metrics are measured once. Resetting m_CellSize to null is what forces a fresh
        // measurement, and it also rebuilds m_sizeOfMonths.
        if ( m_CellSize == null ) 
        {
            // Only the day numbers from index 10 onward are measured, as the widest candidates. A
            // list shorter than 10 entries is measured from index 1 instead.
            int start = 10;
            m_CellSize = new Dimension();
            String[] Numbers = localCal.getLocalDayNumbers();
            if (Numbers.length < start) start = 1;
            for (int i=start;i<Numbers.length;i++) 
            {
                int temp = m_fmDateFont.stringWidth(Numbers[i]);
                if (temp > m_CellSize.width) 
                {
                    m_CellSize.width = temp;
                }
            }

            int currCellSize = m_CellSize.width;
            // Adds two thirds of the number width as padding. With a widest number of 12 px this
            // gives 12+8 = 20, and 7*20 = 140 fits within 184. A widest number of 27 px gives
            // 27+18 = 45, and 315 > 184, so the width falls back to 24.
            int widthWithSpace = currCellSize +((currCellSize/3)*2);
            if (widthWithSpace*7 > 184)
                {widthWithSpace = 24;}
            m_CellSize.height = m_dateFontHeight - 2;

            // The highlight box is sized from the unpadded number width, before m_CellSize.width
            // is overwritten with the padded value.
            m_HighlightSize.width = m_CellSize.width + 2;
            m_HighlightSize.height = m_CellSize.height;

            m_CellSize.width = widthWithSpace;

            // Widen the cell to fit the longest weekday short name.
            for (int i=1; i<=m_numDaysInWeek; i++)
            {
                String localDayShortName = localCal.getLocalDayShortName(i);
                int temp = m_fmWeekdayFont.stringWidth(localDayShortName);
                if (temp > m_CellSize.width) 
                {
                    m_CellSize.width = temp;
                }
            }
            // Keeps each cell at least 20 pixels wide, whatever the fonts measure.
            m_CellSize.width = Math.max(m_CellSize.width, 20);

            m_sizeOfMonths = new Rectangle(0,0,0,0);
            m_sizeOfMonths.width = 186;
            // Centres the week across 186 pixels. Cells of 24 px give (186-168)/2 = 9. Cells of 27
            // px give 189, which turns the margin to -1.
            m_cellBorder = ( 186 - ( m_CellSize.width * m_numDaysInWeek ) ) / 2;
        }   

        if ( m_sizeOfBanner == null ) 
        {
            m_sizeOfBanner = new Rectangle(0,0,0,0);  
            if (m_props.isBannerVisible()) 
            {          
                m_sizeOfBanner.width = 186;
                // The banner takes two lines of banner font when visible; otherwise it stays zero
                // high, and the today row starts at the top.
                m_sizeOfBanner.height = 2*m_fmBannerFont.getHeight();
            }
        }

        if ( m_sizeOfToday == null ) 
        {
            m_sizeOfToday = new Rectangle(0,0,0,0);
            // Each row starts one pixel above the bottom of the row before it, so neighbouring
            // boxes share a border line. Math.max keeps y at 0 when the banner is empty.
            m_sizeOfToday.y = Math.max(0,(m_sizeOfBanner.y+m_sizeOfBanner.height)-1);
            m_sizeOfToday.width = 186;
            m_sizeOfToday.height = m_todayFontHeight+4;
        }

        if ( m_sizeOfMonthSelector == null ) 
        {
            m_sizeOfMonthSelector = new Rectangle(0,0,0,0);
            m_sizeOfMonthSelector.y = (m_sizeOfToday.y+m_sizeOfToday.height)-1;
            m_sizeOfMonthSelector.width = 186;
            m_sizeOfMonthSelector.height = m_sizeOfToday.height;
        }

        // m_sizeOfMonths is created in the cell block above, so this only fills its position and
        // height while that height is still zero.
        if ( (m_sizeOfMonths == null) || (m_sizeOfMonths.height == 0) )
        {
            m_sizeOfMonths.y = (m_sizeOfMonthSelector.y+m_sizeOfMonthSelector.height)-1;
            // Six week rows plus the weekday header plus 10 pixels of padding. Cell height 14 and
            // header 15 give 14*6*1+15+10 = 109.
            m_sizeOfMonths.height = m_CellSize.height*6*NO_MONTHS_IN_VIEW+m_weekdayFontHeight + 10;
        }

        if (m_sizeOfSelector == null)
        {
            m_sizeOfSelector = new Rectangle(0,0,0,0);
            m_sizeOfSelector.y = (m_sizeOfMonths.y+m_sizeOfMonths.height)-1;
            // With the calendar selector hidden the selector rectangle keeps zero width and
            // height, but its y still marks where the bottom row begins.
            if (m_props.isCalendarSelectorVisible())
            {
                m_sizeOfSelector.width = 186;
                m_sizeOfSelector.height = m_sizeOfToday.height;
                // On the first pass m_sizeOfViewSelector is still null here. So when both
                // selectors show, the calendar selector shrinks to its button, its arrow and 4
                // pixels, leaving the rest of the row to the view selector.
                if (m_props.isViewSelectorVisible() && (m_sizeOfViewSelector == null))
                {
                    m_sizeOfSelector.width = m_CalendarSelector.getPreferredSize().width +
                                             m_CalendarSelectorArrow.getPreferredSize().width + 4;
                }
                else
                {
                    m_sizeOfSelector.width = 186;
                }
            }
        }

        if (m_sizeOfViewSelector == null)
        {
            m_sizeOfViewSelector = new Rectangle(0,0,0,0);
            if (m_props.isViewSelectorVisible()) 
            {
                // The view selector starts one pixel left of the calendar selector's right edge
                // and takes the rest of the row. With the calendar selector hidden, x is 0 and the
                // width is min(186, 187) = 186.
                m_sizeOfViewSelector.x = Math.max(0,(m_sizeOfSelector.width-1));
                m_sizeOfViewSelector.y = m_sizeOfSelector.y;
                m_sizeOfViewSelector.height = m_sizeOfToday.height;
                m_sizeOfViewSelector.width = Math.min(186, (186-m_sizeOfSelector.width+1));
            }
        }        
    }

    /**
     * createTodayImage() - function to create the 'Today' image.
     */
    private void createTodayImage() 
    {
        if ( m_sizeOfToday == null ) 
        {
            calculateSize();
        }

        int y = m_sizeOfToday.y;

        Graphics g = m_NavigatorImage.getGraphics();

        // The row is split into two 3D boxes. The right one starts one pixel left of the middle
        // and is one pixel wider, so the two boxes share the centre line.
        Rectangle r = new Rectangle(m_sizeOfToday.x, m_sizeOfToday.y, 
                                            m_sizeOfToday.width/2,m_sizeOfToday.height);
        draw3DBox(g, r, m_props.getButtonBackgroundColor(), COLOR_BUTTONS, COLOR_TOP_SHADOW, COLOR_BOTTOM_SHADOW);

	Rectangle r1 = new Rectangle(m_sizeOfToday.width/2-1, m_sizeOfToday.y,
                        m_sizeOfToday.width/2+1,m_sizeOfToday.height);
        draw3DBox(g, r1, m_props.getButtonBackgroundColor(), COLOR_BUTTONS, COLOR_TOP_SHADOW, COLOR_BOTTOM_SHADOW);

        // Paint the base date's name, shortened when it does not fit
        String str = m_baseDate.getName(0);

        g.setFont(m_TodayFont);
        g.setColor(m_props.getTextColor());
        
        int pixelLengh = m_fmTodayFont.stringWidth(str);
        // Room for the name is half the row minus two widths of the previous-year button.
        int space = m_sizeOfToday.width/2 - m_PrevYear.getSize().width * 2;

        // A name that does not fit keeps its first three and last three characters around an
        // ellipsis.
        if(pixelLengh >= space)
            str = str.substring(0,3) + "..." + str.substring(str.length()-3,str.length());

        pixelLengh = m_fmTodayFont.stringWidth(str);
                        
        // Centres the name horizontally in the left half and vertically in the row, using the font
        // baseline.
        g.drawString(str, ((m_sizeOfToday.width/2)- pixelLengh)/2,
        y+m_todayFontBaseline+((m_sizeOfToday.height-m_todayFontHeight)/2));
        g.dispose();
    }

    private void createMonthSelectorImage() 
    {
        if ( m_sizeOfMonthSelector == null ) 
        {
            calculateSize();
        }        

        ResourceMgr resMgrObject = m_props.getResourceMgr(); 
        int y = m_sizeOfMonthSelector.y;

        Graphics g = m_NavigatorImage.getGraphics();
        draw3DBox(g, m_sizeOfMonthSelector, m_props.getButtonBackgroundColor(), COLOR_BUTTONS, COLOR_TOP_SHADOW, COLOR_BOTTOM_SHADOW);

        // Paint the formatted month of the base date
        String pattern = resMgrObject.getResourceString(resMgrObject.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "BY");
        // The month label is the base date formatted with a pattern taken from the DatePicker
        // resource bundle.
        String str = ( new DateFormatter(pattern) ).format(m_baseDate);

        g.setFont(m_TodayFont);
        g.setColor(m_props.getTextColor());

        int pixelLengh = m_fmTodayFont.stringWidth(str);

        // Vertical centring uses the today row height, valid because calculateSize() gives the
        // month row the same height.
        g.drawString(str, (m_sizeOfMonthSelector.width-pixelLengh)/2,
        y+m_todayFontBaseline+((m_sizeOfToday.height-m_todayFontHeight)/2));
        g.dispose();
   }

    /******************************************************************************
    * createNavigatorImage() - function to create the calendar
    ******************************************************************************/
    private void createNavigatorImage()
    {         
        if (m_sizeOfMonths == null)  
        {
            calculateSize();
        }

        ResourceMgr resMgrObject = m_props.getResourceMgr();	 
        CalendarData localCal = m_props.getCalendar();
        // Leaves 5 pixels between the top of the grid box and the weekday header.
        int y = m_sizeOfMonths.y + 5;

        Graphics g = m_NavigatorImage.getGraphics();

        m_todayDate = (DatePickerDate) localCal.getLocalTodayDate().clone();

        // Setting the flag here stops paint() from rebuilding the parts on later calls.
        m_NavigatorImageCreated = true;		

        drawBox(g,m_sizeOfMonths, m_props.getBackgroundColor(), Color.black);               

        // The calendar's selected date is moved to the base date so the first-of-month and
        // next-date calls walk the displayed month. The date is restored to m_currDate at the end.
        localCal.setLocalSelectedDate((DatePickerDate) m_baseDate.clone());
        DatePickerDate currDate  = (DatePickerDate) localCal.getLocalSelectedFirstDateOfMonth().clone();

        m_FirstDayOfWeek = localCal.getLocalStartOfWeek();

        int localMonth = 0;

        // Bounds of the weekday header row, used as the hover area of the day-title tip added
        // below.
        m_cellDayTitle[localMonth] = new Rectangle( m_cellBorder, y, 
                                            m_numDaysInWeek*m_CellSize.width, m_CellSize.height);

        if ( m_props.isDayMenuVisible() )
	{
	   m_tipList.addElement(new Tip(resMgrObject.getResourceString(resMgrObject.getResourceBundle("lotus.calendar.datepicker.DatePicker"),"BV"),m_cellDayTitle[localMonth]));
	}
        g.setFont(m_WeekdayFont);
        int y_temp = y+m_weekdayFontBaseline;
        y += m_weekdayFontHeight;
        int curr_x = m_cellBorder;

        g.setColor(COLOR_DAYS_WEEK);
	    // Weekday numbers run 1 to 7 and wrap. A week starting on 2 labels the columns
	    // 2,3,4,5,6,7,1.
	    int dayoftheweek = m_FirstDayOfWeek;
	   
        for (int i=0; i<m_numDaysInWeek; i++) 
        {
            String dayShortName = localCal.getLocalDayShortName(dayoftheweek);
            
            int pixelLengh = m_fmWeekdayFont.stringWidth(dayShortName );
            g.drawString(dayShortName, curr_x + (m_CellSize.width-pixelLengh)/2,y_temp);
            curr_x += m_CellSize.width;
	    if( dayoftheweek == 7)
		dayoftheweek = 1;
	    else
		dayoftheweek++;
        }
   
        int dayNo = 1;

        // The recorded grid area spans one cell more than a week and six rows, starting just below
        // the header.
        m_cellArea[localMonth] = new Rectangle( m_cellBorder, y, 
                                            m_numDaysInWeek*m_CellSize.width+m_CellSize.width, 6*m_CellSize.height);
        
        int startDay = localCal.getLocalFirstDayOfMonth();
        int lastDay = localCal.getLocalNumberDaysInSelectedMonth();
        int currDay = localCal.getLocalFirstDayOfMonth();

        boolean start = true;  

        g.setFont(m_DateFont);

        // Draws one week row per pass until the last day of the month has been drawn.
        for (int i=0; dayNo <= lastDay; i++) 
        {
            curr_x = m_cellBorder;
            
            int baseline = y+m_dateFontBaseline;
            int y_loc = y;
            y += m_CellSize.height;
            
            for (int j=0; j<m_numDaysInWeek; j++) 
            {  
                if (start)
                {  
		   // Only for the first day, the column jumps to the month's starting weekday and x moves
		   // by that many cells; later rows start at column 0.
		   j=dayOfWeekIndex(startDay);
                   curr_x += j*m_CellSize.width;
	           start=false;	  	          		
                }	           	        
          	
                String str = currDate.getName(8);
                int pixelLengh = m_fmDateFont.stringWidth(str);
                // Numbers are right-aligned at two thirds of the cell. With 24-pixel cells, a
                // number ends 16 pixels into its cell.
                int startX = (curr_x+(((m_CellSize.width/3)*2)) ) - pixelLengh;
                // Highlight the currrent date
		
                if (currDate.equals(m_currDate)) 
                {
		    // The selection outline is right-aligned with the number and drawn a few pixels larger
		    // than the highlight size.
		    int highlightX = startX + pixelLengh - m_HighlightSize.width;
                    g.setColor(m_props.getSelectedDayTextColor());
		    int yStart = baseline-m_HighlightSize.height;
		    g.drawRect(highlightX-1,yStart,m_HighlightSize.width+3,m_HighlightSize.height+2);
                }
                //get Today's date                            
                if (currDate.equals(m_todayDate))
                {
                    int start_x = startX + pixelLengh - m_HighlightSize.width;
                    int height = m_HighlightSize.height;
                    // Today's date gets a filled box in the today colour. The pen then switches to
                    // the background colour so the number shows in reverse on the fill.
                    int start_y = baseline - height + 2;
                    
                    height -= 1;
                    g.setColor(m_props.getTodayDayTextColor());
                    g.fillRect(start_x+1,start_y,m_HighlightSize.width,height);
                    g.setColor(m_props.getBackgroundColor());
                }
                else if (localCal.isLocalWeekend(currDay)) 
                {
		    // currDay tracks the weekday number of the cell (1 to 7, wrapping), which is what the
		    // weekend test checks.
		    g.setColor(COLOR_SAT_SUN);                
                } 
                else 
                {
		    g.setColor(m_props.getTextColor());
                }                                 

		// A holiday overrides the colour chosen above and adds a tip covering this cell, with text
		// looked up by the day number.
		if (localCal.isLocalHoliday(currDate.get(2)))		
                {
		    g.setColor(m_props.getHolidayDayTextColor());
		    m_tipList.addElement(new Tip(localCal.getLocalHoliday(dayNo),new Rectangle(curr_x,y_loc,m_CellSize.width, m_CellSize.height)));

                }
                g.drawString(str, startX,baseline);    
                curr_x += m_CellSize.width;                
                
                if( currDay == 7)
		{
		    currDay = 1;
		}
		else
		{ 
		    currDay++;
		}

                dayNo++;

                // Advances through the calendar's own iterator over the selected month, which is
                // why the selected date had to be set to the base date first.
                currDate =(DatePickerDate)localCal.getLocalSelectedNextDateOfMonth().clone();

                // Stops mid-row after the last day; the outer loop then ends too, because dayNo
                // now exceeds lastDay.
                if ( dayNo > lastDay )
                {
                    break;
                }
            }
    	}
        // Puts the calendar's selected date back to the current date after the walk.
        localCal.setLocalSelectedDate((DatePickerDate)m_currDate.clone());
        g.dispose();
	
    }
    
    /******************************************************************************
    * createSelectorImage() 
    * 
    ******************************************************************************/
    private void createSelectorImage()
    {
        // With both selectors hidden the bottom row has zero height, so nothing is drawn.
        if (!m_props.isCalendarSelectorVisible() && !m_props.isViewSelectorVisible())
        {
            return;
        }
        ResourceMgr resMgrObject = m_props.getResourceMgr();
        Graphics g = m_NavigatorImage.getGraphics();
        // Both selectors share one row. The view label is drawn 10 pixels inside the view box,
        // centred with the calendar selector's row height.
        if (m_props.isCalendarSelectorVisible() && m_props.isViewSelectorVisible())
        {
            // create CalendarSelector image
            if ((m_sizeOfSelector == null) || (m_sizeOfViewSelector == null))
            {
                calculateSize();
            }

            int y = m_sizeOfSelector.y;
            draw3DBox(g,m_sizeOfSelector,m_props.getButtonBackgroundColor(), Color.black, COLOR_TOP_SHADOW,
                      COLOR_BOTTOM_SHADOW);
            draw3DBox(g,m_sizeOfViewSelector,m_props.getButtonBackgroundColor(), Color.black, COLOR_TOP_SHADOW,
                      COLOR_BOTTOM_SHADOW);
            String viewYear = resMgrObject.getResourceString(resMgrObject.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "BD"+2);
            g.setFont(m_SelectorFont);
            g.setColor(m_props.getTextColor());
            g.drawString(viewYear, m_sizeOfViewSelector.x+10, y+m_selectorFontBaseline+((m_sizeOfSelector.height-
                  m_selectorFontHeight)/2));
        }
        else if (m_props.isCalendarSelectorVisible() && !m_props.isViewSelectorVisible())
        {
            if (m_sizeOfSelector == null)
            {
                calculateSize();
            }
            int y = m_sizeOfSelector.y;
            draw3DBox(g, m_sizeOfSelector, m_props.getButtonBackgroundColor(), Color.black, COLOR_TOP_SHADOW,
                      COLOR_BOTTOM_SHADOW);
            // Alone, the calendar selector shows the name of the active calendar, starting one
            // fifth of the way across its box.
            String calendarName = m_props.getCalendarSelector().getCalendarName(m_props.getCalendar());
            g.setFont(m_SelectorFont);
            g.setColor(m_props.getTextColor());
            g.drawString(calendarName, m_sizeOfSelector.width/5, y+m_selectorFontBaseline+((m_sizeOfSelector.height-
                         m_selectorFontHeight)/2));

        }
        else
        {
            // No calendar selector
            if (m_sizeOfViewSelector == null)
            {
                calculateSize();
            }
            int y = m_sizeOfViewSelector.y;
            draw3DBox(g, m_sizeOfViewSelector, m_props.getButtonBackgroundColor(), Color.black, COLOR_TOP_SHADOW,
                      COLOR_BOTTOM_SHADOW);
            String viewYear = resMgrObject.getResourceString(resMgrObject.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "BD"+2);
            g.setFont(m_SelectorFont);
            g.setColor(m_props.getTextColor());
            int pixDisplayLen = m_fmSelectorFont.stringWidth(viewYear);
            g.drawString(viewYear,(m_sizeOfViewSelector.width-pixDisplayLen)/2, y+m_selectorFontBaseline+
                                 ((m_sizeOfViewSelector.height-m_selectorFontHeight)/2));
        }
        g.dispose();
    }

    public Dimension getMinimumSize () 
    {
        return getPreferredSize();
    }

    public Dimension getPreferredSize() 
    {
        // Computes the rectangles if needed, so a size query before the first paint still gets
        // real row heights.
        calculateSize(); 
        // Adds the row heights, minus one pixel for each shared border. A hidden banner, rows of
        // 19, a grid of 109 and a selector of 19 give 0+18+18+108+20 = 164.
        Dimension result = new Dimension(186, (m_sizeOfBanner.height+
        m_sizeOfToday.height-1+m_sizeOfMonthSelector.height-1+
        m_sizeOfMonths.height-1+m_sizeOfSelector.height+1));
        // The view selector shares the calendar selector row, so its height is added only when
        // it shows alone.
        if (m_props.isViewSelectorVisible() && !m_props.isCalendarSelectorVisible())
        {
            result.height = result.height+m_sizeOfViewSelector.height-1;
        }
        return result;
    }

    /******************************************************************************
    * gotoMonth() - Does nothing in the one-month view.
    ******************************************************************************/
    protected void gotoMonth(CalendarData localCal,int prevCurrCnt) 
	{}

    public void actionPerformed(ActionEvent e) 
    {
        // Month button clicks land here because this view registered itself in setupButtons(); all
        // handling is left to the superclass.
        super.actionPerformed(e);
    }
}
