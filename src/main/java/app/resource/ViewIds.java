/*
 * Names fixed int identifiers as public static final fields, with no methods and no instance
 * state. Most fields carry a literal on their declaration. Twenty-three are blank finals assigned
 * in the static block when the class first initializes. Across both kinds the values rise strictly
 * in declaration order, so every value is distinct. The class's range, 2131296263 to 2131297089,
 * lies above every value in DrawableIds and below every value in StringIds.
 */
package app.resource;

/**
 * Final and without a declared constructor, so Java gives it a public no-argument one, though all
 * its fields are static.
 */
public final class ViewIds
{
    /**
     * Fields initialized with a literal are compile-time constants that the compiler copies into
     * reading classes, so a changed value needs those callers recompiled.
     */
    public static final int action0 = 2131296263;
    public static final int action_bar = 2131296264;
    public static final int action_bar_activity_content = 2131296265;
    public static final int action_bar_container = 2131296266;
    public static final int action_bar_root = 2131296267;
    public static final int action_bar_spinner = 2131296268;
    public static final int action_bar_subtitle = 2131296269;
    public static final int action_bar_title = 2131296270;
    public static final int action_container = 2131296271;
    public static final int action_context_bar = 2131296272;
    public static final int action_divider = 2131296273;
    public static final int action_image = 2131296275;
    public static final int action_menu_divider = 2131296276;
    public static final int action_menu_presenter = 2131296277;
    public static final int action_mode_bar = 2131296278;
    public static final int action_mode_bar_stub = 2131296279;
    public static final int action_mode_close_button = 2131296280;
    public static final int action_text = 2131296282;
    public static final int actions = 2131296284;
    public static final int activity_chooser_view_content = 2131296286;
    public static final int add = 2131296287;
    /**
     * A blank final, set to 2131296293 in the static block. It is not a compile-time constant, so
     * it cannot be a switch case label or an annotation value.
     */
    public static final int alertTitle;
    public static final int all = 2131296294;
    public static final int async = 2131296305;
    public static final int audio_play_remove;
    public static final int avatar;
    public static final int binder;
    public static final int blocking = 2131296343;
    public static final int bottom = 2131296345;
    /**
     * button1, button2, button3 and buttonPanel come from the static block as the consecutive
     * values 2131296353 to 2131296356.
     */
    public static final int button1;
    public static final int button2;
    public static final int button3;
    public static final int buttonPanel;
    public static final int cancel_action = 2131296366;
    public static final int center = 2131296372;
    public static final int centerCrop = 2131296373;
    public static final int centerInside = 2131296374;
    public static final int checkbox = 2131296383;
    public static final int chronometer = 2131296385;
    public static final int content = 2131296407;
    /**
     * contentPanel (2131296408) follows content (2131296407) by one, and custom and customPanel
     * take 2131296422 and 2131296423, all through the static block.
     */
    public static final int contentPanel;
    public static final int custom;
    public static final int customPanel;
    public static final int decor_content_parent = 2131296428;
    public static final int default_activity_button = 2131296429;
    public static final int dialog_list = 2131296439;
    public static final int edit_query = 2131296453;
    public static final int end = 2131296460;
    public static final int end_padder = 2131296461;
    public static final int expand_activities_button = 2131296491;
    public static final int expanded_menu = 2131296492;
    /**
     * These five fields take the consecutive values 2131296504 to 2131296508.
     */
    public static final int fitBottomStart = 2131296504;
    public static final int fitCenter = 2131296505;
    public static final int fitEnd = 2131296506;
    public static final int fitStart = 2131296507;
    public static final int fitXY = 2131296508;
    /**
     * float_container and fm are blank finals set to 2131296513 and 2131296514, just below
     * focusCrop (2131296517).
     */
    public static final int float_container;
    public static final int fm;
    public static final int focusCrop = 2131296517;
    public static final int forever = 2131296521;
    public static final int gone = 2131296540;
    public static final int group_divider = 2131296541;
    public static final int home = 2131296574;
    /**
     * icon is 2131296578 from the static block, one below icon_group, which is a compile-time
     * constant.
     */
    public static final int icon;
    public static final int icon_group = 2131296579;
    public static final int image = 2131296581;
    public static final int info = 2131296593;
    public static final int invisible = 2131296597;
    public static final int italic = 2131296602;
    public static final int item_touch_helper_previous_elevation = 2131296603;
    public static final int left = 2131296610;
    public static final int line1 = 2131296624;
    public static final int line3 = 2131296625;
    public static final int listMode = 2131296635;
    public static final int list_item = 2131296637;
    public static final int loading = 2131296640;
    public static final int media_actions = 2131296656;
    /**
     * message comes from the static block as 2131296664, one below messageDivider (2131296665).
     */
    public static final int message;
    public static final int messageDivider = 2131296665;
    public static final int multiply = 2131296703;
    public static final int next;
    public static final int none = 2131296724;
    public static final int normal = 2131296726;
    public static final int notification_background = 2131296728;
    public static final int notification_main_column = 2131296729;
    public static final int notification_main_column_container = 2131296730;
    public static final int packed = 2131296743;
    public static final int parent = 2131296746;
    public static final int parentPanel = 2131296747;
    public static final int percent = 2131296751;
    public static final int position = 2131296768;
    public static final int postId = 2131296769;
    public static final int presenter = 2131296771;
    /**
     * progress is 2131296776; the next field, progress_circular, is 2131296778, so the group is
     * not contiguous, while progress_circular through progress_percent run 2131296778 to
     * 2131296781.
     */
    public static final int progress;
    public static final int progress_circular = 2131296778;
    public static final int progress_horizontal = 2131296779;
    public static final int progress_number = 2131296780;
    public static final int progress_percent = 2131296781;
    public static final int radio = 2131296792;
    public static final int right = 2131296821;
    public static final int right_icon = 2131296828;
    public static final int right_side = 2131296829;
    public static final int screen = 2131296847;
    public static final int scrollIndicatorDown = 2131296849;
    public static final int scrollIndicatorUp = 2131296850;
    /**
     * scrollView is 2131296851, one above scrollIndicatorUp (2131296850), and is assigned in the
     * static block.
     */
    public static final int scrollView;
    public static final int search_badge = 2131296855;
    public static final int search_bar = 2131296856;
    public static final int search_button = 2131296857;
    public static final int search_close_btn = 2131296858;
    public static final int search_edit_frame = 2131296859;
    public static final int search_go_btn = 2131296860;
    public static final int search_mag_icon = 2131296861;
    public static final int search_plate = 2131296862;
    public static final int search_src_text = 2131296863;
    public static final int search_voice_btn = 2131296864;
    public static final int select_dialog_listview = 2131296868;
    public static final int shortcut = 2131296888;
    public static final int spacer = 2131296932;
    public static final int split_action_bar = 2131296934;
    public static final int spread = 2131296935;
    public static final int spread_inside = 2131296936;
    public static final int src_atop = 2131296937;
    public static final int src_in = 2131296938;
    public static final int src_over = 2131296939;
    public static final int start = 2131296948;
    public static final int status_bar_latest_event_content = 2131296953;
    public static final int submenuarrow = 2131296959;
    public static final int submit_area = 2131296960;
    public static final int swipe = 2131296965;
    public static final int tabMode = 2131296970;
    public static final int tag = 2131296978;
    public static final int tag_transition_group = 2131296982;
    public static final int tag_unhandled_key_event_manager = 2131296983;
    public static final int tag_unhandled_key_listeners = 2131296984;
    public static final int text = 2131296986;
    public static final int text2 = 2131296987;
    public static final int textSpacerNoButtons;
    public static final int textSpacerNoTitle = 2131296989;
    public static final int time = 2131297012;
    public static final int title = 2131297018;
    /**
     * titleDivider (2131297019), titleDividerNoCustom (2131297020) and titleDividerTop
     * (2131297021) are consecutive, but the outer two are blank finals and the middle one is a
     * constant. Moving a field between the two kinds changes whether callers inline it.
     */
    public static final int titleDivider;
    public static final int titleDividerNoCustom = 2131297020;
    public static final int titleDividerTop;
    public static final int title_template;
    public static final int top = 2131297029;
    public static final int topPanel;
    public static final int uniform = 2131297051;
    public static final int up = 2131297056;
    public static final int wrap = 2131297088;
    /**
     * The class's highest value. Any new field placed after it would have to exceed 2131297089 to
     * keep the strictly rising order.
     */
    public static final int wrap_content = 2131297089;

    /**
     * Assigns all 23 blank finals, each exactly once as the compiler requires. The JVM runs this
     * block before another class can read a field here, and giving a field an initializer on its
     * declaration means removing its line from this block.
     */
    static
    {
        alertTitle = 2131296293;
        audio_play_remove = 2131296315;
        avatar = 2131296325;
        binder = 2131296340;
        button1 = 2131296353;
        button2 = 2131296354;
        button3 = 2131296355;
        buttonPanel = 2131296356;
        contentPanel = 2131296408;
        custom = 2131296422;
        customPanel = 2131296423;
        float_container = 2131296513;
        fm = 2131296514;
        icon = 2131296578;
        message = 2131296664;
        next = 2131296720;
        progress = 2131296776;
        scrollView = 2131296851;
        textSpacerNoButtons = 2131296988;
        titleDivider = 2131297019;
        titleDividerTop = 2131297021;
        title_template = 2131297026;
        topPanel = 2131297030;
    }
}
