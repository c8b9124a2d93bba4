package com.bridelix.ddsdk

import android.content.Intent
import android.os.Looper
import com.bridelix.ddsdk.base.DdSdkHelper
import com.bridelix.ddsdk.net.NetRequest
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.DdSdkApi
import standin.StandInServer

/**
 * Points the SDK at the in-process stand-in and initialises it for one app id; returns the start of
 * the permission screen that init asks for.
 */
fun initDdSdk(appId: String?): Intent {
    // All eleven endpoint fields are set before DdSdkHelper.init runs. A field left out keeps
    // whatever value NetRequest already holds.
    val base = StandInServer.start() + "/ddsdk"
    NetRequest.splash = "$base/api/OpenScreenImg.php"
    NetRequest.banner = "$base/api/InsertionScreenImg.php"
    NetRequest.interVideo = "$base/api/InsertionScreenVideo.php"
    NetRequest.splashVideo = "$base/api/OpenScreenVideo.php"
    NetRequest.rewardVideo = "$base/api/IncentiveVideo.php"
    NetRequest.flow = "$base/api/InformationStreamImg.php"
    NetRequest.flowVideo = "$base/api/InformationStreamVideo.php"
    NetRequest.zkkCountNew = "$base/monitor/count_new.php"
    NetRequest.zkkCountStay = "$base/monitor/count_stay.php"
    NetRequest.zkkCountAlive = "$base/monitor/count_alive.php"
    NetRequest.zkkCountOpen = "$base/monitor/count_open.php"
    val app = RuntimeEnvironment.getApplication()
    DdSdkHelper.init("1214", appId, "key-$appId", app, true)
    // nextStartedActivity also takes the intent off the shadow's queue, so later checks see only
    // activities started after this one.
    return shadowOf(app).nextStartedActivity
}

/** Runs the main looper until the condition holds (network answers and timers arrive meanwhile). */
fun await(what: String, timeoutMs: Long = 10_000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Idling comes before each check so posted callbacks have run. The sleep gives network
        // threads time to post their answers.
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        // The deadline is checked after the condition, so a condition that first holds on the last
        // pass still passes.
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(20)
    }
}

/** The show/click reports (StatisticsUrl) of one app, as "Type:AdsId". */
fun statistics(appId: String): List<String> = StandInServer.received("/ddsdk/report")
    .filter { it.params["Parameter"].orEmpty().contains("&AppID=$appId&") }
    .map { it.params["Type"] + ":" + it.params["Parameter"]!!.substringAfter("AdsId=").substringBefore("&") }

/** The decoded close/click/download/quality reports (IsoUrl) of one app. */
fun isoReports(appId: String): List<String> = StandInServer.received("/ddsdk/iso")
    .mapNotNull { DdSdkApi.decode(it.params["p"]) }
    .filter { it.startsWith("appid=$appId&") }
