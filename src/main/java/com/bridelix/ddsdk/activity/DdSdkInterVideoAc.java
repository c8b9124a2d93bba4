/*
 * Shows an interstitial video ad full screen. onCreate builds the views, wires the player
 * listener, a once-per-second timer and the click handlers, then calls model.post(); the model's
 * fields drive every later decision. The timer updates the remaining-seconds label and reveals the
 * skip view once playback passes model.countdown seconds. It also sends the show reports once,
 * after rendering has started. Clicking the video pauses it and then opens an app by package name,
 * shows a download dialog or opens the ad URL. Skipping or finishing playback notifies
 * DdSdkInterVideoAd.callback and, when jumpType is 1, also opens the ad URL before closing.
 */
package com.bridelix.ddsdk.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.king.app.updater.AppUpdater;
import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.ad.DdSdkInterVideoAd;
import com.bridelix.ddsdk.base.BaseActivity;
import com.bridelix.ddsdk.dialog.DdSdkDownloadDialog;
import com.bridelix.ddsdk.model.DdSdkInterVideoModel;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.AGUtil;
import com.bridelix.ddsdk.util.OwnApkUtil;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.song.videoplayer.PlayListener;
import org.song.videoplayer.QSVideoView;

public class DdSdkInterVideoAc extends BaseActivity implements View.OnClickListener {
    public ImageView ivMute, ivLogo, iv;
    public TextView tvSkip, tv1, tv2, tvGo, tvLogo, tvCountdown;
    public QSVideoView videoView;
    private ProgressBar loading;
    private DdSdkInterVideoModel model;
    private static final String TAG = "DdSdkLog";
    /**
     * Drives the per-second countdown; it is cancelled in onDestroy so its task stops posting UI
     * updates once the activity is gone.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_ddsdk_inter_video);
        model = new DdSdkInterVideoModel(this);
        findView();
        initView();
        initVideoPlayer();
        initOnClick(this, ivMute, tvSkip);

        model.post();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null)
            videoView.release();
        if (timer != null) timer.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key press, so back does not dismiss the ad; in this class finish is
        // called only on skip, on completion or on a playback error.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback on return, for example from a browser or web view opened by a click,
        // but only once the model flags the player as initialised.
        if (model.isInitVideoPlayer) videoView.play();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // Records where the finger lands on the skip view; returning false lets the normal click
        // proceed, and the close and click reports then send this point.
        tvSkip.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                model.touchX = event.getX();
                model.touchY = event.getY();
            }
            return false;
        });
    }

    public void openAdsUrl() {
        // The click is counted with AGUtil at most once per activity, however often the URL is
        // opened.
        if (!model.isClickAg) {
            AGUtil.addClick(model.advertTypeID, model.gameTypeID);
            model.isClickAg = true;
        }
        if (model.adsUrl.contains("http://") || model.adsUrl.contains("https://")) {
            if (model.adsUrl.contains(".apk")) {
                ToastUtil.show("开始下载…");
                new AppUpdater(this, model.adsUrl).start();
                if (model.isOwnApk.equals("1"))
                    OwnApkUtil.init(ToolsUtil.getDownloadUrlFileName(model.adsUrl), model.feedbackUrl);
            } else {
                // isOpenWithWebView "1" uses the in-app WebViewAc without a request; any other
                // value hands the URL to the default browser.
                if (model.isOpenWithWebView.equals("1")) {
                    startActivity(new Intent(this, WebViewAc.class).putExtra("url", model.adsUrl).putExtra("isNeed2Request", false));
                } else
                    ToolsUtil.openWithDefaultBrowser(model.adsUrl, this);
            }

        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivMute) {
            // isMute mirrors the player's mute state and picks the icon; each branch flips all
            // three together.
            if (model.isMute) {
                videoView.setMute(false);
                ivMute.setImageResource(R.mipmap.ic_sound_1);
                model.isMute = false;
            } else {
                videoView.setMute(true);
                ivMute.setImageResource(R.mipmap.ic_sound_0);
                model.isMute = true;
            }
        } else if (view.getId() == R.id.tvSkip) {
            // Reports the close with the skip view's bounds and the recorded touch point; with
            // jumpType 1, skipping also opens the ad URL before the activity closes.
            DdSdkReportModel.reportClose(model.iosUrl, "21", model.adsId, view.getLeft(), view.getTop(), model.touchX, model.touchY,
                    view.getWidth(), view.getHeight(), this);
            DdSdkInterVideoAd.callback.skip();
            if (1 == model.jumpType) openAdsUrl();
            finish();
        }
    }

    private void findView() {
        ivMute = findViewById(R.id.ivMute);
        ivLogo = findViewById(R.id.ivLogo);
        iv = findViewById(R.id.iv);
        tvSkip = findViewById(R.id.tvSkip);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tvGo = findViewById(R.id.tvGo);
        tvLogo = findViewById(R.id.tvLogo);
        tvCountdown = findViewById(R.id.tvCountdown);
        videoView = findViewById(R.id.videoView);
        loading = findViewById(R.id.loading);
    }

    private void initVideoPlayer() {
        videoView.setPlayListener(new PlayListener() {
            @Override
            public void onMode(int mode) {

            }

            @Override
            public void onEvent(int what, Integer... extra) {
                // playback is ready, hide the placeholder views after a short delay
                if (QSVideoView.EVENT_RENDERING_START == what) {
                    // isPlayOk set here gates the show reports in the timer task, so nothing is
                    // reported until the first frame plus 500 ms.
                    new Handler().postDelayed(() -> {
                        loading.setVisibility(View.GONE);
                        iv.setVisibility(View.GONE);
                        model.isPlayOk = true;
                    }, 500);
                // playback failed, fall back to the ad page once
                } else if (QSVideoView.EVENT_ERROR == what && !model.isGoToWebViewForVideoFailed) {
                    // Setting the flag first stops a repeated error event from opening a second
                    // web view before finish takes effect.
                    model.isGoToWebViewForVideoFailed = true;
                    startActivity(new Intent(DdSdkInterVideoAc.this, WebViewAc.class).putExtra("url", model.adsUrl).putExtra("isNeed2Request", false));
                    ToastUtil.show("视频播放失败");
                    DdSdkInterVideoAd.callback.error("视频播放失败");
                    finish();
                }
            }

            @Override
            public void onStatus(int status) {
                // On natural completion the activity behaves like skip, including the jumpType 1
                // URL opening, but it sends no close report.
                if (status == QSVideoView.STATE_AUTO_COMPLETE) {
                    DdSdkInterVideoAd.callback.finishCountdown();
                    if (1 == model.jumpType) openAdsUrl();
                    finish();
                }
            }
        });
        if (timer != null) timer.cancel();
        timer = new Timer();
        // Runs first after 1 ms, then every 1000 ms; TimerTask runs on a background thread, so all
        // view access is posted to the UI thread.
        timer.schedule(new TimerTask() {
            public void run() {
                runOnUiThread(() -> {
                    if (videoView.isPlaying()) {
                        // Integer division gives whole seconds left: duration 15000 and position
                        // 4300 give 10700 / 1000 = 10. The label freezes while the video is
                        // paused.
                        tvCountdown.setText(String.valueOf((videoView.getDuration() - videoView.getPosition()) / 1000));
                        // With countdown 5, the skip view appears once position passes 5000 ms and
                        // hides again if position falls back below that.
                        if (videoView.getPosition() > model.countdown * 1000) {
                            tvSkip.setVisibility(View.VISIBLE);

                            // isReportShow makes the show callback, the page-view count and both
                            // reports happen only once.
                            if (!model.isReportShow && model.isPlayOk) {
                                model.isReportShow = true;
                                DdSdkInterVideoAd.callback.show();
                                AGUtil.addPv(model.advertTypeID, model.gameTypeID);
                                DdSdkReportModel.reportShow(model.statisticsUrl, model.parameter);
                                DdSdkReportModel.reportQuality(model.iosUrl, "21", model.isoPercent, DdSdkInterVideoAc.this);
                            }
                        } else tvSkip.setVisibility(View.GONE);
                    }
                });
            }
        }, 1L, 1000);

        videoView.setOnClickListener(view -> {
            // Pausing here, and resuming in the dialog callbacks or onResume, keeps the video from
            // playing behind whatever the click opens.
            videoView.pause();
            DdSdkInterVideoAd.callback.click();
            DdSdkReportModel.reportClick(model.statisticsUrl, model.parameter, model.iosUrl, "21", model.adsId, view.getLeft(), view.getTop(),
                    model.touchX, model.touchY, view.getWidth(), view.getHeight(), this);
            // A non-empty PackageName is tried first; if that app cannot be opened, control falls
            // through to the dialog check, as it does when there is no package name.
            if (model.PackageName != null && model.PackageName.length() > 0) {
                if (!ToolsUtil.openAppByPackageName(model.PackageName, this))
                    checkIsShowDownloadDialog();
                else videoView.pause();
            } else checkIsShowDownloadDialog();

        });
    }

    private void checkIsShowDownloadDialog() {
        // isAppInfo "1" shows the app details dialog, passing the current click flags; any other
        // value opens the ad URL directly.
        if (model.isAppInfo.equals("1")) {
            DdSdkDownloadDialog.init(model.iconImg, model.appApkName, model.developer, model.releaseDate,
                    model.apkVersion, model.permissionUrl, model.privacyUrl, model.detailUrl, model.isoUrl,
                    "21", model.adsId, model.mID, model.isClickDialogCancel, model.isClickDialogDownload, new DdSdkDownloadDialog.Next() {
                        @Override
                        public void cancel() {
                            // Cancel and download both record the choice on the model and resume
                            // playback; only download goes on to open the ad URL.
                            model.isClickDialogCancel = true;
                            videoView.play();
                        }

                        @Override
                        public void download() {
                            model.isClickDialogDownload = true;
                            videoView.play();
                            openAdsUrl();
                        }

                        // The callback writes no state to a Parcel, and describeContents returns
                        // 0.
                        @Override
                        public void writeToParcel(Parcel parcel, int i) {

                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }
                    }).show(getFragmentManager(), "");
        } else
            openAdsUrl();
    }

}
