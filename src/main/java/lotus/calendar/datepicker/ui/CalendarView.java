/*
 * Provides the shared behaviour of an AWT date-picker panel whose concrete subclasses lay out and
 * paint one or more month grids. Construction loads fonts, navigation buttons and popup menus from
 * a resource bundle. setCalendar then installs a CalendarData, and the view keeps three date
 * copies: today, the selected date, and a base date that fixes which months are shown. Navigation
 * methods use the calendar's selected date as a scratch cursor to step the base date, then restore
 * the selection. Mouse releases go through ourMouseAdapter, and menu and button actions come back
 * through actionPerformed. Date and view changes reach listeners through an Observable wrapper,
 * and repaint marks the cached navigator image stale.
 */
package lotus.calendar.datepicker.ui;

import com.pelrara.esuite.util.FontCache;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.StringTokenizer;
import java.util.Vector;

import lotus.calendar.datepicker.conversions.CalendarData;
import lotus.calendar.datepicker.conversions.ChineseCalendarData;
import lotus.calendar.datepicker.conversions.CopticCalendarData;
import lotus.calendar.datepicker.conversions.HebrewCalendarData;
import lotus.calendar.datepicker.conversions.HinduLunarCalendarData;
import lotus.calendar.datepicker.conversions.IslamicCalendarData;
import lotus.calendar.datepicker.conversions.JapaneseCalendarData;
import lotus.calendar.datepicker.conversions.JapaneseEmperorCalendarData;
import lotus.calendar.datepicker.conversions.JapaneseSixDayCycleCalendarData;
import lotus.calendar.datepicker.conversions.JulianCalendarData;
import lotus.calendar.datepicker.conversions.KoreanCalendarData;
import lotus.calendar.datepicker.conversions.KoreanDangiCalendarData;
import lotus.calendar.datepicker.conversions.TaiwaneseMinGuoCalendarData;
import lotus.calendar.datepicker.conversions.ThaiCalendarData;
import lotus.calendar.datepicker.conversions.date.DatePickerDate;
import lotus.calendar.datepicker.util.DateFormatter;
import lotus.calendar.datepicker.util.ImageButton;
import lotus.calendar.datepicker.util.ResourceMgr;
import lotus.calendar.datepicker.util.TipPanel;
import lotus.fc.FontParams;
import lotus.pim.mvc.PIMUtil;

/**
 * Subclasses must supply getPreferredSize and gotoMonth, and they fill the layout rectangles read
 * here (m_sizeOfBanner, m_cellArea, m_cellDayTitle, m_CellSize and the others). The hit-testing
 * methods return null or -1 while those rectangles are still null.
 */
