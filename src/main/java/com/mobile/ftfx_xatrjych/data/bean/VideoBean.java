package com.mobile.ftfx_xatrjych.data.bean;

/** A video in a list (score and hits for the cards' badges); adView marks a row that shows an ad instead (adViewH: the wide ad). */
public class VideoBean {
    public long id;
    public String title;
    public String subtitle;
    public String pic;
    public String pic_thumb;
    public String pic_slide;
    public String score;
    public long hits;
    /**
     * Both read false when absent, so rows parsed from the server are videos.
     */
    public boolean adView;
    public boolean adViewH;

    public boolean isAdView() {
        return adView;
    }

    public void setAdView(boolean adView) {
        this.adView = adView;
    }

    public boolean isAdViewH() {
        return adViewH;
    }

    public void setAdViewH(boolean adViewH) {
        this.adViewH = adViewH;
    }
}
