/*
 * Collects device facts into a string map that DspInit sends with its init request. The static
 * info map is built on the first getInfo call and reused afterwards; only the location entry is
 * rewritten on each call. getDeviceSize and getLocation supply two of its values. The no-argument
 * getInfo reads SdkConfig.context, so that must be set first.
 */
package com.zj.zjdsp.core.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import com.zj.zjdsp.core.config.SdkConfig;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DeviceUtil {

    /**
     * The cached map is shared by all callers and returned as is, so every caller sees and can
     * change the same instance.
     */
    private static Map<String,String> info;
    //获取一次返回数据
    public static Map<String,String> getInfo(Context context){
        if(info == null){
            info = new HashMap<>();

            //设备id
            info.put("mdid",DeviceIdUtil.getDeviceId(context));
            //设备品牌
            String deviceBrand = Build.BRAND;
            info.put("device_brand",deviceBrand);
            //设备型号
            String deviceModel = Build.MODEL;
            info.put("model",deviceModel);
            //设备分辨率
            String deviceSize = DeviceUtil.getDeviceSize(context);
            info.put("screen_size",deviceSize);
            //设备系统版本
            String sdkVersion = "Android " + Build.VERSION.RELEASE;
            info.put("os_ver",sdkVersion);
            //系统语言
            String language = Locale.getDefault().getLanguage();
            info.put("language",language);
        }

        //经纬度
        String location = DeviceUtil.getLocation(context);
        // Put outside the null check so the location entry is refreshed on every call, unlike the
        // other entries.
        info.put("location",location);

        return info;
    }
    //获取一次返回数据
    public static Map<String,String> getInfo(){
        return getInfo(SdkConfig.context);
    }

    public  static String getDeviceSize(Context context) {
        // From API 17 the real metrics give the full display size; the result is formatted as
        // width*height, e.g. 1080*2340.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            if(windowManager != null){
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;
                return width+"*"+height;
            }else {
                // Falls back to "0*0" when no window service is available.
                return "0*0";
            }
        }else {
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int height = context.getResources().getDisplayMetrics().heightPixels;
            return width+"*"+height;
        }
    }

    public static String getLocation(Context context){
        try {
            boolean isLocationNotOpen;
            int fPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
            int cPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
            // True only when neither the fine nor the coarse location permission is granted.
            isLocationNotOpen = fPermission != PackageManager.PERMISSION_GRANTED && cPermission != PackageManager.PERMISSION_GRANTED;

            if(isLocationNotOpen){
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                String[] lngAndLatStr = {location.getLongitude()+","+location.getLatitude()};
            }
        }catch (Throwable e){

        }


        // Every path ends here, so the result is always this fixed value; any throw above, such as
        // from a null last-known location, is swallowed first.
        return "0.0000,0.0000";
    }


}
