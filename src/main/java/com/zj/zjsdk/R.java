package com.zj.zjsdk;

public final class R {
    private R() {}

    public static final class attr {
        public static int dptextsize = com.zj.sdkPro.R.attr.dptextsize;
        public static int zpb_bg_color = com.zj.sdkPro.R.attr.zpb_bg_color;
        public static int zpb_border_color = com.zj.sdkPro.R.attr.zpb_border_color;
        public static int zpb_border_width = com.zj.sdkPro.R.attr.zpb_border_width;
        public static int zpb_draw_border = com.zj.sdkPro.R.attr.zpb_draw_border;
        public static int zpb_gradient_from = com.zj.sdkPro.R.attr.zpb_gradient_from;
        public static int zpb_gradient_to = com.zj.sdkPro.R.attr.zpb_gradient_to;
        public static int zpb_max = com.zj.sdkPro.R.attr.zpb_max;
        public static int zpb_open_gradient = com.zj.sdkPro.R.attr.zpb_open_gradient;
        public static int zpb_open_second_gradient = com.zj.sdkPro.R.attr.zpb_open_second_gradient;
        public static int zpb_padding = com.zj.sdkPro.R.attr.zpb_padding;
        public static int zpb_pb_color = com.zj.sdkPro.R.attr.zpb_pb_color;
        public static int zpb_progress = com.zj.sdkPro.R.attr.zpb_progress;
        public static int zpb_round_rect_radius = com.zj.sdkPro.R.attr.zpb_round_rect_radius;
        public static int zpb_second_gradient_from = com.zj.sdkPro.R.attr.zpb_second_gradient_from;
        public static int zpb_second_gradient_to = com.zj.sdkPro.R.attr.zpb_second_gradient_to;
        public static int zpb_second_pb_color = com.zj.sdkPro.R.attr.zpb_second_pb_color;
        public static int zpb_second_progress = com.zj.sdkPro.R.attr.zpb_second_progress;
        public static int zpb_show_mode = com.zj.sdkPro.R.attr.zpb_show_mode;
        public static int zpb_show_second_point_shape = com.zj.sdkPro.R.attr.zpb_show_second_point_shape;
        public static int zpb_show_second_progress = com.zj.sdkPro.R.attr.zpb_show_second_progress;
        public static int zpb_show_zero_point = com.zj.sdkPro.R.attr.zpb_show_zero_point;
        private attr() {}
    }

    public static final class color {
        public static int no1_gray_light = com.zj.sdkPro.R.color.no1_gray_light;
        public static int no2_orange = com.zj.sdkPro.R.color.no2_orange;
        public static int no3_white = com.zj.sdkPro.R.color.no3_white;
        public static int no4_black = com.zj.sdkPro.R.color.no4_black;
        public static int no5_gray_silver = com.zj.sdkPro.R.color.no5_gray_silver;
        private color() {}
    }

    public static final class dimen {
        public static int fab_margin = com.zj.sdkPro.R.dimen.fab_margin;
        public static int widget_margin = com.zj.sdkPro.R.dimen.widget_margin;
        private dimen() {}
    }

    public static final class drawable {
        public static int example_appwidget_preview = com.zj.sdkPro.R.drawable.example_appwidget_preview;
        public static int icon = com.zj.sdkPro.R.drawable.icon;
        public static int zj_background_circle = com.zj.sdkPro.R.drawable.zj_background_circle;
        public static int zj_ic_baseline_clear_24 = com.zj.sdkPro.R.drawable.zj_ic_baseline_clear_24;
        public static int zj_shape_bg_skip_btn = com.zj.sdkPro.R.drawable.zj_shape_bg_skip_btn;
        public static int zj_shape_bg_skip_text = com.zj.sdkPro.R.drawable.zj_shape_bg_skip_text;
        private drawable() {}
    }

