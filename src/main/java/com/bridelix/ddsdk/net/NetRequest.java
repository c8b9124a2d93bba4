/*
 * Holds the endpoint URLs the SDK posts to: the ad-type endpoints are built on one base host and
 * the monitoring endpoints on a second. The fields are public, static and non-final, so callers
 * read them at request time, and any reassignment affects every later request.
 */
package com.bridelix.ddsdk.net;

/**
 * 功能: 请求地址
 */
public class NetRequest {
    private static final String host = "https://appsdk.adplatform.example/android/3.1";

    public static String splash = host + "/OpenScreenImg.php";
    public static String banner = host + "/InsertionScreenImg.php";
    public static String interVideo = host + "/InsertionScreenVideo.php";
    /**
     * Used by DdSdkSplashVideoModel.post for the splash video request.
     */
    public static String splashVideo = host + "/OpenScreenVideo.php";
    public static String rewardVideo = host + "/IncentiveVideo.php";
    public static String flow = host + "/InformationStreamImg.php";
    public static String flowVideo = host + "/InformationStreamVideo.php";


    // 自建监控
    private static final String zkkHost = "https://monitor.adplatform.example";
    public static String zkkCountNew = zkkHost + "/count_new.php";
    public static String zkkCountStay = zkkHost + "/count_stay.php";
    public static String zkkCountAlive = zkkHost + "/count_alive.php";
    public static String zkkCountOpen = zkkHost + "/count_open.php";
}
