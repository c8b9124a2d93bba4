/*
 * Requests a splash video ad and applies the reply to the hosting activity. post() sends app,
 * device and client parameters to the splash-video endpoint, and the OkGo callback hands the reply
 * body to handle(). handle() validates and parses it, copies the ad's fields into the public
 * fields below for the activity to read, loads the cover image, starts the video, and sets the
 * logo badge and countdown. A network error, a failed check or parse, and an empty video URL each
 * report through DdSdkSplashVideoAd.callback.error and then finish the activity.
 */
package com.bridelix.ddsdk.model;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelix.ddsdk.activity.DdSdkSplashVideoAc;
import com.bridelix.ddsdk.ad.DdSdkSplashVideoAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.SplashVideoBean;
import com.bridelix.ddsdk.net.NetRequest;
import com.bridelix.ddsdk.util.CheckBeanUtil;
import com.bridelix.ddsdk.util.CheckKeyUtil;
import com.bridelix.ddsdk.util.ClientBeanUtil;
import com.bridelix.ddsdk.util.ImageUtil;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import org.song.videoplayer.media.AndroidMedia;

/**
 * 功能: 开屏视频逻辑
 */
public class DdSdkSplashVideoModel {
    private static final String TAG = "DdSdkLog";

    private final DdSdkSplashVideoAc ac;
    /**
     * The activity is held for its lifetime; handle() writes straight into its iv, videoView and
     * tvLogo views, so those must already exist when the reply arrives.
     */
    public DdSdkSplashVideoModel(DdSdkSplashVideoAc ac) {
        this.ac = ac;
    }

    /**
     * These fields stay null until handle() succeeds; they are filled only from the parsed reply
     * and are not reset between requests.
     */
    public String adsId;
    public String iosUrl;
    public String adsUrl;
    public String isOpenWithWebView;
    public String statisticsUrl;
    public String parameter;
    public String detailUrl;
    public String isoUrl;
    public String mID;
    public String isOwnApk;
    public String feedbackUrl;
    public String iconImg;
    public String appApkName;
    public String developer;
    public String releaseDate;
    public String apkVersion;
    public String permissionUrl;
    public String privacyUrl;
    public String isAppInfo;


    public String PackageName;// 包名
    public int advertTypeID = 0;// 上报时, 广告类型id
    public int gameTypeID = 0;// 上报时, 游戏类型id
    public boolean isInitVideoPlayer = false;// 是否加载了视频
    public boolean isGoToWebViewForVideoFailed = false;// 是否是从开屏视频失败跳转而来
    public boolean isReportShow = false;// 是否上报过曝光
    public boolean isPlayOk = false;// 视频播放完成
    public boolean isMute = false;// 视频是否静音
    public float touchX = 0;// 手指落点X
    public float touchY = 0;// 手指落点Y
    public boolean isClickDialogCancel = false;// 是否唤端时点击了取消
    public boolean isClickDialogDownload = false;// 是否唤端时点击了下载
    public boolean isClickAg = false;
    /**
     * Stays at 5 unless handle() parses both the countdown and interval strings as integers.
     */
    public int countdown = 5;// 倒计时
    public int jumpType = 0;// 跳转类型
    public String isoPercent;


