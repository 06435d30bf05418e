/*
 * Holds named integer handles for drawable assets, one public static final int per asset, with no
 * methods or state beyond these constants. Callers read a field by name and pass the number on to
 * whatever looks up the drawable, and the class itself does nothing with the values. Each field is
 * a constant variable set by a literal, so the Java compiler copies its value into every class
 * that reads it. Changing a number here therefore only takes effect in those callers after they
 * are recompiled too.
 */
package app.resources.drawable;

/**
 * The class is final, so it cannot be subclassed, and it declares no constructor, so Java supplies
 * the default public one, though an instance would carry no state. Every value here is distinct
 * and the values rise in the order declared. That lets them all serve as case labels in one
 * switch, and a list of them sorted by value keeps declaration order.
 */
public final class DrawableResources {
    /**
     * The run from here to abc_vector_test climbs by exactly one per field, from 0x7f070007 here
     * to 0x7f070008 next and on up to 0x7f070055. Inside this run a field's value equals the first
     * value plus its position counted from zero.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070007;
    public static final int abc_action_bar_item_background_material = 0x7f070008;
    public static final int abc_btn_borderless_material = 0x7f070009;
    public static final int abc_btn_check_material = 0x7f07000a;
    public static final int abc_btn_check_material_anim = 0x7f07000b;
    /**
     * The _000 and _015 pairs, like the other paired names below, are separate fields with
     * adjacent values (0x7f07000c and 0x7f07000d). Nothing in this class links them, so code that
     * needs both has to name each one.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000d;
    public static final int abc_btn_colored_material = 0x7f07000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000f;
    public static final int abc_btn_radio_material = 0x7f070010;
    public static final int abc_btn_radio_material_anim = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070015;
    public static final int abc_cab_background_internal_bg = 0x7f070016;
    public static final int abc_cab_background_top_material = 0x7f070017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070018;
    public static final int abc_control_background_material = 0x7f070019;
    public static final int abc_dialog_material_background = 0x7f07001a;
    public static final int abc_edit_text_material = 0x7f07001b;
    public static final int abc_ic_ab_back_material = 0x7f07001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001d;
    public static final int abc_ic_clear_material = 0x7f07001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001f;
    public static final int abc_ic_go_search_api_material = 0x7f070020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070022;
    public static final int abc_ic_menu_overflow_material = 0x7f070023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070026;
    public static final int abc_ic_search_api_material = 0x7f070027;
    public static final int abc_ic_voice_search_api_material = 0x7f070028;
    public static final int abc_item_background_holo_dark = 0x7f070029;
    public static final int abc_item_background_holo_light = 0x7f07002a;
    public static final int abc_list_divider_material = 0x7f07002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07002c;
    public static final int abc_list_focused_holo = 0x7f07002d;
    public static final int abc_list_longpressed_holo = 0x7f07002e;
    public static final int abc_list_pressed_holo_dark = 0x7f07002f;
    public static final int abc_list_pressed_holo_light = 0x7f070030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070034;
    public static final int abc_list_selector_holo_dark = 0x7f070035;
    public static final int abc_list_selector_holo_light = 0x7f070036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070037;
    public static final int abc_popup_background_mtrl_mult = 0x7f070038;
    public static final int abc_ratingbar_indicator_material = 0x7f070039;
    public static final int abc_ratingbar_material = 0x7f07003a;
    public static final int abc_ratingbar_small_material = 0x7f07003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070040;
    public static final int abc_seekbar_thumb_material = 0x7f070041;
    public static final int abc_seekbar_tick_mark_material = 0x7f070042;
    public static final int abc_seekbar_track_material = 0x7f070043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070044;
    public static final int abc_spinner_textfield_background_material = 0x7f070045;
    public static final int abc_star_black_48dp = 0x7f070046;
    public static final int abc_star_half_black_48dp = 0x7f070047;
    public static final int abc_switch_thumb_material = 0x7f070048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070049;
    public static final int abc_tab_indicator_material = 0x7f07004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004b;
    public static final int abc_text_cursor_material = 0x7f07004c;
    public static final int abc_text_select_handle_left_mtrl = 0x7f07004d;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f07004e;
    public static final int abc_text_select_handle_right_mtrl = 0x7f07004f;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070053;
    public static final int abc_textfield_search_material = 0x7f070054;
    /**
     * This is the last field of the first run of 79 fields. The next field jumps from 0x7f070055
     * to 0x7f070064, leaving 14 values no field here declares, so stepping past this field by one
     * lands on an undeclared number.
     */
    public static final int abc_vector_test = 0x7f070055;
    /**
     * A second run of eight values starts here, 0x7f070064 through 0x7f07006b, again one apart in
     * declaration order.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f070064;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070065;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070066;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070067;
    public static final int btn_radio_off_mtrl = 0x7f070068;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070069;
    public static final int btn_radio_on_mtrl = 0x7f07006a;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07006b;
    /**
     * The values jump from 0x7f07006b to 0x7f070157 before this run, so a range check covering all
     * fields must use the lowest and highest declared values rather than a count of fields. This
     * run holds twelve values ending at 0x7f070162.
     */
    public static final int notification_action_background = 0x7f070157;
    public static final int notification_bg = 0x7f070158;
    public static final int notification_bg_low = 0x7f070159;
    public static final int notification_bg_low_normal = 0x7f07015a;
    public static final int notification_bg_low_pressed = 0x7f07015b;
    public static final int notification_bg_normal = 0x7f07015c;
    public static final int notification_bg_normal_pressed = 0x7f07015d;
    public static final int notification_icon_background = 0x7f07015e;
    public static final int notification_template_icon_bg = 0x7f07015f;
    public static final int notification_template_icon_low_bg = 0x7f070160;
    public static final int notification_tile_bg = 0x7f070161;
    public static final int notify_panel_notification_icon_bg = 0x7f070162;
    /**
     * These are the final two fields, 0x7f070181 and 0x7f070182, after another gap from
     * 0x7f070162. With them the class declares 101 fields, spanning 0x7f070007 to 0x7f070182.
     */
    public static final int tooltip_frame_dark = 0x7f070181;
    public static final int tooltip_frame_light = 0x7f070182;
}
