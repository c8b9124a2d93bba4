package com.wy.ftfx_xatrjych;

/*
 * Resource id constants for attributes, arrays and animations.
 */
public final class R2 {
    /**
     * Every field here is a static final int with a constant initializer, so each one is a
     * compile-time constant. The compiler copies the number into every class that reads it. A
     * changed value therefore takes effect only in code that is recompiled along with this file.
     * Because they are constant expressions, these fields can also appear in annotation values and
     * in switch case labels.
     */
    public static final class anim {
        /**
         * Animation ids run from 1 to 54 with no gaps, one per field, in ASCII order of the field
         * names. Inserting a name in the middle while keeping that order means renumbering every
         * field after it.
         */
        public static final int abc_fade_in=1;
        public static final int abc_fade_out=2;
        public static final int abc_grow_fade_in_from_bottom=3;
        public static final int abc_popup_enter=4;
        public static final int abc_popup_exit=5;
        public static final int abc_shrink_fade_out_from_bottom=6;
        public static final int abc_slide_in_bottom=7;
        public static final int abc_slide_in_top=8;
        public static final int abc_slide_out_bottom=9;
        public static final int abc_slide_out_top=10;
        public static final int abc_tooltip_enter=11;
        public static final int abc_tooltip_exit=12;
        public static final int activity_ad_fade_in=13;
        public static final int activity_ad_fade_out=14;
        public static final int anim_marquee_in=15;
        public static final int anim_marquee_out=16;
        public static final int anim_sign_dialog_enter=17;
        public static final int anim_sign_dialog_exit=18;
        public static final int bottom_enter_anim=19;
        public static final int bottom_exit_anim=20;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation=21;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation=22;
        public static final int btn_checkbox_to_checked_icon_null_animation=23;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=24;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation=25;
        public static final int btn_checkbox_to_unchecked_icon_null_animation=26;
        public static final int btn_radio_to_off_mtrl_dot_group_animation=27;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation=28;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=29;
        public static final int btn_radio_to_on_mtrl_dot_group_animation=30;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation=31;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=32;
        public static final int design_bottom_sheet_slide_in=33;
        public static final int design_bottom_sheet_slide_out=34;
        public static final int design_snackbar_in=35;
        public static final int design_snackbar_out=36;
        public static final int dialog_enter=37;
        public static final int dialog_exit=38;
        public static final int left_enter_anim=39;
        public static final int left_exit_anim=40;
        public static final int my_abc_fade_in=41;
        public static final int my_abc_fade_out=42;
        public static final int photo_dialog_in_anim=43;
        public static final int photo_dialog_out_anim=44;
        public static final int push_bottom_in=45;
        public static final int push_bottom_out=46;
        public static final int right_enter_anim=47;
        public static final int right_exit_anim=48;
        public static final int slide_right_in=49;
        public static final int slide_up=50;
        public static final int top_enter_anim=51;
        public static final int top_exit_anim=52;
        public static final int tt_dislike_animation_dismiss=53;
        public static final int tt_dislike_animation_show=54;
    }
    /**
     * Array ids continue the animation sequence at 55 and 56, so no array id matches an animation
     * id.
     */
    public static final class array {
        public static final int letter_list=55;
        public static final int waveSideBarLetters=56;
    }
    /**
     * Attribute ids start at 871, above every animation and array id in this file, and rise by one
     * up to 1010 in ASCII order of the field names. In that order uppercase letters sort before
     * the underscore and lowercase letters after it. So textTint comes before text_color, and
     * tl_textUnselectColor before tl_textsize.
     */
    public static final class attr {
        /**
         * No id in this class equals any other id in R2. A new field keeps that true only if its
         * number is not already used anywhere in the file, including in the other nested classes.
         */
        public static final int textAppearanceHeadline1=871;
        public static final int textAppearanceHeadline2=872;
        public static final int textAppearanceHeadline3=873;
        public static final int textAppearanceHeadline4=874;
        public static final int textAppearanceHeadline5=875;
        public static final int textAppearanceHeadline6=876;
        public static final int textAppearanceLargePopupMenu=877;
        public static final int textAppearanceListItem=878;
        public static final int textAppearanceListItemSecondary=879;
        public static final int textAppearanceListItemSmall=880;
        public static final int textAppearanceOverline=881;
        public static final int textAppearancePopupMenuHeader=882;
        public static final int textAppearanceSearchResultSubtitle=883;
        public static final int textAppearanceSearchResultTitle=884;
        public static final int textAppearanceSmallPopupMenu=885;
        public static final int textAppearanceSubtitle1=886;
        public static final int textAppearanceSubtitle2=887;
        public static final int textColorAlertDialogListItem=888;
        public static final int textColorSearchUrl=889;
        public static final int textEndPadding=890;
        public static final int textInputStyle=891;
        public static final int textLocale=892;
        public static final int textStartPadding=893;
        public static final int textTint=894;
        public static final int text_color=895;
        public static final int text_size=896;
        public static final int thPrimaryColor=897;
        public static final int theme=898;
        public static final int thickness=899;
        public static final int thumbTextPadding=900;
        public static final int thumbTint=901;
        public static final int thumbTintMode=902;
        public static final int tickMark=903;
        public static final int tickMarkTint=904;
        public static final int tickMarkTintMode=905;
        public static final int tint=906;
        public static final int tintMode=907;
        public static final int title=908;
        public static final int titleEnabled=909;
        public static final int titleMargin=910;
        public static final int titleMarginBottom=911;
        public static final int titleMarginEnd=912;
        public static final int titleMarginStart=913;
        public static final int titleMarginTop=914;
        public static final int titleMargins=915;
        public static final int titleText=916;
        public static final int titleTextAppearance=917;
        public static final int titleTextColor=918;
        public static final int titleTextStyle=919;
        public static final int title_background=920;
        public static final int title_height=921;
        public static final int title_textcolor=922;
        public static final int title_textsize=923;
        public static final int tl_bar_color=924;
        public static final int tl_bar_stroke_color=925;
        public static final int tl_bar_stroke_width=926;
        public static final int tl_divider_color=927;
        public static final int tl_divider_padding=928;
        public static final int tl_divider_width=929;
        public static final int tl_iconGravity=930;
        public static final int tl_iconHeight=931;
        public static final int tl_iconMargin=932;
        public static final int tl_iconVisible=933;
        public static final int tl_iconWidth=934;
        public static final int tl_indicator_anim_duration=935;
        public static final int tl_indicator_anim_enable=936;
        public static final int tl_indicator_bounce_enable=937;
        public static final int tl_indicator_color=938;
        public static final int tl_indicator_corner_radius=939;
        public static final int tl_indicator_gravity=940;
        public static final int tl_indicator_height=941;
        public static final int tl_indicator_margin_bottom=942;
        public static final int tl_indicator_margin_left=943;
        public static final int tl_indicator_margin_right=944;
        public static final int tl_indicator_margin_top=945;
        public static final int tl_indicator_style=946;
        public static final int tl_indicator_width=947;
        public static final int tl_indicator_width_equal_title=948;
        public static final int tl_tab_padding=949;
        public static final int tl_tab_space_equal=950;
        public static final int tl_tab_width=951;
        public static final int tl_textAllCaps=952;
        public static final int tl_textBold=953;
        public static final int tl_textSelectColor=954;
        public static final int tl_textUnselectColor=955;
        public static final int tl_textsize=956;
        public static final int tl_underline_color=957;
        public static final int tl_underline_gravity=958;
        public static final int tl_underline_height=959;
        public static final int toolbar=960;
        public static final int toolbarId=961;
        public static final int toolbarNavigationButtonStyle=962;
        public static final int toolbarStyle=963;
        public static final int tooltipForegroundColor=964;
        public static final int tooltipFrameBackground=965;
        public static final int tooltipText=966;
        public static final int track=967;
        public static final int trackTint=968;
        public static final int trackTintMode=969;
        public static final int ttcIndex=970;
        public static final int type=971;
        public static final int useCompatPadding=972;
        public static final int vertivalSpace=973;
        public static final int viewInflaterClass=974;
        public static final int voiceIcon=975;
        public static final int windowActionBar=976;
        public static final int windowActionBarOverlay=977;
        public static final int windowActionModeOverlay=978;
        public static final int windowFixedHeightMajor=979;
        public static final int windowFixedHeightMinor=980;
        public static final int windowFixedWidthMajor=981;
        public static final int windowFixedWidthMinor=982;
        public static final int windowMinWidthMajor=983;
        public static final int windowMinWidthMinor=984;
        public static final int windowNoTitle=985;
        public static final int wshAccentColor=986;
        public static final int wshPrimaryColor=987;
        public static final int wshShadowColor=988;
        public static final int wshShadowRadius=989;
        public static final int zpb_bg_color=990;
        public static final int zpb_border_color=991;
        public static final int zpb_border_width=992;
        public static final int zpb_draw_border=993;
        public static final int zpb_gradient_from=994;
        public static final int zpb_gradient_to=995;
        public static final int zpb_max=996;
        public static final int zpb_open_gradient=997;
        public static final int zpb_open_second_gradient=998;
        public static final int zpb_padding=999;
        public static final int zpb_pb_color=1000;
        public static final int zpb_progress=1001;
        public static final int zpb_round_rect_radius=1002;
        public static final int zpb_second_gradient_from=1003;
        public static final int zpb_second_gradient_to=1004;
        public static final int zpb_second_pb_color=1005;
        public static final int zpb_second_progress=1006;
        public static final int zpb_show_mode=1007;
        public static final int zpb_show_second_point_shape=1008;
        public static final int zpb_show_second_progress=1009;
        public static final int zpb_show_zero_point=1010;
    }
}
