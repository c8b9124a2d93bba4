/*
 * Hosts a web game in a full-screen WebView. onCreate configures the view, attaches three
 * JavaScript bridge objects built around a ZjUser taken from the launching Intent's extras, and
 * loads a start URL that carries the user and ad parameters in its query string. WebViewSettings
 * is the shared holder of the activity, the WebView, its chrome and view clients and the pending
 * file-chooser callbacks, which onActivityResult later completes and clears. Back navigation first
 * walks the page history, and only when none is left does gameExit broadcast a "ZJSDK_Message"
 * intent with event "gameExit". onDestroy blanks, detaches and destroys the WebView.
 */
package com.zj.zjsdk;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zj.zjsdk.js.DownloadListener;
import com.zj.zjsdk.js.LollipopFixedWebView;
import com.zj.zjsdk.js.ZjJSAdSdk;
import com.zj.zjsdk.js.ZjJSAppSdk;
import com.zj.zjsdk.js.ZjJSSdk;
import com.zj.zjsdk.js.WebViewSettings;

public class ZjGameActivity extends AppCompatActivity {

    private static final String TAG = ZjSdkManager.class.getSimpleName();
    private LollipopFixedWebView webView;
    private ActionBar actionBar;
    boolean isGoBack = false;
    private long resumeTime = 0;
    WebViewSettings webViewSetting;

    /**
     * The exit broadcast is sent in every case. With isHome true, finishing is left to the caller,
     * and on the back-key path the default key handling then closes the activity; with false, used
     * by the toolbar up button, the activity finishes here.
     */
    private void gameExit(Boolean isHome) {
        Intent intent = new Intent();
        intent.setAction("ZJSDK_Message");
        intent.putExtra("event", "gameExit");
        this.sendBroadcast(intent);
        if(!isHome){
            this.finish();
        }

    }


    /**
     * Completes the array-style file chooser callback. When several items are picked, their
     * ClipData URIs fill the array, but a non-null data string then replaces them with a single
     * URI. A cancelled or failed result delivers null. The callback is cleared afterwards so the
     * next chooser can register a fresh one.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 12 || this.webViewSetting.uploadMessageAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        this.webViewSetting.uploadMessageAboveL.onReceiveValue(results);
        this.webViewSetting.uploadMessageAboveL = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 12 with a pending chooser callback is handled here; any other result
        // returns right after the superclass call.
        if (requestCode != 12 || (this.webViewSetting.uploadMessage == null && this.webViewSetting.uploadMessageAboveL == null)) {
            return;
        }
        Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
        // When both callbacks are set, the array-style one takes the result; the single result
        // computed above is used only by the older single-URI callback.
        if (this.webViewSetting.uploadMessageAboveL != null) {
            onActivityResultAboveL(requestCode, resultCode, intent);
            return;
        }
        if (this.webViewSetting.uploadMessage != null) {
            this.webViewSetting.uploadMessage.onReceiveValue(result);
            this.webViewSetting.uploadMessage = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zj_activity_game);


        this.actionBar = getSupportActionBar();
        if (this.actionBar != null) {
            this.actionBar.setHomeButtonEnabled(true);
            this.actionBar.setDisplayHomeAsUpEnabled(true);
        }
        this.setTitle("");

        // webViewSetting must be given this activity and this WebView before its clients and the
        // DownloadListener are attached below, since they are built from it.
        this.webView = this.findViewById(R.id.gm_webView);
        this.webViewSetting = new WebViewSettings();
        this.webViewSetting.activity = this;
        this.webViewSetting.webView = this.webView;
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //缩放操作
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setTextZoom(100);

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        webSettings.setBlockNetworkImage(false); // 是否阻塞加载网络图片
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小


        this.webView.setWebChromeClient(this.webViewSetting.webChromeClient);
        this.webView.setWebViewClient(this.webViewSetting.webViewClient);

        this.webView.setDownloadListener(new DownloadListener(this.webViewSetting));

        // All launch data comes from the extras; getInt yields 0 when "uIntegral" is absent.
        Bundle bundle = this.getIntent().getExtras();
        String uId = bundle.getString("uId");
        String uName = bundle.getString("uName");
        String uAvatar = bundle.getString("uAvatar");
        int uIntegral = bundle.getInt("uIntegral");
        String ext = bundle.getString("ext");
        String url = bundle.getString("url");
        String adId = bundle.getString("adId");
        String appId = bundle.getString("appId");
        String ptype = bundle.getString("ptype");
        String deviceid = bundle.getString("deviceid");
        ZjUser user = new ZjUser(uId,uName,uAvatar,uIntegral,deviceid);
        user.ext = ext;

        this.webView.addJavascriptInterface(new ZjJSSdk().setJSSDKCallBack(this,this.webView,user),"ZjJSSdk");
        this.webView.addJavascriptInterface(new ZjJSAdSdk().setJSSDKCallBack(this,this.webView,user),"ZjJSAdSdk");
        this.webView.addJavascriptInterface(new ZjJSAppSdk().setJSSDKCallBack(this,this.webView,user),"ZjJSAppSdk");


        // Every string value is URI-encoded so that spaces or ampersands cannot break the query.
        // For example, a nickname "a b&c" is sent as "a%20b%26c".
        String nUrl = String.format("uid=%s&nickname=%s&avatar=%s&integral=%d&ext=%s&deviceid=%s&ptype=%s",Uri.encode(uId),Uri.encode(uName),Uri.encode(uAvatar),uIntegral,Uri.encode(ext),Uri.encode(deviceid),Uri.encode(ptype));
        nUrl += String.format("&appId=%s&adId=%s",Uri.encode(appId),Uri.encode(adId));
        String startUrl = "https://static.sdkvendor.example/game/bpbtz-default/home.html?" + nUrl;

        // A non-empty url replaces the default page. The parameters are joined with "?" or "&"
        // depending on whether url already has a query, so "g.html?x=1" becomes
        // "g.html?x=1&uid=...".
        if(!url.equals("")){
            if(!url.contains("?"))
                startUrl = url + "?" + nUrl;
            else
                startUrl = url + "&" + nUrl;
        }
        Log.i(TAG,startUrl);

        this.webView.loadUrl(startUrl);
    }


    @Override
    protected void onDestroy() {
        if (this.webView != null) {
            // Loading an empty page first stops the running page before the view is removed from
            // its parent and destroyed; nulling the field afterwards keeps the check above from
            // running this twice.
            this.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ((ViewGroup) this.webView.getParent()).removeView(this.webView);
            this.webView.destroy();
            this.webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // isGoBack and resumeTime record that this back press moved within the page history
        // instead of leaving the game.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
            this.isGoBack = true;
            this.resumeTime = System.currentTimeMillis();
            this.webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.gameExit(true);
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            if (this.webView.canGoBack()) {
                isGoBack = true;
                this.webView.goBack();
            } else {
                this.gameExit(false);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
