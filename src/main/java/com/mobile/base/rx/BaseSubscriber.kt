/*
 * RxJava Observer base that hides loading on completion or on error; onSubscribe and onNext do
 * nothing unless overridden.
 */
package com.mobile.base.rx

import com.mobile.base.presenter.view.BaseView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.IOException

open class BaseSubscriber<T>(val baseView: BaseView) : Observer<T> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T) {
    }

    override fun onError(e: Throwable) {
        baseView.hideLoading()
        // An IOException, such as a failed connection, goes to noNetwork. Other errors show their
        // message, or their toString when the message is null.
        if (e is IOException) {
            baseView.noNetwork()
        } else {
            baseView.onError(e.message ?: e.toString())
        }
    }

    override fun onComplete() {
        baseView.hideLoading()
    }
}