    /**
     * 处理请求结果
     */
    private void handle(String json) {
        // 检查response
        if(!CheckBeanUtil.check(json)) {
            // CheckBeanUtil.check returns false for a null or empty body, unparseable JSON, or a
            // status other than 2001, so none of those reach the full parse.
            DdSdkSplashVideoAd.callback.error("解析开屏视频数据失败");
            ac.finish();
            return;
        }

        // 解析
        SplashVideoBean bean;
        try {
            // The body is parsed a second time, now into the full bean, because the check above
            // only reads the base status fields.
            bean = new Gson().fromJson(json, SplashVideoBean.class);
        } catch (JsonSyntaxException e) {
            DdSdkSplashVideoAd.callback.error("解析开屏视频数据失败");
            LogUtil.log("解析开屏视频数据失败");
            ac.finish();
            return;
        }

        // 获取数据
        adsId = bean.getData().getAdsId();
        // iosUrl here and isoUrl below both read getIsoUrl, so the two fields always hold the same
        // value.
        iosUrl = bean.getData().getIsoUrl();
        adsUrl = bean.getData().getAdsUrl();
        isOpenWithWebView = bean.getData().getIsopenWeb();
        statisticsUrl = bean.getData().getStatisticsUrl();
        parameter = bean.getData().getParameter();
        jumpType = bean.getData().getJumpType();
        isoPercent = bean.getData().getIsoPercent();
        isClickDialogCancel = bean.getData().isClickDialogCancel();
        isClickDialogDownload = bean.getData().isClickDialogDownload();
        isClickAg = bean.getData().isClickAg();

        isAppInfo = bean.getData().getIsAppInfo();
        iconImg = bean.getData().getIconImg();
        appApkName = bean.getData().getAppApkName();
        developer = bean.getData().getDeveloper();
        releaseDate = bean.getData().getReleaseDate();
        apkVersion = bean.getData().getApkVersion();
        permissionUrl = bean.getData().getPermissionUrl();
        privacyUrl = bean.getData().getPrivacyUrl();
        detailUrl = bean.getData().getDetailUrl();
        isoUrl = bean.getData().getIsoUrl();
        mID = bean.getData().getMID();
        isOwnApk = bean.getData().getIsOwnApk();
        feedbackUrl = bean.getData().getFeedbackUrl();

        advertTypeID = bean.getData().getAdvertTypeID();
        gameTypeID = bean.getData().getGameTypeID();
        PackageName = bean.getData().getPackageName();

        // 设置封面
        String imgUrl = bean.getData().getImgUrl();
        // The cover is requested before the empty-video check, so it is loaded even when the
        // activity is about to finish.
        ImageUtil.load(ac.iv, imgUrl, null);
        String videoUrl = bean.getData().getAdsVideoUrl();

        if(videoUrl.length() <= 0) {
            // 【融合广告】 无视频地址, 提示后跳过开屏视频
            ToastUtil.show("获取到融合广告\n该版本未支持融合广告，跳过\n媒体对接如无融合需要不会出现此问题，请忽略");
            DdSdkSplashVideoAd.callback.error("该版本未支持融合广告");
            ac.finish();
            return;
        }

        // The decoder class must be set before setUp and play, since the player is built from it
        // when the source is set.
        ac.videoView.setDecodeMedia(AndroidMedia.class);
        ac.videoView.setUp(bean.getData().getAdsVideoUrl());
        ac.videoView.play();
        // show() is reported only after play() is called, and isInitVideoPlayer is set last, so it
        // stays false on every early return above.
        DdSdkSplashVideoAd.callback.show();
        isInitVideoPlayer = true;

        // 设置 【开屏】 角标
        if(bean.getData().getIsadShow().contains("0")) {
            ac.tvLogo.setVisibility(View.GONE);
        } else {
            ac.tvLogo.setVisibility(View.VISIBLE);
        }

        // 设置视频时长
        try {
            String videoTimeS = bean.getData().getCountDown();
            String intervalS = bean.getData().getTimeInterval();
            // The duration is the product of the two strings; for example, "5" and "2" give 10. If
            // either is not an integer, countdown keeps its previous value.
            countdown = Integer.parseInt(videoTimeS) * Integer.parseInt(intervalS);
        } catch (NumberFormatException ignore) {

        }
    }


    /**
     * 执行请求
     */
    public void post() {
        // The same timestamp string is sent as CurrentTime and folded into CheckKey, so both must
        // come from this one value.
        String currentTime = System.currentTimeMillis() + "";
        OkGo.<String>post(NetRequest.splashVideo)
                .params("UserID", DdSdkHelper.userId)
                .params("AppID", DdSdkHelper.appId)
                .params("ShowType", 1)
                .params("CurrentTime", currentTime)
                .params("CheckKey", CheckKeyUtil.getCheckKey(DdSdkHelper.userId + DdSdkHelper.appId + DdSdkHelper.appKey + currentTime))
                .params("WidthPixels", ToolsUtil.getWidth(ac))
                .params("HeightPixels", ToolsUtil.getHeight(ac))
                .params("System", 0)
                .params("NetState", ToolsUtil.getNetWorkType(ac))
                .params("BundleIdentifier", ac.getPackageName())
                .params("is_s", 1)
                .params("is_android", 1)
                .params("IsIphonex", 0)
                .params("AppName", ToolsUtil.getAppName(ac))
                .params("SDKVersion", DdSdkHelper.Version)
                .params("ClientInfo", ClientBeanUtil.getClientInfo(ac))
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        // Network failures end the splash immediately; no retry is made.
                        super.onError(response);
                        LogUtil.log("请求网络失败");
                        DdSdkSplashVideoAd.callback.error("请求网络失败");
                        ac.finish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The raw body goes to handle() unchecked, since handle() does its own
                        // null, empty and status validation.
                        handle(response.body());
                    }
                });
    }

}
