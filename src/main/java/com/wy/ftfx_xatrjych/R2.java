package com.wy.ftfx_xatrjych;

// Styleable resource id constants for the Chip through FloatingActionButton views.
public final class R2 {

    /**
     * Each field is a static final int set to a literal, so Java treats it as a constant. Callers
     * get the number copied in when they compile, not read at run time. Changing a value here
     * therefore means recompiling every class that uses it. Being constants also lets these fields
     * appear as annotation values and switch case labels, which plain non-final ints cannot.
     */
    public static final class styleable {
        /**
         * Across the shown class every value is distinct and rises by name group. Keep it that
         * way: two equal values used as case labels in one switch would not compile, and in a
         * lookup map they would collide. Within a group, the android_ entries (platform
         * attributes) come first, then the rest in alphabetical order.
         */
        public final static int Chip_android_textAppearance = 9090;
        public final static int Chip_android_ellipsize = 9091;
        public final static int Chip_android_maxWidth = 9092;
        public final static int Chip_android_text = 9093;
        public final static int Chip_android_checkable = 9094;
        /**
         * Chip runs from 9090 to 9123, which is 34 entries. Adding an attribute in the middle of
         * the group shifts every later number, so nothing should store these values outside the
         * code.
         */
        public final static int Chip_checkedIcon = 9095;
        public final static int Chip_checkedIconEnabled = 9096;
        public final static int Chip_checkedIconVisible = 9097;
        public final static int Chip_chipBackgroundColor = 9098;
        public final static int Chip_chipCornerRadius = 9099;
        public final static int Chip_chipEndPadding = 9100;
        public final static int Chip_chipIcon = 9101;
        public final static int Chip_chipIconEnabled = 9102;
        public final static int Chip_chipIconSize = 9103;
        public final static int Chip_chipIconTint = 9104;
        public final static int Chip_chipIconVisible = 9105;
        public final static int Chip_chipMinHeight = 9106;
        public final static int Chip_chipStartPadding = 9107;
        public final static int Chip_chipStrokeColor = 9108;
        public final static int Chip_chipStrokeWidth = 9109;
        public final static int Chip_closeIcon = 9110;
        public final static int Chip_closeIconEnabled = 9111;
        public final static int Chip_closeIconEndPadding = 9112;
        public final static int Chip_closeIconSize = 9113;
        public final static int Chip_closeIconStartPadding = 9114;
        public final static int Chip_closeIconTint = 9115;
        public final static int Chip_closeIconVisible = 9116;
        public final static int Chip_hideMotionSpec = 9117;
        public final static int Chip_iconEndPadding = 9118;
        public final static int Chip_iconStartPadding = 9119;
        public final static int Chip_rippleColor = 9120;
        public final static int Chip_showMotionSpec = 9121;
        public final static int Chip_textEndPadding = 9122;
        /**
         * The next assigned value is 9130, not 9124. Do not derive a field from its neighbour by
         * adding an offset across group boundaries.
         */
        public final static int Chip_textStartPadding = 9123;
        /**
         * CircleImageView takes 9130 to 9133, four entries, directly ahead of ClassicsFooter at
         * 9134.
         */
        public final static int CircleImageView_civ_border_color = 9130;
        public final static int CircleImageView_civ_border_overlay = 9131;
        public final static int CircleImageView_civ_border_width = 9132;
        public final static int CircleImageView_civ_fill_color = 9133;
        /**
         * ClassicsFooter (9134 to 9151, 18 entries) and ClassicsHeader (9152 to 9173, 22 entries)
         * share many attribute names, such as srlAccentColor. Their values still differ: 9134
         * against 9152. Code keyed on one group's constant will not match the other's, so a
         * handler covering both needs both constants.
         */
        public final static int ClassicsFooter_srlAccentColor = 9134;
        public final static int ClassicsFooter_srlClassicsSpinnerStyle = 9135;
        public final static int ClassicsFooter_srlDrawableArrow = 9136;
        public final static int ClassicsFooter_srlDrawableArrowSize = 9137;
        public final static int ClassicsFooter_srlDrawableMarginRight = 9138;
        public final static int ClassicsFooter_srlDrawableProgress = 9139;
        public final static int ClassicsFooter_srlDrawableProgressSize = 9140;
        public final static int ClassicsFooter_srlDrawableSize = 9141;
        public final static int ClassicsFooter_srlFinishDuration = 9142;
        public final static int ClassicsFooter_srlPrimaryColor = 9143;
        public final static int ClassicsFooter_srlTextFailed = 9144;
        public final static int ClassicsFooter_srlTextFinish = 9145;
        public final static int ClassicsFooter_srlTextLoading = 9146;
        public final static int ClassicsFooter_srlTextNothing = 9147;
        public final static int ClassicsFooter_srlTextPulling = 9148;
        public final static int ClassicsFooter_srlTextRefreshing = 9149;
        public final static int ClassicsFooter_srlTextRelease = 9150;
        public final static int ClassicsFooter_srlTextSizeTitle = 9151;
        /**
         * The header has entries the footer lacks, among them srlEnableLastTime, srlTextSecondary,
         * srlTextSizeTime, srlTextTimeMarginTop and srlTextUpdate. The footer has srlTextNothing,
         * which the header lacks. So the two groups are not parallel offsets of each other: footer
         * srlTextFailed is 9144 and header srlTextFailed is 9163, a shift of 19, while
         * srlAccentColor shifts by 18.
         */
        public final static int ClassicsHeader_srlAccentColor = 9152;
        public final static int ClassicsHeader_srlClassicsSpinnerStyle = 9153;
        public final static int ClassicsHeader_srlDrawableArrow = 9154;
        public final static int ClassicsHeader_srlDrawableArrowSize = 9155;
        public final static int ClassicsHeader_srlDrawableMarginRight = 9156;
        public final static int ClassicsHeader_srlDrawableProgress = 9157;
        public final static int ClassicsHeader_srlDrawableProgressSize = 9158;
        public final static int ClassicsHeader_srlDrawableSize = 9159;
        public final static int ClassicsHeader_srlEnableLastTime = 9160;
        public final static int ClassicsHeader_srlFinishDuration = 9161;
        public final static int ClassicsHeader_srlPrimaryColor = 9162;
        public final static int ClassicsHeader_srlTextFailed = 9163;
        public final static int ClassicsHeader_srlTextFinish = 9164;
        public final static int ClassicsHeader_srlTextLoading = 9165;
        public final static int ClassicsHeader_srlTextPulling = 9166;
        public final static int ClassicsHeader_srlTextRefreshing = 9167;
        public final static int ClassicsHeader_srlTextRelease = 9168;
        public final static int ClassicsHeader_srlTextSecondary = 9169;
        public final static int ClassicsHeader_srlTextSizeTime = 9170;
        public final static int ClassicsHeader_srlTextSizeTitle = 9171;
        public final static int ClassicsHeader_srlTextTimeMarginTop = 9172;
        public final static int ClassicsHeader_srlTextUpdate = 9173;
        public final static int CollapsingToolbarLayout_collapsedTitleGravity = 9174;
        public final static int CollapsingToolbarLayout_collapsedTitleTextAppearance = 9175;
        public final static int CollapsingToolbarLayout_contentScrim = 9176;
        public final static int CollapsingToolbarLayout_expandedTitleGravity = 9177;
        public final static int CollapsingToolbarLayout_expandedTitleMargin = 9178;
        public final static int CollapsingToolbarLayout_expandedTitleMarginBottom = 9179;
        public final static int CollapsingToolbarLayout_expandedTitleMarginEnd = 9180;
        public final static int CollapsingToolbarLayout_expandedTitleMarginStart = 9181;
        public final static int CollapsingToolbarLayout_expandedTitleMarginTop = 9182;
        public final static int CollapsingToolbarLayout_expandedTitleTextAppearance = 9183;
        public final static int CollapsingToolbarLayout_scrimAnimationDuration = 9184;
        public final static int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 9185;
        public final static int CollapsingToolbarLayout_statusBarScrim = 9186;
        public final static int CollapsingToolbarLayout_title = 9187;
        public final static int CollapsingToolbarLayout_titleEnabled = 9188;
        public final static int CollapsingToolbarLayout_toolbarId = 9189;
        /**
         * The CollapsingToolbarLayout_Layout prefix is its own group, following straight after
         * CollapsingToolbarLayout at 9190. Its attributes are separate from the toolbar's own
         * attributes, even though the numbering is continuous.
         */
        public final static int CollapsingToolbarLayout_Layout_layout_collapseMode = 9190;
        public final static int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 9191;

