/*
 * Checks how AppConstant's login, formal-user and VIP answers follow what UserPrefsUtils stores.
 * The steps run in one test, each starting from the previous step's stored state.
 */
package com.mobile.ftfx_xatrjych.constans

import com.mobile.base.common.BaseApplication
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AppConstantTest {
    @Test
    fun answersFromTheStoredLoginAndUserInfo() {
        // With nothing stored yet, the user is neither logged in nor formal.
        assertFalse(AppConstant.isUserLogin())
        assertFalse(AppConstant.isFormalUser())

        // A login with formal false and user info with vip true: the user is logged in and VIP but
        // not formal.
        UserPrefsUtils.putLoginInfo("""{"id":7,"name":"u7","token":"t7","formal":false}""")
        UserPrefsUtils.putUserInfo("""{"cover":"","vip":true}""")
        assertTrue(AppConstant.isUserLogin())
        assertFalse(AppConstant.isFormalUser())
        assertTrue(AppConstant.isVip())

        // Replacing both records flips the answers: formal becomes true and VIP becomes false.
        UserPrefsUtils.putLoginInfo("""{"id":1,"name":"demo","token":"t1","formal":true}""")
        UserPrefsUtils.putUserInfo("""{"cover":"","vip":false}""")
        assertTrue(AppConstant.isFormalUser())
        assertFalse(AppConstant.isVip())

        // Once the login is cleared, all three answers are false, even though the stored user info
        // still says vip true.
        UserPrefsUtils.putUserInfo("""{"vip":true}""")
        UserPrefsUtils.clearLoginInfo()
        assertFalse(AppConstant.isUserLogin())
        assertFalse(AppConstant.isFormalUser())
        assertFalse(AppConstant.isVip())
    }
}
