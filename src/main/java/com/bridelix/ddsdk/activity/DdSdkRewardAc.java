/*
 * Plays a rewarded video ad full screen, reports its display, clicks and close, and passes the
 * outcome to the static callback held by DdSdkRewardAd. onCreate builds the model, binds the
 * views, installs the player listener and a one-second timer, and then calls model.post(); from
 * there, player events and user taps drive everything. The timer updates the remaining-seconds
 * label, shows the skip button once model.countdown seconds have played, and sends the show report
 * once. Completion, skip and error all finish the activity, and some of these paths first open the
 * ad URL. Boolean flags on the model keep callbacks and reports from firing twice.
 */
package com.bridelix.ddsdk.activity;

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
import com.bridelix.ddsdk.ad.DdSdkRewardAd;
import com.bridelix.ddsdk.base.BaseActivity;
import com.bridelix.ddsdk.dialog.DdSdkDownloadDialog;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.model.DdSdkRewardModel;
import com.bridelix.ddsdk.util.AGUtil;
import com.bridelix.ddsdk.util.OwnApkUtil;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.song.videoplayer.PlayListener;
import org.song.videoplayer.QSVideoView;

public class DdSdkRewardAc extends BaseActivity implements View.OnClickListener {

    public ImageView ivMute, ivLogo, iv;
    public TextView tvSkip, tv1, tv2, tvGo, tvLogo, tvCountdown;
    private ProgressBar loading;
    public QSVideoView videoView;
    /**
     * Holds the ad data and the flags that every handler below reads and writes, so it must be
     * created before any listener is installed.
     */
    private DdSdkRewardModel model; // 定义实体类
    /**
     * One repeating timer for the countdown label, cancelled again in onDestroy.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_ddsdk_reward);
        // Created first because findView, initView and initVideoPlayer install listeners that read
        // its fields.
        model = new DdSdkRewardModel(this);
        findView();
        initView();
        initVideoPlayer();
        initOnClick(this, ivMute, tvSkip);
        // Called only after views, listeners and the timer are ready.
        model.post();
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

    private void initView() {
        // Records where tvSkip was pressed; returning false leaves the event unconsumed, so the
        // click still reaches onClick, which sends these coordinates with the close report.
        tvSkip.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                model.touchX = event.getX();
                model.touchY = event.getY();
            }
            return false;
        });
    }

    private void initVideoPlayer() {
        PlayListener playListener = new PlayListener() {
            @Override
            public void onEvent(int what, Integer... extra) {
                if (QSVideoView.EVENT_RENDERING_START == what) {//渲染开始
                    // The 500 ms delay means isPlayOk, and with it the show report in the timer,
                    // lags at least half a second behind the first rendered frame.
                    new Handler().postDelayed(() -> {
                        loading.setVisibility(View.GONE);
                        iv.setVisibility(View.GONE);
                        model.isPlayOk = true;
                    }, 500);
                } else if (QSVideoView.EVENT_ERROR == what) {//播放错误
                    // The flag lets only the first error event act, even if the player reports
                    // several.
                    if (!model.isGoToWebViewForVideoFailed) {
                        model.isGoToWebViewForVideoFailed = true;
                        // On failure the ad URL is opened in WebViewAc with isNeed2Request false,
                        // and then the error callback runs and the activity closes.
                        Intent intent = new Intent(DdSdkRewardAc.this, WebViewAc.class);
                        intent.putExtra("url", model.adsUrl);
                        intent.putExtra("isNeed2Request", false);
                        startActivity(intent);
                        ToastUtil.show("视频播放失败");
                        DdSdkRewardAd.callback.error("视频播放失败");
                        finish();
                    }
                }
            }

            @Override
            public void onStatus(int status) {
                if (QSVideoView.STATE_AUTO_COMPLETE == status) {//视频播放完成
                    // reward() is called only on natural completion; the skip path calls skip()
                    // instead, and the error path calls error().
                    DdSdkRewardAd.callback.reward();
                    if (1 == model.jumpType) {
                        openAdsUrl();
                    }
                    finish();
                }
            }

            @Override
            public void onMode(int mode) {
            }
        };
        videoView.setPlayListener(playListener);

        // Cancelling first keeps a second call from leaving an older timer running alongside the
        // new one.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();

        // The task first runs after 1 ms and then every 1000 ms on the Timer thread, so every view
        // update is posted through runOnUiThread; nothing changes while the player is paused.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (videoView.isPlaying()) {
                        // Whole seconds left, truncated: with a duration of 30000 ms and a
                        // position of 12500 ms, the label shows 17.
                        tvCountdown.setText((videoView.getDuration() - videoView.getPosition()) / 1000 + "");
                        // With countdown 5, skip becomes visible once the position passes 5000 ms
                        // and hides again if it falls back below that.
                        if (videoView.getPosition() > model.countdown * 1000) {
                            tvSkip.setVisibility(View.VISIBLE);
                        } else {
                            tvSkip.setVisibility(View.GONE);
                        }
                        // Sends the page view, show callback, show report and quality report
                        // exactly once, and only after isPlayOk is set.
                        if (!model.isReportShow && model.isPlayOk) {
                            model.isReportShow = true;
                            AGUtil.addPv(model.advertTypeID,model.gameTypeID);
                            DdSdkRewardAd.callback.show();
                            DdSdkReportModel.reportShow(model.statisticsUrl, model.parameter);
                            DdSdkReportModel.reportQuality(model.iosUrl, "24", model.isoPercent, DdSdkRewardAc.this);
                        }
                    }
                });
            }
        }, 1, 1000);
        videoView.setOnClickListener(v -> {
            videoView.pause();
            DdSdkRewardAd.callback.click();
            // touchX and touchY here are the last values recorded by the tvSkip touch listener.
            DdSdkReportModel.reportClick(model.statisticsUrl, model.parameter, model.iosUrl, "24", model.adsId, v.getLeft(), v.getTop(), model.touchX, model.touchY, v.getWidth(), v.getHeight(), DdSdkRewardAc.this);
            // A null or empty package name goes straight to the dialog or URL; if the app
            // launches, the video simply stays paused.
            if (model.PackageName != null && model.PackageName.length() > 0) {
                if (!ToolsUtil.openAppByPackageName(model.PackageName, DdSdkRewardAc.this)) {
                    checkIsShowDownloadDialog();
                } else videoView.pause();
            } else {
                checkIsShowDownloadDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivMute) {
            // model.isMute tracks the current state: ic_sound_0 is shown while muted and
            // ic_sound_1 while sound is on.
            if (model.isMute) {
                videoView.setMute(false);
                ivMute.setImageResource(R.mipmap.ic_sound_1);
                model.isMute = false;
            } else {
                videoView.setMute(true);
                ivMute.setImageResource(R.mipmap.ic_sound_0);
                model.isMute = true;
            }
        } else if (v.getId() == R.id.tvSkip) {
            // Skipping sends the close report with tvSkip's geometry and the recorded touch point,
            // then calls skip(); jumpType 1 also opens the ad URL before the activity finishes.
            DdSdkReportModel.reportClose(model.iosUrl, "24", model.adsId, v.getLeft(), v.getTop(), model.touchX, model.touchY, v.getWidth(), v.getHeight(), DdSdkRewardAc.this);
            DdSdkRewardAd.callback.skip();
            if (1 == model.jumpType) {
                openAdsUrl();
            }
            finish();
        }
    }

    private void checkIsShowDownloadDialog() {
        // isAppInfo must be non-null, since equals is called on it; any value other than "1" opens
        // the URL without a dialog.
        if (model.isAppInfo.equals("1")) {
            DdSdkDownloadDialog.init(model.iconImg, model.appApkName, model.developer, model.releaseDate, model.apkVersion, model.permissionUrl, model.privacyUrl, model.detailUrl, model.isoUrl,"24", model.adsId, model.mID, model.isClickDialogCancel, model.isClickDialogDownload, new DdSdkDownloadDialog.Next() {

                @Override
                public void cancel() {
                    // Both choices resume the video; the flags are passed back into the next init
                    // call.
                    model.isClickDialogCancel = true;
                    videoView.play();
                }

                @Override
                public void download() {
                    model.isClickDialogDownload = true;
                    videoView.play();
                    openAdsUrl();
                }

                // describeContents and writeToParcel are required by Next; writeToParcel writes
                // nothing.
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {

                }
            }).show(getFragmentManager(), "");
        } else openAdsUrl();
    }

    private void openAdsUrl() {
        // isClickAg limits the click count to once per activity, however many times the URL is
        // opened.
        if (!model.isClickAg){
            AGUtil.addClick(model.advertTypeID,model.gameTypeID);
            model.isClickAg = true;
        }
        // The test is contains, not a prefix check; a URL with neither scheme does nothing at all.
        if (model.adsUrl.contains("http://") || model.adsUrl.contains("https://")) { // 如果包含http开头进行打开操作
            // An ".apk" substring anywhere in the URL starts a download through AppUpdater instead
            // of opening a page.
            if (model.adsUrl.contains(".apk")) {// 如果添加了apk，直接下载然后打开
                ToastUtil.show("开始下载…");
                new AppUpdater(this, model.adsUrl).start();
                if (model.isOwnApk.equals("1")) {
                    OwnApkUtil.init(ToolsUtil.getDownloadUrlFileName(model.adsUrl), model.feedbackUrl);
                }
            } else {
                if (model.isOpenWithWebView.equals("1")) {
                    Intent intent = new Intent(this, WebViewAc.class);
                    intent.putExtra("url", model.adsUrl);
                    intent.putExtra("isNeed2Request", false);
                    startActivity(intent);
                } else {
                    ToolsUtil.openWithDefaultBrowser(model.adsUrl, this);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed, so the ad can only be left through skip, completion or error.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes on return only once the model has set isInitVideoPlayer.
        if (model.isInitVideoPlayer) {
            videoView.play();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the player and cancelling the timer stops the task from posting to a destroyed
        // activity.
        if (videoView != null) {
            videoView.release();
        }
        if (timer != null) {
            timer.cancel();
        }
    }
}
