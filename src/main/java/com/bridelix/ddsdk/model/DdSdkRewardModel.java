/*
 * Fetches one reward-video ad from the server, copies its fields into public fields and fills the
 * views of the owning DdSdkRewardAc. post() sends a signed request, and its success callback
 * passes the body to handle(). handle() checks and parses the JSON, binds images and texts, and
 * starts the video player. Every failure path (network, check, parse, missing video URL) reports
 * through the static DdSdkRewardAd.callback and finishes the activity.
 */
package com.bridelix.ddsdk.model;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelix.ddsdk.activity.DdSdkRewardAc;
import com.bridelix.ddsdk.ad.DdSdkRewardAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.RewardBean;
import com.bridelix.ddsdk.net.NetRequest;
import com.bridelix.ddsdk.util.CheckBeanUtil;
import com.bridelix.ddsdk.util.CheckKeyUtil;
import com.bridelix.ddsdk.util.ClientBeanUtil;
import com.bridelix.ddsdk.util.ImageUtil;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import org.song.videoplayer.media.AndroidMedia;

public class DdSdkRewardModel {

    /**
     * Set to true only after a non-empty video URL has been given to the player and play() was
     * called.
     */
    public boolean isInitVideoPlayer = false;

    public boolean isGoToWebViewForVideoFailed = false;//点击跳转广告时，视频加载失败，没有跳转adsUrl

    public boolean isReportShow = false;

    public boolean isPlayOk = false;

    public boolean isMute = false;

    //一般广告
    public String adsId;
    public String iosUrl;
    public String adsUrl;
    public String isOpenWithWebView;
    public String statisticsUrl;
    public String parameter;
    /**
     * Stays 0 until a response is handled, like the other numeric fields here.
     */
    public int jumpType = 0;
    public String isoPercent;
    public float touchX = 0;
    public float touchY = 0;


    //应用信息
    public boolean isClickDialogCancel = false;

    public boolean isClickDialogDownload = false;
    public boolean isClickAg = false;

    public String isAppInfo;
    public String iconImg;
    public String appApkName;
    public String developer;
    public String releaseDate;
    public String apkVersion;
    public String permissionUrl;
    public String privacyUrl;
    public String detailUrl;
    public String isoUrl;
    public String mID;

    //广告是否自己本地下载的apk
    public String isOwnApk;
    public String feedbackUrl;
    /**
     * Default of 5 is kept when the server's countdown fields do not parse; otherwise handle()
     * replaces it with their product.
     */
    public int countdown = 5;


    public int advertTypeID = 0;
    public int gameTypeID = 0;
    public String PackageName;

    /**
     * Owning activity: handle() writes into its views and finishes it on every failure.
     */
    private final DdSdkRewardAc ac;

    public DdSdkRewardModel(DdSdkRewardAc ac) {
        this.ac = ac;
    }

    /**
     * Runs checks in order: CheckBeanUtil first, then Gson parsing, then the video URL. Each
     * failure sends an error callback and finishes the activity before any later step runs, so the
     * logo and countdown are only set for playable ads.
     */
    private void handle(String response) {
        if (!CheckBeanUtil.check(response)) {
            DdSdkRewardAd.callback.error("解析激励数据失败");
            ac.finish();
            return;
        }
        RewardBean bean;
        try {
            bean = new Gson().fromJson(response, RewardBean.class);
        } catch (JsonSyntaxException e) {
            DdSdkRewardAd.callback.error("解析激励数据失败");
            LogUtil.log("解析激励数据失败");
            ac.finish();
            return;
        }
        // Copies the parsed data into public fields so code outside this class can read it after
        // the response. Each response overwrites the previous values.
        adsId = bean.getData().getAdsId();
        iosUrl = bean.getData().getIsoUrl();
        adsUrl = bean.getData().getAdsUrl();
        isOpenWithWebView = bean.getData().getIsopenWeb();
        statisticsUrl = bean.getData().getStatisticsUrl();
        parameter = bean.getData().getParameter();
        jumpType = bean.getData().getJumpType();
        isoPercent = bean.getData().getIsoPercent();

        isClickDialogCancel = bean.getData().isClickDialogCancel();
        isClickDialogDownload = bean.getData().isClickDialogDownload();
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

        // Images load without a listener, so a failed image does not abort the ad the way an empty
        // video URL does.
        ImageUtil.load(ac.iv, bean.getData().getImgUrl(), null);
        ImageUtil.load(ac.ivLogo, bean.getData().getIconImg(), null);
        ac.tv1.setText(bean.getData().getAdsName());
        ac.tv2.setText(bean.getData().getTitle());
        ac.tvGo.setText(bean.getData().getVideoClickDesc());


        // The show callback fires right after play() is requested, not after playback is
        // confirmed. An empty video URL shows a toast, reports an error and returns.
        if (bean.getData().getAdsVideoUrl().length() > 0) {
            ac.videoView.setDecodeMedia(AndroidMedia.class);
            ac.videoView.setUp(bean.getData().getAdsVideoUrl());
            ac.videoView.play();
            DdSdkRewardAd.callback.show();
            isInitVideoPlayer = true;
        } else {
            ToastUtil.show("获取到融合广告\n该版本未支持融合广告，跳过\n媒体对接如无融合需要不会出现此问题，请忽略");
            DdSdkRewardAd.callback.error("该版本未支持融合广告");
            ac.finish();
            return;
        }

        // Uses contains, so any value with a "0" in it hides the logo; for example "10" hides it
        // as well as "0".
        if (bean.getData().getIsadShow().contains("0")) {
            ac.tvLogo.setVisibility(View.GONE);
        } else {
            ac.tvLogo.setVisibility(View.VISIBLE);
        }

        // Countdown is countDown times timeInterval, e.g. "3" and "5" give 15. If either value
        // fails to parse, the previous value (5 by default) stays.
        try {
            countdown = Integer.parseInt(bean.getData().getCountDown()) * Integer.parseInt(bean.getData().getTimeInterval());
        } catch (NumberFormatException ignored) {
        }
    }

    /**
     * currentTime is read once so the same string goes into both CurrentTime and the CheckKey
     * input. That input is userId, appId, appKey and the time joined in that order.
     */
    public void post() {
        String currentTime = System.currentTimeMillis() + "";
        OkGo.<String>post(NetRequest.rewardVideo)
                .params("UserID", DdSdkHelper.userId).params("AppID", DdSdkHelper.appId)
                .params("ShowType", 1)
                .params("CurrentTime", currentTime)
                .params("CheckKey", CheckKeyUtil.getCheckKey(DdSdkHelper.userId + DdSdkHelper.appId +
                        DdSdkHelper.appKey + currentTime))
                .params("WidthPixels", ToolsUtil.getWidth(ac)).params("HeightPixels", ToolsUtil.getHeight(ac))
                .params("System", 0).params("NetState", ToolsUtil.getNetWorkType(ac))
                .params("BundleIdentifier", ac.getPackageName()).params("is_s", 1).params("is_android", 1)
                .params("IsIphonex", 0).params("AppName", ToolsUtil.getAppName(ac)).params("SDKVersion", DdSdkHelper.Version)
                .params("ClientInfo", ClientBeanUtil.getClientInfo(ac)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                handle(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure ends the reward activity the same way a parse failure does.
                super.onError(response);
                LogUtil.log("请求网络失败");
                DdSdkRewardAd.callback.error("请求网络失败");
                ac.finish();
            }
        });
    }
}
