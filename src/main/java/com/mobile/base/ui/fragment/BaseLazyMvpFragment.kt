/*
 * Base for MVP fragments that defer their data: onViewCreated builds the component, injects, calls
 * initView and marks the view ready. onVisible is reached from both onViewCreated and
 * setUserVisibleHint and goes on only when the view exists and the fragment is visible, so
 * lazyLoad runs once, from whichever of the two comes last. The BaseView callbacks behave as in
 * the activity base.
 */
package com.mobile.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.injection.component.ActivityComponent
import com.mobile.base.injection.component.DaggerActivityComponent
import com.mobile.base.injection.module.ActivityModule
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.presenter.view.BaseView
import com.mobile.base.widget.WaitingDialog
import javax.inject.Inject

/**
 * A fragment whose data loads only when it is first shown (lazyLoad runs once), as the pages of a
 * ViewPager are.
 */
abstract class BaseLazyMvpFragment<T : BasePresenter<*>> : Fragment(), BaseView {
    @Inject
    lateinit var mPresenter: T

    lateinit var mActivityComponent: ActivityComponent

    private var isViewCreated = false
    private var isLoaded = false

    abstract fun setContentView(): Int

    abstract fun injectComponent()

    abstract fun initView()

    abstract fun lazyLoad()

    open fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(setContentView(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt and injected again each time the view is recreated, around the hosting activity.
        mActivityComponent = DaggerActivityComponent.builder().activityModule(ActivityModule(requireActivity())).build()
        injectComponent()
        initView()
        // Set only after initView, so onVisible never calls lazyLoad on views that are not yet set
        // up.
        isViewCreated = true
        onVisible()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        onVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // isLoaded stays true, so a recreated view reruns initView and the immersion bar but not
        // lazyLoad.
        isViewCreated = false
    }

    private fun onVisible() {
        // Fragments outside a ViewPager keep the default hint of true, so they load as soon as
        // their view is created.
        if (!isViewCreated || !userVisibleHint) return
        initImmersionBar()
        if (!isLoaded) {
            isLoaded = true
            lazyLoad()
        }
    }

    override fun showLoading() {
        // context is null once detached; WaitingDialog then shows nothing, as it does for any
        // non-Activity context.
        WaitingDialog.openPragressDialog(context)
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
