package com.mobile.ftfx_xatrjych.data.bean;

import java.util.List;

/**
 * A play-url tool: for sources whose key play_key contains, GET url + the episode url (with apiheaders)
 * and read the play url at play_prop; the player's headers come by header_type: "split" or "obj"
 * from the answer at header_xpath, "manual" from headers. flag marks the tool being tried.
 */
public class VideoGJBean {
    public String url;
    public String play_prop;
    public String header_type;
    public String header_xpath;
    /**
     * Used as splitBranchv1's split1 and split2: "\n" and ":" turn "A: 1\nB: 2" into A=1, B=2.
     */
    public String header_split_1;
    public String header_split_2;
    public List<Header> apiheaders;
    public List<Header> headers;
    /**
     * Read only through getPlay_key; Gson fills it by field name.
     */
    private String play_key;
    /**
     * False after parsing unless the answer holds a flag.
     */
    private boolean flag;

    public String getPlay_key() {
        return play_key;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public static class Header {
        public String name;
        public String value;
    }
}
