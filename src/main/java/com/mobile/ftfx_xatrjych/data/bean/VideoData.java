package com.mobile.ftfx_xatrjych.data.bean;

/** An episode: its title and play url; select marks the one playing, downloan one in the download list. */
public class VideoData {
    public String text;
    public String play_url;
    /**
     * Both read false when absent; Gson also fills the private downloan by its field name.
     */
    public boolean select;
    private boolean downloan;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isDownloan() {
        return downloan;
    }

    public void setDownloan(boolean downloan) {
        this.downloan = downloan;
    }
}
