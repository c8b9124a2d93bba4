/*
 * Checks two base classes through minimal subclasses running under BaseApplication. Screen records
 * the order in which BaseMvpActivity calls its setup hooks and what isCurrentRunningForeground
 * answers as screens stop. Pages hosts two BaseLazyMvpFragment pages in a ViewPager, and each Page
 * counts its lazyLoad calls, so the test can check when a page loads.
 */
package com.mobile.base.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.mobile.base.common.BaseApplication
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.presenter.view.BaseView
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseScreensTest {
    /**
     * An empty presenter, so each subclass has something to assign to mPresenter.
     */
    class Presenter : BasePresenter<BaseView>()

    /**
     * initView records whether text1 can be found, which shows that the layout from initLayout is
     * already set. injectComponent records whether mActivityComponent's context is this activity.
     */
    class Screen : BaseMvpActivity<Presenter>() {
        val calls = mutableListOf<String>()
        override fun initLayout() = android.R.layout.simple_list_item_1
        override fun initSetting() { calls += "setting" }
        override fun initView() { calls += "view:" + (findViewById<android.view.View>(android.R.id.text1) != null) }
        override fun initData() { calls += "data" }
        override fun injectComponent() {
            calls += "inject:" + (mActivityComponent.context() === this)
            mPresenter = Presenter()
        }
    }

    class Page : BaseLazyMvpFragment<Presenter>() {
        var loads = 0
        override fun setContentView() = android.R.layout.simple_list_item_1
        override fun injectComponent() { mPresenter = Presenter() }
        override fun initView() {}
        override fun lazyLoad() { loads++ }
    }

    /**
     * The pager gets an id because FragmentPagerAdapter refuses a container without one. The same
     * two Page instances are returned for every getItem call.
     */
    class Pages : FragmentActivity() {
        val pages = listOf(Page(), Page())
        lateinit var pager: ViewPager
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            pager = ViewPager(this).apply { id = 4711 }
            setContentView(pager)
            @Suppress("DEPRECATION")
            pager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment = pages[position]
                override fun getCount() = pages.size
            }
        }
    }

    @Test
    fun screenSetsUpInOrderAndNotesGoingToTheBackground() {
        val first = Robolectric.buildActivity(Screen::class.java).setup()
        // Expected order: injection first, then settings, then views (with the layout already in
        // place), then data.
        assertEquals(listOf("inject:true", "setting", "view:true", "data"), first.get().calls)
        // The second screen is started before the first one stops. Stopping the first while the
        // second is still started is expected to answer true; stopping the last started screen is
        // expected to answer false.
        val second = Robolectric.buildActivity(Screen::class.java).setup()
        first.pause().stop()
        assertTrue(first.get().isCurrentRunningForeground())
        second.pause().stop()
        assertFalse(second.get().isCurrentRunningForeground())
    }

    @Test
    fun aPageLoadsOnceWhenFirstShown() {
        val host = Robolectric.buildActivity(Pages::class.java).setup().get()
        // Only the first page has loaded once. The pager also builds page 1 next to it, but
        // building it does not load it.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(1, 0), host.pages.map { it.loads })
        // Moving to page 1, back to 0 and to 1 again loads page 1 exactly once, and coming back to
        // page 0 does not load it again.
        host.pager.currentItem = 1
        host.pager.currentItem = 0
        host.pager.currentItem = 1
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(1, 1), host.pages.map { it.loads })
    }
}
