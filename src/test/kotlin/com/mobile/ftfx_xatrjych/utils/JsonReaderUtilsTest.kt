/*
 * Checks JsonReaderUtils reading app_config.json from FileUtils2's cache directory. The singleton
 * reader gives "" before the file exists, and after writing it gives strings, nested props and
 * maps. mapForKey gives null for non-objects and missing keys, and initData makes the reader take
 * up a rewritten file.
 */
package com.mobile.ftfx_xatrjych.utils

import com.mobile.base.common.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class JsonReaderUtilsTest {
    /**
     * The cache directory string and "app_config.json" are joined as they stand, with no separator
     * added here.
     */
    private val config = File(FileUtils2.getCacheDirectory(RuntimeEnvironment.getApplication(), null) + "app_config.json")
    private val reader = JsonReaderUtils.getInstance()

    @Test
    fun readsTheCachedConfigOnceItIsWritten() {
        // A key read before the file is written gives "" rather than null.
        assertEquals("", reader.stringForKey("buildcfg"))
        config.writeText(
            """{"buildcfg":{"version_code":107},"platurls":"[http://127.0.0.1:18080/]",
               "channels":[{"name":"SDK4"}],"videocfg":{"navs":[{"page":{"id":1}}]},"dialog":{"published":true}}"""
        )
        assertEquals(107, org.json.JSONObject(reader.stringForKey("buildcfg")).getInt("version_code"))
        assertEquals("[http://127.0.0.1:18080/]", reader.stringForKey("platurls"))
        assertEquals("[{\"name\":\"SDK4\"}]", reader.stringForKey("channels"))
        assertEquals("true", reader.propForKey("dialog", "published"))
        // A missing object gives "" as well.
        assertEquals("", reader.propForKey("customer", "published"))
        val videocfg = reader.mapForKey("videocfg")
        assertEquals("{\"navs\":[{\"page\":{\"id\":1}}]}", com.google.gson.Gson().toJson(videocfg))
        // "channels" is an array, so it yields no map.
        assertNull(reader.mapForKey("channels"))
        assertNull(reader.mapForKey("missing"))
    }

    @Test
    fun initDataReadsTheConfigTheServerSentAgain() {
        config.writeText("""{"api_version":"1"}""")
        assertEquals("1", reader.stringForKey("api_version"))
        config.writeText("""{"api_version":"2"}""")
        // initData is called after the rewrite and before the read that expects "2".
        JsonReaderUtils.initData()
        assertEquals("2", reader.stringForKey("api_version"))
    }
}
