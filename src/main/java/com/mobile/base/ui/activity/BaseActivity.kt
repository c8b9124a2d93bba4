/*
 * AppCompat activity base. onCreate registers the activity with AppManager, sets the layout from
 * initLayout, applies ImmersionBar, then calls initSetting, initView and initData in that order;
 * onDestroy removes the activity from AppManager.
 */
package com.mobile.base.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.common.AppManager
import com.mobile.base.common.BaseApplication

abstract class BaseActivity : AppCompatActivity() {
    /** False once this activity was stopped while no activity of the app stayed on screen. */
    private var currentRunningForeground = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.getInstance().addActivity(this)
        // initLayout must return a layout resource id. Views exist only after this call, which is
        // why initView and initData run later.
        setContentView(initLayout())
        immersionBar()
        initSetting()
        initView()
        initData()
    }

    abstract fun initLayout(): Int

    abstract fun initSetting()

    abstract fun initView()

    abstract fun initData()

    open fun immersionBar() {
        ImmersionBar.with(this).init()
    }

    fun isCurrentRunningForeground(): Boolean = currentRunningForeground

    fun setCurrentRunningForeground(foreground: Boolean) {
        currentRunningForeground = foreground
    }

    override fun onStop() {
        super.onStop()
        // super.onStop has already lowered BaseApplication's count for this activity. The value
        // becomes false only when no other activity is started, as when the user leaves the app;
        // it stays true when another activity covers this one. If the Application is not a
        // BaseApplication, it is always false.
        currentRunningForeground = BaseApplication.isAppInForeground()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.getInstance().finishActivity(this)
    }
}
