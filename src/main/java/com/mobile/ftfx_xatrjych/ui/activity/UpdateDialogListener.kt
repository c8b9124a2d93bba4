package com.mobile.ftfx_xatrjych.ui.activity

import android.view.View
import android.widget.TextView
import com.daimajia.numberprogressbar.NumberProgressBar
import com.mobile.base.ext.onClick
import com.mobile.base.ext.setVisible
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.presenter.SplashPresenter
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder
import com.wy.ftfx_xatrjych.R

/** dialog_check_update from the account settings' version check. */
class UpdateDialogListener(private val activity: UserSettingActivity, private val info: AppVersionBean) : ViewConvertListener() {
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        activity.numberProgressBar = holder.getView(R.id.numberProgressBar)
        activity.tvUpdate = holder.getView(R.id.tvUpdate)
        // Here a declined update simply closes the dialog.
        bindUpdate(holder, dialog, info, activity.mPresenter) {}
    }
}

/**
 * The version and its notes; update starts the APK download through the presenter and shows its
 * progress instead of the button; later (not offered for a forced version) closes the dialog and runs later.
 */
internal fun bindUpdate(holder: ViewHolder, dialog: BaseNiceDialog, info: AppVersionBean, presenter: SplashPresenter, later: () -> Unit) {
    holder.setText(R.id.tv_title, "发现新版本 v${info.name}")
    holder.setText(R.id.tv_content, info.content)
    val tvUpdate = holder.getView<TextView>(R.id.tvUpdate)
    val tvCancel = holder.getView<View>(R.id.tvCancel)
    // A forced version hides the later button, so update is the only way out.
    tvCancel.setVisible(!info.force)
    tvUpdate.onClick {
        // The button is hidden, so a second tap cannot start another download.
        tvUpdate.setVisible(false)
        holder.getView<NumberProgressBar>(R.id.numberProgressBar).setVisible(true)
        presenter.downloadApk(info.url)
    }
    tvCancel.onClick {
        // Dismissed first, so later never runs with the dialog still showing.
        dialog.dismiss()
        later()
    }
}