        /**
         * The android_ entries again come first here, ahead of the unprefixed alpha.
         */
        public final static int ColorStateListItem_android_color = 9192;
        public final static int ColorStateListItem_android_alpha = 9193;
        /**
         * ColorStateListItem_alpha (9194) and ColorStateListItem_android_alpha (9193) are separate
         * entries: one is the platform attribute, the other the unprefixed one. Code that handles
         * alpha must check both values if it should accept either spelling.
         */
        public final static int ColorStateListItem_alpha = 9194;
        /**
         * CommonTabLayout spans 9195 to 9226, which is 32 entries, all with the tl_ prefix.
         */
        public final static int CommonTabLayout_tl_divider_color = 9195;
        public final static int CommonTabLayout_tl_divider_padding = 9196;
        public final static int CommonTabLayout_tl_divider_width = 9197;
        public final static int CommonTabLayout_tl_iconGravity = 9198;
        public final static int CommonTabLayout_tl_iconHeight = 9199;
        public final static int CommonTabLayout_tl_iconMargin = 9200;
        public final static int CommonTabLayout_tl_iconVisible = 9201;
        public final static int CommonTabLayout_tl_iconWidth = 9202;
        public final static int CommonTabLayout_tl_indicator_anim_duration = 9203;
        public final static int CommonTabLayout_tl_indicator_anim_enable = 9204;
        public final static int CommonTabLayout_tl_indicator_bounce_enable = 9205;
        public final static int CommonTabLayout_tl_indicator_color = 9206;
        public final static int CommonTabLayout_tl_indicator_corner_radius = 9207;
        public final static int CommonTabLayout_tl_indicator_gravity = 9208;
        public final static int CommonTabLayout_tl_indicator_height = 9209;
        public final static int CommonTabLayout_tl_indicator_margin_bottom = 9210;
        public final static int CommonTabLayout_tl_indicator_margin_left = 9211;
        public final static int CommonTabLayout_tl_indicator_margin_right = 9212;
        public final static int CommonTabLayout_tl_indicator_margin_top = 9213;
        public final static int CommonTabLayout_tl_indicator_style = 9214;
        public final static int CommonTabLayout_tl_indicator_width = 9215;
        public final static int CommonTabLayout_tl_tab_padding = 9216;
        public final static int CommonTabLayout_tl_tab_space_equal = 9217;
        public final static int CommonTabLayout_tl_tab_width = 9218;
        public final static int CommonTabLayout_tl_textAllCaps = 9219;
        public final static int CommonTabLayout_tl_textBold = 9220;
        public final static int CommonTabLayout_tl_textSelectColor = 9221;
        public final static int CommonTabLayout_tl_textUnselectColor = 9222;
        public final static int CommonTabLayout_tl_textsize = 9223;
        public final static int CommonTabLayout_tl_underline_color = 9224;
        public final static int CommonTabLayout_tl_underline_gravity = 9225;
        public final static int CommonTabLayout_tl_underline_height = 9226;

