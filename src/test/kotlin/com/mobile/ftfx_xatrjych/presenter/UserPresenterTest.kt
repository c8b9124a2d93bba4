/*
 * Logs in through UserPresenter against StandInServer, first with a wrong password and then with
 * the right one. It then fetches the user info using the resulting login.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.google.gson.Gson
import com.mobile.base.common.BaseApplication
import com.mobile.base.data.net.NullableResult
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.UserInfoBean
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.view.UserView
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class UserPresenterTest {
    @Test
    fun loginWithWrongPasswordReachesOnErrorAndTheRightOneSignsIn() {
        startStandIn()
        val rec = Recorder()
        val presenter = UserPresenter().also { it.mView = rec.view<UserView>(); it.videoApi = VideoModule().provideVideoApi() }
        presenter.login(json("name" to "demo", "password" to "654321"))
        // The wrong password is reported through onError with the server's message, not through
        // onGetLoginResult.
        assertEquals("密码错误", rec.await("onError"))

        presenter.login(json("name" to "demo", "password" to "123456"))
        val login = rec.await<NullableResult<LoginInfoBean>>("onGetLoginResult").get()
        assertTrue(login.formal)
        // The login is stored in UserPrefsUtils before getUerInfo is called, and the test expects
        // the info for that user.
        UserPrefsUtils.putLoginInfo(Gson().toJson(login))
        presenter.getUerInfo()
        // The user's cover path ends with the server's avatar file.
        assertTrue(rec.await<NullableResult<UserInfoBean>>("onGetUserInfoResult").get().cover.endsWith("/app/media/avatar.png"))
    }
}
