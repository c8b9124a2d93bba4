/*
 * Loads a page by id when the fragment is first shown and keeps only its "tab" components. Each
 * tab becomes a sub-tab: the tab is passed as JSON to a LongMovieItemFragment3, and its title goes
 * to the tab bar.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.os.Bundle
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.ftfx_xatrjych.data.bean.TVplayBean
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter
import com.mobile.ftfx_xatrjych.presenter.view.TVplayView
import com.mobile.ftfx_xatrjych.ui.adapter.FragmentAdapter
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.fragment_long_movie.*

/** The video_tab_page: one sub-tab per tab component of the page, each a LongMovieItemFragment3 on that tab's components. */
class LongMovieFragment : BaseLazyMvpFragment<TVplayPresenter>(), TVplayView {
    override fun setContentView(): Int = R.layout.fragment_long_movie

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule()).build().inject(this)
        // The presenter reports back through this view, which is how getPageByIdResult gets
        // called.
        mPresenter.mView = this
    }

    override fun initView() {
    }

    override fun lazyLoad() {
        mPresenter.getPageById(arguments?.getString(ID) ?: "")
    }

    override fun getPageByIdResult(result: NullableResult<TVplayBean>) {
        // A reply without data or components leaves the pager as it was. Components that are not
        // tabs are dropped.
        val tabs = result.data?.components?.filter { it.type == "tab" } ?: return
        val gson = Gson()
        // Each tab is handed over as its JSON text.
        vp_long_movie.adapter = FragmentAdapter(childFragmentManager, tabs.map { LongMovieItemFragment3.onNewInstance(gson.toJson(it)) })
        // Titles follow the same order as the fragments, so each label matches its page. A null
        // title shows as empty.
        tablayout.setViewPager(vp_long_movie, tabs.map { it.title ?: "" }.toTypedArray())
    }

    companion object {
        const val ID = "id"

        fun onNewInstance(pageId: String): LongMovieFragment {
            val fragment = LongMovieFragment()
            // The id is stored under ID for lazyLoad to read.
            fragment.arguments = Bundle().apply { putString(ID, pageId) }
            return fragment
        }
    }
}
