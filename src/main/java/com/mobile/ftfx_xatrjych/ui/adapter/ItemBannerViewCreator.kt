/*
 * Supplies the pages of a CustomBanner carousel from Item data. createView inflates an empty page,
 * and updateUI fills it with a cover image, an optional title and a click listener. For VIDEO
 * items the cover may first be taken from cmsImg. Photo paths that already carry a scheme load as
 * they are; other paths are joined to the configured website URL.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.donkingliang.banner.CustomBanner
import com.mobile.base.common.BaseApplication
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.Item
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R

class ItemBannerViewCreator : CustomBanner.ViewCreator<Item> {

    //初始化View
    override fun createView(context: Context, position: Int): View {
        return View.inflate(context, R.layout.item_banner_select, null)
    }

    //初始化好View中的内容
    override fun updateUI(context: Context?, view: View?, position: Int, data: Item?) {

        val ivView: ImageView = view!!.findViewById(R.id.iv_view)
        val tvTitle: TextView = view.findViewById(com.wy.lkcn_yuktsjuo.R.id.tv_title)
        // VIDEO items use cmsImg.picUrl when it exists, and it is written back into data.photo on
        // the Item itself.
        if (data!!.photoType.equals("VIDEO")) {
            if(data.cmsImg != null && data.cmsImg.picUrl!=null){
                data.photo = data.cmsImg.picUrl
            }

        }
        if (data.photo!!.contains("mac://")
            || data.photo.contains("http://")
            || data.photo.contains("https://")
        ) {
            Glide.with(BaseApplication.getContext()!!)
                .load(if(data.photo.startsWith("mac://")) data.photo.replace("mac://","http://") else data.photo)
                .centerCrop()
                .into(ivView);

        } else {
            val url: String = JsonReaderUtils.getInstance().stringForKey("websiteurl")
            // A slash is added only when the path lacks one: base plus "/a.jpg" and base plus
            // "a.jpg" both give base/a.jpg.
            val imageUrl: String = if (data.photo.startsWith("/")) {
                url + data.photo
            } else {
                "$url/" + data.photo
            }
            GlideUtils.loadImage(context!!, imageUrl, ivView, R.drawable.no_banner)
        }
        // The title shows only for VIDEO items whose cmsImg has useTitle set; otherwise it is set
        // to GONE, so a reused page never shows a stale title.
        if(data.photoType.equals("VIDEO") && data.cmsImg != null && data.cmsImg.useTitle) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = data.cmsImg.title
        }else{
            tvTitle.visibility = View.GONE
        }
        ivView.setOnClickListener(
            ItemBannerClickListener(data, context)
        )
    }
}
