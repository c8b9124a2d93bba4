package com.mobile.ftfx_xatrjych.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dueeeke.videoplayer.util.PlayerUtils
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.enity.Badge
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.RadioFrameLayout
import com.wy.ftfx_xatrjych.R

/**
 * Binds video cards. Cover width is the screen width split across gridHang columns, and height
 * follows mRatio. Badge text comes only from the first Badge.
 */
class MovieAdapter constructor(
    layoutResId: Int,
    type: String,
    isCate: Boolean = false
) : BaseQuickAdapter<VideoBean, BaseViewHolder>(layoutResId) {
    private var flagThis = false
    private var mRatio = 0.0f
    var type = "c"
    private var gridHang = 1
    private var pic_prop = ""
    private var badge: List<Badge> = emptyList<Badge>()
    var isCate = false

    fun setMRatio(ratio: Float) {
        mRatio = ratio
    }

    fun setPrcProp(pic_propv1: String) {
        pic_prop = pic_propv1
    }

    fun setGridHang(mgridHang: Int) {
        gridHang = mgridHang
    }

    fun setBadge(badgeList: List<Badge>) {
        badge = badgeList
    }

    override fun convert(helper: BaseViewHolder, item: VideoBean) {
        val v = helper.itemView
        val textView = v.findViewById<TextView>(R.id.tvVideoName)
        textView.text = if (item.title.length == 0) item.subtitle else item.title
        val subtitlev1 = v.findViewById<TextView>(R.id.tvVideoNamev1)
        subtitlev1.text = if (item.subtitle.length == 0) "" else item.subtitle
        val tvPlayCount = v.findViewById<TextView>(R.id.tvPlayCount)
        val lp = tvPlayCount.layoutParams as RelativeLayout.LayoutParams
        val cardCover = v.findViewById<RadioFrameLayout>(R.id.cardCover)
        val params = cardCover.layoutParams
        // A gridHang of 0 counts as 1, avoiding division by zero. For example, a 1080 px screen
        // with 3 columns gives 360 px.
        params.width = PlayerUtils.getScreenWidth(
            mContext,
            false
        ) / if (gridHang != 0) gridHang else 1
        // An unset ratio (0) means 2:1, so a 360 px width gives 180 px height.
        val ratio = if (mRatio == 0f) 2.0f else mRatio
        params.height = (params.width / ratio).toInt()
        cardCover.layoutParams = params
        if (badge.size > 0) {
            val key = badge[0].bind_prop
            val format = badge[0].format_text
            val offset = badge[0].offset
            // The first letter gives the horizontal position (l, r, m) and the second the vertical
            // (t, b, m); "mm" centres the badge. Unknown codes add no rule.
            when (offset) {
                "rt" -> {
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                }
                "rb" -> {
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
                "lt" -> {
                    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                }
                "lb" -> {
                    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
                "mt" -> {
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                }
                "mb" -> {
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
                "mm" -> {
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT)
                }
                else -> {
                }
            }
            // The item goes through JSON into a map so that bind_prop can name any field. The
            // value replaces $$. Then "null", quotes and "[]" are stripped from the whole text,
            // format included. A missing field therefore gives empty text, which hides the badge.
            // For example, "$$ views" with value "HD" gives "HD views".
            val jsonData = GsonUtils.toJson(item)
            val result = Utils.getMap(jsonData)
            val data = result?.get(key)
            tvPlayCount.text = format.replace("\$\$", data.toString())
                .replace("null", "")
                .replace("\"", "")
                .replace("[]", "")
            // -0x1 is 0xFFFFFFFF, opaque white.
            tvPlayCount.setTextColor(-0x1)
            if (tvPlayCount.text != "") {
                tvPlayCount.visibility = View.VISIBLE
            } else {
                tvPlayCount.visibility = View.GONE
            }
        } else {
            tvPlayCount.visibility = View.GONE
        }
        tvPlayCount.layoutParams = lp
        // pic_prop picks which image field feeds pic. This writes into the item, so the choice
        // persists. "pic" and unknown values keep pic as it is.
        if (pic_prop == "pic") {
            item.pic = item.pic

        }
        if (pic_prop == "pic_thumb") {
            item.pic = item.pic_thumb

        }
        if (pic_prop == "pic_slide") {
            item.pic = item.pic_slide
        }
        if (item.pic.contains("mac://") || item.pic.contains("http://") || item.pic.contains("https://")) {
            Glide.with(mContext)
                .load(if(item.pic.startsWith("mac://")) item.pic.replace("mac://","http://") else item.pic)
                .centerCrop()
                .into(v.findViewById<ImageView>(R.id.ivVideoCover))
        } else {
            var url: String = JsonReaderUtils.getInstance().stringForKey("websiteurl")
            var imageUrl = ""
            imageUrl = if (item.pic.startsWith("/")) {
                url + item.pic
            } else {
                "$url/" + item.pic
            }
            Glide.with(mContext)
                .load(imageUrl)
                .centerCrop()
                .into(v.findViewById<ImageView>(R.id.ivVideoCover))
        }
    }

    fun setFlag(flag: Boolean) {
        flagThis = flag
    }

    /**
     * Runs after the property initialisers, so the constructor values replace the defaults "c" and
     * false.
     */
    init {
        this.type = type
        this.isCate = isCate
    }
}
