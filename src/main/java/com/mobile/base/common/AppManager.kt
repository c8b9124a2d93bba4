package com.mobile.base.common

import android.app.Activity
import android.content.Context
import java.util.Stack

/**
 * Keeps the activities that are open, so that exitApp can close all of them.
 */
class AppManager private constructor() {
    /**
     * Holds the activities until finishActivity is called. BaseActivity removes itself in
     * onDestroy.
     */
    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun finishActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    fun exitApp(context: Context) {
        // Iterates a copy, since finishing can reach finishActivity and remove entries from the
        // stack during the loop.
        for (activity in activityStack.toList()) {
            activity.finish()
        }
        activityStack.clear()
    }

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getInstance(): AppManager = instance
    }
}
