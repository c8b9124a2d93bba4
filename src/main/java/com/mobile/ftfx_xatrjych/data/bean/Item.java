package com.mobile.ftfx_xatrjych.data.bean;

import java.util.List;

/** An entry of a page component: a banner picture (opening action's url or targetid), or a popup with its buttons. */
public class Item {
    public String photoType;
    public String photo;
    public String action;
    public String url;
    public String targetid;
    /**
     * Set only for banners that show a video.
     */
    public CmsImg cmsImg;
    /**
     * Popup fields; a banner leaves them null.
     */
    public String dialog_type;
    public String dialog_title;
    public String content_type;
    public String content;
    public String content_url;
    public List<Btn> btns;

    /** The picture of the video a VIDEO banner shows. */
    public static class CmsImg {
        public String picUrl;
        public boolean useTitle;
        public String title;
    }

    public static class Btn {
        public String text;
        public String action;
        public String url;
    }
}
