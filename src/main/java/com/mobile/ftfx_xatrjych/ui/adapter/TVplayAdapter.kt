/*
 * Fills a staggered list where component rows span the full width and VideoBean rows are single
 * cards. setComponentTvList replaces the rows and drops cached videos. Each video_drag_list row
 * requests its first page on bind, stores it and redraws itself, showing after it any pages added
 * through addVideos. Video rows use an inner MovieAdapter styled from the cached "videocfg"
 * default style. A tap opens a video, or reports a component row's position to the listener.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.data.bean.ComponentTv
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.ext.jump
import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter
import com.mobile.ftfx_xatrjych.presenter.view.TVplayView
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R

/**
 * The rows of a page: its components across the whole width (a video_drag_list shows its videos, which
 * it asks for through the presenter, and the further pages the page hands it, in a grid of its style;
 * a tap on another component row goes to the click listener), and single videos as cards, gridHang to
 * a row, in the config's default style.
 */
class TVplayAdapter(private val presenter: TVplayPresenter, private val view: TVplayView) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
    }

    /**
     * Cards per row, passed to the card adapter on each video bind.
     */
    var gridHang = 1
    /**
     * Public and mutable: other code, such as the filter subscriber, edits it directly and must
     * notify the adapter itself.
     */
    val componentTvList = ArrayList<Any>()
    /**
     * First page per component. A missing key means the page was not requested or has not arrived.
     */
    private val pages = HashMap<ComponentTv, List<VideoBean>>()
    /**
     * Added pages are kept apart, so storing the first page never overwrites them.
     */
    private val more = HashMap<ComponentTv, MutableList<VideoBean>>()
    private var listener: IKotlinItemClickListener? = null
    /**
     * The config map is round-tripped through Gson to get a VideoConfigEntityV2. A missing
     * "videocfg" (null map, parsed to null) or a missing defaultStyle falls back to DefaultStyle.
     */
    private val defaultStyle: DefaultStyle = Gson().run {
        fromJson(toJson(JsonReaderUtils.getInstance().mapForKey("videocfg")), VideoConfigEntityV2::class.java)
    }?.defaultStyle ?: DefaultStyle()
    /**
     * One shared card adapter, styled once with the default ratio, badge and picture proportion.
     * It is only used to create and bind video holders.
     */
    private val cards = MovieAdapter(R.layout.item_long_movie_child_layout, "c").apply {
        setMRatio(defaultStyle.ratio)
        setBadge(defaultStyle.badge)
        setPrcProp(defaultStyle.pic_prop)
    }

    fun setComponentTvList(list: List<Any>) {
        componentTvList.clear()
        componentTvList.addAll(list)
        // Clearing the caches makes every video_drag_list in the new list fetch again.
        pages.clear()
        more.clear()
        notifyDataSetChanged()
    }

    /** A further page of a video_drag_list's videos, shown after its first page. */
    fun addVideos(component: ComponentTv, videos: List<VideoBean>) {
        // No redraw happens here; the caller must notify the row. The videos only show once the
        // first page is stored.
        more.getOrPut(component) { mutableListOf() }.addAll(videos)
    }

    fun setOnKotlinItemClickListener(listener: IKotlinItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = componentTvList.size

    override fun getItemViewType(position: Int): Int =
        if (componentTvList[position] is VideoBean) TYPE_VIDEO else TYPE_COMPONENT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = if (viewType == TYPE_VIDEO) cards.onCreateViewHolder(parent, 0)
        else BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_long_movie_child_layout3, parent, false))
        // The position is read at tap time. NO_POSITION means the row is being removed.
        holder.itemView.setOnClickListener {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = componentTvList[position]
            if (item is VideoBean) jump(it.context, "VIDEO", "", item.id.toString())
            else listener?.onItemClickListener(position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = componentTvList[position]
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = item !is VideoBean
        if (item is VideoBean) {
            // Set on every bind, so a changed gridHang applies from the next bind.
            cards.setGridHang(gridHang)
            cards.setNewData(mutableListOf(item))
            cards.onBindViewHolder(holder as BaseViewHolder, 0)
            return
        }
        val component = item as ComponentTv
        val videos = pages[component]
        // An empty reply is stored as an empty list, so that component is not requested again.
        if (videos == null && component.type == "video_drag_list" && component.datas != null) {
            presenter.getTVpalyData(queryBody(component.datas), object : BaseSubscriber<NullableResult<VideoListBean>>(view) {
                override fun onNext(t: NullableResult<VideoListBean>) {
                    pages[component] = t.data?.items ?: emptyList()
                    val index = componentTvList.indexOf(component)
                    // If the list was replaced and no longer holds this component, index is -1 and
                    // nothing is redrawn.
                    if (index >= 0) notifyItemChanged(index)
                }
            })
        }
        // Added pages follow the first page: 10 first videos plus two added pages of 10 show 30.
        // While videos is null the grid gets null.
        showComponentGrid(holder.itemView, component.title, component.styles ?: defaultStyle, videos?.plus(more[component].orEmpty()))
    }

    companion object {
        private const val TYPE_COMPONENT = 1
        private const val TYPE_VIDEO = 2
    }
}
