/*
 * A Robolectric test of the settings screen opened from the user tab. It checks the title and
 * version rows, the clean and feedback toasts, the disclaimer screen and its back button, and both
 * outcomes of the update check. withVersion108 restarts StandInServer on a temporary copy of its
 * data with one extra version. Inside it, the update is downloaded and the installer intent is
 * checked. The original data is served again afterwards.
 */
package com.mobile.ftfx_xatrjych.ui.user

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.mobile.ftfx_xatrjych.StartTest
import com.mobile.ftfx_xatrjych.runUntil
import com.mobile.ftfx_xatrjych.start
import com.mobile.ftfx_xatrjych.ui.activity.BinddutyActivity
import com.mobile.ftfx_xatrjych.ui.activity.UserSettingActivity
import com.wy.ftfx_xatrjych.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.io.File
import java.nio.file.Files

/** The account settings from the user tab: their rows, the disclaimer and the update check. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsTest {
    /**
     * Reads the text of a TextView under this view, and fails if the id is missing.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The stand-in again on a copy of its data that lists version 108 as well. */
    private fun withVersion108(block: () -> Unit) {
        // A temporary copy, so the server's own data directory is never changed.
        val dir = Files.createTempDirectory("standin").toFile()
        StandInServer.dataDir().copyRecursively(dir)
        val versions = File(dir, "app/versions.json")
        val list = JSONArray(versions.readText())
        // Copies the first version entry, sets its number to 108 and its name to "1.0.8", and
        // appends it. The screen shows v1.0.7, so this entry is newer.
        versions.writeText(list.put(JSONObject(list.getJSONObject(0).toString()).put("no", 108).put("name", "1.0.8")).toString())
        // The server is stopped before the property is set, then started again so it serves from
        // the copied directory.
        StandInServer.stop()
        System.setProperty("standin.data", dir.path)
        try {
            StandInServer.start()
            block()
        } finally {
            StandInServer.stop()
            System.clearProperty("standin.data")
            StandInServer.start()
            dir.deleteRecursively()
        }
    }

    @Test
    fun theRowsTheDisclaimerAndTheUpdateCheck() {
        val user = openTheUserTab()
        // The cast fails if the account row opened anything other than UserSettingActivity.
        val settings = start(open(user.requireView().findViewById(R.id.ll_account))!!) as UserSettingActivity
        val screen = settings.window.decorView
        assertEquals("账户管理", screen.text(R.id.tv_top_title))
        assertEquals("v1.0.7", screen.text(R.id.tvVersion))
        settings.findViewById<View>(R.id.llclean).performClick()
        assertEquals("清除成功", toast())
        settings.findViewById<View>(R.id.llfeedback).performClick()
        assertEquals("暂未开通，敬请期待", toast())

        // The disclaimer row opens BinddutyActivity, and its back arrow finishes it.
        val duty = start(open(settings.findViewById(R.id.llBindduty))!!)
        assertTrue(duty is BinddutyActivity)
        assertEquals("免责说明", duty.window.decorView.text(R.id.tv_top_title))
        assertTrue(duty.window.decorView.text(R.id.tv_message).startsWith("使用许可协议"))
        duty.findViewById<View>(R.id.iv_top_back).performClick()
        assertTrue(duty.isFinishing)

        settings.findViewById<View>(R.id.llVersion).performClick()
        // Against the unchanged data, the check answers that the current version is the latest.
        runUntil("the version check") { toast() == "当前是最新版本" }
        withVersion108 {
            settings.findViewById<View>(R.id.llVersion).performClick()
            // tvUpdate stays null until the update dialog has been built, which is why it is
            // polled.
            runUntil("the update dialog") { settings.tvUpdate != null }
            val dialog = settings.tvUpdate!!.rootView
            assertEquals("发现新版本 v1.0.8", dialog.text(R.id.tv_title))
            settings.tvUpdate!!.performClick()
            // The progress bar becomes visible as soon as the update is tapped.
            assertEquals(View.VISIBLE, settings.numberProgressBar!!.visibility)
            // peek leaves the installer intent in the queue so the next lines can take it. By then
            // the progress has reached 100.
            runUntil("the installer") { shadowOf(settings).peekNextStartedActivity() != null }
            assertEquals(100, settings.numberProgressBar!!.progress)
            val install = shadowOf(settings).nextStartedActivity
            // The installer intent views a package archive through a content URI whose authority
            // is the app's file provider, and the settings screen finishes after sending it.
            assertEquals(Intent.ACTION_VIEW, install.action)
            assertEquals("application/vnd.android.package-archive", install.type)
            assertEquals("com.mobile.cloudmovie.fileprovider", install.data!!.authority)
            assertTrue(settings.isFinishing)
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StartTest.pointTheSdksAtTheStandIn()

        @AfterClass
        @JvmStatic
        fun stopTheStandIn() = StartTest.stopTheStandIn()
    }
}
