/*
 * Lists the download records from DownLoadingUtil, each row showing the video title with the
 * episode name, a state label and the cover. Only a row whose state equals DownModule.DONE opens
 * VideoDisplayActivity with its video id, play URL and position; taps on other rows do nothing.
 * The empty view shows when there are no records. The companion's startActivity opens the screen
 * from any Context and does nothing for null.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.base.ext.onClick
import com.mobile.base.ext.setVisible
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.data.bean.DownModule
import com.mobile.ftfx_xatrjych.m3u8download.DownLoadingUtil
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.fragment_search_content.*
import kotlinx.android.synthetic.main.include_title_bar.*
import org.jetbrains.anko.startActivity

/** The episodes saved for download and their state; a tap on a downloaded one plays it offline. */
class DownloadManagerActivity : BaseActivity() {
    override fun initLayout(): Int = R.layout.activity_list_page

    override fun initSetting() {
    }

    override fun initView() {
        tv_top_title.text = "我的下载"
        iv_top_back.onClick { finish() }
    }

    override fun initData() {
        val downloads = DownLoadingUtil.getDoadingHistoryV1(this)
        val adapter = object : BaseQuickAdapter<DownModule, BaseViewHolder>(R.layout.item_list_row, downloads) {
            override fun convert(helper: BaseViewHolder, item: DownModule) {
                helper.setText(R.id.tv_name, "${item.videoTitle} ${item.name}")
                // item.state is used as an index into STATES, so states 0, 1 and 2 map to its
                // three labels in order.
                helper.setText(R.id.tv_info, STATES[item.state])
                GlideUtils.loadImage(this@DownloadManagerActivity, item.img, helper.getView<ImageView>(R.id.iv_cover))
            }
        }
        // The click position indexes the same list the adapter was built with, so it picks the
        // tapped record.
        adapter.setOnItemClickListener { _, _, position ->
            val item = downloads[position]
            if (item.state == DownModule.DONE) {
                startActivity<VideoDisplayActivity>("VIDEO_ID" to item.videoId, "play_url" to item.play_url, "position" to item.position)
            }
        }
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = adapter
        // The list is read once, when the screen loads its data, so the empty view reflects that
        // moment.
        tv_empty.setVisible(downloads.isEmpty())
    }

    companion object {
        private val STATES = arrayOf("下载中", "已下载", "下载失败")

        fun startActivity(context: Context?) {
            context?.startActivity(Intent(context, DownloadManagerActivity::class.java))
        }
    }
}
