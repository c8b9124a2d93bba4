package com.mobile.base.injection.component

import android.app.Activity
import android.content.Context
import com.mobile.base.injection.module.ActivityModule
import dagger.Component

/** What the screens' components get from the activity they run in. */
@Component(modules = [ActivityModule::class])
interface ActivityComponent {
    /**
     * Both come from ActivityModule and are the same activity object.
     */
    fun activity(): Activity
    fun context(): Context
}
