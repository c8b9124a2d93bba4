/*
 * Holds only int constants, grouped into eight static nested classes (styleable, style, integer,
 * id, layout, attr, anim and array) whose number ranges do not overlap: anim starts at 1, array
 * takes 55 and 56, and styleable ends at 9415, the highest value here. No method runs and no state
 * changes. Each field is public static final and set from an int literal, so Java treats it as a
 * constant variable and copies its value into every class that reads it. A changed number
 * therefore reaches a reader only after that reader is recompiled. Readers name a value through
 * its nested class, as in R2.id.btnBack for 5489, without creating an R2 instance.
 */
package com.wy.ftfx_xatrjych;

/**
 * Resource id constants.
 */
/*
 * Resource id constants for attributes, arrays and animations.
 */
public final class R2 {

    /**
     * Each name here joins a group prefix to an attribute name, and an attribute gets a new number
     * under every group that lists it: srlAccentColor is 9134 under ClassicsFooter and 9152 under
     * ClassicsHeader, and attr.srlAccentColor is 749. A value from this class is therefore not
     * interchangeable with the attr constant that shares its suffix, or with the same suffix under
     * another group. The span 9090 to 9415 lies above every other nested class, so a number in
     * that span can only come from here.
     */
    public static final class styleable {
        /**
         * Across this class every value is distinct and rises by name group. Keep it that
         * way: two equal values used as case labels in one switch would not compile, and in a
         * lookup map they would collide. Within a group, the android_ entries (platform
         * attributes) come first, then the rest in alphabetical order.
         */
        public final static int Chip_android_textAppearance = 9090;
        /**
         * The Chip group opens with five android_ entries at 9090 through 9094, and they are not
         * in name order (textAppearance, ellipsize, maxWidth, text, checkable), so the alphabet
         * gives no place for another platform entry among them.
         */
        public final static int Chip_android_ellipsize = 9091;
        public final static int Chip_android_maxWidth = 9092;
        public final static int Chip_android_text = 9093;
        public final static int Chip_android_checkable = 9094;
        /**
         * From checkedIcon at 9095 to textStartPadding at 9123 the plain Chip entries climb by one
         * in name order, 29 values in all. Putting a new Chip attribute into this run by name
         * would mean bumping every later Chip value, and each bump changes a number that readers
         * have already compiled in.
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
        /**
         * hideMotionSpec is 9117 in the Chip group, 9408 in the FloatingActionButton group and 393
         * in attr, so one attribute name yields three unrelated numbers depending on the class and
         * group used to reach it.
         */
        public final static int Chip_hideMotionSpec = 9117;
        public final static int Chip_iconEndPadding = 9118;
        public final static int Chip_iconStartPadding = 9119;
        public final static int Chip_rippleColor = 9120;
        public final static int Chip_showMotionSpec = 9121;
        public final static int Chip_textEndPadding = 9122;
        public final static int Chip_textStartPadding = 9123;
        /**
         * The four CircleImageView entries fill 9130 to 9133, and ClassicsFooter starts directly
         * at 9134, so a fifth CircleImageView entry has no free number next to its group without
         * renumbering the footer entries that follow.
         */
        public final static int CircleImageView_civ_border_color = 9130;
        public final static int CircleImageView_civ_border_overlay = 9131;
        public final static int CircleImageView_civ_border_width = 9132;
        public final static int CircleImageView_civ_fill_color = 9133;
        /**
         * ClassicsFooter runs 9134 to 9151 (18 entries) and ClassicsHeader 9152 to 9173 (22). They
         * share most suffixes but at shifting distances: srlAccentColor is 9134 and 9152 (18
         * apart), srlTextFailed 9144 and 9163 (19 apart), srlTextSizeTitle 9151 and 9171 (20
         * apart). No fixed offset turns a footer value into the header one; match the two groups
         * by name.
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
        /**
         * srlTextNothing (9147) exists only in the footer; the header has no entry of that name,
         * which is one reason the header's later shared entries sit closer to their footer twins
         * than its earlier ones do.
         */
        public final static int ClassicsFooter_srlTextNothing = 9147;
        public final static int ClassicsFooter_srlTextPulling = 9148;
        public final static int ClassicsFooter_srlTextRefreshing = 9149;
        public final static int ClassicsFooter_srlTextRelease = 9150;
        public final static int ClassicsFooter_srlTextSizeTitle = 9151;
        /**
         * The header's five extra entries, srlEnableLastTime (9160), srlTextSecondary (9169),
         * srlTextSizeTime (9170), srlTextTimeMarginTop (9172) and srlTextUpdate (9173), are mixed
         * in by name among the shared ones instead of trailing them, and that interleaving is what
         * moves the shared entries' distances from 18 to 19 and 20.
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
        /**
         * CollapsingToolbarLayout takes 9174 to 9189. expandedTitleMargin (9178) and its four
         * side-specific forms for Bottom, End, Start and Top (9179 to 9182) are five separate
         * entries, so reading the general margin gives no side value and the reverse.
         */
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
        /**
         * CollapsingToolbarLayout_title is 9187 while attr.title is 908; the group prefix is what
         * picks the number.
         */
        public final static int CollapsingToolbarLayout_title = 9187;
        public final static int CollapsingToolbarLayout_titleEnabled = 9188;
        public final static int CollapsingToolbarLayout_toolbarId = 9189;
        /**
         * The child-layout group CollapsingToolbarLayout_Layout follows its parent group's last
         * entry, toolbarId at 9189, with 9190 and 9191, so the two groups together form one
         * unbroken run from 9174 to 9191.
         */
        public final static int CollapsingToolbarLayout_Layout_layout_collapseMode = 9190;
        public final static int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 9191;

        /**
         * ColorStateListItem holds a platform alpha (android_alpha, 9193) and a plain alpha (9194)
         * as two entries with two numbers; using the wrong one yields the other number. Its
         * platform pair lists color before alpha, not in name order.
         */
        public final static int ColorStateListItem_android_color = 9192;
        public final static int ColorStateListItem_android_alpha = 9193;
        public final static int ColorStateListItem_alpha = 9194;
        /**
         * CommonTabLayout spans 9195 to 9226, 32 entries, all with the tl_ prefix. It is a subset
         * of attr's 36 tl_ entries: tl_bar_color (924), tl_bar_stroke_color (925),
         * tl_bar_stroke_width (926) and tl_indicator_width_equal_title (948) have no entry in this
         * group.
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
        /**
         * Because attr's tl_indicator_width_equal_title has no twin here, the distance from attr
         * to this group changes partway: tl_divider_color is 927 there and 9195 here, and
         * tl_indicator_width 947 and 9215, both 8268 apart, while tl_tab_padding is 949 and 9216,
         * only 8267 apart. Map by name, not by adding a constant.
         */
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

        /**
         * CompoundButton has one platform entry, android_button at 9227, then buttonCompat,
         * buttonTint and buttonTintMode up to 9230; the tint and its mode are separate numbers,
         * 9229 and 9230.
         */
        public final static int CompoundButton_android_button = 9227;
        public final static int CompoundButton_buttonCompat = 9228;
        public final static int CompoundButton_buttonTint = 9229;
        public final static int CompoundButton_buttonTintMode = 9230;
        /**
         * ConstraintLayout_Layout runs 9231 to 9290, five android_ entries first (orientation,
         * maxWidth, maxHeight, minWidth, minHeight at 9231 to 9235), then the plain attributes
         * from barrierAllowsGoneWidgets at 9236. The android_ names reappear in ConstraintSet with
         * other numbers, for example android_maxWidth is 9232 here and 9302 there.
         */
        public final static int ConstraintLayout_Layout_android_orientation = 9231;
        public final static int ConstraintLayout_Layout_android_maxWidth = 9232;
        public final static int ConstraintLayout_Layout_android_maxHeight = 9233;
        public final static int ConstraintLayout_Layout_android_minWidth = 9234;
        public final static int ConstraintLayout_Layout_android_minHeight = 9235;
        public final static int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 9236;
        public final static int ConstraintLayout_Layout_barrierDirection = 9237;
        public final static int ConstraintLayout_Layout_chainUseRtl = 9238;
        /**
         * constraintSet at 9239 has no twin in ConstraintSet, so the shared suffixes shift across
         * it: chainUseRtl, just before it, is 9238 here and 9322 in ConstraintSet, while
         * constraint_referenced_ids, just after it, is 9240 here and 9323 there.
         */
        public final static int ConstraintLayout_Layout_constraintSet = 9239;
        public final static int ConstraintLayout_Layout_constraint_referenced_ids = 9240;
        public final static int ConstraintLayout_Layout_layout_constrainedHeight = 9241;
        public final static int ConstraintLayout_Layout_layout_constrainedWidth = 9242;
        public final static int ConstraintLayout_Layout_layout_constraintBaseline_creator = 9243;
        public final static int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 9244;
        public final static int ConstraintLayout_Layout_layout_constraintBottom_creator = 9245;
        public final static int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 9246;
        public final static int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 9247;
        /**
         * The three circle entries keep the shifted distance: layout_constraintCircle is 9248 here
         * and 9331 in ConstraintSet, 83 apart, whereas barrierAllowsGoneWidgets, barrierDirection
         * and chainUseRtl, which come before constraintSet, are 84 apart from their ConstraintSet
         * twins.
         */
        public final static int ConstraintLayout_Layout_layout_constraintCircle = 9248;
        public final static int ConstraintLayout_Layout_layout_constraintCircleAngle = 9249;
        public final static int ConstraintLayout_Layout_layout_constraintCircleRadius = 9250;
        public final static int ConstraintLayout_Layout_layout_constraintDimensionRatio = 9251;
        public final static int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 9252;
        public final static int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 9253;
        public final static int ConstraintLayout_Layout_layout_constraintGuide_begin = 9254;
        public final static int ConstraintLayout_Layout_layout_constraintGuide_end = 9255;
        /**
         * The three guide entries, begin, end and percent, hold 9254 to 9256, and ConstraintSet
         * has the same three at 9337 to 9339.
         */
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
        /**
         * The two editor_absolute entries, X at 9282 and Y at 9283, sit with the layout entries
         * even though the gone-margin run follows them, since the group is ordered by suffix name
         * and not by kind.
         */
        public final static int ConstraintLayout_Layout_layout_editor_absoluteX = 9282;
        public final static int ConstraintLayout_Layout_layout_editor_absoluteY = 9283;
        public final static int ConstraintLayout_Layout_layout_goneMarginBottom = 9284;
        public final static int ConstraintLayout_Layout_layout_goneMarginEnd = 9285;
        public final static int ConstraintLayout_Layout_layout_goneMarginLeft = 9286;
        public final static int ConstraintLayout_Layout_layout_goneMarginRight = 9287;
        public final static int ConstraintLayout_Layout_layout_goneMarginStart = 9288;
        public final static int ConstraintLayout_Layout_layout_goneMarginTop = 9289;
        /**
         * layout_optimizationLevel at 9290 closes the _Layout run and, like constraintSet, has no
         * ConstraintSet twin; ConstraintSet's own last entry is layout_goneMarginTop at 9372.
         */
        public final static int ConstraintLayout_Layout_layout_optimizationLevel = 9290;
        /**
         * The two placeholder entries take 9291 and 9292, after all ConstraintLayout_Layout
         * entries, and ConstraintSet begins directly at 9293, so no number in this stretch is
         * free.
         */
        public final static int ConstraintLayout_placeholder_content = 9291;
        public final static int ConstraintLayout_placeholder_emptyVisibility = 9292;