    public static final class id {
        public static int activity_main = com.zj.sdkPro.R.id.activity_main;
        public static int ad_info_container = com.zj.sdkPro.R.id.ad_info_container;
        public static int appwidget_text = com.zj.sdkPro.R.id.appwidget_text;
        public static int btn_download = com.zj.sdkPro.R.id.btn_download;
        public static int close_btn = com.zj.sdkPro.R.id.close_btn;
        public static int content_splash_ad_container = com.zj.sdkPro.R.id.content_splash_ad_container;
        public static int custom_container = com.zj.sdkPro.R.id.custom_container;
        public static int gdt_media_view = com.zj.sdkPro.R.id.gdt_media_view;
        public static int gm_webView = com.zj.sdkPro.R.id.gm_webView;
        public static int img_1 = com.zj.sdkPro.R.id.img_1;
        public static int img_2 = com.zj.sdkPro.R.id.img_2;
        public static int img_3 = com.zj.sdkPro.R.id.img_3;
        public static int img_logo = com.zj.sdkPro.R.id.img_logo;
        public static int img_poster = com.zj.sdkPro.R.id.img_poster;
        public static int line = com.zj.sdkPro.R.id.line;
        public static int load_tv = com.zj.sdkPro.R.id.load_tv;
        public static int native_3img = com.zj.sdkPro.R.id.native_3img;
        public static int native_3img_ad_container = com.zj.sdkPro.R.id.native_3img_ad_container;
        public static int native_3img_desc = com.zj.sdkPro.R.id.native_3img_desc;
        public static int native_3img_title = com.zj.sdkPro.R.id.native_3img_title;
        public static int native_ad_container = com.zj.sdkPro.R.id.native_ad_container;
        public static int point = com.zj.sdkPro.R.id.point;
        public static int rect = com.zj.sdkPro.R.id.rect;
        public static int round = com.zj.sdkPro.R.id.round;
        public static int round_rect = com.zj.sdkPro.R.id.round_rect;
        public static int text_desc = com.zj.sdkPro.R.id.text_desc;
        public static int text_title = com.zj.sdkPro.R.id.text_title;
        public static int time_text = com.zj.sdkPro.R.id.time_text;
        public static int zj_ad_mediaView = com.zj.sdkPro.R.id.zj_ad_mediaView;
        public static int zj_dialog_pb = com.zj.sdkPro.R.id.zj_dialog_pb;
        public static int zj_img_poster = com.zj.sdkPro.R.id.zj_img_poster;
        public static int zj_nativeAdContainer = com.zj.sdkPro.R.id.zj_nativeAdContainer;
        public static int zj_skip_view = com.zj.sdkPro.R.id.zj_skip_view;
        public static int zj_splash_ad_container = com.zj.sdkPro.R.id.zj_splash_ad_container;
        public static int zj_splash_container = com.zj.sdkPro.R.id.zj_splash_container;
        public static int zj_splash_skip_view = com.zj.sdkPro.R.id.zj_splash_skip_view;
        private id() {}
    }

    public static final class layout {
        public static int activity_test_splash_screen = com.zj.sdkPro.R.layout.activity_test_splash_screen;
        public static int load_dialog = com.zj.sdkPro.R.layout.load_dialog;
        public static int zj_activity_game = com.zj.sdkPro.R.layout.zj_activity_game;
        public static int zj_frame_skip = com.zj.sdkPro.R.layout.zj_frame_skip;
        public static int zj_frame_skip_2 = com.zj.sdkPro.R.layout.zj_frame_skip_2;
        public static int zj_native_ad_container = com.zj.sdkPro.R.layout.zj_native_ad_container;
        public static int zj_native_moive_draw = com.zj.sdkPro.R.layout.zj_native_moive_draw;
        public static int zj_native_unified_ad_full_screen = com.zj.sdkPro.R.layout.zj_native_unified_ad_full_screen;
        public static int zj_splash_skip = com.zj.sdkPro.R.layout.zj_splash_skip;
        private layout() {}
    }

    public static final class string {
        public static int add_widget = com.zj.sdkPro.R.string.add_widget;
        public static int appwidget_text = com.zj.sdkPro.R.string.appwidget_text;
        public static int title_activity_game = com.zj.sdkPro.R.string.title_activity_game;
        public static int title_activity_main = com.zj.sdkPro.R.string.title_activity_main;
        private string() {}
    }