        public final static int CompoundButton_android_button = 9227;
        public final static int CompoundButton_buttonCompat = 9228;
        public final static int CompoundButton_buttonTint = 9229;
        public final static int CompoundButton_buttonTintMode = 9230;
        /**
         * ConstraintLayout_Layout spans 9231 to 9290, which is 60 entries. Its five android_
         * entries lead, in the order orientation, maxWidth, maxHeight, minWidth, minHeight. That
         * order is not alphabetical, so do not re-sort them when editing.
         */
        public final static int ConstraintLayout_Layout_android_orientation = 9231;
        public final static int ConstraintLayout_Layout_android_maxWidth = 9232;
        public final static int ConstraintLayout_Layout_android_maxHeight = 9233;
        public final static int ConstraintLayout_Layout_android_minWidth = 9234;
        public final static int ConstraintLayout_Layout_android_minHeight = 9235;
        public final static int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 9236;
        public final static int ConstraintLayout_Layout_barrierDirection = 9237;
        public final static int ConstraintLayout_Layout_chainUseRtl = 9238;
        public final static int ConstraintLayout_Layout_constraintSet = 9239;
        public final static int ConstraintLayout_Layout_constraint_referenced_ids = 9240;
        public final static int ConstraintLayout_Layout_layout_constrainedHeight = 9241;
        public final static int ConstraintLayout_Layout_layout_constrainedWidth = 9242;
        public final static int ConstraintLayout_Layout_layout_constraintBaseline_creator = 9243;
        public final static int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 9244;
        public final static int ConstraintLayout_Layout_layout_constraintBottom_creator = 9245;
        public final static int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 9246;
        public final static int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 9247;
        public final static int ConstraintLayout_Layout_layout_constraintCircle = 9248;
        public final static int ConstraintLayout_Layout_layout_constraintCircleAngle = 9249;
        public final static int ConstraintLayout_Layout_layout_constraintCircleRadius = 9250;
        public final static int ConstraintLayout_Layout_layout_constraintDimensionRatio = 9251;
        public final static int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 9252;
        public final static int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 9253;
        public final static int ConstraintLayout_Layout_layout_constraintGuide_begin = 9254;
        public final static int ConstraintLayout_Layout_layout_constraintGuide_end = 9255;
        public final static int ConstraintLayout_Layout_layout_constraintGuide_percent = 9256;
        public final static int ConstraintLayout_Layout_layout_constraintHeight_default = 9257;
        public final static int ConstraintLayout_Layout_layout_constraintHeight_max = 9258;
        public final static int ConstraintLayout_Layout_layout_constraintHeight_min = 9259;
        public final static int ConstraintLayout_Layout_layout_constraintHeight_percent = 9260;
        public final static int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 9261;
        public final static int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 9262;
        public final static int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 9263;
        public final static int ConstraintLayout_Layout_layout_constraintLeft_creator = 9264;
        public final static int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 9265;
        public final static int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 9266;
        public final static int ConstraintLayout_Layout_layout_constraintRight_creator = 9267;
        public final static int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 9268;
        public final static int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 9269;
        public final static int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 9270;
        public final static int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 9271;
        public final static int ConstraintLayout_Layout_layout_constraintTop_creator = 9272;
        public final static int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 9273;
        public final static int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 9274;
        public final static int ConstraintLayout_Layout_layout_constraintVertical_bias = 9275;
        public final static int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 9276;
        public final static int ConstraintLayout_Layout_layout_constraintVertical_weight = 9277;
        public final static int ConstraintLayout_Layout_layout_constraintWidth_default = 9278;
        public final static int ConstraintLayout_Layout_layout_constraintWidth_max = 9279;
        public final static int ConstraintLayout_Layout_layout_constraintWidth_min = 9280;
        public final static int ConstraintLayout_Layout_layout_constraintWidth_percent = 9281;
        public final static int ConstraintLayout_Layout_layout_editor_absoluteX = 9282;
        public final static int ConstraintLayout_Layout_layout_editor_absoluteY = 9283;
        public final static int ConstraintLayout_Layout_layout_goneMarginBottom = 9284;
        public final static int ConstraintLayout_Layout_layout_goneMarginEnd = 9285;
        public final static int ConstraintLayout_Layout_layout_goneMarginLeft = 9286;
        public final static int ConstraintLayout_Layout_layout_goneMarginRight = 9287;
        public final static int ConstraintLayout_Layout_layout_goneMarginStart = 9288;
        public final static int ConstraintLayout_Layout_layout_goneMarginTop = 9289;
        public final static int ConstraintLayout_Layout_layout_optimizationLevel = 9290;
        /**
         * The ConstraintLayout_placeholder entries continue the count at 9291 and 9292, but they
         * form a different prefix group from ConstraintLayout_Layout.
         */
        public final static int ConstraintLayout_placeholder_content = 9291;
        public final static int ConstraintLayout_placeholder_emptyVisibility = 9292;

