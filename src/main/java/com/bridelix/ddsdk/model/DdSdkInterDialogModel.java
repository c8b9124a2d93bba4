/*
 * Loads one interstitial ad into the dialog dg and wires what a tap on its image does. post()
 * sends a signed request; handle() parses the reply, stores its reporting fields, sets the logo's
 * visibility, attaches the click listener and loads the image. Only after the image loads are the
 * view and quality reports sent and DdSdkInterAd's static callback told to show. A tap first tries
 * to open an installed app by package name. Failing that, it either shows a download-info dialog
 * or goes straight to adClick(). adClick() downloads an APK or opens the URL in a browser or in
 * WebViewAc, reporting the click each time. dg.ac is set once at construction and used by every
 * later step.
 */
package com.bridelix.ddsdk.model;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.king.app.updater.AppUpdater;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.ad.DdSdkInterAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.InterBean;
import com.bridelix.ddsdk.dialog.DdSdkDownloadDialog;
import com.bridelix.ddsdk.dialog.DdSdkInterDialog;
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

public class DdSdkInterDialogModel {
    private final DdSdkInterDialog dg;

    public float touchX=0, touchY=0;
    /**
     * Copied from the most recent parsed response in handle(). This class only writes them.
     */
    public String statisticsUrl;
    public String parameter;
    public String iosUrl;
    public String adsId;

    public DdSdkInterDialogModel(DdSdkInterDialog dg){
        super();
        this.dg = dg;
        // dg.ac is taken from the dialog's activity once here, so the dialog must already have an
        // activity when this model is created.
        this.dg.ac = this.dg.getActivity();
    }

    private void adClick(InterBean data,View view){
        if(!data.getData().isClickAg()){
            AGUtil.addClick(data.getData().getAdvertTypeID(),data.getData().getGameTypeID());
            data.getData().setClickAg(true);
        }

        if(data.getData().getAdsUrl().contains("http://") || data.getData().getAdsUrl().contains("https://")) {

            // ".apk" anywhere in the URL selects the download path. If isOwnApk is "1", the file
            // name taken from the URL is registered with the feedback URL.
            if (data.getData().getAdsUrl().contains(".apk")) {
                ToastUtil.show("开始下载…");
                new AppUpdater(dg.ac,data.getData().getAdsUrl()).start();
                if(data.getData().getIsOwnApk().equals("1")){
                    OwnApkUtil.init(ToolsUtil.getDownloadUrlFileName(data.getData().getAdsUrl()),
                            data.getData().getFeedbackUrl());
                }
                // Every branch reports with code "16", the clicked view's left, top, width and
                // height, and touchX/touchY. This class never assigns touchX/touchY, so they stay
                // 0 unless set from outside.
                DdSdkReportModel.reportClick(
                        data.getData().getStatisticsUrl(),
                        data.getData().getParameter(),
                        data.getData().getIsoUrl(),
                        "16",
                        data.getData().getAdsId(),
                        view.getLeft(),
                        view.getTop(),
                        touchX,touchY,
                        view.getWidth(),
                        view.getHeight(),
                        dg.ac);

                DdSdkInterAd.callback.click();
            } else {
                // The deep link is tried first in both branches. An isopenWeb of "0" then opens
                // the external browser, and any other value opens WebViewAc.
                if (data.getData().getIsopenWeb().equals("0")) {
                    deepLink(data);
                    ToolsUtil.openWithDefaultBrowser(data.getData().getAdsUrl(),dg.ac);
                    DdSdkReportModel.reportClick(
                            data.getData().getStatisticsUrl(),
                            data.getData().getParameter(),
                            data.getData().getIsoUrl(),
                            "16",
                            data.getData().getAdsId(),
                            view.getLeft(),
                            view.getTop(),
                            touchX,touchY,
                            view.getWidth(),
                            view.getHeight(),
                            dg.ac);
                    DdSdkInterAd.callback.click();
                } else {
                    deepLink(data);
                    // WebViewAc receives the ad URL under the "url" extra.
                    dg.ac.startActivity(new Intent(dg.ac, WebViewAc.class).putExtra("url", data.getData().getAdsUrl()));
                    DdSdkReportModel.reportClick(
                            data.getData().getStatisticsUrl(),
                            data.getData().getParameter(),
                            data.getData().getIsoUrl(),
                            "16",
                            data.getData().getAdsId(),
                            view.getLeft(),
                            view.getTop(),
                            touchX,touchY,
                            view.getWidth(),
                            view.getHeight(),
                            dg.ac);
                    DdSdkInterAd.callback.click();
                }
            }
        }
    }

