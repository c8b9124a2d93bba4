/*
 * Base for MVP activities: onCreate builds an ActivityComponent around this activity, lets the
 * subclass inject its presenter through injectComponent, and only then runs the parent's onCreate.
 * The BaseView callbacks drive the single WaitingDialog and report failures as short toasts, each
 * hiding the dialog first so it does not stay over the message.
 */
package com.mobile.base.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.mobile.base.injection.component.ActivityComponent
import com.mobile.base.injection.component.DaggerActivityComponent
import com.mobile.base.injection.module.ActivityModule
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.presenter.view.BaseView
import com.mobile.base.widget.WaitingDialog
import javax.inject.Inject

abstract class BaseMvpActivity<T : BasePresenter<*>> : BaseActivity(), BaseView {
    @Inject
    lateinit var mPresenter: T

    lateinit var mActivityComponent: ActivityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        mActivityComponent = DaggerActivityComponent.builder().activityModule(ActivityModule(this)).build()
        // Injection comes before super.onCreate, so mPresenter is set before any later lifecycle
        // code, the parent's included, can read it.
        injectComponent()
        super.onCreate(savedInstanceState)
    }

    /** Builds the screen's component on mActivityComponent and injects mPresenter. */
    abstract fun injectComponent()

    override fun showLoading() {
        WaitingDialog.openPragressDialog(this)
    }

    override fun hideLoading() {
        WaitingDialog.closePragressDialog()
    }

    override fun onError(text: String) {
        hideLoading()
        ToastUtils.showShort(text)
    }

    override fun noNetwork() {
        hideLoading()
        ToastUtils.showShort("网络不可用，请检查网络设置")
    }

    override fun onAnotherLogin() {
        hideLoading()
        ToastUtils.showShort("账号已在其他设备登录")
    }
}