    public static final class styleable {
        public static int[] ZzHorizontalProgressBar = com.zj.sdkPro.R.styleable.ZzHorizontalProgressBar;
        public static int ZzHorizontalProgressBar_zpb_padding = com.zj.sdkPro.R.styleable.ZzHorizontalProgressBar_zpb_padding;
        public static int ZzHorizontalProgressBar_zpb_bg_color = com.zj.sdkPro.R.styleable.ZzHorizontalProgressBar_zpb_bg_color;
        public static int ZzHorizontalProgressBar_zpb_pb_color = com.zj.sdkPro.R.styleable.ZzHorizontalProgressBar_zpb_pb_color;
        public static int ZzHorizontalProgressBar_zpb_second_pb_color = com.zj.sdkPro.R.styleable.ZzHorizontalProgressBar_zpb_second_pb_color;
        public static int ZzHorizontalProgressBar_zpb_max = com.zj.sdkPro.R.styleable.ZzHorizontalProgressBar_zpb_max;
        public static int ZzHorizontalProgressBar_zpb_progress = com.zj.sdkPro.R.styleable.ZzHorizontalProgressBar_zpb_progress;
        public static int ZzHorizontalProgressBar_zpb_show_zero_point = com.zj.sdkPro.R.styleable.ZzHorizontalProgressBar_zpb_show_zero_point;
        public static int ZzHorizontalProgressBar_zpb_show_second_progress = com.zj.sdkPro.R.styleable.ZzHorizontalProgressBar_zpb_show_second_progress;
        public static int ZzHorizontalProgressBar_zpb_second_progress = com.zj.sdkPro.R.styleable.ZzHorizontalProgressBar_zpb_second_progress;
        public static int ZzHorizontalProgressBar_zpb_show_second_point_shape = com.zj.sdkPro.R.styleable.ZzHorizontalProgressBar_zpb_show_second_point_shape;
        public static int ZzHorizontalProgressBar_zpb_open_gradient = com.zj.sdkPro.R.styleable.ZzHorizontalProgressBar_zpb_open_gradient;
        public static int ZzHorizontalProgressBar_zpb_gradient_from = com.zj.sdkPro.R.styleable.ZzHorizontalProgressBar_zpb_gradient_from;
        public static int ZzHorizontalProgressBar_zpb_gradient_to = com.zj.sdkPro.R.styleable.ZzHorizontalProgressBar_zpb_gradient_to;
        public static int ZzHorizontalProgressBar_zpb_open_second_gradient = com.zj.sdkPro.R.styleable.ZzHorizontalProgressBar_zpb_open_second_gradient;
        public static int ZzHorizontalProgressBar_zpb_second_gradient_from = com.zj.sdkPro.R.styleable.ZzHorizontalProgressBar_zpb_second_gradient_from;
        public static int ZzHorizontalProgressBar_zpb_second_gradient_to = com.zj.sdkPro.R.styleable.ZzHorizontalProgressBar_zpb_second_gradient_to;
        public static int ZzHorizontalProgressBar_zpb_show_mode = com.zj.sdkPro.R.styleable.ZzHorizontalProgressBar_zpb_show_mode;
        public static int ZzHorizontalProgressBar_zpb_round_rect_radius = com.zj.sdkPro.R.styleable.ZzHorizontalProgressBar_zpb_round_rect_radius;
        public static int ZzHorizontalProgressBar_zpb_draw_border = com.zj.sdkPro.R.styleable.ZzHorizontalProgressBar_zpb_draw_border;
        public static int ZzHorizontalProgressBar_zpb_border_width = com.zj.sdkPro.R.styleable.ZzHorizontalProgressBar_zpb_border_width;
        public static int ZzHorizontalProgressBar_zpb_border_color = com.zj.sdkPro.R.styleable.ZzHorizontalProgressBar_zpb_border_color;
        public static int[] downloadProgressBar = com.zj.sdkPro.R.styleable.downloadProgressBar;
        public static int downloadProgressBar_dptextsize = com.zj.sdkPro.R.styleable.downloadProgressBar_dptextsize;
        private styleable() {}
    }

    public static final class xml {
        public static int bd_file_paths = com.zj.sdkPro.R.xml.bd_file_paths;
        public static int file_paths = com.zj.sdkPro.R.xml.file_paths;
        public static int zj_native_ad_container_info = com.zj.sdkPro.R.xml.zj_native_ad_container_info;
        private xml() {}
    }
}
