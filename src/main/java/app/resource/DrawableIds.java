/*
 * Holds named int identifiers as public static final fields that callers read by name instead of
 * by raw number, with no methods and no instance state. Each value is fixed once: most come from a
 * literal on the declaration, and two come from the static block at the end, which runs when the
 * class is first initialized. Taken in declaration order, the values rise strictly, so no two
 * fields share a number, but there are gaps between groups.
 */
package app.resource;

/**
 * Declared final so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, yet every field is static and an instance would carry nothing.
 */
public final class DrawableIds
{
    /**
     * A field whose declaration carries a literal is a compile-time constant, so the Java compiler
     * copies the number into every class that reads it; a changed value here reaches those callers
     * only after they are recompiled too.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_edit_text_material = 2131230744;
    public static final int abc_ic_ab_back_material = 2131230745;
    /**
     * From the first field through abc_vector_test the values step by exactly 1, from 2131230726
     * to 2131230809 across 84 fields; after that the steps widen, so the class as a whole must not
     * be treated as one contiguous range.
     */
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
    public static final int abc_ic_clear_material = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
    public static final int abc_ic_go_search_api_material = 2131230749;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
    public static final int abc_ic_menu_overflow_material = 2131230752;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
    public static final int abc_ic_search_api_material = 2131230756;
    public static final int abc_ic_star_black_16dp = 2131230757;
    public static final int abc_ic_star_black_36dp = 2131230758;
    public static final int abc_ic_star_black_48dp = 2131230759;
    public static final int abc_ic_star_half_black_16dp = 2131230760;
    public static final int abc_ic_star_half_black_36dp = 2131230761;
    public static final int abc_ic_star_half_black_48dp = 2131230762;
    public static final int abc_ic_voice_search_api_material = 2131230763;
    public static final int abc_item_background_holo_dark = 2131230764;
    public static final int abc_item_background_holo_light = 2131230765;
    public static final int abc_list_divider_material = 2131230766;
    public static final int abc_list_divider_mtrl_alpha = 2131230767;
    public static final int abc_list_focused_holo = 2131230768;
    public static final int abc_list_longpressed_holo = 2131230769;
    public static final int abc_list_pressed_holo_dark = 2131230770;
    public static final int abc_list_pressed_holo_light = 2131230771;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
    public static final int abc_list_selector_background_transition_holo_light = 2131230773;
    public static final int abc_list_selector_disabled_holo_dark = 2131230774;
    public static final int abc_list_selector_disabled_holo_light = 2131230775;
    public static final int abc_list_selector_holo_dark = 2131230776;
    public static final int abc_list_selector_holo_light = 2131230777;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
    public static final int abc_popup_background_mtrl_mult = 2131230779;
    public static final int abc_ratingbar_indicator_material = 2131230780;
    public static final int abc_ratingbar_material = 2131230781;
    public static final int abc_ratingbar_small_material = 2131230782;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
    public static final int abc_seekbar_thumb_material = 2131230788;
    public static final int abc_seekbar_tick_mark_material = 2131230789;
    public static final int abc_seekbar_track_material = 2131230790;
    public static final int abc_spinner_mtrl_am_alpha = 2131230791;
    public static final int abc_spinner_textfield_background_material = 2131230792;
    public static final int abc_switch_thumb_material = 2131230793;
    public static final int abc_switch_track_mtrl_alpha = 2131230794;
    public static final int abc_tab_indicator_material = 2131230795;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material = 2131230797;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
    public static final int abc_textfield_default_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_material = 2131230808;
    public static final int abc_vector_test = 2131230809;
    /**
     * The run breaks here: abc_vector_test is 2131230809 and this is 2131230828, a jump of 19.
     * Later gaps vary, e.g. bg_dialog to bg_dialog_item is 1 but bg_single_choice to btn_dialog is
     * 21.
     */
    public static final int bg_action_dialog = 2131230828;
    public static final int bg_block_single_choice = 2131230835;
    public static final int bg_dialog = 2131230847;
    public static final int bg_dialog_item = 2131230848;
    public static final int bg_float_playing = 2131230853;
    public static final int bg_pop_dialog = 2131230882;
    public static final int bg_single_choice = 2131230935;
    public static final int btn_dialog = 2131230956;
    public static final int btn_neutral = 2131230957;
    public static final int ic_audio_next = 2131231035;
    /**
     * A blank final: its value 2131231062 comes only from the static block, so it is not a
     * compile-time constant. It cannot serve as a switch case label or an annotation value, and
     * callers read it at run time. In order it still sits between ic_audio_next (2131231035) and
     * ic_avatar_null (2131231068).
     */
    public static final int ic_audio_stop;
    public static final int ic_avatar_null = 2131231068;
    /**
     * Another blank final, set to 2131231355 in the static block, which is one below
     * ic_report_checked (2131231356).
     */
    public static final int ic_remove_opened;
    public static final int ic_report_checked = 2131231356;
    public static final int ic_report_unchecked = 2131231357;
    public static final int ic_to_fm = 2131231494;
    /**
     * These twelve fields, through notify_panel_notification_icon_bg, take the consecutive values
     * 2131231531 to 2131231542.
     */
    public static final int notification_action_background = 2131231531;
    public static final int notification_bg = 2131231532;
    public static final int notification_bg_low = 2131231533;
    public static final int notification_bg_low_normal = 2131231534;
    public static final int notification_bg_low_pressed = 2131231535;
    public static final int notification_bg_normal = 2131231536;
    public static final int notification_bg_normal_pressed = 2131231537;
    public static final int notification_icon_background = 2131231538;
    public static final int notification_template_icon_bg = 2131231539;
    public static final int notification_template_icon_low_bg = 2131231540;
    public static final int notification_tile_bg = 2131231541;
    public static final int notify_panel_notification_icon_bg = 2131231542;
    public static final int shadow_bottom = 2131231547;
    public static final int shadow_left = 2131231548;
    public static final int shadow_right = 2131231549;
    public static final int sp_dialog = 2131231554;
    /**
     * The last two fields hold the class's highest values, 2131231589 and 2131231590. Every value
     * here stays below the lowest one in ViewIds (2131296263), so no value in this class equals
     * one in ViewIds or StringIds.
     */
    public static final int tooltip_frame_dark = 2131231589;
    public static final int tooltip_frame_light = 2131231590;

    /**
     * The JVM runs this block once, before another class can read a field of this one. The Java
     * compiler requires each blank final to be assigned exactly once here, so leaving one out or
     * assigning it twice will not compile. If a field gets an initializer on its declaration, its
     * line here has to go.
     */
    static
    {
        ic_audio_stop = 2131231062;
        ic_remove_opened = 2131231355;
    }
}
