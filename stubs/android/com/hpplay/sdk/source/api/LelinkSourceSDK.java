/*
 * Stand-in for the Lelink cast SDK (com.hpplay.sdk.source.api), an SDK not served here. A cast device is
 * not rebuilt: a search finds one pretend device on this machine (127.0.0.1); once connected it accepts
 * play requests, counts the position on from the start position while it plays and reports it each
 * second, and stops on request. Listeners hear on the main thread.
 */
package com.hpplay.sdk.source.api;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.Collections;

public class LelinkSourceSDK {
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final LelinkServiceInfo mLocalDevice = new LelinkServiceInfo("local-" + Build.DEVICE, "本机 (127.0.0.1)", "127.0.0.1");
    private IBrowseListener mBrowseListener;
    private ILelinkPlayerListener mPlayListener;
    private LelinkServiceInfo mConnected;
    private LelinkPlayerInfo mPlaying;
    private long mStartedAt;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mPlaying != null && mPlayListener != null) {
                // Duration is always 0 in this stub; the real SDK reports the media's length
                // there.
                mPlayListener.onPositionUpdate(0, getPosition());
                mMain.postDelayed(this, 1000);
            }
        }
    };

    private final Runnable mBrowse = new Runnable() {
        @Override
        public void run() {
            if (mBrowseListener != null) {
                mBrowseListener.onBrowse(IBrowseListener.BROWSE_SUCCESS, Collections.singletonList(mLocalDevice));
            }
        }
    };

    private LelinkSourceSDK() {
    }

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        mBrowseListener = listener;
    }

    public void startBrowse() {
        mMain.post(mBrowse);
    }

    public void stopBrowse() {
        mMain.removeCallbacks(mBrowse);
    }

    /** Only a device that a search found can be connected. */
    public boolean connect(LelinkServiceInfo info) {
        mConnected = mLocalDevice.equals(info) ? mLocalDevice : null;
        return mConnected != null;
    }

    public void setPlayListener(ILelinkPlayerListener listener) {
        mPlayListener = listener;
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        mMain.removeCallbacks(mTick);
        if (mConnected == null) {
            mPlaying = null;
            mMain.post(() -> {
                if (mPlayListener != null) {
                    mPlayListener.onError(ILelinkPlayerListener.ERROR_NOT_CONNECTED, 0);
                }
            });
            return;
        }
        mPlaying = info;
        mStartedAt = SystemClock.uptimeMillis();
        mMain.post(() -> {
            if (mPlayListener != null) {
                mPlayListener.onStart();
            }
            mTick.run();
        });
    }

    /** What the connected device plays now, or null. */
    public LelinkPlayerInfo getPlayingMedia() {
        return mPlaying;
    }

    /** The device's position in seconds. */
    public long getPosition() {
        return mPlaying == null ? 0 : mPlaying.getStartPosition() + (SystemClock.uptimeMillis() - mStartedAt) / 1000;
    }

    public void stopPlay() {
        mMain.removeCallbacks(mTick);
        if (mPlaying == null) {
            return;
        }
        mPlaying = null;
        mMain.post(() -> {
            if (mPlayListener != null) {
                mPlayListener.onStop();
            }
        });
    }
}
