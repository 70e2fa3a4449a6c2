/*
 * Holds named int identifiers as public static final fields so other code can refer to each number
 * by name. Most fields get their number in the declaration, which makes them compile-time
 * constants that the compiler copies into every class that reads them. Twelve are blank finals
 * that the static initializer at the end fills in, so reads of those go through this class at run
 * time and trigger its initialization. Across the class the numbers rise in declaration order,
 * with gaps between name groups.
 */
package com.fenlero.newscty.resources;

/**
 * Declared final so no subclass can be made from it; it has only static members, so callers read
 * fields through the class name.
 */
public final class DimenIds {
    /**
     * A constant variable: because the initializer is a constant expression, a class that reads
     * this field gets 2131165784 written into its own bytecode, so changing the number here has no
     * effect on that class until it is recompiled too.
     */
    public static final int abc_action_bar_content_inset_material = 2131165784;
    public static final int abc_action_bar_content_inset_with_nav = 2131165785;
    public static final int abc_action_bar_default_height_material = 2131165786;
    public static final int abc_action_bar_default_padding_end_material = 2131165787;
    public static final int abc_action_bar_default_padding_start_material = 2131165788;
    public static final int abc_action_bar_elevation_material = 2131165789;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165790;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165791;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165792;
    /**
     * Blank final with no initializer here; the static block must assign it exactly once or
     * compilation fails. Because it is not a constant variable, it cannot serve as a case label in
     * a switch or as an annotation element value, unlike the fields assigned in their
     * declarations.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    /**
     * Numbering resumes at 2131165795 after the two blank finals above, which the static block
     * sets to 2131165793 and 2131165794, so the run from the previous field's 2131165792 stays
     * unbroken.
     */
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165795;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165796;
    public static final int abc_action_button_min_height_material = 2131165797;
    public static final int abc_action_button_min_width_material = 2131165798;
    public static final int abc_action_button_min_width_overflow_material = 2131165799;
    public static final int abc_alert_dialog_button_bar_height = 2131165800;
    public static final int abc_alert_dialog_button_dimen = 2131165801;
    public static final int abc_button_inset_horizontal_material = 2131165802;
    public static final int abc_button_inset_vertical_material = 2131165803;
    public static final int abc_button_padding_horizontal_material = 2131165804;
    public static final int abc_button_padding_vertical_material = 2131165805;
    /**
     * Another pair of blank finals; the static block gives them 2131165806 and 2131165807, filling
     * the space between 2131165805 above and 2131165808 below.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 2131165808;
    public static final int abc_control_inset_material = 2131165809;
    public static final int abc_control_padding_material = 2131165810;
    public static final int abc_dialog_corner_radius_material = 2131165811;
    public static final int abc_dialog_fixed_height_major = 2131165812;
    public static final int abc_dialog_fixed_height_minor = 2131165813;
    public static final int abc_dialog_fixed_width_major = 2131165814;
    public static final int abc_dialog_fixed_width_minor = 2131165815;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165816;
    public static final int abc_dialog_list_padding_top_no_title = 2131165817;
    public static final int abc_dialog_min_width_major = 2131165818;
    public static final int abc_dialog_min_width_minor = 2131165819;
    public static final int abc_dialog_padding_material = 2131165820;
    public static final int abc_dialog_padding_top_material = 2131165821;
    public static final int abc_dialog_title_divider_material = 2131165822;
    public static final int abc_disabled_alpha_material_dark = 2131165823;
    public static final int abc_disabled_alpha_material_light = 2131165824;
    /**
     * These two receive 2131165825 and 2131165826 from the static block, between 2131165824 above
     * and 2131165827 on the next field.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 2131165827;
    public static final int abc_edit_text_inset_bottom_material = 2131165828;
    public static final int abc_edit_text_inset_horizontal_material = 2131165829;
    public static final int abc_edit_text_inset_top_material = 2131165830;
    public static final int abc_floating_window_z = 2131165831;
    public static final int abc_list_item_height_large_material = 2131165832;
    public static final int abc_list_item_height_material = 2131165833;
    public static final int abc_list_item_height_small_material = 2131165834;
    public static final int abc_list_item_padding_horizontal_material = 2131165835;
    public static final int abc_panel_menu_list_width = 2131165836;
    public static final int abc_progress_bar_height_material = 2131165837;
    /**
     * Set later to 2131165838 and 2131165839, which lie between 2131165837 above and 2131165840
     * below.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 2131165840;
    public static final int abc_seekbar_track_progress_height_material = 2131165841;
    public static final int abc_select_dialog_padding_start_material = 2131165842;
    public static final int abc_switch_padding = 2131165843;
    public static final int abc_text_size_body_1_material = 2131165844;
    public static final int abc_text_size_body_2_material = 2131165845;
    public static final int abc_text_size_button_material = 2131165846;
    public static final int abc_text_size_caption_material = 2131165847;
    public static final int abc_text_size_display_1_material = 2131165848;
    public static final int abc_text_size_display_2_material = 2131165849;
    public static final int abc_text_size_display_3_material = 2131165850;
    public static final int abc_text_size_display_4_material = 2131165851;
    public static final int abc_text_size_headline_material = 2131165852;
    public static final int abc_text_size_large_material = 2131165853;
    public static final int abc_text_size_medium_material = 2131165854;
    public static final int abc_text_size_menu_header_material = 2131165855;
    public static final int abc_text_size_menu_material = 2131165856;
    public static final int abc_text_size_small_material = 2131165857;
    public static final int abc_text_size_subhead_material = 2131165858;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165859;
    public static final int abc_text_size_title_material = 2131165860;
    public static final int abc_text_size_title_material_toolbar = 2131165861;
    /**
     * The numbers jump here from 2131165861 to 2131165876, and again before the disabled_,
     * highlight_, notification_ and tooltip_ groups; nothing in this class reads the values, so
     * such gaps carry no behavior here.
     */
    public static final int compat_button_inset_horizontal_material = 2131165876;
    public static final int compat_button_inset_vertical_material = 2131165877;
    public static final int compat_button_padding_horizontal_material = 2131165878;
    public static final int compat_button_padding_vertical_material = 2131165879;
    public static final int compat_control_corner_material = 2131165880;
    public static final int compat_notification_large_icon_max_height = 2131165881;
    public static final int compat_notification_large_icon_max_width = 2131165882;
    public static final int disabled_alpha_material_dark = 2131165928;
    public static final int disabled_alpha_material_light = 2131165929;
    public static final int highlight_alpha_material_colored = 2131165934;
    public static final int highlight_alpha_material_dark = 2131165935;
    public static final int highlight_alpha_material_light = 2131165936;
    public static final int hint_alpha_material_dark = 2131165937;
    public static final int hint_alpha_material_light = 2131165938;
    public static final int hint_pressed_alpha_material_dark = 2131165939;
    public static final int hint_pressed_alpha_material_light = 2131165940;
    public static final int notification_action_icon_size = 2131165997;
    public static final int notification_action_text_size = 2131165998;
    public static final int notification_big_circle_margin = 2131165999;
    public static final int notification_content_margin_start = 2131166000;
    public static final int notification_large_icon_height = 2131166001;
    public static final int notification_large_icon_width = 2131166002;
    public static final int notification_main_column_padding_top = 2131166003;
    public static final int notification_media_narrow_margin = 2131166004;
    public static final int notification_right_icon_size = 2131166005;
    public static final int notification_right_side_padding_top = 2131166006;
    public static final int notification_small_icon_background_padding = 2131166007;
    public static final int notification_small_icon_size_as_large = 2131166008;
    public static final int notification_subtext_size = 2131166009;
    public static final int notification_top_pad = 2131166010;
    public static final int notification_top_pad_large_text = 2131166011;
    public static final int tooltip_corner_radius = 2131166018;
    public static final int tooltip_horizontal_padding = 2131166019;
    public static final int tooltip_margin = 2131166020;
    /**
     * Blank finals inside the tooltip group: the static block assigns 2131166021 and 2131166022
     * here and 2131166024 and 2131166025 to the last two fields, so they interleave with
     * tooltip_vertical_padding's 2131166023.
     */
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 2131166023;
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static {
        // Runs once, when DimenIds is first initialized, for example on the first read of one of
        // these twelve fields; reading only a constant variable does not start initialization. No
        // assignment reads another field, so the order of these lines does not change any value.
        abc_action_bar_stacked_max_height = 2131165793;
        abc_action_bar_stacked_tab_max_width = 2131165794;
        abc_cascading_menus_min_smallest_width = 2131165806;
        abc_config_prefDialogWidth = 2131165807;
        abc_dropdownitem_icon_width = 2131165825;
        abc_dropdownitem_text_padding_left = 2131165826;
        abc_search_view_preferred_height = 2131165838;
        abc_search_view_preferred_width = 2131165839;
        tooltip_precise_anchor_extra_offset = 2131166021;
        tooltip_precise_anchor_threshold = 2131166022;
        tooltip_y_offset_non_touch = 2131166024;
        // Last assignment; each blank final declared above is set exactly once in this block,
        // which the compiler's definite-assignment check enforces.
        tooltip_y_offset_touch = 2131166025;
    }
}