        /**
         * ConstraintSet opens with 27 android_ entries, from orientation at 9293 to elevation at
         * 9319, against five in ConstraintLayout_Layout, so its plain entries start at 9320. These
         * platform entries are neither sorted by name nor grouped by kind: layout_marginStart
         * (9316) and layout_marginEnd (9317) come after rotationY (9315), apart from the other
         * four margins at 9298 to 9301.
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
         * From barrierAllowsGoneWidgets at 9320 to layout_goneMarginTop at 9372, 53 entries, the
         * plain ConstraintSet names repeat the 55 plain ConstraintLayout_Layout suffixes in the
         * same order, minus constraintSet and layout_optimizationLevel.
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
         * CoordinatorLayout has two entries, keylines at 9373 and statusBarBackground at 9374, and
         * its child group CoordinatorLayout_Layout follows at 9375 to 9381, opening with the
         * platform android_layout_gravity. keylines here differs from attr.keylines (450) and from
         * attr.ksad_keylines (461).
         */
        public final static int CoordinatorLayout_keylines = 9373;
        public final static int CoordinatorLayout_statusBarBackground = 9374;
        public final static int CoordinatorLayout_Layout_android_layout_gravity = 9375;
        /**
         * CoordinatorLayout_Layout_layout_anchor is 9376, while attr has layout_anchor at 512 and
         * ksad_layout_anchor at 462, three numbers for one anchor suffix.
         */
        public final static int CoordinatorLayout_Layout_layout_anchor = 9376;
        public final static int CoordinatorLayout_Layout_layout_anchorGravity = 9377;
        public final static int CoordinatorLayout_Layout_layout_behavior = 9378;
        public final static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 9379;
        public final static int CoordinatorLayout_Layout_layout_insetEdge = 9380;
        public final static int CoordinatorLayout_Layout_layout_keyline = 9381;
        /**
         * CornerLabelView's seven entries, 9382 to 9388, use plain suffixes such as position, text
         * and text_size that also stand alone in attr at 658, 865 and 896; only the qualified name
         * tells which number is meant.
         */
        public final static int CornerLabelView_bg_color = 9382;
        public final static int CornerLabelView_margin_lean_side = 9383;
        public final static int CornerLabelView_position = 9384;
        public final static int CornerLabelView_side_length = 9385;
        public final static int CornerLabelView_text = 9386;
        public final static int CornerLabelView_text_color = 9387;
        public final static int CornerLabelView_text_size = 9388;
        /**
         * DesignTheme's two entries, bottomSheetDialogTheme and bottomSheetStyle, take 9389 and
         * 9390, and DrawerArrowToggle starts right after.
         */
        public final static int DesignTheme_bottomSheetDialogTheme = 9389;
        public final static int DesignTheme_bottomSheetStyle = 9390;

        /**
         * DrawerArrowToggle takes 9391 to 9398; its spinBars is 9397 against attr.spinBars at 744,
         * and its thickness 9398 against attr.thickness at 899.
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
         * The DropBoxHeader drawables are numbered in step with their suffix: dhDrawable1 is 9399,
         * dhDrawable2 9400 and dhDrawable3 9401, so dhDrawableN equals 9398 plus N for these
         * three.
         */
        public final static int DropBoxHeader_dhDrawable1 = 9399;
        public final static int DropBoxHeader_dhDrawable2 = 9400;
        public final static int DropBoxHeader_dhDrawable3 = 9401;
        /**
         * FloatingActionButton takes 9402 to 9409 in name order, from backgroundTint to
         * hoveredFocusedTranslationZ; attr.hoveredFocusedTranslationZ is 402.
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
         * behavior_autoHide belongs to the nested group FloatingActionButton_Behavior_Layout,
         * placed after its parent group as the other _Layout groups are, and its 9415 is the
         * highest value in R2, so a new number above every existing one must exceed 9415.
         */
        public final static int FloatingActionButton_Behavior_Layout_behavior_autoHide = 9415;

    }


    /**
     * style holds 313 constants covering 8435 to 8747 with no repeats, but the listing is not in
     * value order, so looking only at the neighbouring lines can miss a number already taken; the
     * highest value, 8747, is the last entry, but several lower ones appear far from their numeric
     * neighbours.
     */
    public static final class style {

        /**
         * First by value is TextAppearance_AppCompat_Light_SearchResult_Subtitle at 8435, and the
         * TextAppearance_ names then run in one unbroken block to
         * TextAppearance_Widget_AppCompat_Toolbar_Title at 8505.
         */
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 8435;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 8436;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 8437;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 8438;

        public static final int TextAppearance_AppCompat_Medium = 8439;

        public static final int TextAppearance_AppCompat_Medium_Inverse = 8440;

        public static final int TextAppearance_AppCompat_Menu = 8441;

        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 8442;

        public static final int TextAppearance_AppCompat_SearchResult_Title = 8443;

        public static final int TextAppearance_AppCompat_Small = 8444;

        public static final int TextAppearance_AppCompat_Small_Inverse = 8445;

        public static final int TextAppearance_AppCompat_Subhead = 8446;

        public static final int TextAppearance_AppCompat_Subhead_Inverse = 8447;

        public static final int TextAppearance_AppCompat_Title = 8448;

        public static final int TextAppearance_AppCompat_Title_Inverse = 8449;

        public static final int TextAppearance_AppCompat_Tooltip = 8450;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 8451;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 8452;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 8453;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 8454;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 8455;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 8456;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 8457;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 8458;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 8459;

        public static final int TextAppearance_AppCompat_Widget_Button = 8460;

        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 8461;

        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 8462;

        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 8463;

        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 8464;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 8465;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 8466;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 8467;

        public static final int TextAppearance_AppCompat_Widget_Switch = 8468;

        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 8469;

        /**
         * The ten TextAppearance_Compat_Notification entries, 8470 to 8479, mostly put a _Media
         * form right after its base, as Info 8471 and Info_Media 8472; the plain Notification at
         * 8470 is the exception, with its Media form at 8475 after the Line2 pair.
         */
        public static final int TextAppearance_Compat_Notification = 8470;

        public static final int TextAppearance_Compat_Notification_Info = 8471;

        public static final int TextAppearance_Compat_Notification_Info_Media = 8472;

        public static final int TextAppearance_Compat_Notification_Line2 = 8473;

        public static final int TextAppearance_Compat_Notification_Line2_Media = 8474;

        public static final int TextAppearance_Compat_Notification_Media = 8475;

        public static final int TextAppearance_Compat_Notification_Time = 8476;

        public static final int TextAppearance_Compat_Notification_Time_Media = 8477;

        public static final int TextAppearance_Compat_Notification_Title = 8478;

        public static final int TextAppearance_Compat_Notification_Title_Media = 8479;

        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 8480;

        public static final int TextAppearance_Design_Counter = 8481;

        public static final int TextAppearance_Design_Counter_Overflow = 8482;

        public static final int TextAppearance_Design_Error = 8483;

        public static final int TextAppearance_Design_HelperText = 8484;

        public static final int TextAppearance_Design_Hint = 8485;

        public static final int TextAppearance_Design_Snackbar_Message = 8486;

        public static final int TextAppearance_Design_Tab = 8487;

        public static final int TextAppearance_MaterialComponents_Body1 = 8488;

        public static final int TextAppearance_MaterialComponents_Body2 = 8489;

        public static final int TextAppearance_MaterialComponents_Button = 8490;

        public static final int TextAppearance_MaterialComponents_Caption = 8491;

        public static final int TextAppearance_MaterialComponents_Chip = 8492;

        /**
         * The six headline entries are numbered in step with their suffix: Headline1 is 8493 and
         * Headline6 is 8498, so HeadlineN equals 8492 plus N; Subtitle1 and Subtitle2 (8500, 8501)
         * and Body1 and Body2 (8488, 8489) also rise with their digit.
         */
        public static final int TextAppearance_MaterialComponents_Headline1 = 8493;

        public static final int TextAppearance_MaterialComponents_Headline2 = 8494;

        public static final int TextAppearance_MaterialComponents_Headline3 = 8495;

        public static final int TextAppearance_MaterialComponents_Headline4 = 8496;

        public static final int TextAppearance_MaterialComponents_Headline5 = 8497;

        public static final int TextAppearance_MaterialComponents_Headline6 = 8498;

        public static final int TextAppearance_MaterialComponents_Overline = 8499;

        public static final int TextAppearance_MaterialComponents_Subtitle1 = 8500;

        public static final int TextAppearance_MaterialComponents_Subtitle2 = 8501;

        public static final int TextAppearance_MaterialComponents_Tab = 8502;

        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 8503;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 8504;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 8505;

        /**
         * TextView_Feed_Desc (8506) and TextView_Feed_Title (8507) sit between the last
         * TextAppearance entry (8505) and Theme_AppCompat (8508), so the Theme block begins right
         * after them.
         */
        public static final int TextView_Feed_Desc = 8506;

        public static final int TextView_Feed_Title = 8507;

        public static final int Theme_AppCompat = 8508;

        public static final int Theme_AppCompat_CompactMenu = 8509;

        public static final int Theme_AppCompat_DayNight = 8510;

        public static final int Theme_AppCompat_DayNight_DarkActionBar = 8511;

        public static final int Theme_AppCompat_DayNight_Dialog = 8512;

        /**
         * DialogWhenLarge is listed before Dialog_Alert and Dialog_MinWidth but holds the larger
         * number: Dialog is 8512, Dialog_Alert 8513, Dialog_MinWidth 8514 and DialogWhenLarge
         * 8515. The same swap recurs for Theme_AppCompat_Dialog (8517 to 8520),
         * Theme_AppCompat_Light_Dialog (8523 to 8526) and both MaterialComponents dialog sets
         * (8539 to 8542, 8548 to 8551).
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 8515;

        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 8513;

        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 8514;

        public static final int Theme_AppCompat_DayNight_NoActionBar = 8516;

        public static final int Theme_AppCompat_Dialog = 8517;

        public static final int Theme_AppCompat_DialogWhenLarge = 8520;

        public static final int Theme_AppCompat_Dialog_Alert = 8518;

        public static final int Theme_AppCompat_Dialog_MinWidth = 8519;

        public static final int Theme_AppCompat_Light = 8521;

        public static final int Theme_AppCompat_Light_DarkActionBar = 8522;

        public static final int Theme_AppCompat_Light_Dialog = 8523;

        public static final int Theme_AppCompat_Light_DialogWhenLarge = 8526;

        public static final int Theme_AppCompat_Light_Dialog_Alert = 8524;

        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 8525;

        public static final int Theme_AppCompat_Light_NoActionBar = 8527;

        public static final int Theme_AppCompat_NoActionBar = 8528;

        /**
         * The six Theme_Design entries take 8529 to 8534 in the same order as their lines, from
         * Theme_Design to Theme_Design_NoActionBar.
         */
        public static final int Theme_Design = 8529;

        public static final int Theme_Design_BottomSheetDialog = 8530;

        public static final int Theme_Design_Light = 8531;

        public static final int Theme_Design_Light_BottomSheetDialog = 8532;