public abstract class CalendarView extends Panel
    implements ActionListener, MouseMotionListener
{
    /**
     * First date of the displayed range. Navigation moves only this date, so the grid can scroll
     * without changing the selection.
     */
    protected DatePickerDate m_baseDate;
    /**
     * Copy of the calendar's local today date, refreshed by setCalendar, createBannerImage and
     * updateTodayDate.
     */
    protected DatePickerDate m_todayDate;
    /**
     * Copy of the calendar's local selected date. The navigation methods restore the calendar's
     * selection from it after using that selection as a scratch cursor.
     */
    protected DatePickerDate m_currDate;

    protected PopupMenu m_calendarPopUp;
    /**
     * Bundle name passed to every resource lookup in this class.
     */
    private static final String CALENDAR_GROUP_KEY = "lotus.calendar.datepicker.DatePicker";
    /**
     * Labels of the calendar popup, taken from the CalendarSelector each time the menu is rebuilt.
     * Empty names are skipped when items are added.
     */
    private String m_calendarPopUpItems[];
    private PopupMenu m_dayPopUp;
    /**
     * Day popup labels. actionPerformed compares against entries 0, 1 and 2, so the array needs at
     * least three entries. Entries 1 and 2 take turns in the menu's second slot.
     */
    private String m_dayPopUpItems[];
    private PopupMenu m_viewSelectorPopUp;
    /**
     * View popup labels. Entries 0, 1 and 2 map in that order to the view names Three Months, Two
     * Calendar and One Month, both in actionPerformed and in setMenuState.
     */
    private String m_viewSelectorPopUpItems[];

    /**
     * Number of month grids shown. pointInDay and pointInDate use it to index the three-slot
     * m_cellDayTitle and m_cellArea arrays, so it must stay between 0 and 3.
     */
    protected int NO_MONTHS_IN_VIEW;

    protected ViewBeanProperties m_props;

    /**
     * Observable through which date and view changes reach the observers registered with
     * addObserver.
     */
    private ViewObservable m_vObservable;

    protected ImageButton m_NextMonth;
    protected ImageButton m_PrevMonth;
    protected ImageButton m_NextYear;
    protected ImageButton m_PrevYear;
    protected ImageButton m_Today;
    protected ImageButton m_CalendarSelector;
    protected ImageButton m_CalendarSelectorArrow;
    protected ImageButton m_ViewSelectorArrow;
    protected Image m_leftImage;
    protected Image m_rightImage;
    protected Image m_upImage;
    protected Image m_downImage;
    protected Image m_globeImage;
    protected Image m_smallUpImage;
    protected int m_numDaysInWeek;

    protected static final Color COLOR_BUTTONS = Color.black;
    protected static final Color COLOR_DAYS_WEEK = new Color(51, 0, 255);
    protected static final Color COLOR_SAT_SUN = Color.lightGray;
    protected static final Color COLOR_TOP_SHADOW = Color.white;
    protected static final Color COLOR_BOTTOM_SHADOW = new Color(0x33, 0x66, 0x99);
    protected static final Color COLOR_BACKDROP = new Color(0x66, 0x99, 0x99);

    private String BANNER_FONTNAME;
    private String BIGBANNER_FONTNAME;
    private String TODAY_FONTNAME;
    private String MONTH_FONTNAME;
    private String DATE_FONTNAME;
    private String WEEKDAY_FONTNAME;
    private String SELECTOR_FONTNAME;
    private String MENU_FONTNAME;
    private Font m_BannerFont;
    protected FontMetrics m_fmBannerFont;
    private Font m_BigBannerFont;
    private FontMetrics m_fmBigBannerFont;
    protected Font m_TodayFont;
    protected FontMetrics m_fmTodayFont;
    protected int m_todayFontHeight = 15;
    protected int m_todayFontBaseline = 12;
    protected Font m_monthFont;
    protected FontMetrics m_fmMonthFont;
    protected int m_monthFontHeight = 14;
    protected int m_monthFontBaseline = 11;
    protected Font m_DateFont;
    protected FontMetrics m_fmDateFont;
    protected int m_dateFontHeight = 13;
    protected int m_dateFontBaseline = 10;
    protected Font m_WeekdayFont;
    protected FontMetrics m_fmWeekdayFont;
    protected int m_weekdayFontHeight = 12;
    protected int m_weekdayFontBaseline = 9;
    protected Font m_SelectorFont;
    protected FontMetrics m_fmSelectorFont;
    protected int m_selectorFontHeight = 14;
    protected int m_selectorFontBaseline = 11;
    protected Font m_MenuFont;
    protected FontMetrics m_fmMenuFont;

    protected Dimension m_CellSize;
    protected Dimension m_HighlightSize = new Dimension(0,0);
    protected Rectangle m_sizeOfMonths;

    protected Rectangle m_sizeOfBanner;
    protected Rectangle m_sizeOfToday;
    protected Rectangle m_sizeOfSelector;
    protected Rectangle m_sizeOfViewSelector;

    /**
     * Cleared by repaint so that the cached navigator image is treated as stale.
     */
    protected boolean m_NavigatorImageCreated = false;
    protected Image m_NavigatorImage;

    /**
     * Per-month rectangles of the weekday title row and of the date grid, indexed by the month's
     * position in the view.
     */
    protected Rectangle m_cellDayTitle[] = new Rectangle[3];
    protected Rectangle m_cellArea[] = new Rectangle[3];

    protected int m_cellBorder = 2;
    protected int m_FirstDayOfWeek;

    /**
     * Tip hit areas, rebuilt by populateTipList and searched in insertion order by getTip.
     */
    protected Vector m_tipList;
    /**
     * Stays empty until setCalendar formats the tip, so the buttons created in setupButtons start
     * with an empty tip text.
     */
    protected String m_calendarSelectorTip = "";

    /**
     * Uses the JVM default locale.
     */
    public CalendarView()
    {
        this(Locale.getDefault());
    }

    /**
     * Builds a CalendarSelector with its own ResourceMgr for the locale and starts on the calendar
     * name Gregorian.
     */
    public CalendarView(Locale locale)
    {
        this(locale, new CalendarSelector(new ResourceMgr(locale)), "Gregorian");
    }

    public CalendarView(Locale locale, CalendarSelector calendarSelector, String initialCalendar)
    {
        this(new ViewBeanProperties(null,
                                new ResourceMgr(locale),
                                calendarSelector,
                                initialCalendar));
    }

    /**
     * Fonts are set up first because every popup menu item is given m_MenuFont. No calendar is
     * installed here, so setCalendar must run before the date and navigation methods are used.
     */
    public CalendarView(ViewBeanProperties viewProps)
    {
        m_props = viewProps;
        m_vObservable = new ViewObservable(this);

        setupFonts();
        setupButtons();
        setupDayPopUpMenu();
        setupCalendarPopUpMenu();
        setupViewPopUpMenu();
        // The panel listens to its own mouse motion so it can show tips over the banner and
        // selector areas.
        addMouseMotionListener(this);
    }

    public void init()
    {
    }

    /**
     * Ends the current calendar and releases the pixel data held by the six button images. The
     * view is not meant to be used for dates afterwards.
     */
    public void terminate()
    {
        m_props.getCalendar().terminate();

        m_upImage.flush();
        m_downImage.flush();
        m_leftImage.flush();
        m_rightImage.flush();
        m_globeImage.flush();
        m_smallUpImage.flush();
    }

    /**
     * Each font starts from a SansSerif default taken from FontCache. Where a resource string is
     * read, FontParams.stringToFont receives it together with that default, and its result
     * replaces the font. Metrics come from the toolkit rather than from a Graphics, so they are
     * available before the panel is shown. The date font keeps its default, with no resource
     * lookup.
     */
    private void setupFonts()
    {
        ResourceMgr rm = m_props.getResourceMgr();
        String tempString;

        WEEKDAY_FONTNAME = "SansSerif";
        m_WeekdayFont = FontCache.getFont(WEEKDAY_FONTNAME, Font.PLAIN, 9);
        tempString = rm.getResourceString(
            rm.getResourceBundle(CALENDAR_GROUP_KEY), "CP");
        m_WeekdayFont = FontParams.stringToFont(tempString, m_WeekdayFont);
        m_fmWeekdayFont = getToolkit().getFontMetrics(m_WeekdayFont);

        MONTH_FONTNAME = "SansSerif";
        m_monthFont = FontCache.getFont(MONTH_FONTNAME, Font.BOLD, 11);
        tempString = rm.getResourceString(
            rm.getResourceBundle(CALENDAR_GROUP_KEY), "CQ");
        m_monthFont = FontParams.stringToFont(tempString, m_monthFont);
        m_fmMonthFont = getToolkit().getFontMetrics(m_monthFont);

        DATE_FONTNAME = "SansSerif";
        m_DateFont = FontCache.getFont(DATE_FONTNAME, Font.PLAIN, 10);
        m_fmDateFont = getToolkit().getFontMetrics(m_DateFont);

        TODAY_FONTNAME = "SansSerif";
        m_TodayFont = FontCache.getFont(TODAY_FONTNAME, Font.BOLD, 12);
        tempString = rm.getResourceString(
            rm.getResourceBundle(CALENDAR_GROUP_KEY), "CR");
        m_TodayFont = FontParams.stringToFont(tempString, m_TodayFont);
        m_fmTodayFont = getToolkit().getFontMetrics(m_TodayFont);

        SELECTOR_FONTNAME = "SansSerif";
        m_SelectorFont = FontCache.getFont(SELECTOR_FONTNAME, Font.PLAIN, 11);
        tempString = rm.getResourceString(
            rm.getResourceBundle(CALENDAR_GROUP_KEY), "CN");
        m_SelectorFont = FontParams.stringToFont(tempString, m_SelectorFont);
        m_fmSelectorFont = getToolkit().getFontMetrics(m_SelectorFont);

        BANNER_FONTNAME = "SansSerif";
        m_BannerFont = FontCache.getFont(BANNER_FONTNAME, Font.BOLD, 12);
        tempString = rm.getResourceString(
            rm.getResourceBundle(CALENDAR_GROUP_KEY), "CB");
        m_BannerFont = FontParams.stringToFont(tempString, m_BannerFont);
        m_fmBannerFont = getToolkit().getFontMetrics(m_BannerFont);

        BIGBANNER_FONTNAME = "SansSerif";
        m_BigBannerFont = FontCache.getFont(BIGBANNER_FONTNAME, Font.BOLD, 28);
        tempString = rm.getResourceString(
            rm.getResourceBundle(CALENDAR_GROUP_KEY), "BZ");
        m_BigBannerFont = FontParams.stringToFont(tempString, m_BigBannerFont);
        m_fmBigBannerFont = getToolkit().getFontMetrics(m_BigBannerFont);

        MENU_FONTNAME = "SansSerif";
        m_MenuFont = FontCache.getFont(MENU_FONTNAME, Font.PLAIN, 10);
        tempString = rm.getResourceString(
            rm.getResourceBundle(CALENDAR_GROUP_KEY), "BK");
        m_MenuFont = FontParams.stringToFont(tempString, m_MenuFont);
        m_fmMenuFont = getToolkit().getFontMetrics(m_MenuFont);
    }

    /**
     * Loads the arrow and globe images, then creates the eight buttons, colours them from the
     * properties, adds them to the panel and wires them. The five navigation buttons fire
     * ActionEvents to actionPerformed. The selector and view arrow buttons each get their own
     * ourMouseAdapter, so a release on them opens a popup.
     */
    protected void setupButtons()
    {
        ResourceMgr rm = m_props.getResourceMgr();

        // A failure in any load is only printed, which leaves that image and every later one null.
        // The buttons are still created.
        try
        {
            m_upImage = rm.loadImage(this, "res/Up.gif");
            m_downImage = rm.loadImage(this, "res/Down.gif");
            m_leftImage = rm.loadImage(this, "res/Left.gif");
            m_rightImage = rm.loadImage(this, "res/Right.gif");
            m_globeImage = rm.loadImage(this, "res/Globe.gif");
            m_smallUpImage = rm.loadImage(this, "res/SmallUp.gif");
        }
        catch (Exception e)
        {
            System.out.println("Exception loading images in " +
            "OneMonthCalendarView :" + e);
        }

        m_PrevMonth =
            new ImageButton(
                m_upImage,
                "PREV_MONTH",
                rm.getResourceString(
                    rm.getResourceBundle(CALENDAR_GROUP_KEY), "BN"));
        m_NextMonth =
            new ImageButton(
                m_downImage,
                "NEXT_MONTH",
                rm.getResourceString(
                    rm.getResourceBundle(CALENDAR_GROUP_KEY), "BO"));
        m_PrevYear =
            new ImageButton(
                m_leftImage,
                "PREV_YEAR",
                rm.getResourceString(
                    rm.getResourceBundle(CALENDAR_GROUP_KEY), "BP"));
        m_NextYear =
            new ImageButton(
                m_rightImage,
                "NEXT_YEAR",
                rm.getResourceString(
                    rm.getResourceBundle(CALENDAR_GROUP_KEY), "BQ"));
        // The Today button is built from a text label rather than an image, which is why
        // setTextColor also updates it.
        m_Today =
            new ImageButton(
                rm.getResourceString(
                    rm.getResourceBundle(CALENDAR_GROUP_KEY), "BG"),
                "TODAY_BUTTON",
                rm.getResourceString(
                    rm.getResourceBundle(CALENDAR_GROUP_KEY), "BI"));
        // Both calendar selector buttons share the action ID CAL_SEL, so ourMouseAdapter treats
        // them alike. Their tip text is replaced later in setCalendar.
        m_CalendarSelector =
            new ImageButton(
                m_globeImage,
                "CAL_SEL",
                m_calendarSelectorTip);
        m_CalendarSelectorArrow =
            new ImageButton(
                m_smallUpImage,
                "CAL_SEL",
                m_calendarSelectorTip);
        m_ViewSelectorArrow =
            new ImageButton(
                m_smallUpImage,
                "TOGGLE_VIEW",
                rm.getResourceString(
                    rm.getResourceBundle(CALENDAR_GROUP_KEY), "BJ"));

		m_PrevMonth.setBackground(m_props.getButtonBackgroundColor());
		m_NextMonth.setBackground(m_props.getButtonBackgroundColor());
		m_PrevYear.setBackground(m_props.getButtonBackgroundColor());
		m_NextYear.setBackground(m_props.getButtonBackgroundColor());
		m_Today.setBackground(m_props.getButtonBackgroundColor());
		m_Today.setForeground(m_props.getTextColor());
		m_CalendarSelectorArrow.setBackground(m_props.getButtonBackgroundColor());
		m_ViewSelectorArrow.setBackground(m_props.getButtonBackgroundColor());

        add(m_PrevMonth);
        add(m_NextMonth);
        add(m_PrevYear);
        add(m_NextYear);
        add(m_Today);
        add(m_CalendarSelector);
        add(m_CalendarSelectorArrow);
        add(m_ViewSelectorArrow);

        m_PrevMonth.addActionListener(this);
        m_NextMonth.addActionListener(this);
        m_PrevYear.addActionListener(this);
        m_NextYear.addActionListener(this);
        m_Today.addActionListener(this);
        m_CalendarSelector.addMouseListener(new ourMouseAdapter(this));
        m_CalendarSelectorArrow.addMouseListener(new ourMouseAdapter(this));
        m_ViewSelectorArrow.addMouseListener(new ourMouseAdapter(this));
    }

    /**
     * Rebuilds the day popup from scratch on each call; ourMouseAdapter calls it before each day
     * menu is shown. Nothing is built while the properties hide the day menu. The labels are read
     * from the bundle once and then cached.
     */
    private void setupDayPopUpMenu()
    {
        if(m_props.isDayMenuVisible() == false)
        {
            return;
        }

        ResourceMgr rm = m_props.getResourceMgr();

        //Clean up old menu, if any
        if (m_dayPopUp != null)
        {
            // The previous menu is detached from the panel and its listener is removed, so
            // repeated rebuilds do not pile up menus on the panel.
            m_dayPopUp.removeActionListener(this);
            remove(m_dayPopUp);
            m_dayPopUp = null;
        }

        if (m_dayPopUpItems == null)
        {
            m_dayPopUpItems =
                rm.getResourceStringArray(
                    rm.getResourceBundle(CALENDAR_GROUP_KEY), "BC");
        }

        m_dayPopUp = new PopupMenu();
        MenuItem dayPopUpMenuItem = null;
        // Only the entries before the last become items, so with three labels the menu holds
        // entries 0 and 1. ourMouseAdapter later swaps item 1 for entry 1 or entry 2, depending on
        // the clicked day.
        for (int i = 0; i < m_dayPopUpItems.length - 1; i++)
        {
           dayPopUpMenuItem = new MenuItem(m_dayPopUpItems[i]);
           dayPopUpMenuItem.setFont(m_MenuFont);
           m_dayPopUp.add(dayPopUpMenuItem);
        }

        add(m_dayPopUp);
        m_dayPopUp.addActionListener(this);
    }

    /**
     * Rebuilds the calendar popup on each open so it lists the calendars the selector returns at
     * that moment. The item labels are those names, which setCalendar(String) resolves back to a
     * CalendarData.
     */
    private void setupCalendarPopUpMenu()
    {
        CalendarSelector calendarSelector = m_props.getCalendarSelector();

        if (m_calendarPopUp != null)
        {
        	m_calendarPopUp.removeActionListener(this);
        	remove(m_calendarPopUp);
        	m_calendarPopUp = null;
        }

        m_calendarPopUpItems = calendarSelector.getCalendars();

        m_calendarPopUp = new PopupMenu();
        MenuItem calendarPopUpMenuItem = null;
        for (int i = 0; i < m_calendarPopUpItems.length; i++)
        {
        	// Empty names produce no item, so item positions need not match array positions. This
        	// is why setCalendarMenuState matches items by label.
        	if (!m_calendarPopUpItems[i].equals(""))
        	{
        		calendarPopUpMenuItem = new MenuItem(m_calendarPopUpItems[i]);
        		calendarPopUpMenuItem.setFont(m_MenuFont);
        		m_calendarPopUp.add(calendarPopUpMenuItem);
        	}
        }

        add(m_calendarPopUp);
        m_calendarPopUp.addActionListener(this);
    }

    /**
     * Rebuilds the view popup on every open, using labels read once from the bundle and cached.
     * Each label becomes an item in array order, which setMenuState relies on when it disables an
     * item by index.
     */
    private void setupViewPopUpMenu()
    {
        ResourceMgr rm = m_props.getResourceMgr();

        //Clean up old menu, if any
        if (m_viewSelectorPopUp != null)
        {
            m_viewSelectorPopUp.removeActionListener(this);
            remove(m_viewSelectorPopUp);
            m_viewSelectorPopUp = null;
        }
        if (m_viewSelectorPopUpItems == null)
        {
            m_viewSelectorPopUpItems =
                rm.getResourceStringArray(
                    rm.getResourceBundle(CALENDAR_GROUP_KEY), "BD");
        }

        m_viewSelectorPopUp = new PopupMenu();
        MenuItem viewPopUpMenuItem = null;
        for (int i = 0; i < m_viewSelectorPopUpItems.length; i++)
        {
           viewPopUpMenuItem = new MenuItem(m_viewSelectorPopUpItems[i]);
           viewPopUpMenuItem.setFont(m_MenuFont);
           m_viewSelectorPopUp.add(viewPopUpMenuItem);
        }

        add(m_viewSelectorPopUp);
        m_viewSelectorPopUp.addActionListener(this);
    }

    /**
     * Observers receive as the update argument either the string SELECTED_DATE_CHANGE or a
     * ViewChange object.
     */
    public void addObserver(Observer ob)
    {
        m_vObservable.addObserver(ob);
    }

    public void removeObserver(Observer ob)
    {
        m_vObservable.deleteObserver(ob);
    }

    public abstract Dimension getPreferredSize();

    /**
     * Empty here. createBannerImage calls it when the banner rectangle is still null, so a
     * subclass that shows the banner must set m_sizeOfBanner in its override.
     */
    protected synchronized void calculateSize() { }

    /**
     * The name is first mapped to its English form, and that form is what gets stored. Returns
     * false and changes nothing when it equals the current reference name; otherwise stores it and
     * returns true.
     */
    public boolean setReferenceCalendar(String calendarName)
    {
        calendarName = m_props.getCalendarSelector().getCalendarEnglishName(calendarName);

        if (m_props.getRefCalendarName().equals(calendarName))
        {
        	return false;
        }

        m_props.setRefCalendarName(calendarName);

        return true;
    }

    /**
     * Swaps in a new calendar while keeping the user's state: the base selected date is carried
     * over before init, and the weekend flags after init. If init returns -1, the new calendar is
     * terminated and the old one stays fully in place, since nothing has been changed yet. Passing
     * the calendar that is already installed does nothing.
     */
    public void setCalendar(CalendarData calendar)
    {
        CalendarData oldCal = m_props.getCalendar();

        if (oldCal == calendar)
        {
        	return;
        }

        if (oldCal != null)
        {
        	calendar.setBaseSelectedDate(oldCal.getBaseSelectedDate());
        }

        if (calendar.init() == -1)
        {
        	calendar.terminate();
        	return;
        }

        if (oldCal != null)
        {
        	calendar.setLocalWeekend(oldCal.getLocalWeekend());

        	// The old calendar is terminated only after its weekend flags have been copied and the
        	// new one has initialised successfully.
        	oldCal.terminate();
        }

        // The start of week comes from the stored properties, not from the old calendar.
        calendar.setLocalStartOfWeek(m_props.getStartOfWeek());

        m_props.setCalendar(calendar);

        CalendarSelector calendarSelector = m_props.getCalendarSelector();
        m_props.setCalendarName(calendarSelector.getCalendarEnglishName(calendar));

        // Today, selection and base are cloned so that later changes to the calendar's own objects
        // do not move the view's copies. The base starts equal to the selection, so the grid opens
        // on the selected month.
        m_todayDate = (DatePickerDate)calendar.getLocalTodayDate().clone();

        m_currDate = (DatePickerDate)(calendar.getLocalSelectedDate()).clone();
        m_baseDate = (DatePickerDate)(m_currDate.clone());
        m_numDaysInWeek = calendar.getLocalNumberDaysInWeek();

        // The check guards calls made before the selector buttons exist. The bundle pattern
        // receives the calendar's display name as argument 0.
        if ( (m_CalendarSelector != null) && (m_CalendarSelectorArrow != null) )
        {
	        ResourceMgr rm = m_props.getResourceMgr();
	        MessageFormat mf = new MessageFormat(
	            rm.getResourceString(
	                rm.getResourceBundle(CALENDAR_GROUP_KEY), "BH"));

	        Object obj[] = new Object[1];
	        obj[0] = m_props.getCalendarSelector().getCalendarName(m_props.getCalendar());

	        m_calendarSelectorTip = mf.format(obj);

	        m_CalendarSelector.setTipText(m_calendarSelectorTip);
	        m_CalendarSelectorArrow.setTipText(m_calendarSelectorTip);
        }

        // This is the class's own repaint, so the navigator image is rebuilt for the new calendar.
        repaint();
    }

    /**
     * Resolves the name through the selector. Returns false and changes nothing when no calendar
     * has that name; otherwise returns true, even when setCalendar declines the calendar because
     * its init failed.
     */
    public boolean setCalendar(String calendarName)
    {
       CalendarData cd =
          m_props.getCalendarSelector().getCalendar(calendarName);

       if (cd == null)
       {
    	   return false;
       }

       setCalendar(cd);

       return true;
    }

    /**
     * Looks up the stored calendar name again. If the selector returns the object that is already
     * installed, setCalendar returns without doing anything.
     */
    public void reloadCalendar()
    {
        setCalendar(
            m_props.getCalendarSelector().getCalendar(
                m_props.getCalendarName()));
    }

    /**
     * Reuses the existing Vector, emptying it first. A tip is added only for areas that are
     * visible and already laid out, with the banner first and the selector second.
     */
    void populateTipList()
    {
        if (m_tipList == null)
        {
        	m_tipList = new Vector();
        }
        else
        {
        	m_tipList.removeAllElements();
        }

        ResourceMgr rm = m_props.getResourceMgr();

        if ((m_props.isBannerVisible() == true)  && ( m_sizeOfBanner != null))
        {
            m_tipList.addElement(
                new Tip(
                    rm.getResourceString(
                        rm.getResourceBundle(CALENDAR_GROUP_KEY), "CA"),
                    m_sizeOfBanner));
        }
        if ((m_props.isCalendarSelectorVisible() == true)  && ( m_sizeOfSelector != null))
        {
            m_tipList.addElement(new Tip(m_calendarSelectorTip, m_sizeOfSelector));
        }
    }

    /**
     * Paints the banner into m_NavigatorImage, which must already exist. It refreshes m_todayDate
     * first, so the banner shows the calendar's current today.
     */
    void createBannerImage()
    {
        if (m_props.isBannerVisible() == false)
        {
        	return;
        }

		if(m_sizeOfBanner == null)
		{
			calculateSize();
		}

		int topOfBanner = m_sizeOfBanner.y;
		Graphics g = m_NavigatorImage.getGraphics();
		CalendarData calendar = m_props.getCalendar();

		m_todayDate = (DatePickerDate)calendar.getLocalTodayDate().clone();

        drawBox(g, m_sizeOfBanner, m_props.getBannerBackgroundColor(), m_props.getBannerBackgroundColor());

        String bigDayString =
            m_todayDate.getName(8);
        g.setFont(m_BigBannerFont);
        g.setColor(Color.white);
        int bigDayWidth = m_fmBigBannerFont.stringWidth(bigDayString);
        // The big day text sits in a column at least as wide as XX and is centred in it. For
        // example, with XX 34 pixels wide and the text 17 pixels wide, it is drawn at x = (34 -
        // 17) / 2 = 8.
        int maxWidth =
			Math.max(m_fmBigBannerFont.stringWidth("XX"), m_fmBigBannerFont.stringWidth(bigDayString));
        // The vertical position centres the font height in the banner: banner top plus baseline
        // plus one, plus half of the spare height.
        g.drawString(bigDayString, (maxWidth-bigDayWidth)/2,
        	topOfBanner +
        	PIMUtil.getFontBaseline(m_fmBigBannerFont) + 1 +
        	(m_sizeOfBanner.height -
        		PIMUtil.getFontHeight(m_fmBigBannerFont))/2);

        g.setFont(m_BannerFont);

        // The banner text starts right after the big-number column.
        int xpos = maxWidth;

        int ypos1 = m_sizeOfBanner.y;
        int yoffset1 = PIMUtil.getFontBaseline(m_fmBannerFont) + 1;

        String bannerString = getBannerString();

        // The formatted banner may hold two lines separated by a newline. The second line is drawn
        // at the banner top plus one banner-font height plus the baseline.
        StringTokenizer bannerStringTokens = new StringTokenizer(bannerString, "\n");
        String token1, token2;
        token1 = token2 = null;
        if (bannerStringTokens.hasMoreTokens())
        {
            token1 = bannerStringTokens.nextToken();
            g.drawString(token1, xpos, yoffset1);
            token2 = bannerStringTokens.nextToken();
            g.drawString(token2, xpos, ypos1 + PIMUtil.getFontHeight(m_fmBannerFont) + 
                PIMUtil.getFontBaseline(m_fmBannerFont));
        }
        else
        {
            g.drawString(bannerString, xpos, yoffset1);
        }

        // This Graphics came from getGraphics on the image, so it is disposed here.
        g.dispose();
    }

    /**
     * Chooses a bundle pattern for the installed calendar type and fills it in two passes.
     * DateFormatter first applies date fields from m_todayDate; MessageFormat then fills {0}, {1}
     * and {2} with the names at indexes 2, 8 and 0. The instanceof tests run in order and the
     * first match wins, so a subclass must be tested before any type it extends. Any other type
     * uses the default key.
     */
    private String getBannerString()
    {
        ResourceMgr rm = m_props.getResourceMgr();
        CalendarData cdTemp = m_props.getCalendar();

        String bannerKey;
        String bannerString;

        if (cdTemp instanceof HebrewCalendarData)
        {
            bannerKey = "CC";
        }
        else if (cdTemp instanceof IslamicCalendarData)
        {
            bannerKey = "CD";
        }
        else if (cdTemp instanceof JapaneseEmperorCalendarData)
        {
            bannerKey = "CE";
        }
        else if (cdTemp instanceof JapaneseSixDayCycleCalendarData)
        {
            bannerKey = "CF";
        }
        else if (cdTemp instanceof JulianCalendarData)
        {
            bannerKey = "CG";
        }
        else if (cdTemp instanceof KoreanCalendarData)
        {
            bannerKey = "CH";
        }
        else if (cdTemp instanceof KoreanDangiCalendarData)
        {
            bannerKey = "CI";
        }        
        else if (cdTemp instanceof TaiwaneseMinGuoCalendarData)
        {
            bannerKey = "CJ";
        }        
        else if (cdTemp instanceof ThaiCalendarData)
        {
            bannerKey = "CK";
        }        
        else if (cdTemp instanceof JapaneseCalendarData)
        {
            bannerKey = "CL";
        }
        else if (cdTemp instanceof ChineseCalendarData)
        {
            bannerKey = "CM";
        }
        else if (cdTemp instanceof CopticCalendarData)
        {
            bannerKey = "DG";		
        }
        else if (cdTemp instanceof HinduLunarCalendarData)
        {
            bannerKey = "DU";
        }
		else
		{
			bannerKey = "BU";
		}

		Object args[] = new Object[3];
		args[0] = m_todayDate.getName(2);
		args[1] = m_todayDate.getName(8);
		args[2] = m_todayDate.getName(0);

        bannerString =
            rm.getResourceString(
                rm.getResourceBundle(CALENDAR_GROUP_KEY), bannerKey);

        DateFormatter df = new DateFormatter(bannerString);
        bannerString = df.format(m_todayDate);
        // MessageFormat gives single quotes and braces special meaning, so the text produced by
        // the first pass is read as a pattern, not as literal text.
        MessageFormat mf = new MessageFormat(bannerString);

        bannerString = mf.format(args);

        return bannerString;
    }

    /**
     * Hook for clicks on reference dates, a no-op here. ourMouseAdapter calls it only when
     * pointInRefDate returns a date.
     */
    protected void refUpdateSelectedDay(DatePickerDate date)
    {
    }

    /**
     * Selects today by setting the calendar's selection to a clone of m_todayDate. Both the
     * current and base copies follow it, so the grid also scrolls to today, and observers are told
     * that the date changed.
     */
    protected void highlightToday()
    {
        CalendarData calendar = m_props.getCalendar();

        calendar.setLocalSelectedDate((DatePickerDate)m_todayDate.clone());
        m_currDate = (DatePickerDate)(calendar.getLocalSelectedDate()).clone();
        m_baseDate = (DatePickerDate)(m_currDate.clone());

        repaint();

        notifyObserversOfDateChange();
    }

    void notifyObserversOfDateChange()
    {
        m_vObservable.dateChanged();
    }

    /**
     * Moves the display one month on without touching the selection. The calendar's selected date
     * is loaded with the base, stepped, read back as the new base, then reset to m_currDate.
     * Without the final reset, the calendar's selection would stay on the scrolled month.
     * Observers are not notified because the selected date has not changed.
     */
    protected void nextMonth()
    {
        CalendarData calendar = m_props.getCalendar();

        calendar.setLocalSelectedDate((DatePickerDate)m_baseDate.clone());
        calendar.setLocalSelectedNextMonth();
        m_baseDate = (DatePickerDate)(calendar.getLocalSelectedDate()).clone();
        calendar.setLocalSelectedDate((DatePickerDate)m_currDate.clone());

        repaint();
    }

    /**
     * Same scratch-cursor sequence as nextMonth, one month back.
     */
    protected void prevMonth()
    {
    	CalendarData calendar = m_props.getCalendar();

        calendar.setLocalSelectedDate((DatePickerDate)m_baseDate.clone());
        calendar.setLocalSelectedPrevMonth();
        m_baseDate = (DatePickerDate)(calendar.getLocalSelectedDate()).clone();

        calendar.setLocalSelectedDate((DatePickerDate)m_currDate.clone());

        repaint();
    }

    /**
     * Same scratch-cursor sequence, one year on.
     */
    protected void nextYear()
    {
        CalendarData calendar = m_props.getCalendar();

        calendar.setLocalSelectedDate((DatePickerDate)m_baseDate.clone());
        calendar.setLocalSelectedNextYear();
        m_baseDate = (DatePickerDate)(calendar.getLocalSelectedDate()).clone();
        calendar.setLocalSelectedDate((DatePickerDate)m_currDate.clone());

        repaint();
    }

    /**
     * Same scratch-cursor sequence, one year back.
     */
    protected void prevYear()
    {
        CalendarData calendar = m_props.getCalendar();

        calendar.setLocalSelectedDate((DatePickerDate)m_baseDate.clone());
        calendar.setLocalSelectedPrevYear();
        m_baseDate = (DatePickerDate)(calendar.getLocalSelectedDate()).clone();

        calendar.setLocalSelectedDate((DatePickerDate)m_currDate.clone());

        repaint();
    }

    /**
     * Changes only the selection. m_baseDate stays, so clicking a date does not scroll the grid.
     * m_currDate is read back from the calendar rather than taken from the argument, so it holds
     * whatever the calendar stored.
     */
    protected void updateSelectedDay(DatePickerDate date)
    {
        CalendarData calendar = m_props.getCalendar();

        calendar.setLocalSelectedDate((DatePickerDate)date.clone());
        m_currDate = (DatePickerDate)(calendar.getLocalSelectedDate()).clone();

        repaint();

        notifyObserversOfDateChange();
    }

    /**
     * Acts only when the day is not already the start of week, then stores the value the calendar
     * reports back into the properties. The repaint happens either way.
     */
    protected void toggleStartWeekDay(int day)
    {
        CalendarData calendar = m_props.getCalendar();

        if (calendar.isLocalStartOfWeek(day) == false)
        {
            calendar.setLocalStartOfWeek(day);
            m_props.setStartOfWeek(calendar.getLocalStartOfWeek());
        }
        repaint();
    }

    /**
     * Flips the weekend flag for the day number carried by the day popup.
     */
    private void toggleWorkDay(int day)
    {
        CalendarData calendar = m_props.getCalendar();

        if (calendar.isLocalWeekend(day) == true)
        {
            calendar.setLocalWeekend(day, false);
        }
        else
        {
            calendar.setLocalWeekend(day, true);
        }
        repaint();
    }

    /**
     * Returns a clone so that callers cannot change the calendar's stored date. isBase picks the
     * base value instead of the local one.
     */
    public DatePickerDate getSelectedDate(boolean isBase)
    {
        CalendarData calendar = m_props.getCalendar();

        if (isBase)
        {
        	return (DatePickerDate)calendar.getBaseSelectedDate().clone();
        }

        return (DatePickerDate)calendar.getLocalSelectedDate().clone();
    }

    public DatePickerDate getTodayDate(boolean isBase)
    {
        CalendarData calendar = m_props.getCalendar();

        if (isBase)
        {
        	return (DatePickerDate)calendar.getBaseTodayDate().clone();
        }

        return (DatePickerDate)calendar.getLocalTodayDate().clone();
    }

    /**
     * Turns a day-of-week number into its column in a grid that starts at m_FirstDayOfWeek,
     * wrapping days before the start to the end. With seven days and a first day of 2, day 5 gives
     * column 3 and day 1 gives 1 + (7 - 2) = 6.
     */
    int dayOfWeekIndex(int dow)
    {
        int result;
        if (dow >= m_FirstDayOfWeek)
        {
	        result = dow - m_FirstDayOfWeek;
        }
        else
        {
	        result = dow + (m_numDaysInWeek - m_FirstDayOfWeek);
        }

        return result;
    }

    /**
     * AWT drawRect covers width + 1 by height + 1 pixels, so the outline uses width - 1 and height
     * - 1 to stay inside the filled area. A null rectangle draws nothing.
     */
    void drawBox(Graphics g, Rectangle r, Color colFill, Color colOutline)
    {
        if(r == null)
		{
			return;
		}

        g.setColor(colFill);
        g.fillRect(r.x, r.y, r.width, r.height);

        g.setColor(colOutline);
        g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
    }

    /**
     * Draws the flat box, then a one-pixel inner bevel: top and left edges in colTop, bottom and
     * right edges in colBot. The bevel is inset so the outline stays visible.
     */
    void draw3DBox(Graphics g, Rectangle r, Color colFill, Color colOutline,
	                   Color colTop, Color colBot)
    {
        if(r == null)
		{
			return;
		}

		drawBox(g, r, colFill, colOutline);

		g.setColor(colTop);
		g.drawLine( r.x + 1, r.y + 1, r.x + r.width - 2, r.y + 1 );
		g.drawLine( r.x + 1, r.y + 1, r.x + 1, r.y + r.height - 2 );

		g.setColor(colBot);
		g.drawLine( r.x + 2, r.y + r.height - 2, r.x + r.width - 2, r.y + r.height - 2 );
		g.drawLine( r.x + r.width - 2, r.y + 2, r.x + r.width - 2, r.y + r.height - 2 );
    }

    /**
     * Returns the day-of-week number under the point in a weekday title row, or -1. Every title
     * rectangle for the months in view must exist, or nothing is tested. If titles overlap, the
     * last matching month wins, because the loop does not stop on a match.
     */
    private int pointInDay(Point p)
    {
        int month = -1;

        if (m_cellDayTitle == null)
        {
        	return -1;
        }
        else
        {
	        for (int j = 0; j < NO_MONTHS_IN_VIEW; j++)
	        {
	            if (m_cellDayTitle[j] == null)
	            {
	            	return -1;
	            }
	        }
        }

        for (int j = 0; j < NO_MONTHS_IN_VIEW; j++)
        {
	        if (m_cellDayTitle[j].contains(p))
	        {
	            month = j;
	        }
        }


        if (month == -1)
		{
			return -1;
		}

        CalendarData calendar = m_props.getCalendar();

        Rectangle r = new Rectangle(0, m_cellDayTitle[month].y, m_CellSize.width, m_CellSize.height); //row
        r.x = m_cellDayTitle[month].x;
        r.y = m_cellDayTitle[month].y;

        int bot = r.y + m_CellSize.height;
        // Columns are numbered from the calendar's start of week upward, with 7 wrapping to 1.
        // With a start of 6, the seven cells read 6, 7, 1, 2, 3, 4, 5, so the result is a day
        // number, not a column.
        int x = calendar.getLocalStartOfWeek();
        for (int i = 0; i < m_numDaysInWeek; i++)
        {
            if (r.contains(p))
			{
				return x;
			}
            r.x += m_CellSize.width;

            // wrap from the last day of the week back to the first
            if (x == 7)
			{
				x = 1;
			}
            else
			{
				x++;
			}
        }

        return -1;
    }

    protected abstract void gotoMonth(CalendarData cal, int absMonth);

    /**
     * Maps a point to the date in the grid under it, or null. It moves the calendar's selection to
     * the base date, then to the month at that view position via gotoMonth, and walks the cells
     * row by row. On a hit it returns a clone of that day's date; every path that returns null
     * first puts the selection back to m_currDate.
     */
    private DatePickerDate pointInDate(Point p)
    {
        int month = -1;

        if(m_cellArea == null)
		{
			return null;
		}

        for (int i = 0; i < NO_MONTHS_IN_VIEW; i++)
        {
	        if ((m_cellArea[i] != null) && (m_cellArea[i].contains(p)))
	        {
	            month = i;
	        }
        }

        if(month == -1)
		{
			return null;
		}

        CalendarData calendar = m_props.getCalendar();
        calendar.setLocalSelectedDate((DatePickerDate)m_baseDate.clone());
        gotoMonth(calendar, month);
        int firstDay = calendar.getLocalFirstDayOfMonth();
        boolean startTrigger = true;
        int y = m_cellArea[month].y;
        Rectangle r = new Rectangle(0, m_cellArea[month].y, m_CellSize.width, m_CellSize.height);
        int day = 1;
        // Six rows hold six times the week length in cells. For a seven-day week that is 42,
        // enough for 31 days starting in the last column (6 + 31 = 37).
        for (int j = 0; j < 6; j++)
        {
            r.x = m_cellArea[month].x;
            r.y = y;
            y += m_CellSize.height; //increment
            for (int i = 0; i < m_numDaysInWeek; i++)
            {
                // the first week starts at the column of the month's first day
                if (startTrigger == true)
                {
                    // Setting i also shortens the first row, so day numbering carries on across
                    // rows. With an offset of 3 in a seven-day week, the first row holds days 1 to
                    // 4 and the second row starts at day 5. Cells before the first day are never
                    // tested, so clicks there return null.
                    i = dayOfWeekIndex(firstDay);
                    r.x += m_CellSize.width * i;
                    startTrigger = false;
                }

                if (r.contains(p))
                {
                    // Trailing cells in the last rows lie inside the grid but past the month, so
                    // they must not map to a date, and the selection goes back to m_currDate.
                    if(calendar.getLocalNumberDaysInSelectedMonth() < day)
					{
						calendar.setLocalSelectedDate((DatePickerDate)m_currDate.clone());
						return null;
					}
                    // On a valid hit the calendar's selection is left on this month.
                    // updateSelectedDay, which ourMouseAdapter calls next, sets it again from the
                    // returned date.
                    return (DatePickerDate)calendar.getLocalSelectedNthDateInMonth(day).clone();
                }

                r.x += m_CellSize.width;
                day++;
            }
        }
        calendar.setLocalSelectedDate((DatePickerDate)m_currDate.clone());

        return null;
    }

    /**
     * Returns the action ID of the painted selector area under the point, or null. The calendar
     * selector is checked before the view selector.
     */
    protected String pointInButton(Point p)
    {
        if((m_sizeOfSelector != null) && (m_sizeOfSelector.contains(p)))
		{
			return "CAL_SEL";
		}
        else if((m_sizeOfViewSelector != null) && (m_sizeOfViewSelector.contains(p)))
		{
			return "TOGGLE_VIEW";
		}

        return null;
    }

    /**
     * Default hook that returns null, so ourMouseAdapter falls through to the weekday title check.
     */
    protected DatePickerDate pointInRefDate(Point p)
    {
        return null;
    }

    /**
     * Matches items by label against the current calendar's display name, because empty names were
     * skipped and positions need not line up.
     */
    protected void setCalendarMenuState(String buttonActionID)
    {
        String currentCal = m_props.getCalendarSelector().getCalendarName(m_props.getCalendar());

        for (int i = 0; i < m_calendarPopUp.getItemCount(); i++)
        {
            MenuItem mi = m_calendarPopUp.getItem(i);

            if (mi.getLabel().equals(currentCal))
            {
                // The current calendar cannot be selected again.
                mi.setEnabled(false);
            }
            else
			{
				mi.setEnabled(true);
			}
        }
    }

    /**
     * View names map to item positions 0, 1 and 2, in the same order as the view popup labels, and
     * the item for the current view is disabled. An unrecognised name keeps index 0, so the first
     * item is disabled.
     */
    void setMenuState(PopupMenu menu, String view)
    {
        int index = 0;

        if (view.equalsIgnoreCase("Three Months"))
		{
			index = 0;
		}
        else if (view.equalsIgnoreCase("Two Calendar"))
		{
			index = 1;
		}
        else if (view.equalsIgnoreCase("One Month"))
		{
			index = 2;
		}

        MenuItem mi = null;

        for (int i = 0; i < menu.getItemCount(); i++)
        {
            mi = menu.getItem(i);
            if (i == index)
			{
				mi.setEnabled(false);
			}
            else
			{
				mi.setEnabled(true);
			}
        }
    }

    /**
     * The tip appears at the right edge of its area, one area height below the area's bottom. A
     * tip with empty text counts as no tip and hides any tip already shown.
     */
    public void mouseMoved(MouseEvent e)
    {
        Tip t = getTip(e.getPoint());

        if((t != null) && ("".equals(t.getTip()) == false))
        {
            Rectangle r = t.getLocation();
            showTip(t.getTip(), r.x + r.width, r.y + r.height*2);
        }
        else
        {
            hideTip();
        }
    }

    public void mouseDragged(MouseEvent e) { }

    public void actionPerformed(ActionEvent e)
    {
        // Navigation ImageButtons fire with the button class ID; popup menu actions go through the
        // next branch.
        if (e.getID() == ImageButton.getButtonClassID())
        {
            // Each command steps the displayed month or year, or jumps to today.
            String ac = e.getActionCommand();
            if (ac.equals("NEXT_MONTH"))
            {
                nextMonth();
            }
            else if (ac.equals("PREV_MONTH"))
            {
                prevMonth();
            }
            else if (ac.equals("NEXT_YEAR"))
            {
                nextYear();
            }
            else if (ac.equals("PREV_YEAR"))
            {
                prevYear();
            }
            else if (ac.equals("TODAY_BUTTON"))
            {
                highlightToday();
            }
        }
        else if (e.getSource() instanceof PopupMenu)
        {
            // Popup actions are told apart by item label: first against the day labels, then the
            // view labels, and otherwise as a calendar name. A calendar whose name equals a day or
            // view label would therefore be taken by an earlier branch.
            String menuItemSelection = e.getActionCommand();

            if (
                (m_dayPopUpItems != null)
                && (
                    menuItemSelection.equals(m_dayPopUpItems[0])
                        || menuItemSelection.equals(m_dayPopUpItems[1])
                        || menuItemSelection.equals(m_dayPopUpItems[2])))
            {
                // The day number travels as the popup's action command, set by ourMouseAdapter
                // just before the popup is shown, and it must parse as an integer. Entry 0 sets
                // the start of week; entries 1 and 2, whichever fills the second slot, toggle the
                // weekend flag.
                String dayNumber =
                    ((PopupMenu)e.getSource()).getActionCommand();
                Integer i = new Integer(dayNumber);
                if (menuItemSelection.equals(m_dayPopUpItems[0]))
                {
                    toggleStartWeekDay(i);
                }
                else if (
                    menuItemSelection.equals(m_dayPopUpItems[1])
                        || menuItemSelection.equals(m_dayPopUpItems[2]))
                {
                    toggleWorkDay(i);
                }
            }
            else if (
                (m_viewSelectorPopUpItems != null)
                && (
                    menuItemSelection.equals(m_viewSelectorPopUpItems[0])
                        || menuItemSelection.equals(m_viewSelectorPopUpItems[1])
                        || menuItemSelection.equals(m_viewSelectorPopUpItems[2])))
            {
                // Observers receive a ViewChange naming the chosen view. The panel itself does not
                // switch views here.
                if (menuItemSelection.equals(m_viewSelectorPopUpItems[0]))
				{
					m_vObservable.viewChanged("Three Months");
				}
                if (menuItemSelection.equals(m_viewSelectorPopUpItems[1]))
				{
					m_vObservable.viewChanged("Two Calendar");
				}
                if (menuItemSelection.equals(m_viewSelectorPopUpItems[2]))
				{
					m_vObservable.viewChanged("One Month");
				}
            }
            else
            {
                // Only the calendar popup carries the CAL_SEL command, which ourMouseAdapter sets.
                // The label here is the calendar's display name.
                String ac = ((PopupMenu)e.getSource()).getActionCommand();
                if (ac.equals("CAL_SEL"))
                {
                    setCalendar(menuItemSelection);

                    // m_CellSize is cleared before doLayout so that the cell size measured for the
                    // previous calendar is not kept.
                    m_CellSize = null; 
                    doLayout();
                }
            }
        }
    }// end of actionPerformed

    /**
     * A return of 0 from processCalendarDateChange means the date was accepted. In that case
     * selection and base are both read back, so the grid shows the new date. Unlike
     * updateSelectedDay, this does not notify observers.
     */
    public boolean updateSelectedDate(DatePickerDate newDate)
    {
        boolean success = false;
        CalendarData calendar = m_props.getCalendar();

        if (
            calendar.processCalendarDateChange((DatePickerDate)newDate.clone())
                == 0)
        {
        	m_currDate = (DatePickerDate)(calendar.getLocalSelectedDate().clone());
        	m_baseDate = (DatePickerDate)m_currDate.clone();
            repaint();
            success = true;
        }
        return success;
    }

    /**
     * On success only the today copy is refreshed; the selection and the displayed months stay as
     * they were.
     */
    public boolean updateTodayDate(DatePickerDate newDate)
    {
        boolean success = false;
        CalendarData calendar = m_props.getCalendar();
        success = calendar.processCalendarTodayChange((DatePickerDate)newDate.clone());
        if (success)
        {
	        m_todayDate = (DatePickerDate)(calendar.getLocalTodayDate().clone());
            repaint();
        }
        return success;
    }

    /**
     * Overrides Component.repaint, so every setter here also marks the navigator image stale.
     * invalidate runs only once that image exists.
     */
    public void repaint()
    {
		m_NavigatorImageCreated = false;
		if(m_NavigatorImage != null)
		{
            invalidate();
		}
		super.repaint();
    }

    /**
     * Unlike toggleStartWeekDay, this stores the given value even when it equals the current
     * start, and it stores the argument rather than what the calendar reports back.
     */
    public void setStartOfWeek(int localday)
    {
        CalendarData calendar = m_props.getCalendar();
        calendar.setLocalStartOfWeek(localday);
        m_props.setStartOfWeek(localday);
        repaint();
    }

    /**
     * Weekend reads and writes go straight to the calendar; the view keeps no copy.
     */
    public boolean[] getWeekend() {
        CalendarData calendar = m_props.getCalendar();
        return calendar.getLocalWeekend();
    }

    public void setWeekend(boolean[] weekend) {
        CalendarData calendar = m_props.getCalendar();
        calendar.setLocalWeekend(weekend);
        repaint();
    }

    /**
     * The Today button holds its own foreground, set from the text colour in setupButtons, so it
     * is updated directly here. The other colour setters only store the value and repaint.
     */
    public void setTextColor(Color colText)
    {
        m_props.setTextColor(colText);
        m_Today.setForeground(colText);
        repaint();
    }

    public void setBackgroundColor(Color colBackground)
    {
        m_props.setBackgroundColor(colBackground);
        repaint();
    }

    public void setButtonBackgroundColor(Color colButtonBackground)
    {
        m_props.setButtonBackgroundColor(colButtonBackground);
		repaint();
    }

    public void setHolidayDayTextColor(Color colHolidayDayText)
    {
        m_props.setHolidayDayTextColor(colHolidayDayText);
		repaint();
    }

    public void setBannerBackgroundColor(Color colBannerBackground)
    {
        m_props.setBannerBackgroundColor(colBannerBackground);
        repaint();
    }

    public void setSelectedDayTextColor(Color colSelectedDayText)
    {
        m_props.setSelectedDayTextColor(colSelectedDayText);
        repaint();
    }

    public void setTodayDayTextColor(Color colTodayDayText)
    {
        m_props.setTodayDayTextColor(colTodayDayText);
        repaint();
    }

    /**
     * Walks up from this panel to the nearest TipPanel, adding each component's location on the
     * way, so that x and y become coordinates in that panel. The TipPanel's own location is not
     * added. Nothing is shown when there is no TipPanel ancestor.
     */
    private void showTip(String strTip, int x, int y)
    {
        Component parent = this;
        while(parent != null && !(parent instanceof TipPanel))
        {
            x += parent.getLocation().x;
            y += parent.getLocation().y;
            parent = parent.getParent();
        }

        if(parent instanceof TipPanel)
        {
            ((TipPanel)parent).showTip(CalendarView.this, x, y, strTip);
        }
    }

    /**
     * Finds the same nearest TipPanel ancestor and asks it to hide the tip; does nothing when
     * there is no such ancestor.
     */
    private void hideTip()
    {
        Component parent = this;
        while(parent != null && !(parent instanceof TipPanel))
            parent = parent.getParent();

        if(parent instanceof TipPanel)
            ((TipPanel)parent).hideTip();
    }

    /**
     * Returns the first tip in list order whose shrunken area contains the point. Returns null
     * when the list is missing or empty, or when no tip matches.
     */
    private Tip getTip(Point pt)
    {
        if(m_tipList == null)
		{
			return null;
		}

        int current = 0;
        if(m_tipList.size() > 0)
        {
            Tip t = null;
            for(current = 0; current < m_tipList.size(); current++)
            {
                t = (Tip)m_tipList.elementAt(current);
                if(t.isPointInTip(pt))
				{
					return t;
				}
            }
            return null;
        }

        return null;
    }

    /**
     * Observable notifies only after setChanged, so each method calls it right before
     * notifyObservers.
     */
    static class ViewObservable extends Observable
    {
        private CalendarView view;

        void dateChanged()
        {
            setChanged();
            notifyObservers("SELECTED_DATE_CHANGE");
        }

        void viewChanged(String newView)
        {
            ViewChange vc = new ViewChange(newView);
            setChanged();
            notifyObservers(vc);
        }

        ViewObservable(CalendarView calendarView)
        {
            view = calendarView;
        }
    }

    /**
     * Copies the given rectangle, so later changes to layout rectangles do not move the tip, and
     * shrinks it by two pixels on every side. A 100 by 20 area at 0,0 becomes 96 by 16 at 2,2.
     */
    protected class Tip
    {
        private String m_tip;
        private Rectangle m_location;

        public Tip(String tip, Rectangle location)
        {
            m_tip = tip;
            m_location = new Rectangle(location);
            m_location.grow(-2, -2);
        }

        String getTip()
        {
            return m_tip;
        }

        Rectangle getLocation()
        {
            return m_location;
        }

        boolean isPointInTip(Point p)
        {
            return m_location.contains(p);
        }
    }

    public static class ourMouseAdapter extends MouseAdapter
    {
        private CalendarView view;

        public void mouseReleased(MouseEvent e)
        {
            String buttonID = null;

            // Popup-trigger releases are ignored, so the platform's popup gesture does not also
            // count as a click.
            if(e.isPopupTrigger())
			{
				return;
			}

            // A release on a selector or view arrow button opens its popup at the mouse position
            // relative to that button. The calendar popup gets the button's action ID as its
            // command, so that actionPerformed recognises the choice.
            if (e.getSource() instanceof ImageButton)
            {
                if (
                    (((ImageButton)e.getSource()).getButtonActionID()).equals(
                        "TOGGLE_VIEW"))
                {
                    view.setupViewPopUpMenu();
                    view.setMenuState(view.m_viewSelectorPopUp, view.m_props.getView());
                    view.m_viewSelectorPopUp.show(
                        (Component)(e.getSource()),
                        e.getX(),
                        e.getY());
                }
                else
                {
                    view.setupCalendarPopUpMenu();
                    view.m_calendarPopUp.setActionCommand(
                        ((ImageButton)e.getSource()).getButtonActionID());
		            view.setCalendarMenuState(((ImageButton)e.getSource()).getButtonActionID());
		            view.m_calendarPopUp.show(
                        (Component)(e.getSource()),
                        e.getX(),
                        e.getY());
                }

                return;
            }

            // Other releases are tested in a fixed order: painted selector areas, date cells,
            // reference dates, then weekday titles. Before a popup opens, the tip is hidden and
            // the panel is repainted synchronously.
            if ((buttonID = view.pointInButton(e.getPoint())) != null)
            {
                view.hideTip();
                Graphics g = view.getGraphics();
                view.paint(g);
                g.dispose();

                if (buttonID.equals("TOGGLE_VIEW"))
                {
                    view.setupViewPopUpMenu();
                    view.setMenuState(view.m_viewSelectorPopUp, view.m_props.getView());
                    view.m_viewSelectorPopUp.show(
                        (Component)(e.getSource()),
                        e.getX(),
                        e.getY());
                }
                else
                {
                    view.setupCalendarPopUpMenu();
                    view.m_calendarPopUp.setActionCommand(buttonID);
                    view.setCalendarMenuState(buttonID);
                    view.m_calendarPopUp.show(
                        (Component)(e.getSource()),
                        e.getX(),
                        e.getY());
                }
                return;
            }

            DatePickerDate newDate = null;
            // A date hit replaces the selection and notifies observers. On a miss, pointInDate has
            // already restored the selection.
            if ((newDate = view.pointInDate(e.getPoint())) != null)
            {
                view.updateSelectedDay(newDate);
                return;
            }

            DatePickerDate refdate = null;
            if ((refdate = view.pointInRefDate(e.getPoint())) != null)
            {
                view.refUpdateSelectedDay(refdate);
                return;
            }

            int dayInWeek;
            if(view.m_props.isDayMenuVisible())
            {
                view.hideTip();
                Graphics g = view.getGraphics();
                view.paint(g);
                g.dispose();
                // The day menu is rebuilt before hit-testing, so item 1 starts as a fresh copy
                // each time.
                view.setupDayPopUpMenu();

                if ((dayInWeek = view.pointInDay(e.getPoint())) != -1)
                {
                    CalendarData calendar = view.m_props.getCalendar();

                    // The start-of-week item is disabled when the clicked day already is the start
                    // of week.
                    if (calendar.getLocalStartOfWeek() == dayInWeek)
                    {
                        view.m_dayPopUp.getItem(0).setEnabled(false);
                    }
                    else
                    {
                        view.m_dayPopUp.getItem(0).setEnabled(true);
                    }
                    // Item 1 is replaced rather than relabelled. The new item reads entry 1 when
                    // the day is a weekend day and entry 2 otherwise, and it is appended at the
                    // end, which in a two-item menu puts it back in the second slot.
                    MenuItem mi = view.m_dayPopUp.getItem(1);
                    view.m_dayPopUp.remove(mi);
                    mi = new MenuItem();
                    mi.setFont(view.m_MenuFont);

                    if (calendar.isLocalWeekend(dayInWeek) == true)
                    {
                        mi.setLabel(view.m_dayPopUpItems[1]);
                    }
                    else
                    {
                        mi.setLabel(view.m_dayPopUpItems[2]);
                    }

                    view.m_dayPopUp.add(mi);

                    // The day number rides in the popup's action command, for actionPerformed to
                    // parse.
                    view.m_dayPopUp.setActionCommand(String.valueOf(dayInWeek));
                    view.m_dayPopUp.show(
                        (Component)(e.getSource()),
                        e.getX(),
                        e.getY());
                }
            }
        }// end of MouseReleased

        public ourMouseAdapter(CalendarView calendarView)
        {
            view = calendarView;
        }
    }
} // end of CalendarView