        /**
         * ConstraintSet repeats most ConstraintLayout_Layout attribute names under different
         * values, spanning 9293 to 9372, which is 80 entries. For example,
         * layout_constraintDimensionRatio is 9251 in ConstraintLayout_Layout and 9334 here. Code
         * that reads both groups must not reuse one group's constant for the other.
         */
        public final static int ConstraintSet_android_orientation = 9293;
        public final static int ConstraintSet_android_id = 9294;
        public final static int ConstraintSet_android_visibility = 9295;
        public final static int ConstraintSet_android_layout_width = 9296;
        public final static int ConstraintSet_android_layout_height = 9297;
        public final static int ConstraintSet_android_layout_marginLeft = 9298;
        public final static int ConstraintSet_android_layout_marginTop = 9299;
        public final static int ConstraintSet_android_layout_marginRight = 9300;
        public final static int ConstraintSet_android_layout_marginBottom = 9301;
        public final static int ConstraintSet_android_maxWidth = 9302;
        public final static int ConstraintSet_android_maxHeight = 9303;
        public final static int ConstraintSet_android_minWidth = 9304;
        public final static int ConstraintSet_android_minHeight = 9305;
        public final static int ConstraintSet_android_alpha = 9306;
        public final static int ConstraintSet_android_transformPivotX = 9307;
        public final static int ConstraintSet_android_transformPivotY = 9308;
        public final static int ConstraintSet_android_translationX = 9309;
        public final static int ConstraintSet_android_translationY = 9310;
        public final static int ConstraintSet_android_scaleX = 9311;
        public final static int ConstraintSet_android_scaleY = 9312;
        public final static int ConstraintSet_android_rotation = 9313;
        public final static int ConstraintSet_android_rotationX = 9314;
        public final static int ConstraintSet_android_rotationY = 9315;
        public final static int ConstraintSet_android_layout_marginStart = 9316;
        public final static int ConstraintSet_android_layout_marginEnd = 9317;
        public final static int ConstraintSet_android_translationZ = 9318;
        public final static int ConstraintSet_android_elevation = 9319;
        /**
         * The 27 android_ entries above (9293 to 9319) keep the platform ordering, not an
         * alphabetical one. The unprefixed ConstraintSet attributes start here at 9320.
         */
        public final static int ConstraintSet_barrierAllowsGoneWidgets = 9320;
        public final static int ConstraintSet_barrierDirection = 9321;
        public final static int ConstraintSet_chainUseRtl = 9322;
        public final static int ConstraintSet_constraint_referenced_ids = 9323;
        public final static int ConstraintSet_layout_constrainedHeight = 9324;
        public final static int ConstraintSet_layout_constrainedWidth = 9325;
        public final static int ConstraintSet_layout_constraintBaseline_creator = 9326;
        public final static int ConstraintSet_layout_constraintBaseline_toBaselineOf = 9327;
        public final static int ConstraintSet_layout_constraintBottom_creator = 9328;
        public final static int ConstraintSet_layout_constraintBottom_toBottomOf = 9329;
        public final static int ConstraintSet_layout_constraintBottom_toTopOf = 9330;
        public final static int ConstraintSet_layout_constraintCircle = 9331;
        public final static int ConstraintSet_layout_constraintCircleAngle = 9332;
        public final static int ConstraintSet_layout_constraintCircleRadius = 9333;
        public final static int ConstraintSet_layout_constraintDimensionRatio = 9334;
        public final static int ConstraintSet_layout_constraintEnd_toEndOf = 9335;
        public final static int ConstraintSet_layout_constraintEnd_toStartOf = 9336;
        public final static int ConstraintSet_layout_constraintGuide_begin = 9337;
        public final static int ConstraintSet_layout_constraintGuide_end = 9338;
        public final static int ConstraintSet_layout_constraintGuide_percent = 9339;
        public final static int ConstraintSet_layout_constraintHeight_default = 9340;
        public final static int ConstraintSet_layout_constraintHeight_max = 9341;
        public final static int ConstraintSet_layout_constraintHeight_min = 9342;
        public final static int ConstraintSet_layout_constraintHeight_percent = 9343;
        public final static int ConstraintSet_layout_constraintHorizontal_bias = 9344;
        public final static int ConstraintSet_layout_constraintHorizontal_chainStyle = 9345;
        public final static int ConstraintSet_layout_constraintHorizontal_weight = 9346;
        public final static int ConstraintSet_layout_constraintLeft_creator = 9347;
        public final static int ConstraintSet_layout_constraintLeft_toLeftOf = 9348;
        public final static int ConstraintSet_layout_constraintLeft_toRightOf = 9349;
        public final static int ConstraintSet_layout_constraintRight_creator = 9350;
        public final static int ConstraintSet_layout_constraintRight_toLeftOf = 9351;
        public final static int ConstraintSet_layout_constraintRight_toRightOf = 9352;
        public final static int ConstraintSet_layout_constraintStart_toEndOf = 9353;
        public final static int ConstraintSet_layout_constraintStart_toStartOf = 9354;
        public final static int ConstraintSet_layout_constraintTop_creator = 9355;
        public final static int ConstraintSet_layout_constraintTop_toBottomOf = 9356;
        public final static int ConstraintSet_layout_constraintTop_toTopOf = 9357;
        public final static int ConstraintSet_layout_constraintVertical_bias = 9358;
        public final static int ConstraintSet_layout_constraintVertical_chainStyle = 9359;
        public final static int ConstraintSet_layout_constraintVertical_weight = 9360;
        public final static int ConstraintSet_layout_constraintWidth_default = 9361;
        public final static int ConstraintSet_layout_constraintWidth_max = 9362;
        public final static int ConstraintSet_layout_constraintWidth_min = 9363;
        public final static int ConstraintSet_layout_constraintWidth_percent = 9364;
        public final static int ConstraintSet_layout_editor_absoluteX = 9365;
        public final static int ConstraintSet_layout_editor_absoluteY = 9366;
        public final static int ConstraintSet_layout_goneMarginBottom = 9367;
        public final static int ConstraintSet_layout_goneMarginEnd = 9368;
        public final static int ConstraintSet_layout_goneMarginLeft = 9369;
        public final static int ConstraintSet_layout_goneMarginRight = 9370;
        public final static int ConstraintSet_layout_goneMarginStart = 9371;
        public final static int ConstraintSet_layout_goneMarginTop = 9372;

