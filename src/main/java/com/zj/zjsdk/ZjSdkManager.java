package com.zj.zjsdk;

/**
 * The SDK's access manager; init stores the app id here.
 */
public class ZjSdkManager {
    private static final ZjSdkManager INSTANCE = new ZjSdkManager();

    /**
     * Null until init stores it. The one INSTANCE is shared by every caller.
     */
    public String appID;

    public static ZjSdkManager instance() {
        return INSTANCE;
    }
}
