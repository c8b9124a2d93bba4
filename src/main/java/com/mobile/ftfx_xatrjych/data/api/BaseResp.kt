package com.mobile.ftfx_xatrjych.data.api

import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.base.rx.BaseSubscriber
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/** The server's envelope: code 200 with data, or an error code with the message for onError. */
class BaseResp<T>(val code: Int, val msg: String?, val data: T?)

/** Sends the call on the io thread and hands its data, or the server's message as the error, to the subscriber on the main thread. */
fun <T> Observable<BaseResp<T>>.execute(subscriber: Observer<in NullableResult<T>>) {
    /**
     * RxJava 2 rejects null items, so data, which may be null even with code 200, is wrapped.
     */
    map { if (it.code == 200) NullableResult(it.data) else throw RuntimeException(it.msg) }
        .onErrorResumeNext { e: Throwable ->
            val msg = (e as? HttpException)?.response()?.errorBody()?.string()?.let {
                runCatching { Gson().fromJson(it, BaseResp::class.java).msg }.getOrNull()
            }
            // With no parsable msg the original error passes on unchanged.
            Observable.error(if (msg != null) RuntimeException(msg) else e)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(subscriber)
}

/**
 * Only onNext is given here; everything else is BaseSubscriber's.
 */
fun <T> Observable<BaseResp<T>>.execute(view: BaseView, next: (NullableResult<T>) -> Unit) =
    execute(object : BaseSubscriber<NullableResult<T>>(view) {
        override fun onNext(t: NullableResult<T>) = next(t)
    })
