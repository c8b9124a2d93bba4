package com.mobile.ftfx_xatrjych.data.bean;

import com.mobile.ftfx_xatrjych.enity.DefaultStyle;

/** A component of a page (type e.g. fix_ad, filter, video_drag_list), its title, its grid and its query. */
public class ComponentTv {
    public String type;
    public String title;
    public DefaultStyle styles;
    public DataTv datas;
}
