/*
 * Holds named int identifiers as public static final fields, with no methods. Most fields have
 * constant initializers; the 17 chat_ fields without one and file_not_valid are assigned in the
 * static block instead. Every value in the class is distinct, and ordering the fields by name also
 * orders them by value. Nothing here changes after class initialization.
 */
package app.chat.constants;

public final class StringIds {
    /**
     * The abc_ group is 27 consecutive values, 2131820544 through 2131820570. Like every literal
     * here, each is below Integer.MAX_VALUE, 2147483647, so it fits an int without a long suffix.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * app_name and appbar_scrolling_view_behavior are adjacent values, 2131820584 and 2131820585.
     */
    public static final int app_name = 2131820584;
    public static final int appbar_scrolling_view_behavior = 2131820585;
    /**
     * bottom_sheet_behavior, 2131820620, has no neighbour one above or below in this class.
     */
    public static final int bottom_sheet_behavior = 2131820620;
    /**
     * The three character_counter_ values, 2131820637 to 2131820639, end just below
     * chat_camera_permission_rationale at 2131820640, the first value assigned in the static
     * block.
     */
    public static final int character_counter_content_description = 2131820637;
    public static final int character_counter_overflowed_content_description = 2131820638;
    public static final int character_counter_pattern = 2131820639;
    /**
     * A blank final: Java requires the static block to assign it exactly once, and the class does
     * not compile otherwise. The same holds for each field declared here without a value.
     */
    public static final int chat_camera_permission_rationale;
    public static final int chat_chat_file_loading_placeholder;
    public static final int chat_chat_me;
    public static final int chat_connected_message;
    public static final int chat_connection_lost_message;
    public static final int chat_delete_message;
    public static final int chat_files_permission_rationale;
    public static final int chat_gallery_permission_rationale;
    public static final int chat_image_saved;
    public static final int chat_message_input_hint;
    public static final int chat_message_meta_data;
    public static final int chat_message_resend_error_text;
    public static final int chat_new_message;
    /**
     * These two keep constant initializers while the chat_ fields around them do not; their
     * values, 2131820654 and 2131820655, lie between chat_new_message and chat_provide_access.
     */
    public static final int chat_no_messages_description = 2131820654;
    public static final int chat_no_messages_header = 2131820655;
    public static final int chat_provide_access;
    public static final int chat_resend;
    public static final int chat_select_file;
    public static final int chat_select_picture;
    /**
     * chip_text, 2131820660, is one above chat_select_picture's 2131820659.
     */
    public static final int chip_text = 2131820660;
    public static final int clear_text_end_icon_content_description = 2131820677;
    /**
     * error_icon_content_description through fab_transformation_sheet_behavior are four
     * consecutive values, 2131820799 to 2131820802.
     */
    public static final int error_icon_content_description = 2131820799;
    public static final int exposed_dropdown_menu_content_description = 2131820800;
    public static final int fab_transformation_scrim_behavior = 2131820801;
    public static final int fab_transformation_sheet_behavior = 2131820802;
    /**
     * Receives 2131820810 in the static block. That falls between
     * fab_transformation_sheet_behavior at 2131820802 and hide_bottom_view_on_scroll_behavior at
     * 2131820847, matching its place by name.
     */
    public static final int file_not_valid;
    /**
     * hide_bottom_view_on_scroll_behavior and icon_content_description are adjacent, 2131820847
     * and 2131820848.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131820847;
    public static final int icon_content_description = 2131820848;
    /**
     * The installation_ and installing_ values run 2131820856 to 2131820858 in sequence.
     */
    public static final int installation_cancelled = 2131820856;
    public static final int installation_failed = 2131820857;
    public static final int installing_module = 2131820858;
    /**
     * item_view_role_description, 2131820867, is followed by the material_slider_range_ pair at
     * 2131820927 and 2131820928.
     */
    public static final int item_view_role_description = 2131820867;
    public static final int material_slider_range_end = 2131820927;
    public static final int material_slider_range_start = 2131820928;
    /**
     * From here through mtrl_picker_toggle_to_year_selection, the 35 values run 2131820959 to
     * 2131820993 without a break.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820959;
    public static final int mtrl_chip_close_icon_content_description = 2131820960;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820961;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820962;
    public static final int mtrl_picker_a11y_next_month = 2131820963;
    public static final int mtrl_picker_a11y_prev_month = 2131820964;
    public static final int mtrl_picker_announce_current_selection = 2131820965;
    public static final int mtrl_picker_cancel = 2131820966;
    public static final int mtrl_picker_confirm = 2131820967;
    public static final int mtrl_picker_date_header_selected = 2131820968;
    public static final int mtrl_picker_date_header_title = 2131820969;
    public static final int mtrl_picker_date_header_unselected = 2131820970;
    public static final int mtrl_picker_day_of_week_column_header = 2131820971;
    public static final int mtrl_picker_invalid_format = 2131820972;
    public static final int mtrl_picker_invalid_format_example = 2131820973;
    public static final int mtrl_picker_invalid_format_use = 2131820974;
    public static final int mtrl_picker_invalid_range = 2131820975;
    public static final int mtrl_picker_navigate_to_year_description = 2131820976;
    public static final int mtrl_picker_out_of_range = 2131820977;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820978;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820979;
    public static final int mtrl_picker_range_header_selected = 2131820980;
    public static final int mtrl_picker_range_header_title = 2131820981;
    public static final int mtrl_picker_range_header_unselected = 2131820982;
    public static final int mtrl_picker_save = 2131820983;
    public static final int mtrl_picker_text_input_date_hint = 2131820984;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820985;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820986;
    public static final int mtrl_picker_text_input_day_abbr = 2131820987;
    public static final int mtrl_picker_text_input_month_abbr = 2131820988;
    public static final int mtrl_picker_text_input_year_abbr = 2131820989;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820990;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820991;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820992;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820993;
    /**
     * The two nav_app_bar_ values are consecutive, 2131821000 and 2131821001.
     */
    public static final int nav_app_bar_navigate_up_description = 2131821000;
    public static final int nav_app_bar_open_drawer_description = 2131821001;
    /**
     * ok, password_toggle_content_description, progress, retry and search_menu_title each stand
     * alone, with no neighbour one above or below.
     */
    public static final int ok = 2131821022;
    public static final int password_toggle_content_description = 2131821041;
    /**
     * The four path_ values are consecutive, 2131821051 to 2131821054.
     */
    public static final int path_password_eye = 2131821051;
    public static final int path_password_eye_mask_strike_through = 2131821052;
    public static final int path_password_eye_mask_visible = 2131821053;
    public static final int path_password_strike_through = 2131821054;
    public static final int progress = 2131821080;
    public static final int retry = 2131821107;
    public static final int search_menu_title = 2131821117;
    /**
     * 2131821148 is the largest value in the class.
     */
    public static final int status_bar_notification_info_overflow = 2131821148;

    // These ids are assigned at class initialization instead of being compile-time constants.
    static {
        // These fields are not constant variables, so they cannot be switch case labels or
        // annotation element values. Reading one also initializes the class, which reading a field
        // with a constant initializer does not.
        chat_camera_permission_rationale = 2131820640;
        chat_chat_file_loading_placeholder = 2131820641;
        chat_chat_me = 2131820642;
        chat_connected_message = 2131820643;
        chat_connection_lost_message = 2131820644;
        chat_delete_message = 2131820645;
        chat_files_permission_rationale = 2131820647;
        chat_gallery_permission_rationale = 2131820648;
        chat_image_saved = 2131820649;
        chat_message_input_hint = 2131820650;
        chat_message_meta_data = 2131820651;
        chat_message_resend_error_text = 2131820652;
        chat_new_message = 2131820653;
        chat_provide_access = 2131820656;
        chat_resend = 2131820657;
        chat_select_file = 2131820658;
        chat_select_picture = 2131820659;
        // file_not_valid is the only field assigned here whose name lacks the chat_ prefix.
        file_not_valid = 2131820810;
    }
}
