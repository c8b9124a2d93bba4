package com.mobile.ftfx_xatrjych.data.bean;

import java.util.List;

/** The app config as the server sends it (cached as "AppConfig"): the parts the screens read. */
public class SettingMdule {
    /**
     * Gson maps fields by name, so renaming one stops it being read. Any part the config lacks
     * stays null.
     */
    public DialogBean dialog;
    public CustomerBean customer;
    public ProxyBean proxy;
    public VideocfgBean videocfg;
    public List<HotBean> hots;

    public CustomerBean getCustomer() {
        return customer;
    }

    /** The popup shown on the home screen. */
    public static class DialogBean {
        /**
         * Absent reads false, so the popup stays hidden.
         */
        public boolean published;
        public String dialog_type;
        public String dialog_title;
        public String content;
        public List<BtnsBean> btns;

        public boolean isPublished() {
            return published;
        }

        public static class BtnsBean {
            public String text;
            public String action;
            public String url;
        }
    }

    /** The customer-service popup. */
    public static class CustomerBean {
        public boolean published;
        public String dialog_type;
        public String dialog_title;
        public String content;
        public String content_url;

        public boolean isPublished() {
            return published;
        }
    }

    /** The agent popup. */
    public static class ProxyBean {
        public boolean published;
        public String dialog_type;
        public String dialog_title;
        public String content;
        public String content_url;

        public boolean isPublished() {
            return published;
        }
    }

    /** The trial rule for VIP videos: vip videos can be watched try_time minutes, or not at all (not_try). */
    public static class VideocfgBean {
        /**
         * vip and not_try read false when absent.
         */
        public boolean vip;
        public boolean not_try;
        /**
         * Minutes; 0 when absent.
         */
        public int try_time;

        public boolean isVip() {
            return vip;
        }

        public boolean isNot_try() {
            return not_try;
        }
    }

    /** A hot search entry. */
    public static class HotBean {
        public long vid;
        public String title;
    }
}
