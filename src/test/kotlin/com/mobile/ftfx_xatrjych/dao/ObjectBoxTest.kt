/*
 * Writes a watch-history row to the ObjectBox store, edits it and saves it again. It then checks
 * that a query by video id still finds a single row that carries the new duration and episode and
 * keeps its original date.
 */
package com.mobile.ftfx_xatrjych.dao

import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity
import com.mobile.ftfx_xatrjych.dao.entity.VideoHistoryEntity_
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ObjectBoxTest {
    @Test
    fun watchHistoryRoundTrip() {
        ObjectBox.init(RuntimeEnvironment.getApplication())
        // The store's native library loads only on x86-64 hosts, so on other architectures the
        // test is skipped here instead of failing when the box is opened.
        assumeTrue(
            "ObjectBox's JVM native library is served for x86-64 only, so the store cannot open on " +
                System.getProperty("os.arch"),
            System.getProperty("os.arch") in setOf("amd64", "x86_64")
        )
        val box = ObjectBox.boxStore.boxFor(VideoHistoryEntity::class.java)
        box.put(VideoHistoryEntity(0, 13, "长河落日", "c", 5000, 60000, "/c.png", Date(1000), 2, "u2", "", ""))
        val stored = box.query().equal(VideoHistoryEntity_.videoId, 13).build().findFirst()!!
        stored.historyDuration = 9000
        stored.episodes = 3
        // The entity read back carries the id that the first put assigned, so this put replaces
        // that row. The size check of 1 below fails if a second row was inserted.
        box.put(stored)

        val again = box.query().equal(VideoHistoryEntity_.videoId, 13).build().find()
        assertEquals(1, again.size)
        assertEquals(9000L, again[0].historyDuration)
        assertEquals(3, again[0].episodes)
        assertEquals(Date(1000), again[0].date)
    }
}