        public static final int Theme_Design_Light_NoActionBar = 8533;

        public static final int Theme_Design_NoActionBar = 8534;

        public static final int Theme_MaterialComponents = 8535;

        public static final int Theme_MaterialComponents_BottomSheetDialog = 8536;

        public static final int Theme_MaterialComponents_Bridge = 8537;

        public static final int Theme_MaterialComponents_CompactMenu = 8538;

        public static final int Theme_MaterialComponents_Dialog = 8539;

        public static final int Theme_MaterialComponents_DialogWhenLarge = 8542;

        public static final int Theme_MaterialComponents_Dialog_Alert = 8540;

        public static final int Theme_MaterialComponents_Dialog_MinWidth = 8541;

        public static final int Theme_MaterialComponents_Light = 8543;

        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 8544;

        public static final int Theme_MaterialComponents_Light_Bridge = 8545;

        public static final int Theme_MaterialComponents_Light_DarkActionBar = 8546;

        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 8547;

        public static final int Theme_MaterialComponents_Light_Dialog = 8548;

        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 8551;

        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 8549;

        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 8550;

        public static final int Theme_MaterialComponents_Light_NoActionBar = 8552;

        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 8553;

        public static final int Theme_MaterialComponents_NoActionBar = 8554;

        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 8555;

        public static final int Theme_UMDefault = 8556;

        public static final int Theme_Yasin = 8557;

        /**
         * ThemeOverlay_ entries occupy 8558 to 8578, and they split the Theme_ styles by number:
         * some Theme_ names sit just below 8558, while Theme_Transparent (8579) and
         * Theme_audioDialog (8580) sit just above 8578, so a range check on numbers does not
         * capture all Theme_ styles.
         */
        public static final int ThemeOverlay_AppCompat = 8558;

        public static final int ThemeOverlay_AppCompat_ActionBar = 8559;

        public static final int ThemeOverlay_AppCompat_Dark = 8560;

        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 8561;

        public static final int ThemeOverlay_AppCompat_DayNight = 8562;

        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 8563;

        public static final int ThemeOverlay_AppCompat_Dialog = 8564;

        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 8565;

        public static final int ThemeOverlay_AppCompat_Light = 8566;

        public static final int ThemeOverlay_MaterialComponents = 8567;

        public static final int ThemeOverlay_MaterialComponents_ActionBar = 8568;

        public static final int ThemeOverlay_MaterialComponents_Dark = 8569;

        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 8570;

        public static final int ThemeOverlay_MaterialComponents_Dialog = 8571;

        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 8572;

        public static final int ThemeOverlay_MaterialComponents_Light = 8573;

        /**
         * The TextInputEditText suffixes FilledBox, FilledBox_Dense, OutlinedBox and
         * OutlinedBox_Dense occur three times with separate numbers: as
         * ThemeOverlay_MaterialComponents entries 8575 to 8578,
         * Widget_MaterialComponents_TextInputEditText entries 8700 to 8703, and
         * Widget_MaterialComponents_TextInputLayout entries 8704 to 8707.
         */
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 8574;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 8575;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 8576;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 8577;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 8578;

        public static final int Theme_Transparent = 8579;

        public static final int Theme_audioDialog = 8580;

        public static final int Toolbar_Dracula = 8581;

        public static final int Toolbar_Zhihu = 8582;

        /**
         * ToolbarTheme (8583) follows the two Toolbar_ entries (8581, 8582) by value, and
         * TopAnimation, TranslucentTheme and TransparentTheme take 8584 to 8586; the next number,
         * 8587, belongs to WeightMatch, which is listed much lower.
         */
        public static final int ToolbarTheme = 8583;

        public static final int TopAnimation = 8584;

        public static final int TranslucentTheme = 8585;

        public static final int TransparentTheme = 8586;

        /**
         * Widget_AppCompat_ActionBar opens the Widget block at 8588, directly after WeightMatch's
         * 8587.
         */
        public static final int Widget_AppCompat_ActionBar = 8588;

        public static final int Widget_AppCompat_ActionBar_Solid = 8589;

        public static final int Widget_AppCompat_ActionBar_TabBar = 8590;

        public static final int Widget_AppCompat_ActionBar_TabText = 8591;

        public static final int Widget_AppCompat_ActionBar_TabView = 8592;

        public static final int Widget_AppCompat_ActionButton = 8593;

        public static final int Widget_AppCompat_ActionButton_CloseMode = 8594;

        public static final int Widget_AppCompat_ActionButton_Overflow = 8595;

        public static final int Widget_AppCompat_ActionMode = 8596;

        public static final int Widget_AppCompat_ActivityChooserView = 8597;

        public static final int Widget_AppCompat_AutoCompleteTextView = 8598;

        public static final int Widget_AppCompat_Button = 8599;

        /**
         * Widget_AppCompat_ButtonBar (8605) and ButtonBar_AlertDialog (8606) are listed before the
         * Button_ variants yet numbered after them: Button is 8599, Button_Borderless through
         * Button_Small take 8600 to 8604, then the two ButtonBar entries, then
         * CompoundButton_CheckBox at 8607.
         */
        public static final int Widget_AppCompat_ButtonBar = 8605;

        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 8606;

        public static final int Widget_AppCompat_Button_Borderless = 8600;

        public static final int Widget_AppCompat_Button_Borderless_Colored = 8601;

        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 8602;

        public static final int Widget_AppCompat_Button_Colored = 8603;

        public static final int Widget_AppCompat_Button_Small = 8604;

        public static final int Widget_AppCompat_CompoundButton_CheckBox = 8607;

        public static final int Widget_AppCompat_CompoundButton_RadioButton = 8608;

        public static final int Widget_AppCompat_CompoundButton_Switch = 8609;

        public static final int Widget_AppCompat_DrawerArrowToggle = 8610;

        public static final int Widget_AppCompat_DropDownItem_Spinner = 8611;

        public static final int Widget_AppCompat_EditText = 8612;

        public static final int Widget_AppCompat_ImageButton = 8613;

        /**
         * The Widget_AppCompat_Light_ run takes 8614 to 8635 and mirrors several unprefixed
         * Widget_AppCompat names with other numbers, such as ActionBar at 8588 against
         * Light_ActionBar at 8614.
         */
        public static final int Widget_AppCompat_Light_ActionBar = 8614;

        public static final int Widget_AppCompat_Light_ActionBar_Solid = 8615;

        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 8616;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 8617;

        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 8618;

        public static final int Widget_AppCompat_Light_ActionBar_TabText = 8619;

        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 8620;

        public static final int Widget_AppCompat_Light_ActionBar_TabView = 8621;

        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 8622;

        public static final int Widget_AppCompat_Light_ActionButton = 8623;

        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 8624;

        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 8625;

        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 8626;

        public static final int Widget_AppCompat_Light_ActivityChooserView = 8627;

        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 8628;

        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 8629;

        public static final int Widget_AppCompat_Light_ListPopupWindow = 8630;

        public static final int Widget_AppCompat_Light_ListView_DropDown = 8631;

        public static final int Widget_AppCompat_Light_PopupMenu = 8632;

        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 8633;

        public static final int Widget_AppCompat_Light_SearchView = 8634;

        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 8635;

        public static final int Widget_AppCompat_ListMenuView = 8636;

        public static final int Widget_AppCompat_ListPopupWindow = 8637;

        public static final int Widget_AppCompat_ListView = 8638;

        public static final int Widget_AppCompat_ListView_DropDown = 8639;

        public static final int Widget_AppCompat_ListView_Menu = 8640;

        public static final int Widget_AppCompat_PopupMenu = 8641;

        public static final int Widget_AppCompat_PopupMenu_Overflow = 8642;

        public static final int Widget_AppCompat_PopupWindow = 8643;

        public static final int Widget_AppCompat_ProgressBar = 8644;

        /**
         * Widget_AppCompat_ProgressBar_Horizontal is 8645, while tt_Widget_ProgressBar_Horizontal
         * near the end of the class is 8746; the shared tail of the names does not tie the numbers
         * together.
         */
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 8645;

        public static final int Widget_AppCompat_RatingBar = 8646;

        public static final int Widget_AppCompat_RatingBar_Indicator = 8647;

        public static final int Widget_AppCompat_RatingBar_Small = 8648;

        public static final int Widget_AppCompat_SearchView = 8649;

        public static final int Widget_AppCompat_SearchView_ActionBar = 8650;

        public static final int Widget_AppCompat_SeekBar = 8651;

        public static final int Widget_AppCompat_SeekBar_Discrete = 8652;

        public static final int Widget_AppCompat_Spinner = 8653;

        public static final int Widget_AppCompat_Spinner_DropDown = 8654;

        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 8655;

        public static final int Widget_AppCompat_Spinner_Underlined = 8656;

        public static final int Widget_AppCompat_TextView = 8657;

        public static final int Widget_AppCompat_TextView_SpinnerItem = 8658;

        public static final int Widget_AppCompat_Toolbar = 8659;

        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 8660;

        public static final int Widget_Compat_NotificationActionContainer = 8661;

        public static final int Widget_Compat_NotificationActionText = 8662;

        /**
         * The ten Widget_Design_ entries take 8663 to 8672, from AppBarLayout to TextInputLayout,
         * and the 36 Widget_MaterialComponents_ entries continue from 8673 to 8708.
         */
        public static final int Widget_Design_AppBarLayout = 8663;

        public static final int Widget_Design_BottomNavigationView = 8664;

        public static final int Widget_Design_BottomSheet_Modal = 8665;

        public static final int Widget_Design_CollapsingToolbar = 8666;

        public static final int Widget_Design_FloatingActionButton = 8667;

        public static final int Widget_Design_NavigationView = 8668;

        public static final int Widget_Design_ScrimInsetsFrameLayout = 8669;

        public static final int Widget_Design_Snackbar = 8670;

        public static final int Widget_Design_TabLayout = 8671;

        public static final int Widget_Design_TextInputLayout = 8672;

        public static final int Widget_MaterialComponents_BottomAppBar = 8673;

        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 8674;

        public static final int Widget_MaterialComponents_BottomNavigationView = 8675;

        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 8676;

        public static final int Widget_MaterialComponents_BottomSheet_Modal = 8677;

        /**
         * Each MaterialComponents button style is followed by an _Icon form one number up: Button
         * 8678 and 8679, OutlinedButton 8680 and 8681, UnelevatedButton 8686 and 8687. TextButton
         * breaks the pattern: it is 8682, then TextButton_Dialog 8683 and Dialog_Icon 8684 come
         * before TextButton_Icon at 8685.
         */
        public static final int Widget_MaterialComponents_Button = 8678;

        public static final int Widget_MaterialComponents_Button_Icon = 8679;

        public static final int Widget_MaterialComponents_Button_OutlinedButton = 8680;

        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 8681;

        public static final int Widget_MaterialComponents_Button_TextButton = 8682;

        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 8683;

        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 8684;

        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 8685;

        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 8686;

        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 8687;

        public static final int Widget_MaterialComponents_CardView = 8688;

        /**
         * The four Chip_ styles, Action, Choice, Entry and Filter, take 8689 to 8692, and
         * ChipGroup follows at 8693.
         */
        public static final int Widget_MaterialComponents_Chip_Action = 8689;

        public static final int Widget_MaterialComponents_Chip_Choice = 8690;

