package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.DownModule
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.m3u8download.DownLoadingUtil
import com.mobile.ftfx_xatrjych.m3u8download.DownloadService
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemV3Adapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTabsAdapter
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseV3Dialog
import com.wy.ftfx_xatrjych.R
import com.zj.zjsdk.ad.ZjBannerAdListener
import java.util.ArrayList

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView,
    ZjBannerAdListener {

    private var isGjFLag = false
    private var videoTitle = ""//影片名称
    private var videoIntroduce = ""//影片简介
    private var videoId = 0L//影片id
    var pName = ""
    var selectPosition = 0
    var selectPositionv1 = 0

    var flagV1 = false
    var resultVideoDetailBean: VideoDetailBean? = null
    var players: MutableList<VideoData> = ArrayList<VideoData>()
    var playersv1: MutableList<VideoData> = ArrayList<VideoData>()


    lateinit var videoTabsAdapter: VideoTabsAdapter
    lateinit var episodesItemV3Adapter: EpisodesItemV3Adapter


    lateinit var episodesItemAdapter: EpisodesItemAdapter

    /**
     * 弹出选集缓存选择
     */
    fun showEpisodesv3Dialog() {
        // Any exception, including reading the cache history or touching an uninitialised adapter,
        // is swallowed, so the dialog simply does not appear.
        try {
            val list: List<DownModule>? = DownLoadingUtil.getDoadingHistoryV1(this)
            //详情未加载时不弹出
            if (resultVideoDetailBean == null) return
            //再加载选集
            if (players.size > 0) {
                episodesItemV3Adapter = EpisodesItemV3Adapter(R.layout.item_episodes_layout)
                episodesItemV3Adapter.setNewData(players)
            }
            // A new adapter is built on each call only when players is non-empty; with an empty
            // list the one from an earlier call is reused.
            if (episodesItemV3Adapter == null) return
            //标记已缓存的剧集
            if (list != null) {
                // Marks an episode as cached when its play_url matches a saved record. Flags are
                // only ever set here, never cleared, so an episode stays marked until a click
                // toggles it.
                list.forEach { data ->
                    players.forEach {
                        if (data.play_url.equals(it.play_url)) {
                            it.isDownloan = true
                        }
                    }
                }
            }

            EpisodesChooseV3Dialog(this@VideoDisplayActivity, episodesItemV3Adapter, pName)
                .show()

            // The listener is set after the dialog is shown; it indexes players by position, so
            // the adapter must hold that same list.
            episodesItemV3Adapter.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { _: BaseQuickAdapter<Any, BaseViewHolder>, _: View?, i: Int ->
                    val data = players[i]
                    val module = DownModule()
                    module.name = data.text
                    module.position = i
                    module.play_url = data.play_url
                    // Safe to force-unwrap here because the method returns early while
                    // resultVideoDetailBean is null and never clears it afterwards.
                    module.videoTitle = resultVideoDetailBean!!.title
                    module.videoId = videoId
                    module.img = resultVideoDetailBean!!.pic

                    // A click toggles the cached state: turning it on saves the record and starts
                    // DownloadService with the URL, turning it off removes the saved record.
                    data.isDownloan = !data.isDownloan
                    if (data.isDownloan) {
                        DownLoadingUtil.saveSearchHistory(this@VideoDisplayActivity, module)
                        val intent = Intent(this@VideoDisplayActivity, DownloadService::class.java)
                            .putExtra(
                                "download_url",
                                data.play_url
                            ).putExtra("flag", "flag")
                        startService(intent)
                        ToastUtils.showShort("添加成功")
                    } else {
                        ToastUtils.showShort("取消缓存")
                        DownLoadingUtil.cleanDownBeanHistory(this@VideoDisplayActivity, module)
                    }
                    episodesItemV3Adapter.notifyDataSetChanged()
                }
        } catch (e: Exception) {

        }
    }


    /**
     * 介绍底部弹窗
     */
    fun showBottomSheetDialog() {
        // A new sheet is built on every call, with the title and introduction as they stand at
        // that moment.
        var bottomSheetDialog = BottomSheetDialog(this@VideoDisplayActivity)
        var bottomSheetView = LayoutInflater.from(this@VideoDisplayActivity)
            .inflate(R.layout.intro_bottom_sheet_dialog, null)
        bottomSheetView.findViewById<TextView>(R.id.tvVideoTitle).text = videoTitle
        bottomSheetView.findViewById<TextView>(R.id.tvVideoDetail).text = videoIntroduce
        bottomSheetView.findViewById<ImageView>(R.id.iv_hide_dialog)
            .onClick { bottomSheetDialog.dismiss() }
        bottomSheetDialog.apply {
            setContentView(bottomSheetView)
            // Back press and a touch outside both close the sheet, as does the hide icon.
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            show()
        }
    }


    /**
     * Keeps the detail even when isGjFLag is still false, so onGetGJs can build the page from it
     * later.
     */
    override fun onGetVideoDetailResult(result: NullableResult<VideoDetailBean>) {
        if (result.isPresent) {
            resultVideoDetailBean = result.get()
            if (isGjFLag) {
                initVideoDetail(result.get())
            }
        }
    }

    private var listGjs: List<VideoGJBean>? = null
    override fun ongetFeedBack(result: NullableResult<Any>) {
        ToastUtils.showShort("成功")

    }

    /**
     * Detail and the list loaded here can arrive in either order; whichever callback comes second
     * calls initVideoDetail, so it runs once both are in. This sets the flag even when result is
     * null.
     */
    override fun onGetGJs(result: NullableResult<List<VideoGJBean>>?) {
        isGjFLag = true
        if (result != null) {
            listGjs = result.get()
        }
        if (resultVideoDetailBean != null) {
            initVideoDetail(resultVideoDetailBean!!)
        }
    }

}
