/*
 * Drives DownloadService the way the episode chooser does and checks the saved download list
 * afterwards. choose saves a DownModule through DownLoadingUtil, starts the service with the URL
 * as an extra and polls the saved list until that entry leaves the DOWNLOADING state. The tests
 * then inspect the final state, the playlist and segments written by M3U8Downloader, and what
 * cleanDownBeanHistory removes.
 */
package com.mobile.ftfx_xatrjych.m3u8download

import android.content.Intent
import com.mobile.ftfx_xatrjych.data.bean.DownModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.mobile.base.common.BaseApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import standin.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DownloadServiceTest {
    private val context = RuntimeEnvironment.getApplication()

    /** What the download chooser does on a tap: save the episode, start the service with its URL. */
    private fun choose(url: String, position: Int): DownModule {
        val module = DownModule(name = "第${position + 1}集", position = position, play_url = url, videoTitle = "Demo", videoId = 3)
        DownLoadingUtil.saveSearchHistory(context, module)
        // startCommand gets flags 0 and a start id of position + 1, so episodes 0 and 1 use start
        // ids 1 and 2.
        Robolectric.buildService(DownloadService::class.java,
            Intent(context, DownloadService::class.java).putExtra("download_url", url).putExtra("flag", "flag"))
            .create().startCommand(0, position + 1)
        // Polls every 50 ms for up to 10 seconds. The call to first throws if no entry for this
        // URL is listed.
        val until = System.currentTimeMillis() + 10_000
        while (DownLoadingUtil.getDoadingHistoryV1(context).first { it.play_url == url }.state == DownModule.DOWNLOADING) {
            assertTrue("download timed out", System.currentTimeMillis() < until)
            Thread.sleep(50)
        }
        return module
    }

    @Test
    fun aChosenEpisodeIsDownloadedAndListedDoneAndCancellingDeletesIt() {
        val url = StandInServer.start() + "/app/media/demo.m3u8?v=3&e=1"
        val module = choose(url, 0)

        val list = DownLoadingUtil.getDoadingHistoryV1(context)
        // Exactly the saved module is listed, with only its state changed to DONE.
        assertEquals(listOf(module.copy(state = DownModule.DONE)), list)
        val playlist = File(M3U8Downloader.getInstance().getM3U8Path(url))
        // The cached playlist names its segments 0.ts and 1.ts, which are then read from the
        // playlist's own directory.
        assertEquals(listOf("0.ts", "1.ts"), playlist.readLines().filter { !it.startsWith("#") && it.isNotEmpty() })
        assertEquals(3196L, File(playlist.parentFile, "0.ts").length())
        assertEquals(2444L, File(playlist.parentFile, "1.ts").length())

        // Cleaning the entry removes it from the list and deletes the whole download directory.
        DownLoadingUtil.cleanDownBeanHistory(context, module.copy())
        assertEquals(emptyList<DownModule>(), DownLoadingUtil.getDoadingHistoryV1(context))
        assertFalse(playlist.parentFile!!.exists())
    }

    @Test
    fun aMissingPlaylistIsListedFailedWithoutAPlaylist() {
        val url = StandInServer.start() + "/app/media/none.m3u8"
        choose(url, 1)
        assertEquals(DownModule.FAILED, DownLoadingUtil.getDoadingHistoryV1(context).single().state)
        // A failed download leaves no playlist file at the path the downloader would use for this
        // URL.
        assertFalse(File(M3U8Downloader.getInstance().getM3U8Path(url)).exists())
    }
}
