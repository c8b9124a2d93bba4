/*
 * Shows a splash ad with a skip button and a countdown. show inflates the layout and mirrors
 * window focus into secondIsOnForeground. It then polls every 500 ms until
 * DdSdkHelper.isPermissionFinish is true and calls model.post on the UI thread. startCountdown
 * updates both labels each second and finishes at zero. startNewActivityTimer finishes once the
 * app is in the foreground and the window has focus. Skip reports a close when an ad was loaded,
 * stops the countdown and finishes.
 */
package com.bridelix.ddsdk.ad;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridelix.ddsdk.R;
import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.model.DdSdkReportModel;
import com.bridelix.ddsdk.model.DdSdkSplashAdModel;
import com.bridelix.ddsdk.util.ToolsUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述：原生倒计时广告
 */
public class DdSdkSplashAd {

    private DdSdkSplashAdModel model;

    public CountdownCallback callback;

    public Activity ac;

    public View view;

    public Timer timer;

    public ImageView iv;
    public TextView tvLogo, tvSkip, tvCountdown;

    public FrameLayout fl;

    /**
     * With startCountdown's pre-decrement, 5 shows 4s, 3s, 2s, 1s, and the fifth tick (next = 0)
     * finishes about 5 s after the start.
     */
    public int countdown = 5;

    /**
     * Checked only at zero: while false, each later tick retries with next = 0 until it turns
     * true.
     */
    public boolean isOnForeground = true;
    public boolean secondIsOnForeground = true;

    //广告自动关闭的监听
    public void startNewActivityTimer() {
        // Starts after 3 s, checks every 500 ms and cancels itself only once both conditions hold;
        // until then it keeps running.
        Timer newActivityTimer = new Timer();
        newActivityTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ac.runOnUiThread(() -> {
                    if (ToolsUtil.isAppOnForeground(ac)) {

                        if (secondIsOnForeground) {
                            newActivityTimer.cancel();
                            callback.finishCountdown();
                        }

                    }
                });
            }
        }, 3000, 500);
    }

    //倒计时
    public void startCountdown() {
        // Cancels any earlier countdown so a restart never leaves two timers ticking.
        if (timer != null) {
            timer.cancel();
        }

        timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ac.runOnUiThread(() -> {
                    int next = countdown - 1;
                    if (next <= 0) {
                        //广告界面处于前台才关闭当前界面，在后台时就先不关闭了
                        if (isOnForeground) {
                            timer.cancel();
                            callback.finishCountdown();
                        }
                    } else {
                        countdown = next;
                        tvSkip.setText("跳过 | " + countdown + "s");
                        tvCountdown.setText(countdown + "s");
                    }
                });
            }
        }, 1000, 1000);
    }

    public void show(FrameLayout fl, Activity ac, CountdownCallback callback) {
        model = new DdSdkSplashAdModel(this);
        this.callback = callback;
        this.ac = ac;
        this.fl = fl;

        initView();

        // The focus listener needs API 18; on older versions secondIsOnForeground stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            fl.getViewTreeObserver().addOnWindowFocusChangeListener(hasFocus -> {
                secondIsOnForeground = hasFocus;
            });
        }

        // isPermissionFinish is read on the timer thread, while the request itself is posted to
        // the UI thread.
        Timer permissionTimer = new Timer();
        permissionTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (DdSdkHelper.isPermissionFinish) {
                    permissionTimer.cancel();
                    ac.runOnUiThread(() -> {
                        //请求广告
                        model.post();
                    });
                }
            }
        }, 1, 500);
    }

    private void initView() {

        view = LayoutInflater.from(ac).inflate(R.layout.ly_splash, null);

        iv = view.findViewById(R.id.iv);

        tvLogo = view.findViewById(R.id.tvLogo);
        tvSkip = view.findViewById(R.id.tvSkip);
        tvCountdown = view.findViewById(R.id.tvCountdown);

        // Records the ACTION_DOWN point for the close report; returning false lets the click
        // listener run.
        tvSkip.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                model.touchX = motionEvent.getX();
                model.touchY = motionEvent.getY();
            }
            return false;
        });
        tvSkip.setOnClickListener(view -> {
            //有广告上报关闭
            if (model.isHaveAd) {
                // The literal "18" is sent with the skip button's position, its size and the touch
                // point.
                DdSdkReportModel.reportClose(model.iosUrl, "18", model.adsId, view.getLeft(), view.getTop(), model.touchX, model.touchY, view.getWidth(), view.getHeight(), ac);
            }

            // timer is null if the countdown never started; the exception is swallowed so skip
            // still finishes.
            try {
                timer.cancel();
            } catch (Exception ignored) {
            }

            callback.finishCountdown();
        });
    }

    public interface CountdownCallback {
        void show();

        void finishCountdown();

        void click();

        void error(String error);
    }
}
