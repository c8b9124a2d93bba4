/*
 * Requests a splash ad and binds it to the views and state of a DdSdkSplashAd: click handling on
 * its image, skip or countdown text, the logo and the countdown length. post() sends a signed
 * request and handle() parses the reply. The show, quality and page-view reports and the countdown
 * start only after the image loads, and failures call error and then finishCountdown. A click
 * first tries to open an installed app by package name, may then show a download-info dialog, and
 * ends in adClick. adClick downloads an APK, opens the default browser or opens WebViewAc. Leaving
 * the splash is coordinated through the ad's isOnForeground, countdown, timer and
 * startNewActivityTimer().
 */
package com.bridelix.ddsdk.model;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.UpdateCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.ad.DdSdkSplashAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.SplashBean;
import com.bridelix.ddsdk.dialog.DdSdkDownloadDialog;
import com.bridelix.ddsdk.net.NetRequest;
import com.bridelix.ddsdk.util.AGUtil;
import com.bridelix.ddsdk.util.CheckBeanUtil;
import com.bridelix.ddsdk.util.CheckKeyUtil;
import com.bridelix.ddsdk.util.ClientBeanUtil;
import com.bridelix.ddsdk.util.ImageUtil;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.OwnApkUtil;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import java.io.File;

public class DdSdkSplashAdModel {
    /**
     * Passed to every click report; nothing in this class assigns them.
     */
    public float touchX = 0;
    public float touchY = 0;

    /**
     * Set to true as soon as a response parses, before the image is known to load, and never reset
     * here.
     */
    public boolean isHaveAd = false;


    public String adsId;
    public String iosUrl;
    public String adsUrl;
    public String isOpenWithWebView;
    public String statisticsUrl;
    public String parameter;
    public String isoPercent;
    private final DdSdkSplashAd ad;
    private static final String TAG = "DdSdkLog";

    public DdSdkSplashAdModel(DdSdkSplashAd ad) {
        this.ad = ad;
    }

    /**
     * Counts the click with AGUtil at most once per bean, using the bean's clickAg flag, even when
     * the URL is then rejected. The ".apk" text picks the download branch; otherwise isopenWeb
     * picks between the browser and the in-app WebView.
     */
    private void adClick(SplashBean bean, View v) {
        if (!bean.getData().isClickAg()) {
            AGUtil.addClick(bean.getData().getAdvertTypeID(), bean.getData().getGameTypeID());
            bean.getData().setClickAg(true);
        }
        // Uses contains, not a prefix test. A URL without either scheme text returns with no
        // report, callback or navigation.
        if (!bean.getData().getAdsUrl().contains("http://") && !bean.getData().getAdsUrl().contains("https://")) {
            return;
        }
        if (bean.getData().getAdsUrl().contains(".apk")) {
            ToastUtil.show("开始下载…");


            // Of the download callbacks, only onFinish acts; progress, errors and cancel are
            // ignored.
            new AppUpdater(ad.ac, bean.getData().getAdsUrl())
                    .setUpdateCallback(new UpdateCallback() {
                        @Override
                        public void onDownloading(boolean isDownloading) {

                        }

                        @Override
                        public void onStart(String url) {
                        }

                        @Override
                        public void onProgress(long progress, long total, boolean isChange) {

                        }

                        @Override
                        public void onFinish(File file) {
                            // Only a finished download marks the ad as left and starts the
                            // new-activity timer. The click report and callback below do not wait
                            // for this.
                            ad.isOnForeground = false;
                            ad.startNewActivityTimer();
                            ad.countdown = 1;
                        }

                        @Override
                        public void onError(Exception e) {

                        }

                        @Override
                        public void onCancel() {

                        }
                    }).start();

            // Only ads flagged "1" register the file name taken from the URL, together with the
            // feedback URL, with OwnApkUtil.
            if (bean.getData().getIsOwnApk().equals("1")) {
                OwnApkUtil.init(ToolsUtil.getDownloadUrlFileName(bean.getData().getAdsUrl()), bean.getData().getFeedbackUrl());
            }


            // In this branch the click report and click callback fire right after the download
            // starts.
            DdSdkReportModel.reportClick(bean.getData().getStatisticsUrl(), bean.getData().getParameter(), bean.getData().getIsoUrl(), "18", bean.getData().getAdsId(), v.getLeft(), v.getTop(), touchX, touchY, v.getWidth(), v.getHeight(), ad.ac);
            ad.callback.click();
        } else {
            // Both web branches follow the same order: mark the ad as left, set countdown to 1,
            // try the deep link, open the URL, report the click, start the timer, then call the
            // click callback. Only "0" uses the default browser; any other value opens WebViewAc
            // with the URL as the "url" extra.
            if (bean.getData().getIsopenWeb().equals("0")) {
                ad.isOnForeground = false;
                ad.countdown = 1;
                deepLink(bean);
                ToolsUtil.openWithDefaultBrowser(bean.getData().getAdsUrl(), ad.ac);
                DdSdkReportModel.reportClick(bean.getData().getStatisticsUrl(), bean.getData().getParameter(), bean.getData().getIsoUrl(), "18", bean.getData().getAdsId(), v.getLeft(), v.getTop(), touchX, touchY, v.getWidth(), v.getHeight(), ad.ac);
                ad.startNewActivityTimer();
                ad.callback.click();
            } else {
                ad.isOnForeground = false;
                ad.countdown = 1;
                deepLink(bean);
                ad.ac.startActivity(new Intent(ad.ac, WebViewAc.class).putExtra("url", bean.getData().getAdsUrl()));
                DdSdkReportModel.reportClick(bean.getData().getStatisticsUrl(), bean.getData().getParameter(), bean.getData().getIsoUrl(), "18", bean.getData().getAdsId(), v.getLeft(), v.getTop(), touchX, touchY, v.getWidth(), v.getHeight(), ad.ac);
                ad.startNewActivityTimer();
                ad.callback.click();
            }
        }

    }

