/*
 * Integer view and resource identifiers kept as public static final fields of a class that cannot
 * be subclassed. Most fields get a literal in their declaration, which makes them compile-time
 * constants that javac copies into every class reading them. Thirty-six fields are declared blank
 * and receive their values in the static block at the end, so callers read those from this class
 * at run time. The numbers are written out as literals rather than taken from the generated R
 * class that ChatConstants uses. Throughout the listing, values rise in the same order as the
 * names compared character by character.
 */
package app.chat.constants;

public final class ViewIds {
    /**
     * Upper-case names come first because capital letters sort before lower case; BOTTOM_END, at
     * 2131296257, is the smallest value in the class.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    public static final int TOP_END = 2131296268;
    public static final int TOP_START = 2131296269;
    /**
     * This lone entry sits at 2131296272, one below the numbered run that starts with action_0.
     */
    public static final int accessibility_action_clickable_span = 2131296272;
    /**
     * Thirty-two numbered entries, 0 to 31, take consecutive values from 2131296273 to 2131296304.
     * They are ordered as strings, so action_10 follows action_1 and action_2 comes only after
     * action_19.
     */
    public static final int accessibility_custom_action_0 = 2131296273;
    public static final int accessibility_custom_action_1 = 2131296274;
    public static final int accessibility_custom_action_10 = 2131296275;
    public static final int accessibility_custom_action_11 = 2131296276;
    public static final int accessibility_custom_action_12 = 2131296277;
    public static final int accessibility_custom_action_13 = 2131296278;
    public static final int accessibility_custom_action_14 = 2131296279;
    public static final int accessibility_custom_action_15 = 2131296280;
    public static final int accessibility_custom_action_16 = 2131296281;
    public static final int accessibility_custom_action_17 = 2131296282;
    public static final int accessibility_custom_action_18 = 2131296283;
    public static final int accessibility_custom_action_19 = 2131296284;
    public static final int accessibility_custom_action_2 = 2131296285;
    public static final int accessibility_custom_action_20 = 2131296286;
    public static final int accessibility_custom_action_21 = 2131296287;
    public static final int accessibility_custom_action_22 = 2131296288;
    public static final int accessibility_custom_action_23 = 2131296289;
    public static final int accessibility_custom_action_24 = 2131296290;
    public static final int accessibility_custom_action_25 = 2131296291;
    public static final int accessibility_custom_action_26 = 2131296292;
    public static final int accessibility_custom_action_27 = 2131296293;
    public static final int accessibility_custom_action_28 = 2131296294;
    public static final int accessibility_custom_action_29 = 2131296295;
    public static final int accessibility_custom_action_3 = 2131296296;
    public static final int accessibility_custom_action_30 = 2131296297;
    public static final int accessibility_custom_action_31 = 2131296298;
    public static final int accessibility_custom_action_4 = 2131296299;
    public static final int accessibility_custom_action_5 = 2131296300;
    public static final int accessibility_custom_action_6 = 2131296301;
    public static final int accessibility_custom_action_7 = 2131296302;
    public static final int accessibility_custom_action_8 = 2131296303;
    public static final int accessibility_custom_action_9 = 2131296304;
    /**
     * Values are not always consecutive: action0 is 2131296306, two above action_9 at 2131296304,
     * and action_divider jumps from 2131296315 to 2131296318. No id can therefore be computed from
     * a neighbour by adding an offset.
     */
    public static final int action0 = 2131296306;
    public static final int action_bar = 2131296307;
    public static final int action_bar_activity_content = 2131296308;
    public static final int action_bar_container = 2131296309;
    public static final int action_bar_root = 2131296310;
    public static final int action_bar_spinner = 2131296311;
    public static final int action_bar_subtitle = 2131296312;
    public static final int action_bar_title = 2131296313;
    public static final int action_container = 2131296314;
    public static final int action_context_bar = 2131296315;
    public static final int action_divider = 2131296318;
    public static final int action_image = 2131296319;
    public static final int action_menu_divider = 2131296322;
    public static final int action_menu_presenter = 2131296323;
    public static final int action_mode_bar = 2131296324;
    public static final int action_mode_bar_stub = 2131296325;
    public static final int action_mode_close_button = 2131296326;
    public static final int action_text = 2131296329;
    public static final int actions = 2131296331;
    public static final int activity_chooser_view_content = 2131296332;
    public static final int add = 2131296333;
    public static final int alertTitle = 2131296341;
    /**
     * This is the first blank final. With no initializer here it is not a constant variable, and
     * its value of 2131296363 is set in the static block. It cannot serve as a switch case label
     * or annotation argument, whereas a constant such as alertTitle can.
     */
    public static final int applyButton;
    public static final int async = 2131296408;
    public static final int auto = 2131296414;
    /**
     * avatar and avatarImage are both blank, set to 2131296419 and 2131296420 in the static block,
     * just above auto at 2131296414.
     */
    public static final int avatar;
    public static final int avatarImage;
    public static final int blocking = 2131296434;
    public static final int bottom = 2131296438;
    public static final int bubbleContainer;
    public static final int buttonPanel = 2131296454;
    public static final int buttonRoot;
    public static final int cancel_action = 2131296463;
    public static final int cancel_button = 2131296464;
    public static final int center = 2131296466;
    /**
     * chatFragment is a constant at 2131296472. Its neighbour chatFragmentContainerRoot is blank
     * and set to 2131296473, so callers bind to the two in different ways: one is inlined, the
     * other is read at run time.
     */
    public static final int chatFragment = 2131296472;
    public static final int chatFragmentContainerRoot;
    public static final int checkbox = 2131296479;
    public static final int checked = 2131296481;
    public static final int chip = 2131296483;
    public static final int chip1 = 2131296484;
    public static final int chip2 = 2131296485;
    public static final int chip3 = 2131296486;
    public static final int chip_group = 2131296487;
    public static final int chronometer = 2131296488;
    public static final int clear_text = 2131296502;
    /**
     * As a constant, this value is compiled into any caller that compares against it, so changing
     * 2131296503 here reaches only the callers that are recompiled.
     */
    public static final int clientChatContainer = 2131296503;
    public static final int closeButton;
    public static final int coil_bitmap = 2131296511;
    public static final int coil_request_manager = 2131296512;
    public static final int confirm_button = 2131296530;
    /**
     * Both connection-state fields are blank, set to 2131296534 and 2131296535 in the static
     * block.
     */
    public static final int connectionStateView;
    public static final int connectionStateViewRoot;
    public static final int container = 2131296539;
    public static final int content = 2131296541;
    public static final int contentPanel = 2131296543;
    public static final int coordinator = 2131296548;
    public static final int custom = 2131296567;
    public static final int customEmptyViewContainer;
    public static final int customPanel = 2131296570;
    public static final int cut = 2131296571;
    public static final int date_picker_actions = 2131296576;
    public static final int decor_content_parent = 2131296582;
    public static final int default_activity_button = 2131296583;
    public static final int descriptionLabel;
    public static final int design_bottom_sheet = 2131296595;
    public static final int design_menu_item_action_area = 2131296596;
    public static final int design_menu_item_action_area_stub = 2131296597;
    public static final int design_menu_item_text = 2131296598;
    public static final int design_navigation_view = 2131296599;
    public static final int dfn_progress_fragment = 2131296600;
    public static final int dialog_button = 2131296602;
    /**
     * Blank, set to 2131296610 in the static block, between dialog_button at 2131296602 and
     * dropdown_menu at 2131296636.
     */
    public static final int divider;
    public static final int dropdown_menu = 2131296636;
    public static final int edit_query = 2131296644;
    /**
     * Blank, set to 2131296656, which sits directly below the constant end at 2131296657.
     */
    public static final int emptyView;
    public static final int end = 2131296657;
    public static final int end_padder = 2131296665;
    public static final int expand_activities_button = 2131296671;
    public static final int expanded_menu = 2131296673;
    public static final int fade = 2131296676;
    public static final int fill = 2131296689;
    public static final int filled = 2131296692;
    public static final int fixed = 2131296719;
    public static final int floating = 2131296721;
    public static final int forever = 2131296726;
    public static final int fragment_container_view_tag = 2131296732;
    public static final int ghost_view = 2131296740;
    public static final int ghost_view_holder = 2131296741;
    public static final int give_us_a_review_landmine_button = 2131296742;
    public static final int give_us_a_review_landmine_main_layout = 2131296743;
    public static final int give_us_a_review_landmine_text_1 = 2131296744;
    public static final int give_us_a_review_landmine_text_2 = 2131296745;
    public static final int gone = 2131296747;
    public static final int group_divider = 2131296759;
    public static final int home = 2131296771;
    public static final int icon = 2131296777;
    public static final int icon_group = 2131296780;
    /**
     * Blank, set to 2131296787, between icon_group at 2131296780 and info at 2131296792.
     */
    public static final int image;
    public static final int info = 2131296792;
    public static final int inputBackground = 2131296800;
    public static final int inputDivider = 2131296802;
    public static final int installation_progress = 2131296806;
    public static final int invisible = 2131296818;
    public static final int italic = 2131296828;
    public static final int item_touch_helper_previous_elevation = 2131296831;
    /**
     * labelText is blank at 2131296839, and labeled is a constant one above it. The two names
     * split after "label" because 'T' sorts before 'e'.
     */
    public static final int labelText;
    public static final int labeled = 2131296840;
    public static final int largeLabel = 2131296853;
    public static final int left = 2131296866;
    public static final int line1 = 2131296893;
    public static final int line3 = 2131296894;
    /**
     * The order listLoadingProgress (2131296899), listMode (2131296900), list_item (2131296901)
     * follows from 'L' and 'M' sorting before '_'.
     */
    public static final int listLoadingProgress;
    public static final int listMode = 2131296900;
    public static final int list_item = 2131296901;
    /**
     * The loading names mix both kinds: loading (2131296902), loadingProgress (2131296904) and
     * loadingView (2131296907) are blank, while loadingProgressbar (2131296905) is a constant.
     */
    public static final int loading;
    public static final int loadingProgress;
    public static final int loadingProgressbar = 2131296905;
    public static final int loadingView;
    public static final int masked = 2131296914;
    public static final int media_actions = 2131296936;
    /**
     * Five message names are blank, taking 2131296939 and 2131296941 through 2131296944 from the
     * static block. messageBgHelper, the constant at 2131296940, sits in the gap.
     */
    public static final int message;
    public static final int messageBgHelper = 2131296940;
    public static final int messageInput;
    public static final int messageInputView;
    public static final int messageMetaData;
    public static final int messagePopup;
    public static final int mini = 2131296947;
    public static final int month_grid = 2131296952;
    public static final int month_navigation_bar = 2131296953;
    public static final int month_navigation_fragment_toggle = 2131296954;
    public static final int month_navigation_next = 2131296955;
    public static final int month_navigation_previous = 2131296956;
    public static final int month_title = 2131296957;
    /**
     * The 21 mtrl_ entries take consecutive values from 2131296968 to 2131296988.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131296968;
    public static final int mtrl_calendar_days_of_week = 2131296969;
    public static final int mtrl_calendar_frame = 2131296970;
    public static final int mtrl_calendar_main_pane = 2131296971;
    public static final int mtrl_calendar_months = 2131296972;
    public static final int mtrl_calendar_selection_frame = 2131296973;
    public static final int mtrl_calendar_text_input_frame = 2131296974;
    public static final int mtrl_calendar_year_selector_frame = 2131296975;
    public static final int mtrl_card_checked_layer_id = 2131296976;
    public static final int mtrl_child_content_container = 2131296977;
    public static final int mtrl_internal_children_alpha_tag = 2131296978;
    public static final int mtrl_motion_snapshot_view = 2131296979;
    public static final int mtrl_picker_fullscreen = 2131296980;
    public static final int mtrl_picker_header = 2131296981;
    public static final int mtrl_picker_header_selection_text = 2131296982;
    public static final int mtrl_picker_header_title_and_selection = 2131296983;
    public static final int mtrl_picker_header_toggle = 2131296984;
    public static final int mtrl_picker_text_input_date = 2131296985;
    public static final int mtrl_picker_text_input_range_end = 2131296986;
    public static final int mtrl_picker_text_input_range_start = 2131296987;
    public static final int mtrl_picker_title_text = 2131296988;
    public static final int multiply = 2131296990;
    public static final int nav_chat_xml = 2131296995;
    public static final int nav_controller_view_tag = 2131296997;
    public static final int nav_host_fragment_container = 2131296999;
    public static final int navigation_header_container = 2131297007;
    public static final int none = 2131297016;
    public static final int normal = 2131297017;
    public static final int notification_background = 2131297020;
    public static final int notification_main_column = 2131297021;
    public static final int notification_main_column_container = 2131297022;
    public static final int off = 2131297023;
    public static final int on = 2131297027;
    /**
     * optionItem is blank at 2131297030, and optionItemRoot is a constant one above it.
     */
    public static final int optionItem;
    public static final int optionItemRoot = 2131297031;
    public static final int outline = 2131297032;
    public static final int packed = 2131297037;
    public static final int parallax = 2131297039;
    public static final int parent = 2131297040;
    public static final int parentPanel = 2131297041;
    public static final int parent_matrix = 2131297043;
    public static final int password_toggle = 2131297047;
    public static final int percent = 2131297052;
    /**
     * permissionDescription (2131297053), photoView (2131297054) and pickImageButton (2131297056)
     * are blank; the constant pin follows at 2131297058.
     */
    public static final int permissionDescription;
    public static final int photoView;
    public static final int pickImageButton;
    public static final int pin = 2131297058;
    public static final int progress_action = 2131297085;
    public static final int progress_circular = 2131297087;
    public static final int progress_horizontal = 2131297088;
    public static final int progress_icon = 2131297089;
    public static final int progress_title = 2131297090;
    public static final int radio = 2131297093;
    /**
     * Blank, set to 2131297100 in the static block.
     */
    public static final int recyclerView;
    public static final int right = 2131297119;
    public static final int right_icon = 2131297121;
    public static final int right_side = 2131297122;
    public static final int rootContainer = 2131297126;
    public static final int rounded = 2131297128;
    public static final int row_index_key = 2131297129;
    /**
     * Blank, set to 2131297131, one below save_non_transition_alpha, because 'B' sorts before '_'.
     */
    public static final int saveButton;
    public static final int save_non_transition_alpha = 2131297132;
    public static final int save_overlay_view = 2131297133;
    public static final int scale = 2131297135;
    public static final int screen = 2131297136;
    /**
     * Blank, set to 2131297138, one below the constant scrollIndicatorDown.
     */
    public static final int scrollDownIcon;
    public static final int scrollIndicatorDown = 2131297139;
    public static final int scrollIndicatorUp = 2131297140;
    public static final int scrollView = 2131297141;
    public static final int scrollable = 2131297142;
    /**
     * The ten search_ entries are consecutive, from 2131297150 to 2131297159.
     */
    public static final int search_badge = 2131297150;
    public static final int search_bar = 2131297151;
    public static final int search_button = 2131297152;
    public static final int search_close_btn = 2131297153;
    public static final int search_edit_frame = 2131297154;
    public static final int search_go_btn = 2131297155;
    public static final int search_mag_icon = 2131297156;
    public static final int search_plate = 2131297157;
    public static final int search_src_text = 2131297158;
    public static final int search_voice_btn = 2131297159;
    public static final int select_dialog_listview = 2131297189;
    public static final int selected = 2131297190;
    /**
     * Blank, set to 2131297194 in the static block.
     */
    public static final int sendButton;
    public static final int shortcut = 2131297198;
    public static final int slide = 2131297215;
    public static final int smallLabel = 2131297217;
    public static final int snackbar_action = 2131297220;
    public static final int snackbar_text = 2131297221;
    public static final int spacer = 2131297229;
    public static final int special_effects_controller_view_tag = 2131297230;
    public static final int split_action_bar = 2131297233;
    public static final int spread = 2131297234;
    public static final int spread_inside = 2131297235;
    public static final int src_atop = 2131297237;
    public static final int src_in = 2131297238;
    public static final int src_over = 2131297239;
    public static final int start = 2131297241;
    /**
     * Blank, set to 2131297248 in the static block.
     */
    public static final int stateMessage;
    public static final int status_bar_latest_event_content = 2131297253;
    public static final int stretch = 2131297255;
    public static final int submenuarrow = 2131297299;
    public static final int submit_area = 2131297300;
    public static final int tabMode = 2131297308;
    /**
     * The tag_ values are not contiguous: they run 2131297310 to 2131297313, then skip to
     * 2131297317, 2131297319, 2131297320 and 2131297321.
     */
    public static final int tag_accessibility_actions = 2131297310;
    public static final int tag_accessibility_clickable_spans = 2131297311;
    public static final int tag_accessibility_heading = 2131297312;
    public static final int tag_accessibility_pane_title = 2131297313;
    public static final int tag_screen_reader_focusable = 2131297317;
    public static final int tag_transition_group = 2131297319;
    public static final int tag_unhandled_key_event_manager = 2131297320;
    public static final int tag_unhandled_key_listeners = 2131297321;
    /**
     * The four test_ entries are consecutive, from 2131297333 to 2131297336.
     */
    public static final int test_checkbox_android_button_tint = 2131297333;
    public static final int test_checkbox_app_button_tint = 2131297334;
    public static final int test_radiobutton_android_button_tint = 2131297335;
    public static final int test_radiobutton_app_button_tint = 2131297336;
    /**
     * Blank, set to 2131297337. Reading ViewIds.text forces class initialization and runs the
     * static block, but reading the constant text2 at 2131297339 does not, because its literal is
     * already in the caller.
     */
    public static final int text;
    public static final int text2 = 2131297339;
    public static final int textSpacerNoButtons = 2131297346;
    public static final int textSpacerNoTitle = 2131297347;
    public static final int text_input_end_icon = 2131297350;
    public static final int text_input_start_icon = 2131297352;
    /**
     * The six textinput_ entries are consecutive, from 2131297353 to 2131297358.
     */
    public static final int textinput_counter = 2131297353;
    public static final int textinput_error = 2131297354;
    public static final int textinput_helper_text = 2131297355;
    public static final int textinput_placeholder = 2131297356;
    public static final int textinput_prefix_text = 2131297357;
    public static final int textinput_suffix_text = 2131297358;
    public static final int time = 2131297384;
    public static final int title = 2131297389;
    public static final int titleDividerNoCustom = 2131297391;
    /**
     * Blank, set to 2131297392, between titleDividerNoCustom (2131297391) and title_template
     * (2131297394).
     */
    public static final int titleLabel;
    public static final int title_template = 2131297394;
    /**
     * Blank, set to 2131297396 in the static block.
     */
    public static final int toastRoot;
    public static final int top = 2131297403;
    public static final int topPanel = 2131297407;
    public static final int touch_outside = 2131297422;
    /**
     * The five transition_ entries are consecutive, from 2131297425 to 2131297429.
     */
    public static final int transition_current_scene = 2131297425;
    public static final int transition_layout_save = 2131297426;
    public static final int transition_position = 2131297427;
    public static final int transition_scene_layoutid_cache = 2131297428;
    public static final int transition_transform = 2131297429;
    public static final int unchecked = 2131297436;
    public static final int uniform = 2131297437;
    public static final int unlabeled = 2131297439;
    public static final int up = 2131297442;
    public static final int view_offset_helper = 2131297452;
    public static final int view_tree_lifecycle_owner = 2131297453;
    public static final int view_tree_saved_state_registry_owner = 2131297454;
    public static final int view_tree_view_model_store_owner = 2131297455;
    public static final int visible = 2131297459;
    public static final int visible_removing_fragment_view_tag = 2131297460;
    public static final int withinBounds = 2131297490;
    public static final int wrap = 2131297492;
    public static final int wrap_content = 2131297493;
    /**
     * At 2131297516, this is the largest value in the class.
     */
    public static final int zero_corner_chip = 2131297516;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // The block runs once, when ViewIds is first initialized; another thread reading one of
        // these fields during that time waits until it finishes. Each blank final must be assigned
        // exactly once here, or compilation fails, so adding or removing a blank field means
        // editing both its declaration and this block.
        applyButton = 2131296363;
        avatar = 2131296419;
        avatarImage = 2131296420;
        bubbleContainer = 2131296450;
        buttonRoot = 2131296455;
        chatFragmentContainerRoot = 2131296473;
        closeButton = 2131296507;
        connectionStateView = 2131296534;
        connectionStateViewRoot = 2131296535;
        customEmptyViewContainer = 2131296569;
        descriptionLabel = 2131296594;
        divider = 2131296610;
        emptyView = 2131296656;
        image = 2131296787;
        labelText = 2131296839;
        listLoadingProgress = 2131296899;
        loading = 2131296902;
        loadingProgress = 2131296904;
        loadingView = 2131296907;
        // Assignments follow declaration order. None of them reads another field, so reordering
        // them would not change any value.
        message = 2131296939;
        messageInput = 2131296941;
        messageInputView = 2131296942;
        messageMetaData = 2131296943;
        messagePopup = 2131296944;
        optionItem = 2131297030;
        permissionDescription = 2131297053;
        photoView = 2131297054;
        pickImageButton = 2131297056;
        recyclerView = 2131297100;
        saveButton = 2131297131;
        scrollDownIcon = 2131297138;
        sendButton = 2131297194;
        stateMessage = 2131297248;
        text = 2131297337;
        titleLabel = 2131297392;
        toastRoot = 2131297396;
    }
}
