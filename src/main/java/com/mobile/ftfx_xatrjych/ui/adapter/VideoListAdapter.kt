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
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.RadioFrameLayout
import com.wy.ftfx_xatrjych.R
import com.zj.zjsdk.ad.ZjAdError
import com.zj.zjsdk.ad.ZjNativeExpressAd
import com.zj.zjsdk.ad.ZjNativeExpressAdListener
import com.zj.zjsdk.ad.ZjSize
import java.util.HashMap

class VideoListAdapter(layoutResId: Int, style: DefaultStyle) : BaseQuickAdapter<VideoBean, BaseViewHolder>(layoutResId) {

    var hashLoadsMap = HashMap<String, channelBean>()
    var hashLoadsBannerMap = HashMap<String, adversModule>()
    private var styles: DefaultStyle =style

    override fun convert(helper: BaseViewHolder, item: VideoBean) {
        if(item.adView){
            if(hashLoadsBannerMap!=null) {
                if (hashLoadsBannerMap["SDK4VLIST_H"] != null && hashLoadsBannerMap["SDK4VLIST_S"] != null) {
                    // Ad cell: show the native express ad in place of the video card
                    val adid = if (item.adViewH) {
                        hashLoadsBannerMap["SDK4VLIST_H"]!!.adid
                    } else {
                        hashLoadsBannerMap["SDK4VLIST_S"]!!.adid
                    }
                    helper.itemView.findViewById<RadioFrameLayout>(R.id.cardCover).visibility = View.GONE
                    helper.itemView.findViewById<TextView>(R.id.tvPlayCount).visibility = View.GONE
                    helper.itemView.findViewById<FrameLayout>(R.id.fragment_container).visibility = View.VISIBLE
                    helper.itemView.findViewById<LinearLayout>(R.id.tvPlayCount_linear).visibility = View.INVISIBLE
                    val layoutParams = helper.itemView.findViewById<FrameLayout>(R.id.fragment_container).layoutParams
                    layoutParams.width =
                            PlayerUtils.getScreenWidth(mContext, false) / (if (styles.cells == 0) 1 else styles.cells)
                    layoutParams.height =
                            (layoutParams.width.toFloat() / if (styles.ratio == 0f) 2f else styles.ratio).toInt()
                    helper.itemView.findViewById<FrameLayout>(R.id.fragment_container).layoutParams = layoutParams
                    val nativeExpressADView = ZjNativeExpressAd(
                            mContext as Activity?, adid, object : ZjNativeExpressAdListener {
                        override fun onZjAdError(error: ZjAdError?) {
                            Log.e(
                                    "ZjNativeExpressAdVLISTVideoListAdapter",
                                    error.toString()
                            )
                        }

                        override fun onZjAdLoaded() {
                            Log.e(
                                    "ZjNativeExpressAdVLISTVideoListAdapter",
                                    "onZjAdLoaded"
                            )
                        }

                        override fun onZjAdClicked() {
                            Log.e(
                                    "ZjNativeExpressAdVLISTVideoListAdapter",
                                    "onZjAdClicked"
                            )
                        }

                        override fun onZjAdClosed() {
                            Log.e(
                                    "ZjNativeExpressAdVLISTVideoListAdapter",
                                    "onZjAdClosed"
                            )
                        }

                        override fun onZjAdShow() {
                            Log.e(
                                    "ZjNativeExpressAdVLISTVideoListAdapter",
                                    "onZjAdShow"
                            )
                        }
                    }, helper.itemView.findViewById<FrameLayout>(R.id.fragment_container)
                    )
                    nativeExpressADView.setSize(
                            ZjSize(
                                    PlayerUtils.getscreenWidthDp(
                                            mContext,
                                            PlayerUtils.getScreenWidth(mContext, false) / (if (styles.cells == 0) 1 else styles.cells)
                                    ),
                                    PlayerUtils.getscreenWidthDp(
                                            mContext, ((PlayerUtils.getScreenWidth(mContext, false) / (if (styles.cells == 0) 1 else styles.cells))
                                            .toFloat() / if (styles.ratio == 0f) 2f else styles.ratio).toInt()
                                    )
                            )
                    )
                    nativeExpressADView.loadAd()
                } else {
                    helper.itemView.findViewById<RadioFrameLayout>(R.id.cardCover).visibility = View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.tvPlayCount).visibility = View.VISIBLE
                    helper.itemView.findViewById<FrameLayout>(R.id.fragment_container).visibility = View.GONE
                    helper.itemView.findViewById<LinearLayout>(R.id.tvPlayCount_linear).visibility = View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.tvVideoName).text = if (item.title.isEmpty()) item.subtitle else item.title
                    helper.itemView.findViewById<TextView>(R.id.tvVideoNamev1).text = if (item.subtitle.isEmpty()) "" else item.subtitle
                    var bind_prop = ""
                    var format_text = ""
                    var offset = ""
                    if (styles.badge.size > 0) {
                        bind_prop = styles.badge[0].bind_prop.toString()
                        format_text = styles.badge[0].format_text.toString()
                        offset = styles.badge[0].offset.toString()
                        val layoutParams = helper.itemView.findViewById<TextView>(R.id.tvPlayCount).layoutParams as RelativeLayout.LayoutParams
                        // Badge position: horizontal l/m/r followed by vertical t/m/b
                        when (offset) {
                            "mb" -> {
                                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            }
                            "lb" -> {
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            }
                            "rb" -> {
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            }
                            "lt" -> {
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            }
                            "mt" -> {
                                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            }
                            "rt" -> {
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            }
                            "mm" -> {
                                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                            }
                        }
                        helper.itemView.findViewById<TextView>(R.id.tvPlayCount).layoutParams = layoutParams
                        val map = Utils.getMap(GsonUtils.toJson(item))
                        var bindPropValue: Any? = null
                        if (map != null) {
                            bindPropValue = map[bind_prop]
                        }
                        helper.itemView.findViewById<TextView>(R.id.tvPlayCount).text =
                                format_text.replace("\$\$", bindPropValue.toString())
                                        .replace("null", "").replace("\"", "")
                                        .replace("[]", "")
                        if (!helper.itemView.findViewById<TextView>(R.id.tvPlayCount).text.equals("")) {
                            helper.itemView.findViewById<TextView>(R.id.tvPlayCount).setVisibility(View.VISIBLE)
                        } else {
                            helper.itemView.findViewById<TextView>(R.id.tvPlayCount).setVisibility(View.GONE)
                        }
                        helper.itemView.findViewById<TextView>(R.id.tvPlayCount).setTextColor(Color.WHITE)
                    } else {
                        helper.itemView.findViewById<TextView>(R.id.tvPlayCount).visibility = View.GONE
                    }

                    val layoutParams = helper.itemView.findViewById<RadioFrameLayout>(R.id.cardCover).layoutParams
                    layoutParams.width =
                            PlayerUtils.getScreenWidth(mContext, false) / (if (styles.cells == 0) 1 else styles.cells)
                    layoutParams.height =
                            (layoutParams.width.toFloat() / if (styles.ratio == 0f) 2f else styles.ratio).toInt()
                    helper.itemView.findViewById<RadioFrameLayout>(R.id.cardCover).layoutParams = layoutParams

                    if (styles.pic_prop == "pic") {
                        item.pic = item.pic
                    }
                    if (styles.pic_prop == "pic_thumb") {
                        item.pic = item.pic_thumb
                    }
                    if (styles.pic_prop == "pic_slide") {
                        item.pic = item.pic_slide
                    }
                    if (item.pic.contains("mac://") || item.pic.contains("http://") || item.pic.contains(
                                    "https://"
                            )
                    ) {
                        val videoCover =
                                if (item.pic.startsWith("mac://")) item.pic.replace("mac://", "https://") else item.pic
                        Glide.with(mContext).load(videoCover)
                                .centerCrop().into(helper.itemView.findViewById<ImageView>(R.id.ivVideoCover))
                    } else {
                        val websiteurl = JsonReaderUtils.getInstance().stringForKey("websiteurl")
                        if (item.pic.startsWith("/")) {
                            val webJie = websiteurl + item.pic
                            GlideUtils.loadImage(
                                    mContext,
                                    webJie,
                                    helper.itemView.findViewById<ImageView>(R.id.ivVideoCover),
                                    R.mipmap.test
                            )
                        } else {
                            val webJie = "$websiteurl/${item.pic}"
                            GlideUtils.loadImage(
                                    mContext,
                                    webJie,
                                    helper.itemView.findViewById<ImageView>(R.id.ivVideoCover),
                                    R.mipmap.test
                            )
                        }
                    }
                }

            }else{
                helper.itemView.findViewById<RadioFrameLayout>(R.id.cardCover).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.tvPlayCount).visibility = View.VISIBLE
                helper.itemView.findViewById<FrameLayout>(R.id.fragment_container).visibility = View.GONE
                helper.itemView.findViewById<LinearLayout>(R.id.tvPlayCount_linear).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.tvVideoName).text = if (item.title.isEmpty()) item.subtitle else item.title
                helper.itemView.findViewById<TextView>(R.id.tvVideoNamev1).text = if (item.subtitle.isEmpty()) "" else item.subtitle
                var bind_prop = ""
                var format_text = ""
                var offset = ""
                if (styles.badge.size > 0) {
                    bind_prop = styles.badge[0].bind_prop.toString()
                    format_text = styles.badge[0].format_text.toString()
                    offset = styles.badge[0].offset.toString()
                    val layoutParams = helper.itemView.findViewById<TextView>(R.id.tvPlayCount).layoutParams as RelativeLayout.LayoutParams
                    when (offset) {
                        "mb" -> {
                            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        }
                        "lb" -> {
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        }
                        "rb" -> {
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        }
                        "lt" -> {
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        }
                        "mt" -> {
                            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        }
                        "rt" -> {
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        }
                        "mm" -> {
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                        }
                    }
                    helper.itemView.findViewById<TextView>(R.id.tvPlayCount).layoutParams = layoutParams
                    
                    val map = Utils.getMap(GsonUtils.toJson(item))
                    var bindPropValue: Any? = null
                    if (map != null) {
                        bindPropValue = map[bind_prop]
                    }
                    helper.itemView.findViewById<TextView>(R.id.tvPlayCount).text =
                            format_text.replace("\$\$", bindPropValue.toString())
                                    .replace("null", "").replace("\"", "")
                                    .replace("[]", "")
                    if (!helper.itemView.findViewById<TextView>(R.id.tvPlayCount).text.equals("")) {
                        helper.itemView.findViewById<TextView>(R.id.tvPlayCount).setVisibility(View.VISIBLE)
                    } else {
                        helper.itemView.findViewById<TextView>(R.id.tvPlayCount).setVisibility(View.GONE)
                    }
                    helper.itemView.findViewById<TextView>(R.id.tvPlayCount).setTextColor(Color.WHITE)
                } else {
                    helper.itemView.findViewById<TextView>(R.id.tvPlayCount).visibility = View.GONE
                }

                val layoutParams = helper.itemView.findViewById<RadioFrameLayout>(R.id.cardCover).layoutParams
                layoutParams.width =
                        PlayerUtils.getScreenWidth(mContext, false) / (if (styles.cells == 0) 1 else styles.cells)
                layoutParams.height =
                        (layoutParams.width.toFloat() / if (styles.ratio == 0f) 2f else styles.ratio).toInt()
                helper.itemView.findViewById<RadioFrameLayout>(R.id.cardCover).layoutParams = layoutParams

                if (styles.pic_prop == "pic") {
                    item.pic = item.pic
                }
                if (styles.pic_prop == "pic_thumb") {
                    item.pic = item.pic_thumb
                }
                if (styles.pic_prop == "pic_slide") {
                    item.pic = item.pic_slide
                }
                if (item.pic.contains("mac://") || item.pic.contains("http://") || item.pic.contains(
                                "https://"
                        )
                ) {
                    val videoCover =
                            if (item.pic.startsWith("mac://")) item.pic.replace("mac://", "https://") else item.pic
                    Glide.with(mContext).load(videoCover)
                            .centerCrop().into(helper.itemView.findViewById<ImageView>(R.id.ivVideoCover))
                } else {
                    val websiteurl = JsonReaderUtils.getInstance().stringForKey("websiteurl")
                    if (item.pic.startsWith("/")) {
                        val webJie = websiteurl + item.pic
                        GlideUtils.loadImage(
                                mContext,
                                webJie,
                                helper.itemView.findViewById<ImageView>(R.id.ivVideoCover),
                                R.mipmap.test
                        )
                    } else {
                        val webJie = "$websiteurl/${item.pic}"
                        GlideUtils.loadImage(
                                mContext,
                                webJie,
                                helper.itemView.findViewById<ImageView>(R.id.ivVideoCover),
                                R.mipmap.test
                        )
                    }
                }
            }

        }else {
            helper.itemView.findViewById<RadioFrameLayout>(R.id.cardCover).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.tvPlayCount).visibility = View.VISIBLE
            helper.itemView.findViewById<FrameLayout>(R.id.fragment_container).visibility = View.GONE
            helper.itemView.findViewById<LinearLayout>(R.id.tvPlayCount_linear).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.tvVideoName).text = if (item.title.isEmpty()) item.subtitle else item.title
            helper.itemView.findViewById<TextView>(R.id.tvVideoNamev1).text = if (item.subtitle.isEmpty()) "" else item.subtitle
            var bind_prop = ""
            var format_text = ""
            var offset = ""
            if (styles.badge.size > 0) {
                bind_prop = styles.badge[0].bind_prop.toString()
                format_text = styles.badge[0].format_text.toString()
                offset = styles.badge[0].offset.toString()
                val layoutParams = helper.itemView.findViewById<TextView>(R.id.tvPlayCount).layoutParams as RelativeLayout.LayoutParams
                when (offset) {
                    "mb" -> {
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }
                    "lb" -> {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }
                    "rb" -> {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }
                    "lt" -> {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    }
                    "mt" -> {
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    }
                    "rt" -> {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    }
                    "mm" -> {
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                }
                helper.itemView.findViewById<TextView>(R.id.tvPlayCount).layoutParams = layoutParams
         
                val map = Utils.getMap(GsonUtils.toJson(item))
                var bindPropValue: Any? = null
                if (map != null) {
                    bindPropValue = map[bind_prop]
                }
                helper.itemView.findViewById<TextView>(R.id.tvPlayCount).text =
                        format_text.replace("\$\$", bindPropValue.toString())
                                .replace("null", "").replace("\"", "")
                                .replace("[]", "")
                if (!helper.itemView.findViewById<TextView>(R.id.tvPlayCount).text.equals("")) {
                    helper.itemView.findViewById<TextView>(R.id.tvPlayCount).setVisibility(View.VISIBLE)
                } else {
                    helper.itemView.findViewById<TextView>(R.id.tvPlayCount).setVisibility(View.GONE)
                }
                helper.itemView.findViewById<TextView>(R.id.tvPlayCount).setTextColor(Color.WHITE)
            } else {
                helper.itemView.findViewById<TextView>(R.id.tvPlayCount).visibility = View.GONE
            }

            val layoutParams = helper.itemView.findViewById<RadioFrameLayout>(R.id.cardCover).layoutParams
            layoutParams.width =
                    PlayerUtils.getScreenWidth(mContext, false) / (if (styles.cells == 0) 1 else styles.cells)
            layoutParams.height =
                    (layoutParams.width.toFloat() / if (styles.ratio == 0f) 2f else styles.ratio).toInt()
            helper.itemView.findViewById<RadioFrameLayout>(R.id.cardCover).layoutParams = layoutParams


            if (styles.pic_prop == "pic") {
                item.pic = item.pic
            }
            if (styles.pic_prop == "pic_thumb") {
                item.pic = item.pic_thumb
            }
            if (styles.pic_prop == "pic_slide") {
                item.pic = item.pic_slide
            }
            if (item.pic.contains("mac://") || item.pic.contains("http://") || item.pic.contains(
                            "https://"
                    )
            ) {
                val videoCover =
                        if (item.pic.startsWith("mac://")) item.pic.replace("mac://", "https://") else item.pic
                Glide.with(mContext).load(videoCover)
                        .centerCrop().into(helper.itemView.findViewById<ImageView>(R.id.ivVideoCover))
            } else {
                val websiteurl = JsonReaderUtils.getInstance().stringForKey("websiteurl")
                if (item.pic.startsWith("/")) {
                    val webJie = websiteurl + item.pic
                    GlideUtils.loadImage(
                            mContext,
                            webJie,
                            helper.itemView.findViewById<ImageView>(R.id.ivVideoCover),
                            R.mipmap.test
                    )
                } else {
                    val webJie = "$websiteurl/${item.pic}"
                    GlideUtils.loadImage(
                            mContext,
                            webJie,
                            helper.itemView.findViewById<ImageView>(R.id.ivVideoCover),
                            R.mipmap.test
                    )
                }
            }
        }
    }


}
