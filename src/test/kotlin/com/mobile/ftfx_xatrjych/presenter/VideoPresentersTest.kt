/*
 * Exercises TVplayPresenter, VideoPresenter and VideoDetailPresenter against StandInServer. Each
 * presenter gets a Recorder proxy as its view and an API from VideoModule. Results come back
 * either as named view callbacks or as onNext on a Recorder subscriber, and Recorder.await pulls
 * each one out of the record. The detail test also preregisters to store a login before
 * collecting.
 */
package com.mobile.ftfx_xatrjych.presenter

import com.google.gson.Gson
import com.mobile.base.common.BaseApplication
import com.mobile.base.data.net.NullableResult
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.TVplayBean
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.view.TVplayView
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.presenter.view.VideoView
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class VideoPresentersTest {
    /**
     * JUnit builds a new instance for each test, so every test starts with an empty record.
     */
    private val rec = Recorder()
    private val api = VideoModule().provideVideoApi()

    @Before
    fun setUp() {
        startStandIn()
    }

    @Test
    fun pageQueryFilteredAndPaged() {
        val view = rec.view<TVplayView>()
        val presenter = TVplayPresenter().also { it.mView = view; it.videoApi = api }
        presenter.getPageById("2")
        // The first component of page 2 supplies the type used by the filtered query below.
        val datas = rec.await<NullableResult<TVplayBean>>("getPageByIdResult").get().components[0].datas
        // Each call sends the same filter with a different start and waits for the next onNext.
        // With num 2, start 0 gives the first two matches and start 2 gives the next two.
        fun page(start: Int): VideoListBean {
            presenter.getTVpalyData(
                json("type" to datas.type, "area" to "大陆", "by" to "year", "order" to "desc", "start" to start, "num" to 2, "paging" to true),
                rec.subscriber<Any>(view)
            )
            return rec.await<NullableResult<VideoListBean>>("onNext").get()
        }
        assertEquals(listOf(19L, 13L), page(0).items.map { it.id })
        assertEquals(listOf(14L, 21L), page(2).items.map { it.id })
    }

    @Test
    fun keywordSearch() {
        val view = rec.view<VideoView>()
        VideoPresenter().also { it.mView = view; it.videoApi = api }
            .getVideos1(json("key" to "赵云川", "start" to 0, "num" to 10), rec.subscriber(view))
        // Compared as a set, since only which videos match the key is checked, not their order.
        assertEquals(setOf(1L, 13L), rec.await<NullableResult<VideoListBean>>("onNext").get().items.map { it.id }.toSet())
    }

    @Test
    fun detailWithToolsAdsAndCollect() {
        val presenter = VideoDetailPresenter().also { it.mView = rec.view<VideoDetailView>(); it.videoApi = api }
        presenter.getVideoDetail("13")
        val detail = rec.await<NullableResult<VideoDetailBean>>("onGetVideoDetailResult").get()
        // Awaited after the detail; because await searches the whole record, it does not matter
        // which of the two callbacks arrived first.
        val tools = rec.await<NullableResult<List<VideoGJBean>>>("onGetGJs").get()
        assertEquals("大宋提刑录", detail.title)
        // At least one of the video's players has a key found in some tool's play_key.
        assertTrue(detail.players.any { p -> tools.any { it.play_key.contains(p.key) } })

        presenter.getAds(3)
        assertEquals("29", rec.await<NullableResult<List<AdInfoBean>>>("onGetVideoStopAdsResult").get()[0].targetid)
        // getAds also leads to this second callback, which is consumed here without checking its
        // content.
        rec.await<Any?>("onGetVideoFmAdsResult")

        // Collecting needs a login, so one is taken from a blocking preregister call and stored
        // first.
        UserPrefsUtils.putLoginInfo(Gson().toJson(api.preregister(json()).blockingFirst().data))
        presenter.collectVideo("5", json("type" to "c"))
        assertEquals(mapOf("id" to 5L, "collected" to true, "collect_count" to 1L), rec.await<NullableResult<Any>>("onCollectVideoResult").get())
        presenter.unCollectVideo("5", json("type" to "c"))
        // Uncollecting turns collected back to false and drops the count from 1 to 0.
        assertEquals(mapOf("id" to 5L, "collected" to false, "collect_count" to 0L), rec.await<NullableResult<Any>>("onUnCollectVideoResult").get())
    }
}