    /**
     * When isAppInfo is "1", the app details are shown first, together with the cancel and
     * download flags recorded on earlier taps. Only the dialog's download choice goes on to
     * adClick(). Any other value goes to adClick() at once.
     */
    private void checkIsShowDownloadDialog(InterBean data){
        if(data.getData().getIsAppInfo().equals("1")){
            DdSdkDownloadDialog.init(data.getData().getIconImg(),
                    data.getData().getAppApkName(),
                    data.getData().getDeveloper(),
                    data.getData().getReleaseDate(),
                    data.getData().getApkVersion(),
                    data.getData().getPermissionUrl(),
                    data.getData().getPrivacyUrl(),
                    data.getData().getDetailUrl(),
                    data.getData().getIsoUrl(),
                    "16",
                    data.getData().getAdsId(),
                    data.getData().getMID(),
                    data.getData().isClickDialogCancel(),
                    data.getData().isClickDialogDownload(),
                    new DdSdkDownloadDialog.Next() {
                        @Override
                        public void cancel(){
                            // Cancel only records the choice and triggers no click handling.
                            data.getData().setClickDialogCancel(true);
                        }

                        @Override
                        public void download(){
                            // dg.iv is passed as the clicked view, so the reported position and
                            // size are those of the ad image.
                            adClick(data,dg.iv);
                            data.getData().setClickDialogDownload(true);
                        }

                        // Next also carries the Parcelable methods. This instance has no contents
                        // flags and writes nothing.
                        @Override
                        public int describeContents(){
                            return 0;
                        }

                        @Override
                        public void writeToParcel(Parcel parcel, int flags){}
                    }).show(dg.ac.getFragmentManager(),"");
        }else {
            // Without an info dialog, the tap is handled immediately with the ad image as the
            // clicked view.
            adClick(data,dg.iv);
        }
    }

    /**
     * The same kouLing-versus-scheme rule as the feed models, using the dialog's activity. A URL
     * that is blank after trimming is skipped.
     */
    private void deepLink(InterBean data){
        if(1 == data.getData().getIsKouLing()){
            if(data.getData().getDeepURL().trim().length()>0){
                ToolsUtil.copyToClipBoard(data.getData().getDeepURL().trim(),dg.ac);
                ToolsUtil.startAppWithKouLingType(dg.ac,data.getData().getKouLingType());
            }
        }else {
            if(data.getData().getDeepURL().trim().length()>0){
                ToolsUtil.startAppWithScheme(dg.ac,data.getData().getDeepURL(),data.getData().getKouLingType());
            }
        }
    }

