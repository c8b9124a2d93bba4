package com.mobile.ftfx_xatrjych.data.bean;

import java.util.List;

/** The video query of a page component, and the filter conditions and sorts it offers. */
public class DataTv {
    public String area;
    public String by;
    public String ext_type;
    public String hits_condition;
    public String hits_type;
    public String hits_value;
    public String ids;
    public String lang;
    public String type;
    public String order;
    public String rel;
    public String state;
    public String tag;
    public String time;
    public String timeadd;
    public String version;
    public String year;
    public String key;
    public String mid;
    /**
     * Primitives: an absent number reads 0 and an absent paging false, so a missing num cannot be
     * told from 0.
     */
    public int start;
    public int num;
    public int level;
    public boolean paging;
    public List<Conditions> conditions;
    public List<Sort> sorts;
}
