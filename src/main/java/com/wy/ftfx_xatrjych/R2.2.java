package com.wy.ftfx_xatrjych;

// This file is an excerpt of a larger class of resource identifier constants. This part holds the
// nested style constants. The code here uses none of the class's other members.
public final class R2 {

    /**
     * Holds 313 compile-time int constants whose values run from 8435 through 8747 with no gaps
     * and no repeats. The count (313) equals 8747 - 8435 + 1, so a value added or changed without
     * extending the range would create a duplicate. Because every field is static final with a
     * literal initializer, Java inlines these numbers into the classes that use them. Changing a
     * value here leaves those classes holding the old number until they are recompiled.
     */
    public static final class style {

        /**
         * First and lowest value of this nested class. No constant here is below 8435.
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

        public static final int TextView_Feed_Desc = 8506;

        public static final int TextView_Feed_Title = 8507;

        public static final int Theme_AppCompat = 8508;

        public static final int Theme_AppCompat_CompactMenu = 8509;

        /**
         * DayNight themes occupy 8510 through 8516. The three dialog variants inside that span are
         * numbered out of line order, as the entries below show.
         */
        public static final int Theme_AppCompat_DayNight = 8510;

        public static final int Theme_AppCompat_DayNight_DarkActionBar = 8511;

        public static final int Theme_AppCompat_DayNight_Dialog = 8512;

        /**
         * Value order and declaration order part ways here. DialogWhenLarge takes 8515, while the
         * Dialog_Alert (8513) and Dialog_MinWidth (8514) lines below it take the lower numbers.
         * Keep each name's number rather than renumbering to follow line order; nothing here makes
         * neighbouring lines hold consecutive values.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 8515;

        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 8513;

        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 8514;

        public static final int Theme_AppCompat_DayNight_NoActionBar = 8516;

        public static final int Theme_AppCompat_Dialog = 8517;

        /**
         * Same pattern: DialogWhenLarge is 8520, declared ahead of Dialog_Alert 8518 and
         * Dialog_MinWidth 8519. The block still covers 8517 through 8520 exactly once.
         */
        public static final int Theme_AppCompat_DialogWhenLarge = 8520;

        public static final int Theme_AppCompat_Dialog_Alert = 8518;

        public static final int Theme_AppCompat_Dialog_MinWidth = 8519;

        public static final int Theme_AppCompat_Light = 8521;

        public static final int Theme_AppCompat_Light_DarkActionBar = 8522;

        public static final int Theme_AppCompat_Light_Dialog = 8523;

        /**
         * Same pattern: 8526 is declared before 8524 and 8525, so reading this block top to bottom
         * gives 8523, 8526, 8524, 8525.
         */
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 8526;

        public static final int Theme_AppCompat_Light_Dialog_Alert = 8524;

        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 8525;

        public static final int Theme_AppCompat_Light_NoActionBar = 8527;

        public static final int Theme_AppCompat_NoActionBar = 8528;

        public static final int Theme_Design = 8529;

        public static final int Theme_Design_BottomSheetDialog = 8530;

        public static final int Theme_Design_Light = 8531;

        public static final int Theme_Design_Light_BottomSheetDialog = 8532;

        public static final int Theme_Design_Light_NoActionBar = 8533;

        public static final int Theme_Design_NoActionBar = 8534;

        /**
         * MaterialComponents themes run 8535 through 8555 in one unbroken block. The only
         * out-of-order entries are the two DialogWhenLarge constants.
         */
        public static final int Theme_MaterialComponents = 8535;

        public static final int Theme_MaterialComponents_BottomSheetDialog = 8536;

        public static final int Theme_MaterialComponents_Bridge = 8537;

        public static final int Theme_MaterialComponents_CompactMenu = 8538;

        public static final int Theme_MaterialComponents_Dialog = 8539;

        /**
         * Same pattern: 8542 comes before 8540 and 8541, so the block 8539 through 8542 reads
         * 8539, 8542, 8540, 8541.
         */
        public static final int Theme_MaterialComponents_DialogWhenLarge = 8542;

        public static final int Theme_MaterialComponents_Dialog_Alert = 8540;

        public static final int Theme_MaterialComponents_Dialog_MinWidth = 8541;

        public static final int Theme_MaterialComponents_Light = 8543;

        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 8544;

        public static final int Theme_MaterialComponents_Light_Bridge = 8545;

        public static final int Theme_MaterialComponents_Light_DarkActionBar = 8546;

        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 8547;

        public static final int Theme_MaterialComponents_Light_Dialog = 8548;

        /**
         * Same pattern: 8551 comes before 8549 and 8550, so the block reads 8548, 8551, 8549,
         * 8550.
         */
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
         * ThemeOverlay constants run 8558 through 8578 in strict line order. Each line is one more
         * than the previous.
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

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 8574;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 8575;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 8576;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 8577;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 8578;

        /**
         * The eight constants from here to TransparentTheme take 8579 through 8586 in line order.
         * The next line jumps to 8588, because 8587 belongs to WeightMatch further down.
         */
        public static final int Theme_Transparent = 8579;

        public static final int Theme_audioDialog = 8580;

        public static final int Toolbar_Dracula = 8581;

        public static final int Toolbar_Zhihu = 8582;

        public static final int ToolbarTheme = 8583;

        public static final int TopAnimation = 8584;

        public static final int TranslucentTheme = 8585;

        public static final int TransparentTheme = 8586;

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
         * ButtonBar (8605) and ButtonBar_AlertDialog (8606) sit above the Button_ variants 8600
         * through 8604. The run only resumes in line order at CompoundButton_CheckBox (8607). Code
         * that assumes a constant is one more than the line above it would be wrong across this
         * block.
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
         * Widget_Support_CoordinatorLayout ends the Widget_ run at 8709. The Wrap constants
         * continue at 8710 after WeightMatch's out-of-place 8587.
         */
        public static final int Widget_Support_CoordinatorLayout = 8709;

        /**
         * WeightMatch fills 8587, the one value skipped between TransparentTheme (8586) and
         * Widget_AppCompat_ActionBar (8588), even though it is declared after 8709. Moving or
         * renumbering it would leave that gap open or collide with a neighbour.
         */
        public static final int WeightMatch = 8587;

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
         * From here on the names start with lower-case letters and still continue the same
         * sequence (8719 onward). They share the numbering space with the upper-case names above,
         * so they must not reuse any of those values.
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

        public static final int ksad_Base_V14_Widget_Design_KSAppBarLayout = 8734;

        public static final int ksad_Base_V21_Widget_Design_KSAppBarLayout = 8735;

        public static final int ksad_Base_V26_Widget_Design_KSAppBarLayout = 8736;

        public static final int ksad_Base_Widget_Design_KSAppBarLayout = 8737;

        /**
         * ksad_Widget_Design_KSADCoordinatorLayout takes 8733, the value just below the four Base
         * constants above it (8734 through 8737). It is declared after them, and the next line
         * continues at 8738.
         */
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
         * Last and highest value, 8747. Each value in 8435..8747 is already taken, so any new
         * constant needs a number outside that range to stay distinct. A switch using two
         * constants with the same value as case labels would not compile.
         */
        public static final int tt_appdownloader_style_detail_download_progress_bar = 8747;
    }
}
