package com.mobile.ftfx_xatrjych.data.bean;

import com.mobile.ftfx_xatrjych.enity.DefaultStyle;

import java.util.List;

/** A component of a page (type e.g. fix_ad, filter, video_drag_list, tab), its title, its grid and its query; a tab's own components. */
public class ComponentTv {
    public String type;
    public String title;
    public DefaultStyle styles;
    public DataTv datas;
    /**
     * Only a tab has these; Gson leaves them null on other types.
     */
    public List<ComponentX> components;
}
