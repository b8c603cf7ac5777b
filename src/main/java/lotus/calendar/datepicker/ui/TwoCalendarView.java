package lotus.calendar.datepicker.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Locale;

import lotus.calendar.datepicker.conversions.CalendarData;
import lotus.calendar.datepicker.conversions.date.DatePickerDate;
import lotus.calendar.datepicker.util.DateFormatter;
import lotus.calendar.datepicker.util.ImageButton;
import lotus.calendar.datepicker.util.ResourceMgr;

/**
 * The TwoCalendarView object is an extension of the CalendarView and
 * provides a UI with a reference view of a second calendar aligned with
 * the primary calendar view displayed in the CalendarView.
 */

public class TwoCalendarView extends CalendarView implements ActionListener {


    /**
     * Holds the base date of the month shown in the reference viewer.
     */
	private DatePickerDate m_refBaseDate;


    /**
     * Holds the date that is 'today' for the reference viewer object.
     */
	private DatePickerDate m_refTodayDate;


    /**
     * Holds the date that is the currently selected date on the reference viewer object.
     */
	private DatePickerDate m_refCurrDate;


    /**
     * Defines the top shadow color used to display the UI elements associated with the
     * reference viewer.
     */
    protected static final Color COLOR_REF_TOP_SHADOW = new Color(153,204,204);


    /**
     * Holds references to the next/pervious year and month buttons of the reference viewer.
     */
	private ImageButton m_NextMonthRef, m_PrevMonthRef, m_NextYearRef, m_PrevYearRef;


    /**
     * Holds a references to the button that is displayed in the reference viewer. Clicking this button
     * will move the selection of the reference viewer back to the current date.
     */
	private ImageButton m_TodayRef;


    /**
     * Holds a reference to the button that is displayed that allows the user to specify the calendar
     * for the reference viewer. This button looks like a small globe.
     */
	private ImageButton m_CalendarSelectorRef;


    /**
     * The arrow displayed next to the globe button.
     */
	private ImageButton m_CalendarSelectorArrowRef;


    /**
     * Defines the size of a date cell in the reference viewer.
     */
	private Dimension m_refCellSize;


    /**
     * Defines the area where the month selector is drawn.
     */
	private Rectangle m_sizeOfMonthSelector;


    /**
     * Defines the area where the today section is drawn for the reference viewer.
     */
	private Rectangle m_sizeOfRefToday;


    /**
     * Defines the area where the month selector is drawn for the reference viewer.
     */
	private Rectangle m_sizeOfRefMonthSelector;


    /**
     * Defines the area where the month is drawn for the reference viewer.
     */
	private Rectangle m_sizeOfRefMonths;


    /**
     * Defines the area where the calendar selector is drawn for the reference viewer.
     */
	private Rectangle m_sizeOfRefSelector;


    /**
     * Defines the area where the dates are drawn in the reference viewer.
     */
	private Rectangle m_refCellArea[] = new Rectangle[1];


    /**
     * Holds the size of the cell that the date is drawn in the reference viewer.
     */
	private Dimension m_refHighlightSize = new Dimension(0,0);


    /**
     * Defines the length of the borders of the reference view.
     */
	private int m_refCellBorder;


    /**
     * String that is displayed on hover for the small globe button on the reference
     * viewer.
     */
	private String m_refCalendarSelectorTip = new String();


      // Keeps track of the sizes/locations of various UI elements so that we can increment the y values to increase the
      // distance between them.
	private int m_topGap;
	private int m_bottomGap;


	/**
	 * Constructor
	 */
	public TwoCalendarView()
	{
		this(Locale.getDefault());
	}

	/**
	 * Constructor
	 * @param locale the desired locale
	 */
	public TwoCalendarView(Locale locale)
	{
		this("Gregorian", locale);
	}
	/**
	 * Constructor
	 * @param calendarName the default calendar to display
	 * @param locale the desired locale
	 */
	public TwoCalendarView(String calendarName, Locale locale)
	{
		this(calendarName,locale, new CalendarSelector(new ResourceMgr(locale)));
	}

	/**
	 * Constructor
	 * @param calendarName the default calendar to display
	 * @param locale the desired locale
	 * @param selector the default CalendarSelector
	 */
	public TwoCalendarView(String calendarName, Locale locale, CalendarSelector selector)
	{
		this(calendarName, locale, selector,"Gregorian");
	}


	/**
	 * Constructor
	 * @param calendarName the default calendar to display
	 * @param locale the desired locale
	 * @param selector the default CalendarSelector
	 * @param refCal the default reference calendar
	 */
	public TwoCalendarView(String calendarName, Locale locale, CalendarSelector selector, String refCal)
	{
		this(new ViewBeanProperties(calendarName,new ResourceMgr(locale), selector, refCal));
	}



	/**
	 * This method contstructs a TwoCalendarView object with the supplied
	 * view properties.
	 */
    public TwoCalendarView(ViewBeanProperties props)
    {
         super(props);
         // This view shows a single month, which is what the index NO_MONTHS_IN_VIEW-1 relies on.
         NO_MONTHS_IN_VIEW = 1;
         setupRefButtons();
         setCalendar(m_props.getCalendarName());
         // The reference calendar is looked up by its stored name. setReferenceCalendar then
         // initialises it and aligns it with the primary calendar.
         setReferenceCalendar(m_props.getCalendarSelector().getCalendar(m_props.getRefCalendarName()));
         setLayout(null);
         addMouseListener(new ourMouseAdapter(this));
         final int CELLBDR = 19;
         // This value holds only until calculateSize measures the cells and recomputes
         // m_cellBorder.
         m_cellBorder = CELLBDR;
    }



    /**
    * Sets up the buttons for the reference viewer
    *
    */
    private void setupRefButtons()
	{
	    ResourceMgr resMgr = m_props.getResourceMgr();
		try
		{
     		//SETUP GRAPHICS
			m_upImage    = resMgr.loadImage(this,"res/Up.gif");
			m_downImage  = resMgr.loadImage(this,"res/Down.gif");
			m_globeImage = resMgr.loadImage(this,"res/Globe.gif");
			m_smallUpImage = resMgr.loadImage(this,"res/SmallUp.gif");
        }catch(Exception e){System.out.println("Exception loading images in OneMonthCalendarView :"+e);}

		//GRAPHICAL TOOL TIP BUTTONS
        m_PrevMonth = new ImageButton
        (
			m_leftImage,
			"PREV_MONTH",
			resMgr.getResourceString(resMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),"BN")
		);

