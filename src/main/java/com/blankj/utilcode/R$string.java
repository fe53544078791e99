/*
 * Holds a fixed table of integer identifiers for string resources, each exposed as a public static
 * field that callers read by name through the class. The class has no behaviour and no instance
 * state; the static fields are the only shared data, and they live as long as the loaded class.
 * The fields are not declared final, so they are not compile-time constants. Every read therefore
 * goes to the field at run time instead of being inlined, and none of them can serve as a switch
 * case label.
 */
package com.blankj.utilcode;

// String resource IDs.
public final class R$string {
    /**
     * Each trailing comment repeats the hex literal in decimal. For this field, 0x7f110004 is
     * 0x7f11 × 65536 + 4, which gives 2131820548. The fields from here through
     * abc_toolbar_collapse_description take the consecutive values 0x7f110004 through 0x7f11001e.
     */
    public static int abc_action_bar_home_description                       = 0x7f110004; // 2131820548
    public static int abc_action_bar_up_description                         = 0x7f110005; // 2131820549
    public static int abc_action_menu_overflow_description                  = 0x7f110006; // 2131820550
    public static int abc_action_mode_done                                  = 0x7f110007; // 2131820551
    public static int abc_activity_chooser_view_see_all                     = 0x7f110008; // 2131820552
    public static int abc_activitychooserview_choose_application            = 0x7f110009; // 2131820553
    public static int abc_capital_off                                       = 0x7f11000a; // 2131820554
    public static int abc_capital_on                                        = 0x7f11000b; // 2131820555
    public static int abc_menu_alt_shortcut_label                           = 0x7f11000c; // 2131820556
    public static int abc_menu_ctrl_shortcut_label                          = 0x7f11000d; // 2131820557
    public static int abc_menu_delete_shortcut_label                        = 0x7f11000e; // 2131820558
    public static int abc_menu_enter_shortcut_label                         = 0x7f11000f; // 2131820559
    public static int abc_menu_function_shortcut_label                      = 0x7f110010; // 2131820560
    public static int abc_menu_meta_shortcut_label                          = 0x7f110011; // 2131820561
    public static int abc_menu_shift_shortcut_label                         = 0x7f110012; // 2131820562
    public static int abc_menu_space_shortcut_label                         = 0x7f110013; // 2131820563
    public static int abc_menu_sym_shortcut_label                           = 0x7f110014; // 2131820564
    public static int abc_prepend_shortcut_label                            = 0x7f110015; // 2131820565
    public static int abc_search_hint                                       = 0x7f110016; // 2131820566
    public static int abc_searchview_description_clear                      = 0x7f110017; // 2131820567
    public static int abc_searchview_description_query                      = 0x7f110018; // 2131820568
    public static int abc_searchview_description_search                     = 0x7f110019; // 2131820569
    public static int abc_searchview_description_submit                     = 0x7f11001a; // 2131820570
    public static int abc_searchview_description_voice                      = 0x7f11001b; // 2131820571
    public static int abc_shareactionprovider_share_with                    = 0x7f11001c; // 2131820572
    public static int abc_shareactionprovider_share_with_application        = 0x7f11001d; // 2131820573
    public static int abc_toolbar_collapse_description                      = 0x7f11001e; // 2131820574
    /**
     * From here the values still rise in declaration order but skip, for example from 0x7f11003d
     * to 0x7f110041. Code must look up each ID by its field name and never derive one by adding an
     * offset to another.
     */
    public static int appbar_scrolling_view_behavior                         = 0x7f11003d; // 2131820605
    public static int bottom_sheet_behavior                                  = 0x7f110041; // 2131820609
    public static int character_counter_content_description                  = 0x7f110053; // 2131820627
    public static int character_counter_pattern                             = 0x7f110055; // 2131820629
    public static int fab_transformation_scrim_behavior                      = 0x7f1100cc; // 2131820748
    public static int fab_transformation_sheet_behavior                      = 0x7f1100cd; // 2131820749
    public static int hide_bottom_view_on_scroll_behavior                    = 0x7f1100d2; // 2131820754
    public static int mtrl_chip_close_icon_content_description               = 0x7f11013f; // 2131820863
    /**
     * This field and the four after it take the consecutive values 0x7f110176 through 0x7f11017a.
     */
    public static int password_toggle_content_description                    = 0x7f110176; // 2131820918
    public static int path_password_eye                                      = 0x7f110177; // 2131820919
    public static int path_password_eye_mask_strike_through                  = 0x7f110178; // 2131820920
    public static int path_password_eye_mask_visible                         = 0x7f110179; // 2131820921
    public static int path_password_strike_through                           = 0x7f11017a; // 2131820922
    public static int search_menu_title                                      = 0x7f110181; // 2131820929
    /**
     * This field holds the largest value in the table, 0x7f110193, and every value in the class
     * shares the upper 16 bits 0x7f11.
     */
    public static int status_bar_notification_info_overflow                  = 0x7f110193; // 2131820947

    /**
     * Together with the final modifier on the class, the private constructor stops any other class
     * from creating or extending an instance, so all access stays through the static fields.
     */
    private R$string() {} // prevent instantiation
}
