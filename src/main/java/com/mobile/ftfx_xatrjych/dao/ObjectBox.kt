package com.mobile.ftfx_xatrjych.dao

import android.content.Context
import com.mobile.ftfx_xatrjych.dao.entity.MyObjectBox
import io.objectbox.BoxStore

/**
 * The app's ObjectBox store. init only keeps the context: the store opens on first use, so the app
 * starts also where ObjectBox's native library cannot load.
 */
object ObjectBox {
    /**
     * Before init, reading boxStore throws; opens then reports false.
     */
    private lateinit var context: Context

    /**
     * A failed build is not cached: the next access tries to build again.
     */
    val boxStore: BoxStore by lazy { MyObjectBox.builder().androidContext(context).build() }

    /** False where the store cannot open (ObjectBox's JVM library is served for x86-64 only) or was closed: no history then. */
    val opens: Boolean
        get() = runCatching { !boxStore.isClosed }.getOrDefault(false)

    fun init(context: Context) {
        // The application context, so the store holds no activity.
        this.context = context.applicationContext
    }
}
