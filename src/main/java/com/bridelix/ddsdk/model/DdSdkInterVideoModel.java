/*
 * Fetches one interstitial video ad for the hosting activity and fills that activity's views with
 * it. post() sends a signed request with device and app details. On a network error it reports
 * through the shared static DdSdkInterVideoAd.callback and finishes the activity; on success it
 * hands the body to handle(). handle() validates and parses the JSON, copies the ad's fields into
 * this model's public fields for later use, loads images and texts, and starts the video only when
 * a video URL is present. Every failure path calls error on the callback and then finishes the
 * activity.
 */
package com.bridelix.ddsdk.model;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelix.ddsdk.activity.DdSdkInterVideoAc;
import com.bridelix.ddsdk.ad.DdSdkInterVideoAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.InterVideoBean;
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
 * 插屏型视频
 */
public class DdSdkInterVideoModel {
    /**
     * Activity whose views (iv, ivLogo, tv1, tv2, tvGo, tvLogo, videoView) this model writes into,
     * and which it finishes on any failure.
     */
    private final DdSdkInterVideoAc ac;
    public DdSdkInterVideoModel(DdSdkInterVideoAc ddSdkInterVideoAc) {
        ac = ddSdkInterVideoAc;
    }

    /************************************************ property ************************************************/
    public boolean isInitVideoPlayer = false;     //视频是否初始化成功
    public boolean isGoToWebViewForVideoFailed = false;     //视频播放失败是否开启浏览器跳转下载
    public boolean isReportShow = false;    //是否展示上报
    public boolean isPlayOk = false;        //视频播放是否成功了
    public boolean isMute = false;          //视频是否静音

    /**
     * Filled from the response data by handle(); they stay null until a response has been parsed.
     */
    public String adsId, iosUrl, adsUrl, isOpenWithWebView, PackageName, statisticsUrl, parameter, isoPercent, iconImg,
            isAppInfo, appApkName, developer, releaseDate, apkVersion, permissionUrl, privacyUrl, detailUrl, isoUrl,
            mID, isOwnApk, feedbackUrl;
    /**
     * Start at 0; nothing in this class writes them.
     */
    public float touchX = 0, touchY = 0;
    public boolean isClickDialogCancel = false, isClickDialogDownload = false,
            isClickAg = false;
    /**
     * countdown starts at 5 and handle() may replace it with CountDown times TimeInterval;
     * jumpType, advertTypeID and gameTypeID are copied from the response.
     */
    public int jumpType = 0, countdown = 5, advertTypeID = 0, gameTypeID = 0;
    /********************************************** property end **********************************************/

