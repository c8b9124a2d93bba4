/*
 * An Application base that stores itself as a static context and counts started activities through
 * lifecycle callbacks. isAppInForeground reads that count, so it is true while any activity in
 * this process is between onStart and onStop.
 */
package com.mobile.base.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

open class BaseApplication : Application() {
    private var startedActivities = 0

    override fun onCreate() {
        super.onCreate()
        context = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // When moving between activities, the new one starts before the old one stops, so
                // the count goes 1→2→1 and never touches zero.
                startedActivities++
            }

            override fun onActivityStopped(activity: Activity) {
                startedActivities--
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    companion object {
        /**
         * Null until onCreate runs, so getContext returns null before then.
         */
        private var context: Context? = null

        @JvmStatic
        fun getContext(): Context? = context

        /** Whether an activity of the app (its own or an SDK's) is on screen. */
        fun isAppInForeground(): Boolean = ((context as? BaseApplication)?.startedActivities ?: 0) > 0
    }
}
