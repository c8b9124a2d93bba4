/*
 * Static helpers that read device, network and app facts and that open other apps or links. Most
 * readers use the Activity only as a Context for system services; the rest use DdSdkHelper.app.
 * Readers wrapped in try return an empty string when the system throws. Openers log the problem or
 * return false when nothing handles the intent.
 */
package com.bridelix.ddsdk.util;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.bridelix.ddsdk.base.DdSdkHelper;

import java.util.List;

/**
 * 功能: 设备与应用信息、跳转工具
 */
public class ToolsUtil {
    /** 口令类型 → 打开的应用 (1 淘宝, 2 京东, 3 拼多多) */
    private static final String[] KOU_LING_PACKAGES = {"", "com.taobao.taobao", "com.jingdong.app.mall", "com.xunmeng.pinduoduo"};

    /**
     * Checks this process's pid and uid against write-storage permission through the application
     * context.
     */
    public static boolean isHaveStoragePermission() {
        return DdSdkHelper.app.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, android.os.Process.myPid(),
                android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isAppOnForeground(Activity ac) {
        return isAppOnForeground(ac.getApplicationContext());
    }

    public static boolean isAppOnForeground() {
        return isAppOnForeground(DdSdkHelper.app);
    }

    /**
     * The app counts as in the foreground when a running process whose name equals the package
     * name has foreground importance. Processes with a suffixed name do not match, and a null
     * process list gives false.
     */
    private static boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(context.getPackageName())
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * The width and height come from the activity's display metrics, in pixels.
     */
    public static int getWidth(Activity ac) {
        return ac.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Activity ac) {
        return ac.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Uses the system density, not the activity's. Adding 0.5 before truncating rounds to the
     * nearest pixel for positive values; for example, 10 dp at density 2.75 is 27.5, plus 0.5
     * gives 28.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** 0 无网络, 1 WiFi, 2 移动网络, 3 其他 */
    public static int getNetWorkType(Activity ac) {
        ConnectivityManager cm = (ConnectivityManager) ac.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that is present but not connected counts as none; any connected type other
        // than Wi-Fi and mobile gives 3.
        if (info == null || !info.isConnected()) return 0;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return 1;
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) return 2;
        return 3;
    }

    public static String getAppName(Activity ac) {
        return ac.getApplicationInfo().loadLabel(ac.getPackageManager()).toString();
    }

    public static String getAppVersion(Activity ac) {
        try {
            return ac.getPackageManager().getPackageInfo(ac.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package cannot be found.
            return "";
        }
    }

    public static int getBattery(Activity ac) {
        BatteryManager bm = (BatteryManager) ac.getSystemService(Context.BATTERY_SERVICE);
        // Returns the charge as a percentage from BatteryManager, or 0 when the service is
        // missing.
        return bm == null ? 0 : bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    public static String getIMEI(Activity ac) {
        try {
            // Without phone-state permission the system throws SecurityException, which becomes an
            // empty string, as does a null result.
            return orEmpty(telephony(ac).getDeviceId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getDeviceId(Activity ac) {
        // Returns the ANDROID_ID setting as the system gives it, with no fallback.
        return Settings.Secure.getString(ac.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPhoneNumber(Activity ac) {
        try {
            return orEmpty(telephony(ac).getLine1Number());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getCarrierName(Activity ac) {
        return telephony(ac).getNetworkOperatorName();
    }

    public static String getWifiName(Activity ac) {
        try {
            WifiManager wm = (WifiManager) ac.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Returns the SSID as the system reports it. Any runtime failure, including a null
            // WifiManager, returns an empty string.
            return wm.getConnectionInfo().getSSID();
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static long getTotalInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Total bytes equal block count times block size; for example, 1,000,000 blocks of 4096
        // bytes give 4,096,000,000.
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    public static long getUsedInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Used bytes equal total blocks minus blocks available to apps, times block size, so
        // blocks reserved by the system count as used.
        return (stat.getBlockCountLong() - stat.getAvailableBlocksLong()) * stat.getBlockSizeLong();
    }

    public static String getRam(Activity ac) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) ac.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // Returns the total RAM in bytes as a decimal string.
        return info.totalMem + "";
    }

    public static boolean openAppByPackageName(String packageName, Activity ac) {
        Intent intent = ac.getPackageManager().getLaunchIntentForPackage(packageName);
        // The launch intent is null when the package is not installed or has no launcher activity;
        // true is returned only after startActivity is called.
        if (intent == null) return false;
        ac.startActivity(intent);
        return true;
    }

    public static void openWithDefaultBrowser(String url, Activity ac) {
        try {
            ac.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            LogUtil.log("没有可打开链接的浏览器");
        }
    }

    public static String getDownloadUrlFileName(String url) {
        String path = Uri.parse(url).getPath();
        // Keeps the text after the last '/', without the query. When the path has no '/',
        // lastIndexOf gives -1 and the whole path is kept; a null path gives an empty string.
        return path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
    }

    public static void copyToClipBoard(String text, Activity ac) {
        ClipboardManager cm = (ClipboardManager) ac.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text replaces the current clipboard content; "DdSdk" is only the clip's label.
        cm.setPrimaryClip(ClipData.newPlainText("DdSdk", text));
    }

    public static void startAppWithKouLingType(Activity ac, int kouLingType) {
        // Index 0 holds an empty entry, so only 1 to length−1 are used; 0, negative and too-large
        // types do nothing. An app that is not installed is silently skipped.
        if (kouLingType > 0 && kouLingType < KOU_LING_PACKAGES.length) {
            openAppByPackageName(KOU_LING_PACKAGES[kouLingType], ac);
        }
    }

    public static void startAppWithScheme(Activity ac, String deepUrl, int kouLingType) {
        try {
            // deepUrl must not be null; trim drops surrounding spaces before parsing.
            ac.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(deepUrl.trim())));
        } catch (ActivityNotFoundException e) {
            LogUtil.log("未安装可打开该链接的应用");
        }
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static TelephonyManager telephony(Activity ac) {
        return (TelephonyManager) ac.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
