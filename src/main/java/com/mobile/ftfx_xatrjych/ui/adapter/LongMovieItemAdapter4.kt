/*
 * Lays out a staggered list that mixes sub-tab components with single video cards, plus one footer
 * row. The host passes in the data, ad maps, grid width and presenter through setters. setListAll
 * also rebuilds the inner card adapter in the style of the first video_drag_list. Video rows are
 * created and bound by handing one item at a time to that VideoListAdapter, while component rows
 * are inflated here and filled by their type. setFooterStatus redraws only the footer.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bridelix.ddsdk.ad.DdSdkFlowAd
import com.chad.library.adapter.base.BaseViewHolder
import com.donkingliang.banner.CustomBanner
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.Item
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.ext.jump
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.wy.ftfx_xatrjych.R
import com.wy.ftfx_xatrjych.databinding.ItemBannerAdBinding
import com.zj.zjsdk.ad.ZjNativeExpressAd

/**
 * A sub-tab's list: its components across the whole width (banner pages, notices that open their popup
 * through the PopupWindowListener, an ad slot "fix_ad", a video list's title), the list's videos as
 * cards gridHangv2 to a row in the list's style, and a footer (status 0: loading, 1: the end).
 */
class LongMovieItemAdapter4 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the notice Item whose line was tapped.
     */
    interface PopupWindowListener {
        fun showDescription(items: Item)
    }

    /**
     * Keeps the binding so loadAd can reach the row's ad container.
     */
    class ItemBannerAdHolder(val binding: ItemBannerAdBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Every entry that is not a VideoBean must be a ComponentX, because getItemViewType casts it.
     */
    private var listAll: List<Any?> = emptyList()
    /**
     * Only stored here and read back through getGridHangv2. It does not affect this adapter's
     * layout.
     */
    private var gridHangv2 = 0
    /**
     * 0 shows the loading text in the footer; any other value shows the end text.
     */
    private var footerStatus = 0
    private var presenter: VideoPresenter? = null
    /**
     * Ad slots keyed by SDK name plus placement. loadAd reads "SDK4VLIST" and "SDK5BANNER".
     */
    private var hashLoadsBannerMap = HashMap<String, adversModule>()
    /**
     * Per-SDK entries whose sort_order lets loadAd choose between the two ads.
     */
    private var hashLoadsMap = HashMap<String, channelBean>()
    private var popupWindowListener: PopupWindowListener? = null
    /**
     * Starts with DefaultStyle so video rows can be created before any list is set.
     */
    private var cards = VideoListAdapter(R.layout.item_long_movie_child_layout, DefaultStyle())

    fun setOnVariantSelectListener(listener: PopupWindowListener) {
        popupWindowListener = listener
    }

    fun setHashLoadsBannerMap(map: HashMap<String, adversModule>) {
        hashLoadsBannerMap = map
    }

    fun setHashLoadsMap(map: HashMap<String, channelBean>) {
        hashLoadsMap = map
    }

    fun setGridHangv2(gridHang: Int) {
        gridHangv2 = gridHang
    }

    fun getGridHangv2(): Int = gridHangv2

    fun setPresenter(presenter: VideoPresenter) {
        this.presenter = presenter
    }

    fun setListAll(list: List<Any?>) {
        listAll = list
        // Only the first video_drag_list sets the card style for all video rows; with none,
        // DefaultStyle is used.
        val style = list.firstOrNull { it is ComponentX && it.type == "video_drag_list" } as ComponentX?
        cards = VideoListAdapter(R.layout.item_long_movie_child_layout, style?.styles ?: DefaultStyle())
        // A full refresh is needed, since both the rows and the card style may have changed.
        notifyDataSetChanged()
    }

    fun getListAll(): List<Any?> = listAll

    fun setFooterStatus(status: Int) {
        footerStatus = status
        // The footer is always the row at index listAll.size, so only that row is redrawn.
        notifyItemChanged(listAll.size)
    }

    /**
     * The extra row is the footer, so an empty list still shows it.
     */
    override fun getItemCount(): Int = listAll.size + 1

    override fun getItemViewType(position: Int): Int {
        // The footer check runs before indexing, since listAll has no entry at that position.
        if (position == listAll.size) return TYPE_FOOTER
        val item = listAll[position]
        if (item is VideoBean) return TYPE_VIDEO
        // Every other type, such as "notice" or "video_drag_list", uses the text row.
        return when ((item as ComponentX).type) {
            "banner" -> TYPE_BANNER
            "fix_ad" -> TYPE_AD
            else -> TYPE_TEXT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Uses the card adapter's holders so video rows match its cards. The tap reads the
            // item at tap time, and getOrNull gives null for NO_POSITION (-1), so a tap on a row
            // being removed does nothing.
            TYPE_VIDEO -> cards.onCreateViewHolder(parent, 0).also { holder ->
                holder.itemView.setOnClickListener {
                    val item = listAll.getOrNull(holder.adapterPosition) as? VideoBean ?: return@setOnClickListener
                    jump(it.context, "VIDEO", "", item.id.toString())
                }
            }
            TYPE_AD -> ItemBannerAdHolder(ItemBannerAdBinding.inflate(inflater, parent, false))
            TYPE_BANNER -> BaseViewHolder(inflater.inflate(R.layout.item_long_movie_banner, parent, false))
            else -> BaseViewHolder(inflater.inflate(R.layout.item_long_movie_text, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = viewType != TYPE_VIDEO
        if (viewType == TYPE_FOOTER) {
            showTexts(holder.itemView, listOf(if (footerStatus == 0) "加载中…" else "没有更多了"), null)
            return
        }
        val item = listAll[position]
        if (item is VideoBean) {
            // The shared card adapter's data is replaced with this one video on every bind, then
            // bound at index 0, so convert always sees the current item.
            cards.setNewData(mutableListOf(item))
            cards.onBindViewHolder(holder as BaseViewHolder, 0)
            return
        }
        val component = item as ComponentX
        when (viewType) {
            TYPE_BANNER -> {
                @Suppress("UNCHECKED_CAST")
                val banner = holder.itemView.findViewById<CustomBanner<Item>>(R.id.cbBanner)
                // Pages turn every BANNER_TURN_MS (3000 ms). A null items list gives no pages.
                banner.setPages(ItemBannerViewCreator(), component.items ?: emptyList()).startTurning(BANNER_TURN_MS)
            }
            TYPE_AD -> loadAd(holder as ItemBannerAdHolder)
            else -> if (component.type == "notice") {
                val notices = component.items ?: emptyList()
                // Each notice's dialog_title becomes one tappable line. The index i maps back to
                // that notice for the listener.
                showTexts(holder.itemView, notices.map { it.dialog_title ?: "" }) { i -> popupWindowListener?.showDescription(notices[i]) }
            } else {
                showTexts(holder.itemView, listOf(component.title), null)
            }
        }
    }

    /** The ad slot shows the Zj list ad (SDK4 VLIST) or the DdSdk banner (SDK5 BANNER): the lower sort_order first, SDK5 on a tie. */
    private fun loadAd(holder: ItemBannerAdHolder) {
        val container = holder.binding.expressContainer
        // The ad SDKs are given an Activity, so a row whose context is not one stays empty.
        val activity = container.context as? Activity ?: return
        // A container that already holds a view is kept, so rebinding a recycled ad row does not
        // load a second ad.
        if (container.childCount > 0) return
        val sdk4 = hashLoadsBannerMap["SDK4VLIST"]
        val sdk5 = hashLoadsBannerMap["SDK5BANNER"]
        // A missing SDK4 order counts as 0 and a missing SDK5 order as Int.MAX_VALUE. Orders 3 and
        // 5 pick SDK4; 5 and 5 give false, so SDK5 wins the tie.
        val sdk4First = (hashLoadsMap["SDK4"]?.sort_order ?: 0) < (hashLoadsMap["SDK5"]?.sort_order ?: Int.MAX_VALUE)
        // The order only matters when both slots exist; if only one exists, that one is used.
        if (sdk4 != null && (sdk5 == null || sdk4First)) {
            ZjNativeExpressAd(activity, sdk4.adid, VListAdListener(), container).loadAd()
        } else if (sdk5 != null) {
            DdSdkFlowAd().getFlowViews(activity, 6, 1, Sdk5BannerCallback(holder))
        }
    }

    private fun showTexts(row: View, texts: List<String>, onClick: ((Int) -> Unit)?) {
        val layout = row.findViewById<LinearLayout>(R.id.llRowText)
        // Holders are recycled, so the previous row's lines are removed first.
        layout.removeAllViews()
        texts.forEachIndexed { i, text ->
            val textView = TextView(row.context)
            textView.text = text
            // Tappable lines are drawn blue and plain lines dark gray.
            textView.setTextColor(if (onClick == null) Color.DKGRAY else Color.rgb(0x1D, 0x9B, 0xF2))
            textView.setPadding(0, 6, 0, 6)
            // Each line captures its own index i, so a tap reports that line's position.
            if (onClick != null) textView.setOnClickListener { onClick(i) }
            layout.addView(textView)
        }
    }

    companion object {
        private const val TYPE_TEXT = 1
        private const val TYPE_BANNER = 2
        private const val TYPE_AD = 3
        private const val TYPE_VIDEO = 4
        private const val TYPE_FOOTER = 5
        private const val BANNER_TURN_MS = 3000L
    }
}
