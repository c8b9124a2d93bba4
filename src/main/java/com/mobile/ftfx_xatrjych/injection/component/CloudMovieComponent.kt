package com.mobile.ftfx_xatrjych.injection.component

import com.mobile.base.injection.component.ActivityComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.ui.activity.BindEmailActivity
import com.mobile.ftfx_xatrjych.ui.activity.FeedbackActivity
import com.mobile.ftfx_xatrjych.ui.activity.LoginActivity
import dagger.Component

/** Injects the screens' presenters (and their VideoApi) on the activity's component. */
@Component(dependencies = [ActivityComponent::class], modules = [VideoModule::class])
interface CloudMovieComponent {
    /** Also RegisterActivity, a LoginActivity. */
    fun inject(activity: LoginActivity)
    fun inject(activity: BindEmailActivity)
    fun inject(activity: FeedbackActivity)
}
