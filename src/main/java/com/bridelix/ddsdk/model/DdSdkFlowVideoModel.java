/*
 * Fetches a single feed video ad and hands it to the owning ad object for display. post() sends
 * the same signed request as the other ad models, with ShowType and AdsNumber fixed at 1. handle()
 * validates and parses the reply into the public bean, copies its countdown, and then asks the ad
 * to build its view. bean and the public fields are shared with the ad object. deepLink() reads
 * bean, so it only works after a response has parsed.
 */
package com.bridelix.ddsdk.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelix.ddsdk.ad.DdSdkFlowVideoAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.FlowVideoBean;
import com.bridelix.ddsdk.net.NetRequest;
import com.bridelix.ddsdk.util.CheckBeanUtil;
import com.bridelix.ddsdk.util.CheckKeyUtil;
import com.bridelix.ddsdk.util.ClientBeanUtil;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

public class DdSdkFlowVideoModel {
    private final DdSdkFlowVideoAd ad;
    /**
     * Stays null until handle() parses a response, and is replaced on each later successful parse.
     */
    public FlowVideoBean bean;
    private static final String TAG = "DdSdkLog";

    public float touchX=0, touchY=0;
    /**
     * These flags start false and this class only declares them.
     */
    public boolean isGoToWebViewForVideoFailed=false;
    public boolean isReport=false;

    /**
     * Holds 5 until a parsed response overwrites it in handle().
     */
    public int countdown = 5;

    /**
     * Invalid or unparsable bodies report an error and return early, leaving bean and countdown as
     * they were.
     */
    private void handle(String response){
        if(!CheckBeanUtil.check(response)){
            ad.callback.error("\u89e3\u6790\u4fe1\u606f\u6d41\u89c6\u9891\u6570\u636e\u5931\u8d25");
            return;
        }

        try {
            bean = new Gson().fromJson(response, FlowVideoBean.class);
        }catch (JsonSyntaxException e){
            LogUtil.log("\u4fe1\u606f\u6570\u636e\u89e3\u6790\u5931\u8d25");
            ad.callback.error("\u89e3\u6790\u4fe1\u606f\u6d41\u89c6\u9891\u6570\u636e\u5931\u8d25");
            return;
        }

        // The countdown is turned into a string and parsed back, so it must print as a plain
        // integer: 5 gives 5. Any other text throws NumberFormatException out of handle().
        countdown = Integer.parseInt(bean.getData().getCountDown()+"");
        // countdown is assigned first, so any read of it during setView() sees the server's value.
        ad.setView();
    }

    /**
     * Same deep-link rule as the feed model, applied to the single parsed item: a kouLing item
     * copies the trimmed URL to the clipboard, and any other item opens it as a scheme.
     */
    public void deepLink(){
        if(1 == bean.getData().getIsKouLing()){
            if(bean.getData().getDeepURL().trim().length()>0){
                ToolsUtil.copyToClipBoard(bean.getData().getDeepURL().trim(),ad.ac);
                ToolsUtil.startAppWithKouLingType(ad.ac,bean.getData().getKouLingType());
            }
        }else {
            if(bean.getData().getDeepURL().trim().length()>0){
                ToolsUtil.startAppWithScheme(ad.ac,bean.getData().getDeepURL(),bean.getData().getKouLingType());
            }
        }
    }

    public void post(){
        String currentTimestamp = System.currentTimeMillis() + "";
        // CurrentTime and CheckKey share one timestamp. ShowType and AdsNumber are fixed at 1
        // because one video is requested.
        OkGo.<String>post(NetRequest.flowVideo)
                .params("UserID", DdSdkHelper.userId)
                .params("AppID", DdSdkHelper.appId)
                .params("ShowType", 1)
                .params("CurrentTime", currentTimestamp)
                .params("CheckKey", CheckKeyUtil.getCheckKey(DdSdkHelper.userId + DdSdkHelper.appId + DdSdkHelper.appKey + currentTimestamp))
                .params("WidthPixels", ToolsUtil.getWidth(ad.ac))
                .params("HeightPixels", ToolsUtil.getHeight(ad.ac))
                .params("System", 0)
                .params("NetState", ToolsUtil.getNetWorkType(ad.ac))
                .params("BundleIdentifier", ad.ac.getPackageName())
                .params("is_s", 1)
                .params("is_android", 1)
                .params("IsIphonex", 0)
                .params("AppName", ToolsUtil.getAppName(ad.ac))
                .params("SDKVersion", DdSdkHelper.Version)
                .params("ClientInfo", ClientBeanUtil.getClientInfo(ad.ac))
                .params("AdsNumber",1)
                .execute(new StringCallback() {
            // Network failure is logged and reported through the ad's callback. bean stays
            // unchanged.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtil.log("\u8bf7\u6c42\u7f51\u7edc\u5931\u8d25");
                ad.callback.error("\u8bf7\u6c42\u7f51\u7edc\u5931\u8d25");
            }

            @Override
            public void onSuccess(Response<String> response) {
                handle(response.body());
            }
        });
    }

    public DdSdkFlowVideoModel(DdSdkFlowVideoAd ad){
        super();
        this.ad = ad;
    }
}
