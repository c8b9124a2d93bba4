/*
 * Shows the user-centre tab. It fills menu labels from text resources, sends each menu row to an
 * activity or popup, and refreshes login state and avatar through UserPresenter. A watch count,
 * kept as text in ACache under "watchIsNumber", goes up when a rewarded video pays out. initJLSPUi
 * parses the "channels" config into two maps, and loadAdsVideo reads them to choose between the Zj
 * reward ad (SDK4 entries) and DdSdkRewardAd (gated by SDK5 entries). The onJLSP and onError flags
 * let a failing ad hand over to the other provider a limited number of times. The
 * customer-service, proxy and feedback popups share one popupWindow field, so opening one first
 * dismisses whichever is open.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.UserInfoBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.data.bean.rewardBean
import com.mobile.ftfx_xatrjych.data.events.UserLoginEvent
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.UserPresenter
import com.mobile.ftfx_xatrjych.presenter.view.UserView
import com.mobile.ftfx_xatrjych.ui.MyWebView
import com.mobile.ftfx_xatrjych.ui.activity.BindPromoteCodeActivity
import com.mobile.ftfx_xatrjych.ui.activity.DownloadManagerActivity
import com.mobile.ftfx_xatrjych.ui.activity.ExchangeVipActivity
import com.mobile.ftfx_xatrjych.ui.activity.LoginActivity
import com.mobile.ftfx_xatrjych.ui.activity.MainActivity
import com.mobile.ftfx_xatrjych.ui.activity.MyOrderActivity
import com.mobile.ftfx_xatrjych.ui.activity.PayAppealActivity
import com.mobile.ftfx_xatrjych.ui.activity.PromoteActivity
import com.mobile.ftfx_xatrjych.ui.activity.UserSettingActivity
import com.mobile.ftfx_xatrjych.ui.activity.WatchRecordActivity
import com.mobile.ftfx_xatrjych.ui.activity.WebViewActivity
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.mobile.ftfx_xatrjych.utils.Utils
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.NiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder
import com.bridelix.ddsdk.ad.DdSdkFlowVideoAd
import com.bridelix.ddsdk.ad.DdSdkRewardAd
import com.wy.ftfx_xatrjych.R
import com.zj.zjsdk.ad.ZjAdError
import com.zj.zjsdk.ad.ZjRewardVideoAd
import com.zj.zjsdk.ad.ZjRewardVideoAdListener
import java.net.URLDecoder
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Random
import kotlin.text.endsWith
import kotlin.text.startsWith
import kotlinx.android.synthetic.main.fragment_user_01.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.support.v4.startActivity

/**
 * Also acts as the ZjRewardVideoAdListener, because every ZjRewardVideoAd built here is given
 * `this`, so all Zj ad callbacks land in the onZjAd* methods below.
 */
class UserFragment : BaseLazyMvpFragment<UserPresenter>(), UserView, ZjRewardVideoAdListener {

    override fun setContentView(): Int {
        return R.layout.fragment_user_01
    }

    /**
     * On the JVM the setter is named setId(String). The value is filled from the "id" argument in
     * lazyLoad and stays empty until then.
     */
    @set:JvmName("setId")
    var id_2 = ""
    var adDdSdk: DdSdkFlowVideoAd? = null
    /**
     * Shared parser for the cached "AppConfig" JSON in the customer-service and proxy click
     * handlers.
     */
    var gson = Gson()

