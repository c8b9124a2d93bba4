/*
 * Drives the login, register, bind-email and feedback screens through their real layouts against
 * StandInServer. submit fills EditTexts, taps btn_submit and runs the main looper until the screen
 * finishes or 15 seconds pass. The tests then check the login stored in UserPrefsUtils, the number
 * of UserLoginEvent posts received over EventBus and the requests the server recorded.
 */
package com.mobile.ftfx_xatrjych.ui

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import com.mobile.base.common.BaseApplication
import com.mobile.ftfx_xatrjych.data.events.UserLoginEvent
import com.mobile.ftfx_xatrjych.presenter.startStandIn
import com.mobile.ftfx_xatrjych.ui.activity.BindEmailActivity
import com.mobile.ftfx_xatrjych.ui.activity.FeedbackActivity
import com.mobile.ftfx_xatrjych.ui.activity.LoginActivity
import com.mobile.ftfx_xatrjych.ui.activity.RegisterActivity
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.wy.ftfx_xatrjych.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer

/** Types into the page's fields, taps its button and waits until the screen closes on the server's answer. */
fun <T : Activity> T.submit(vararg fields: Pair<Int, String>): T {
    // Each pair holds a view id and the text to put into that EditText.
    fields.forEach { (id, text) -> findViewById<EditText>(id).setText(text) }
    findViewById<android.view.View>(R.id.btn_submit).performClick()
    val end = System.currentTimeMillis() + 15000
    // The loop gives up silently after 15 seconds. Callers assert isFinishing themselves, so a
    // timeout shows up as that assertion failing.
    while (!isFinishing && System.currentTimeMillis() < end) {
        // Idling the main looper delivers the network results posted back to the UI thread.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return this
}

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AccountScreensTest {
    /**
     * Counts UserLoginEvent posts; registering in setUp and unregistering in tearDown limit the
     * count to one test.
     */
    private var logins = 0

    @Subscribe
    fun onLogin(event: UserLoginEvent) {
        logins++
    }

    @Before
    fun setUp() {
        startStandIn()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(this)

    @Test
    fun loginStoresTheLoginAndAnnouncesIt() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            .submit(R.id.et_name to "demo", R.id.et_password to "123456")
        assertTrue(login.isFinishing)
        assertEquals("demo", UserPrefsUtils.getLoginInfo().name)
        assertTrue(UserPrefsUtils.getLoginInfo().formal)
        assertEquals(1, logins)
    }

    @Test
    fun registerThenBindAnEmail() {
        // A name built from nanoTime avoids colliding with accounts registered earlier against the
        // same server.
        val name = "u" + System.nanoTime()
        Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
            .submit(R.id.et_name to name, R.id.et_password to "pw1234")
        val token = UserPrefsUtils.getLoginInfo().token
        assertEquals(name, UserPrefsUtils.getLoginInfo().name)
        assertEquals(1, logins)

        assertTrue(Robolectric.buildActivity(BindEmailActivity::class.java).setup().get().submit(R.id.et_email to "$name@example.com").isFinishing)
        // The server is asked directly, with the token the register screen stored, to confirm that
        // the email was bound.
        val info = OkHttpClient().newCall(Request.Builder().url(StandInServer.baseUrl() + "/app/user/info?token=$token").build()).execute()
        assertTrue(info.body()!!.string().contains("\"email\":\"$name@example.com\""))
    }

    @Test
    fun feedbackIsSent() {
        assertTrue(Robolectric.buildActivity(FeedbackActivity::class.java).setup().get().submit(R.id.et_content to "播放卡顿").isFinishing)
        // received lists the requests the server got on that path, and the last one holds the
        // typed text.
        assertTrue(StandInServer.received("/app/feedback").last().body.contains("播放卡顿"))
    }
}
