/*
 * Dagger generates DaggerCloudMovieComponent from this interface; its builder needs the screen's
 * ActivityComponent, whose exposed bindings join those of VideoModule. Each inject method fills
 * the @Inject fields, such as mPresenter, of the named class and its parents. Dagger injects by
 * the declared parameter type, so a subclass passed in, as RegisterActivity is to
 * inject(LoginActivity), gets only the fields LoginActivity and its parents declare.
 */
package com.mobile.ftfx_xatrjych.injection.component

import com.mobile.base.injection.component.ActivityComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.ui.activity.BindEmailActivity
import com.mobile.ftfx_xatrjych.ui.activity.BinddutyActivity
import com.mobile.ftfx_xatrjych.ui.activity.FeedbackActivity
import com.mobile.ftfx_xatrjych.ui.activity.LoginActivity
import com.mobile.ftfx_xatrjych.ui.activity.SearchActivity
import com.mobile.ftfx_xatrjych.ui.activity.SplashActivity
import com.mobile.ftfx_xatrjych.ui.activity.UserSettingActivity
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.ui.fragment.FilterFragment
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieFragment
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieItemFragment3
import com.mobile.ftfx_xatrjych.ui.fragment.SearchContentFragment
import com.mobile.ftfx_xatrjych.ui.fragment.TVplayFragment
import com.mobile.ftfx_xatrjych.ui.fragment.UserFragment
import dagger.Component

/** Injects the screens' presenters (and their VideoApi) on the activity's component. */
@Component(dependencies = [ActivityComponent::class], modules = [VideoModule::class])
interface CloudMovieComponent {
    /** Also RegisterActivity, a LoginActivity. */
    fun inject(activity: LoginActivity)
    fun inject(activity: BindEmailActivity)
    fun inject(activity: FeedbackActivity)
    fun inject(activity: SplashActivity)
    fun inject(activity: BinddutyActivity)
    fun inject(activity: UserSettingActivity)
    fun inject(activity: SearchActivity)
    fun inject(activity: VideoDisplayActivity)
    fun inject(fragment: TVplayFragment)
    fun inject(fragment: FilterFragment)
    fun inject(fragment: UserFragment)
    fun inject(fragment: LongMovieItemFragment3)
    fun inject(fragment: LongMovieFragment)
    /**
     * A new screen needs its own inject method here, or its lateinit mPresenter stays unset and
     * throws when read.
     */
    fun inject(fragment: SearchContentFragment)
}
