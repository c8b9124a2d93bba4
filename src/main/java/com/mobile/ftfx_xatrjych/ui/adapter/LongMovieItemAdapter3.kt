/*
 * Binds each sub-tab component as a titled grid. The first bind of a video_drag_list row asks the
 * presenter for its videos and caches the reply per component. That row is then redrawn so the
 * grid fills in.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.base.data.net.NullableResult
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoView

/** The components of a sub-tab, one row each; a video_drag_list row asks for its videos and shows them. */
class LongMovieItemAdapter3(layoutResId: Int, private val presenter: VideoPresenter, private val view: VideoView) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId) {
    /**
     * Fetched videos keyed by component through ComponentX equality. A missing key means the
     * videos were not requested or have not arrived.
     */
    private val pages = HashMap<ComponentX, List<VideoBean>>()

    override fun convert(helper: BaseViewHolder, item: Any) {
        val component = item as ComponentX
        val videos = pages[component]
        // An empty reply is stored as an empty list, so that component is not requested again.
        if (videos == null && component.type == "video_drag_list" && component.datas != null) {
            presenter.getVideos1(queryBody(component.datas), object : BaseSubscriber<NullableResult<VideoListBean>>(view) {
                override fun onNext(t: NullableResult<VideoListBean>) {
                    pages[component] = t.data?.items ?: emptyList()
                    // The row is looked up again when the reply arrives, since positions may have
                    // moved. Adding headerLayoutCount turns the data index into the adapter
                    // position.
                    val index = data.indexOf(component)
                    if (index >= 0) notifyItemChanged(index + headerLayoutCount)
                }
            })
        }
        // videos stays null until the reply arrives. A component without styles uses DefaultStyle.
        showComponentGrid(helper.itemView, component.title, component.styles ?: DefaultStyle(), videos)
    }
}
