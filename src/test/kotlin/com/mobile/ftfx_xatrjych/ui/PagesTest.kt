/*
 * Opens single screens with Robolectric and checks what each one does. The cast search lists one
 * device and returns it with result code 100, and the two web screens load the URL they were given
 * or built. The VIP screen's buy button leads to no PaySuccessEvent and leaves the user without
 * VIP.
 */
package com.mobile.ftfx_xatrjych.ui

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.mobile.base.common.BaseApplication
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.events.PaySuccessEvent
import com.mobile.ftfx_xatrjych.ui.activity.SearchTvActivity
import com.mobile.ftfx_xatrjych.ui.activity.VipCenterActivity
import com.mobile.ftfx_xatrjych.ui.activity.WebActivity
import com.mobile.ftfx_xatrjych.ui.activity.WebViewActivity
import com.wy.ftfx_xatrjych.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PagesTest {
    @Test
    fun castDeviceIsConnectedAndAnsweredWith100() {
        // mCurrentUrl is the media URL handed to the cast search.
        val search = Robolectric.buildActivity(SearchTvActivity::class.java, Intent().putExtra("mCurrentUrl", "http://127.0.0.1/a.m3u8")).setup().get()
        // Running the main looper lets the device search fill the list before it is read.
        ShadowLooper.idleMainLooper()
        val list = search.findViewById<ListView>(R.id.lv_devices)
        assertEquals(1, list.adapter.count)
        list.performItemClick(null, 0, 0)
        assertEquals(100, shadowOf(search).resultCode)
        // The chosen device comes back as a LelinkServiceInfo extra under the key
        // lelinkServiceInfo.
        assertEquals("127.0.0.1", shadowOf(search).resultIntent.getParcelableExtra<LelinkServiceInfo>("lelinkServiceInfo")!!.ip)
        LelinkSourceSDK.getInstance().startPlayMedia(LelinkPlayerInfo())
        // After startPlayMedia, the SDK reports a playing media.
        assertNotNull(LelinkSourceSDK.getInstance().playingMedia)
    }

    @Test
    fun webPagesLoadTheirUrl() {
        val url = StandInServer.baseUrl() + "/app/media/notice.html"
        val web = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("title", "").putExtra("url", url)).setup().get()
        // The web screen loads exactly the url extra.
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        val channel = Robolectric.buildActivity(WebViewActivity::class.java, Intent().putExtra("app_key", "k1").putExtra("media_id", "m1")).setup().get()
        // This screen builds its page URL from the app_key and media_id extras, which appear as
        // query parameters.
        val page = Uri.parse(shadowOf(channel.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals("m1", page.getQueryParameter("media_id"))
        assertEquals("k1", page.getQueryParameter("app_key"))
    }

    /**
     * Counts PaySuccessEvent posts while the test is registered on EventBus.
     */
    private var paid = 0

    @Subscribe
    fun onPaid(event: PaySuccessEvent) {
        paid++
    }

    @Test
    fun aPurchaseStaysUnpaid() {
        EventBus.getDefault().register(this)
        val vip = Robolectric.buildActivity(VipCenterActivity::class.java).setup().get()
        vip.findViewById<TextView>(R.id.btn_submit).performClick()
        // Lets any result of the tap be handled before listening stops.
        ShadowLooper.idleMainLooper()
        // Unregistering before the asserts keeps the instance off EventBus even when one of them
        // fails.
        EventBus.getDefault().unregister(this)
        assertEquals(0, paid)
        assertFalse(AppConstant.isVip())
        // The message still shows the not-VIP text after the tap.
        assertEquals("您还不是VIP会员", vip.findViewById<TextView>(R.id.tv_message).text.toString())
    }
}
