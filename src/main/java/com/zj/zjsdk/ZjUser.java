/*
 * A plain holder of the user's id, name, avatar, points, device id and extra data.
 */
package com.zj.zjsdk;

/**
 * The game page's user, handed to its JS bridges.
 */
public class ZjUser {
    public String uId;
    public String uName;
    public String uAvatar;
    public int uIntegral;
    public String deviceid;
    /**
     * The constructor does not set ext, so it stays null until assigned.
     */
    public String ext;

    public ZjUser(String uId, String uName, String uAvatar, int uIntegral, String deviceid) {
        this.uId = uId;
        this.uName = uName;
        this.uAvatar = uAvatar;
        this.uIntegral = uIntegral;
        this.deviceid = deviceid;
    }
}