        m_NextMonth = new ImageButton
        (
			m_rightImage,
			"NEXT_MONTH",
			resMgr.getResourceString(resMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),"BO")
		);

        m_PrevMonthRef = new ImageButton
        (
			m_leftImage,
			"REF_PREV_MONTH",
			resMgr.getResourceString(resMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),"BN")
		);

        m_NextMonthRef = new ImageButton
        (
			m_rightImage,
			"REF_NEXT_MONTH",
			resMgr.getResourceString(resMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),"BO")
		);

        m_PrevYearRef = new ImageButton
       	(
			m_leftImage,
			"REF_PREV_YEAR",
			resMgr.getResourceString(resMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),"BP")
		);

        m_NextYearRef = new ImageButton
        (
			m_rightImage,
			"REF_NEXT_YEAR",
			resMgr.getResourceString(resMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),"BQ")
		);

        m_TodayRef = new ImageButton
       	(
			resMgr.getResourceString(resMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),"BG"),
			"REF_TODAY_BUTTON",
			resMgr.getResourceString(resMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),"BI")
		);

		//GRAPHICAL AND ARROW CALENDAR SELECTOR BUTTONS
		m_CalendarSelectorRef = new ImageButton (m_globeImage,"REF_CAL_SEL",m_refCalendarSelectorTip);
		// Both buttons share the command REF_CAL_SEL, so the globe and the arrow open the same
		// menu.
		m_CalendarSelectorArrowRef = new ImageButton (m_smallUpImage,"REF_CAL_SEL",m_refCalendarSelectorTip);

         //APPEARANCE STUFF
        m_PrevMonth.setBackground(m_props.getButtonBackgroundColor());
        m_NextMonth.setBackground(m_props.getButtonBackgroundColor());
        m_PrevMonthRef.setBackground(m_props.getBackgroundColor());
        m_NextMonthRef.setBackground(m_props.getBackgroundColor());
        m_PrevYearRef.setBackground(m_props.getBackgroundColor());
        m_NextYearRef.setBackground(m_props.getBackgroundColor());
        m_TodayRef.setBackground(m_props.getBackgroundColor());
        m_TodayRef.setForeground(m_props.getTextColor());
        m_CalendarSelectorArrowRef.setBackground(m_props.getBackgroundColor());

  		//FUNCTIONALITY STUFF
        add(m_PrevMonth);
        add(m_NextMonth);
        add(m_PrevMonthRef);
        add(m_NextMonthRef);
        add(m_PrevYearRef);
        add(m_NextYearRef);
        add(m_TodayRef);
        add(m_CalendarSelectorRef);
        add(m_CalendarSelectorArrowRef);
        m_PrevMonth.addActionListener(this);
        m_NextMonth.addActionListener(this);
        m_PrevMonthRef.addActionListener(this);
        m_NextMonthRef.addActionListener(this);
        m_PrevYearRef.addActionListener(this);
        m_NextYearRef.addActionListener(this);
        m_TodayRef.addActionListener(this);
        m_CalendarSelectorRef.addMouseListener(new ourMouseAdapter(this));
        m_CalendarSelectorArrowRef.addMouseListener(new ourMouseAdapter(this));
	}



    /**
    * Set the primary calendar object that will be displayed in the UI.
    * <p>
    * @param calendar The primary calendar.
    */
     public void setCalendar(CalendarData calendar)
     {
        CalendarData ref = m_props.getRefCalendar();
        if(ref != null)
        {
	        // The new primary calendar is aligned to the reference calendar's base date before it
	        // is installed. The reference view's dates are reset to its current selection.
	        calendar.setBaseSelectedDate(ref.getBaseSelectedDate());
	        m_refCurrDate = (DatePickerDate)ref.getLocalSelectedDate().clone();
	        m_refBaseDate = (DatePickerDate)m_refCurrDate.clone();
        }
        super.setCalendar(calendar);
     }



    /**
    * Set the reference calendar object that will be used in the reference viewer.
    * <p>
    * @param refCalendar The reference calendar.
    */
     public void setReferenceCalendar(CalendarData refCalendar)
     {

        CalendarData oldRefCalendar = (CalendarData)m_props.getRefCalendar();
        // Setting the same object again does nothing. This also keeps the calendar from being
        // terminated below.
        if ( oldRefCalendar == refCalendar )
		{
			return;
		}

		//MAKE ALL THE DATE FIELDS THE SAME AS THE PRIMARY
        //SO WE CAN BE SURE WE CALL THE LISTENERS WITH THE PROPER ACTION
        CalendarData cal = m_props.getCalendar();
        if (cal != null)
        {
        	// The new reference calendar takes the primary calendar's base date, so both views
        	// show the same day.
        	refCalendar.setBaseSelectedDate(cal.getBaseSelectedDate());
	        m_currDate = (DatePickerDate)cal.getLocalSelectedDate().clone();
	        m_baseDate = (DatePickerDate)m_currDate.clone();
        }

        // An init result of -1 is a failure. The new calendar is terminated and the old one stays
        // installed, with no state changed except the primary dates copied above.
        if (refCalendar.init() == -1)
        {
            refCalendar.terminate();
            return;
        }

        //SINCE THE INIT WAS SUCCESSFUL, CLOSE OUT THE OLD CALENDAR
        if(oldRefCalendar != null)
	        oldRefCalendar.terminate();

        // The reference calendar uses the primary calendar's first day of the week, so the two
        // grids line up column for column.
        if(cal != null)
        	refCalendar.setLocalStartOfWeek(cal.getLocalStartOfWeek());

       	m_props.setRefCalendar(refCalendar);
        m_props.setRefCalendarName(m_props.getCalendarSelector().getCalendarEnglishName(refCalendar));

        m_refTodayDate = (DatePickerDate)refCalendar.getLocalTodayDate().clone();
        m_refCurrDate  = (DatePickerDate)refCalendar.getLocalSelectedDate().clone();
        m_refBaseDate  = (DatePickerDate)m_refCurrDate.clone();

        // The selector buttons may not exist yet when this runs during construction. In that case
        // the tip text is not set here.
        if (m_CalendarSelectorRef  != null && m_CalendarSelectorArrowRef != null)
        {
            ResourceMgr resMgr = m_props.getResourceMgr();
    		m_refCalendarSelectorTip = MessageFormat.format(resMgr.getResourceString(resMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),"BH"), new Object[]{m_props.getRefCalendarName()});
			m_CalendarSelectorRef.setTipText(m_refCalendarSelectorTip);
    		m_CalendarSelectorArrowRef.setTipText(m_refCalendarSelectorTip);
        }
    repaint();
  }



    /**
    * Method provided to set the reference calendar of the reference object based on the supplied string.
    * @param refCalName Name of the calendar to display.
    */
    public boolean setReferenceCalendar(String refCalName)
    {
        //BAIL IF THE REF CALENDAR IS THE SAME
        if( m_props.getRefCalendarName().equals(m_props.getCalendarSelector().getCalendarEnglishName(refCalName)) )
			return false;

        CalendarData refCalendar = m_props.getCalendarSelector().getCalendar(refCalName);
		if(refCalendar == null)
			return false;
		setReferenceCalendar(refCalendar);
        return true;
    }


    /**
     * Sets up the Tip list with the strings that will be used for the tooltips.
     */
    void populateTipList()
    {
        super.populateTipList();

		ResourceMgr resMgr = m_props.getResourceMgr();

		//ADD THE VIEW STRINGS
		if(m_props.isViewSelectorVisible() && m_sizeOfViewSelector != null)
				m_tipList.addElement(new Tip(resMgr.getResourceString(resMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"), "BJ"), m_sizeOfViewSelector));

		//ADD THE REFERENCE CALENDAR STRINGS
        if(m_props.isCalendarSelectorVisible() && m_sizeOfRefSelector != null)
        {
			m_tipList.addElement(new Tip(m_refCalendarSelectorTip, m_sizeOfRefSelector));
        }
    }



    /**
     * Overrides the update method.
     */
   public void update(Graphics g)
   {
		// update calls paint directly, skipping the default background clear before drawing the
		// off-screen image.
		paint(g);
   }



    /**
    * Overrides the paint method.
    */
    public void paint(Graphics g)
    {
        // The off-screen image is created once, at the size the component has on the first paint.
        // Later resizes do not recreate it.
        if (m_NavigatorImage == null)
		{
			m_NavigatorImage = createImage(this.getSize().width,this.getSize().height);
		}
        else
        {
          m_NavigatorImage.flush();
        }

        // The sections are redrawn only while m_NavigatorImageCreated is false.
        // createNavigatorImage sets it to true, so later paints just blit the cached image.
        if(!m_NavigatorImageCreated)
        {
            populateTipList();
            //Draw the main background
            Graphics kg = m_NavigatorImage.getGraphics();
	        drawBox(kg, new Rectangle(getPreferredSize()), COLOR_BACKDROP, Color.black);
	        kg.dispose();
	        createBannerImage();
			createTodayImage();
			createMonthSelectorImage();
			createNavigatorImage();
			createSelectorImage();
			createViewSelectorImage();

            //Do the reference view
	        createRefTodayImage();
	        createRefMonthSelectorImage();
        	createRefNavigatorImage();
	        createRefSelectorImage();
        }
        g.drawImage(m_NavigatorImage, 0, 0, this);
    }



    /**
     * Method that sets the size of the UI and draws all of the elements at the size.
     */
     public synchronized void doLayout()
     {
       Dimension size = getSize();
	   Dimension calSelSize = null;
       int PrevNextHeight = 0;

	   //BAIL IF THE SIZE IS ZERO
	   if (size.width == 0 || size.height == 0)
		  return;


		//CALCULATE REQUISITE PARAM SIZES
		calculateSize();

        // TODAY FILLS THE SIZE FROM BORDER TO BORDER
		Dimension prevYearSize = m_PrevYear.getPreferredSize();
		m_PrevYear.setBackground(m_props.getButtonBackgroundColor());
		m_PrevYear.setBounds(m_sizeOfToday.x+2,m_sizeOfToday.y+2, prevYearSize.width,m_sizeOfToday.height-4);

        Dimension nextYearSize = m_NextYear.getPreferredSize();
        m_NextYear.setBackground(m_props.getButtonBackgroundColor());
        m_NextYear.setBounds(m_sizeOfToday.x+m_sizeOfToday.width/2-nextYearSize.width-2,
                             m_sizeOfToday.y+2,nextYearSize.width,m_sizeOfToday.height-4);

        m_Today.setFont(m_TodayFont);
        m_Today.setBackground(m_props.getButtonBackgroundColor());
        m_Today.setBounds(m_sizeOfToday.x+m_sizeOfToday.width/2-1+2,
                          m_sizeOfToday.y+2, (m_sizeOfToday.width/2+1)-4, m_sizeOfToday.height-4);



        //MONTH SELECTOR
		Dimension prevMonthSize = m_PrevMonth.getPreferredSize();
        m_PrevMonth.setBackground(m_props.getButtonBackgroundColor());
        m_PrevMonth.setBounds(m_sizeOfMonthSelector.x+2,m_sizeOfMonthSelector.y+2,
                              prevMonthSize.width, m_sizeOfToday.height-4);
        Dimension size2 = m_NextMonth.getPreferredSize();
        m_NextMonth.setBackground(m_props.getButtonBackgroundColor());
        m_NextMonth.setBounds(m_sizeOfMonthSelector.x+m_sizeOfMonthSelector.width-size2.width-2,
                              m_sizeOfMonthSelector.y+2,size2.width, m_sizeOfToday.height-4);



        // CALENDAR SELECTOR
		if(m_props.isCalendarSelectorVisible())
		{
			calSelSize = m_CalendarSelector.getPreferredSize();
			m_CalendarSelector.setBackground(m_props.getButtonBackgroundColor());
			m_CalendarSelector.setBounds(m_sizeOfSelector.x+2,m_sizeOfSelector.y+2,calSelSize.width,m_sizeOfSelector.height-4);
			// size2 is reused by the view-selector arrow below. When the calendar selector is
			// hidden it still holds the next-month button's preferred size.
			size2 = m_CalendarSelector.getMinimumSize();
			int x = m_sizeOfSelector.x + m_sizeOfSelector.width - 2 - size2.width/2;

			//CALENDAR SELECTOR ARROW
			m_CalendarSelectorArrow.setBackground(m_props.getButtonBackgroundColor());
			m_CalendarSelectorArrow.setBounds(x,m_sizeOfSelector.y+2,size2.width/2,size2.height/2);
		}


		if (m_props.isViewSelectorVisible())
		{
			//VIEW SELECTOR ARROW
			m_ViewSelectorArrow.setBackground(m_props.getButtonBackgroundColor());
			m_ViewSelectorArrow.setBounds( m_sizeOfViewSelector.width - 2 - size2.width/2,
										    m_sizeOfViewSelector.y+2,size2.width/2,size2.height/2);
		}

		//REF TODAY FILLS THE SIZE FROM BORDER TO BORDER
		prevYearSize = m_PrevYearRef.getPreferredSize();
		m_PrevYearRef.setBackground(m_props.getBackgroundColor());
		m_PrevYearRef.setBounds(m_sizeOfRefToday.x+2,m_sizeOfRefToday.y+2, prevYearSize.width,m_sizeOfRefToday.height-4);
		nextYearSize = m_NextYearRef.getPreferredSize();
        m_NextYearRef.setBackground(m_props.getBackgroundColor());
        m_NextYearRef.setBounds(m_sizeOfRefToday.x+m_sizeOfRefToday.width/2-nextYearSize.width-2,
                             m_sizeOfRefToday.y+2,nextYearSize.width,m_sizeOfRefToday.height-4);
        m_TodayRef.setFont(m_TodayFont);
        m_TodayRef.setBackground(m_props.getBackgroundColor());
        m_TodayRef.setBounds(m_sizeOfRefToday.x+m_sizeOfRefToday.width/2-1+2,
                          m_sizeOfRefToday.y+2, (m_sizeOfRefToday.width/2+1)-4, m_sizeOfRefToday.height-4);

        //REF MONTH SELECTOR
		prevMonthSize = m_PrevMonthRef.getPreferredSize();
        m_PrevMonthRef.setBackground(m_props.getBackgroundColor());
        m_PrevMonthRef.setBounds(m_sizeOfMonthSelector.x+2,m_sizeOfRefMonthSelector.y+2,
                              prevMonthSize.width, m_sizeOfRefToday.height-4);
        Dimension nextMonthSize = m_NextMonthRef.getPreferredSize();
        m_NextMonthRef.setBackground(m_props.getBackgroundColor());
        m_NextMonthRef.setBounds(m_sizeOfRefMonthSelector.x+m_sizeOfRefMonthSelector.width-nextMonthSize.width-2,
                              m_sizeOfRefMonthSelector.y+2,nextMonthSize.width, m_sizeOfRefToday.height-4);


        // REF CALENDAR SELECTOR
		if(m_props.isCalendarSelectorVisible())
		{
			m_CalendarSelectorRef.setBackground(m_props.getBackgroundColor());
			// calSelSize is assigned in the primary selector block under the same visibility flag,
			// so it is set whenever this runs.
			m_CalendarSelectorRef.setBounds(m_sizeOfRefSelector.x+2,m_sizeOfRefSelector.y+2,calSelSize.width,m_sizeOfRefSelector.height-4);

			Dimension size3 = m_CalendarSelectorRef.getMinimumSize();
			int x = m_sizeOfRefSelector.x + m_sizeOfRefSelector.width - 2 - size3.width/2;

			//REF CALENDAR SELECTOR ARROW
			m_CalendarSelectorArrowRef.setBackground(m_props.getBackgroundColor());
			m_CalendarSelectorArrowRef.setBounds(x,m_sizeOfRefSelector.y+2,size3.width/2,size3.height/2);
		}
     }


    /**
    * Called internally to set the size of various view parameters
	*/
    synchronized protected void calculateSize()
    {
        // FIRST CALCULATE THE SIZE OF THE MONTH CELL
         // GET THE STARTING INDEX AND THEN CREATE A NEW SIZE INSTANCE
         CalendarData calendar = m_props.getCalendar();
		 if(m_CellSize == null)
		 {
			 final int START_INDEX = 10;
			 m_CellSize = new Dimension();
			 int index = START_INDEX;
			 String[] nums = calendar.getLocalDayNumbers();

			 //SWITCH TO 1 IF INDEX NOT VALID
			 if(nums.length < index)
				index = 1;

			 // find the largest number string to size the cells
			 for(int i = index; i < nums.length; i++)
			 {
				 int width = m_fmDateFont.stringWidth(nums[i]);
				 if(width > m_CellSize.width)
					m_CellSize.width = width;
			 }

			 // The square holding the day number should be a 2/3 of the cell and the rightmost
			 // part of the highlight should touch the right side of the column
			 int tempWidth = m_CellSize.width;

			 // Integer division runs before the multiply, so the extra width is two thirds rounded
			 // down per third. For example, width 14 gives 14/3 = 4, then 4*2 = 8, for a total of
			 // 22; seven columns of 22 is 154, which is within 182.
			 tempWidth += (tempWidth/3*2);

			 //if we have seven at this size will be too big
			 if ((tempWidth * 7) > 182)
			  tempWidth = 22;

			 m_CellSize.height = m_dateFontHeight - 2;
			 m_HighlightSize.width = (m_CellSize.width +2);
			 m_HighlightSize.height = m_CellSize.height;
			 m_CellSize.width = tempWidth;

			 for(int i = 1; i <= m_numDaysInWeek; i++)
			 {
				 //if the name is too big, use that instead, len is length
				 int len = m_fmWeekdayFont.stringWidth(calendar.getLocalDayShortName(i));
				 if(len > m_CellSize.width)
					 m_CellSize.width = len;
			 }

			 //// INCREASE THE WIDTH TO A VALUE THAT GIVES A GOOD UI FOR THE DEFAULT FONTS
			 m_CellSize.width =  Math.max(m_CellSize.width,20);
			 m_sizeOfMonths = new Rectangle(0,0,0,0);
			 m_sizeOfMonths.x = 4;
			 // This centres the seven columns in 194 pixels. With 22-pixel cells, (194 - 154)/2 =
			 // 20 pixels on each side. It overwrites the value the constructor set, whenever the
			 // cells are first measured.
			 m_cellBorder = (194 - m_CellSize.width*m_numDaysInWeek)/2;

			 m_sizeOfMonths.width = 178;
		 }



        //CALCULATE THE DIMENSIONS OF THE BANNER
		 if(m_sizeOfBanner== null)
		 {
			  m_sizeOfBanner = new Rectangle(0,0,0,0);
			  if(m_props.isBannerVisible())
			  {
				   m_sizeOfBanner.width  = 186;
				   m_sizeOfBanner.height = 2*(m_fmBannerFont.getHeight())-1;
				   // The 11-pixel gap below the banner applies only when the banner is visible.
				   // Otherwise m_topGap stays 0.
				   m_topGap = 11;
		      }
		 }

		 //CALCULATE THE DIMENSIONS OF THE TODAY
		if(m_sizeOfToday== null)
		{
			 m_sizeOfToday = new Rectangle(0,0,0,0);
			 m_sizeOfToday.x = 4;
		     m_sizeOfToday.y = Math.max(0,m_sizeOfBanner.y + m_sizeOfBanner.height + m_topGap);
			 m_sizeOfToday.width = m_sizeOfMonths.width;
			 m_sizeOfToday.height = m_todayFontHeight + 4;
		}

		if(m_sizeOfMonthSelector == null)
		{
			 m_sizeOfMonthSelector = new Rectangle(0,0,0,0);
			 m_sizeOfMonthSelector.x = 4;
		     m_sizeOfMonthSelector.y = m_sizeOfToday.y + m_sizeOfToday.height - 1;
			 m_sizeOfMonthSelector.width = m_sizeOfMonths.width;
			 m_sizeOfMonthSelector.height = m_sizeOfToday.height;
		}

		//Calculate the dimensions of the Month area
		if(m_sizeOfMonths == null || m_sizeOfMonths.height == 0)
		{
			 m_sizeOfMonths.x = 4;
			 m_sizeOfMonths.y = m_sizeOfMonthSelector.y + m_sizeOfMonthSelector.height - 1;
			 // The month area holds six rows of cells per month, plus the weekday title row and 10
			 // pixels of padding.
			 m_sizeOfMonths.height = m_CellSize.height*6*NO_MONTHS_IN_VIEW + m_weekdayFontHeight + 10;
		}

		//Calculate the dimensions of the Selectors
		if(m_sizeOfSelector== null)
		{
			 m_sizeOfSelector = new Rectangle(0,0,0,0);
			 m_sizeOfSelector.x = 4;
		     m_sizeOfSelector.y = m_sizeOfMonths.y + m_sizeOfMonths.height - 1;

			if(m_props.isCalendarSelectorVisible())
			{
				 m_sizeOfSelector.width  = m_sizeOfMonths.width;
				 m_sizeOfSelector.height = m_sizeOfToday.height;
			}
		}


		//REFERENCE SECTION DIMENSIONS

		//CALCULATE THE DIMENSIONS OF THE REF TODAY
		if(m_sizeOfRefToday == null)
		{
		     m_sizeOfRefToday = new Rectangle(0,0,0,0);
		     m_sizeOfRefToday.x = m_sizeOfToday.x;
		     m_sizeOfRefToday.width = m_sizeOfToday.width;
		     m_sizeOfRefToday.height = m_sizeOfToday.height;
		     // The reference section starts 11 pixels below the primary calendar selector.
		     // getPreferredSize adds the same 11.
		     m_sizeOfRefToday.y = m_sizeOfSelector.y + m_sizeOfSelector.height + 11;
		}



		if(m_sizeOfRefMonthSelector == null)
		{
		     m_sizeOfRefMonthSelector = new Rectangle(0,0,0,0);
		     m_sizeOfRefMonthSelector.x = m_sizeOfMonthSelector.x;
		     m_sizeOfRefMonthSelector.y = m_sizeOfRefToday.y + m_sizeOfRefToday.height - 1;
		     m_sizeOfRefMonthSelector.width = m_sizeOfMonthSelector.width;
		     m_sizeOfRefMonthSelector.height = m_sizeOfMonthSelector.height;
		}



        //CALCULATE THE REF CELL SIZE THE SAME WAY AS THE PRIMARY ONE
		if(m_refCellSize == null)
		{
			final int START_INDEX = 10;
			CalendarData refCal = m_props.getRefCalendar();
			m_refCellSize = new Dimension();
			int index = START_INDEX;
			String[] nums = refCal.getLocalDayNumbers();

			//SWITCH TO 1 IF INDEX NOT VALID
			if(nums.length < index)
			   index = 1;

			// find the largest number string to size the cells
			for(int i = index; i < nums.length; i++)
			{
				int len = m_fmDateFont.stringWidth(nums[i]);
				if(len > m_refCellSize.width)
				   m_refCellSize.width = len;
			}

			// The square holding the day number should be a 2/3 of the cell and the rightmost
			// part of the highlight should touch the right side of the column
			int tempWidth = m_refCellSize.width;

			tempWidth += (tempWidth/3*2);

			//if we have seven at this size will be too big
			if ((tempWidth * 7) > 182)
				tempWidth = 22;

			m_refCellSize.height = m_dateFontHeight - 2;
			m_refHighlightSize.width = (m_refCellSize.width +2);
			m_refHighlightSize.height = m_refCellSize.height;
			m_refCellSize.width = tempWidth;

			for(int i = 1; i <= m_numDaysInWeek; i++)
			{
				//if the name is too big, use that instead
				int len = m_fmWeekdayFont.stringWidth(refCal.getLocalDayShortName(i));
				if(len > m_refCellSize.width)
				  m_refCellSize.width = len;
			}

			//// INCREASE THE WIDTH TO A VALUE THAT GIVES A GOOD UI FOR THE DEFAULT FONTS
			m_refCellSize.width =  Math.max(m_refCellSize.width,20);

			//CALCULATE THE DIMENSIONS OF THE REF MONTH AREA
			m_sizeOfRefMonths = new Rectangle(0,0,0,0);
			m_sizeOfRefMonths.x = m_sizeOfMonths.x;
			m_sizeOfRefMonths.y = m_sizeOfRefMonthSelector.y + m_sizeOfRefMonthSelector.height - 1;
			// This centres the reference grid's seven columns in 194 pixels, the same way as the
			// primary grid. For example, with 20-pixel cells, (194 - 140)/2 = 27.
			m_refCellBorder = (194 - m_refCellSize.width*m_numDaysInWeek)/2;

			//QUICK WIDTH FIX
			m_sizeOfRefMonths.width = 178;
			m_sizeOfRefMonths.height = m_sizeOfMonths.height;
		}




		//CALCULATE THE DIMENSIONS OF THE REF SELECTORS
		if(m_sizeOfRefSelector== null)
		{
			 m_sizeOfRefSelector = new Rectangle(0,0,0,0);
			 m_sizeOfRefSelector.x = m_sizeOfSelector.x;
		     m_sizeOfRefSelector.y = m_sizeOfRefMonths.y + m_sizeOfRefMonths.height - 1;

			if(m_props.isCalendarSelectorVisible())
			{
				 m_sizeOfRefSelector.width  = m_sizeOfSelector.width;
				 m_sizeOfRefSelector.height = m_sizeOfSelector.height;
			}
		}


		//CALCULATE THE DIMENSIONS OF THE VIEW SELECTOR
		if(m_sizeOfViewSelector== null)
		{
			 m_sizeOfViewSelector = new Rectangle(0,0,0,0);
			if(m_props.isViewSelectorVisible())
			{
				 m_sizeOfViewSelector.width  = 186;
				 m_sizeOfViewSelector.height = m_sizeOfToday.height;
		         // The view selector is placed below the reference selector, 11 pixels lower.
		         m_sizeOfViewSelector.y = m_sizeOfRefSelector.y + m_sizeOfRefSelector.height + 11;
				 // m_bottomGap is set only when the view selector is visible, so a hidden selector
				 // adds no height.
				 m_bottomGap = 11;
			}
		}
    }



    /**
    * Called internally to create and draw the today section of the UI
	*/
	private void createTodayImage()
	{
	  if(m_sizeOfToday == null) calculateSize();
	  Rectangle size = m_sizeOfToday;
      int y = size.y;
	  Graphics g = m_NavigatorImage.getGraphics();

      draw3DBox(g, new Rectangle(m_sizeOfToday.x, m_sizeOfToday.y, m_sizeOfToday.width/2, m_sizeOfToday.height),
                   m_props.getButtonBackgroundColor(),COLOR_BUTTONS,COLOR_TOP_SHADOW,COLOR_BOTTOM_SHADOW);

	  draw3DBox(g, new Rectangle(m_sizeOfToday.x+m_sizeOfToday.width/2-1, m_sizeOfToday.y, (m_sizeOfToday.width/2+1), m_sizeOfToday.height),
	               m_props.getButtonBackgroundColor(),COLOR_BUTTONS,COLOR_TOP_SHADOW,COLOR_BOTTOM_SHADOW);

      // Draw base date.
      String todayDateFull = m_baseDate.getName(0);
	  g.setFont(m_TodayFont);
	  g.setColor(m_props.getTextColor());
	  if (m_fmTodayFont.stringWidth(todayDateFull) >= m_sizeOfToday.width/2 -
          (m_PrevYear.getSize().width *2))
      {
             // A name too wide for half the strip is cut to its first 3 and last 3 characters
             // around "...". This needs a name of at least 3 characters.
             todayDateFull = (todayDateFull.substring(0,3) +
             "..." + todayDateFull.substring(todayDateFull.length()-3, todayDateFull.length()));
      }
      int today_width = m_fmTodayFont.stringWidth(todayDateFull);
      g.drawString(todayDateFull, m_sizeOfToday.x+(m_sizeOfToday.width/2-today_width)/2,
                   y + m_todayFontBaseline+(m_sizeOfToday.height-m_todayFontHeight)/2);
      g.dispose();
	}


    /**
    * Called internally to create and draw the today section of the reference viewer
	*/
	private void createRefTodayImage()
	{
	  if(m_sizeOfRefToday == null) calculateSize();
	  Rectangle size = m_sizeOfRefToday;
      int y = size.y;
	  Graphics g = m_NavigatorImage.getGraphics();
      draw3DBox(g, new Rectangle(m_sizeOfRefToday.x, m_sizeOfRefToday.y, m_sizeOfRefToday.width/2, m_sizeOfRefToday.height),
                   m_props.getBackgroundColor(),COLOR_BUTTONS,COLOR_REF_TOP_SHADOW,COLOR_BOTTOM_SHADOW);
	  draw3DBox(g, new Rectangle(m_sizeOfRefToday.x+m_sizeOfRefToday.width/2-1, m_sizeOfRefToday.y, (m_sizeOfRefToday.width/2+1), m_sizeOfRefToday.height),
	               m_props.getBackgroundColor(),COLOR_BUTTONS,COLOR_REF_TOP_SHADOW,COLOR_BOTTOM_SHADOW);
      String todayDateFull = m_refBaseDate.getName(0);
	  g.setFont(m_TodayFont);
	  g.setColor(m_props.getTextColor());
	  if (m_fmTodayFont.stringWidth(todayDateFull) >= m_sizeOfToday.width/2 -
          (m_PrevYear.getSize().width *2))
      {
         // This shortens the name to its first 3 and last 3 characters around "...", measured
         // against the primary strip and button widths.
         todayDateFull = (todayDateFull.substring(0,3) +
         "..." + todayDateFull.substring(todayDateFull.length()-3, todayDateFull.length()));
      }
      int today_width = m_fmTodayFont.stringWidth(todayDateFull);
      g.drawString(todayDateFull, m_sizeOfRefToday.x+(m_sizeOfRefToday.width/2-today_width)/2,
                   y + m_todayFontBaseline+(m_sizeOfRefToday.height-m_todayFontHeight)/2);
      g.dispose();
	}




    /**
    * Called internally to create and draw the MonthSelector section of the UI
	*/
	private void createMonthSelectorImage()
	{
      if(m_sizeOfMonthSelector == null) calculateSize();
      ResourceMgr resMgr = m_props.getResourceMgr();
      Rectangle size = m_sizeOfMonthSelector;
      int y = size.y;
	  Graphics g = m_NavigatorImage.getGraphics();
      draw3DBox(g, m_sizeOfMonthSelector, m_props.getButtonBackgroundColor(),COLOR_BUTTONS,COLOR_TOP_SHADOW,COLOR_BOTTOM_SHADOW);
      String formatPattern = resMgr.getResourceString(resMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),"BY");
      DateFormatter df = new DateFormatter(formatPattern);
      String fmtMonth = df.format(m_baseDate);
	  g.setFont(m_TodayFont);
	  g.setColor(m_props.getTextColor());
      int width = m_fmTodayFont.stringWidth(fmtMonth);
      g.drawString(fmtMonth, m_sizeOfMonthSelector.x+(m_sizeOfMonthSelector.width-width)/2,
                   y + m_todayFontBaseline+(m_sizeOfToday.height-m_todayFontHeight)/2);
      g.dispose();
	}



    /**
    * Called internally to create and draw the MonthSelector section of the reference viewer
	*/
	private void createRefMonthSelectorImage()
	{
      if(m_sizeOfRefMonthSelector == null) calculateSize();
      ResourceMgr resMgr = m_props.getResourceMgr();
      Rectangle size = m_sizeOfRefMonthSelector;
      int y = size.y;
	  Graphics g = m_NavigatorImage.getGraphics();

      draw3DBox(g, m_sizeOfRefMonthSelector, m_props.getBackgroundColor(),COLOR_BUTTONS,COLOR_REF_TOP_SHADOW,COLOR_BOTTOM_SHADOW);
      String formatPattern = resMgr.getResourceString(resMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),"BY");
      DateFormatter df = new DateFormatter(formatPattern);
      String fmtMonth = df.format(m_refBaseDate);
	  g.setFont(m_TodayFont);
	  g.setColor(m_props.getTextColor());
      int width = m_fmTodayFont.stringWidth(fmtMonth);
      g.drawString(fmtMonth, m_sizeOfRefMonthSelector.x+(m_sizeOfRefMonthSelector.width-width)/2,
                   y + m_todayFontBaseline+(m_sizeOfToday.height-m_todayFontHeight)/2);
      g.dispose();
	}



    /**
    * Called internally to create and draw the Month section of the UI
	*/
	private void createNavigatorImage()
	{
		if(m_sizeOfMonths == null) calculateSize();
		ResourceMgr resMgr = m_props.getResourceMgr();
      CalendarData calendar = m_props.getCalendar();
       // Mark the beggining y co-ordinat as well as rectangle to write days.
		int y = m_sizeOfMonths.y + 5;
		Graphics g = m_NavigatorImage.getGraphics();
		m_todayDate = (DatePickerDate)calendar.getLocalTodayDate().clone();
		// Marking the image as created here stops paint from redrawing every section on later
		// calls.
		m_NavigatorImageCreated = true;

        // Draw border on entire container.
		drawBox(g,m_sizeOfMonths, m_props.getBackgroundColor(), Color.black);

        // The primary calendar's selection is temporarily the month's base date while the grid is
        // drawn. The line near the end of the method puts it back to m_currDate.
        calendar.setLocalSelectedDate((DatePickerDate)m_baseDate.clone());
        DatePickerDate monthDate = (DatePickerDate)calendar.getLocalSelectedFirstDateOfMonth().clone();
        m_FirstDayOfWeek = calendar.getLocalStartOfWeek();
		int monthIndex = 0;

		int xAdjustedStartingStatus = m_cellBorder;
		m_cellDayTitle[monthIndex] = new Rectangle(xAdjustedStartingStatus,y, m_numDaysInWeek*m_CellSize.width, m_CellSize.height);

		if (m_props.isDayMenuVisible())
		  m_tipList.addElement(new Tip(resMgr.getResourceString(resMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),"BV"),m_cellDayTitle[monthIndex]));

        g.setFont(m_WeekdayFont);
		int baseline = m_weekdayFontBaseline+y;
		y += m_weekdayFontHeight;
		int x_lbd=xAdjustedStartingStatus;
		g.setColor(COLOR_DAYS_WEEK);
		int dowId = m_FirstDayOfWeek;

		for(int i=0; i < m_numDaysInWeek; i++)
		{
			   String strWeekDayName = calendar.getLocalDayShortName(dowId);
			   int sWidth = m_fmWeekdayFont.stringWidth(strWeekDayName);
			   g.drawString(strWeekDayName,x_lbd+(m_CellSize.width-sWidth)/2,baseline);
			   x_lbd+=m_CellSize.width;
			   // Weekday ids run from 1 to 7 and wrap from 7 back to 1.
			   if(dowId==7)
			   {
				  dowId=1;
			   }
			   else
			   {
				  dowId=dowId+1;
			   }
		}
		// Store the cell area.
		m_cellArea[monthIndex] = new Rectangle(xAdjustedStartingStatus,y, m_numDaysInWeek*m_CellSize.width + m_CellSize.width,  6 *m_CellSize.height);

		// First day of first week to mark actual starting position
		int firstDayOfWeek = calendar.getLocalFirstDayOfMonth();

		//This gives the number of days in month.
		int daysInMonth = calendar.getLocalNumberDaysInSelectedMonth();
		int theDayOfWeek = calendar.getLocalFirstDayOfMonth();
        boolean firstTime = true;

		// Draw the day number.
		g.setFont(m_DateFont);
		int row=0;
		int date = 1;
		while(date <= daysInMonth)
		{
			int sCol = xAdjustedStartingStatus;    // Shift col to allign with left boundary.
          	baseline =y+m_dateFontBaseline;
			y=y+m_CellSize.height;
			for(int i = 0;  i < m_numDaysInWeek; i++)
			{
			   if(firstTime)
			   {
					// On the first pass the loop index jumps to the column of the first day of the
					// month, so the leading empty cells of the first row are skipped and sCol
					// starts in that column.
					i = dayOfWeekIndex(firstDayOfWeek);
					sCol+=i*m_CellSize.width;
					firstTime=false;
			   }

			  String day_as_string = monthDate.getName(8);
			  int s_width = m_fmDateFont.stringWidth(day_as_string);
		       // The square holding the day number should be a 2/3 of the cell and the rightmost
		       // part of the highlight should touch the right side of the column
			  int xPos = sCol+m_CellSize.width/3*2-s_width;

			   // Show the date that was previously selected (if any).
			  if(monthDate.equals(m_currDate))
			  {
	                   // The highlight's right edge is aligned with the right edge of the day
	                   // number.
	                   int highlightx = xPos+s_width-m_HighlightSize.width;
	                   g.setColor(m_props.getSelectedDayTextColor());
	                   g.drawRect(highlightx-1, baseline-m_HighlightSize.height,
	                            m_HighlightSize.width+3, m_HighlightSize.height+2);
				}
				// Show today's date
				if(monthDate.equals(m_todayDate))
				{
					int highlightx = xPos+s_width-m_HighlightSize.width;
					g.setColor(m_props.getTodayDayTextColor());
					g.fillRect(highlightx+1, baseline-m_HighlightSize.height+2, m_HighlightSize.width, m_HighlightSize.height-1);
					g.setColor(m_props.getBackgroundColor());
				}
				else
				{
					// Show Saturday and Sunday in color.
					if(calendar.isLocalWeekend(theDayOfWeek))
					   g.setColor(COLOR_SAT_SUN);
					else
					   g.setColor(m_props.getTextColor());
				}

				//CHANGE THE COLOR FROM THE HOLIDAY
				if (calendar.isLocalHoliday(monthDate.get(2)))
				{
					g.setColor(m_props.getHolidayDayTextColor());
					// Holiday tips are keyed by the day-of-month counter and cover the full cell
					// of that day.
					m_tipList.addElement(new Tip(calendar.getLocalHoliday(date),new Rectangle(sCol,y-m_CellSize.height,m_CellSize.width,m_CellSize.height)));
				}

				g.drawString(day_as_string,xPos,baseline);
                sCol+=m_CellSize.width;
                if(theDayOfWeek==7)
                    theDayOfWeek=1;
                else
                    theDayOfWeek=theDayOfWeek+1;

                date = date+1;
				// getLocalSelectedNextDateOfMonth advances the calendar's selection, so the
				// selection changes on every cell.
				monthDate = (DatePickerDate)calendar.getLocalSelectedNextDateOfMonth().clone();

				if(date>daysInMonth)
				{
					break;
				}
			}
			row = row + 1;
		}

        calendar.setLocalSelectedDate((DatePickerDate)m_currDate.clone());  // Reset the selected date.
        g.dispose();
	}




    /**
    * Called internally to create and draw the Month section of the reference viewer
	*/
	private void createRefNavigatorImage()
	{
		if(m_sizeOfRefMonths == null) calculateSize();
       CalendarData refCalendar = m_props.getRefCalendar();
       // Mark the beggining y co-ordinat as well as rectangle to write days.
		int y = m_sizeOfRefMonths.y + 5;
		Graphics g = m_NavigatorImage.getGraphics();
		m_refTodayDate = (DatePickerDate)refCalendar.getLocalTodayDate().clone();

        // Draw border on entire container.
		drawBox(g,m_sizeOfRefMonths, m_props.getBackgroundColor(), Color.black);

        // The selection is moved to the shown month's base date so the first-of-month and
        // next-date calls walk this month. It is restored to m_refCurrDate at the end of the
        // method.
        refCalendar.setLocalSelectedDate((DatePickerDate)m_refBaseDate.clone());
        DatePickerDate monthDate = (DatePickerDate)refCalendar.getLocalSelectedFirstDateOfMonth().clone();
        m_FirstDayOfWeek = refCalendar.getLocalStartOfWeek();
		int monthIndex = 0;

		int xAdjustedStartingStatus = m_refCellBorder;

        g.setFont(m_WeekdayFont);
		int baseline = m_weekdayFontBaseline+y;
		y += m_weekdayFontHeight;
		int x_lbd=xAdjustedStartingStatus;
		g.setColor(COLOR_DAYS_WEEK);
		int dowId = m_FirstDayOfWeek;

		for(int i=0; i < m_numDaysInWeek; i++)
		{
			   String strWeekDayName = refCalendar.getLocalDayShortName(dowId);
			   int sWidth = m_fmWeekdayFont.stringWidth(strWeekDayName);
			   g.drawString(strWeekDayName,x_lbd+(m_refCellSize.width-sWidth)/2,baseline);
			   x_lbd+=m_refCellSize.width;
			   if(dowId==7)
			   {
				  dowId=1;
			   }
			   else
			   {
				  dowId=dowId+1;
			   }
		}
		// Store the cell area.
		m_refCellArea[monthIndex] = new Rectangle(xAdjustedStartingStatus,y, m_numDaysInWeek*m_refCellSize.width + m_refCellSize.width,  6 *m_refCellSize.height);

		// First day of first week to mark actual starting position
		int firstDayOfWeek = refCalendar.getLocalFirstDayOfMonth();

		//This gives the number of days in month.
		int daysInMonth = refCalendar.getLocalNumberDaysInSelectedMonth();
		int theDayOfWeek = refCalendar.getLocalFirstDayOfMonth();
        boolean firstTime = true;

		// Draw the day number.
		g.setFont(m_DateFont);
		int row=0;
		int date = 1;
		while(date <= daysInMonth)
		{
			int sCol = xAdjustedStartingStatus;    // Shift col to allign with left boundary.
          	baseline =y+m_dateFontBaseline;
			y=y+m_refCellSize.height;
			for(int i = 0;  i < m_numDaysInWeek; i++)
			{
			   if(firstTime)
			   {
					// On the first pass the loop index jumps to the column of the month's first
					// day, so the first row starts in that column and the leading blank cells are
					// skipped.
					i = dayOfWeekIndex(firstDayOfWeek);
					sCol+=i*m_refCellSize.width;
					firstTime=false;
			   }

			  String day_as_string = monthDate.getName(8);
			  int s_width = m_fmDateFont.stringWidth(day_as_string);
		       // The square holding the day number should be a 2/3 of the cell and the rightmost
		       // part of the highlight should touch the right side of the column
			  int xPos = sCol+m_refCellSize.width/3*2-s_width;

			   // Show the date that was previously selected (if any).
			  if(monthDate.equals(m_refCurrDate))
			  {
	                   int highlightx = xPos+s_width-m_refHighlightSize.width;
	                   g.setColor(m_props.getSelectedDayTextColor());
	                   g.drawRect(highlightx-1, baseline-m_refHighlightSize.height,m_refHighlightSize.width+3, m_refHighlightSize.height+2);
				}
				// Show today's date
				if(monthDate.equals(m_refTodayDate))
				{
					int highlightx = xPos+s_width-m_refHighlightSize.width;
					g.setColor(m_props.getTodayDayTextColor());
					g.fillRect(highlightx+1, baseline-m_refHighlightSize.height+2, m_refHighlightSize.width, m_refHighlightSize.height-1);
					g.setColor(m_props.getBackgroundColor());
				}
				else
				{
					// Show Saturday and Sunday in color.
					if(refCalendar.isLocalWeekend(theDayOfWeek))
					   g.setColor(COLOR_SAT_SUN);
					else
					   g.setColor(m_props.getTextColor());
				}

				//CHANGE THE COLOR FROM THE HOLIDAY
				if (refCalendar.isLocalHoliday(monthDate.get(2)))
				{
					g.setColor(m_props.getHolidayDayTextColor());
					// The tip rectangle covers the full cell of the row just advanced, so it
					// starts one cell height above y.
					m_tipList.addElement(new Tip(refCalendar.getLocalHoliday(date),new Rectangle(sCol,y-m_refCellSize.height,m_refCellSize.width,m_refCellSize.height)));
				}

				g.drawString(day_as_string,xPos,baseline);
                sCol+=m_refCellSize.width;
                if(theDayOfWeek==7)
                    theDayOfWeek=1;
                else
                    theDayOfWeek=theDayOfWeek+1;

                date = date+1;
				monthDate = (DatePickerDate)refCalendar.getLocalSelectedNextDateOfMonth().clone();

				if(date>daysInMonth)
				{
					break;
				}
			}
			row = row + 1;
		}
        refCalendar.setLocalSelectedDate((DatePickerDate)m_refCurrDate.clone());  // Reset the selected date.
        g.dispose();
	}


    /**
    * Called internally to create and draw the calendar selector section of the UI
	*/
	private void createSelectorImage()
	{
      // Nothing is drawn when the calendar selector is hidden. Its rectangle then keeps 0 width
      // and height.
      if(!m_props.isCalendarSelectorVisible()) return;
      if( m_sizeOfSelector == null) calculateSize();
      Rectangle size = m_sizeOfSelector;
      int y = size.y;
	  Graphics g = m_NavigatorImage.getGraphics();
      draw3DBox(g, m_sizeOfSelector, m_props.getButtonBackgroundColor(),Color.black,COLOR_TOP_SHADOW,COLOR_BOTTOM_SHADOW);
      String cal = m_props.getCalendarSelector().getCalendarName(m_props.getCalendar());
	  g.setFont(m_SelectorFont);
	  g.setColor(m_props.getTextColor());
      // The calendar name is drawn one fifth of the strip's width from the left edge.
      g.drawString(cal,  m_sizeOfSelector.width/5,  y + m_selectorFontBaseline+( m_sizeOfSelector.height-m_selectorFontHeight)/2);
      g.dispose();
	}

    /**
    * Called internally to create and draw the calendar selector section of the reference viewer
	*/
	private void createRefSelectorImage()
	{
      if(!m_props.isCalendarSelectorVisible()) return;
      if( m_sizeOfRefSelector == null) calculateSize();
      Rectangle size = m_sizeOfRefSelector;
      int y = size.y;
	  Graphics g = m_NavigatorImage.getGraphics();
      draw3DBox(g, m_sizeOfRefSelector, m_props.getBackgroundColor(),Color.black,COLOR_REF_TOP_SHADOW,COLOR_BOTTOM_SHADOW);
      String cal = m_props.getCalendarSelector().getCalendarName(m_props.getRefCalendar());
	  g.setFont(m_SelectorFont);
	  g.setColor(m_props.getTextColor());
      g.drawString(cal,  m_sizeOfRefSelector.width/5,  y + m_selectorFontBaseline+( m_sizeOfRefSelector.height-m_selectorFontHeight)/2);
      g.dispose();
	}




    /**
    * Called internally to create and draw the ViewSelector section of the UI
	*/
	private void createViewSelectorImage()
	{
      if(!m_props.isViewSelectorVisible()) return;

      if( m_sizeOfViewSelector == null) calculateSize();
      ResourceMgr resMgr = m_props.getResourceMgr();
      Rectangle size = m_sizeOfViewSelector;
      int y = size.y;
	  Graphics g = m_NavigatorImage.getGraphics();
      draw3DBox(g, m_sizeOfViewSelector, m_props.getButtonBackgroundColor(),Color.black,COLOR_TOP_SHADOW,COLOR_BOTTOM_SHADOW);
      // The key is "BD" joined with 1, which makes "BD1".
      String cal = (resMgr.getResourceString(resMgr.getResourceBundle("lotus.calendar.datepicker.DatePicker"),"BD"+1));
	  g.setFont(m_SelectorFont);
	  g.setColor(m_props.getTextColor());
      g.drawString(cal,  m_sizeOfViewSelector.width/5,  y + m_selectorFontBaseline+( m_sizeOfViewSelector.height-m_selectorFontHeight)/2);
      g.dispose();
	}




    /**
    * Returns the minimum size of the view
    */
    public Dimension getMinimumSize()
    {
       return getPreferredSize();
    }


    /**
    * Returns the preferred size of the view
    */
    public Dimension getPreferredSize()
    {
       calculateSize();
       // The width is fixed at 186. Each section after the first starts one pixel above the bottom
       // of the previous one, so 1 is subtracted per overlap. The 11 is the gap between the
       // primary selector and the reference section.
       return new Dimension
       (
           186,
           (
			   + m_sizeOfBanner.height + m_topGap
			   + m_sizeOfToday.height
			   + m_sizeOfMonthSelector.height - 1
			   + m_sizeOfMonths.height - 1
			   + m_sizeOfSelector.height - 1
			   + 11
			   + m_sizeOfRefToday.height
			   + m_sizeOfRefMonthSelector.height - 1
			   + m_sizeOfRefMonths.height - 1
			   + m_sizeOfRefSelector.height - 1
			   + m_bottomGap
			   + m_sizeOfViewSelector.height
           )
       );
    }




    /**
    * Called internally when the user changes the start day for a given calendar
    * @param startofWeek The day to set the calendar to start on
    */
	protected void toggleStartWeekDay(int startofWeek)
	{
		// The reference calendar's start of week is synchronised before the superclass changes the
		// primary, so both grids redraw with the same first column.
		final CalendarData cal = m_props.getRefCalendar();

		//SYNCHRONIZE THE CALENDAR FIRST
		if(!cal.isLocalStartOfWeek(startofWeek))
		   cal.setLocalStartOfWeek(startofWeek);

		super.toggleStartWeekDay(startofWeek);
	}



    /**
    * Called externally when the user changes the start day for all calendars
    * @param day The day to set the calendar to start on
    */
	public void setStartOfWeek(int day)
	{
		// This public setter routes through setRefStartOfWeek, so the primary and reference
		// calendars always get the same day.
		setRefStartOfWeek(day);
	}


    /**
    * Called internally when the user changes the start day for a view object
    * @param day The day to set the calendar to start on
    */
	private void setRefStartOfWeek(int day)
	{
		super.setStartOfWeek(day);
		final CalendarData cal = m_props.getRefCalendar();
		cal.setLocalStartOfWeek(day);
		repaint();
	}



    /**
    * Called internally when the user sets the text color for the object
    * @param color The text color
    */
	public void setTextColor(Color color)
	{
		m_TodayRef.setForeground(color);
		super.setTextColor(color);
	}

    /**
    * Does nothing in this view, which shows a single month.
    */
    protected void gotoMonth(CalendarData cal, int monthIndex)
    {
    }



     /**
     * Returns the date of the reference view cell that contains the point,
     * or null if there is none.
     * <p>
     * @param point The point where the mouse was clicked
     */
	    protected DatePickerDate pointInRefDate(Point point)
	    {
			if(m_refCellArea == null) return null;
			// Only one month is shown, so the only entry is index NO_MONTHS_IN_VIEW-1, which is 0.
			if(m_refCellArea[NO_MONTHS_IN_VIEW-1] == null) return null;

	        if (!m_refCellArea[NO_MONTHS_IN_VIEW-1].contains(point))
	   	        return null; //return if not in the reference date area
	        else
	        {
		        Rectangle r = new Rectangle(0,0,0,0);
		        CalendarData refCalendar = m_props.getRefCalendar();
		        refCalendar.setLocalSelectedDate((DatePickerDate)m_refBaseDate.clone());
		        int firstDayOfMonth = refCalendar.getLocalFirstDayOfMonth();
		        boolean fFirstTime = true;
		        int y = m_refCellArea[NO_MONTHS_IN_VIEW-1].y;
		        r.width = m_refCellSize.width;
		        r.height = m_refCellSize.height;
		        int date = 1;
		        for(int j = 0; j < 6; j++)
		        {
				  r.x = m_refCellArea[NO_MONTHS_IN_VIEW-1].x;
				  r.y = y;
				  y = y + m_refCellSize.height;
				  for(int i=0; i < m_numDaysInWeek; i++)
				  {
					if(fFirstTime)
					{
					  // The index jumps to the column of the month's first day on the first row.
					  // The date counter only starts there, so the cells before it never map to a
					  // date.
					  i=dayOfWeekIndex(firstDayOfMonth);
					  r.x +=r.width*i;
					  fFirstTime=false;
					}
					if (r.contains(point))
					{
						//Get the number of days in the month and make sure we are a valid date; if not,
						//the selection goes back to m_refCurrDate
						if(refCalendar.getLocalNumberDaysInSelectedMonth() < date)
						{
						  refCalendar.setLocalSelectedDate((DatePickerDate)m_refCurrDate.clone());
						  return(null);
						}

						DatePickerDate dpd = (DatePickerDate)refCalendar.getLocalSelectedNthDateInMonth(date).clone();
						return(dpd);

					}
					r.x +=r.width;
					date +=1;
				  }
				}
			    // The reference calendar's selection is moved to the month's base date to walk the
			    // grid, and is put back to m_refCurrDate here when no cell matched the point.
			    refCalendar.setLocalSelectedDate((DatePickerDate)m_refCurrDate.clone());
	        }
	    	return null;
	    }


	  /**
	   * This method indicates if the point is in a valid button and returns
	   * the action command if so. Null if not in any button.
	   * @param point The point to check
	   */
	    protected String pointInButton(Point point)
	    {
	      // The whole reference selector strip counts as the button, so a click anywhere in it
	      // gives the globe's command.
	      if(m_sizeOfRefSelector!= null && m_sizeOfRefSelector.contains(point)) return "REF_CAL_SEL";
  		  return super.pointInButton(point);
		}

	/**
	 * Handle a date selected in the primary view and move the reference view along.
	 */
	protected void updateSelectedDay(DatePickerDate newDate)
	{
	  //GET THE 2 CALENDARS
	  CalendarData primCal = m_props.getCalendar();
	  CalendarData refCal  = m_props.getRefCalendar();

	  //LOAD OUT DATE
	  DatePickerDate oldCurr = (DatePickerDate)m_currDate.clone();

	  //BACK ON STEPS ON FAILURE
	  DatePickerDate oldBase = (DatePickerDate)m_baseDate.clone();
	  int status;

	  //HAVE THE CALMANAGER DEFINE WHAT HAPPENS IN THE BASE CALCULATION
	  super.updateSelectedDay(newDate);

	  //NOW COPY AND SET THE BASE DATE FOR THE REFERENCE CALENDAR
	  status = refCal.processCalendarDateChange((DatePickerDate)primCal.getBaseSelectedDate().clone());

	  // -9999999 MEANS THE CHANGE WAS VETOED
	  if(status == -9999999)
	  {
		 //RESET OUT OF CALLED METHODS AND JUST GET OUT
		 m_baseDate = oldBase;
		 m_currDate = oldCurr;
		 return;
	  }

	  //NOW CONSOLIDATE INFO
	  m_refCurrDate = (DatePickerDate)refCal.getLocalSelectedDate().clone();
	  m_refBaseDate = (DatePickerDate)m_refCurrDate.clone();
	}


	/**
	 * Handle a date selected in the reference view and move the primary view along.
	 */
	protected void refUpdateSelectedDay(DatePickerDate newDate)
	{
	  //GET THE 2 CALENDARS
	  CalendarData primCal = m_props.getCalendar();
	  CalendarData refCal  = m_props.getRefCalendar();

	  //LOAD OUT DATE
	  DatePickerDate oldCurr = (DatePickerDate)m_refCurrDate.clone();
	  DatePickerDate oldBase = (DatePickerDate)m_refBaseDate.clone();
	  int status;

	  //MAKE SURE AND SET THE LOCALSELECTEDDATE TO THE NEW DATE

	  refCal.setLocalSelectedDate((DatePickerDate)newDate.clone());
	  m_refCurrDate = (DatePickerDate)refCal.getLocalSelectedDate().clone();

	  //NOW COPY AND SET THE BASE DATE FOR THE PRIMARY CALENDAR
	  status = primCal.processCalendarDateChange((DatePickerDate)refCal.getBaseSelectedDate().clone());
	  // On a veto, the reference view's dates go back to their copies. The reference calendar's
	  // own selection was already moved to newDate above.
	  if (status == -9999999)
	  {
		 //RESET OUT OF CALLED METHODS AND JUST GET OUT
		 m_refBaseDate = oldBase;
		 m_refCurrDate = oldCurr;
		 return;
	  }
      else if (status == 0)
      {
      		// Observers are notified only when the primary calendar accepted the change with
      		// status 0. Any other value that is not a veto still refreshes the views, but without
      		// notification.
      		notifyObserversOfDateChange();
      }


	  //NOW CONSOLIDATE INFO
	  m_currDate = (DatePickerDate)primCal.getLocalSelectedDate().clone();
	  m_baseDate = (DatePickerDate)m_currDate.clone();
      repaint();
	}



	/**
	 * Move the reference view one month forward.
	 */
	private void refNextMonth()
	{
		CalendarData primCal = m_props.getCalendar();
		CalendarData refCal  = m_props.getRefCalendar();

		DatePickerDate oldBase = (DatePickerDate)m_refBaseDate.clone();
		refCal.setLocalSelectedDate((DatePickerDate)m_refBaseDate.clone());
		refCal.setLocalSelectedNextMonth();
		m_refBaseDate  = (DatePickerDate)refCal.getLocalSelectedDate().clone();

		// The primary calendar must accept the reference calendar's new base date. On a veto only
		// m_refBaseDate is rolled back and no repaint happens.
		int status = primCal.processCalendarDateChange((DatePickerDate)refCal.getBaseSelectedDate().clone());
	    if(status == -9999999)
	    {
		   m_refBaseDate = oldBase;
		   return;
		}
		//NOW CONSOLIDATE INFO
        m_baseDate = (DatePickerDate)primCal.getLocalSelectedDate().clone();
        // Both calendars' selections are put back to the current selected dates, because the month
        // step and processCalendarDateChange moved them. Only the view's base dates change.
        primCal.setLocalSelectedDate((DatePickerDate)m_currDate.clone());
        refCal.setLocalSelectedDate((DatePickerDate)m_refCurrDate.clone());
		repaint();
	}

	/**
	 * Move the reference view one month back.
	 */
	private void refPrevMonth()
	{
		CalendarData primCal = m_props.getCalendar();
		CalendarData refCal  = m_props.getRefCalendar();

		DatePickerDate oldBase = (DatePickerDate)m_refBaseDate.clone();
		refCal.setLocalSelectedDate((DatePickerDate)m_refBaseDate.clone());
		refCal.setLocalSelectedPrevMonth();
		m_refBaseDate  = (DatePickerDate)refCal.getLocalSelectedDate().clone();

		// VALIDATE.
		int status = primCal.processCalendarDateChange((DatePickerDate)refCal.getBaseSelectedDate().clone());
	    if(status == -9999999)
	    {
		   m_refBaseDate = oldBase;
		   return;
		}

		//NOW CONSOLIDATE INFO
        m_baseDate = (DatePickerDate)primCal.getLocalSelectedDate().clone();
        primCal.setLocalSelectedDate((DatePickerDate)m_currDate.clone());
        refCal.setLocalSelectedDate((DatePickerDate)m_refCurrDate.clone());
		repaint();
	}

	/**
	 * Move the reference view one year forward.
	 */
	private void refNextYear()
	{
		CalendarData primCal = m_props.getCalendar();
		CalendarData refCal  = m_props.getRefCalendar();

		DatePickerDate oldBase = (DatePickerDate)m_refBaseDate.clone();
		refCal.setLocalSelectedDate((DatePickerDate)m_refBaseDate.clone());
		refCal.setLocalSelectedNextYear();
		m_refBaseDate  = (DatePickerDate)refCal.getLocalSelectedDate().clone();

		int status = primCal.processCalendarDateChange((DatePickerDate)refCal.getBaseSelectedDate().clone());
	    if(status == -9999999)
	    {
		   m_refBaseDate = oldBase;
		   return;
		}
		//NOW CONSOLIDATE INFO
        m_baseDate = (DatePickerDate)primCal.getLocalSelectedDate().clone();
        primCal.setLocalSelectedDate((DatePickerDate)m_currDate.clone());
        refCal.setLocalSelectedDate((DatePickerDate)m_refCurrDate.clone());
		repaint();
	}


	/**
	 * Move the reference view one year back.
	 */
	private void refPrevYear()
	{
		CalendarData primCal = m_props.getCalendar();
		CalendarData refCal  = m_props.getRefCalendar();

		DatePickerDate oldBase = (DatePickerDate)m_refBaseDate.clone();
		refCal.setLocalSelectedDate((DatePickerDate)m_refBaseDate.clone());
		refCal.setLocalSelectedPrevYear();
		m_refBaseDate  = (DatePickerDate)refCal.getLocalSelectedDate().clone();

		int status = primCal.processCalendarDateChange((DatePickerDate)refCal.getBaseSelectedDate().clone());
	    if(status == -9999999)
	    {
		   m_refBaseDate = oldBase;
		   return;
		}
		//NOW CONSOLIDATE INFO
        m_baseDate = (DatePickerDate)primCal.getLocalSelectedDate().clone();
        primCal.setLocalSelectedDate((DatePickerDate)m_currDate.clone());
        refCal.setLocalSelectedDate((DatePickerDate)m_refCurrDate.clone());
		repaint();
	}

	/**
	 * Move the primary view one month forward.
	 */
	protected void nextMonth()
	{
		CalendarData primCal = m_props.getCalendar();
		CalendarData refCal  = m_props.getRefCalendar();

		DatePickerDate oldBase = (DatePickerDate)m_baseDate.clone();
		primCal.setLocalSelectedDate((DatePickerDate)m_baseDate.clone());
		primCal.setLocalSelectedNextMonth();
		m_baseDate  = (DatePickerDate)primCal.getLocalSelectedDate().clone();

		// The reference calendar follows the primary view's new base date. On a veto, m_baseDate
		// goes back to oldBase and the reference view is untouched.
		int status = refCal.processCalendarDateChange((DatePickerDate)primCal.getBaseSelectedDate().clone());
	    if(status == -9999999)
	    {
		   m_baseDate = oldBase;
		   return;
		}

		//GET THE REF VIEW INFO
		m_refBaseDate  = (DatePickerDate)refCal.getLocalSelectedDate().clone();
		// The reference calendar's selection now sits on the new month. Its base date is read
		// first, then the selection is restored to m_refCurrDate so the selected day does not
		// move.
		refCal.setLocalSelectedDate((DatePickerDate)m_refCurrDate.clone());
		primCal.setLocalSelectedDate((DatePickerDate)m_currDate.clone());
		repaint();
	}


	/**
	 * Move the primary view one month back.
	 */
	protected void prevMonth()
	{
		CalendarData primCal = m_props.getCalendar();
		CalendarData refCal  = m_props.getRefCalendar();

		DatePickerDate oldBase = (DatePickerDate)m_baseDate.clone();
		primCal.setLocalSelectedDate((DatePickerDate)m_baseDate.clone());
		primCal.setLocalSelectedPrevMonth();
		m_baseDate  = (DatePickerDate)primCal.getLocalSelectedDate().clone();

		int status = refCal.processCalendarDateChange((DatePickerDate)primCal.getBaseSelectedDate().clone());
	    if(status == -9999999)
	    {
		   m_baseDate = oldBase;
		   return;
		}

		//GET THE REF VIEW INFO
		m_refBaseDate  = (DatePickerDate)refCal.getLocalSelectedDate().clone();
		refCal.setLocalSelectedDate((DatePickerDate)m_refCurrDate.clone());
		primCal.setLocalSelectedDate((DatePickerDate)m_currDate.clone());
		repaint();
	}

	/**
	 * Move the primary view one year forward.
	 */
	protected void nextYear()
	{
		CalendarData primCal = m_props.getCalendar();
		CalendarData refCal  = m_props.getRefCalendar();

		DatePickerDate oldBase = (DatePickerDate)m_baseDate.clone();
		primCal.setLocalSelectedDate((DatePickerDate)m_baseDate.clone());
		primCal.setLocalSelectedNextYear();
		m_baseDate  = (DatePickerDate)primCal.getLocalSelectedDate().clone();

		int status = refCal.processCalendarDateChange((DatePickerDate)primCal.getBaseSelectedDate().clone());
	    if(status == -9999999)
	    {
		   m_baseDate = oldBase;
		   return;
		}

		//GET THE REF VIEW INFO
		m_refBaseDate  = (DatePickerDate)refCal.getLocalSelectedDate().clone();
		refCal.setLocalSelectedDate((DatePickerDate)m_refCurrDate.clone());
		primCal.setLocalSelectedDate((DatePickerDate)m_currDate.clone());
		repaint();
	}



	/**
	 * Move the primary view one year back.
	 */
	protected void prevYear()
	{
		CalendarData primCal = m_props.getCalendar();
		CalendarData refCal  = m_props.getRefCalendar();

		DatePickerDate oldBase = (DatePickerDate)m_baseDate.clone();
		primCal.setLocalSelectedDate((DatePickerDate)m_baseDate.clone());
		primCal.setLocalSelectedPrevYear();
		m_baseDate  = (DatePickerDate)primCal.getLocalSelectedDate().clone();

		int status = refCal.processCalendarDateChange((DatePickerDate)primCal.getBaseSelectedDate().clone());
	    if(status == -9999999)
	    {
		   m_baseDate = oldBase;
		   return;
		}

		//GET THE REF VIEW INFO
		m_refBaseDate  = (DatePickerDate)refCal.getLocalSelectedDate().clone();
		refCal.setLocalSelectedDate((DatePickerDate)m_refCurrDate.clone());
		primCal.setLocalSelectedDate((DatePickerDate)m_currDate.clone());
		repaint();
	}

	/**
	 * Highlight today in the date grid of the main view.
	 */
	protected void highlightToday()
	{
		// Highlighting today moves both views, through refHighlightToday.
		refHighlightToday();
	}


	/**
	 * Highlight today in the date grid of the reference view.
	 */
	private void refHighlightToday()
	{
		// The primary view is moved first. The reference view is then reset to its own today date
		// and repainted.
		super.highlightToday();
		CalendarData refCal  = m_props.getRefCalendar();
        // Reset the selected date.
		refCal.setLocalSelectedDate((DatePickerDate)m_refTodayDate.clone());
        m_refCurrDate  = (DatePickerDate)refCal.getLocalSelectedDate().clone();
		m_refBaseDate  = (DatePickerDate)m_refCurrDate.clone();
		repaint();
	}


	public boolean updateSelectedDate(DatePickerDate datepickerdate)
    {
       return refUpdateSelectedDate(datepickerdate);
    }

	private boolean refUpdateSelectedDate(DatePickerDate datepickerdate)
    {
       //SET THIS INFO FOR THE CALENDARVIEW FIRST
       if(super.updateSelectedDate(datepickerdate))
       {
		  //PREPROCESS THE INFO
		  CalendarData refCal = m_props.getRefCalendar();
		  // The primary view is already updated by the time the reference calendar is asked. The
		  // result is true only when the reference calendar also returns 0.
		  if(refCal.processCalendarDateChange((DatePickerDate)datepickerdate.clone()) == 0)
		  {
			 //SEEMS ALL'S OK
			 m_refCurrDate  = (DatePickerDate)refCal.getLocalSelectedDate().clone();
			 m_refBaseDate  = (DatePickerDate)m_refCurrDate.clone();
			 repaint();
			 return true;
		  }
	   }
	   return false;
	}


	public boolean updateTodayDate(DatePickerDate datepickerdate)
    {
       return refUpdateTodayDate(datepickerdate);
    }

	private boolean refUpdateTodayDate(DatePickerDate datepickerdate)
    {
       //SET THIS INFO FOR THE CALENDARVIEW FIRST
       if(super.updateTodayDate(datepickerdate))
       {
		  //PREPROCESS THE INFO
		  CalendarData refCal = m_props.getRefCalendar();
		  // The status from processCalendarTodayChange is not checked. Today in the reference view
		  // is taken from whatever the calendar now reports.
		  refCal.processCalendarTodayChange((DatePickerDate)datepickerdate.clone());
		  m_refTodayDate  = (DatePickerDate)refCal.getLocalTodayDate().clone();
		  repaint();
		  return true;
	   }
	   return false;
	}

     /**
      * Set the state of the items in the calendar menu.
      * Disable the selected calendar and allow others to be selected.
      * Called internally when a calendar menu is popped up
      */
     protected void setCalendarMenuState(String button)
     {
		 // For the reference selector, the reference calendar's name is disabled in the popup so
		 // it cannot be chosen again.
		 if(button.equals("REF_CAL_SEL"))
		 {
			//WE'RE GOING TO GET THE MENUITEMS FROM THE MENU AND GO FROM THERE
			MenuItem mi;
			String strSelectedCalendar = null;

			//CALENDARSELECTOR HELPS DICTUTATE NAMES
			strSelectedCalendar = m_props.getCalendarSelector().getCalendarName(m_props.getRefCalendar());
			for (int i = 0; i < m_calendarPopUp.getItemCount(); i++)
			{
				mi = m_calendarPopUp.getItem(i);
				if (mi.getLabel().equals(strSelectedCalendar))
				{
					// This is the selected calendar.
					mi.setEnabled(false);
				}
				else
					mi.setEnabled(true);
			}
		 }
		 else
		 	super.setCalendarMenuState(button);
     }

	 /**
	  * Implementation of ActionListener for handling menu items and
	  * the other buttons besides the next/prev month/year.
	  * @param event The event that occurred
	  */
	public void actionPerformed(ActionEvent event)
	{
	  // THE BUTTON CLASS ID IS THE ID OF A BUTTON PRESS
	  if(event.getID() == ImageButton.getButtonClassID())
	  {
		String cmd = event.getActionCommand();
		if(cmd.equals("REF_NEXT_MONTH"))
		{
			refNextMonth();
			return;
		}
		if(cmd.equals("REF_PREV_MONTH"))
		{
			refPrevMonth();
			return;
		}
		if(cmd.equals("REF_NEXT_YEAR"))
		{
			refNextYear();
			return;
		}
		if(cmd.equals("REF_PREV_YEAR"))
		{
			refPrevYear();
			return;
		}
		if(cmd.equals("REF_TODAY_BUTTON"))
		{
			refHighlightToday();
			return;
		}
	  }
      else if(event.getSource() instanceof PopupMenu)
      {
        // To identify between the prim and ref calendar selectors
        String selectedCalendar = event.getActionCommand();
        // The popup's own action command tells whether the item came from the reference selector
        // or the primary one.
        String menuCommand = ((PopupMenu) event.getSource()).getActionCommand();
        if(menuCommand.equals("REF_CAL_SEL"))
        {
			//WE HAVE TO NULL OUT THE REFERENCE CELL SIZE
			//SO IT CAN BE RECALCULATED FOR THE NEW CALENDAR
			setReferenceCalendar(selectedCalendar);
			// The cell size is cleared only after the new reference calendar is installed, so that
			// doLayout's call to calculateSize measures the new calendar's day numbers and weekday
			// names. Clearing it first would size the cells from the old calendar.
			m_refCellSize = null;
			doLayout();
			return;
	    }
      }
	  super.actionPerformed(event);
	}

}
