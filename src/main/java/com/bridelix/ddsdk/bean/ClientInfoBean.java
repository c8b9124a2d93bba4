/*
 * Gson model of the device and app description the client sends. Each field maps to the JSON key
 * in its @SerializedName, so a Java field can be renamed without changing the JSON, but editing a
 * key string changes the wire format. Most values are strings, even numeric ones such as screen
 * size and axis readings, while battery level and disk space are numbers. The getters and setters
 * do nothing but copy values.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

public class ClientInfoBean {
    @SerializedName("IDFA")
    private String IDFA;
    @SerializedName("DeviceModel")
    private String DeviceModel;
    @SerializedName("DeviceName")
    private String DeviceName;
    @SerializedName("NetState")
    private String NetState;
    @SerializedName("WifiName")
    private String WifiName;
    @SerializedName("AppName")
    private String AppName;
    /**
     * The key is spelled "AppVerion"; Gson matches keys exactly, so any other spelling would be a
     * different key.
     */
    @SerializedName("AppVerion")
    private String AppVerion;
    @SerializedName("BundleIdentifier")
    private String BundleIdentifier;
    /**
     * Screen width and height are carried as strings, not ints, so callers convert pixel counts
     * themselves before setting them.
     */
    @SerializedName("WidthPixels")
    private String WidthPixels;
    @SerializedName("HeightPixels")
    private String HeightPixels;
    /**
     * Axis values are strings, the same type as DdSdkHelper.x, y and z.
     */
    @SerializedName("GravityX")
    private String GravityX;
    @SerializedName("GravityY")
    private String GravityY;
    @SerializedName("GravityZ")
    private String GravityZ;
    @SerializedName("SystemVersion")
    private String SystemVersion;
    /**
     * An int, so an absent key reads back as 0 when parsing.
     */
    @SerializedName("BatteryLevel")
    private int BatteryLevel;
    @SerializedName("CarrierName")
    private String CarrierName;
    /**
     * Carrier name and number are separate strings; nothing here ties one to the other.
     */
    @SerializedName("CarrierNo")
    private String CarrierNo;
    @SerializedName("SystemName")
    private String SystemName;
    /**
     * Unlike the capitalised keys around it, this one starts in lowercase; Gson matches case
     * exactly, so "DeviceID" would not bind here.
     */
    @SerializedName("deviceID")
    private String deviceID;
    /**
     * Disk sizes are long, so totals above Integer.MAX_VALUE (2147483647) fit without wrapping.
     */
    @SerializedName("TotalDiskSpace")
    private long TotalDiskSpace;
    @SerializedName("UsedDiskSpace")
    private long UsedDiskSpace;
    /**
     * Defaults to "0". A new instance serialises "IsDDSDK":"0" unless setIsDDSDK is called.
     * Parsing JSON that lacks this key also leaves "0", because Gson builds the object through the
     * implicit no-arg constructor, which runs this initialiser.
     */
    @SerializedName("IsDDSDK")
    private String IsDDSDK = "0";
    /**
     * The last four keys are short lowercase names and, like most of the rest, plain strings.
     */
    @SerializedName("ag")
    private String ag;
    @SerializedName("sdk")
    private String sdk;
    @SerializedName("mt")
    private String mt;
    @SerializedName("ramsize")
    private String ramsize;

    /**
     * All accessors below are plain reads and writes with no validation, so null and empty strings
     * pass straight through.
     */
    public String getAg() {
        return ag;
    }

    public String getAppName() {
        return AppName;
    }

    public String getAppVerion() {
        return AppVerion;
    }

    public int getBatteryLevel() {
        return BatteryLevel;
    }

    public String getBundleIdentifier() {
        return BundleIdentifier;
    }

    public String getCarrierName() {
        return CarrierName;
    }

    public String getCarrierNo() {
        return CarrierNo;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getDeviceModel() {
        return DeviceModel;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public String getGravityX() {
        return GravityX;
    }

    public String getGravityY() {
        return GravityY;
    }

    public String getGravityZ() {
        return GravityZ;
    }

    public String getHeightPixels() {
        return HeightPixels;
    }

    public String getIDFA() {
        return IDFA;
    }

    public String getIsDDSDK() {
        return IsDDSDK;
    }

    public String getMt() {
        return mt;
    }

    public String getNetState() {
        return NetState;
    }

    public String getRamsize() {
        return ramsize;
    }

    public String getSdk() {
        return sdk;
    }

    public String getSystemName() {
        return SystemName;
    }

    public String getSystemVersion() {
        return SystemVersion;
    }

    public long getTotalDiskSpace() {
        return TotalDiskSpace;
    }

    public long getUsedDiskSpace() {
        return UsedDiskSpace;
    }

    public String getWidthPixels() {
        return WidthPixels;
    }

    public String getWifiName() {
        return WifiName;
    }

    public void setAg(String ag) {
        this.ag = ag;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public void setAppVerion(String appVerion) {
        AppVerion = appVerion;
    }

    public void setBatteryLevel(int batteryLevel) {
        BatteryLevel = batteryLevel;
    }

    public void setBundleIdentifier(String bundleIdentifier) {
        BundleIdentifier = bundleIdentifier;
    }

    public void setCarrierName(String carrierName) {
        CarrierName = carrierName;
    }

    public void setCarrierNo(String carrierNo) {
        CarrierNo = carrierNo;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setDeviceModel(String deviceModel) {
        DeviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public void setGravityX(String gravityX) {
        GravityX = gravityX;
    }

    public void setGravityY(String gravityY) {
        GravityY = gravityY;
    }

    public void setGravityZ(String gravityZ) {
        GravityZ = gravityZ;
    }

    public void setHeightPixels(String heightPixels) {
        HeightPixels = heightPixels;
    }

    public void setIDFA(String IDFA) {
        this.IDFA = IDFA;
    }

    public void setIsDDSDK(String isDDSDK) {
        IsDDSDK = isDDSDK;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }

    public void setNetState(String netState) {
        NetState = netState;
    }

    public void setRamsize(String ramsize) {
        this.ramsize = ramsize;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public void setSystemName(String systemName) {
        SystemName = systemName;
    }

    public void setSystemVersion(String systemVersion) {
        SystemVersion = systemVersion;
    }

    public void setTotalDiskSpace(long totalDiskSpace) {
        TotalDiskSpace = totalDiskSpace;
    }

    public void setUsedDiskSpace(long usedDiskSpace) {
        UsedDiskSpace = usedDiskSpace;
    }

    public void setWidthPixels(String widthPixels) {
        WidthPixels = widthPixels;
    }

    public void setWifiName(String wifiName) {
        WifiName = wifiName;
    }
}
