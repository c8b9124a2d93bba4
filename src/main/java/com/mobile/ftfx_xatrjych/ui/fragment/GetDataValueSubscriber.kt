package com.mobile.ftfx_xatrjych.ui.fragment

import com.mobile.base.data.net.NullableResult
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.ComponentTv
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.presenter.view.TVplayView
import kotlinx.android.synthetic.main.fragment_filter.*

/** A page of the filter query of item: the first page (start 0) replaces the filter page's cards, a later one adds to them. */
class GetDataValueSubscriber(private val fragment: FilterFragment, val item: ComponentTv, view: TVplayView) :
    BaseSubscriber<NullableResult<VideoListBean>>(view) {
    override fun onNext(t: NullableResult<VideoListBean>) {
        val adapter = fragment.mAdapter
        // Start 0 means a fresh query, so the earlier cards go. Any later start appends.
        if (fragment.start == 0) adapter.componentTvList.clear()
        adapter.componentTvList.addAll(t.data?.items ?: emptyList())
        adapter.notifyDataSetChanged()
        // Pages that come back empty also clear flag and end load-more.
        fragment.flag = false
        // The safe call skips this once the fragment's view is gone.
        fragment.smart_refresh_layout?.finishLoadMore()
    }
}
