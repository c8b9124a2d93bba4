package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.dueeeke.videoplayer.player.VideoView
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.library.flowlayout.FlowLayoutManager
import com.library.flowlayout.SpaceItemDecoration
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.actorInfos
import com.mobile.ftfx_xatrjych.data.dto.GetVideoDTO
import com.mobile.ftfx_xatrjych.m3u8download.EncryptM3U8Server
import com.mobile.ftfx_xatrjych.m3u8download.M3U8Downloader
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.VideoTagV1Adapter
import com.mobile.ftfx_xatrjych.view.component.ProjectionScreenTvView
import com.wy.ftfx_xatrjych.R
import com.zj.zjsdk.ad.ZjBannerAdListener
import org.jetbrains.anko.startActivity

/**
 * Shows video details with tag, actor and extension-type lists in the header, and can hand
 * playback to a Lelink device.
 */
class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(),
    VideoDetailView,
    ZjBannerAdListener {

    lateinit var recyclerViewHeader: View

    lateinit var videoTagAdapter: VideoTagAdapter

    lateinit var actorAdapter: VideoTagV1Adapter

    lateinit var extTypeAdapter: VideoTagAdapter

    private var videoId: Long = 0

    private val m3u8Server = EncryptM3U8Server()

    private var lelinkServiceInfo: LelinkServiceInfo? = null

    private var projectionScreenTvView: ProjectionScreenTvView? = null

    private var isVideoTv = false

    private var mCurrentUrl = ""

    private fun initDetailTagRecycler() {
        videoTagAdapter = VideoTagAdapter(R.layout.item_video_tag_layout)

        val rvVideoDetailTag = recyclerViewHeader.findViewById<RecyclerView>(R.id.rvVideoDetailTag)
        rvVideoDetailTag.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(3f)))
        val flowLayoutManager = FlowLayoutManager()
        rvVideoDetailTag.layoutManager = flowLayoutManager
        rvVideoDetailTag.adapter = videoTagAdapter
        // Empty tags are ignored; a non-empty tag opens the list screen titled with that tag.
        videoTagAdapter.setOnItemClickListener { _, _, i ->
            val tag = videoTagAdapter.data[i] as String
            if (!TextUtils.isEmpty(tag)) {
                val filter = GetVideoDTO.Filter()
                filter.type = "tag"
                filter.pvalue = tag
                startActivity<MoreVideoActivity>("TITLE_NAME" to tag)
            }
        }

        //演员
        actorAdapter = VideoTagV1Adapter(R.layout.item_video_actor_layoutv1)
        val rvActor = recyclerViewHeader.findViewById<RecyclerView>(R.id.rvActor)
        rvActor.adapter = actorAdapter
        actorAdapter.setOnItemClickListener { _, _, i ->
            val actorInfos = actorAdapter.data[i] as actorInfos
            startActivity<MoreVideoActivity>("TITLE_NAME" to actorInfos.name)
        }

        //扩展类型
        extTypeAdapter = VideoTagAdapter(R.layout.item_video_actor_layout)
        val extTypeRv = recyclerViewHeader.findViewById<RecyclerView>(R.id.ext_types_rv)
        extTypeRv.adapter = extTypeAdapter
        extTypeAdapter.setOnItemClickListener { _, _, i ->
            val item = extTypeAdapter.data[i] as String
            startActivity<MoreVideoActivity>("TITLE_NAME" to item)
        }
    }

    override fun initData() {
        // The detail request is skipped only when a non-empty "download_url" extra is passed; null
        // or an empty string both trigger it.
        if (TextUtils.isEmpty(intent.getStringExtra("download_url"))) {
            mPresenter.getVideoDetail(videoId.toString())
        }
        // A "play_url" extra is resolved to a downloaded M3U8 path and served through the local
        // encrypting server, so playback reads the offline copy.
        if (intent.getStringExtra("play_url") != null) {
            findViewById<VideoView>(R.id.mVideoView).setUrl(
                m3u8Server.createLocalHttpUrl(
                    M3U8Downloader.getInstance().getM3U8Path(intent.getStringExtra("play_url"))
                )
            )
            findViewById<VideoView>(R.id.mVideoView).start()
        }
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result with request code 200 and result code 100 switches playback to the TV
        // device; any other result leaves local playback untouched.
        if (requestCode == 200 && resultCode == 100) {
            isVideoTv = true
            // This branch assumes the returned intent is present and carries the
            // "lelinkServiceInfo" extra; a missing intent throws here.
            lelinkServiceInfo = data!!.getParcelableExtra("lelinkServiceInfo")
            val info = LelinkPlayerInfo()
            // The casting device is given the URL last stored in mCurrentUrl, so it must be set
            // before this screen is left for device selection.
            info.setUrl(mCurrentUrl)
            info.setType(102)
            // The projection view must already be created when this result arrives, otherwise the
            // forced unwrap throws.
            projectionScreenTvView!!.visibility = View.VISIBLE
            projectionScreenTvView!!.setPlayerListener(lelinkServiceInfo)
            // The local position is read before pausing, so the cast resumes where local playback
            // stopped; for example, 95500 ms becomes a start position of 95.
            if (findViewById<VideoView>(R.id.mVideoView) != null) {
                val mVideoView = findViewById<VideoView>(R.id.mVideoView)
                // position is in milliseconds, the player expects seconds
                info.setStartPosition((mVideoView.getCurrentPosition() / 1000).toInt())
                findViewById<VideoView>(R.id.mVideoView).pause()
            }
            // Casting begins only after the local player is paused, so audio does not play on
            // both.
            LelinkSourceSDK.getInstance().startPlayMedia(info)
        }
    }
}
