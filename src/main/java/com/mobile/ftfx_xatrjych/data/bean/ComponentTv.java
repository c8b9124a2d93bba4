package com.mobile.ftfx_xatrjych.data.bean;

import com.mobile.ftfx_xatrjych.enity.DefaultStyle;

/** A component of a page (type e.g. fix_ad, filter, video_drag_list), its grid and its query. */
public class ComponentTv {
    public String type;
    public DefaultStyle styles;
    public DataTv datas;
}
