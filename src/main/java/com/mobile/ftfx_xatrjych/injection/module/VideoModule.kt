package com.mobile.ftfx_xatrjych.injection.module

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.api.VideoApi
import dagger.Module
import dagger.Provides
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The app's server API for the presenters. */
@Module
class VideoModule {
    /**
     * Every presenter gets this one shared instance, so all of them use the same client and the
     * same line.
     */
    @Provides
    fun provideVideoApi(): VideoApi = api

    companion object {
        /** Retrofit's base: each call under it goes to the line in AppConstant.configAddress at the time it is sent. */
        private val BASE = HttpUrl.get("http://app.api/")

        /**
         * Built on first use, after which AppConstant.configAddress has to parse as a URL, or
         * HttpUrl.get throws on the first relative call.
         */
        private val api: VideoApi by lazy {
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                val url = request.url().toString()
                // Full URLs given to a call, such as the config line SplashPresenter tries, go out
                // unchanged.
                if (!url.startsWith(BASE.toString())) return@addInterceptor chain.proceed(request)
                // The path after BASE is resolved against the current line, so "app/config" goes
                // to that line's "app/config". A failed resolve throws here.
                val line = HttpUrl.get(AppConstant.configAddress).resolve(url.substring(BASE.toString().length))!!
                chain.proceed(request.newBuilder().url(line).build())
            }.build()
            Retrofit.Builder()
                .baseUrl(BASE)
                .client(client)
                // whole numbers in untyped data (the config) stay whole
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(VideoApi::class.java)
        }
    }
}
