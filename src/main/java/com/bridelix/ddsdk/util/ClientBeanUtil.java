/*
 * Gathers device, app, network, sensor, storage and counter values into a ClientInfoBean and
 * serializes it to JSON for request parameters. The two methods fill the same fields in the same
 * order and differ only in the IsDDSDK flag.
 */
package com.bridelix.ddsdk.util;

import android.app.Activity;
import android.os.Build;

import com.bridelix.ddsdk.base.DdSdkHelper;
import com.bridelix.ddsdk.bean.ClientInfoBean;

public class ClientBeanUtil {

    public static String getClientInfo(Activity ac) {
        ClientInfoBean bean = new ClientInfoBean();

        bean.setIDFA( ToolsUtil.getIMEI(ac) );
        String DEVICE = Build.DEVICE;
        String MODEL = Build.MODEL;
        // The device name is the build device and model joined by "@".
        bean.setDeviceName(DEVICE + "@" + MODEL);

        bean.setSystemName(System.getProperty("os.name"));
        bean.setSystemVersion(Build.VERSION.RELEASE);
        bean.setAppVerion( ToolsUtil.getAppVersion(ac) );
        bean.setBatteryLevel( ToolsUtil.getBattery(ac) );
        bean.setAppName( ToolsUtil.getAppName(ac) );
        bean.setDeviceModel(MODEL);
        bean.setCarrierName( ToolsUtil.getCarrierName(ac) );
        bean.setWifiName( ToolsUtil.getWifiName(ac) );
        bean.setGravityX(DdSdkHelper.x);
        bean.setGravityY(DdSdkHelper.y);
        bean.setGravityZ(DdSdkHelper.z);
        bean.setUsedDiskSpace( ToolsUtil.getUsedInternalMemorySize() );
        bean.setTotalDiskSpace( ToolsUtil.getTotalInternalMemorySize() );
        // Width, height and network state are converted to strings by concatenating them with an
        // empty string.
        bean.setWidthPixels( ToolsUtil.getWidth(ac) + "" );
        bean.setHeightPixels( ToolsUtil.getHeight(ac) + "" );
        bean.setNetState( ToolsUtil.getNetWorkType(ac) + "" );
        bean.setBundleIdentifier(ac.getPackageName());
        bean.setMt( Build.MANUFACTURER );
        bean.setDeviceID( ToolsUtil.getDeviceId(ac) );
        bean.setRamsize( ToolsUtil.getRam(ac) );
        bean.setSdk( DdSdkHelper.Version );
        bean.setCarrierNo( ToolsUtil.getPhoneNumber(ac) );
        // Reads the stored view and click counters, which may trigger AGUtil.init() on first use.
        bean.setAg( AGUtil.getAgValue() );
        // Set to "0" here and to "1" in getClientInfoWithSecondAd; everything else is identical.
        bean.setIsDDSDK("0");

        return GsonUtil.toJson(bean);
    }

    public static String getClientInfoWithSecondAd(Activity ac) {
        ClientInfoBean bean = new ClientInfoBean();

        bean.setIDFA( ToolsUtil.getIMEI(ac) );
        String DEVICE = Build.DEVICE;
        String MODEL = Build.MODEL;
        bean.setDeviceName(DEVICE + "@" + MODEL);

        bean.setSystemName(System.getProperty("os.name"));
        bean.setSystemVersion(Build.VERSION.RELEASE);
        bean.setAppVerion( ToolsUtil.getAppVersion(ac) );
        bean.setBatteryLevel( ToolsUtil.getBattery(ac) );
        bean.setAppName( ToolsUtil.getAppName(ac) );
        bean.setDeviceModel(MODEL);
        bean.setCarrierName( ToolsUtil.getCarrierName(ac) );
        bean.setWifiName( ToolsUtil.getWifiName(ac) );
        bean.setGravityX(DdSdkHelper.x);
        bean.setGravityY(DdSdkHelper.y);
        bean.setGravityZ(DdSdkHelper.z);
        bean.setUsedDiskSpace( ToolsUtil.getUsedInternalMemorySize() );
        bean.setTotalDiskSpace( ToolsUtil.getTotalInternalMemorySize() );
        bean.setWidthPixels( ToolsUtil.getWidth(ac) + "" );
        bean.setHeightPixels( ToolsUtil.getHeight(ac) + "" );
        bean.setNetState( ToolsUtil.getNetWorkType(ac) + "" );
        bean.setBundleIdentifier(ac.getPackageName());
        bean.setMt( Build.MANUFACTURER );
        bean.setDeviceID( ToolsUtil.getDeviceId(ac) );
        bean.setRamsize( ToolsUtil.getRam(ac) );
        bean.setSdk( DdSdkHelper.Version );
        bean.setCarrierNo( ToolsUtil.getPhoneNumber(ac) );
        bean.setAg( AGUtil.getAgValue() );
        bean.setIsDDSDK("1");

        return GsonUtil.toJson(bean);
    }

}