        public static final int Widget_MaterialComponents_Chip_Entry = 8691;

        public static final int Widget_MaterialComponents_Chip_Filter = 8692;

        public static final int Widget_MaterialComponents_ChipGroup = 8693;

        public static final int Widget_MaterialComponents_FloatingActionButton = 8694;

        public static final int Widget_MaterialComponents_NavigationView = 8695;

        public static final int Widget_MaterialComponents_Snackbar = 8696;

        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 8697;

        public static final int Widget_MaterialComponents_TabLayout = 8698;

        public static final int Widget_MaterialComponents_TabLayout_Colored = 8699;

        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 8700;

        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 8701;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 8702;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 8703;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 8704;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 8705;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 8706;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 8707;

        public static final int Widget_MaterialComponents_Toolbar = 8708;

        /**
         * Widget_Support_CoordinatorLayout at 8709 is the highest of the Widget_ entries; the next
         * number, 8710, goes to WrapAuto.
         */
        public static final int Widget_Support_CoordinatorLayout = 8709;

        /**
         * WeightMatch is listed among the W names but numbered 8587, between TransparentTheme
         * (8586) and Widget_AppCompat_ActionBar (8588), so its number cannot be found by reading
         * the lines around it.
         */
        public static final int WeightMatch = 8587;

        /**
         * The Wrap names come in threes, a base followed by _Horizontal and _Vertical one and two
         * numbers above it: WrapAuto 8710 to 8712, WrapMatch 8713 to 8715 and WrapWrap 8716 to
         * 8718.
         */
        public static final int WrapAuto = 8710;

        public static final int WrapAuto_Horizontal = 8711;

        public static final int WrapAuto_Vertical = 8712;

        public static final int WrapMatch = 8713;

        public static final int WrapMatch_Horizontal = 8714;

        public static final int WrapMatch_Vertical = 8715;

        public static final int WrapWrap = 8716;

        public static final int WrapWrap_Horizontal = 8717;

        public static final int WrapWrap_Vertical = 8718;

        /**
         * From actionActivity at 8719 onward the names start with a lowercase letter, and their
         * numbers lie above those of all the capitalized names, whose highest is WrapWrap_Vertical
         * at 8718.
         */
        public static final int actionActivity = 8719;

        public static final int adIcon = 8720;

        public static final int adText = 8721;

        public static final int add_dialog = 8722;

        public static final int bd_custom_notification_text = 8723;

        public static final int bd_custom_notification_title = 8724;

        public static final int bd_custom_progress_bar = 8725;

        public static final int choosedialog = 8726;

        public static final int custom_dialog = 8727;

        public static final int dialog_style = 8728;

        public static final int gaussianDialog = 8729;

        public static final int jc_popup_toast_anim = 8730;

        public static final int jc_style_dialog_progress = 8731;

        public static final int jc_vertical_progressBar = 8732;

        /**
         * The six ksad_ entries hold 8733 to 8738, but ksad_Widget_Design_KSADCoordinatorLayout
         * takes the lowest of them, 8733, although it is listed fifth; the four Base entries are
         * 8734 to 8737 and ksad_Widget_Design_KSAppBarLayout is 8738.
         */
        public static final int ksad_Base_V14_Widget_Design_KSAppBarLayout = 8734;

        public static final int ksad_Base_V21_Widget_Design_KSAppBarLayout = 8735;

        public static final int ksad_Base_V26_Widget_Design_KSAppBarLayout = 8736;

        public static final int ksad_Base_Widget_Design_KSAppBarLayout = 8737;

        public static final int ksad_Widget_Design_KSADCoordinatorLayout = 8733;

        public static final int ksad_Widget_Design_KSAppBarLayout = 8738;

        public static final int loading_dialog = 8739;

        public static final int mProgress_circle = 8740;

        public static final int myRatingBar = 8741;

        public static final int radiobutton = 8742;

        public static final int tab_text_style = 8743;

        public static final int titlestyle = 8744;

        public static final int toolBar = 8745;

        public static final int tt_Widget_ProgressBar_Horizontal = 8746;

        /**
         * This last style entry holds 8747, the class maximum, so a new style number outside the
         * taken set must be at least 8748 or lie below 8435.
         */
        public static final int tt_appdownloader_style_detail_download_progress_bar = 8747;
    }

  /**
   * integer holds 17 entries numbered 7104 to 7120, one per line in listing order, so each number
   * follows the entry's place in the list rather than anything its name suggests:
   * design_snackbar_text_max_lines is 7110 because it is the seventh entry, and
   * tt_video_progress_max is 7120 as the last.
   */
  public static final class integer {

    public static final int abc_config_activityDefaultDur = 7104;
    public static final int abc_config_activityShortDur = 7105;
    public static final int app_bar_elevation_anim_duration = 7106;
    public static final int bottom_sheet_slide_duration = 7107;
    public static final int cancel_button_image_alpha = 7108;
    public static final int config_tooltipAnimTime = 7109;
    public static final int design_snackbar_text_max_lines = 7110;
    public static final int design_tab_indicator_anim_duration_ms = 7111;
    public static final int hide_password_duration = 7112;
    /**
     * ksad_app_bar_elevation_anim_duration (7113) is its own entry, apart from
     * app_bar_elevation_anim_duration (7106); sharing a suffix does not make them the same value.
     */
    public static final int ksad_app_bar_elevation_anim_duration = 7113;
    public static final int mtrl_btn_anim_delay_ms = 7114;
    public static final int mtrl_btn_anim_duration_ms = 7115;
    public static final int mtrl_chip_anim_duration = 7116;
    public static final int mtrl_tab_indicator_anim_duration_ms = 7117;
    public static final int show_password_duration = 7118;
    public static final int status_bar_notification_info_maxnum = 7119;
    public static final int tt_video_progress_max = 7120;
  }


  /**
   * id holds 324 entries, numbered 5370 to 5693 one per line in listing order. The names starting
   * with a capital letter, ALT through Translate, take 5370 to 5397, and the rest start at 5398.
   */
  public static final class id {

