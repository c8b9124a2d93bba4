/*
 * Builds a feed video ad view and drives its playback, impression and click reporting.
 * getFlowVideoView inflates the layout, attaches the player listener and asks the model to fetch
 * the ad. setView, which needs model.bean to be loaded, binds the text, the video source, the mute
 * toggle and the click target. It then starts a 200 ms visibility poll that reports the first
 * impression and plays or pauses the video, plus a one-second countdown that turns into a skip
 * button, and hands the view to the caller. A tap goes through checkIsShowDownloadDialog to
 * adClick, which downloads or opens the target and reports the click once.
 */
package com.bridelix.ddsdk.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.app.updater.AppUpdater;
import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.activity.WebViewAc;
import com.bridelix.ddsdk.dialog.DdSdkDownloadDialog;
import com.bridelix.ddsdk.model.DdSdkFlowVideoModel;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.util.AGUtil;
import com.bridelix.ddsdk.util.ImageUtil;
import com.bridelix.ddsdk.util.OwnApkUtil;
import com.bridelix.ddsdk.util.ToastUtil;
import com.bridelix.ddsdk.util.ToolsUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.song.videoplayer.PlayListener;
import org.song.videoplayer.QSVideoView;
import org.song.videoplayer.media.AndroidMedia;

public class DdSdkFlowVideoAd {
    private final static String TAG = "DdSdkLog";

    /**
     * Holds the loaded ad data (bean), the last touch point, the countdown and the one-shot flags
     * that all handlers here read and set.
     */
    private DdSdkFlowVideoModel model;

    public FlowVideoCallback callback;

    public QSVideoView videoView;
    public View view;
    private ImageView ivVideoImg, ivMute;

    /**
     * Only the 200 ms visibility poll is kept here so release can cancel it; the countdown timer
     * is local to setView.
     */
    private Timer timer;

    /**
     * Starts false, so the first tap on the mute icon mutes the video.
     */
    private boolean isMute = false;

    private TextView tvCountdown;

    public Activity ac;

    private void adClick() {
        // The clickAg flag is set right after counting, so each ad data object adds to the AG
        // click count only once however often it is tapped.
        if (!model.bean.getData().isClickAg()) {
            AGUtil.addClick(model.bean.getData().getAdvertTypeID(), model.bean.getData().getGameTypeID());
            model.bean.getData().setClickAg(true);
        }

        if (model.bean.getData().getAdsUrl().contains("http://") || model.bean.getData().getAdsUrl().contains("https://")) {
            // This is a substring test anywhere in the URL, so a query string containing ".apk"
            // also takes the download branch.
            if (model.bean.getData().getAdsUrl().contains(".apk")) {
                ToastUtil.show("开始下载…");
                new AppUpdater(ac, model.bean.getData().getAdsUrl()).start();

                //判断是否是自家app
                if (model.bean.getData().getIsOwnApk().equals("1")) {
                    // For the ad's own app, the file name taken from the download URL is
                    // registered together with the feedback URL.
                    OwnApkUtil.init(ToolsUtil.getDownloadUrlFileName(model.bean.getData().getAdsUrl()), model.bean.getData().getFeedbackUrl());
                }

                //判断是否点击过
                if (!model.bean.getData().isClicked()) {
                    // The clicked flag is shared by all three branches, so a later tap never
                    // reports again. touchX/touchY are the ACTION_DOWN point that setView's touch
                    // listener records, sent with the view's position and size.
                    DdSdkReportModel.reportFlowClick(model.bean.getData().getStatisticsUrl(), model.bean.getData().getParameter(), model.bean.getData().getIsoUrl(), "20", model.bean.getData().getAdsId(),
                            view.getLeft(), view.getTop(), model.touchX, model.touchY, view.getWidth(), view.getHeight(), ac);
                    model.bean.getData().setClicked(true);
                }
            } else if (model.bean.getData().getIsopenWeb().equals("0")) {
                // Taken when isopenWeb is "0": model.deepLink runs first, then the URL opens in
                // the default browser.
                model.deepLink();

                ToolsUtil.openWithDefaultBrowser(model.bean.getData().getAdsUrl(), ac);

                //判断是否点击过
                if (!model.bean.getData().isClicked()) {
                    DdSdkReportModel.reportFlowClick(model.bean.getData().getStatisticsUrl(), model.bean.getData().getParameter(), model.bean.getData().getIsoUrl(), "20", model.bean.getData().getAdsId(),
                            view.getLeft(), view.getTop(), model.touchX, model.touchY, view.getWidth(), view.getHeight(), ac);
                    model.bean.getData().setClicked(true);
                }
            } else {
                model.deepLink();

                // Any other isopenWeb value opens the URL inside WebViewAc, passed as the "url"
                // extra.
                ac.startActivity(new Intent(ac, WebViewAc.class).putExtra("url", model.bean.getData().getAdsUrl()));

                //判断是否点击过
                if (!model.bean.getData().isClicked()) {
                    DdSdkReportModel.reportFlowClick(model.bean.getData().getStatisticsUrl(), model.bean.getData().getParameter(), model.bean.getData().getIsoUrl(), "20", model.bean.getData().getAdsId(),
                            view.getLeft(), view.getTop(), model.touchX, model.touchY, view.getWidth(), view.getHeight(), ac);
                    model.bean.getData().setClicked(true);
                }
            }
        }
    }

