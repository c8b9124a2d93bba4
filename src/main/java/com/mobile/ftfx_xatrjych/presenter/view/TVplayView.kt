package com.mobile.ftfx_xatrjych.presenter.view

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.ftfx_xatrjych.data.bean.TVplayBean

/**
 * The view that receives the page requested by TVplayPresenter.getPageById.
 */
interface TVplayView : BaseView {
    fun getPageByIdResult(result: NullableResult<TVplayBean>)
}
