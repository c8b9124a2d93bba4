package com.wy.ftfx_xatrjych;

/**
 * Resource id constants.
 */
public final class R2 {
	/**
	 * The attr group holds 485 int constants, numbered without gaps from 386 to 870, with one
	 * value per name and no value repeated. Each field is static final with a constant
	 * initializer, so javac copies the number into every class that reads it. Changing a value
	 * here has no effect on already-compiled callers until they are rebuilt as well. Being
	 * compile-time constants, these fields can also serve as case labels in a switch.
	 */
	public static final class attr {
		/**
		 * The first value fixes all the others: the constant k places below this one holds 386 +
		 * k. For example, icon is 17 places down and holds 403, and textAppearanceCaption is 484
		 * places down and holds 870. Adding or removing a name inside the block means renumbering
		 * every later entry to keep that rule. Appending after 870 leaves existing values
		 * untouched.
		 */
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
		/**
		 * The names here are not in String.compareTo order. item_checkCircle_backgroundColor sits
		 * before itemBackground even though '_' sorts after 'B'. Only the numeric order of the
		 * values can be relied on, not an order derived from the names.
		 */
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
		 * Several ksad_ names that follow repeat unprefixed names found elsewhere in this block,
		 * such as keylines, layout_anchor, layout_behavior, state_collapsed and
		 * statusBarBackground. Each copy carries its own number: ksad_keylines is 461 while
		 * keylines is 450, so a comparison against one never accepts the other.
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
		public static final int layout = 510;
		public static final int layoutManager = 511;
		/**
		 * layout_anchor holds 512 and ksad_layout_anchor holds 462, so the two are not
		 * interchangeable. The same split applies to layout_behavior (514 against 464) and the
		 * other layout_ and ksad_layout_ pairs.
		 */
		public static final int layout_anchor = 512;
		public static final int layout_anchorGravity = 513;
		public static final int layout_behavior = 514;
		public static final int layout_collapseMode = 515;
		public static final int layout_collapseParallaxMultiplier = 516;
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
		/**
		 * These two srl-named entries, at 572 and 573, sit outside the main srl run (749 through
		 * 813). A range check over 749 to 813 does not cover them.
		 */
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
		/**
		 * These values are identifiers, not settings. progress_current being 665 and progress_max
		 * being 666 say nothing about a progress amount or its upper bound, and the same holds for
		 * rsv_rating and rsv_starNum further down.
		 */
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
		 * The srl entries from here through srlTextUpdate form one unbroken run of 65 values, 749
		 * to 813. Inserting a name into the run shifts every value after it by one, including
		 * everything past 813.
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
		/**
		 * state_collapsed (819) and state_collapsible (820) are distinct from ksad_state_collapsed
		 * (498) and ksad_state_collapsible (499). Code that checks one pair does not match the
		 * other.
		 */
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
		/**
		 * This is the highest value in the block. An entry appended after it keeps the no-gap rule
		 * only if it takes 871.
		 */
		public static final int textAppearanceCaption = 870;
	}

}
