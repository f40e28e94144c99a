/*
 * Holds named int identifier constants and has no behavior or instance state. Most values are
 * compile-time constants written at their declaration. Two are blank finals assigned in the static
 * initializer, which changes when callers read them and where they may be used.
 */
package app.resources;

public final class DimenIds {
    /**
     * Private, so no instance can be made outside the class; every member is static.
     */
    private DimenIds() {
    }

    /**
     * From here through abc_text_size_title_material_toolbar the values rise by exactly one per
     * line: 2131165944 to 2131166024 is 80 steps, which matches the 81 constants in this run.
     */
    public static final int abc_action_bar_content_inset_material = 2131165944;
    public static final int abc_action_bar_content_inset_with_nav = 2131165945;
    public static final int abc_action_bar_default_height_material = 2131165946;
    public static final int abc_action_bar_default_padding_end_material = 2131165947;
    public static final int abc_action_bar_default_padding_start_material = 2131165948;
    public static final int abc_action_bar_elevation_material = 2131165949;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165950;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165951;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165952;
    public static final int abc_action_bar_stacked_max_height = 2131165953;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165954;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165955;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165956;
    public static final int abc_action_button_min_height_material = 2131165957;
    public static final int abc_action_button_min_width_material = 2131165958;
    public static final int abc_action_button_min_width_overflow_material = 2131165959;
    public static final int abc_alert_dialog_button_bar_height = 2131165960;
    public static final int abc_alert_dialog_button_dimen = 2131165961;
    public static final int abc_button_inset_horizontal_material = 2131165962;
    public static final int abc_button_inset_vertical_material = 2131165963;
    public static final int abc_button_padding_horizontal_material = 2131165964;
    public static final int abc_button_padding_vertical_material = 2131165965;
    public static final int abc_cascading_menus_min_smallest_width = 2131165966;
    public static final int abc_config_prefDialogWidth = 2131165967;
    public static final int abc_control_corner_material = 2131165968;
    public static final int abc_control_inset_material = 2131165969;
    public static final int abc_control_padding_material = 2131165970;
    public static final int abc_dialog_corner_radius_material = 2131165971;
    public static final int abc_dialog_fixed_height_major = 2131165972;
    public static final int abc_dialog_fixed_height_minor = 2131165973;
    public static final int abc_dialog_fixed_width_major = 2131165974;
    public static final int abc_dialog_fixed_width_minor = 2131165975;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165976;
    public static final int abc_dialog_list_padding_top_no_title = 2131165977;
    public static final int abc_dialog_min_width_major = 2131165978;
    public static final int abc_dialog_min_width_minor = 2131165979;
    public static final int abc_dialog_padding_material = 2131165980;
    public static final int abc_dialog_padding_top_material = 2131165981;
    public static final int abc_dialog_title_divider_material = 2131165982;
    public static final int abc_disabled_alpha_material_dark = 2131165983;
    public static final int abc_disabled_alpha_material_light = 2131165984;
    public static final int abc_dropdownitem_icon_width = 2131165985;
    public static final int abc_dropdownitem_text_padding_left = 2131165986;
    public static final int abc_dropdownitem_text_padding_right = 2131165987;
    public static final int abc_edit_text_inset_bottom_material = 2131165988;
    public static final int abc_edit_text_inset_horizontal_material = 2131165989;
    public static final int abc_edit_text_inset_top_material = 2131165990;
    public static final int abc_floating_window_z = 2131165991;
    public static final int abc_list_item_height_large_material = 2131165992;
    public static final int abc_list_item_height_material = 2131165993;
    public static final int abc_list_item_height_small_material = 2131165994;
    public static final int abc_list_item_padding_horizontal_material = 2131165995;
    public static final int abc_panel_menu_list_width = 2131165996;
    public static final int abc_progress_bar_height_material = 2131165997;
    public static final int abc_search_view_preferred_height = 2131165998;
    public static final int abc_search_view_preferred_width = 2131165999;
    public static final int abc_seekbar_track_background_height_material = 2131166000;
    public static final int abc_seekbar_track_progress_height_material = 2131166001;
    public static final int abc_select_dialog_padding_start_material = 2131166002;
    public static final int abc_star_big = 2131166003;
    public static final int abc_star_medium = 2131166004;
    public static final int abc_star_small = 2131166005;
    public static final int abc_switch_padding = 2131166006;
    public static final int abc_text_size_body_1_material = 2131166007;
    public static final int abc_text_size_body_2_material = 2131166008;
    public static final int abc_text_size_button_material = 2131166009;
    public static final int abc_text_size_caption_material = 2131166010;
    public static final int abc_text_size_display_1_material = 2131166011;
    public static final int abc_text_size_display_2_material = 2131166012;
    public static final int abc_text_size_display_3_material = 2131166013;
    public static final int abc_text_size_display_4_material = 2131166014;
    public static final int abc_text_size_headline_material = 2131166015;
    public static final int abc_text_size_large_material = 2131166016;
    public static final int abc_text_size_medium_material = 2131166017;
    public static final int abc_text_size_menu_header_material = 2131166018;
    public static final int abc_text_size_menu_material = 2131166019;
    public static final int abc_text_size_small_material = 2131166020;
    public static final int abc_text_size_subhead_material = 2131166021;
    public static final int abc_text_size_subtitle_material_toolbar = 2131166022;
    public static final int abc_text_size_title_material = 2131166023;
    public static final int abc_text_size_title_material_toolbar = 2131166024;
    /**
     * A gap comes before this group: nothing in the class takes 2131166025 to 2131166038. This run
     * of seven then climbs from 2131166039 to 2131166045.
     */
    public static final int compat_button_inset_horizontal_material = 2131166039;
    public static final int compat_button_inset_vertical_material = 2131166040;
    public static final int compat_button_padding_horizontal_material = 2131166041;
    public static final int compat_button_padding_vertical_material = 2131166042;
    public static final int compat_control_corner_material = 2131166043;
    public static final int compat_notification_large_icon_max_height = 2131166044;
    public static final int compat_notification_large_icon_max_width = 2131166045;
    /**
     * Values are not contiguous across groups. Stepping by one from 2131166045 would pass through
     * numbers that no field here names before reaching 2131166106.
     */
    public static final int disabled_alpha_material_dark = 2131166106;
    public static final int disabled_alpha_material_light = 2131166107;
    /**
     * The highlight_ and hint_ names share one run of seven, from 2131166147 to 2131166153.
     */
    public static final int highlight_alpha_material_colored = 2131166147;
    public static final int highlight_alpha_material_dark = 2131166148;
    public static final int highlight_alpha_material_light = 2131166149;
    public static final int hint_alpha_material_dark = 2131166150;
    public static final int hint_alpha_material_light = 2131166151;
    public static final int hint_pressed_alpha_material_dark = 2131166152;
    public static final int hint_pressed_alpha_material_light = 2131166153;
    /**
     * This run covers fifteen names, from 2131166782 to 2131166796. The two large-icon fields in
     * the middle still hold 2131166786 and 2131166787, but they are assigned in the static
     * initializer.
     */
    public static final int notification_action_icon_size = 2131166782;
    public static final int notification_action_text_size = 2131166783;
    public static final int notification_big_circle_margin = 2131166784;
    public static final int notification_content_margin_start = 2131166785;
    /**
     * Blank final with no initializer, so the static block must assign it exactly once or the
     * class will not compile. Because it is then not a constant variable, other classes read it at
     * run time instead of inlining it, and it cannot be a switch case label or an annotation
     * value.
     */
    public static final int notification_large_icon_height;
    public static final int notification_large_icon_width;
    public static final int notification_main_column_padding_top = 2131166788;
    public static final int notification_media_narrow_margin = 2131166789;
    public static final int notification_right_icon_size = 2131166790;
    public static final int notification_right_side_padding_top = 2131166791;
    public static final int notification_small_icon_background_padding = 2131166792;
    public static final int notification_small_icon_size_as_large = 2131166793;
    public static final int notification_subtext_size = 2131166794;
    public static final int notification_top_pad = 2131166795;
    public static final int notification_top_pad_large_text = 2131166796;
    /**
     * The tooltip run covers eight names, from 2131166799 to 2131166806, and 2131166806 is the
     * largest value in the class.
     */
    public static final int tooltip_corner_radius = 2131166799;
    public static final int tooltip_horizontal_padding = 2131166800;
    public static final int tooltip_margin = 2131166801;
    public static final int tooltip_precise_anchor_extra_offset = 2131166802;
    public static final int tooltip_precise_anchor_threshold = 2131166803;
    public static final int tooltip_vertical_padding = 2131166804;
    public static final int tooltip_y_offset_non_touch = 2131166805;
    public static final int tooltip_y_offset_touch = 2131166806;

    static {
        // Runs once, when the class is first initialized. Reading a compile-time constant such as
        // tooltip_margin from another class is inlined and does not trigger this block. Reading
        // either of the two blank finals does trigger it.
        notification_large_icon_height = 2131166786;
        notification_large_icon_width = 2131166787;
    }
}
