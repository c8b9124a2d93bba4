/*
 * The callback through which BindEmailPresenter delivers the bind-email reply.
 */
package com.mobile.ftfx_xatrjych.presenter.view

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.ftfx_xatrjych.data.bean.BindResultBean

interface BindEmailView : BaseView {
    fun onBindEmailResult(result: NullableResult<BindResultBean>)
}
