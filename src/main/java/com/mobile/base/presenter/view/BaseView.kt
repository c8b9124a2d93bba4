/*
 * Callbacks a screen gives its presenter: show and hide loading, error text, lost network and
 * onAnotherLogin.
 */
package com.mobile.base.presenter.view

interface BaseView {
    fun showLoading()
    fun hideLoading()
    fun onError(text: String)
    fun noNetwork()
    fun onAnotherLogin()
}