    /**
     * When isAppInfo is "1", the splash timer is cancelled and a dialog shows the app details
     * along with the bean's stored dialog-click flags. Cancel ends the splash through
     * finishCountdown, and download goes on to adClick. Any other value goes straight to adClick.
     */
    private void checkIsShowDownloadDialog(SplashBean bean, View v) {
        if (bean.getData().getIsAppInfo().equals("1")) {
            ad.timer.cancel();
            DdSdkDownloadDialog.init(bean.getData().getIconImg(), bean.getData().getAppApkName(),
                    bean.getData().getDeveloper(), bean.getData().getReleaseDate(),
                    bean.getData().getApkVersion(), bean.getData().getPermissionUrl(),
                    bean.getData().getPrivacyUrl(), bean.getData().getDetailUrl(),
                    bean.getData().getIsoUrl(), "18",
                    bean.getData().getAdsId(), bean.getData().getMID(),
                    bean.getData().isClickDialogCancel(), bean.getData().isClickDialogDownload(),
                    new DdSdkDownloadDialog.Next() {
                        @Override
                        public void cancel() {
                            bean.getData().setClickDialogCancel(true);
                            ad.timer.cancel();
                            ad.callback.finishCountdown();
                        }

                        @Override
                        public void download() {
                            // adClick runs before the download flag is saved and before the timer
                            // is cancelled again.
                            adClick(bean, v);
                            bean.getData().setClickDialogDownload(true);
                            ad.timer.cancel();
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {

                        }
                    }).show(ad.ac.getFragmentManager(), "");
        } else {
            adClick(bean, v);
        }
    }

    /**
     * For isKouLing 1, the trimmed deep URL is copied to the clipboard and the app is started by
     * kouLing type. Otherwise the untrimmed URL is opened as a scheme. A blank deep URL does
     * nothing in either case.
     */
    private void deepLink(SplashBean bean) {
        if (1 == bean.getData().getIsKouLing()) {
            if (bean.getData().getDeepURL().trim().length() > 0) {
                ToolsUtil.copyToClipBoard(bean.getData().getDeepURL().trim(), ad.ac);
                ToolsUtil.startAppWithKouLingType(ad.ac, bean.getData().getKouLingType());
            }
        } else {
            if (bean.getData().getDeepURL().trim().length() > 0) {
                ToolsUtil.startAppWithScheme(ad.ac, bean.getData().getDeepURL(), bean.getData().getKouLingType());
            }
        }
    }

    /**
     * Bails out with error then finishCountdown on a failed check, a parse error or a missing
     * image URL. Fields, the click listener, the skip/countdown choice, the countdown and the logo
     * are all set before the image URL is checked.
     */
    private void handle(String response) {
        if (!CheckBeanUtil.check(response)) {
            ad.callback.error("解析开屏数据失败");
            ad.callback.finishCountdown();
            return;
        }
        SplashBean bean;
        try {
            bean = new Gson().fromJson(response, SplashBean.class);
        } catch (JsonSyntaxException e) {
            LogUtil.log("解析开屏数据失败");
            ad.callback.error("解析开屏数据失败");
            ad.callback.finishCountdown();
            return;
        }

        adsId = bean.getData().getAdsId();
        iosUrl = bean.getData().getIsoUrl();
        adsUrl = bean.getData().getAdsUrl();
        isOpenWithWebView = bean.getData().getIsopenWeb();
        statisticsUrl = bean.getData().getStatisticsUrl();
        parameter = bean.getData().getParameter();
        isoPercent = bean.getData().getIsoPercent();
        isHaveAd = true;
        // The listener keeps this response's bean, so its click flags persist across clicks. If an
        // installed app opens by package name, the ad is marked as left without the dialog, any
        // report or the click callback.
        ad.iv.setOnClickListener(v -> {
            if (bean.getData().getPackageName() != null && bean.getData().getPackageName().length() > 0) {
                if (!ToolsUtil.openAppByPackageName(bean.getData().getPackageName(), ad.ac)) {
                    checkIsShowDownloadDialog(bean, v);
                } else {
                    ad.isOnForeground = false;
                    ad.startNewActivityTimer();
                    ad.countdown = 1;
                }
            } else {
                checkIsShowDownloadDialog(bean, v);
            }
        });

        // Close type "2" shows the skip view; any other value shows the countdown view.
        if (bean.getData().getCloseType().equals("2")) {
            ad.tvSkip.setVisibility(View.VISIBLE);
            ad.tvCountdown.setVisibility(View.GONE);
        } else {
            ad.tvSkip.setVisibility(View.GONE);
            ad.tvCountdown.setVisibility(View.VISIBLE);
        }


        try {
            // Same product as in the reward model, e.g. "3" and "5" give 15; on a parse failure
            // ad.countdown keeps its earlier value.
            ad.countdown = Integer.parseInt(bean.getData().getCountDown()) * Integer.parseInt(bean.getData().getTimeInterval());
        } catch (NumberFormatException ignored) {

        }
        // Any value containing "0" hides the logo.
        if (bean.getData().getIsadShow().contains("0")) {
            ad.tvLogo.setVisibility(View.GONE);
        } else {
            ad.tvLogo.setVisibility(View.VISIBLE);
        }
        // A null or empty image URL returns before the view is added to fl.
        if (bean.getData().getImgUrl() == null || bean.getData().getImgUrl().length() <= 0) {
            ad.callback.error("开屏图片加载失败");
            ad.callback.finishCountdown();
            return;
        }
        ImageUtil.load(ad.iv, bean.getData().getImgUrl(), new ImageUtil.ImageLoaderListener() {
            @Override
            public void onLoadFailed() {
                ad.callback.error("开屏图片加载失败");
                ad.callback.finishCountdown();
            }

            @Override
            public void onLoadSuccess() {
                // Page view, show and quality reports are sent only after a successful image load,
                // and the countdown starts only then. The quality report uses the same "18" as the
                // click report.
                AGUtil.addPv(bean.getData().getAdvertTypeID(), bean.getData().getGameTypeID());
                DdSdkReportModel.reportShow(bean.getData().getStatisticsUrl(), bean.getData().getParameter());
                DdSdkReportModel.reportQuality(bean.getData().getIsoUrl(), "18", bean.getData().getIsoPercent(), ad.ac);
                ad.startCountdown();
                ad.callback.show();
            }
        });
        // Added right after the load is requested, without waiting for its result.
        ad.fl.addView(ad.view);
    }

    /**
     * Same signed request as the reward model: one timestamp shared by CurrentTime and the
     * CheckKey input, sent to the splash endpoint.
     */
    public void post() {
        String currentTime = System.currentTimeMillis() + "";
        OkGo.<String>post(NetRequest.splash)
                .params("UserID", DdSdkHelper.userId).params("AppID", DdSdkHelper.appId)
                .params("ShowType", 1)
                .params("CurrentTime", currentTime)
                .params("CheckKey", CheckKeyUtil.getCheckKey(DdSdkHelper.userId + DdSdkHelper.appId + DdSdkHelper.appKey + currentTime))
                .params("WidthPixels", ToolsUtil.getWidth(ad.ac)).params("HeightPixels", ToolsUtil.getHeight(ad.ac))
                .params("System", 0).params("NetState", ToolsUtil.getNetWorkType(ad.ac))
                .params("BundleIdentifier", ad.ac.getPackageName()).params("is_s", 1).params("is_android", 1)
                .params("IsIphonex", 0).params("AppName", ToolsUtil.getAppName(ad.ac)).params("SDKVersion", DdSdkHelper.Version)
                .params("ClientInfo", ClientBeanUtil.getClientInfo(ad.ac)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                handle(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                // Unlike the reward model, a network failure finishes the splash through
                // finishCountdown instead of closing an activity.
                super.onError(response);
                LogUtil.log("请求网络失败");
                ad.callback.error("请求网络失败");
                ad.callback.finishCountdown();
            }
        });
    }

}