    public static final int ALT = 5370;
    public static final int BLOCK = 5371;
    public static final int BOTH = 5372;
    /**
     * BOTTOM (5373) and bottom (5484) are two fields, since Java names are case-sensitive, and the
     * same holds for CENTER (5378) and center (5550); the case of each letter decides which number
     * a reader gets.
     */
    public static final int BOTTOM = 5373;
    /**
     * The four BaseQuickAdapter_ entries, for data binding, dragging, swiping and view holder,
     * take 5374 to 5377 inside the capitalized block.
     */
    public static final int BaseQuickAdapter_databinding_support = 5374;
    public static final int BaseQuickAdapter_dragging_support = 5375;
    public static final int BaseQuickAdapter_swiping_support = 5376;
    public static final int BaseQuickAdapter_viewholder_support = 5377;
    public static final int CENTER = 5378;
    public static final int CTRL = 5379;
    public static final int FUNCTION = 5380;
    public static final int FixedBehind = 5381;
    public static final int FixedFront = 5382;
    public static final int LEFT = 5383;
    public static final int META = 5384;
    public static final int MatchLayout = 5385;
    public static final int NONE = 5386;
    public static final int NORMAL = 5387;
    public static final int NUMBER = 5388;
    public static final int ORDINARY = 5389;
    public static final int RIGHT = 5390;
    public static final int SELECT = 5391;
    public static final int SHIFT = 5392;
    public static final int SYM = 5393;
    public static final int Scale = 5394;
    public static final int TOP = 5395;
    public static final int TRIANGLE = 5396;
    public static final int Translate = 5397;
    public static final int accessibility_action_clickable_span = 5398;
    /**
     * The 32 accessibility_custom_action_N entries are numbered in text order of their suffix, not
     * numeric order: _0 is 5399, _1 5400, _10 to _19 take 5401 to 5410, _2 is 5411, and _9 is
     * 5430. Adding N to 5399 gives the right number only for N of 0 and 1, so look each one up by
     * name.
     */
    public static final int accessibility_custom_action_0 = 5399;
    public static final int accessibility_custom_action_1 = 5400;
    public static final int accessibility_custom_action_10 = 5401;
    public static final int accessibility_custom_action_11 = 5402;
    public static final int accessibility_custom_action_12 = 5403;
    public static final int accessibility_custom_action_13 = 5404;
    public static final int accessibility_custom_action_14 = 5405;
    public static final int accessibility_custom_action_15 = 5406;
    public static final int accessibility_custom_action_16 = 5407;
    public static final int accessibility_custom_action_17 = 5408;
    public static final int accessibility_custom_action_18 = 5409;
    public static final int accessibility_custom_action_19 = 5410;
    public static final int accessibility_custom_action_2 = 5411;
    public static final int accessibility_custom_action_20 = 5412;
    public static final int accessibility_custom_action_21 = 5413;
    public static final int accessibility_custom_action_22 = 5414;
    public static final int accessibility_custom_action_23 = 5415;
    public static final int accessibility_custom_action_24 = 5416;
    public static final int accessibility_custom_action_25 = 5417;
    public static final int accessibility_custom_action_26 = 5418;
    public static final int accessibility_custom_action_27 = 5419;
    public static final int accessibility_custom_action_28 = 5420;
    public static final int accessibility_custom_action_29 = 5421;
    public static final int accessibility_custom_action_3 = 5422;
    public static final int accessibility_custom_action_30 = 5423;
    public static final int accessibility_custom_action_31 = 5424;
    public static final int accessibility_custom_action_4 = 5425;
    public static final int accessibility_custom_action_5 = 5426;
    public static final int accessibility_custom_action_6 = 5427;
    public static final int accessibility_custom_action_7 = 5428;
    public static final int accessibility_custom_action_8 = 5429;
    public static final int accessibility_custom_action_9 = 5430;
    public static final int accordion = 5431;
    public static final int action0 = 5432;
    public static final int action_bar = 5433;
    public static final int action_bar_activity_content = 5434;
    public static final int action_bar_container = 5435;
    public static final int action_bar_root = 5436;
    public static final int action_bar_spinner = 5437;
    public static final int action_bar_subtitle = 5438;
    public static final int action_bar_title = 5439;
    public static final int action_container = 5440;
    public static final int action_context_bar = 5441;
    public static final int action_divider = 5442;
    public static final int action_image = 5443;
    public static final int action_menu_divider = 5444;
    public static final int action_menu_presenter = 5445;
    public static final int action_mode_bar = 5446;
    public static final int action_mode_bar_stub = 5447;
    public static final int action_mode_close_button = 5448;
    public static final int action_text = 5449;
    public static final int actions = 5450;
    public static final int activity_chooser_view_content = 5451;
    public static final int activity_main = 5452;
    public static final int adBanner = 5453;
    public static final int ad_RewardVideoView = 5454;
    public static final int ad_detail = 5455;
    public static final int ad_info_container = 5456;
    public static final int ad_model = 5457;
    public static final int ad_time = 5458;
    public static final int add = 5459;
    public static final int agentweb_webview_id = 5460;
    public static final int album_cover = 5461;
    public static final int album_media_count = 5462;
    public static final int album_name = 5463;
    public static final int alertTitle = 5464;
    public static final int all = 5465;
    public static final int alpha = 5466;
    public static final int always = 5467;
    public static final int andratingbar = 5468;
    public static final int appwidget_text = 5469;
    public static final int area = 5470;
    public static final int async = 5471;
    public static final int auto = 5472;
    public static final int avi = 5473;
    public static final int back = 5474;
    public static final int back_img = 5475;
    public static final int back_iv = 5476;
    public static final int banner = 5477;
    public static final int bannerPager = 5478;
    public static final int banner_indicatorId = 5479;
    public static final int banner_model = 5480;
    public static final int barrier = 5481;
    public static final int beginning = 5482;
    public static final int blocking = 5483;
    public static final int bottom = 5484;
    public static final int bottom_container = 5485;
    public static final int bottom_progress = 5486;
    public static final int bottom_toolbar = 5487;
    public static final int brightness_progressbar = 5488;
    /**
     * The btn entries start at btnBack (5489); names with a capital after btn run to btnSubmit at
     * 5523, then btn_action (5524) and btn_download (5525), then the all-lowercase btndownload
     * through btnshoucang (5526 to 5529).
     */
    public static final int btnBack = 5489;
    public static final int btnBindCode = 5490;
    public static final int btnBindEmail = 5491;
    public static final int btnBuyVip = 5492;
    public static final int btnBuyVipv1 = 5493;
    public static final int btnCancelPay = 5494;
    public static final int btnChangeYouLike = 5495;
    public static final int btnCheckPay = 5496;
    public static final int btnChoose = 5497;
    public static final int btnClose = 5498;
    public static final int btnCollectStar = 5499;
    public static final int btnConfirm = 5500;
    public static final int btnContinue = 5501;
    public static final int btnCopyOrderNo = 5502;
    public static final int btnCopyPromoteCode = 5503;
    public static final int btnCopyUrl = 5504;
    public static final int btnGetCode = 5505;
    public static final int btnInventNow = 5506;
    public static final int btnInventWx = 5507;
    public static final int btnInventWxCircle = 5508;
    public static final int btnLike = 5509;
    public static final int btnLogout = 5510;
    public static final int btnPaid = 5511;
    public static final int btnPayNow1 = 5512;
    public static final int btnPayNow2 = 5513;
    public static final int btnProxy = 5514;
    public static final int btnResume = 5515;
    public static final int btnRetry = 5516;
    public static final int btnRetryVip = 5517;
    public static final int btnSaveQRCode = 5518;
    public static final int btnScreenshot = 5519;
    public static final int btnShare = 5520;
    public static final int btnShareGetVip = 5521;
    public static final int btnSkip = 5522;
    public static final int btnSubmit = 5523;
    public static final int btn_action = 5524;
    public static final int btn_download = 5525;
    public static final int btndownload = 5526;
    public static final int btnfeedback = 5527;
    public static final int btnrefresh = 5528;
    public static final int btnshoucang = 5529;
    public static final int buffering_container = 5530;
    public static final int buttonPanel = 5531;
    public static final int button_apply = 5532;
    public static final int button_back = 5533;
    public static final int button_close = 5534;
    public static final int button_countDown = 5535;
    public static final int button_mute = 5536;
    public static final int button_play = 5537;
    public static final int button_preview = 5538;
    public static final int button_skip = 5539;
    public static final int button_state = 5540;
    public static final int cancel_action = 5541;
    public static final int cancel_tv = 5542;
    /**
     * cardCover is 5543, cardCover_01 5544 and cardCover_03 5545, so the digits in a name do not
     * predict its number here either; cardCover_linear closes the set at 5546.
     */
    public static final int cardCover = 5543;
    public static final int cardCover_01 = 5544;
    public static final int cardCover_03 = 5545;
    public static final int cardCover_linear = 5546;
    public static final int cbLike = 5547;
    public static final int cbLikeStar = 5548;
    public static final int cbMenuItem = 5549;
    public static final int center = 5550;
    public static final int center_container = 5551;
    public static final int center_horizontal = 5552;
    public static final int center_vertical = 5553;
    public static final int chains = 5554;
    public static final int check_view = 5555;
    public static final int checkbox = 5556;
    public static final int checked = 5557;
    public static final int chronometer = 5558;
    public static final int circle = 5559;
    public static final int clip_horizontal = 5560;
    public static final int clip_vertical = 5561;
    public static final int close_btn = 5562;
    public static final int close_iv = 5563;
    public static final int collapseActionView = 5564;
    public static final int column_more = 5565;
    public static final int column_more_tv = 5566;
    public static final int column_more_tv2 = 5567;
    public static final int complete_container = 5568;
    public static final int confirm_tv = 5569;
    public static final int container = 5570;
    public static final int content = 5571;
    public static final int contentPanel = 5572;
    public static final int content_layout = 5573;
    public static final int content_splash_ad_container = 5574;
    public static final int content_status = 5575;
    public static final int content_text = 5576;
    public static final int content_view = 5577;
    public static final int coordinator = 5578;
    public static final int cover = 5579;
    public static final int crrdview = 5580;
    public static final int cube = 5581;
    public static final int curr_time = 5582;
    public static final int custom = 5583;
    public static final int customPanel = 5584;
    public static final int custom_container = 5585;
    public static final int dash_line = 5586;
    public static final int dataBinding = 5587;
    /**
     * decode (5588), decode_failed (5589) and decode_succeeded (5590) are three separate ids in a
     * row, not one id with variants.
     */
    public static final int decode = 5588;
    public static final int decode_failed = 5589;
    public static final int decode_succeeded = 5590;
    public static final int decor_content_parent = 5591;
    public static final int defaultEffect = 5592;
    public static final int default_activity_button = 5593;
    public static final int depth = 5594;
    public static final int design_bottom_sheet = 5595;
    public static final int design_menu_item_action_area = 5596;
    public static final int design_menu_item_action_area_stub = 5597;
    public static final int design_menu_item_text = 5598;
    public static final int design_navigation_view = 5599;
    public static final int dialog_button = 5600;
    public static final int dialog_message = 5601;
    public static final int dimensions = 5602;
    public static final int direct = 5603;
    public static final int director = 5604;
    public static final int disableHome = 5605;
    public static final int drag_list_column_more_tv = 5606;
    public static final int drag_list_model = 5607;
    public static final int drag_list_panel_name_tv = 5608;
    public static final int drag_list_rv = 5609;
    public static final int duration_image_tip = 5610;
    public static final int duration_progressbar = 5611;
    public static final int edit_query = 5612;
    public static final int empty_retry_view = 5613;
    public static final int empty_view = 5614;
    public static final int empty_view_content = 5615;
    public static final int empty_view_tv = 5616;
    public static final int end = 5617;
    public static final int end_padder = 5618;
    public static final int enterAlways = 5619;
    public static final int enterAlwaysCollapsed = 5620;
    public static final int episodes = 5621;
    public static final int episodes_list = 5622;
    public static final int episodes_text = 5623;
    /**
     * The error_ entries hold 5624 to 5629, from error_container to error_view_tv, and the et
     * entries follow at once from etActiveCode at 5630.
     */
    public static final int error_container = 5624;
    public static final int error_model = 5625;
    public static final int error_retry_view = 5626;
    public static final int error_tv = 5627;
    public static final int error_view = 5628;
    public static final int error_view_tv = 5629;
    public static final int etActiveCode = 5630;
    public static final int etCode = 5631;
    public static final int etEmail = 5632;
    public static final int etNickName = 5633;
    public static final int etPassword = 5634;
    public static final int etPasswordConfirm = 5635;
    public static final int etPromoteCode = 5636;
    public static final int etSearch = 5637;
    public static final int etSuggest = 5638;
    public static final int etUserName = 5639;
    public static final int ev_meeage = 5640;
    public static final int exitUntilCollapsed = 5641;
    public static final int expand_activities_button = 5642;
    public static final int expanded_menu = 5643;
    public static final int express_ad = 5644;
    public static final int express_container = 5645;
    public static final int express_htp = 5646;
    public static final int ext_types_rv = 5647;
    public static final int fade = 5648;
    public static final int fill = 5649;
    public static final int fill_horizontal = 5650;
    public static final int fill_vertical = 5651;
    public static final int filled = 5652;
    public static final int fix_ad_close = 5653;
    public static final int fix_ad_group = 5654;
    public static final int fix_ad_iv = 5655;
    public static final int fix_ad_layout = 5656;
    public static final int fixad = 5657;
    public static final int fixed = 5658;
    public static final int flAds = 5659;
    public static final int flLoadMore = 5660;
    public static final int flPayMoney = 5661;
    public static final int flShapeGetVip = 5662;
    public static final int flip = 5663;
    public static final int forever = 5664;
    public static final int forget = 5665;
    public static final int fragment_ads = 5666;
    public static final int fragment_container = 5667;
    public static final int fullscreen = 5668;
    public static final int gdt_media_view = 5669;
    public static final int ghost_view = 5670;
    public static final int gif = 5671;
    public static final int glide_custom_view_target_tag = 5672;
    public static final int gm_webView = 5673;
    public static final int gone = 5674;
    public static final int grid = 5675;
    public static final int group_divider = 5676;
    public static final int groups = 5677;
    public static final int head_list = 5678;
    /**
     * The help_ entries take 5679 to 5690; help_start is 5687 and help_start2 5688, the second
     * placed directly after the first by name.
     */
    public static final int help_back = 5679;
    public static final int help_current = 5680;
    public static final int help_definition = 5681;
    public static final int help_float_close = 5682;
    public static final int help_float_goback = 5683;
    public static final int help_fullscreen = 5684;
    public static final int help_progress = 5685;
    public static final int help_seekbar = 5686;
    public static final int help_start = 5687;
    public static final int help_start2 = 5688;
    public static final int help_title = 5689;
    public static final int help_total = 5690;
    public static final int hint = 5691;
    public static final int home = 5692;
    /**
     * homeAsUp closes id at 5693, while attr.homeAsUpIndicator is 399; names sharing a stem across
     * classes carry unrelated numbers.
     */
    public static final int homeAsUp = 5693;
  }


  /**
   * layout holds 156 entries, numbered 7543 to 7698 one per line in listing order, from
   * layout_tab_segment to zxl_capture.
   */
  public static final class layout {

