/*
 * Maps names to fixed int identifiers through public static final fields, with no methods or
 * instance state. Most fields get a literal on their declaration and are compile-time constants.
 * Nine are blank finals filled by the static block when the class first initializes, so they are
 * read at run time and cannot be used where Java demands a constant, such as switch case labels.
 */
package app.resource;

public final class StringIds
{
    /**
     * From here through abc_toolbar_collapse_description the values step by exactly 1, from
     * 2131689472 to 2131689510 across 39 fields. Gaps begin after about_x_years.
     */
    public static final int abc_action_bar_home_description = 2131689472;
    public static final int abc_action_bar_up_description = 2131689473;
    public static final int abc_action_menu_overflow_description = 2131689474;
    public static final int abc_action_mode_done = 2131689475;
    public static final int abc_activity_chooser_view_see_all = 2131689476;
    public static final int abc_activitychooserview_choose_application = 2131689477;
    public static final int abc_capital_off = 2131689478;
    public static final int abc_capital_on = 2131689479;
    public static final int abc_font_family_body_1_material = 2131689480;
    public static final int abc_font_family_body_2_material = 2131689481;
    public static final int abc_font_family_button_material = 2131689482;
    public static final int abc_font_family_caption_material = 2131689483;
    public static final int abc_font_family_display_1_material = 2131689484;
    public static final int abc_font_family_display_2_material = 2131689485;
    public static final int abc_font_family_display_3_material = 2131689486;
    public static final int abc_font_family_display_4_material = 2131689487;
    public static final int abc_font_family_headline_material = 2131689488;
    public static final int abc_font_family_menu_material = 2131689489;
    public static final int abc_font_family_subhead_material = 2131689490;
    public static final int abc_font_family_title_material = 2131689491;
    public static final int abc_menu_alt_shortcut_label = 2131689492;
    public static final int abc_menu_ctrl_shortcut_label = 2131689493;
    public static final int abc_menu_delete_shortcut_label = 2131689494;
    public static final int abc_menu_enter_shortcut_label = 2131689495;
    public static final int abc_menu_function_shortcut_label = 2131689496;
    public static final int abc_menu_meta_shortcut_label = 2131689497;
    public static final int abc_menu_shift_shortcut_label = 2131689498;
    public static final int abc_menu_space_shortcut_label = 2131689499;
    public static final int abc_menu_sym_shortcut_label = 2131689500;
    public static final int abc_prepend_shortcut_label = 2131689501;
    public static final int abc_search_hint = 2131689502;
    public static final int abc_searchview_description_clear = 2131689503;
    public static final int abc_searchview_description_query = 2131689504;
    public static final int abc_searchview_description_search = 2131689505;
    public static final int abc_searchview_description_submit = 2131689506;
    public static final int abc_searchview_description_voice = 2131689507;
    public static final int abc_shareactionprovider_share_with = 2131689508;
    public static final int abc_shareactionprovider_share_with_application = 2131689509;
    public static final int abc_toolbar_collapse_description = 2131689510;
    /**
     * Set in the static block to 2131689511; with about_x_months (2131689512) and about_x_years
     * (2131689513) the three stay consecutive even though only the middle one is a compile-time
     * constant.
     */
    public static final int about_x_hours;
    public static final int about_x_months = 2131689512;
    public static final int about_x_years;
    public static final int almost_x_years = 2131689521;
    public static final int app_name = 2131689523;
    public static final int just_now;
    public static final int latest;
    public static final int less_than_x_minutes;
    public static final int over_x_years;
    public static final int search_menu_title = 2131689862;
    public static final int status_bar_notification_info_overflow = 2131689889;
    public static final int today = 2131689942;
    /**
     * Assigned 2131690001 in the static block. With x_minutes (2131690002), x_months (2131690003)
     * and yesterday (2131690004) it forms the class's highest and consecutive run.
     */
    public static final int x_days;
    public static final int x_minutes = 2131690002;
    public static final int x_months;
    public static final int yesterday;

    /**
     * Assigns each of the nine blank finals exactly once; the compiler rejects a missing or
     * repeated assignment. Turning one into a declaration initializer means deleting its line
     * here, which also makes it a compile-time constant that callers inline.
     */
    static
    {
        about_x_hours = 2131689511;
        about_x_years = 2131689513;
        just_now = 2131689760;
        latest = 2131689766;
        less_than_x_minutes = 2131689767;
        over_x_years = 2131689801;
        x_days = 2131690001;
        x_months = 2131690003;
        yesterday = 2131690004;
    }
}