    companion object {
        // Bundle key for the id passed to onNewInstance; lazyLoad reads the same literal "id".
        const val TAB_ITEM_JSON = "id"
        fun onNewInstance(id: String): UserFragment {
            val fragment = UserFragment()
            val bundle = Bundle()
            bundle.putString(TAB_ITEM_JSON, id)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Refreshes the watch-count label each time the tab becomes visible. The cache entry is
     * expected to hold integer text. A value of 0 or below shows the claim prompt, so "-1" and "0"
     * both show the prompt, while "3" shows 3.
     */
    override fun onResume() {
        super.onResume()
        val watchIsNumber = ACache.get(activity).getAsString("watchIsNumber")
        val number = watchIsNumber.toInt()
        if (number <= 0) {
            tv_watchNumber.text = "立即领取"
        } else {
            tv_watchNumber.text = number.toString()
        }
    }

    override fun initView() {
        // The guard keeps a repeated initView from registering twice; EventBus rejects a second
        // registration of the same subscriber. onDestroy removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Menu labels come from text resources keyed "uc_*"; only the values assigned to variables
        // are shown below.
        val fixed_share = Utils.getTextResoure("uc_fixed_share")
        Utils.getTextResoure("uc_kai_vip")
        Utils.getTextResoure("uc_proxy_tip")
        val shoucang = Utils.getTextResoure("uc_shoucang")
        val history = Utils.getTextResoure("uc_history")
        val order = Utils.getTextResoure("uc_order")
        val kefu = Utils.getTextResoure("uc_kefu")
        Utils.getTextResoure("uc_list_account")
        var list_prom = Utils.getTextResoure("uc_list_prom")
        var list_pay_appeal = Utils.getTextResoure("uc_list_pay_appeal")
        var get_vip = Utils.getTextResoure("uc_get_vip")
        URLDecoder.decode(Utils.getTextResoure("uc_proxy_url"), "utf-8")
        URLDecoder.decode(Utils.getTextResoure("uc_kefu_url"), "utf-8")

        tvShapeGetVip.text = fixed_share
        tvMenuCollect.text = shoucang
        tvMenuHistory.text = history
        tvMenuOrder.text = order
        tvMenuKefu.text = kefu
        tvMenuInvitation.text = list_prom
        tvMenuShensu.text = list_pay_appeal
        tvMenuGetVip.text = get_vip


        val random = Random()
        // nextInt(4) yields 0 to 3, and each value picks one of four banner images; for example, 2
        // shows iv_banner_03. initJLSPUi may later make the banner visible and clickable.
        val nextInt = random.nextInt(4)
        if (nextInt == 0) {
            iv_banner.setImageResource(R.mipmap.iv_banner_01)
        } else if (nextInt == 1) {
            iv_banner.setImageResource(R.mipmap.iv_banner_02)
        } else if (nextInt == 2) {
            iv_banner.setImageResource(R.mipmap.iv_banner_03)
        } else if (nextInt == 3) {
            iv_banner.setImageResource(R.mipmap.iv_banner_04)
        }

        ll_collect.onClick { }
        // The message row opens the feedback popup built in showPopwindow.
        liner_message.onClick { showPopwindow() }
        ll_jiaoliu.onClick { }
        ll_conversionVip.onClick {
            startActivity<ExchangeVipActivity>()
        }
        liner_vip.onClick {
            startActivity<ExchangeVipActivity>()
        }
        ll_invitation.onClick { startActivity<BindPromoteCodeActivity>() }
        ll_watch_the_record.onClick { startActivity<WatchRecordActivity>() }
        ll_account.onClick { startActivity<UserSettingActivity>() }
        ll_order.onClick { startActivity<MyOrderActivity>() }
        ll_pay_the_complaint.onClick { startActivity<PayAppealActivity>() }
        flShapeGetVip.onClick {
            startActivity<PromoteActivity>("KEY_ENTER_TYPE" to "ucenter")
        }
        // Tapping the avatar opens login only when signed out; when signed in the tap does
        // nothing.
        ivUserCover.onClick {
            if (!AppConstant.isUserLogin()) {
                startActivity<LoginActivity>()
            }
        }
        ll_kefu.onClick {
            // Customer-service settings come from the cached "AppConfig" JSON. Gson returns null
            // for missing input, so the null checks also cover an absent cache entry. The popup
            // opens only when the customer section exists and isPublished is true.
            val configJson = ACache.get(
                activity
            ).getAsString("AppConfig")
            val mdule = gson.fromJson(configJson, SettingMdule::class.java)
            if (mdule != null && mdule.customer != null) {
                if (mdule.customer.isPublished) {
                    showPopupWindow(mdule.customer)
                }
            }
        }
        // The two buy buttons and the watch-count label all start a rewarded video through
        // loadAdsVideo instead of a purchase flow.
        btnBuyVip.onClick {
            loadAdsVideo()
        }
        btnBuyVipv1.onClick { loadAdsVideo() }
        ll_download.onClick { DownloadManagerActivity.startActivity(context = context) }
        btnProxy.onClick {
            val configJson = ACache.get(
                activity
            ).getAsString("AppConfig")
            // Same pattern as the customer-service row, but reads the proxy section and opens the
            // proxy variant of the popup.
            val mdule = gson.fromJson(configJson,SettingMdule::class.java)
            if(mdule!=null&&mdule.proxy!=null){
                if(mdule.proxy.isPublished){
                    showPopupWindowV1(mdule.proxy)
                }
            }
        }
        tv_watchNumber.onClick {
            loadAdsVideo()
        }
        // Pull-to-refresh reruns initUserUI; the spinner is cleared in onGetUserInfoResult or
        // onError.
        smart_refresh_layout.setOnRefreshListener { initUserUI() }

        tvVersion.text = "版本号 v1.0.7"
        // Fills the ad channel maps; loadAdsVideo finds nothing to show until this has run.
        initJLSPUi()
    }

    /**
     * Shows the DdSdkRewardAd rewarded video. Its callback can hand over to the Zj ad on error and
     * credits the watch count on reward.
     */
    fun loadVideo() {
        DdSdkRewardAd.show(activity, object : DdSdkRewardAd.DdSdkRewardCallback {
            override fun show() {
                Log.e("DdSdkRewardUserAd", "show")
            }

            override fun click() {
                Log.e("DdSdkRewardUserAd", "click")
            }

            override fun error(msg: String) {
                Log.e("DdSdkRewardUserAd", "error")
                // 加载失败时改用 SDK4 的激励视频
                if (onError && onJLSP) {
                    if (hashLoadsMap.get("SDK4") != null && hashLoadsBannerMap.get("SDK4JLSP") != null) {
                        // Clearing onJLSP stops this branch from firing again until onZjAdLoaded
                        // or a reward sets it back to true. onError stays set, so a later Zj
                        // failure can still route back here once.
                        onJLSP = false;
                        loadJLSPAd(hashLoadsBannerMap.get("SDK4JLSP")!!.adid)
                        return
                    }
                }
            }

            override fun skip() {
                Log.e("DdSdkRewardUserAd", "skip")
            }

            override fun reward() {
                // A payout resets both flags so the next ad session may fall back again. The
                // stored count is clamped at 0 and then raised by the "reward" config's epc, or by
                // 1 when that config is empty or "[]". Example: stored "-2" with epc 3 gives 0 +
                // 3, so "3" is saved.
                onError = true;
                onJLSP = true
                val watchIsNumber = ACache.get(activity).getAsString("watchIsNumber")
                var number = watchIsNumber.toInt()
                val rewardConfig = JsonReaderUtils.getInstance().stringForKey("reward")
                if (number <= 0) {
                    number = 0
                }
                val gson = Gson()
                if (!TextUtils.isEmpty(rewardConfig) && rewardConfig != "[]") {
                    val bean: rewardBean = gson.fromJson(rewardConfig, rewardBean::class.java)
                    ACache.get(activity).put("watchIsNumber", (number + bean.epc).toString())
                    ToastUtils.showLong("恭喜，观看次数+" + bean.epc)
                } else {
                    ACache.get(activity).put("watchIsNumber", (number + 1).toString())
                    ToastUtils.showLong("恭喜，观看次数+1")
                }
                // The label is set from the value read back from the cache, so it shows what was
                // actually stored.
                val storedText = ACache.get(activity).getAsString("watchIsNumber")
                val storedNumber = storedText.toInt()
                tv_watchNumber.text = storedNumber.toString()
            }
        })
    }

    /**
     * Dims or restores the whole activity window behind a popup: 0.5 while a popup is open, 1
     * after it closes. The attributes must be assigned back to the window for the change to take
     * effect.
     */
    fun backgroundAlpha(bgAlpha: Float) {
        val lp = activity!!.window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        activity!!.window.attributes = lp
    }

    /**
     * Single slot for whichever popup is open. Each show method dismisses the previous one first,
     * and the root-view touch handler sets it to null.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Builds the proxy popup from an HTML body. "FULL" uses a full-screen layout; any other type
     * uses 80% of the screen width with wrapped height, so a 1080 px wide screen gives 864 px. The
     * window is not shown here but in onPageFinished, so it first appears with its content loaded,
     * while the dimming starts at once.
     */
    fun showPopupWindowV1(items: SettingMdule.ProxyBean) {
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
        val view: View
        if (items.dialog_type == "FULL") {
            view = LayoutInflater.from(activity).inflate(R.layout.diaglog_givebackv1, null)
            popupWindow = PopupWindow(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true
            )
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.diaglog_giveback, null)
            popupWindow = PopupWindow(
                view,
                (ScreenUtils.getScreenWidth() * 0.8).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true
            )
        }
        val tv_dialogtitle = view.findViewById<TextView>(R.id.tv_dialogtitle)
        val iv_close = view.findViewById<ImageView>(R.id.iv_close)
        val tv_cancle = view.findViewById<TextView>(R.id.tv_cancle)
        val tv_finish = view.findViewById<TextView>(R.id.tv_finish)
        val wb_view = view.findViewById<MyWebView>(R.id.wb_view)
        val mWebSettings = wb_view.settings
        if (items.dialog_type == "FULL") {
            // The WebView height cap follows the dialog type: the app screen height for "FULL",
            // otherwise 60% of the screen height, so 2340 px gives 1404 px.
            wb_view.setMaxHeight(ScreenUtils.getAppScreenHeight())
        } else {
            wb_view.setMaxHeight((ScreenUtils.getScreenHeight() * 0.6).toInt())
        }
        (popupWindow)!!.isFocusable = true
        (popupWindow)!!.isOutsideTouchable = true
        mWebSettings.javaScriptEnabled = true
        mWebSettings.domStorageEnabled = true
        //设置自适应屏幕，两者合用
        mWebSettings.useWideViewPort = true //将图片调整到适合webview的大小
        mWebSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING)
        } else {
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL)
        }
        wb_view.webViewClient = object : WebViewClient() {
            // Every link tapped inside the HTML is sent to an external VIEW intent, and a missing
            // handler is ignored. Every branch returns true, so the WebView itself never navigates
            // away from the loaded content.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // 所有链接都交给外部浏览器打开
                val intent = Intent("android.intent.action.VIEW")
                val content_url = Uri.parse(url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = content_url
                try {
                    startActivity(intent)
                } catch (ignored: ActivityNotFoundException) {
                }
                if (url.endsWith(".apk")) {
                    return true
                }
                if (url.startsWith("tel:")) {
                    return true
                }
                if (url.startsWith("mailto:")) {
                    return true
                }
                if (url.startsWith("baidu")) {
                }
                return true
            }

            // Shows the popup only once the HTML has finished loading. If the popup was touched
            // away and set to null in the meantime, nothing is shown.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (popupWindow == null) {
                    return
                }
                (popupWindow)!!.showAtLocation(activity!!.window.decorView, Gravity.CENTER, 0, 0)
            }
        }
        if (!TextUtils.isEmpty(items.dialog_title)) {
            tv_dialogtitle.text = items.dialog_title
        }
        val content: String = items.content
        // Loads the wrapped HTML with no base URL, so the body must carry absolute links for
        // anything it references.
        wb_view.loadDataWithBaseURL(
            null,
            getHtmlData(content),
            "text/html",
            "utf-8",
            null
        )
        iv_close.setOnClickListener {
            (popupWindow)!!.dismiss()
            backgroundAlpha(1f) //设置屏幕透明度
        }
        tv_cancle.setOnClickListener {
            (popupWindow)!!.dismiss()
            backgroundAlpha(1f) //设置屏幕透明度
        }
        // The confirm button opens content_url in an external app when it is set, then dismisses.
        // The dismiss listener restores the background alpha.
        tv_finish.setOnClickListener {
            if (!TextUtils.isEmpty(items.content_url)) {
                val intent = Intent("android.intent.action.VIEW")
                val content_url = Uri.parse(items.content_url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = content_url
                startActivity(intent)
            }
            (popupWindow)!!.dismiss()
        }
        (popupWindow)!!.isFocusable = true
        (popupWindow)!!.isOutsideTouchable = true
        backgroundAlpha(0.5f) //设置屏幕透明度

        // A touch that reaches the root view closes the popup, clears the shared slot and restores
        // the alpha. Returning false leaves the event unconsumed.
        view.setOnTouchListener { _, _ ->
            if (popupWindow != null) {
                if (popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                    popupWindow = null
                    backgroundAlpha(1f) //设置屏幕透明度
                }
            }
            false
        }
        (popupWindow)!!.setOnDismissListener { backgroundAlpha(1f) }
    }

    /**
     * Customer-service twin of showPopupWindowV1, with the same sizing, deferred showing and link
     * handling, but fed from the CustomerBean section of the config.
     */
    fun showPopupWindow(items: SettingMdule.CustomerBean) {
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
        val view: View
        if (items.dialog_type == "FULL") {
            view = LayoutInflater.from(activity).inflate(R.layout.diaglog_givebackv1, null)
            popupWindow = PopupWindow(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true
            )
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.diaglog_giveback, null)
            popupWindow = PopupWindow(
                view,
                (ScreenUtils.getScreenWidth() * 0.8).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true
            )
        }
        val tv_dialogtitle = view.findViewById<TextView>(R.id.tv_dialogtitle)
        val iv_close = view.findViewById<ImageView>(R.id.iv_close)
        val tv_cancle = view.findViewById<TextView>(R.id.tv_cancle)
        val tv_finish = view.findViewById<TextView>(R.id.tv_finish)
        val wb_view = view.findViewById<MyWebView>(R.id.wb_view)
        val mWebSettings = wb_view.settings
        if (items.dialog_type == "FULL") {
            wb_view.setMaxHeight(ScreenUtils.getAppScreenHeight())
        } else {
            wb_view.setMaxHeight((ScreenUtils.getScreenHeight() * 0.6).toInt())
        }
        (popupWindow)!!.isFocusable = true
        (popupWindow)!!.isOutsideTouchable = true
        mWebSettings.javaScriptEnabled = true
        mWebSettings.domStorageEnabled = true
        //设置自适应屏幕，两者合用
        mWebSettings.useWideViewPort = true //将图片调整到适合webview的大小
        mWebSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING)
        } else {
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL)
        }
        wb_view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // 所有链接都交给外部浏览器打开
                val intent = Intent("android.intent.action.VIEW")
                val content_url = Uri.parse(url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = content_url
                try {
                    startActivity(intent)
                } catch (ignored: ActivityNotFoundException) {
                }
                if (url.endsWith(".apk")) {
                    return true
                }
                if (url.startsWith("tel:")) {
                    return true
                }
                if (url.startsWith("mailto:")) {
                    return true
                }
                if (url.startsWith("baidu")) {
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (popupWindow == null) {
                    return
                }
                (popupWindow)!!.showAtLocation(activity!!.window.decorView, Gravity.CENTER, 0, 0)
            }
        }
        if (!TextUtils.isEmpty(items.dialog_title)) {
            tv_dialogtitle.text = items.dialog_title
        }
        val content: String = items.content
        wb_view.loadDataWithBaseURL(
            null,
            getHtmlData(content),
            "text/html",
            "utf-8",
            null
        )
        iv_close.setOnClickListener {
            (popupWindow)!!.dismiss()
            backgroundAlpha(1f) //设置屏幕透明度
        }
        tv_cancle.setOnClickListener {
            (popupWindow)!!.dismiss()
            backgroundAlpha(1f) //设置屏幕透明度
        }
        tv_finish.setOnClickListener {
            if (!TextUtils.isEmpty(items.content_url)) {
                val intent = Intent("android.intent.action.VIEW")
                val content_url = Uri.parse(items.content_url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = content_url
                startActivity(intent)
            }
            (popupWindow)!!.dismiss()
        }
        (popupWindow)!!.isFocusable = true
        (popupWindow)!!.isOutsideTouchable = true
        backgroundAlpha(0.5f) //设置屏幕透明度

        view.setOnTouchListener { _, _ ->
            if (popupWindow != null) {
                if (popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                    popupWindow = null
                    backgroundAlpha(1f) //设置屏幕透明度
                }
            }
            false
        }
        (popupWindow)!!.setOnDismissListener { backgroundAlpha(1f) }
    }

    override fun lazyLoad() {
        // When arguments exist, a missing key gives the empty default, which then passes the
        // non-null assertion.
        id_2 = arguments?.getString("id", "")!!
        initUserUI()
    }


    /**
     * Signed out, it hides the share frame and user name, shows the buy prompt and opens the login
     * dialog. Signed in, it shows the stored login name and asks the presenter for user info,
     * which comes back in onGetUserInfoResult.
     */
    private fun initUserUI() {

        if (!AppConstant.isUserLogin()) {
            flShapeGetVip.visibility = View.INVISIBLE
            tvVipEndTime.text = "立即购买VIP"
            tvUserName.visibility = View.INVISIBLE
            showLoginDialog()
        } else {
            flShapeGetVip.visibility = View.VISIBLE
            tvUserName.visibility = View.VISIBLE
            tvUserName.text = "账号 ${UserPrefsUtils.getLoginInfo().name}"

            mPresenter.getUerInfo()
        }
    }

    //channel
    val hashLoadsMap = HashMap<String, channelBean>()
    /**
     * hashLoadsMap holds channels keyed by name ("duoyou", "SDK4", "SDK5"). hashLoadsBannerMap
     * holds their reward entries under "SDK4JLSP" and "SDK5JLSP". A later entry with the same key
     * replaces an earlier one.
     */
    val hashLoadsBannerMap = HashMap<String, adversModule>()
    /**
     * Parses the "channels" JSON array and fills both maps. A "duoyou" channel reveals the banner,
     * which opens WebViewActivity with that channel's app_key and media_id. For SDK4 and SDK5,
     * only advers entries whose adkey is "JLSP" are kept. Any parse or lookup exception is
     * swallowed, which leaves the maps holding whatever was added before the failure.
     */
    private fun initJLSPUi() {
        try {
            val channels = JsonReaderUtils.getInstance().stringForKey("channels")
            if (!TextUtils.isEmpty(channels)) {
                val gson = Gson()
                val channelList: List<channelBean> = gson.fromJson(channels, object : TypeToken<List<channelBean?>?>() {}.type)
                Log.e("channels", channelList.toString())
                if (channelList != null && channelList.size > 0) {
                    for (bean in channelList) {
                        if (bean.name == "duoyou") {
                            hashLoadsMap.put("duoyou", bean)
                            iv_banner.visibility = View.VISIBLE
                            iv_banner.setOnClickListener {
                                startActivity<WebViewActivity>(
                                    "app_key" to hashLoadsMap.get("duoyou")!!.app_key,
                                    "media_id" to hashLoadsMap.get("duoyou")!!.media_id
                                )
                            }
                        }
                        if (bean.name == "SDK4") {
                            hashLoadsMap.put("SDK4", bean)
                            if (bean.advers != null && bean.advers!!.size > 0) {
                                for (adversVar in bean.advers) {
                                    if (adversVar.adkey == "JLSP") {
                                        hashLoadsBannerMap.put("SDK4JLSP", adversVar)
                                    }
                                }
                            }
                        }
                        if (bean.name == "SDK5") {
                            hashLoadsMap.put("SDK5", bean)
                            if (bean.advers != null && bean.advers!!.size > 0) {
                                for (adversVar in bean.advers) {
                                    if (adversVar.adkey == "JLSP") {
                                        hashLoadsBannerMap.put("SDK5JLSP", adversVar)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Creates a fresh Zj reward ad with this fragment as listener and starts loading it. Playback
     * begins in onZjAdLoaded.
     */
    private fun loadJLSPAd(zj_adId: String) {
        rewardVideoAD = ZjRewardVideoAd(getActivity(), zj_adId, this)
        rewardVideoAD!!.setUserId("app_userID123456test")
        rewardVideoAD!!.loadAd()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Passing false selects light status-bar icons and text for this tab.
        ImmersionBar.with(this)
            .statusBarDarkFont(false).init()
    }

    /**
     * Login prompt shown to signed-out users. Outside taps do not close it, so the user must pick
     * login (LoginActivity) or the other option (MainActivity). It is hosted on
     * childFragmentManager, tying it to this fragment.
     */
    fun showLoginDialog() {
        NiceDialog.init()
            .setLayoutId(R.layout.dialog_user_login_tip)
            .setConvertListener(object : ViewConvertListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
                    holder.getView<TextView>(R.id.tv_login).onClick {
                        dialog.dismiss()
                        startActivity<LoginActivity>()
                    }
                    holder.getView<TextView>(R.id.tv_shop).onClick {
                        dialog.dismiss()
                        startActivity<MainActivity>()
                    }
                }

            })
            .setWidth(260)
            .setOutCancel(false)
            .setAnimStyle(R.style.SignDialogAnim)
            .show(childFragmentManager)

    }


    override fun injectComponent() {
        // Dagger fills mPresenter. The view link must be set before any presenter call, because
        // results come back through the UserView methods here.
        DaggerCloudMovieComponent.builder()
            .activityComponent(mActivityComponent)
            .videoModule(VideoModule())
            .build()
            .inject(this)
        mPresenter.mView = this
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this)
    }


    /**
     * Rebuilds the header when a login event is posted, so signing in elsewhere updates this tab.
     */
    @Subscribe
    fun onLoginEvent(event: UserLoginEvent) {
        initUserUI()
    }

    override fun onGetLoginResult(result: NullableResult<LoginInfoBean>) {
    }


    override fun onRegisterResult(result: NullableResult<LoginInfoBean>) {

    }

    /**
     * Called after sendFeedback from the feedback popup; it shows the success toast without
     * inspecting the result body.
     */
    override fun ongetFeedBack(result: NullableResult<Any>) {
        ToastUtils.showShort("成功")
    }

    override fun onError(text: String) {
        super.onError(text)
        // Besides the base error handling, it stops the pull-to-refresh spinner so a failed
        // refresh does not spin forever.
        smart_refresh_layout.isRefreshing = false
    }
    /**
     * Stops the spinner, then, if data is present, stores it as JSON through UserPrefsUtils and
     * loads the round avatar with a placeholder. The context check skips the image when the
     * fragment is detached.
     */
    override fun onGetUserInfoResult(result: NullableResult<UserInfoBean>) {
        smart_refresh_layout.isRefreshing = false
        if (result.isPresent) {
            val data = result.get()
            UserPrefsUtils.putUserInfo(Gson().toJson(data))
            context?.apply {
                GlideUtils.loadCircleImage(this, data.cover,ivUserCover,
                        R.mipmap.test2)
            }
        }
    }

    /**
     * Zj payout handler with the same credit rules as the DdSdkRewardAd reward callback. Example:
     * an empty "reward" config with a stored "4" saves "5".
     */
    override fun onZjAdReward(adId: String?) {
        onError = true;
        onJLSP = true
        val watchIsNumber = ACache.get(activity).getAsString("watchIsNumber")
        var number = watchIsNumber.toInt()
        val rewardConfig = JsonReaderUtils.getInstance().stringForKey("reward")
        if (number <= 0) {
            number = 0
        }
        val gson = Gson()
        if (!TextUtils.isEmpty(rewardConfig) && rewardConfig != "[]") {
            val bean: rewardBean = gson.fromJson(rewardConfig, rewardBean::class.java)
            ACache.get(activity).put("watchIsNumber", (number + bean.epc).toString())
            ToastUtils.showLong("恭喜，观看次数+" + bean.epc)
        } else {
            ACache.get(activity).put("watchIsNumber", (number + 1).toString())
            ToastUtils.showLong("恭喜，观看次数+1")
        }
        val storedText = ACache.get(activity).getAsString("watchIsNumber")
        val storedNumber = storedText.toInt()
        tv_watchNumber.text = storedNumber.toString()
    }

    /**
     * Falls back to DdSdkRewardAd when the Zj ad fails and SDK5 has a reward entry. Clearing
     * onError stops the Dd error callback from routing back to Zj. Trace: Zj fails, then Dd is
     * tried; if Dd also fails, onError is false, so the chain ends.
     */
    override fun onZjAdError(error: ZjAdError?) {
        Log.e("onZjAdShowUser:", error.toString() + "onZjAdError")
        if (onError && onJLSP) {
            if (hashLoadsMap.get("SDK5") != null && hashLoadsBannerMap.get("SDK5JLSP") != null) {
                onError = false;
                loadVideo()
            }
        }
    }

    override fun onZjAdClick() {
        Log.e("onZjAdShowUser:", "onZjAdClick")
    }

    override fun onZjAdTradeId(tradeId: String?) {
        Log.e("onZjAdShowUser:", "onZjAdTradeId")
    }

    override fun onZjAdShow() {
        Log.e("onZjAdShowUser:", "onZjAdShow")
    }

    override fun onZjAdClose() {
        Log.e("onZjAdShowUser:", "onZjAdClose")
    }

    override fun onZjAdExpose() {
        Log.e("onZjAdShowUser:", "onZjAdExpose")
    }

    /**
     * A show failure uses the same single fallback to DdSdkRewardAd as a load failure.
     */
    override fun onZjAdShowError(error: ZjAdError?) {
        Log.e("onZjAdShowUser:", "onZjAdShowError")
        if (onError && onJLSP) {
            if (hashLoadsMap.get("SDK5") != null && hashLoadsBannerMap.get("SDK5JLSP") != null) {
                onError = false;
                loadVideo()
            }
        }
    }

    override fun onZjAdVideoCached() {
    }

    override fun onZjAdVideoComplete() {
        Log.e("onZjAdShowUser:", "onZjAdVideoComplete")
    }

    /**
     * The most recently created Zj ad; onZjAdLoaded shows this instance, so a newer load replaces
     * the older one.
     */
    private var rewardVideoAD: ZjRewardVideoAd? = null
    /**
     * onJLSP and onError both start true. The Dd error path requires both before switching to Zj,
     * the Zj error paths require both before switching to Dd, and each switch clears one flag to
     * stop endless alternation.
     */
    private var onJLSP = true
    private var onError = true
    /**
     * Re-arms onJLSP and plays the ad as soon as it loads, so loading and showing are one user
     * action.
     */
    override fun onZjAdLoaded(adId: String?) {
        Log.e("onZjAdShowUser:", "onZjAdLoaded")
        onJLSP = true
        if (rewardVideoAD != null) {
            rewardVideoAD!!.showAD()
        }
    }

    /**
     * Chooses a reward provider. With both channels present, the lower sort_order goes first and
     * falls back to the other if its JLSP entry is missing; for example, SDK4 sort 1 and SDK5 sort
     * 2 try Zj first. Equal sort_order takes the SDK5 branch. With one channel, that channel is
     * used only if its JLSP entry exists; otherwise nothing happens.
     */
    fun loadAdsVideo() {
        when {
            hashLoadsMap.get("SDK4") != null && hashLoadsMap.get("SDK5") != null -> {
                if (hashLoadsMap.get("SDK4")!!.sort_order < hashLoadsMap.get("SDK5")!!.sort_order) {
                    if (hashLoadsBannerMap.get("SDK4JLSP") != null) {
                        rewardVideoAD = ZjRewardVideoAd(
                            getActivity(), hashLoadsBannerMap.get("SDK4JLSP")!!.adid, this
                        )
                        rewardVideoAD!!.setUserId("app_userID123456test")
                        rewardVideoAD!!.loadAd()
                    } else {
                        if (hashLoadsBannerMap.get("SDK5JLSP") != null) {
                            loadVideo()
                        }
                    }
                } else {
                    if (hashLoadsBannerMap.get("SDK5JLSP") != null) {
                        loadVideo()
                    } else {
                        if (hashLoadsBannerMap.get("SDK4JLSP") != null) {
                            rewardVideoAD = ZjRewardVideoAd(
                                getActivity(), hashLoadsBannerMap.get("SDK4JLSP")!!.adid, this
                            )
                            rewardVideoAD!!.setUserId("app_userID123456test")
                            rewardVideoAD!!.loadAd()
                        }
                    }
                }
            }
            hashLoadsMap.get("SDK5") != null && hashLoadsBannerMap.get("SDK5JLSP") != null -> {
                loadVideo()
            }
            hashLoadsMap.get("SDK4") != null && hashLoadsBannerMap.get("SDK4JLSP") != null -> {
                rewardVideoAD = ZjRewardVideoAd(
                    getActivity(), hashLoadsBannerMap.get("SDK4JLSP")!!.adid, this
                )
                rewardVideoAD!!.setUserId("app_userID123456test")
                rewardVideoAD!!.loadAd()
            }
        }
    }

    /**
     * Wraps an HTML body in a page that sets the viewport to the device width, disables user zoom
     * and limits images to the container width. Example: "<p>x</p>" becomes the head string
     * followed by "<p>x</p></body></html>".
     */
    private fun getHtmlData(bodyHTML: String): String {
        val head =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>"
        return "$head$bodyHTML</body></html>"
    }

    /**
     * Full-screen feedback form shown immediately, without the dimming used by the other popups.
     * The three optional sections are hidden. The four tag toggles use flags local to this call,
     * so each opening starts with nothing selected.
     */
    fun showPopwindow() {
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
        val view =
            LayoutInflater.from(activity).inflate(R.layout.popwindow_feedback, null)
        popupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT, true
        )
        val iv_top_back = view.findViewById<ImageView>(R.id.iv_top_back)
        val liner_01 = view.findViewById<LinearLayout>(R.id.liner_01)
        val liner_02 = view.findViewById<LinearLayout>(R.id.liner_02)
        val liner_03 = view.findViewById<LinearLayout>(R.id.liner_03)
        var tv_01: TextView? = view.findViewById<TextView>(R.id.tv_01)
        var tv_02: TextView? = view.findViewById<TextView>(R.id.tv_02)
        var tv_03: TextView? = view.findViewById<TextView>(R.id.tv_03)
        var tv_04: TextView? = view.findViewById<TextView>(R.id.tv_04)
        val tv_finish = view.findViewById<TextView>(R.id.tv_finish)
        liner_01.setVisibility(View.GONE)
        liner_02.setVisibility(View.GONE)
        liner_03.setVisibility(View.GONE)

        var isFlag01 = false
        var isFlag02 = false
        var isFlag03 = false
        var isFlag04 = false
        tv_01!!.onClick(){
            // Selection changes only the background; both branches set the same text colour.
            isFlag01 = !isFlag01
            if (isFlag01) {
                tv_01!!.setTextColor(resources.getColor(R.color.color_666666))
                tv_01!!.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv_01!!.setTextColor(resources.getColor(R.color.color_666666))
                tv_01!!.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }
        tv_02!!.onClick(){
            isFlag02 = !isFlag02
            if (isFlag02) {
                tv_02!!.setTextColor(resources.getColor(R.color.color_666666))
                tv_02!!.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv_02!!.setTextColor(resources.getColor(R.color.color_666666))
                tv_02!!.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }
        tv_03!!.onClick(){
            isFlag03 = !isFlag03
            if (isFlag03) {
                tv_03!!.setTextColor(resources.getColor(R.color.color_666666))
                tv_03!!.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv_03!!.setTextColor(resources.getColor(R.color.color_666666))
                tv_03!!.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }
        tv_04!!.onClick(){
            isFlag04 = !isFlag04
            if (isFlag04) {
                tv_04!!.setTextColor(resources.getColor(R.color.color_666666))
                tv_04!!.setBackgroundResource(R.drawable.bg_feedback_view_blue)
            } else {
                tv_04!!.setTextColor(resources.getColor(R.color.color_666666))
                tv_04!!.setBackgroundResource(R.drawable.bg_feedback_view)
            }
        }
        var ev: EditText? = view.findViewById<EditText>(R.id.ev_meeage)
        // The popup is shown before the close and submit handlers are attached, which all run only
        // after later taps.
        popupWindow!!.showAtLocation(activity!!.window.decorView, Gravity.CENTER, 0, 0)
        iv_top_back.setOnClickListener {
            popupWindow!!.dismiss()
            hideInput()
        }
        tv_finish.setOnClickListener {
            // Only a completely empty description is rejected; whitespace alone passes.
            if (ev!!.text.toString() == "") {
                ToastUtils.showShort("请输入描述")
                return@setOnClickListener
            }
            // Selected tags are joined with trailing commas, then "+" and the typed text are
            // added. Example: tags 1 and 3 with "abc" give "无法播放,数据错误,+abc".
            var content = ""
            if (isFlag01) {
                content += "无法播放,"
            }
            if (isFlag02) {
                content += "卡,"
            }
            if (isFlag03) {
                content += "数据错误,"
            }
            if (isFlag04) {
                content += "请尽快更新,"
            }
            content += "+" + ev!!.text.toString()
            // The request body is a one-key JSON object {"gbook_content": content} sent through
            // the presenter; the reply reaches ongetFeedBack.
            val map: MutableMap<String, String> = LinkedHashMap()
            map["gbook_content"] = content
            val body =
                RequestBody.create(
                    MediaType.parse("application/json;charset=utf-8"),
                    Gson().toJson(map)
                )
            mPresenter.sendFeedback(body)

            // Closes the form at once, without waiting for the server reply.
            popupWindow!!.dismiss()
            hideInput()
        }
    }

    /**
     * Hides the soft keyboard using the window token of the activity's decor view, so the keyboard
     * opened for the feedback text does not stay up after the popup closes.
     */
    protected fun hideInput() {
        val inputMethodManager =
            activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v: View = activity!!.window.peekDecorView()
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }
}
