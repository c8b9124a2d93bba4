package com.zj.zjdsp.adCore.model;

/**
 * One DSP ad: its video, image, logo, title and description.
 */
public class ZjDspAdItemData {
    /**
     * Any field may be null; nothing here fills in defaults.
     */
    public Video video;
    public String image;
    public String logo;
    public String title;
    public String desc;

    public static class Video {
        public String url;
    }
}
