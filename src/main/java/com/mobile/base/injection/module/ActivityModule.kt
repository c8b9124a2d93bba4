/*
 * A Dagger module that provides the single activity it was built with, both as Activity and as
 * Context.
 */
package com.mobile.base.injection.module

import android.app.Activity
import android.content.Context
import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: Activity) {
    @Provides
    fun provideActivity(): Activity = activity

    @Provides
    fun provideContext(): Context = activity
}
