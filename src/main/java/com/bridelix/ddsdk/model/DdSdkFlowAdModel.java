/*
 * Requests a batch of feed ads for the owning ad object and turns the reply into views on it.
 * post() sends a signed form request built from DdSdkHelper's static settings and the ad's type
 * and count, and hands a successful body to handle(). handle() validates and parses the body, has
 * the ad create its views, fills them according to ad.type, and passes ad.views to the ad's
 * callback. Request, validation and parse failures all end in ad.callback.error. deepLink() works
 * on one parsed item and starts another app from its deep URL.
 */
package com.bridelix.ddsdk.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bridelix.ddsdk.ad.DdSdkFlowAd;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.FlowBean;
import com.bridelix.ddsdk.net.NetRequest;
import com.bridelix.ddsdk.util.CheckBeanUtil;
import com.bridelix.ddsdk.util.CheckKeyUtil;
import com.bridelix.ddsdk.util.ClientBeanUtil;
import com.bridelix.ddsdk.util.LogUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

public class DdSdkFlowAdModel {
    private final DdSdkFlowAd ad;
    private static final String TAG = "DdSdkLog";

    public float touchX=0, touchY=0;

    public DdSdkFlowAdModel(DdSdkFlowAd ad){
        super();
        this.ad = ad;
    }

    /**
     * Runs from the OkGo success callback with the raw body. A body that fails CheckBeanUtil or
     * Gson parsing stops here after reporting an error, so no views are created for it.
     */
    private void handle(String response){
        if(!CheckBeanUtil.check(response)){
            ad.callback.error("\u89e3\u6790\u4fe1\u606f\u6d41\u6570\u636e\u5931\u8d25");
            return;
        }

        FlowBean bean;

        try {
            bean = new Gson().fromJson(response, FlowBean.class);
        }catch (JsonSyntaxException e){
            LogUtil.log("\u89e3\u6790\u4fe1\u606f\u6d41\u6570\u636e\u5931\u8d25");
            ad.callback.error("\u89e3\u6790\u4fe1\u606f\u6d41\u6570\u636e\u5931\u8d25");
            return;
        }

        // Type 23 gets exactly one view and the whole item list in a single setter call. Every
        // other type gets one view per returned item.
        if(23 == ad.type){
            ad.createView(1);
            ad.setFlowType23Data(bean.getData());
        }else {
            ad.createView(bean.getData().size());
            // Index i is passed so each setter fills the view created at the same position. A type
            // other than 1, 4, 6, 3, 22 or 62 still gets its views created, but none are filled.
            // An empty list gives createView(0) and no setter calls.
            for (int i = 0; i < bean.getData().size(); i++) {
                if (1 == ad.type) {
                    ad.setFlowType1Data(bean.getData().get(i),i);
                } else if (4 == ad.type) {
                    ad.setFlowType4Data(bean.getData().get(i),i);
                }else if(6 == ad.type){
                    ad.setFlowType6Data(bean.getData().get(i),i);
                }else if(3 == ad.type){
                    ad.setFlowType3Data(bean.getData().get(i),i);
                }else if(22 == ad.type){
                    ad.setFlowType22Data(bean.getData().get(i),i);
                }else if(62 == ad.type){
                    ad.setFlowType62Data(bean.getData().get(i),i);
                }
            }
        }

        // Reached for every parsed response, so the callback receives ad.views even when no setter
        // filled them.
        ad.callback.getFlowViews(ad.views);
    }

    /**
     * When isKouLing is 1, the trimmed deep URL is copied to the clipboard and the app is opened
     * by kouLing type. Otherwise the untrimmed URL is opened as a scheme. A URL that is blank
     * after trimming does nothing in either branch.
     */
    public void deepLink(FlowBean.DataDTO data){
        if(1 == data.getIsKouLing()){
            if(data.getDeepURL().trim().length()>0){
                ToolsUtil.copyToClipBoard(data.getDeepURL().trim(),ad.ac);
                ToolsUtil.startAppWithKouLingType(ad.ac,data.getKouLingType());
            }
        }else {
            if(data.getDeepURL().trim().length()>0){
                ToolsUtil.startAppWithScheme(ad.ac,data.getDeepURL(),data.getKouLingType());
            }
        }
    }

    public void post(){
        // The same millisecond value is sent as CurrentTime and folded into CheckKey, so both must
        // come from this one string. For example, 1000 gives a key over userId + appId + appKey +
        // "1000".
        String currentTimestamp = System.currentTimeMillis() + "";
        // All parameters are read while the request is built, so DdSdkHelper's static fields and
        // ad.ac must already be set when post() is called.
        OkGo.<String>post(NetRequest.flow)
                .params("UserID", DdSdkHelper.userId)
                .params("AppID", DdSdkHelper.appId)
                .params("ShowType", ad.type)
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
                .params("AdsNumber",ad.count)
                .execute(new StringCallback() {
            // Network failure is logged and forwarded to the ad's callback. handle() is not
            // called.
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
}
