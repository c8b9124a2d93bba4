/*
 * Points SdkCore.apiUrl at a fresh server from StandInServer.start() before each test, then checks
 * two SDK entry points against what that server records. ZjSdk.init must send the app id together
 * with the device's mdid and oaid. It must then fill SdkConfig and ZjSdkManager, set the x app and
 * save the hasMdIdLoad flag. addDrawCount must post a signed draw request, and DrawCountTask must
 * hand the server's JSON answer to its callback.
 */
package com.zj.zjsdk

import android.app.Activity
import com.zj.waitUntil
import com.zj.zjdsp.core.config.SdkConfig
import com.zj.zjsdk.api.task.DrawCountTask
import com.zj.zjsdk.core.DeviceId.DeviceIdInfo
import com.zj.zjsdk.core.PrefsHelper
import com.zj.zjsdk.core.SdkCore
import com.zj.zjsdk.core.net.ResponseHandler
import java.math.BigInteger
import java.security.MessageDigest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer
import zj.xuitls.x

@RunWith(RobolectricTestRunner::class)
class ZjSdkTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        // Requests go to paths under this base, such as "/zj/api/init" and "/zj/api/draw_count".
        // The trailing slash lets each request append just its name.
        SdkCore.apiUrl = StandInServer.start() + "/zj/api/"
    }

    @Test
    fun initRegistersTheAppAndStartsTheDspPart() {
        ZjSdk.init(Robolectric.buildActivity(Activity::class.java).setup().get(), "zj_app_demo")

        // Init completes off the test thread. SdkConfig.appId taking the server's DSP id marks the
        // point where all the state checked below has been set.
        waitUntil { SdkConfig.appId == "dsp_1001" }
        val sent = StandInServer.received("/zj/api/init").last().params
        val ids = DeviceIdInfo.getInstance()
        assertEquals("zj_app_demo", sent["app_id"])
        assertEquals(ids.mdId, sent["mdid"])
        assertEquals(ids.oaId, sent["oaid"])
        assertEquals("zj_app_demo", SdkConfig.zjAppId)
        assertEquals(ZjSdk.SDKVER, SdkConfig.zjVer)
        assertEquals("zj_app_demo", ZjSdkManager.instance().appID)
        assertSame(app, x.app())
        assertTrue(PrefsHelper.getInstance(app).getBoolean("hasMdIdLoad"))
    }

    @Test
    fun drawCountPostsTheSignedDrawAndTheAnswerComesBack() {
        ZjSdk.addDrawCount("zjkey_demo", "u7", "lucky_wheel", null)
        waitUntil { StandInServer.received("/zj/api/draw_count").isNotEmpty() }
        val sent = StandInServer.received("/zj/api/draw_count").last().params
        // The secret is the MD5 of the app key directly followed by the user id, "zjkey_demo" +
        // "u7" = "zjkey_demou7", written as 32 lowercase hex digits. %032x keeps leading zeros
        // that BigInteger would drop.
        val md5 = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest("zjkey_demou7".toByteArray())))
        assertEquals(mapOf("app_key" to "zjkey_demo", "user_id" to "u7", "code_no" to "lucky_wheel", "secret" to md5), sent)

        var answer: JSONObject? = null
        // Runs the task by hand with the same params the SDK sent, to check the answer path. The
        // callback's first argument is the parsed JSON.
        DrawCountTask("zjkey_demo", "u7", "lucky_wheel", ResponseHandler.ResponseCallback { json, _ -> answer = json })
            .execute(HashMap(sent))
        waitUntil { answer != null }
        assertEquals(200, answer!!.getInt("code"))
        assertEquals("2", answer!!.getString("data"))
    }
}
