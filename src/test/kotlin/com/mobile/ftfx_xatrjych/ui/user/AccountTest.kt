/*
 * One long Robolectric test of the account as a single ordered flow. A guest sees its name on the
 * user tab, binds an e-mail and then registers. The registered user signs out, and the sign-in
 * prompt on a new main screen logs in again. Every step relies on the login state the step before
 * it left in UserPrefsUtils and in StandInServer, so the steps cannot be reordered or run alone.
 * openTheUserTab, open, start and submit drive the screens, and toast() and the server's received
 * requests supply what is checked.
 */
package com.mobile.ftfx_xatrjych.ui.user

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.mobile.ftfx_xatrjych.StartTest
import com.mobile.ftfx_xatrjych.runUntil
import com.mobile.ftfx_xatrjych.settle
import com.mobile.ftfx_xatrjych.start
import com.mobile.ftfx_xatrjych.texts
import com.mobile.ftfx_xatrjych.ui.activity.LoginActivity
import com.mobile.ftfx_xatrjych.ui.activity.MainActivity
import com.mobile.ftfx_xatrjych.ui.activity.RegisterActivity
import com.mobile.ftfx_xatrjych.ui.fragment.UserFragment
import com.mobile.ftfx_xatrjych.ui.submit
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.shehuan.nicedialog.BaseNiceDialog
import com.wy.ftfx_xatrjych.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import java.net.URL

/** The account from the user tab: a guest binds an e-mail and registers, signs out, and signs in again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountTest {
    /**
     * Collects the texts under the fragment's view and checks whether the given text is among
     * them.
     */
    private fun UserFragment.shows(text: String) = texts(requireView()).contains(text)

    @Test
    fun aGuestBindsAnEmailRegistersSignsOutAndSignsInAgain() {
        var user = openTheUserTab()
        // At first the tab shows the guest account name stored by UserPrefsUtils.
        assertTrue(user.shows("账号 " + UserPrefsUtils.getLoginInfo().name))
        // Loading the user info must already have fetched the avatar image from the server.
        assertTrue("the avatar from getUerInfo", StandInServer.received("/app/media/avatar.png").isNotEmpty())
        // open() gives the intent the tap started, and the !! fails the test if the tap opened
        // nothing.
        var settings = start(open(user.requireView().findViewById(R.id.ll_account))!!)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.llBindAccount).visibility)
        settings.findViewById<View>(R.id.btnLogout).performClick()
        // While the account is still a guest, sign-out is refused with a prompt to bind first.
        assertEquals("请先绑定账号", toast())

        val bind = start(open(settings.findViewById(R.id.llBindEmail))!!)
        bind.window.decorView.input(R.id.et_email, "no-address")
        bind.findViewById<View>(R.id.btn_submit).performClick()
        // The rejection arrives asynchronously, so the toast is polled. The screen must then still
        // be open.
        runUntil("the error answer") { toast() == "邮箱格式不正确" }
        assertTrue(!bind.isFinishing)
        // nanoTime makes the name and e-mail differ between runs that share the same server data.
        val name = "u" + System.nanoTime()
        // A valid e-mail is accepted, which is seen as the bind screen finishing.
        assertTrue(bind.submit(R.id.et_email to "$name@example.com").isFinishing)

        val register = start(open(settings.findViewById(R.id.llBindAccount))!!)
        assertTrue(register is RegisterActivity)
        register.submit(R.id.et_name to name, R.id.et_password to "pw1234")
        // settle() lets the login event reach the already-open user tab, which must then show the
        // new name.
        settle()
        assertTrue("the tab took the login event", user.shows("账号 $name"))
        // Asks the server directly, with the current token, to confirm the bound e-mail is stored
        // with that user.
        val info = URL(StandInServer.baseUrl() + "/app/user/info?token=" + UserPrefsUtils.getLoginInfo().token).readText()
        assertTrue(info.contains("\"email\":\"$name@example.com\""))

        settings = start(open(user.requireView().findViewById(R.id.ll_account))!!)
        assertEquals("a formal user has no register row", View.GONE, settings.findViewById<View>(R.id.llBindAccount).visibility)
        settings.findViewById<View>(R.id.btnLogout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the posted work so both the settings screen and the main screen finish and the
        // token is cleared to an empty string.
        ShadowLooper.idleMainLooper()
        assertTrue(settings.isFinishing && user.requireActivity().isFinishing)
        assertEquals("", UserPrefsUtils.getLoginInfo().token)

        // A new main screen after sign-out: the get-VIP entry is INVISIBLE and exactly one
        // BaseNiceDialog sign-in prompt is shown. single() fails on zero or on several prompts.
        user = userTab(start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity)
        assertEquals(View.INVISIBLE, user.requireView().findViewById<View>(R.id.flShapeGetVip).visibility)
        val prompt = user.childFragmentManager.fragments.filterIsInstance<BaseNiceDialog>().single().requireView()
        val login = start(open(prompt.findViewById(R.id.tv_login))!!)
        assertTrue(login is LoginActivity)
        // Signs in through the prompt with the demo account, then settle() lets the tab update.
        login.submit(R.id.et_name to "demo", R.id.et_password to "123456")
        settle()
        assertTrue(user.shows("账号 demo"))
        // The last user-info request must carry the newly stored token, showing the info was
        // fetched for the new login.
        assertEquals("getUerInfo of the new login", UserPrefsUtils.getLoginInfo().token,
            StandInServer.received("/app/user/info").last().params["token"])
    }

    /**
     * The SDKs are pointed at the server once before the class, and the server is stopped after
     * the class.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StartTest.pointTheSdksAtTheStandIn()

        @AfterClass
        @JvmStatic
        fun stopTheStandIn() = StartTest.stopTheStandIn()
    }
}