    /**
     * Invalid or unparsable bodies report an error and return before any field, listener or image
     * is set.
     */
    private void handle(String response){
        if(!CheckBeanUtil.check(response)){
            DdSdkInterAd.callback.error("\u89e3\u6790\u63d2\u5c4f\u6570\u636e\u5931\u8d25");
            return;
        }

        InterBean bean;

        try {
            bean = new Gson().fromJson(response, InterBean.class);
        }catch (JsonSyntaxException e){
            LogUtil.log("\u63d2\u5c4f\u6570\u636e\u89e3\u6790\u5931\u8d25");
            DdSdkInterAd.callback.error("\u89e3\u6790\u63d2\u5c4f\u6570\u636e\u5931\u8d25");
            return;
        }

        // These are stored before any UI work, so they hold this response's values even if the
        // image later fails.
        statisticsUrl = bean.getData().getStatisticsUrl();
        parameter = bean.getData().getParameter();
        iosUrl = bean.getData().getIsoUrl();
        adsId = bean.getData().getAdsId();

        // contains() matches any "0" in the value, so "10" hides the logo just as "0" does.
        if(bean.getData().getIsadShow().contains("0")){
            dg.tvLogo.setVisibility(View.GONE);
        }else {
            dg.tvLogo.setVisibility(View.VISIBLE);
        }

        // The listener is attached before the image URL check, so dg.iv stays clickable even when
        // handle() then reports an image error.
        dg.iv.setOnClickListener(view -> {
            // If the named app opens, the tap ends there, with no AG count, click report or click
            // callback. A null or empty package name, or a failed open, falls through to the
            // download check.
            if(bean.getData().getPackageName()!=null
                    && bean.getData().getPackageName().length()>0){
                if(!ToolsUtil.openAppByPackageName(bean.getData().getPackageName(),dg.ac)){
                    checkIsShowDownloadDialog(bean);
                }
            }else {
                checkIsShowDownloadDialog(bean);
            }
        });

        // A null or empty image URL reports an error and skips loading, so no view report or show
        // callback follows.
        if(bean.getData().getImgUrl()==null || bean.getData().getImgUrl().length()<=0){
            DdSdkInterAd.callback.error("\u63d2\u5c4f\u56fe\u7247\u52a0\u8f7d\u5931\u8d25");
            return;
        }

        ImageUtil.load(dg.iv, bean.getData().getImgUrl(), new ImageUtil.ImageLoaderListener() {
            @Override
            public void onLoadFailed() {
                DdSdkInterAd.callback.error("\u63d2\u5c4f\u56fe\u7247\u52a0\u8f7d\u5931\u8d25");
            }

            @Override
            public void onLoadSuccess() {
                // The order runs AG page view, then the show report, then the quality report with
                // code "16". DdSdkInterAd.callback.show() comes last.
                AGUtil.addPv(bean.getData().getAdvertTypeID(),bean.getData().getGameTypeID());
                DdSdkReportModel.reportShow(
                        bean.getData().getStatisticsUrl(),
                        bean.getData().getParameter());
                DdSdkReportModel.reportQuality(
                        bean.getData().getIsoUrl(),
                        "16",
                        bean.getData().getIsoPercent(),
                        dg.ac);
                DdSdkInterAd.callback.show();
            }
        });
    }

    /**
     * This request has no AdsNumber and fixes ShowType at 1. CurrentTime and CheckKey share one
     * timestamp, as in the other models.
     */
    public void post(){
        String currentTimestamp = System.currentTimeMillis() + "";

        OkGo.<String>post(NetRequest.banner)
                .params("UserID",DdSdkHelper.userId)
                .params("AppID",DdSdkHelper.appId)
                .params("ShowType",1)
                .params("CurrentTime",currentTimestamp)
                .params("CheckKey", CheckKeyUtil.getCheckKey(DdSdkHelper.userId + DdSdkHelper.appId + DdSdkHelper.appKey + currentTimestamp))
                .params("WidthPixels",ToolsUtil.getWidth(dg.ac))
                .params("HeightPixels",ToolsUtil.getHeight(dg.ac))
                .params("System",0)
                .params("NetState",ToolsUtil.getNetWorkType(dg.ac))
                .params("BundleIdentifier",dg.ac.getPackageName())
                .params("is_s",1)
                .params("is_android",1)
                .params("IsIphonex",0)
                .params("AppName",ToolsUtil.getAppName(dg.ac))
                .params("SDKVersion",DdSdkHelper.Version)
                .params("ClientInfo", ClientBeanUtil.getClientInfo(dg.ac))
        .execute(new StringCallback() {
            // Network failure is logged and sent to the static interstitial callback. handle()
            // does not run.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtil.log("\u8bf7\u6c42\u7f51\u7edc\u5931\u8d25");
                DdSdkInterAd.callback.error("\u8bf7\u6c42\u7f51\u7edc\u5931\u8d25");
            }

            @Override
            public void onSuccess(Response<String> response) {
                handle(response.body());
            }
        });
    }
}
