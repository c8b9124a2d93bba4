/*
 * Presenter base that holds its view; mView is null until setMView is called.
 */
package com.mobile.base.presenter;

import com.mobile.base.presenter.view.BaseView;

public class BasePresenter<V extends BaseView> {
    private V mView;

    public V getMView() {
        return mView;
    }

    public void setMView(V view) {
        mView = view;
    }
}
