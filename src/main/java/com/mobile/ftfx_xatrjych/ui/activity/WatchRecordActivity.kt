/*
 * Reads every VideoHistoryEntity from the ObjectBox store, newest date first, and lists each one's
 * name, episode and stop position. A tap opens VideoDisplayActivity with the record's video id and
 * type. Any Throwable from opening or querying the store gives an empty list, so the screen still
 * opens and shows its empty view.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.text.format.DateUtils
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.base.ext.onClick
import com.mobile.base.ext.setVisible
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.dao.ObjectBox
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity_
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.fragment_search_content.*
import kotlinx.android.synthetic.main.include_title_bar.*
import org.jetbrains.anko.startActivity

/**
 * The watch history, latest first: each video with its episode and where playback stopped; a tap opens
 * the video. Where the ObjectBox store cannot open (no native library for the machine) the list is empty.
 */
class WatchRecordActivity : BaseActivity() {
    override fun initLayout(): Int = R.layout.activity_list_page

    override fun initSetting() {
    }

    override fun initView() {
        tv_top_title.text = "观看记录"
        iv_top_back.onClick { finish() }
    }

    override fun initData() {
        val records = try {
            ObjectBox.boxStore.boxFor(VideoHistoryEntity::class.java).query().orderDesc(VideoHistoryEntity_.date).build().find()
        } catch (e: Throwable) {
            mutableListOf<VideoHistoryEntity>()
        }
        val adapter = object : BaseQuickAdapter<VideoHistoryEntity, BaseViewHolder>(R.layout.item_list_row, records) {
            override fun convert(helper: BaseViewHolder, item: VideoHistoryEntity) {
                helper.setText(R.id.tv_name, item.name)
                // historyDuration is divided by 1000, so it is read as milliseconds; e.g. 125000
                // becomes 125 seconds, shown as 02:05.
                helper.setText(R.id.tv_info, "第${item.episodes}集 观看至 ${DateUtils.formatElapsedTime(item.historyDuration / 1000)}")
                GlideUtils.loadImage(this@WatchRecordActivity, item.cover, helper.getView<ImageView>(R.id.iv_cover))
            }
        }
        // records is the same list the adapter shows, so the position picks the tapped record.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity<VideoDisplayActivity>("VIDEO_ID" to records[position].videoId, "VIDEO_TYPE" to records[position].type)
        }
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = adapter
        tv_empty.setVisible(records.isEmpty())
    }
}