        /**
         * CoordinatorLayout (9373, 9374) and CoordinatorLayout_Layout (9375 to 9381) are adjacent
         * groups. The android_layout_gravity entry leads the layout group, as the android_ entries
         * do elsewhere.
         */
        public final static int CoordinatorLayout_keylines = 9373;
        public final static int CoordinatorLayout_statusBarBackground = 9374;
        public final static int CoordinatorLayout_Layout_android_layout_gravity = 9375;
        public final static int CoordinatorLayout_Layout_layout_anchor = 9376;
        public final static int CoordinatorLayout_Layout_layout_anchorGravity = 9377;
        public final static int CoordinatorLayout_Layout_layout_behavior = 9378;
        public final static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 9379;
        public final static int CoordinatorLayout_Layout_layout_insetEdge = 9380;
        public final static int CoordinatorLayout_Layout_layout_keyline = 9381;
        /**
         * CornerLabelView spans 9382 to 9388, seven entries, ordered alphabetically.
         */
        public final static int CornerLabelView_bg_color = 9382;
        public final static int CornerLabelView_margin_lean_side = 9383;
        public final static int CornerLabelView_position = 9384;
        public final static int CornerLabelView_side_length = 9385;
        public final static int CornerLabelView_text = 9386;
        public final static int CornerLabelView_text_color = 9387;
        public final static int CornerLabelView_text_size = 9388;
        /**
         * DesignTheme has only two entries, 9389 and 9390.
         */
        public final static int DesignTheme_bottomSheetDialogTheme = 9389;
        public final static int DesignTheme_bottomSheetStyle = 9390;

