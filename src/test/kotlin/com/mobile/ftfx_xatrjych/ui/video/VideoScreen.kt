package com.mobile.ftfx_xatrjych.ui.video

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dueeeke.videoplayer.player.VideoView
import com.mobile.ftfx_xatrjych.changeTheCachedConfig
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.pointTheAppAtTheStandIn
import com.mobile.ftfx_xatrjych.runUntil
import com.mobile.ftfx_xatrjych.settle
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.zj.zjdsp.view.AdRewardVideoView
import com.wy.ftfx_xatrjych.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import standin.StandInServer
import java.time.Duration

/**
 * The video screen as the app opens it after the start: the config cached by the splash and the day's
 * watch count as MainActivity resets it ("0", unless a test set it), so each test begins behind the gates.
 * The decoder (Robolectric's ShadowMediaPlayer) plays an episode for episodeMs, the ad video for 3 s.
 */
fun openVideoScreen(intent: Intent, episodeMs: Int = 600_000): ActivityController<VideoDisplayActivity> {
    val app = RuntimeEnvironment.getApplication()
    pointTheAppAtTheStandIn()
    // The splash's config is cached anew on every open.
    ACache.get(app).put("AppConfig", StandInServer.readData("app/config.json"))
    // Set only when absent, so a count a test put or a reward left carries over.
    if (ACache.get(app).getAsString("watchIsNumber") == null) ACache.get(app).put("watchIsNumber", "0")
    val adVideo = StandInServer.baseUrl() + "/ddsdk/res/ad.mp4"
    System.setProperty("zj.ad.video", adVideo)
    // Durations in ms: 3000 for the ad video, episodeMs for the rest (default 600_000, ten
    // minutes).
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(if (it == DataSource.toDataSource(adVideo)) 3000 else episodeMs, 0) }
    // Drains activities recorded by earlier screens, so nextStartedActivity returns only what this
    // screen starts.
    while (shadowOf(app).nextStartedActivity != null) continue
    val c = Robolectric.buildActivity(VideoDisplayActivity::class.java, intent).create()
    // the first frame lays the detail header out before the stand-in answers, as it does on a device
    c.get().findViewById<RecyclerView>(R.id.rvLikeVideo).run { measure(0, 0); layout(0, 0, 1080, 1920) }
    return c.start().postCreate(null).resume().visible().also { settle() }
}

fun openVideo(id: Long, episodeMs: Int = 600_000): VideoDisplayActivity = openVideoScreen(Intent().putExtra("VIDEO_ID", id), episodeMs).get()

/** The texts shown in a view, scrolled into sight or not. */
fun shownTexts(v: View) = views(v).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

/**
 * Depth first, each parent before its children.
 */
fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** The views of this id in tree order: the controller reuses some of the page's ids, the page's own come last. */
fun VideoDisplayActivity.all(id: Int) = views(window.decorView).filter { it.id == id }

/**
 * The first view of this id that is on screen; it throws if none shows.
 */
fun VideoDisplayActivity.shown(id: Int): View = all(id).first { it.isShown }

val VideoDisplayActivity.player: VideoView get() = findViewById(R.id.mVideoView)

/** The address the player was given. */
val VideoView.url: String? get() = VideoView::class.java.getDeclaredField("mUrl").apply { isAccessible = true }.get(this) as String?

fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Taps the watch prompt's button (its "看广告继续观看" unless given), watches the rewarded ad (SDK4) to its end and closes it. */
fun VideoDisplayActivity.watchRewardAd(button: View = all(R.id.tv_getNumber).last()) {
    // The button's clicks start the ad through the SDK; the ad view appears later, so the test
    // polls for it.
    button.performClick()
    runUntil("the rewarded ad") { views(window.decorView).any { it is AdRewardVideoView } }
    val ad = views(window.decorView).first { it is AdRewardVideoView } as AdRewardVideoView
    shadowOf(ad.adMediaView.videoView).onCompletionListener.onCompletion(null) // its video (Robolectric's VideoView) played to the end
    ad.closeButton.performClick()
    settle()
}

fun VideoDisplayActivity.skipPreRoll() = shown(R.id.tv_ad_skip).performClick()

/** Closes the ads whose close button shows (the Zj placeholders). */
fun VideoDisplayActivity.closeAds() {
    // Runs posted work first, so ads that are about to appear are shown before their close buttons
    // are looked for.
    shadowOf(Looper.getMainLooper()).idle()
    views(window.decorView).filter { it.id == R.id.close_btn && it.isShown }.forEach { it.performClick() }
    settle()
}

/**
 * Lays the list out 8000 px tall, so every item gets a view holder.
 */
fun RecyclerView.layOut() = apply { measure(0, 0); layout(0, 0, 1080, 8000) }

/**
 * Fails with a NullPointerException if the position has no bound view holder.
 */
fun RecyclerView.tap(position: Int) = layOut().findViewHolderForAdapterPosition(position)!!.itemView.performClick()

/** The cached config puts SDK5 before SDK4 (sort_order). */
fun putSdk5First() = changeTheCachedConfig { config ->
    val channels = config.getJSONArray("channels")
    // sort_order 0 puts SDK5 ahead of SDK4.
    for (i in 0 until channels.length()) channels.getJSONObject(i).let { if (it.getString("name") == "SDK5") it.put("sort_order", 0) }
}

/** The text of the latest toast (UtilCode's toasts carry it in their own view). */
fun toast(): String = views(ShadowToast.getLatestToast().view!!).filterIsInstance<TextView>().joinToString { it.text }

/** Takes the screen the click opens. */
fun Activity.opens(click: () -> Unit): Intent {
    click()
    // The intent the click recorded; reading it also takes it off the queue.
    return shadowOf(this).nextStartedActivity
}