    /**
     * When isAppInfo is "1", an app-details dialog is shown first, and only its download action
     * leads to adClick. Any other value goes straight to adClick. The earlier cancel and download
     * flags are passed in so the dialog knows what the user already did.
     */
    private void checkIsShowDownloadDialog() {
        if (model.bean.getData().getIsAppInfo().equals("1")) {
            DdSdkDownloadDialog.init(model.bean.getData().getIconImg(),
                    model.bean.getData().getAppApkName(),
                    model.bean.getData().getDeveloper(),
                    model.bean.getData().getReleaseDate(),
                    model.bean.getData().getApkVersion(),
                    model.bean.getData().getPermissionUrl(),
                    model.bean.getData().getPrivacyUrl(),
                    model.bean.getData().getDetailUrl(),
                    model.bean.getData().getIsoUrl(),
                    "20",
                    model.bean.getData().getAdsId(),
                    model.bean.getData().getMID(),
                    model.bean.getData().isClickDialogCancel(),
                    model.bean.getData().isClickDialogDownload(),
                    new DdSdkDownloadDialog.Next() {
                        @Override
                        public void cancel() {
                            // Stored on the ad data so the next dialog for this ad receives it.
                            model.bean.getData().setClickDialogCancel(true);
                        }

                        @Override
                        public void download() {
                            // adClick runs before the flag is set, so it does its work even on the
                            // first download tap.
                            adClick();
                            model.bean.getData().setClickDialogDownload(true);
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void writeToParcel(Parcel parcel, int flags) {
                        }
                    }).show(ac.getFragmentManager(), "");
        } else {
            adClick();
        }
    }

    //**************************************************VideoView

    private void initVideoPlayer() {
        // Hides the cover image once frames render, restores it on error and finishes the ad when
        // the video completes.
        videoView.setPlayListener(new PlayListener() {
            @Override
            public void onEvent(int event, Integer... extras) {
                if (QSVideoView.EVENT_RENDERING_START == event) {
                    // The 500 ms delay keeps the cover image up briefly after rendering starts.
                    // new Handler() posts to the looper of the thread that delivers this event.
                    new Handler().postDelayed(() -> ivVideoImg.setVisibility(View.GONE), 500);
                } else if (QSVideoView.EVENT_ERROR == event) {
                    // The flag makes repeated error events reach callback.error only once per ad.
                    if (!model.isGoToWebViewForVideoFailed) {
                        model.isGoToWebViewForVideoFailed = true;

                        ivVideoImg.setVisibility(View.VISIBLE);
                        callback.error("视频播放失败");
                    }
                }
            }

            @Override
            public void onStatus(int status) {
                if (status == QSVideoView.STATE_AUTO_COMPLETE) {
                    // On natural completion the poll timer and the player are stopped before the
                    // caller is told the ad is finished.
                    release();

                    callback.finishCountdown();
                }
            }

            @Override
            public void onMode(int mode) {

            }
        });
    }

    private void initView() {
        // Inflated without a parent; the caller receives it later through getFlowView and attaches
        // it.
        view = LayoutInflater.from(ac).inflate(R.layout.item_flow_video, null);

        videoView = view.findViewById(R.id.videoView);
        ivVideoImg = view.findViewById(R.id.ivVideoImg);
        ivMute = view.findViewById(R.id.ivMute);
        tvCountdown = view.findViewById(R.id.tvCountdown);
    }

    /**
     * model is created with this instance, and callback, ac and the view fields are all set before
     * model.post, so they are ready when the ad data is handled.
     */
    public void getFlowVideoView(Activity ac, FlowVideoCallback callback) {
        model = new DdSdkFlowVideoModel(this);
        this.callback = callback;
        this.ac = ac;

        initView();

        initVideoPlayer();

        model.post();
    }

    //释放
    public void release() {
        if (timer != null) {
            timer.cancel();
        }

        if (videoView != null) {
            // Muting before pause and release keeps any remaining audio silent while the player
            // shuts down.
            videoView.setMute(true);
            videoView.pause();
            videoView.release();
        }
    }

    /**
     * Reads model.bean throughout, so it must run after the ad data is loaded and after initView.
     */
    public void setView() {

        ImageView ivLogo = view.findViewById(R.id.ivLogo);
        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);

        ImageUtil.load(ivVideoImg, model.bean.getData().getImgUrl(), null);

        tv1.setText(model.bean.getData().getTitle());
        tv2.setText(model.bean.getData().getAdsName());

        // The decoder is chosen before setUp so the URL is prepared with AndroidMedia.
        videoView.setDecodeMedia(AndroidMedia.class);

        videoView.setUp(model.bean.getData().getAdsVideoUrl());

        ivMute.setOnClickListener(v -> {
            if (isMute) {
                isMute = false;

                videoView.setMute(false);
                ivMute.setImageResource(R.mipmap.ic_sound_1);
            } else {
                isMute = true;

                videoView.setMute(true);
                ivMute.setImageResource(R.mipmap.ic_sound_0);
            }
        });

        // This is a substring test: any isadShow value containing "0" hides the logo.
        if (model.bean.getData().getIsadShow().contains("0")) {
            ivLogo.setVisibility(View.GONE);
        } else {
            ivLogo.setVisibility(View.VISIBLE);
        }

        // Records the ACTION_DOWN point on the root view for click reports. Returning false lets
        // the click listener below still fire.
        view.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                model.touchX = motionEvent.getX();
                model.touchY = motionEvent.getY();
            }
            return false;
        });

        //跳转
        view.findViewById(R.id.ly).setOnClickListener(v -> {
            // Tries to launch an installed app first. If the package name is null or empty, or the
            // launch fails, it falls back to the dialog or adClick path.
            if (model.bean.getData().getPackageName() != null && model.bean.getData().getPackageName().length() > 0) {
                if (!ToolsUtil.openAppByPackageName(model.bean.getData().getPackageName(), ac)) {
                    checkIsShowDownloadDialog();
                }
            } else {
                checkIsShowDownloadDialog();
            }
        });

        // Ticks every 200 ms on the timer thread, and each view change is posted to the UI thread.
        // isShown also needs every ancestor to be visible, so the video pauses when the view is
        // hidden and resumes when it shows again.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (videoView.isShown()) {

                    if (!model.isReport) {
                        // Set on the timer thread before posting, so later ticks cannot queue a
                        // second impression report.
                        model.isReport = true;

                        ac.runOnUiThread(() -> {
                            //AG广告统计
                            AGUtil.addPv(model.bean.getData().getAdvertTypeID(), model.bean.getData().getGameTypeID());

                            //展示统计、媒体
                            DdSdkReportModel.reportFlowShow(model.bean.getData().getStatisticsUrl(), model.bean.getData().getParameter());

                            //质量度
                            DdSdkReportModel.reportQuality(model.bean.getData().getIsoUrl(), "20", model.bean.getData().getIsoPercent(), ac);

                            callback.show();
                        });
                    }

                    // Runs on every visible tick, so playback restarts if anything else paused it
                    // while the view is shown.
                    ac.runOnUiThread(() -> {
                        if (!videoView.isPlaying()) {
                            videoView.play();
                        }
                    });
                } else {
                    ac.runOnUiThread(() -> {
                        if (videoView.isPlaying()) {
                            videoView.pause();
                        }
                    });
                }
            }
        }, 200, 200);

        // First tick after 1 ms, then one tick a second. With countdown 5 the label shows 5s, 4s,
        // 3s, 2s and 1s. The sixth tick finds 0, shows X, makes the label a skip button and
        // cancels the timer.
        Timer countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ac.runOnUiThread(() -> {
                    if (model.countdown <= 0) {
                        tvCountdown.setText("X");
                        tvCountdown.setOnClickListener(view -> callback.skip());
                        countdownTimer.cancel();
                    } else {
                        tvCountdown.setText(model.countdown + "s");
                        model.countdown--;
                    }
                });
            }
        }, 1, 1000);

        // The view is handed over only after all listeners and both timers are in place.
        callback.getFlowView(view);
    }

    public interface FlowVideoCallback {
        void show();

        void skip();

        void finishCountdown();

        void getFlowView(View view);

        void error(String error);
    }
}
