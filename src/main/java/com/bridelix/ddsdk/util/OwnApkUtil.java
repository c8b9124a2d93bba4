/*
 * Sends one POST carrying the app id and the apk file name to an ad's feedback address, at most
 * once per file name; the sent mark is kept in SPUtil's preferences.
 */
package com.bridelix.ddsdk.util;

import com.bridelix.ddsdk.base.DdSdkHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 功能: 自有 apk 下载反馈. Tells the ad's feedback address, once per apk file, that its download began.
 */
public class OwnApkUtil {

    public static void init(String apkFileName, String feedbackUrl) {
        if (feedbackUrl == null || feedbackUrl.length() <= 0) return;
        // Needs SPUtil.init to have run, since sp is null before that. The mark is written before
        // the request and is not cleared if the request fails, so a failed send is not repeated.
        if (SPUtil.sp.getBoolean("ownApk_" + apkFileName, false)) return;
        SPUtil.sp.edit().putBoolean("ownApk_" + apkFileName, true).apply();
        OkGo.<String>post(feedbackUrl)
                .params("AppID", DdSdkHelper.appId)
                .params("ApkName", apkFileName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }
}
