/*
 * Binds each VideoBean into a grid cell that shows either a native express ad or a video card with
 * a cover, a title, a subtitle and an optional badge. Before binding, the caller sets the cell
 * shape with setMRatio and setGridHang, sets the badge rule with setBadge, and fills
 * hashLoadsBannerMap with ad ids. convert reads all of these every time a row is bound. Both
 * branches size their container the same way: screen width divided by the column count, then
 * height from the aspect ratio. The badge text comes from serialising the item to a map and
 * putting one named property into a template.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dueeeke.videoplayer.util.PlayerUtils
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.enity.Badge
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.RadioFrameLayout
import com.wy.ftfx_xatrjych.R
import com.zj.zjsdk.ad.ZjAdError
import com.zj.zjsdk.ad.ZjNativeExpressAd
import com.zj.zjsdk.ad.ZjNativeExpressAdListener
import com.zj.zjsdk.ad.ZjSize

/**
 * The constructor's type and isCate arguments are copied into the matching fields by the init
 * block.
 */
class MovieV1Adapter(layoutResId: Int, type: String, isCate: Boolean = false) :
    BaseQuickAdapter<VideoBean, BaseViewHolder>(layoutResId) {

    var type = "c"
    internal var flagThis = false
    /**
     * Width-to-height ratio of a cell; 0 falls back to 2, so the height is half the width.
     */
    internal var mRatio = 0f
    /**
     * Number of columns sharing the screen width; 0 is treated as 1 so the division in convert
     * cannot fail.
     */
    internal var gridHang = 1
    var hashLoadsMap: HashMap<String, channelBean> = HashMap()
    /**
     * Holds the ad ids under the two keys declared in convert; an ad row renders as an ad only
     * when both entries exist.
     */
    var hashLoadsBannerMap: HashMap<String, adversModule> = HashMap()
    var isCate = false
    /**
     * Only the first entry is read, and an empty list hides the badge text view.
     */
    private var badge: List<Badge> = listOf()

    init {
        this.type = type
        this.isCate = isCate
    }

    fun setMRatio(ratio: Float) {
        mRatio = ratio
    }

    fun setGridHang(mgridHang: Int) {
        gridHang = mgridHang
    }

    fun setFlag(flag: Boolean) {
        flagThis = flag
    }

    fun setBadge(badgeList: List<Badge>) {
        badge = badgeList
    }

    /**
     * Views are shown and hidden in both branches because a recycled cell may last have been bound
     * as the other kind.
     */
    override fun convert(helper: BaseViewHolder, item: VideoBean) {
        val KET_BANNER_LIST = "SDK4VLIST_S"
        val KET_BANNER_LIST_H = "SDK4VLIST_H"
        var adid: String
        helper.itemView?.apply {
            val fragment_container: FrameLayout = findViewById(R.id.fragment_container)
            val cardCover: RadioFrameLayout = findViewById(R.id.cardCover)
            val tvPlayCount: TextView = findViewById(R.id.tvPlayCount)
            val tvPlayCount_linear: LinearLayout = findViewById(R.id.tvPlayCount_linear)
            val tvVideoName: TextView = findViewById(R.id.tvVideoName)
            val tvVideoNamev1: TextView = findViewById(R.id.tvVideoNamev1)
            val ivVideoCover: ImageView = findViewById(R.id.ivVideoCover)
            // If item.adView is set but either ad id is missing, the item falls through and is
            // drawn as an ordinary video card.
            if (item.adView && hashLoadsBannerMap != null && hashLoadsBannerMap[KET_BANNER_LIST_H] != null && hashLoadsBannerMap[KET_BANNER_LIST] != null) {

                // adViewH selects the id stored under the _H key; otherwise the id under the other
                // key is used.
                if (item.adViewH) {
                    adid = hashLoadsBannerMap[KET_BANNER_LIST_H]!!.adid
                } else {
                    adid = hashLoadsBannerMap[KET_BANNER_LIST]!!.adid
                }

                val layoutParams = fragment_container.layoutParams

                // Example: with a 1080 px screen and gridHang 2 the width is 540; mRatio 0 gives a
                // height of 270, and mRatio 1.5 gives 360.
                layoutParams.width =
                    PlayerUtils.getScreenWidth(mContext, false) / if (gridHang == 0) 1 else gridHang
                layoutParams.height = (layoutParams.width.toFloat() / if (mRatio == 0f) 2f else mRatio).toInt()
                fragment_container.layoutParams = layoutParams
                // Hides the card views so that only the ad container fills the cell.
                cardCover.visibility = View.GONE;
                tvPlayCount.visibility = View.GONE;
                fragment_container.visibility = View.VISIBLE
                tvPlayCount_linear.visibility = View.INVISIBLE;

                // A new ad object is built on every bind, with fragment_container passed as its
                // host view; mContext must be an Activity or this cast throws.
                val nativeBanner = ZjNativeExpressAd(mContext as Activity, adid, object : ZjNativeExpressAdListener {
                    override fun onZjAdError(adError: ZjAdError?) {
                        Log.e("moreVideoonZjAdClosed", "${adError.toString()}")
                    }

                    override fun onZjAdLoaded() {
                        Log.e("moreVideoonZjAdClosed", "onZjAdLoaded")
                    }

                    override fun onZjAdClicked() {
                        Log.e("moreVideoonZjAdClosed", "onZjAdClicked")
                    }

                    override fun onZjAdClosed() {
                        Log.e("moreVideoonZjAdClosed", "onZjAdClosed")
                    }

                    override fun onZjAdShow() {
                        Log.e("moreVideoonZjAdClosed", "onZjAdShow")
                    }

                }, fragment_container)

                // Recomputes the same pixel height that was given to the container above.
                val height = (layoutParams.width.toFloat() / if (mRatio == 0f) 2f else mRatio).toInt()
                // Both the cell width and height go through PlayerUtils.getscreenWidthDp before
                // being wrapped in ZjSize, so the requested ad size matches the container set
                // above.
                nativeBanner.setSize(
                    ZjSize(
                        PlayerUtils.getscreenWidthDp(
                            mContext,
                            PlayerUtils.getScreenWidth(mContext, false) / if (gridHang == 0) 1 else gridHang
                        ),
                        PlayerUtils.getscreenWidthDp(mContext, height)
                    )
                )
                // Requests the ad; every listener callback above only logs, so no failure changes
                // the layout.
                nativeBanner.loadAd()

            } else {

                cardCover.visibility = View.VISIBLE;
                tvPlayCount.visibility = View.VISIBLE;
                fragment_container.visibility = View.GONE
                tvPlayCount_linear.visibility = View.VISIBLE;

                // 剧名
                tvVideoName.text = if (item.title.isEmpty()) item.subtitle else item.title;
                // When the title is empty, both text lines show the subtitle.
                tvVideoNamev1.text = if (item.subtitle.isEmpty()) "" else item.subtitle;
                tvVideoName.setTextColor(mContext.resources.getColor(com.mobile.base.R.color.black))
                tvVideoNamev1.setTextColor(mContext.resources.getColor(com.mobile.base.R.color.black))
                // The cast requires tvPlayCount's parent to be a RelativeLayout; the badge
                // placement rules below are added to these params.
                val layoutParam = tvPlayCount.layoutParams as RelativeLayout.LayoutParams;
                // 封面尺寸
                val layoutParams = cardCover.layoutParams

                // Sized exactly like the ad container, so ad cells and video cells line up in the
                // grid.
                layoutParams.width =
                    PlayerUtils.getScreenWidth(mContext, false) / if (gridHang == 0) 1 else gridHang
                layoutParams.height = (layoutParams.width.toFloat() / if (mRatio == 0f) 2f else mRatio).toInt()
                cardCover.layoutParams = layoutParams

                // The offset code names the corner or edge for the badge: l, r or m picks the
                // horizontal side and t, b or m the vertical one. Any code not listed adds no
                // rule.
                if (badge != null && (badge.size > 0)) {
                    val bindProp = badge[0].bind_prop;
                    val format_text = badge[0].format_text;
                    when (badge[0].offset) {
                        "lt" -> {
                            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        }
                        "lb" -> {
                            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        }
                        "rt" -> {
                            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        }
                        "rb" -> {
                            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        }
                        "mt" -> {
                            layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        }
                        "mb" -> {
                            layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        }
                        "mm" -> layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
                    }

                    // The item is round-tripped through JSON into a map so that bind_prop can name
                    // any serialised field.
                    val itemJson = GsonUtils.toJson(item)
                    val map = Utils.getMap(itemJson)
                    val propValue: Any? = map?.get(bindProp);

                    // Example: the template "$$ plays" with a value of 1200 gives "1200 plays". If
                    // the property is absent, the text "null" is removed, leaving " plays". Quotes
                    // and "[]" are also stripped, and those removals apply to the template text as
                    // well.
                    tvPlayCount.text = format_text.replace("\$\$", propValue.toString(), false)
                        .replace("null", "", false)
                        .replace("\"", "", false)
                        .replace("[]", "", false);
                    tvPlayCount.setTextColor(Color.WHITE);
                    // The badge is shown only when the replaced text is not empty.
                    if (!tvPlayCount.text.equals("")) {
                        tvPlayCount.visibility = View.VISIBLE;
                    } else {
                        tvPlayCount.visibility = View.GONE;
                    }
                } else {
                    tvPlayCount.visibility = View.GONE;
                }
                // Reassigns the params so the rules added above take effect.
                tvPlayCount.layoutParams = layoutParam;
                if (item.pic.contains("mac://") || item.pic.contains("http://") || item.pic.contains("https://")) {
                    if (item.pic.startsWith("mac://")) {
                        Glide.with(mContext).load(item.pic.replace("mac://", "http://", false)).centerCrop().into(ivVideoCover);
                    } else {
                        Glide.with(mContext).load(item.pic).centerCrop().into(ivVideoCover);
                    }
                } else {
                    // A relative pic is joined to the configured websiteurl: /img/a.jpg is
                    // appended as is, and img/a.jpg gets a slash inserted first.
                    val websiteurl = JsonReaderUtils.getInstance().stringForKey("websiteurl")
                    val url = if (item.pic.startsWith("/")) websiteurl + item.pic else "$websiteurl/${item.pic}"
                    Glide.with(mContext).load(url).centerCrop().into(ivVideoCover);
                }
            }
        }
    }

}
