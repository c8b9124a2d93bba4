/*
 * Sends ad-event reports as HTTP POSTs whose responses are ignored, except for the quality report.
 * Show and click events go to a caller-supplied action URL. Each carries a Type code, the caller's
 * parameter string, and a CheckKey built from a fixed prefix, that parameter and the same Type
 * digit. Click, close, download and quality events go to checkUrlStr as a single field p. That
 * field is a query string of event, device and app details, encrypted by DesUtil with a key made
 * of the current month and day (MMdd) followed by apkM, so the key changes each day. Type and sign
 * tell events apart: Type 3 show, 1 click, 7 flow show, 6 flow click; sign 1 quality, 2 close, 3
 * click, 4 download.
 */
package com.bridelix.ddsdk.model;

import android.app.Activity;
import android.os.Build;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.util.CheckKeyUtil;
import com.bridelix.ddsdk.util.DesUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DdSdkReportModel {
    private static final String TAG = "DdSdkLog";

    /**
     * Posts Type 3 with the parameter unchanged. A null or empty action sends nothing, though the
     * key has already been computed.
     */
    public static void reportShow(String action, String parameter) {
        String postCheckKey = CheckKeyUtil.getCheckKey("CHECK_KEY_SALT" + parameter + "3");
        if (action == null || action.length() <= 0) return;
        OkGo.<String>post(action)
                .params("Type", 3)
                .params("CheckKey", postCheckKey)
                .params("Parameter", parameter)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    /**
     * The Type 1 post comes first. A null or empty action returns before reportClickZkk, so in
     * that case neither report is sent.
     */
    public static void reportClick(String action, String parameter,
                                   String checkUrlStr, String ft, String adsId,
                                   int l, int t, float mx, float my, int w, int h,
                                   Activity ac) {
        String postCheckKey = CheckKeyUtil.getCheckKey("CHECK_KEY_SALT" + parameter + "1");
        if (action == null || action.length() <= 0) return;
        OkGo.<String>post(action)
                .params("Type", 1)
                .params("CheckKey", postCheckKey)
                .params("Parameter", parameter)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
        // The encrypted click record goes to checkUrlStr, a separate endpoint from action, with
        // sign=3.
        reportClickZkk(checkUrlStr, ft, adsId, l, t, mx, my, w, h, ac);
    }

    /**
     * Same as reportShow but with 7 in both the Type field and the CheckKey input.
     */
    public static void reportFlowShow(String action, String parameter) {
        String postCheckKey = CheckKeyUtil.getCheckKey("CHECK_KEY_SALT" + parameter + "7");
        if (action == null || action.length() <= 0) return;
        OkGo.<String>post(action)
                .params("Type", 7)
                .params("CheckKey", postCheckKey)
                .params("Parameter", parameter)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    /**
     * Differs from reportClick only in using Type 6, both in the CheckKey input and in the post.
     */
    public static void reportFlowClick(String action, String parameter,
                                   String checkUrlStr, String ft, String adsId,
                                   int l, int t, float mx, float my, int w, int h,
                                   Activity ac) {
        String postCheckKey = CheckKeyUtil.getCheckKey("CHECK_KEY_SALT" + parameter + "6");
        if (action == null || action.length() <= 0) return;
        OkGo.<String>post(action)
                .params("Type", 6)
                .params("CheckKey", postCheckKey)
                .params("Parameter", parameter)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
        reportClickZkk(checkUrlStr, ft, adsId, l, t, mx, my, w, h, ac);
    }

    /**
     * Sends only the encrypted close record, with sign=2; there is no Type post here.
     */
    public static void reportClose(String checkUrlStr, String ft, String adsId,
                                   int l, int t, float mx, float my, int w, int h,
                                   Activity ac) {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMdd");
        // Four digits, month then day, followed by apkM, so reports sent on different days use
        // different keys.
        String encryptKey = simpleDateFormat.format(date) + "apkM";
        // st is whole seconds since the epoch, from integer division of milliseconds by 1000; for
        // example, 12999 ms gives 12.
        String parameter = "appid="+ DdSdkHelper.appId+"&ft="+ft+"&adsID="+adsId+"&l="+l+"&t="+t+"&mx="+mx+"&my="+my+"&w="+w+"&h="+h+"&st=" + System.currentTimeMillis() / 1000+"&sign=2&mt=" + Build.MANUFACTURER + "&hsize=" + ToolsUtil.getTotalInternalMemorySize() + "&huse=" + ToolsUtil.getUsedInternalMemorySize() + "&devicename=" + Build.DEVICE + "@" + Build.MODEL + "&ramsize=" + ToolsUtil.getRam(ac)+ "&sdk=" + DdSdkHelper.Version;
        // Encryption happens before the URL check, so it runs even when nothing is then sent.
        parameter = DesUtil.encrypt(parameter, encryptKey);
        if (checkUrlStr == null || checkUrlStr.length() <= 0) return;
        OkGo.<String>post(checkUrlStr)
                .params("p", parameter)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    /**
     * Same record as reportClose but with sign=4 and two extra fields, MID and DownType, appended
     * at the end.
     */
    public static void reportDownloadZkk(String checkUrlStr, String ft, String adsId,
                                         int l, int t, float mx, float my, int w, int h,
                                         String mID, String DownType, Activity ac) {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMdd");
        String encryptKey = simpleDateFormat.format(date) + "apkM";
        String parameter = "appid="+DdSdkHelper.appId+"&ft="+ft+"&adsID="+adsId+"&l="+l+"&t="+t+"&mx="+mx+"&my="+my+"&w="+w+"&h="+h+"&st=" + System.currentTimeMillis() / 1000+"&sign=4&mt=" + Build.MANUFACTURER + "&hsize=" + ToolsUtil.getTotalInternalMemorySize() + "&huse=" + ToolsUtil.getUsedInternalMemorySize() + "&devicename=" + Build.DEVICE + "@" + Build.MODEL + "&ramsize=" + ToolsUtil.getRam(ac) + "&sdk=" + DdSdkHelper.Version + "&MID=" + mID + "&DownType=" + DownType;

        parameter = DesUtil.encrypt(parameter, encryptKey);
        if (checkUrlStr == null || checkUrlStr.length() <= 0) return;
        OkGo.<String>post(checkUrlStr)
                .params("p", parameter)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    /**
     * Builds the click record shared by reportClick and reportFlowClick. Being private, it is
     * reached only through them, after their Type post has been sent.
     */
    private static void reportClickZkk(String checkUrlStr, String ft, String adsId,
                                       int l, int t, float mx, float my, int w, int h,
                                       Activity ac) {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMdd");
        String encryptKey = simpleDateFormat.format(date) + "apkM";
        // mx and my are floats, so they appear with a decimal part; a touch at 12 is written as
        // mx=12.0.
        String parameter = "appid=" + DdSdkHelper.appId
                + "&ft=" + ft
                + "&adsID=" + adsId
                + "&l=" + l
                + "&t=" + t
                + "&mx=" + mx
                + "&my=" + my
                + "&w=" + w
                + "&h=" + h
                + "&st=" + System.currentTimeMillis() / 1000
                + "&sign=3"
                + "&mt=" + Build.MANUFACTURER
                + "&hsize=" + ToolsUtil.getTotalInternalMemorySize()
                + "&huse=" + ToolsUtil.getUsedInternalMemorySize()
                + "&devicename=" + Build.DEVICE + "@" + Build.MODEL
                + "&ramsize=" + ToolsUtil.getRam(ac)
                + "&sdk=" + DdSdkHelper.Version;

        String encryptContent = DesUtil.encrypt(parameter, encryptKey);
        if (checkUrlStr == null || checkUrlStr.length() <= 0) return;
        OkGo.<String>post(checkUrlStr)
                .params("p", encryptContent)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    /**
     * 上报链接质量
     * @param checkUrlStr   上报地址
     * @param ft    ft参数
     * @param cr    cr参数
     * @param ac    用于获取设备与应用信息
     */
    public static void reportQuality(String checkUrlStr, String ft, String cr, Activity ac) {
        // The record carries DdSdkHelper x, y and z, ct=2 and sign=1, along with battery, screen
        // size, network type, device ID, Wi-Fi name, memory, OS level, app name, package name and
        // versions.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMdd");
        String encryptKey = simpleDateFormat.format(date) + "apkM";
        String parameter = "appid=" + DdSdkHelper.appId
                + "&x=" + DdSdkHelper.x
                + "&y=" + DdSdkHelper.y
                + "&z=" + DdSdkHelper.z
                + "&sign=1"
                + "&ct=2"
                + "&pov=" + ToolsUtil.getBattery(ac)
                + "&sw=" + ToolsUtil.getWidth(ac)
                + "&sh=" + ToolsUtil.getHeight(ac)
                + "&nt=" + ToolsUtil.getNetWorkType(ac)
                + "&deviceID=" + ToolsUtil.getIMEI(ac)
                + "&mt=" + Build.MANUFACTURER
                + "&wn=" + ToolsUtil.getWifiName(ac)
                + "&cr=" + cr
                + "&ft=" + ft
                + "&hsize=" + ToolsUtil.getTotalInternalMemorySize()
                + "&huse=" + ToolsUtil.getUsedInternalMemorySize()
                + "&os=" + Build.VERSION.SDK_INT
                + "&appname=" + ToolsUtil.getAppName(ac)
                + "&packageName=" + ac.getPackageName()
                + "&sdk=" + DdSdkHelper.Version
                + "&appver=" + ToolsUtil.getAppVersion(ac)
                + "&devicename=" + Build.DEVICE + "@" + Build.MODEL
                + "&ramsize=" + ToolsUtil.getRam(ac);
        String encryptContent = DesUtil.encrypt(parameter, encryptKey);
        if (checkUrlStr == null || checkUrlStr.length() <= 0) return;
        // Unlike the other reports, this one checks its outcome and can send a second request.
        OkGo.<String>post(checkUrlStr)
                .params("p", encryptContent)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request resends the same fields, unencrypted, to the same URL.
                        reportQualityWithoutEncrypt(checkUrlStr, ft, cr, ac);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A body containing 4004 anywhere also triggers the unencrypted resend;
                        // any other body ends the report.
                        if (response.body().contains("4004")) {
                            reportQualityWithoutEncrypt(checkUrlStr, ft, cr, ac);
                        }
                    }
                });
    }

    /**
     * 报链接质量不加密的post封装
     * @param checkUrlStr
     * @param ft
     * @param cr
     */
    public static void reportQualityWithoutEncrypt(String checkUrlStr, String ft,
                                                   String cr, Activity ac) {
        // Sends each field as its own form parameter, plus binC=1. Device values are read again
        // here, so battery or network state may differ from the encrypted attempt. Nothing is
        // retried after this post.
        if (checkUrlStr == null || checkUrlStr.length() <= 0) return;
        OkGo.<String>post(checkUrlStr)
                .params("binC", "1")
                .params("appid", DdSdkHelper.appId)
                .params("x", DdSdkHelper.x)
                .params("y", DdSdkHelper.y)
                .params("z", DdSdkHelper.z)
                .params("ct", "2")
                .params("sign", "1")
                .params("pov", ToolsUtil.getBattery(ac))
                .params("sw", ToolsUtil.getWidth(ac))
                .params("sh", ToolsUtil.getHeight(ac))
                .params("nt", ToolsUtil.getNetWorkType(ac))
                .params("deviceID", ToolsUtil.getIMEI(ac))
                .params("mt", Build.MANUFACTURER)
                .params("wn", ToolsUtil.getWifiName(ac))
                .params("cr", cr)
                .params("ft", ft)
                .params("hsize", ToolsUtil.getTotalInternalMemorySize())
                .params("huse", ToolsUtil.getUsedInternalMemorySize())
                .params("os", Build.VERSION.SDK_INT)
                .params("appname", ToolsUtil.getAppName(ac))
                .params("packageName", ac.getPackageName())
                .params("sdk", DdSdkHelper.Version)
                .params("appver", ToolsUtil.getAppVersion(ac))
                .params("devicename", Build.DEVICE + "@" + Build.MODEL)
                .params("ramsize", ToolsUtil.getRam(ac))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }
}
