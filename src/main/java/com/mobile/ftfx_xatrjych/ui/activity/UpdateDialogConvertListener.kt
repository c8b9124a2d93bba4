package com.mobile.ftfx_xatrjych.ui.activity

import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder
import com.wy.ftfx_xatrjych.R

/** dialog_check_update on the splash: a forced version keeps the splash from going on (must_update); later goes on to the splash ad. */
class UpdateDialogConvertListener(private val activity: SplashActivity, private val info: AppVersionBean) : ViewConvertListener() {
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        // Set before the buttons are bound, so the splash already knows about a forced update when
        // the user acts.
        activity.must_update = info.force
        activity.numberProgressBar = holder.getView(R.id.numberProgressBar)
        activity.tvUpdate = holder.getView(R.id.tvUpdate)
        // later goes on to the splash ad.
        bindUpdate(holder, dialog, info, activity.mPresenter) { activity.showAds() }
    }
}