    public static final int layout_tab_segment = 7543;
    public static final int layout_tab_top = 7544;
    public static final int list_item_search_movie_result = 7545;
    public static final int load_dialog = 7546;
    public static final int load_view = 7547;
    public static final int loading_view = 7548;
    public static final int ly_splash = 7549;
    public static final int media_grid_content = 7550;
    public static final int media_grid_item = 7551;
    public static final int mobads_cutom_notification_layout = 7552;
    public static final int mtrl_layout_snackbar = 7553;
    public static final int mtrl_layout_snackbar_include = 7554;
    public static final int no_network_view = 7555;
    public static final int noticelayout = 7556;
    public static final int notification_action = 7557;
    public static final int notification_action_tombstone = 7558;
    public static final int notification_media_action = 7559;
    public static final int notification_media_cancel_action = 7560;
    /**
     * The eleven notification_template_ entries take 7561 to 7571, between
     * notification_media_cancel_action (7560) and notification_view (7572).
     */
    public static final int notification_template_big_media = 7561;
    public static final int notification_template_big_media_custom = 7562;
    public static final int notification_template_big_media_narrow = 7563;
    public static final int notification_template_big_media_narrow_custom = 7564;
    public static final int notification_template_custom_big = 7565;
    public static final int notification_template_icon_group = 7566;
    public static final int notification_template_lines_media = 7567;
    public static final int notification_template_media = 7568;
    public static final int notification_template_media_custom = 7569;
    public static final int notification_template_part_chronometer = 7570;
    public static final int notification_template_part_time = 7571;
    public static final int notification_view = 7572;
    public static final int pager_navigator_layout = 7573;
    public static final int pager_navigator_layout_no_scroll = 7574;
    public static final int permissionx_default_dialog_layout = 7575;
    public static final int permissionx_permission_item = 7576;
    public static final int photo_capture_item = 7577;
    public static final int pop_definition = 7578;
    public static final int popw_rating = 7579;
    public static final int popwindow_feedback = 7580;
    public static final int ranking_linearlayout = 7581;
    public static final int round_message_view = 7582;
    public static final int sample_video = 7583;
    public static final int scerrentv_relative = 7584;
    public static final int select_dialog_item_material = 7585;
    public static final int select_dialog_multichoice_material = 7586;
    public static final int select_dialog_singlechoice_material = 7587;
    public static final int spinner_list_item = 7588;
    public static final int srl_classics_footer = 7589;
    public static final int srl_classics_header = 7590;
    public static final int star_rating_layout = 7591;
    public static final int support_simple_spinner_dropdown_item = 7592;
    public static final int swipeback_layout = 7593;
    public static final int switch_video_dialog = 7594;
    public static final int switch_video_dialog_item = 7595;
    public static final int topin_head = 7596;
    /**
     * The tt_ layouts take 7597 to 7659, 63 entries, and the five ttdownloader_ entries continue
     * at 7660 to 7664, so the two prefixes form one run.
     */
    public static final int tt_activity_full_video = 7597;
    public static final int tt_activity_full_video_new_bar_3_style = 7598;
    public static final int tt_activity_full_video_newstyle = 7599;
    public static final int tt_activity_lite_web_layout = 7600;
    public static final int tt_activity_middle_page = 7601;
    public static final int tt_activity_reward_and_full_video_bar = 7602;
    public static final int tt_activity_reward_and_full_video_new_bar = 7603;
    public static final int tt_activity_reward_video_newstyle = 7604;
    public static final int tt_activity_rewardvideo = 7605;
    public static final int tt_activity_rewardvideo_new_bar_3_style = 7606;
    public static final int tt_activity_ttlandingpage = 7607;
    public static final int tt_activity_ttlandingpage_playable = 7608;
    public static final int tt_activity_video_scroll_landingpage = 7609;
    public static final int tt_activity_videolandingpage = 7610;
    public static final int tt_app_detail_dialog = 7611;
    public static final int tt_app_detail_full_dialog = 7612;
    public static final int tt_app_detail_full_dialog_list_head = 7613;
    public static final int tt_app_detail_listview_item = 7614;
    public static final int tt_app_privacy_dialog = 7615;
    public static final int tt_appdownloader_notification_layout = 7616;
    public static final int tt_backup_ad = 7617;
    public static final int tt_backup_ad1 = 7618;
    public static final int tt_backup_ad2 = 7619;
    /**
     * The numbered tt_backup layouts rise with their digit: banner_layout1 to banner_layout3 are
     * 7620 to 7622, and insert_layout1 to insert_layout3 are 7630 to 7632, so insert_layoutN
     * equals 7629 plus N.
     */
    public static final int tt_backup_banner_layout1 = 7620;
    public static final int tt_backup_banner_layout2 = 7621;
    public static final int tt_backup_banner_layout3 = 7622;
    public static final int tt_backup_draw = 7623;
    public static final int tt_backup_feed_horizontal = 7624;
    public static final int tt_backup_feed_img_group = 7625;
    public static final int tt_backup_feed_img_small = 7626;
    public static final int tt_backup_feed_vertical = 7627;
    public static final int tt_backup_feed_video = 7628;
    public static final int tt_backup_full_reward = 7629;
    public static final int tt_backup_insert_layout1 = 7630;
    public static final int tt_backup_insert_layout2 = 7631;
    public static final int tt_backup_insert_layout3 = 7632;
    public static final int tt_browser_download_layout = 7633;
    public static final int tt_browser_titlebar = 7634;
    public static final int tt_browser_titlebar_for_dark = 7635;
    public static final int tt_common_download_dialog = 7636;
    public static final int tt_custom_dailog_layout = 7637;
    public static final int tt_dialog_listview_item = 7638;
    public static final int tt_dislike_comment_layout = 7639;
    public static final int tt_dislike_dialog_layout = 7640;
    public static final int tt_dislike_dialog_layout1 = 7641;
    public static final int tt_dislike_dialog_layout2 = 7642;
    public static final int tt_dislike_flowlayout_tv = 7643;
    public static final int tt_insert_ad_layout = 7644;
    public static final int tt_install_dialog_layout = 7645;
    public static final int tt_native_video_ad_view = 7646;
    public static final int tt_native_video_img_cover_layout = 7647;
    public static final int tt_playable_loading_layout = 7648;
    public static final int tt_playable_view_layout = 7649;
    public static final int tt_splash_view = 7650;
    public static final int tt_top_full_1 = 7651;
    public static final int tt_top_reward_1 = 7652;
    public static final int tt_top_reward_dislike_2 = 7653;
    public static final int tt_video_ad_cover_layout = 7654;
    public static final int tt_video_detail_layout = 7655;
    public static final int tt_video_draw_btn_layout = 7656;
    public static final int tt_video_play_layout_for_live = 7657;
    public static final int tt_video_traffic_tip = 7658;
    public static final int tt_video_traffic_tips_layout = 7659;
    public static final int ttdownloader_activity_app_detail_info = 7660;
    public static final int ttdownloader_activity_app_privacy_policy = 7661;
    public static final int ttdownloader_dialog_appinfo = 7662;
    public static final int ttdownloader_dialog_select_operation = 7663;
    public static final int ttdownloader_item_permission = 7664;
    public static final int video_detail_list_head = 7665;
    public static final int video_view = 7666;
    public static final int view_custom_tab = 7667;
    public static final int view_home_list_head = 7668;
    public static final int view_load_footer = 7669;
    public static final int view_top = 7670;
    /**
     * view_top is 7670, with view_top_v1 and view_top_v2 at 7671 and 7672 directly after it.
     */
    public static final int view_top_v1 = 7671;
    public static final int view_top_v2 = 7672;
    public static final int view_tvplay_ad = 7673;
    public static final int view_tvplay_banner = 7674;
    public static final int view_tvplay_head = 7675;
    public static final int view_tvplay_search = 7676;
    public static final int watchvideo_view = 7677;
    /**
     * The 20 zj_ layouts take 7678 to 7697, and zxl_capture at 7698 is the highest number in
     * layout.
     */
    public static final int zj_activity_game = 7678;
    public static final int zj_dsp_ad_banner_view = 7679;
    public static final int zj_dsp_ad_feed_full_video_view = 7680;
    public static final int zj_dsp_ad_feed_view_image = 7681;
    public static final int zj_dsp_ad_feed_view_image_bottom = 7682;
    public static final int zj_dsp_ad_feed_view_image_left = 7683;
    public static final int zj_dsp_ad_feed_view_image_right = 7684;
    public static final int zj_dsp_ad_feed_view_image_top = 7685;
    public static final int zj_dsp_ad_info = 7686;
    public static final int zj_dsp_ad_interstitial_view = 7687;
    public static final int zj_dsp_ad_mark = 7688;
    public static final int zj_dsp_ad_media_view = 7689;
    public static final int zj_dsp_ad_reward_video_view = 7690;
    public static final int zj_dsp_ad_splash_view = 7691;
    public static final int zj_frame_skip = 7692;
    public static final int zj_frame_skip_2 = 7693;
    public static final int zj_native_ad_container = 7694;
    public static final int zj_native_moive_draw = 7695;
    public static final int zj_native_unified_ad_full_screen = 7696;
    public static final int zj_splash_skip = 7697;
    public static final int zxl_capture = 7698;
  }

