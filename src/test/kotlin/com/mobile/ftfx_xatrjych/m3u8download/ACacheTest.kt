/*
 * Checks that ACache keeps strings and JSON objects across separate get() calls. It also checks
 * that a value stored with a lifetime disappears once that lifetime has passed, and that storing
 * again under the same key replaces both the value and its lifetime.
 */
package com.mobile.ftfx_xatrjych.m3u8download

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ACacheTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun valuesPersistAndExpireAfterTheirLifetime() {
        ACache.get(context).put("watchIsNumber", "3")
        // The third argument is a lifetime of 1, which the 1100 ms sleep below outlasts; values
        // stored without a lifetime stay readable.
        ACache.get(context).put("42", "42", 1)
        ACache.get(context).put("VideoNumber", JSONObject().put("videoNumber", 1).put("videoData", 7L))

        val later = ACache.get(context)
        assertEquals("3", later.getAsString("watchIsNumber"))
        assertEquals("42", later.getAsString("42"))
        assertEquals(7L, later.getAsJSONObject("VideoNumber")!!.getLong("videoData"))
        assertNull(later.getAsString("watchIsDay"))

        Thread.sleep(1100)
        assertNull(later.getAsString("42"))
        assertEquals("3", later.getAsString("watchIsNumber"))
    }

    @Test
    fun aNewValueReplacesTheOldAndItsLifetime() {
        ACache.get(context).put("42", "42", 1)
        // Putting again without a lifetime drops the earlier expiry, so the new value is still
        // there after the sleep.
        ACache.get(context).put("42", "43")
        Thread.sleep(1100)
        assertEquals("43", ACache.get(context).getAsString("42"))
    }
}
