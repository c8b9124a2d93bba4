/*
 * Public entry point of the SDK. init fills the DeviceIdInfo singleton with device identifiers,
 * taking cached values from PrefsHelper when "hasMdIdLoad" is set and then a freshly read mdId. It
 * then starts the MdidSdkHelper identifier lookup, stores context, app id and keys on the SdkCore
 * singleton, initialises x.Ext and finally runs SdkCore's InitTask. addDrawCount builds signed
 * request parameters and runs a DrawCountTask with them.
 */
package com.zj.zjsdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.zj.zjsdk.api.task.DrawCountTask;
import com.zj.zjsdk.core.DeviceId.ZjDeviceId;
import com.zj.zjsdk.core.DeviceId.DeviceIdInfo;
import com.zj.zjsdk.core.net.ResponseHandler;
import com.zj.zjsdk.core.PrefsHelper;
import com.zj.zjsdk.core.SdkCore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import zj.xuitls.x;

/**
 * SDK的对外SDK类
 */
public class ZjSdk {
    public static final String SDKVER = "227";
    public static final int DEX_VER = 0;

    //----------------SDK对外初始化函数--------------------
    public static void init(Context context, String appid) {
        init(context, appid, null);
    }

    //----------------SDK对外初始化函数--------------------
    public static void init(Context context, String appid, String keys[]) {
        /**加载设备标识**/
        DeviceIdInfo deviceIdInfo = DeviceIdInfo.getInstance();
        //加载Context
        if (context != null) {
            deviceIdInfo.context = context;
        }
        PrefsHelper prefsHelper = PrefsHelper.getInstance(context);
        if (prefsHelper.getBoolean("hasMdIdLoad")) {
            deviceIdInfo.oaId = prefsHelper.getString("oaId");
            deviceIdInfo.vaId = prefsHelper.getString("vaId");
            deviceIdInfo.aaId = prefsHelper.getString("aaId");
            deviceIdInfo.mdId = prefsHelper.getString("mdId");
        }
        // mdId is re-read and persisted on every init, so the cached value loaded just above is
        // always overwritten.
        deviceIdInfo.mdId = ZjDeviceId.getMdId(context);
        prefsHelper.putString("mdId", deviceIdInfo.mdId);


        System.currentTimeMillis();
        // 调用获取OAID
        int errCode = MdidSdkHelper.InitSdk(context, true, deviceIdInfo);
        System.currentTimeMillis();
        Log.d(deviceIdInfo.getClass().getSimpleName(), "return value: " + String.valueOf(errCode));
        /**----ENDING加载设备标识------**/

        SdkCore sdkCore = SdkCore.getInstance();
        // These fields are set before InitTask is created, so the task sees the current app id and
        // keys.
        sdkCore.context = context;
        sdkCore.appId = appid;
        sdkCore.keys = keys;

        // context must be non-null by this line; the earlier null check only decides whether
        // DeviceIdInfo receives it.
        x.Ext.init((Application) context.getApplicationContext());
        x.Ext.setDebug(true); // 输出debug日志
        ZjSdkManager.instance().appID = appid;

        sdkCore.new InitTask(sdkCore, context).execute();
    }

    //----------------SDK接入管理器对象--------------------
    public static ZjSdkManager sdkManager() {
        return ZjSdkManager.instance();
    }

    /**
     * 设置是否使用DEBUG调试开关
     *
     * @param isDebug true:使用DEBUG测试开关
     */
    public static void setIsDebug(boolean isDebug) {
        SdkCore.setDebug(isDebug);
    }

    public interface DrawCountCallback {

    }

    /**
     * 异步提交抽奖次数
     */
    public static void addDrawCount(final String app_key, final String user_id, final String code_no, final DrawCountCallback callback) {
        // The response handler reads "code" and "data" into locals and ignores any parse error.
        final DrawCountTask drawCount = new DrawCountTask(app_key, user_id, code_no,
                new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onResponse(JSONObject json_object, String response_string) {
                        if (json_object != null) {
                            try {
                                int code = json_object.getInt("code");
                                String msg = json_object.getString("data");
                            } catch (Exception e) {
                            }
                        }
                    }
                });
        // The parameters are read back from the task's fields, so they hold whatever DrawCountTask
        // stored from the constructor arguments.
        Map<String, String> map_params = new HashMap<String, String>();
        map_params.put("app_key", drawCount.appKey);
        map_params.put("user_id", drawCount.userId);
        map_params.put("code_no", drawCount.codeNo);
        try {
            Log.d("test", "sign.formatmap.formatmap=" + DrawCountTask.formatMap(map_params));
            // The secret signs app_key followed directly by user_id, so "k1" and "u9" sign "k1u9";
            // code_no is not part of it.
            String unSafeCode = drawCount.appKey + drawCount.userId;
            String sign = DrawCountTask.sign(unSafeCode);
            map_params.put("secret", sign);
            // An exception from formatting, signing or execute ends the call silently, and the
            // task then does not run.
            drawCount.execute(map_params);
        } catch (Exception ex) {
        }
    }

}