	/**
	 * attr holds 625 entries, numbered 386 to 1010, each one more than the line above, so an
	 * entry's number is 386 plus its position counted from zero; gridHeight is 386 and layout, at
	 * position 124, is 510.
	 */
	public static final class attr {
		public static final int gridHeight = 386;
		public static final int headerLayout = 387;
		public static final int height = 388;
		public static final int helperText = 389;
		public static final int helperTextEnabled = 390;
		public static final int helperTextTextAppearance = 391;
		public static final int hideArrow = 392;
		public static final int hideMotionSpec = 393;
		public static final int hideOnContentScroll = 394;
		public static final int hideOnScroll = 395;
		public static final int hintAnimationEnabled = 396;
		public static final int hintEnabled = 397;
		public static final int hintTextAppearance = 398;
		public static final int homeAsUpIndicator = 399;
		public static final int homeLayout = 400;
		public static final int horizontalSpace = 401;
		public static final int hoveredFocusedTranslationZ = 402;
		public static final int icon = 403;
		public static final int iconEndPadding = 404;
		public static final int iconGravity = 405;
		public static final int iconPadding = 406;
		public static final int iconSize = 407;
		public static final int iconStartPadding = 408;
		public static final int iconTint = 409;
		public static final int iconTintMode = 410;
		public static final int iconifiedByDefault = 411;
		public static final int image = 412;
		public static final int imageButtonStyle = 413;
		public static final int indeterminateProgressStyle = 414;
		public static final int indicatorColor = 415;
		public static final int indicatorGravity = 416;
		public static final int indicatorInterval = 417;
		public static final int indicatorName = 418;
		public static final int indicatorSelectRes = 419;
		public static final int indicatorStyle = 420;
		public static final int indicatorUnSelectRes = 421;
		/**
		 * The underscore does not land in one fixed place in the name order: indicatorUnSelectRes
		 * (421) comes before indicator_drawable_selected (422), yet
		 * item_checkCircle_backgroundColor (434) comes before itemBackground (437). So no single
		 * sorting rule gives the slot of a new name.
		 */
		public static final int indicator_drawable_selected = 422;
		public static final int indicator_drawable_unselected = 423;
		public static final int indicator_height = 424;
		public static final int indicator_margin = 425;
		public static final int indicator_width = 426;
		public static final int initialActivityCount = 427;
		public static final int insetForeground = 428;
		public static final int isLightTheme = 429;
		public static final int isNotNeedDarkBg = 430;
		public static final int isOpaque = 431;
		public static final int isShowBack = 432;
		public static final int is_auto_play = 433;
		public static final int item_checkCircle_backgroundColor = 434;
		public static final int item_checkCircle_borderColor = 435;
		public static final int item_placeholder = 436;
		public static final int itemBackground = 437;
		public static final int itemHorizontalPadding = 438;
		public static final int itemHorizontalTranslationEnabled = 439;
		public static final int itemIconPadding = 440;
		public static final int itemIconSize = 441;
		public static final int itemIconTint = 442;
		public static final int itemPadding = 443;
		public static final int itemSpacing = 444;
		public static final int itemTextAppearance = 445;
		public static final int itemTextAppearanceActive = 446;
		public static final int itemTextAppearanceInactive = 447;
		public static final int itemTextColor = 448;
		public static final int keepOriginColor = 449;
		public static final int keylines = 450;
		/**
		 * The 50 ksad_ entries take 451 to 500 and repeat several plain names with other numbers,
		 * for example ksad_statusBarBackground is 500 while statusBarBackground is 823.
		 */
		public static final int ksad_action_bar_bg_color = 451;
		public static final int ksad_action_bar_height = 452;
		public static final int ksad_behavior_overlapTop = 453;
		public static final int ksad_clipBackground = 454;
		public static final int ksad_color_change_range = 455;
		public static final int ksad_enableRebound = 456;
		public static final int ksad_expanded = 457;
		public static final int ksad_extraFixedSize = 458;
		public static final int ksad_flingConsumeViewId = 459;
		public static final int ksad_headerFlingNested = 460;
		public static final int ksad_keylines = 461;
		public static final int ksad_layout_anchor = 462;
		public static final int ksad_layout_anchorGravity = 463;
		public static final int ksad_layout_behavior = 464;
		public static final int ksad_layout_dodgeInsetEdges = 465;
		public static final int ksad_layout_insetEdge = 466;
		public static final int ksad_layout_keyline = 467;
		public static final int ksad_layout_scrollFlags = 468;
		public static final int ksad_layout_scrollInterpolator = 469;
		public static final int ksad_light_style = 470;
		public static final int ksad_pstsAverageWidth = 471;
		public static final int ksad_pstsDividerColor = 472;
		public static final int ksad_pstsDividerPadding = 473;
		public static final int ksad_pstsIndicatorColor = 474;
		public static final int ksad_pstsIndicatorCorner = 475;
		public static final int ksad_pstsIndicatorHeight = 476;
		public static final int ksad_pstsIndicatorMarginBottom = 477;
		public static final int ksad_pstsIndicatorPadding = 478;
		public static final int ksad_pstsIndicatorPaddingBottom = 479;
		public static final int ksad_pstsIndicatorPaddingLeft = 480;
		public static final int ksad_pstsIndicatorPaddingRight = 481;
		public static final int ksad_pstsIndicatorPaddingTop = 482;
		public static final int ksad_pstsIndicatorWidth = 483;
		public static final int ksad_pstsIndicatorWidthFitText = 484;
		public static final int ksad_pstsRainbowIndicator = 485;
		public static final int ksad_pstsScrollOffset = 486;
		public static final int ksad_pstsScrollSelectedTabToCenter = 487;
		public static final int ksad_pstsShouldExpand = 488;
		public static final int ksad_pstsShouldOverScroll = 489;
		public static final int ksad_pstsTabBackground = 490;
		public static final int ksad_pstsTabPaddingLeftRight = 491;
		public static final int ksad_pstsTextAllCaps = 492;
		public static final int ksad_pstsUnderlineColor = 493;
		public static final int ksad_pstsUnderlineHeight = 494;
		public static final int ksad_radius = 495;
		public static final int ksad_reboundMaxOffset = 496;
		public static final int ksad_reboundViewId = 497;
		public static final int ksad_state_collapsed = 498;
		public static final int ksad_state_collapsible = 499;
		public static final int ksad_statusBarBackground = 500;
		public static final int labelText = 501;
		public static final int labelTextColor = 502;
		public static final int labelTextLocation = 503;
		public static final int labelTextPadding = 504;
		public static final int labelTextSize = 505;
		public static final int labelVisibilityMode = 506;
		public static final int laserColor = 507;
		public static final int laserStyle = 508;
		public static final int lastBaselineToBottomHeight = 509;
		/**
		 * A field named layout sits inside attr while R2 also has a nested class named layout;
		 * within attr, a simple name layout in an expression means this field (510), so the class
		 * must be reached as R2.layout.
		 */
		public static final int layout = 510;
		public static final int layoutManager = 511;
		public static final int layout_anchor = 512;
		public static final int layout_anchorGravity = 513;
		public static final int layout_behavior = 514;
		public static final int layout_collapseMode = 515;
		public static final int layout_collapseParallaxMultiplier = 516;
		/**
		 * The layout_constraint entries here, 517 to 566, carry the same suffixes as the
		 * ConstraintLayout_Layout and ConstraintSet groups in styleable; layout_constraintCircle
		 * is 524 here, 9248 and 9331 there.
		 */
		public static final int layout_constrainedHeight = 517;
		public static final int layout_constrainedWidth = 518;
		public static final int layout_constraintBaseline_creator = 519;
		public static final int layout_constraintBaseline_toBaselineOf = 520;
		public static final int layout_constraintBottom_creator = 521;
		public static final int layout_constraintBottom_toBottomOf = 522;
		public static final int layout_constraintBottom_toTopOf = 523;
		public static final int layout_constraintCircle = 524;
		public static final int layout_constraintCircleAngle = 525;
		public static final int layout_constraintCircleRadius = 526;
		public static final int layout_constraintDimensionRatio = 527;
		public static final int layout_constraintEnd_toEndOf = 528;
		public static final int layout_constraintEnd_toStartOf = 529;
		public static final int layout_constraintGuide_begin = 530;
		public static final int layout_constraintGuide_end = 531;
		public static final int layout_constraintGuide_percent = 532;
		public static final int layout_constraintHeight_default = 533;
		public static final int layout_constraintHeight_max = 534;
		public static final int layout_constraintHeight_min = 535;
		public static final int layout_constraintHeight_percent = 536;
		public static final int layout_constraintHorizontal_bias = 537;
		public static final int layout_constraintHorizontal_chainStyle = 538;
		public static final int layout_constraintHorizontal_weight = 539;
		public static final int layout_constraintLeft_creator = 540;
		public static final int layout_constraintLeft_toLeftOf = 541;
		public static final int layout_constraintLeft_toRightOf = 542;
		public static final int layout_constraintRight_creator = 543;
		public static final int layout_constraintRight_toLeftOf = 544;
		public static final int layout_constraintRight_toRightOf = 545;
		public static final int layout_constraintStart_toEndOf = 546;
		public static final int layout_constraintStart_toStartOf = 547;
		public static final int layout_constraintTop_creator = 548;
		public static final int layout_constraintTop_toBottomOf = 549;
		public static final int layout_constraintTop_toTopOf = 550;
		public static final int layout_constraintVertical_bias = 551;
		public static final int layout_constraintVertical_chainStyle = 552;
		public static final int layout_constraintVertical_weight = 553;
		public static final int layout_constraintWidth_default = 554;
		public static final int layout_constraintWidth_max = 555;
		public static final int layout_constraintWidth_min = 556;
		public static final int layout_constraintWidth_percent = 557;
		public static final int layout_dodgeInsetEdges = 558;
		public static final int layout_editor_absoluteX = 559;
		public static final int layout_editor_absoluteY = 560;
		public static final int layout_goneMarginBottom = 561;
		public static final int layout_goneMarginEnd = 562;
		public static final int layout_goneMarginLeft = 563;
		public static final int layout_goneMarginRight = 564;
		public static final int layout_goneMarginStart = 565;
		public static final int layout_goneMarginTop = 566;
		public static final int layout_insetEdge = 567;
		public static final int layout_keyline = 568;
		public static final int layout_optimizationLevel = 569;
		public static final int layout_scrollFlags = 570;
		public static final int layout_scrollInterpolator = 571;
		public static final int layout_srlBackgroundColor = 572;
		public static final int layout_srlSpinnerStyle = 573;
		public static final int liftOnScroll = 574;
		public static final int lineHeight = 575;
		public static final int lineSpacing = 576;
		public static final int listChoiceBackgroundIndicator = 577;
		public static final int listChoiceIndicatorMultipleAnimated = 578;
		public static final int listChoiceIndicatorSingleAnimated = 579;
		public static final int listDividerAlertDialog = 580;
		public static final int listItemLayout = 581;
		public static final int listLayout = 582;
		public static final int listMenuViewStyle = 583;
		public static final int listPopupWindowStyle = 584;
		public static final int listPreferredItemHeight = 585;
		public static final int listPreferredItemHeightLarge = 586;
		public static final int listPreferredItemHeightSmall = 587;
		public static final int listPreferredItemPaddingEnd = 588;
		public static final int listPreferredItemPaddingLeft = 589;
		public static final int listPreferredItemPaddingRight = 590;
		public static final int listPreferredItemPaddingStart = 591;
		public static final int loadingText = 592;
		public static final int loadingTextAppearance = 593;
		public static final int loadingView = 594;
		public static final int logo = 595;
		public static final int logoDescription = 596;
		public static final int looping = 597;
		public static final int margin_lean_side = 598;
		public static final int mask = 599;
		public static final int maskColor = 600;
		public static final int materialButtonStyle = 601;
		public static final int materialCardViewStyle = 602;
		public static final int maxActionInlineWidth = 603;
		public static final int maxButtonHeight = 604;
		public static final int maxHeight = 605;
		public static final int maxImageSize = 606;
		public static final int maxWidth = 607;
		public static final int measureWithLargestChild = 608;
		public static final int menu = 609;
		public static final int metaButtonBarButtonStyle = 610;
		public static final int metaButtonBarStyle = 611;
		public static final int mhPrimaryColor = 612;
		public static final int mhScrollableWhenRefreshing = 613;
		public static final int mhShadowColor = 614;
		public static final int mhShadowRadius = 615;
		public static final int mhShowBezierWave = 616;
		public static final int minHeight = 617;
		public static final int minWidth = 618;
		public static final int msvPrimaryColor = 619;
		public static final int msvViewportHeight = 620;
		public static final int multiChoiceItemLayout = 621;
		public static final int mv_backgroundColor = 622;
		public static final int mv_cornerRadius = 623;
		public static final int mv_isRadiusHalfHeight = 624;
		public static final int mv_isWidthHeightEqual = 625;
		public static final int mv_strokeColor = 626;
		public static final int mv_strokeWidth = 627;
		public static final int navigationContentDescription = 628;
		public static final int navigationIcon = 629;
		public static final int navigationMode = 630;
		public static final int navigationViewStyle = 631;
		public static final int noNetworkView = 632;
		public static final int numberProgressBarStyle = 633;
		public static final int numericModifiers = 634;
		public static final int openCount = 635;
		public static final int overlapAnchor = 636;
		public static final int paddingBottomNoButtons = 637;
		public static final int paddingEnd = 638;
		public static final int paddingStart = 639;
		public static final int paddingTopNoTitle = 640;
		public static final int page_bg = 641;
		public static final int pageMargin = 642;
		public static final int panelBackground = 643;
		public static final int panelMenuListTheme = 644;
		public static final int panelMenuListWidth = 645;
		public static final int passwordToggleContentDescription = 646;
		public static final int passwordToggleDrawable = 647;
		public static final int passwordToggleEnabled = 648;
		public static final int passwordToggleTint = 649;
		public static final int passwordToggleTintMode = 650;
		public static final int phAccentColor = 651;
		public static final int phPrimaryColor = 652;
		public static final int playerBackgroundColor = 653;
		public static final int popupMenuStyle = 654;
		public static final int popupTextAlignment = 655;
		public static final int popupTheme = 656;
		public static final int popupWindowStyle = 657;
		public static final int position = 658;
		public static final int preserveIconSpacing = 659;
		public static final int pressedTranslationZ = 660;
		public static final int preview_bottomToolbar_apply_textColor = 661;
		public static final int preview_bottomToolbar_back_textColor = 662;
		public static final int progressBarPadding = 663;
		public static final int progressBarStyle = 664;
		public static final int progress_current = 665;
		public static final int progress_max = 666;
		public static final int progress_reached_bar_height = 667;
		public static final int progress_reached_color = 668;
		public static final int progress_text_color = 669;
		public static final int progress_text_offset = 670;
		public static final int progress_text_size = 671;
		public static final int progress_text_visibility = 672;
		public static final int progress_unreached_bar_height = 673;
		public static final int progress_unreached_color = 674;
		public static final int queryBackground = 675;
		public static final int queryHint = 676;
		public static final int radioButtonStyle = 677;
		public static final int radius = 678;
		public static final int ratingBarStyle = 679;
		public static final int ratingBarStyleIndicator = 680;
		public static final int ratingBarStyleSmall = 681;
		public static final int ratio = 682;
		public static final int resultPointColor = 683;
		public static final int reverseLayout = 684;
		public static final int right2Left = 685;
		public static final int rightText = 686;
		public static final int rippleColor = 687;
		/**
		 * The 14 rsv_ entries take 688 to 701, from rsv_cornerRadius to rsv_strokeWidth.
		 */
		public static final int rsv_cornerRadius = 688;
		public static final int rsv_drawStrokeForEmptyStar = 689;
		public static final int rsv_drawStrokeForFullStar = 690;
		public static final int rsv_drawStrokeForHalfStar = 691;
		public static final int rsv_enableSelectRating = 692;
		public static final int rsv_onlyHalfStar = 693;
		public static final int rsv_rating = 694;
		public static final int rsv_starBackgroundColor = 695;
		public static final int rsv_starForegroundColor = 696;
		public static final int rsv_starMargin = 697;
		public static final int rsv_starNum = 698;
		public static final int rsv_starThickness = 699;
		public static final int rsv_strokeColor = 700;
		public static final int rsv_strokeWidth = 701;
		public static final int scaleFactor = 702;
		public static final int scannerAnimationDelay = 703;
		public static final int scannerLineHeight = 704;
		public static final int scannerLineMoveDistance = 705;
		public static final int screenScaleType = 706;
		public static final int scrimAnimationDuration = 707;
		public static final int scrimBackground = 708;
		public static final int scrimVisibleHeightTrigger = 709;
		public static final int scroll_time = 710;
		public static final int searchHintIcon = 711;
		public static final int searchIcon = 712;
		public static final int searchViewStyle = 713;
		public static final int seekBarStyle = 714;
		public static final int selectableItemBackground = 715;
		public static final int selectableItemBackgroundBorderless = 716;
		public static final int shadow_bottom = 717;
		public static final int shadow_left = 718;
		public static final int shadow_right = 719;
		public static final int shhDropHeight = 720;
		public static final int shhEnableFadeAnimation = 721;
		public static final int shhLineWidth = 722;
		public static final int shhText = 723;
		public static final int showAsAction = 724;
		public static final int showDividers = 725;
		public static final int showMotionSpec = 726;
		public static final int showResultPoint = 727;
		public static final int showText = 728;
		public static final int showTitle = 729;
		public static final int side_length = 730;
		public static final int sidebarBackgroundColor = 731;
		public static final int sidebarBallRadius = 732;
		public static final int sidebarChooseTextColor = 733;
		public static final int sidebarLargeTextSize = 734;
		public static final int sidebarRadius = 735;
		public static final int sidebarTextColor = 736;
		public static final int sidebarTextSize = 737;
		public static final int singleChoiceItemLayout = 738;
		public static final int singleLine = 739;
		public static final int singleSelection = 740;
		public static final int snackbarButtonStyle = 741;
		public static final int snackbarStyle = 742;
		public static final int spanCount = 743;
		public static final int spinBars = 744;
		public static final int spinnerDropDownItemStyle = 745;
		public static final int spinnerStyle = 746;
		public static final int splitTrack = 747;
		public static final int srcCompat = 748;
		/**
		 * The 65 srl entries take 749 to 813. Some, such as srlAnimatingColor (750), appear in
		 * neither ClassicsFooter nor ClassicsHeader, so this run does not line up one to one with
		 * those styleable groups.
		 */
		public static final int srlAccentColor = 749;
		public static final int srlAnimatingColor = 750;
		public static final int srlClassicsSpinnerStyle = 751;
		public static final int srlDisableContentWhenLoading = 752;
		public static final int srlDisableContentWhenRefresh = 753;
		public static final int srlDragRate = 754;
		public static final int srlDrawableArrow = 755;
		public static final int srlDrawableArrowSize = 756;
		public static final int srlDrawableMarginRight = 757;
		public static final int srlDrawableProgress = 758;
		public static final int srlDrawableProgressSize = 759;
		public static final int srlDrawableSize = 760;
		public static final int srlEnableAutoLoadMore = 761;
		public static final int srlEnableClipFooterWhenFixedBehind = 762;
		public static final int srlEnableClipHeaderWhenFixedBehind = 763;
		public static final int srlEnableFooterFollowWhenLoadFinished = 764;
		public static final int srlEnableFooterFollowWhenNoMoreData = 765;
		public static final int srlEnableFooterTranslationContent = 766;
		public static final int srlEnableHeaderTranslationContent = 767;
		public static final int srlEnableHorizontalDrag = 768;
		public static final int srlEnableLastTime = 769;
		public static final int srlEnableLoadMore = 770;
		public static final int srlEnableLoadMoreWhenContentNotFull = 771;
		public static final int srlEnableNestedScrolling = 772;
		public static final int srlEnableOverScrollBounce = 773;
		public static final int srlEnableOverScrollDrag = 774;
		public static final int srlEnablePreviewInEditMode = 775;
		public static final int srlEnablePullToCloseTwoLevel = 776;
		public static final int srlEnablePureScrollMode = 777;
		public static final int srlEnableRefresh = 778;
		public static final int srlEnableScrollContentWhenLoaded = 779;
		public static final int srlEnableScrollContentWhenRefreshed = 780;
		public static final int srlEnableTwoLevel = 781;
		public static final int srlFinishDuration = 782;
		public static final int srlFixedFooterViewId = 783;
		public static final int srlFixedHeaderViewId = 784;
		public static final int srlFloorDuration = 785;
		public static final int srlFloorRage = 786;
		public static final int srlFooterHeight = 787;
		public static final int srlFooterInsetStart = 788;
		public static final int srlFooterMaxDragRate = 789;
		public static final int srlFooterTranslationViewId = 790;
		public static final int srlFooterTriggerRate = 791;
		public static final int srlHeaderHeight = 792;
		public static final int srlHeaderInsetStart = 793;
		public static final int srlHeaderMaxDragRate = 794;
		public static final int srlHeaderTranslationViewId = 795;
		public static final int srlHeaderTriggerRate = 796;
		public static final int srlMaxRage = 797;
		public static final int srlNormalColor = 798;
		public static final int srlPrimaryColor = 799;
		public static final int srlReboundDuration = 800;
		public static final int srlRefreshRage = 801;
		public static final int srlTextFailed = 802;
		public static final int srlTextFinish = 803;
		public static final int srlTextLoading = 804;
		public static final int srlTextNothing = 805;
		public static final int srlTextPulling = 806;
		public static final int srlTextRefreshing = 807;
		public static final int srlTextRelease = 808;
		public static final int srlTextSecondary = 809;
		public static final int srlTextSizeTime = 810;
		public static final int srlTextSizeTitle = 811;
		public static final int srlTextTimeMarginTop = 812;
		public static final int srlTextUpdate = 813;
		public static final int stackFromEnd = 814;
		public static final int starColor = 815;
		public static final int starDrawable = 816;
		public static final int starSpacing = 817;
		public static final int state_above_anchor = 818;
		public static final int state_collapsed = 819;
		public static final int state_collapsible = 820;
		public static final int state_liftable = 821;
		public static final int state_lifted = 822;
		public static final int statusBarBackground = 823;
		public static final int statusBarScrim = 824;
		public static final int strokeColor = 825;
		public static final int strokeWidth = 826;
		public static final int subMenuArrow = 827;
		public static final int subStarColor = 828;
		public static final int submitBackground = 829;
		public static final int subtitle = 830;
		public static final int subtitleTextAppearance = 831;
		public static final int subtitleTextColor = 832;
		public static final int subtitleTextStyle = 833;
		public static final int suggestionRowLayout = 834;
		public static final int switchMinWidth = 835;
		public static final int switchPadding = 836;
		public static final int switchStyle = 837;
		public static final int switchTextAppearance = 838;
		public static final int tabBackground = 839;
		public static final int tabContentStart = 840;
		public static final int tabGravity = 841;
		public static final int tabIconTint = 842;
		public static final int tabIconTintMode = 843;
		public static final int tabIndicator = 844;
		public static final int tabIndicatorAnimationDuration = 845;
		public static final int tabIndicatorColor = 846;
		public static final int tabIndicatorFullWidth = 847;
		public static final int tabIndicatorGravity = 848;
		public static final int tabIndicatorHeight = 849;
		public static final int tabInlineLabel = 850;
		public static final int tabMaxWidth = 851;
		public static final int tabMinWidth = 852;
		public static final int tabMode = 853;
		public static final int tabPadding = 854;
		public static final int tabPaddingBottom = 855;
		public static final int tabPaddingEnd = 856;
		public static final int tabPaddingStart = 857;
		public static final int tabPaddingTop = 858;
		public static final int tabRippleColor = 859;
		public static final int tabSelectedTextColor = 860;
		public static final int tabStyle = 861;
		public static final int tabTextAppearance = 862;
		public static final int tabTextColor = 863;
		public static final int tabUnboundedRipple = 864;
		public static final int text = 865;
		public static final int textAllCaps = 866;
		public static final int textAppearanceBody1 = 867;
		public static final int textAppearanceBody2 = 868;
		public static final int textAppearanceButton = 869;
		public static final int textAppearanceCaption = 870;
        /**
         * The headline entries rise with their digit: textAppearanceHeadline1 is 871 and Headline6
         * is 876, so HeadlineN equals 870 plus N.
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
        /**
         * The 36 tl_ entries take 924 to 959, four more than the CommonTabLayout group in
         * styleable lists.
         */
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
        /**
         * toolbarId is 961 here and 9189 as CollapsingToolbarLayout_toolbarId in styleable.
         */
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
        /**
         * The 21 zpb_ entries take 990 to 1010, and zpb_show_zero_point at 1010 is the highest
         * number in attr.
         */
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

    /**
     * anim holds 54 entries, numbered 1 to 54 one per line in listing order, the lowest values in
     * R2.
     */
    public static final class anim {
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
        /**
         * The checkbox animations take 21 to 26 and the radio animations 27 to 32, six each, in
         * name order.
         */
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
        /**
         * my_abc_fade_in (41) and my_abc_fade_out (42) are entries of their own, apart from
         * abc_fade_in (1) and abc_fade_out (2).
         */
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
     * array continues anim's count instead of starting anew: anim ends at 54 and array's two
     * entries take 55 and 56, so a new anim entry past 54 would land on a taken number.
     */
    public static final class array {
        /**
         * letter_list is 55 and waveSideBarLetters 56, the two highest values in the run that
         * starts at anim's 1.
         */
        public static final int letter_list=55;
        public static final int waveSideBarLetters=56;
    }

}
