package com.zj.zjsdk.core.net;

import com.zj.zjsdk.core.SdkCore;

import java.util.Map;

import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests to the SDK's server (SdkCore.apiUrl) and their answers: the JSON object, or null when the
 * answer is missing or no JSON, with the answer's text.
 */
public class ResponseHandler {
    public interface ResponseCallback {
        void onResponse(JSONObject json_object, String response_string);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Posts the form to apiUrl + path; returns the answer's text, or null when there is none. */
    public static String post(String path, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Null values are left out, so the server sees the key as missing rather than empty.
            if (e.getValue() != null) form.add(e.getKey(), e.getValue());
        }
        Request request = new Request.Builder().url(SdkCore.apiUrl + path).post(form.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            // An error status still returns its body text; only a failed call or a missing body
            // gives null.
            return response.body() == null ? null : response.body().string();
        } catch (Exception e) {
            return null;
        }
    }

    public static void handle(String response, ResponseCallback callback) {
        JSONObject json = null;
        try {
            // new JSONObject(null) throws too, so a missing answer reaches the callback with json
            // null.
            json = new JSONObject(response);
        } catch (Exception e) {
        }
        callback.onResponse(json, response);
    }
}
