/*
 * Stand-in for DKVideoPlayer's PlayerUtils (com.dueeeke.videoplayer.util) in the modified form the app
 * calls, a library not served here: screen width in px and a px width in dp, the activity behind a
 * context and a time as mm:ss.
 */
package com.dueeeke.videoplayer.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Locale;

public final class PlayerUtils {
    private PlayerUtils() {
    }

    public static int getScreenWidth(Context context, boolean isIncludeNav) {
        if (isIncludeNav) {
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
            return metrics.widthPixels;
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getscreenWidthDp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, totalSeconds / 60 % 60, totalSeconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }
}
