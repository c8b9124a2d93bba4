/*
 * Searches videos by keyword and shows the results in a grid. The keyword can arrive before or
 * after the view exists: setKeyWord stores it and searches at once only when the view is there.
 * Otherwise initView runs the search after building the adapter. Results replace the grid's data
 * and toggle the empty label. A tap opens VideoDisplayActivity with the video id and this
 * fragment's type.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.setVisible
import com.mobile.base.rx.BaseSubscriber
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.BannerBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoView
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.ui.adapter.MovieAdapter
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.fragment_search_content.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.jetbrains.anko.support.v4.startActivity

/**
 * The videos whose title, actor, director, tag or area hold the keyword, in a grid of the config's
 * default style; a tap opens the video as the fragment's type ("c" long video).
 */
class SearchContentFragment : BaseLazyMvpFragment<VideoPresenter>(), VideoView {
    /**
     * The latest keyword; initView skips the search while it is empty.
     */
    private var keyword = ""
    /**
     * Created in initView, before that method runs any search.
     */
    private lateinit var mAdapter: MovieAdapter

    override fun setContentView(): Int = R.layout.fragment_search_content

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun initView() {
        // Without a type argument, "c" is used.
        val type = arguments?.getString(TYPE) ?: "c"
        val style = Gson().run { fromJson(toJson(JsonReaderUtils.getInstance().mapForKey("videocfg")), VideoConfigEntityV2::class.java) }
            ?.defaultStyle ?: DefaultStyle()
        // At least 1 column, so a config cells value of 0 still gives a one-column grid.
        val cells = style.cells.coerceAtLeast(1)
        mAdapter = MovieAdapter(R.layout.item_long_movie_child_layout, type)
        // The card adapter and the GridLayoutManager use the same cells value, so card width
        // matches the columns.
        mAdapter.setGridHang(cells)
        mAdapter.setMRatio(style.ratio)
        mAdapter.setBadge(style.badge)
        mAdapter.setPrcProp(style.pic_prop)
        // position indexes mAdapter.data directly, since this adapter has no headers.
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity<VideoDisplayActivity>("VIDEO_ID" to mAdapter.data[position].id, "VIDEO_TYPE" to type)
        }
        rv_list.layoutManager = GridLayoutManager(context, cells)
        rv_list.adapter = mAdapter
        // Runs a search for a keyword that was set before the view existed.
        if (keyword.isNotEmpty()) search()
    }

    /**
     * Empty because the search only starts from initView or setKeyWord.
     */
    override fun lazyLoad() {
    }

    fun setKeyWord(keyword: String) {
        this.keyword = keyword
        // Before the view exists, only the keyword is stored.
        if (view != null) search()
    }

    private fun search() {
        // Sent as JSON, with the keyword under "key" and a fixed "num" of 100.
        val params = mapOf("key" to keyword, "num" to 100)
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(params))
        // The reply goes to onGetVideosResult, with this fragment as the subscriber's view.
        mPresenter.getVideos1(body, object : BaseSubscriber<NullableResult<VideoListBean>>(this) {
            override fun onNext(t: NullableResult<VideoListBean>) = onGetVideosResult(t)
        })
    }

    override fun onGetVideosResult(result: NullableResult<VideoListBean>) {
        // Missing data or items gives an empty list. That clears the grid and shows the empty
        // label.
        val items = result.data?.items ?: mutableListOf()
        mAdapter.setNewData(items)
        tv_empty.setVisible(items.isEmpty())
    }

    /**
     * This screen only needs onGetVideosResult, so the other VideoView callbacks do nothing.
     */
    override fun onGetVideosResult2(result: NullableResult<VideoListBean>) {
    }

    override fun onGetBannersResult(result: NullableResult<BannerBean>) {
    }

    override fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>) {
    }

    companion object {
        const val TYPE = "type"

        fun onNewInstance(type: String): SearchContentFragment {
            val fragment = SearchContentFragment()
            // The type is stored for initView, which passes it to the adapter and to the opened
            // video.
            fragment.arguments = Bundle().apply { putString(TYPE, type) }
            return fragment
        }
    }
}
