package com.zj.zjsdk.api.task;

import android.os.AsyncTask;

import com.zj.zjdsp.net.security.ParamSec;
import com.zj.zjsdk.core.net.ResponseHandler;

import java.util.Map;

/**
 * Posts one draw count (app_key, user_id, code_no, secret) to the SDK's server; the answer comes back
 * on the main thread through the callback.
 */
public class DrawCountTask extends AsyncTask<Map<String, String>, Void, String> {
    public String appKey;
    public String userId;
    public String codeNo;
    private final ResponseHandler.ResponseCallback callback;

    public DrawCountTask(String appKey, String userId, String codeNo, ResponseHandler.ResponseCallback callback) {
        this.appKey = appKey;
        this.userId = userId;
        this.codeNo = codeNo;
        this.callback = callback;
    }

    public static String formatMap(Map<String, String> params) {
        // No URL encoding, and keys are kept in their given case.
        return ParamSec.formatUrlMap(params, false, false);
    }

    /** The secret of a draw: the MD5 of app key + user id. */
    public static String sign(String unSafeCode) {
        // A null input gives "" (ParamSec catches the exception) instead of a hash.
        return ParamSec.getMD5(unSafeCode);
    }

    @SafeVarargs
    @Override
    protected final String doInBackground(Map<String, String>... params) {
        // Only the first map is posted. A failed request hands null text and a null JSON object to
        // the callback.
        return ResponseHandler.post("draw_count", params[0]);
    }

    @Override
    protected void onPostExecute(String response) {
        ResponseHandler.handle(response, callback);
    }
}
