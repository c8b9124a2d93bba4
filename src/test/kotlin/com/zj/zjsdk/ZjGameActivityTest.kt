/*
 * Starts ZjGameActivity with user and app extras and checks what reaches its WebView. The page URL
 * must be the url extra with the user fields appended as query parameters. Three JavaScript
 * bridges must be registered. A file chooser must be answered through an activity result. Leaving
 * through the home menu item must broadcast a single ZJSDK_Message with event gameExit and must
 * finish the activity.
 */
package com.zj.zjsdk

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZjGameActivityTest {
    @Test
    fun gamePageOpensTheUsersUrlAndTellsTheAppOnExit() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ZjGameActivity::class.java)
            .putExtra("uId", "u1").putExtra("uName", "Ann").putExtra("uAvatar", "a.png").putExtra("uIntegral", 30)
            .putExtra("ext", "e1").putExtra("url", "http://game.test/home").putExtra("adId", "ad9")
            .putExtra("appId", "zj_app_demo").putExtra("ptype", "2").putExtra("deviceid", "d1")
        val activity = Robolectric.buildActivity(ZjGameActivity::class.java, intent).setup().get()
        val web = shadowOf(activity.findViewById<WebView>(R.id.gm_webView))

        // The query parameters come in a fixed order: uid, nickname, avatar, integral, ext,
        // deviceid, ptype, appId, adId. The integral extra is an Int, 30, and is written as text.
        assertEquals(
            "http://game.test/home?uid=u1&nickname=Ann&avatar=a.png&integral=30&ext=e1&deviceid=d1&ptype=2&appId=zj_app_demo&adId=ad9",
            web.lastLoadedUrl
        )
        for (bridge in listOf("ZjJSSdk", "ZjJSAdSdk", "ZjJSAppSdk")) assertNotNull(web.getJavascriptInterface(bridge))

        var picked: Array<Uri>? = null
        // The lambda is the ValueCallback the page would get. It receives the picked Uris once the
        // activity result arrives.
        web.webChromeClient.onShowFileChooser(activity.findViewById(R.id.gm_webView), { picked = it }, null)
        val chooser = shadowOf(activity).nextStartedActivityForResult
        // Robolectric matches the result to the request by its intent. Passing chooser.intent back
        // therefore delivers RESULT_OK under the same request code, 12, and its data Uri reaches
        // the callback.
        assertEquals(12, chooser.requestCode)
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files/1")))
        assertEquals(listOf(Uri.parse("content://files/1")), picked!!.toList())

        // A volume-up press is sent first. single() below then requires that exactly one
        // ZJSDK_Message was broadcast, the one sent on exit.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        shadowOf(activity).clickMenuItem(android.R.id.home)
        val sent = shadowOf(app).broadcastIntents.single { it.action == "ZJSDK_Message" }
        assertEquals("gameExit", sent.getStringExtra("event"))
        assertTrue(activity.isFinishing)
    }
}
