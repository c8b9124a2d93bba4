/*
 * Holds the SDK's process-wide state and runs the init handshake. appId and the ids in
 * DeviceIdInfo must be set before an InitTask executes. doInBackground posts them to the "init"
 * path, and onPostExecute parses the answer on the main thread. Only a JSON answer with code 200
 * starts DspInit.
 */
package com.zj.zjsdk.core;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.zj.zjdsp.core.init.DspInit;
import com.zj.zjsdk.ZjSdk;
import com.zj.zjsdk.core.DeviceId.DeviceIdInfo;
import com.zj.zjsdk.core.net.ResponseHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The SDK's state after init. InitTask registers the app with the SDK's server and, on its answer,
 * starts the DSP part (DspInit) with the DSP app id the server gives.
 */
public class SdkCore {
    /** The SDK's server; the system property zj.api sets it (the stand-in by default). */
    public static String apiUrl = System.getProperty("zj.api", "http://127.0.0.1:18080/zj/api/");
    /**
     * Read in onPostExecute to decide whether the raw answer is logged.
     */
    static boolean isDebug;
    private static final SdkCore INSTANCE = new SdkCore();

    public Context context;
    public String appId;
    public String[] keys;

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    /**
     * An inner, non-static class, so an SdkCore instance must create it, e.g.
     * SdkCore.getInstance().new InitTask(core, context).
     */
    public class InitTask extends AsyncTask<Void, Void, String> {
        private final SdkCore core;
        private final Context context;

        public InitTask(SdkCore core, Context context) {
            this.core = core;
            this.context = context;
        }

        @Override
        protected String doInBackground(Void... voids) {
            DeviceIdInfo ids = DeviceIdInfo.getInstance();
            Map<String, String> params = new HashMap<>();
            params.put("app_id", core.appId);
            params.put("sdk_ver", ZjSdk.SDKVER);
            params.put("package", context.getPackageName());
            // mdId and oaId may still be null here. ResponseHandler.post leaves null values out of
            // the form, so those fields are then simply missing.
            params.put("mdid", ids.mdId);
            params.put("oaid", ids.oaId);
            return ResponseHandler.post("init", params);
        }

        @Override
        protected void onPostExecute(String response) {
            ResponseHandler.handle(response, new ResponseHandler.ResponseCallback() {
                @Override
                public void onResponse(JSONObject json, String text) {
                    if (isDebug) Log.d("ZjSdk", "init: " + text);
                    // A missing answer, text that is not JSON, or a missing code (optInt gives 0)
                    // all skip DSP init without any error.
                    if (json != null && json.optInt("code") == 200) {
                        JSONObject data = json.optJSONObject("data");
                        // A missing data object, or data without dsp_app_id (optString gives ""),
                        // still starts DspInit, but with an empty DSP app id.
                        String dspAppId = data == null ? "" : data.optString("dsp_app_id");
                        DspInit.getSingleton().init(context, core.appId, ZjSdk.SDKVER, dspAppId);
                    }
                }
            });
        }
    }
}
