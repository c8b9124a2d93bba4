package com.mobile.ftfx_xatrjych.presenter

import android.os.Looper
import com.google.gson.Gson
import com.mobile.base.presenter.view.BaseView
import com.mobile.base.rx.BaseSubscriber
import com.mobile.ftfx_xatrjych.constans.AppConstant
import okhttp3.MediaType
import okhttp3.RequestBody
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/** Starts the stand-in and points the API at it. */
fun startStandIn(): String = (StandInServer.start() + "/").also { AppConstant.configAddress = it }

/**
 * Fields become a JSON object; the content type carries utf-8 so non-ASCII text arrives intact.
 */
fun json(vararg fields: Pair<String, Any?>): RequestBody =
    RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(mapOf(*fields)))

/** Views and subscribers that record each callback, with its arguments. */
class Recorder {
    // Callbacks may be recorded from other threads while await scans and removes on the test
    // thread.
    val calls = CopyOnWriteArrayList<Pair<String, List<Any?>>>()

    // Every method of V is recorded and answered with null, so a method returning a primitive
    // would throw.
    inline fun <reified V : BaseView> view(): V =
        Proxy.newProxyInstance(V::class.java.classLoader, arrayOf(V::class.java)) { _, m, args ->
            calls += m.name to (args?.toList() ?: emptyList())
            null
        } as V

    // Only onNext is recorded; every other callback keeps BaseSubscriber's handling.
    fun <T> subscriber(view: BaseView) = object : BaseSubscriber<T>(view) {
        override fun onNext(t: T) {
            calls += "onNext" to listOf(t)
        }
    }

    /** Runs the main looper until the callback arrives; takes it from the record and gives its first argument. */
    @Suppress("UNCHECKED_CAST")
    fun <T> await(name: String): T {
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            // Idling the main looper each round lets callbacks posted to the main thread run.
            shadowOf(Looper.getMainLooper()).idle()
            calls.firstOrNull { it.first == name }?.let {
                // The match is removed so the same callback can be awaited again for a later call.
                calls.remove(it)
                // A callback without arguments yields null.
                return it.second.firstOrNull() as T
            }
            Thread.sleep(10)
        }
        throw AssertionError("no $name, got ${calls.map { it.first }}")
    }
}
