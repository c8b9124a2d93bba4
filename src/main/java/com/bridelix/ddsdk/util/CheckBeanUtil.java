/*
 * Accepts a server reply only when it is non-empty, parses as the base bean and carries status
 * 2001. In every other case it logs the reason and returns false.
 */
package com.bridelix.ddsdk.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bridelix.ddsdk.bean.BaseBean;

public class CheckBeanUtil {
    private static final String TAG = "DdSdkLog";

    public static boolean check(String json) {
        if (json == null) return false;
        if (json.length() <= 0) return false;

        BaseBean bean;
        try {
            bean = new Gson().fromJson(json, BaseBean.class);
        } catch (JsonSyntaxException e) {
            LogUtil.log("数据解析失败");
            return false;
        }

        // For any other status the server's info text is logged and the reply is rejected.
        if (2001 != bean.getStatus()) {
            LogUtil.log("错误: " + bean.getInfo());
            return false;
        }

        return true;
    }

}