    private void handle(String response) {
        // A response that fails the shape check is reported as a parse failure, and the activity
        // is closed before Gson is tried.
        if (!CheckBeanUtil.check(response)) {
            DdSdkInterVideoAd.callback.error("解析插屏视频数据失败");
            ac.finish();
            return;
        }
        InterVideoBean interVideoBean;
        try {
            // Malformed JSON throws JsonSyntaxException, which takes the same error-and-finish
            // path as a failed check.
            interVideoBean = new Gson().fromJson(response, InterVideoBean.class);
        } catch (JsonSyntaxException e) {
            DdSdkInterVideoAd.callback.error("解析插屏视频数据失败");
            LogUtil.log("解析插屏视频数据失败");
            ac.finish();
            return;
        }
        // Every value below is read from getData(); keeping copies lets the activity use the ad's
        // links, app details and report parameter after this method returns.
        adsId = interVideoBean.getData().getAdsId();
        iosUrl = interVideoBean.getData().getIsoUrl();
        adsUrl = interVideoBean.getData().getAdsUrl();
        isOpenWithWebView = interVideoBean.getData().getIsopenWeb();
        statisticsUrl = interVideoBean.getData().getStatisticsUrl();
        parameter = interVideoBean.getData().getParameter();
        jumpType = interVideoBean.getData().getJumpType();
        isoPercent = interVideoBean.getData().getIsoPercent();
        isClickDialogCancel = interVideoBean.getData().isClickDialogCancel();
        isClickDialogDownload = interVideoBean.getData().isClickDialogDownload();
        isAppInfo = interVideoBean.getData().getIsAppInfo();
        iconImg = interVideoBean.getData().getIconImg();
        appApkName = interVideoBean.getData().getAppApkName();
        developer = interVideoBean.getData().getDeveloper();
        releaseDate = interVideoBean.getData().getReleaseDate();
        apkVersion = interVideoBean.getData().getApkVersion();
        permissionUrl = interVideoBean.getData().getPermissionUrl();
        privacyUrl = interVideoBean.getData().getPrivacyUrl();
        detailUrl = interVideoBean.getData().getDetailUrl();
        isoUrl = interVideoBean.getData().getIsoUrl();
        mID = interVideoBean.getData().getMID();
        isOwnApk = interVideoBean.getData().getIsOwnApk();
        feedbackUrl = interVideoBean.getData().getFeedbackUrl();
        advertTypeID = interVideoBean.getData().getAdvertTypeID();
        gameTypeID = interVideoBean.getData().getGameTypeID();
        PackageName = interVideoBean.getData().getPackageName();
        // Images and texts are set before the video URL is checked, so they are already filled
        // even when the ad is rejected below.
        ImageUtil.load(ac.iv,  interVideoBean.getData().getImgUrl(), null);
        ImageUtil.load(ac.ivLogo,  interVideoBean.getData().getIconImg(), null);
        ac.tv1.setText(interVideoBean.getData().getAdsName());
        ac.tv2.setText(interVideoBean.getData().getTitle());
        ac.tvGo.setText(interVideoBean.getData().getVideoClickDesc());
        //没有视频地址，表示该版本不支持此广告，需提示跳过
        if (interVideoBean.getData().getAdsVideoUrl().length() <= 0) {
            ToastUtil.show("获取到融合广告\n该版本未支持融合广告，跳过\n媒体对接如无融合需要不会出现此问题，请忽略");
            DdSdkInterVideoAd.callback.error("该版本未支持融合广告");
            ac.finish();
            return;
        }
        // The AndroidMedia decoder is set before the URL is given, and play() then starts
        // playback. show() is reported only after play(), and isInitVideoPlayer marks that the
        // player was set up.
        ac.videoView.setDecodeMedia(AndroidMedia.class);
        ac.videoView.setUp(interVideoBean.getData().getAdsVideoUrl());
        ac.videoView.play();
        DdSdkInterVideoAd.callback.show();
        isInitVideoPlayer = true;
        // Any IsadShow value containing the character 0 hides the ad label; any other value shows
        // it.
        if (interVideoBean.getData().getIsadShow().contains("0")) {
            ac.tvLogo.setVisibility(View.GONE);
        } else {
            ac.tvLogo.setVisibility(View.VISIBLE);
        }
        // For example, CountDown "5" and TimeInterval "2" give a countdown of 10. If either string
        // is not an integer, the exception is swallowed and countdown keeps its earlier value.
        try {
            countdown = Integer.parseInt(interVideoBean.getData().getCountDown())
                            * Integer.parseInt(interVideoBean.getData().getTimeInterval());
        } catch (NumberFormatException ignored) {

        }
    }

    public void post() {
        // One timestamp string is used both as CurrentTime and inside the CheckKey input, so the
        // two sent values always match.
        String currentTime = System.currentTimeMillis() + "";
        // The CheckKey input joins userId, appId, appKey and the timestamp in that order, with no
        // separator.
        OkGo.<String>post(NetRequest.interVideo)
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
                super.onError(response);
                LogUtil.log("请求网络失败");
                // On a failed request the caller gets an error and the activity closes; handle()
                // is never reached.
                DdSdkInterVideoAd.callback.error("请求网络失败");
                ac.finish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The raw body goes to handle(), which does its own validation.
                handle(response.body());
            }
        });
    }
}
