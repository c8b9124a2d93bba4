package com.mobile.ftfx_xatrjych.utils

import android.util.LruCache
import com.dueeeke.videoplayer.player.ProgressManager

/** Keeps the position of the last 100 played urls in memory, so a url played again resumes there. */
class ProgressManagerImpl : ProgressManager() {
    override fun saveProgress(url: String?, progress: Long) {
        if (url.isNullOrEmpty()) return
        if (progress == 0L) {
            // A position of 0 drops the entry, so that url starts from the beginning next time.
            cache.remove(url.hashCode())
        } else {
            cache.put(url.hashCode(), progress)
        }
    }

    override fun getSavedProgress(url: String?): Long {
        if (url.isNullOrEmpty()) return 0
        return cache.get(url.hashCode()) ?: 0
    }

    companion object {
        /**
         * Lives in the companion object, so every instance shares it; beyond 100 urls the least
         * recently used is evicted.
         */
        private val cache = LruCache<Int, Long>(100)
    }
}
