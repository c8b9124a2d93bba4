package com.mobile.ftfx_xatrjych.data.bean;

import java.util.List;

/**
 * A filter condition: its name and choices (items), the request key (filterType), the chosen text
 * (defaultTextSelect) and value (type; for "other" the sort field) and direction.
 */
public class Conditions {
    public String name;
    public List<ConditionItem> items;
    public String filterType;
    public String type;
    public String defaultTextSelect;
    /**
     * False when the server leaves it out.
     */
    public boolean descOrder;

    /**
     * A choice: the name shown and the value taken as type.
     */
    public static class ConditionItem {
        public String name;
        public String value;
    }
}
