/*
 * Wraps one HTTP call made through the x library and reports the outcome to a NetRequestListener.
 * Callers build it with a listener, optionally set a retry count, then call get, post or put. Each
 * of these stores the URL, turns the map into RequestParams for that method and starts the async
 * request. A response body is parsed as JSON with code, msg and data and passed to onSuccess.
 * Errors go to onFailure, split by whether a wifi or mobile network is connected.
 */
package com.zj.zjdsp.net.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import zj.xuitls.common.Callback;
import zj.xuitls.ex.HttpException;
import zj.xuitls.http.HttpMethod;
import zj.xuitls.http.RequestParams;
import zj.xuitls.x;

public class NetRequest {
    int retryCount = 0;
    NetRequestListener listener;
    String urlStr;
    public NetRequest(NetRequestListener listener) {
        this.listener = listener;
    }

    /**
     * Zero or negative values are ignored, keeping the previous count (0 by default). It must be
     * called before get, post or put, because packageParams reads the count at that point.
     */
    public NetRequest setRetryCount(int retryCount) {
        if(retryCount > 0){
            this.retryCount = retryCount;
        }
        return this;
    }

    public NetRequest get(String url, Map<String,String> params){

        this.urlStr = url;
        // Only GET adds the shared base params, and it writes them into the caller's own map. On a
        // duplicate key the base value replaces the caller's.
        params.putAll(NetRequestBaseParams.INSTANCE.getParams());
        RequestParams param = packageParams(HttpMethod.GET,params);
        execute(HttpMethod.GET,param);

        return this;
    }
    public NetRequest post(String url, Map<String,String> params){

        this.urlStr = url;
        RequestParams param = packageParams(HttpMethod.POST,params);
        execute(HttpMethod.POST,param);

        return this;
    }
    public NetRequest put(String url, Map<String,String> params){

        this.urlStr = url;
        RequestParams param = packageParams(HttpMethod.PUT,params);
        execute(HttpMethod.PUT,param);

        return this;
    }

    /**
     * Each entry goes to the body for POST, the query string for GET and addParameter for PUT; any
     * other method adds no entries.
     */
    private RequestParams packageParams(HttpMethod method,Map<String,String> params) {
        RequestParams requestParams = new RequestParams(urlStr);
        //参数处理
        for (Map.Entry<String, String> entry : params.entrySet()){
            if(method.equals(HttpMethod.POST)){
                requestParams.addBodyParameter(entry.getKey(),entry.getValue());
            }else if(method.equals(HttpMethod.GET)){
                requestParams.addQueryStringParameter(entry.getKey(),entry.getValue());
            }else if(method.equals(HttpMethod.PUT)){
                requestParams.addParameter(entry.getKey(),entry.getValue());
            }
        }
        // Applied once while the params are built, so changing retryCount afterwards does not
        // affect a request already sent.
        requestParams.setMaxRetryCount(retryCount);

        return requestParams;
    }

    private void execute(HttpMethod method,RequestParams params) {
        //执行请求
        x.http().request(method, params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                //请求成功，执行后续返回处理操作
                handlerSuccess(result);
            }
 
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //请求错误处理
                if(listener != null){
                    // A non-HttpException while a network is up is reported with a null error.
                    // Otherwise the cast is tried; an offline error that is not an HttpException
                    // makes the cast throw, and that is reported as null too.
                    if(isNetworkConnections() && !(ex instanceof HttpException)){
                        //其他请求错误
                        listener.onFailure(null, "其他请求错误");
                    }else {
                        //网络错误
                        try {
                            HttpException httpException = (HttpException) ex;
                            listener.onFailure(httpException, "网络错误");
                        }catch (Exception e){
                            listener.onFailure(null, "网络错误11");
                        }

                    }
                }

            }
 
            @Override
            public void onCancelled(CancelledException cex) {
               
            }
 
            @Override
            public void onFinished() {
                
            }
        });
    }

    //请求成功后，对数据进行解析相关处理
    private void handlerSuccess(String result) {
        if(listener != null){
            // If parsing stops partway, fields read so far are kept and the rest keep these
            // defaults. For example, a body with code and msg but no data object gives jsonData
            // null. Because the call sits in finally, onSuccess is still called for a non-JSON
            // body.
            int code = 0;
            String msg = "";
            JSONObject jsonData = null;

            try {
                JSONObject json = new JSONObject(result);
                code = json.getInt("code");
                msg = json.getString("msg");
                jsonData = json.getJSONObject("data");

            }catch (JSONException e){

            }finally {
                listener.onSuccess(code,msg,jsonData,"");
            }
        }
    }

    //判断网络是否连接
    private boolean isNetworkConnections() {
        //获取系统网络连接管理服务
        ConnectivityManager connectivityManager = (ConnectivityManager) x.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        //获取当前WIFI和移动网络是否连接（设备可能不支持其中一种网络）
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Either lookup can return null on a device without that network type, hence the null
        // checks below.
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isWifiConnect = wifiInfo != null && wifiInfo.isConnected();
        boolean isMobileConnect = mobileInfo != null && mobileInfo.isConnected();
        //判断是否有网络连接
        if (isWifiConnect || isMobileConnect) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * onSuccess gets the parsed code, msg and data; handlerSuccess always passes an empty string
     * as the last argument.
     */
    public interface NetRequestListener{
        void onSuccess(int status,String msg, JSONObject jsonData,String json);
        void onFailure(HttpException error, String msg);
    }
}
