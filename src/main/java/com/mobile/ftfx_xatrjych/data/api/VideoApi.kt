/*
 * Declares the server calls for Retrofit; each returns an Observable of the BaseResp envelope,
 * which the execute extension runs on the io thread and unwraps. Every subscription sends the
 * request again. Paths resolve against the Retrofit base url, calls that name a user pass its
 * token as a query parameter, and POST bodies arrive as ready RequestBody objects, so the caller
 * picks their encoding.
 */
package com.mobile.ftfx_xatrjych.data.api

import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.BindResultBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.TVplayBean
import com.mobile.ftfx_xatrjych.data.bean.UserInfoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.data.bean.VideoGJBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The app's server (README, "The app API"); token names the signed-in user. */
@JvmSuppressWildcards
interface VideoApi {
    @GET
    fun getAppConfig(@Url url: String): Observable<BaseResp<Any>>

    @GET("app/page")
    fun getPage(@Query("id") id: String): Observable<BaseResp<TVplayBean>>

    @POST("app/videos")
    fun getVideos(@Body body: RequestBody): Observable<BaseResp<VideoListBean>>

    @POST("app/videos/guess")
    fun guessLikeVideos(@Body body: RequestBody): Observable<BaseResp<VideoListBean>>

    @GET("app/video")
    fun getVideoDetail(@Query("id") id: String): Observable<BaseResp<VideoDetailBean>>

    @GET("app/video/tools")
    fun getVideoTools(): Observable<BaseResp<List<VideoGJBean>>>

    @POST("app/video/hits")
    fun sendPlusTop(@Body body: RequestBody): Observable<BaseResp<Any>>

    @POST("app/video/rate")
    fun sendRating(@Body body: RequestBody): Observable<BaseResp<Any>>

    @POST("app/feedback")
    fun sendFeedback(@Query("token") token: String, @Body body: RequestBody): Observable<BaseResp<Any>>

    /**
     * Each map entry becomes one query parameter, sent as the value's text form.
     */
    @GET("app/ads")
    fun getAds(@QueryMap params: Map<String, Any?>): Observable<BaseResp<List<AdInfoBean>>>

    @GET("app/version")
    fun getAppVersion(@Query("platform") platform: String): Observable<BaseResp<AppVersionBean>>

    /**
     * The only user call here without a token parameter; the LoginInfoBean it returns holds a
     * token.
     */
    @POST("app/user/preregister")
    fun preregister(@Body body: RequestBody): Observable<BaseResp<LoginInfoBean>>

    @POST("app/user/register")
    fun register(@Query("token") token: String, @Body body: RequestBody): Observable<BaseResp<LoginInfoBean>>

    @POST("app/user/login")
    fun login(@Body body: RequestBody): Observable<BaseResp<LoginInfoBean>>

    @GET("app/user/info")
    fun getUserInfo(@Query("token") token: String): Observable<BaseResp<UserInfoBean>>

    @POST("app/user/bindemail")
    fun bindEmail(@Query("token") token: String, @Body body: RequestBody): Observable<BaseResp<BindResultBean>>

    /**
     * Collect and uncollect name the video by id in the query and still send a body.
     */
    @POST("app/user/collect")
    fun collectVideo(@Query("id") id: String, @Query("token") token: String, @Body body: RequestBody): Observable<BaseResp<Any>>

    @POST("app/user/uncollect")
    fun unCollectVideo(@Query("id") id: String, @Query("token") token: String, @Body body: RequestBody): Observable<BaseResp<Any>>
}
