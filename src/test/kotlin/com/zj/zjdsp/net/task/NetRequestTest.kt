/*
 * Sends a POST and then a GET through NetRequest to the server from StandInServer.start(). It
 * first calls x.Ext.init with the application, which these requests are run after. A good answer
 * must reach onSuccess as status, message and JSON data. A request to an unknown path must reach
 * onFailure with an HttpException and a fixed message.
 */
package com.zj.zjdsp.net.task

import com.zj.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer
import zj.xuitls.ex.HttpException
import zj.xuitls.x

@RunWith(RobolectricTestRunner::class)
class NetRequestTest {
    private val results = mutableListOf<Any?>()
    private val listener = object : NetRequest.NetRequestListener {
        override fun onSuccess(status: Int, msg: String, jsonData: JSONObject?, json: String) {
            results.add(listOf(status, msg, jsonData?.toString()))
        }

        override fun onFailure(error: HttpException?, msg: String) {
            results.add(listOf(error, msg))
        }
    }

    @Test
    fun theAnswerGoesToOnSuccessAndAnErrorStatusToOnFailure() {
        val base = StandInServer.start()
        x.Ext.init(RuntimeEnvironment.getApplication())

        NetRequest(listener).post("$base/zj/api/init", hashMapOf("app_id" to "zj_app_demo"))
        waitUntil { results.isNotEmpty() }
        // The JSON data is compared in its string form. removeAt(0) empties the list again, so the
        // next waitUntil waits for the next answer and not this one.
        assertEquals(listOf(200, "ok", """{"app_id":"zj_app_demo","dsp_app_id":"dsp_1001"}"""), results.removeAt(0))

        NetRequest(listener).setRetryCount(1).get("$base/zj/api/nothing", hashMapOf())
        waitUntil { results.isNotEmpty() }
        // A failure is recorded as a pair: the exception and the message text that NetRequest
        // passes to onFailure.
        val failure = results.removeAt(0) as List<*>
        assertTrue(failure[0] is HttpException)
        assertEquals("网络错误", failure[1])
    }
}
