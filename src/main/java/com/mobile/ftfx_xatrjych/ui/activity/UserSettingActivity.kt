/*
 * Account-settings screen that opens the binding, password and registration screens, clears the
 * image disk cache, logs out and checks for app updates. The update check is a chain of presenter
 * callbacks. A click on the version row sends a preregister request; its result stores the login
 * info and asks for the Android version. If the server's version number is higher than the
 * build's, an update dialog opens. Download callbacks then move the progress bar and, once the
 * file exists, hand the APK to the system installer.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.blankj.utilcode.util.ToastUtils
import com.daimajia.numberprogressbar.NumberProgressBar
import com.google.gson.Gson
import com.mobile.base.common.AppManager
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ext.setVisible
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.SplashPresenter
import com.mobile.ftfx_xatrjych.presenter.view.SplashView
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.NiceDialog
import com.wy.ftfx_xatrjych.BuildConfig
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_user_setting.*
import org.jetbrains.anko.startActivity
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody

class UserSettingActivity : BaseMvpActivity<SplashPresenter>(), SplashView {

    /**
     * Kept so onDownloadFinish can dismiss the dialog that showUpdateDialog opened; it stays null
     * until an update is offered.
     */
    private var updateDialog: BaseNiceDialog? = null
    var apkPath: String = ""

    override fun initData() {
    }

    override fun initLayout(): Int {
        return R.layout.activity_user_setting
    }

    override fun initSetting() {
    }

    override fun initView() {
        tv_top_title.text = "账户管理"
        iv_top_back.onClick {
            finish()
        }
        llBindduty.onClick {
            startActivity<BinddutyActivity>()
        }

        // The bind-account row is shown only to users who are not formal users, since its click
        // leads to registration.
        llBindAccount.setVisible(!AppConstant.isFormalUser())
        llBindEmail.onClick {
            startActivity<BindEmailActivity>()
        }
        llUpdatePass.onClick {
            startActivity<FindPasswordActivity>()
        }
        llBindAccount.onClick {
            startActivity<RegisterActivity>()
        }
        tvVersion.text = "v1.0.7"

        llclean.onClick {
            // Glide's clearDiskCache must not run on the main thread, so it runs on a plain
            // background thread.
            Thread {
                Glide.get(this).clearDiskCache()
            }.start()
            ToastUtils.showShort("清除成功")
        }

        llfeedback.onClick {
            ToastUtils.showShort("暂未开通，敬请期待")

        }
        llVersion.onClick {
            // The request body is an empty JSON object, because the map gets no entries.
            val params = mutableMapOf<Any, Any>()
            val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(params))
            // First step of the update check; its result arrives in onPreregiterResult.
            mPresenter.preregister(body)
        }
        btnLogout.onClick {
            // Only formal users can log out; everyone else is told to bind an account first.
            if (AppConstant.isFormalUser()) {
                AlertDialog.Builder(this)
                        .setTitle("退出登录")
                        .setMessage("确定要退出APP吗")
                        .setPositiveButton("退出") { _, _ ->
                            UserPrefsUtils.clearLoginInfo()
                            // Stored login and user info are both cleared before the app exits, so
                            // the next launch starts without them.
                            UserPrefsUtils.clearUserInfo()
                            finish()
                            AppManager.getInstance().exitApp(this)
                        }
                        .setNegativeButton("取消", null)
                        .create()
                        .show()
            } else {
                ToastUtils.showShort("请先绑定账号")
            }
        }
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
                .activityComponent(mActivityComponent)
                .videoModule(VideoModule())
                .build()
                .inject(this)
        // Connects the presenter back to this view so its results reach the callbacks below.
        mPresenter.mView = this
    }

    override fun showError(info: String) {

    }

    override fun showRight() {
    }

    /**
     * A missing result does nothing. For example, build code 7 against server no 8 opens the
     * update dialog, while 8 against 8 only shows the up-to-date toast.
     */
    override fun onGetAppVersionResult(result: NullableResult<AppVersionBean>) {
        if (result.isPresent) {
            if (BuildConfig.VERSION_CODE < result.get().no)
                showUpdateDialog(result.get())
            else
                ToastUtils.showShort("当前是最新版本")
        }
    }

    override fun getAppSeeting(all: String) {
    }

    override fun getAppConfigResult(t: NullableResult<Any>) {
    }

    override fun getAppConfigResult(t: String) {
    }

    override fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>) {
    }

    /**
     * Stores the returned login info as JSON, then asks for the Android version, which continues
     * in onGetAppVersionResult.
     */
    override fun onPreregiterResult(result: NullableResult<LoginInfoBean>) {
        if (result.isPresent) {
            var loginInfoStr = Gson().toJson(result.get())
            UserPrefsUtils.putLoginInfo(loginInfoStr)
            mPresenter.getAppVersion("android")

        }

    }


    /**
     * Both views start as null; the ?. calls in the download callbacks skip them until they are
     * set.
     */
    var numberProgressBar: NumberProgressBar? = null
    var tvUpdate: TextView? = null

    override fun onDownloadProgress(progress: Int) {
        numberProgressBar?.progress = progress

    }

    /**
     * Shows tvUpdate again and hides the progress bar so the user can retry.
     */
    override fun onDownloadErr() {
        tvUpdate?.setVisible(true)
        numberProgressBar?.setVisible(false)
        ToastUtils.showShort("安装包下载失败，请重试")
    }

    override fun onDownloadFinish(path: String) {
        ToastUtils.showShort("下载完成")
        updateDialog?.dismiss()
        Log.i("wss", "下载完成")
        val file = File(path)
        // The installer is started only if the downloaded file exists at the given path; otherwise
        // nothing happens after the toast.
        if (file.exists())
            installApk(file)
    }


    private fun installApk(file: File) {

        // File URIs are rejected on Android 7.0 and later, so a FileProvider content URI is used
        // with a read grant for the installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 在Android 7.0+系统上使用uri需要添加权限
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val uriForFile = FileProvider.getUriForFile(this, "com.mobile.cloudmovie.fileprovider", file)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive")
            startActivity(intent)
            // Both branches close this screen after starting the installer.
            finish()
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
            startActivity(intent)
            finish()
        }
    }

    private fun showUpdateDialog(result: AppVersionBean) {
        // Touching outside the dialog does not close it; UpdateDialogListener fills in the layout
        // from the version data.
        updateDialog = NiceDialog.init().setLayoutId(R.layout.dialog_check_update)
                .setConvertListener(UpdateDialogListener(this, result))
                .setWidth(260)
                .setOutCancel(false)
                .setAnimStyle(R.style.SignDialogAnim)
                .show(supportFragmentManager)
    }

}
