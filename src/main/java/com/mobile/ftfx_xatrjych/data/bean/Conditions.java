package com.mobile.ftfx_xatrjych.data.bean;

/** A filter condition: the request key (filterType), the chosen value, and for "other" the sort field (type) and direction. */
public class Conditions {
    public String filterType;
    public String type;
    public String defaultTextSelect;
    public boolean descOrder;
}
