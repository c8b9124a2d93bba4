/*
 * Initializes the SDK through a lazily created singleton. Each init overload stores the context
 * and ids in SdkConfig, initializes the x library with the Application, reloads the saved token
 * and registers activity callbacks. It then sends a signed PUT to the init endpoint. The reply
 * comes back through this class's NetRequestListener methods, which store the returned token and
 * clear isTasking so a later init can send again.
 */
package com.zj.zjdsp.core.init;

import android.app.Application;
import android.content.Context;

import com.zj.zjdsp.adCore.assist.ZjDspActivityLifecycle;
import com.zj.zjdsp.core.config.SdkConfig;
import com.zj.zjdsp.core.utils.AppInfoUtil;
import com.zj.zjdsp.core.utils.DeviceUtil;
import com.zj.zjdsp.net.security.ParamSec;
import com.zj.zjdsp.net.task.NetRequest;

import java.util.HashMap;

import org.json.JSONObject;

import zj.xuitls.ex.HttpException;
import zj.xuitls.x;

public class DspInit implements NetRequest.NetRequestListener{
    private static DspInit instance;
    public String appId;
    public boolean hasInit;
    /**
     * Guards against overlapping init requests: it is set before the request goes out and cleared
     * in both callbacks.
     */
    boolean isTasking;

    private DspInit(){

    }

    /**
     * Creates the instance on the first call under the class lock; the second null check stops two
     * threads that both passed the first check from making two instances.
     */
    public static DspInit getSingleton(){
        if(instance == null){
            synchronized (DspInit.class){
                if(instance == null){
                    instance = new DspInit();
                }
            }
        }
        return instance;
    }

    /**
     * Any context will do: its application context is the Application registered here.
     */
    public void init(Context context,String appId){

        SdkConfig.context = context;
        SdkConfig.appId = appId;
        Application application = (Application) context.getApplicationContext();
        x.Ext.init(application);
        SdkConfig.load(context);

        ZjDspActivityLifecycle.registerActivityLifecycleCallbacks(application);
        initFromServer();
    }

    /**
     * Same steps as the two-argument init, but it also replaces the zjAppId and zjVer defaults in
     * SdkConfig before the request is built.
     */
    public void init(Context context,String zjAppId,String zjVer,String appId){

        SdkConfig.context = context;
        SdkConfig.appId = appId;
        SdkConfig.zjAppId = zjAppId;
        SdkConfig.zjVer = zjVer;

        Application application = (Application) context.getApplicationContext();
        x.Ext.init(application);
        SdkConfig.load(context);

        ZjDspActivityLifecycle.registerActivityLifecycleCallbacks(application);
        initFromServer();
    }

    private void initFromServer(){
        if(!isTasking){
            isTasking = true;
            HashMap<String,String> params = new HashMap<>();
            // The saved token is sent only when load found a non-empty one, so a first run sends
            // no x_token.
            if(SdkConfig.xToken != null && !"".contentEquals(SdkConfig.xToken)){
                params.put("x_token",SdkConfig.xToken);
            }

            params.put("app_id_ad","YOUR_APP_ID_AD");
            params.putAll(AppInfoUtil.getInfo());
            params.putAll(DeviceUtil.getInfo());
            // The sign is computed over every param added above and is added last, so it is not
            // part of its own input; the formatUrlMap output is MD5-hashed, then SHA-256-hashed.
            params.put("sign",ParamSec.getSHA256StrJava(ParamSec.getMD5(ParamSec.formatUrlMap(params,true,false))));

            // The retry count of 3 reaches the library through setMaxRetryCount in
            // NetRequest.packageParams.
            new NetRequest(this).setRetryCount(3).put("https://plug-dsp.example/api/android/v1/init",params);
        }
    }

    @Override
    public void onSuccess(int code, String msg, JSONObject data, String extra) {
        // Only code 200 with a token sets hasInit. A null data object or a missing token throws
        // inside the try, and the exception is swallowed, leaving hasInit false.
        if(code == 200){
            try {
                String token = data.getString("token");
                if(token != null){
                    SdkConfig.setToken(token);
                    hasInit = true;
                }
            }catch (Exception e){
            }
        }
        // Cleared for every success callback, whatever the code, so the next init call can send
        // again.
        isTasking = false;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        isTasking = false;
    }

}
