/*
 * Checks two things about DspInit. Its success callback must mark it initialised and store the
 * answer's token, so that a fresh SdkConfig.load reads the token back as xToken. A request that
 * ends must also clear isTasking, so that a second init starts a new task.
 */
package com.zj.zjdsp.core.init

import com.zj.waitUntil
import com.zj.zjdsp.core.config.SdkConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DspInitTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theTokenOfTheAnswerIsSavedForTheNextInit() {
        SdkConfig.load(app)
        val dsp = DspInit.getSingleton()
        // Calls the listener method directly with a ready JSON answer, so the token path is
        // checked without any request being sent.
        dsp.onSuccess(200, "ok", JSONObject("""{"token":"tk-42"}"""), "")

        assertTrue(dsp.hasInit)
        assertEquals("tk-42", SdkConfig.token)
        SdkConfig.load(app)
        assertEquals("tk-42", SdkConfig.xToken)
    }

    @Test
    fun aFailedRequestLeavesInitReadyForTheNextTry() {
        val dsp = DspInit.getSingleton()
        dsp.init(app, "dsp_1001")
        assertTrue(dsp.isTasking)
        // Polls while running the main looper until the request's answer clears isTasking. Only
        // after that does the next init set the flag again.
        waitUntil { !dsp.isTasking }

        dsp.init(app, "dsp_1001")
        assertTrue(dsp.isTasking)
    }
}
