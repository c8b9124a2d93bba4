package com.mobile.ftfx_xatrjych.m3u8download

import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.mobile.base.common.BaseApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class EncryptM3U8ServerTest {
    /**
     * 0x47 is the sync byte that every MPEG transport stream packet starts with; it is used below
     * to tell a plain segment from an altered one.
     */
    private val TS_SYNC = 0x47.toByte()
    private val client = OkHttpClient()

    private fun get(url: String) = client.newCall(Request.Builder().url(url).build()).execute()

    @Test
    fun aDownloadIsServedLocallyAndHiddenWhilePaused() {
        val url = StandInServer.start() + "/app/media/demo.m3u8?v=5&e=2"
        M3U8Downloader.getInstance().download(url)
        val segment = File(StandInServer.dataDir(), "app/media/demo0.ts").readBytes()
        val cached = File(File(M3U8Downloader.getInstance().getM3U8Path(url)).parentFile, "0.ts")
        // The cached copy already differs from the server's segment as soon as download returns.
        assertFalse(cached.readBytes().contentEquals(segment))

        val server = EncryptM3U8Server()
        server.execute()
        val local = server.createLocalHttpUrl(M3U8Downloader.getInstance().getM3U8Path(url))
        assertTrue(local.startsWith("http://127.0.0.1:"))
        get(local).use {
            assertEquals("application/vnd.apple.mpegurl", it.header("Content-Type"))
            assertTrue(it.body()!!.string().contains("#EXTINF:2.000000,\n0.ts\n"))
        }
        get(local.replace("index.m3u8", "0.ts")).use {
            assertEquals("video/mp2t", it.header("Content-Type"))
            // The served bytes equal the source segment, so the local server restores them while
            // serving.
            assertArrayEquals(segment, it.body()!!.bytes())
        }

        server.encrypt()
        assertTrue(segment[0] == TS_SYNC && cached.readBytes()[0] != TS_SYNC)
        // A second encrypt in a row does not alter the files again: one decrypt afterwards is
        // enough to bring back the original bytes.
        server.encrypt()
        server.decrypt()
        assertArrayEquals(segment, cached.readBytes())

        server.finish()
        assertFalse(cached.readBytes().contentEquals(segment))
    }
}