        /**
         * DrawerArrowToggle spans 9391 to 9398, eight entries, and DropBoxHeader follows at 9399
         * to 9401.
         */
        public final static int DrawerArrowToggle_arrowHeadLength = 9391;
        public final static int DrawerArrowToggle_arrowShaftLength = 9392;
        public final static int DrawerArrowToggle_barLength = 9393;
        public final static int DrawerArrowToggle_color = 9394;
        public final static int DrawerArrowToggle_drawableSize = 9395;
        public final static int DrawerArrowToggle_gapBetweenBars = 9396;
        public final static int DrawerArrowToggle_spinBars = 9397;
        public final static int DrawerArrowToggle_thickness = 9398;
        /**
         * The three DropBoxHeader drawables are numbered 1 to 3 in the names and take consecutive
         * values 9399, 9400 and 9401. Code that picks one of them by index should map the index to
         * these constants explicitly, rather than adding the index to 9399, so that renumbering
         * stays harmless.
         */
        public final static int DropBoxHeader_dhDrawable1 = 9399;
        public final static int DropBoxHeader_dhDrawable2 = 9400;
        public final static int DropBoxHeader_dhDrawable3 = 9401;
        /**
         * FloatingActionButton entries here run from 9402 to 9409, in alphabetical order.
         */
        public final static int FloatingActionButton_backgroundTint = 9402;
        public final static int FloatingActionButton_backgroundTintMode = 9403;
        public final static int FloatingActionButton_borderWidth = 9404;
        public final static int FloatingActionButton_elevation = 9405;
        public final static int FloatingActionButton_fabCustomSize = 9406;
        public final static int FloatingActionButton_fabSize = 9407;
        public final static int FloatingActionButton_hideMotionSpec = 9408;
        public final static int FloatingActionButton_hoveredFocusedTranslationZ = 9409;
        /**
         * This entry belongs to the FloatingActionButton_Behavior_Layout group, not to
         * FloatingActionButton itself. Its value is 9415, not the 9410 that would follow 9409. Do
         * not assume it continues the FloatingActionButton range.
         */
        public final static int FloatingActionButton_Behavior_Layout_behavior_autoHide = 9415;

    }
}
