/*
 * Hosts the app's main screen: it builds a bottom tab bar and a ViewPager of fragments from the
 * cached "videocfg" navigation config, picks one interstitial ad network from the cached
 * "channels" list, and can show a web popup driven by the app config. initView runs the setup in
 * order: permission requests, EventBus registration, parsing channels into hashLoadsMap and
 * hashLoadsBannerMap, the first interstitial, then tabs, fragments and initFragment, which wires
 * the pager to the bar. The two ad networks fall back on each other through the shared isError and
 * isAds flags. onStop stamps splashTime so that onResume can reopen SplashV2Activity after more
 * than fifteen seconds away. isSelect and isSelectPositon restore the tab after a duoyou web page
 * returns.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.ui.activity.BaseActivity
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.videoapp.data.events.ChangeFragmentEvent
import com.mobile.ftfx_xatrjych.data.events.FinishLoadEvent
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.ui.MyWebView
import com.mobile.ftfx_xatrjych.ui.adapter.FragmentAdapter
import com.mobile.ftfx_xatrjych.ui.fragment.FilterFragment
import com.mobile.ftfx_xatrjych.ui.fragment.GeekVideoFragment
import com.mobile.ftfx_xatrjych.ui.fragment.LongMovieFragment
import com.mobile.ftfx_xatrjych.ui.fragment.PromoteFragment
import com.mobile.ftfx_xatrjych.ui.fragment.TVplayFragment
import com.mobile.ftfx_xatrjych.ui.fragment.UserFragment
import com.mobile.ftfx_xatrjych.ui.fragment.VideotopInFragment
import com.mobile.ftfx_xatrjych.ui.fragment.VideotopiclistFragment
import com.mobile.videoapp.utils.DialogHelper
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.videoapp.widget.CustomItemView
import com.bridelix.ddsdk.ad.DdSdkInterAd
import com.wy.ftfx_xatrjych.R
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.zj.zjsdk.ad.ZjAdError
import com.zj.zjsdk.ad.ZjInterstitialAd
import com.zj.zjsdk.ad.ZjInterstitialAdListener

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_main.*

import me.majiajie.pagerbottomtabstrip.NavigationController

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

/**
 * Implements ZjInterstitialAdListener itself, so loadInsertAd passes this activity as the
 * listener, and the onZjAd callbacks below decide when to show the ad and when to fall back to
 * DdSdk.
 */
class MainActivity : BaseActivity(), ZjInterstitialAdListener {
    /**
     * Left empty; the status bar is styled inside initView instead, with a dark font.
     */
    override fun immersionBar() {
    }



    override fun initSetting() {

    }

    override fun initData() {
    }

    /**
     * Time of the last back press that showed the exit toast. It starts at zero, so the first back
     * press always shows the toast rather than finishing.
     */
    private var exitTime: Long = 0
    private var dirPath: String? = null

    /**
     * Built in initView only when videocfg holds at least one nav. onResume touches it only when
     * isSelect is true, and isSelect is set only by the pager listener, which exists only after
     * this was built.
     */
    private lateinit var navigationController: NavigationController
    /**
     * Pager pages in the same order as the tab items. Every nav adds a tab, but only a nav whose
     * page type matches one of the branches in initView adds a fragment here.
     */
    private lateinit var mFragments: MutableList<Fragment>


    /**
     * None of these companion values is read inside this activity.
     */
    companion object {
        const val isForeground = false
        const val KEY_MESSAGE = "message"
        const val KEY_EXTRAS = "extras"
        lateinit var MESSAGE_RECEIVED_ACTION: String
        const val KEY_TITLE = "title"
        const val FLOAT_REQUEST_CODE = 3

    }

    //是否来自tab
    var isSelect = false
    /**
     * Starts at 0, the first tab, until a page that is no duoyou tab is selected.
     */
    var isSelectPositon = 0
    val MESSAGE_RECEIVED_ACTION = "cn.jiguang.demo.jpush.MESSAGE_RECEIVED_ACTION"
    /**
     * BaseActivity inflates this layout; mBottomMenu and viewPager below come from it through
     * synthetic view access.
     */
    override fun initLayout(): Int {

        return R.layout.activity_main
    }

    /**
     * Runs all setup once the layout exists. The order matters: the ad choice reads the maps
     * filled just above it, and initFragment needs both mFragments and navigationController to be
     * built.
     */
    override fun initView() {
        // Asks for storage read and write at runtime. Both callbacks are empty, so the result
        // changes nothing that follows.
        AndPermission.with(this)
            .runtime()
            //权限
            .permission(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
            .onGranted(object : Action<List<String>> {
                override fun onAction(data: List<String>) {
                }

            })
            .onDenied(object : Action<List<String>> {
                override fun onAction(data: List<String>) {

                }
            })
            .start()

        //权限申请
        requestPermission()

        //EventBus注册
        if (!EventBus.getDefault().isRegistered(this)) {
            // Guarded because EventBus throws if the same subscriber registers twice. Registration
            // is what lets goCollectFragment receive ChangeFragmentEvent.
            EventBus.getDefault().register(this)
        }


        //获取渠道相关信息
        try {
            // Any parse error is swallowed by the catch below, which leaves the maps empty, so no
            // interstitial is started.
            val channels = JsonReaderUtils.getInstance().stringForKey("channels")
            if (!TextUtils.isEmpty(channels)) {
                val channelList = Gson().fromJson<List<channelBean>>(channels, object : TypeToken<List<channelBean>>() {}.type)
                Log.e("channels", channelList.toString())
                if (channelList != null && channelList.size > 0) {
                    for (channel in channelList) {
                        // If several channels named SDK4 appear, the last one wins, and so does
                        // its last CP entry, because later matches overwrite the same map keys.
                        if (channel.name.equals("SDK4")) {
                            hashLoadsMap["SDK4"] = channel
                            if (channel.advers != null && channel.advers.size > 0) {
                                for (adsBean in channel.advers) {
                                    //插屏广告
                                    if (adsBean.adkey.equals("CP")) {
                                        hashLoadsBannerMap["SDK4CP"] = adsBean
                                    }
                                }
                            }
                        }
                        //多游渠道状态
                        if (channel.name.equals("duoyou")) {
                            // Kept so that the duoyou tab in onPageSelected can pass this
                            // channel's app_key and media_id to WebViewActivity.
                            hashLoadsMap["duoyou"] = channel
                        }
                        if (channel.name.equals("SDK5")) {
                            hashLoadsMap["SDK5"] = channel
                            if (channel.advers != null && channel.advers.size > 0) {
                                for (adsBean in channel.advers) {
                                    //插屏广告
                                    if (adsBean.adkey.equals("CP")) {
                                        hashLoadsBannerMap["SDK5CP"] = adsBean
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }


        // With both channels present, the lower sort_order is tried first; if that network has no
        // CP entry, the other network's CP is used instead. Equal sort_order picks SDK5. Example:
        // SDK4 with sort_order 2 and SDK5 with sort_order 1, both with CP entries, takes the else
        // branch and calls DdSdkInterAds.
        if (hashLoadsMap["SDK4"] != null && hashLoadsMap["SDK5"] != null) {
            if (hashLoadsMap["SDK4"]!!.sort_order < hashLoadsMap["SDK5"]!!.sort_order) {
                if (hashLoadsBannerMap["SDK4CP"] != null) {
                    loadInsertAd(hashLoadsBannerMap["SDK4CP"]!!.adid)
                } else if (hashLoadsBannerMap["SDK5CP"] != null) {
                    DdSdkInterAds()
                }
            } else {
                if (hashLoadsBannerMap["SDK5CP"] != null) {
                    DdSdkInterAds()
                } else if (hashLoadsBannerMap["SDK4CP"] != null) {
                    loadInsertAd(hashLoadsBannerMap["SDK4CP"]!!.adid)
                }
            }
        } else if (hashLoadsMap["SDK4"] != null && hashLoadsBannerMap["SDK4CP"] != null) {
            loadInsertAd(hashLoadsBannerMap["SDK4CP"]!!.adid)
        } else if (hashLoadsMap["SDK5"] != null && hashLoadsBannerMap["SDK5CP"] != null) {
            DdSdkInterAds()
        }



        // Dark status bar icons are set here, since immersionBar does nothing.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The navigation config comes back as a map, so it is turned into JSON and back to get a
        // typed VideoConfigEntityV2. When the map is null or empty nothing below runs, and
        // navigationController and mFragments stay unset.
        val module = JsonReaderUtils.getInstance().mapForKey("videocfg")
        if (module != null) {
            if (module.size > 0) {
                val json = Gson()
                val jsonDataHome = json.toJson(module)
                //获取首页所需参数
                val currentDataHome: VideoConfigEntityV2 = json.fromJson<VideoConfigEntityV2>(jsonDataHome, VideoConfigEntityV2::class.java)
                // 创建item集合管理器
                val navigationBuilder = mBottomMenu.custom()
                //添加到fragment集合里面
                mFragments = mutableListOf()
                if (currentDataHome != null && currentDataHome.navs != null && currentDataHome.navs.size > 0) {
                    for (itemsHome in currentDataHome.navs) {
                        // Each nav becomes one tab item that carries its page type, id and title.
                        // The branch below reads these back to pick the fragment.
                        val tabView = CustomItemView(this)
                        //传递参数
                        tabView.setTitle(itemsHome.name)
                        tabView.setPageType(itemsHome.page.type)
                        tabView.setPageId(itemsHome.page.id.toString())
                        tabView.setPageId(itemsHome.page.id.toString())
                        tabView.setTitleV2(itemsHome.name)
                        //set title size
                        tabView.setTitleSize(10.0f)
                        //选中的颜色
                        tabView.setTextCheckedColor(tabView.getResources().getColor(R.color.color_ffffff))
                        //正常文本颜色
                        tabView.setTextDefaultColor(tabView.getResources().getColor(R.color.color_ffffff1))

                        // Both icon loads share these options. ALL keeps both the source image and
                        // the cropped result on disk, so icons are reused after the first
                        // download.
                        var options = RequestOptions()
                        options.apply { diskCacheStrategy(DiskCacheStrategy.ALL) }
                        options.apply { centerCrop() }
                        //获取正常的图片
                        Glide.with(this)
                            .asDrawable()
                            .load(itemsHome.icon)
                            .apply(options)
                            .into(object : SimpleTarget<Drawable>() {
                                // Icons arrive asynchronously, so a tab can appear before its
                                // images are set. A failed load leaves the drawable unset.
                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                    //获取正常的图片
                                    tabView.setDefaultDrawable(resource)
                                }
                            })
                        //获取选中的图片显示

                        Glide.with(this)
                            .asDrawable()
                            .load(itemsHome.aicon)
                            .apply(options)
                            .into(object : SimpleTarget<Drawable>() {
                                // Selected-state icon loaded from aicon, under the same
                                // asynchronous rules as the normal icon.
                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                    tabView.setSelectedDrawable(resource)
                                }
                            })
                        // Items are added in nav order, the same order in which the fragments are
                        // added below.
                        navigationBuilder.addItem(tabView)
                        Log.e("onResumepageType", "执行")

                        // Maps the page type to a fragment. The same type can appear in several
                        // navs, and each one gets its own instance built from that nav's id and
                        // title.
                        if (tabView.pageType == "vaas_page") {
                            mFragments.add(GeekVideoFragment.onNewInstance(tabView.pageId, tabView.titlev1))
                        } else if (tabView.pageType == "video_topic_page") {
                            mFragments.add(VideotopiclistFragment.onNewInstance(tabView.pageId, tabView.titlev1))
                        } else if (tabView.pageType == "share_page") {
                            mFragments.add(PromoteFragment.onNewInstance())
                        } else if (tabView.pageType == "video_page") {  //视频
                            mFragments.add(TVplayFragment.onNewInstance(tabView.pageId, tabView.titlev1))
                            Log.e("djy", "video_page" + tabView.pageId)

                        } else if (tabView.pageType == "filter_page") {
                            mFragments.add(FilterFragment.onNewInstance(tabView.pageId, tabView.titlev1))
                        } else if (tabView.pageType == "ucenter_page") {
                            mFragments.add(UserFragment.onNewInstance(tabView.pageId))
                        } else if (tabView.pageType == "duoyou_page") {
                            // duoyou tabs use a plain GeekVideoFragment without page arguments;
                            // onPageSelected spots it and opens WebViewActivity instead of keeping the tab.
                            mFragments.add(GeekVideoFragment())
                        } else if (tabView.pageType == "video_top_page") {

                            mFragments.add(VideotopInFragment.onNewInstance(tabView.pageId, tabView.titlev1))
                        } else if (tabView.pageType == "video_tab_page") {//长视频
                            mFragments.add(LongMovieFragment.onNewInstance(tabView.pageId))
                            Log.e("djy", "video_tab_page" + tabView.pageId)
                        }
                    }
                    // 完成创建
                    navigationController = navigationBuilder.build()
                    // Called only after build(), because initFragment binds the finished
                    // navigationController to the pager.
                    initFragment()
                    //dialog 弹窗
                    val dialog = JsonReaderUtils.getInstance().stringForKey("dialog")
                    // An empty string or a bare JSON array skips the popup. Otherwise, whether it
                    // shows is decided by dialog.isPublished in the AppConfig entry cached in
                    // ACache, not by the values read here.
                    if (!TextUtils.isEmpty(dialog) && dialog != "[]") {
                        val published = JsonReaderUtils.getInstance().propForKey("dialog", "published")
                        Log.e("btns", JsonReaderUtils.getInstance().propForKey("dialog", "btns"))
                        val json = Gson()
                        val data =
                            json.fromJson<SettingMdule>(ACache.get(this).getAsString("AppConfig"), SettingMdule::class.java)
                        if (data != null && data.dialog != null && data.dialog.isPublished) {
                            // Posted with a 100 ms delay on the main looper, so the popup is built
                            // after initView has returned.
                            Handler().postDelayed(Runnable { showPopupWindow(data.dialog) }, 100)
                        }
                    }
                }
            }
        }

    }

    //权限申请
    fun requestPermission() {
        // Requests the phone permission group. The rationale always asks again, and only a
        // permanent denial opens the app settings dialog.
        PermissionUtils.permission(com.blankj.utilcode.constant.PermissionConstants.PHONE)
            .rationale { _, shouldRequest -> shouldRequest.again(true) }
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: List<String>) {

                }

                override fun onDenied(
                    permissionsDeniedForever: List<String>,
                    permissionsDenied: List<String>
                ) {
                    Log.d("onDenied", "onDenied: 权限被拒绝")
                    if (!permissionsDeniedForever.isEmpty()) {
                        //用户永久拒绝权限
                        DialogHelper.showOpenAppSettingDialog(this@MainActivity)
                    }

                }
            })
            .request()

    }


    /**
     * Resets the daily watch counter, then binds the fragments to the pager and the pager to the
     * tab bar. It also installs the page listener that handles lazy loading and the duoyou tab.
     */
    private fun initFragment() {

        //观看记录，隔天删除
        val formatter = SimpleDateFormat("MMdd")
        // 获取当前时间
        val curDate = System.currentTimeMillis()
        val date = Date(curDate)
        // A missing entry counts as a new day, so the first launch also starts the counter at 0.
        if (!TextUtils.isEmpty(ACache.get(this).getAsString("watchIsDay"))) {
            //当前时间
            if (formatter.format(date) == ACache.get(this).getAsString("watchIsDay")) {
                //同一天，不处理
            } else {
                ACache.get(this).put("watchIsDay", formatter.format(date))
                ACache.get(this).put("watchIsNumber", "0")
            }
        } else {
            ACache.get(this).put("watchIsDay", formatter.format(date))
            ACache.get(this).put("watchIsNumber", "0")
        }

        //绑定viewpager
        viewPager.adapter = FragmentAdapter(supportFragmentManager, mFragments)
        // The limit equals the page count, so every page stays alive and switching tabs never
        // recreates a fragment.
        viewPager.setOffscreenPageLimit(mFragments.size)
        //绑定viewpage和tabbar
        navigationController.setupWithViewPager(viewPager)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Runs on every page change, including one caused by a tab tap or by goCollectFragment
            // setting currentItem.
            override fun onPageSelected(position: Int) {
                when (mFragments.get(position)) {
                    is TVplayFragment -> {
                        val tv = mFragments.get(position) as TVplayFragment
                        // Posts loadData only while the TVplayFragment reports isLoadData as
                        // false, so a page that has already loaded is not asked again.
                        if (!tv.isLoadData) {
                            EventBus.getDefault().post(FinishLoadEvent("loadData"))
                        }
                    }
                }
                // isSelectPositon is left at the last page that is no duoyou tab, so onResume can snap the bar
                // back there after the web page closes.
                if (mFragments.get(position) is GeekVideoFragment && mFragments.get(position).arguments == null) {
                    isSelect = true
                    // Without a duoyou channel the web page is not opened. The listener then
                    // carries on and posts the finish event, and the empty fragment stays on
                    // screen.
                    if (hashLoadsMap["duoyou"] != null) {
                        // 参数跳转
                        startActivity<WebViewActivity>("app_key" to hashLoadsMap["duoyou"]!!.app_key,
                            "media_id" to hashLoadsMap["duoyou"]!!.media_id)
                        // Returning here skips the finish event for the duoyou tab.
                        return
                    }
                } else {
                    isSelectPositon = position
                }

                // Every page except a LongMovieFragment posts FinishLoadEvent with "finish" after
                // the selection change.
                when (mFragments.get(position)) {
                    is LongMovieFragment -> {
                    }
                    else -> EventBus.getDefault().post(FinishLoadEvent("finish"))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

    }

    /**
     * Unregisters to match the registration in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        // EventBus 注销
        EventBus.getDefault().unregister(this)
    }


    /**
     * 退出提示
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Two back presses within 2000 ms exit the app. The first press shows the toast and
        // records exitTime; a second press inside the window calls finish. Example: presses at
        // t=10000 and t=11500 finish, since 1500 is not over 2000, while presses at 10000 and
        // 12500 only show the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (event!!.action == KeyEvent.ACTION_DOWN) {
                if (System.currentTimeMillis() - exitTime > 2000) {
                    ToastUtils.showShort("再按一次退出程序")
                    exitTime = System.currentTimeMillis()
                } else {
                    finish()
                }
                // Back key-down events are consumed here, so the default back handling never runs
                // for them.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    //跳转到指定页面
    @org.greenrobot.eventbus.Subscribe
    fun goCollectFragment(event: ChangeFragmentEvent) {
        // No threadMode is given, so EventBus runs this on the posting thread, and posters must be
        // on the main thread for this view change. ViewPager clamps an index outside the page
        // range to the nearest page.
        viewPager.currentItem = event.index
    }

    /**
     * DdSdk插屏
     */
    private fun DdSdkInterAds() {
        // Shows the DdSdk interstitial in a single call with no separate load step. Only the error
        // callback does anything beyond logging.
        DdSdkInterAd.show(
            this, 48.0f,
            object : DdSdkInterAd.Callback {
                override fun show() {
                    Log.e("DdSdkInterAd", "show")

                }

                override fun click() {//click: 广告点击
                    Log.e("DdSdkInterAd", "click")
                }

                override fun error(msg: String) {//error: 广告出现异常
                    Log.e("DdSdkInterAd", "error")
                    // Falls back to the Zj ad at most once. isError is cleared first, and isAds
                    // must still be true; it is false if a Zj error has already switched to DdSdk,
                    // so two failures in a row end the attempts.
                    if (isError && isAds) {
                        isError = false
                        if (hashLoadsMap["SDK4"] != null && hashLoadsBannerMap["SDK4CP"] != null) {
                            loadInsertAd(hashLoadsBannerMap["SDK4CP"]!!.adid)
                        }
                    }
                }

                override fun close() {//close: 广告关闭
                    Log.e("DdSdkInterAd", "close")
                }
            }
        )

    }

    /**
     * Zj插屏
     */
    var interstitialAd: ZjInterstitialAd? = null
    /**
     * Channel entries keyed by name: SDK4, SDK5 and duoyou. Filled in initView and again in
     * onResume, and never cleared.
     */
    val hashLoadsMap = HashMap<String, channelBean>()
    /**
     * Ad entries keyed by channel name plus ad key, such as SDK4CP or SDK5WELCOME.
     */
    val hashLoadsBannerMap = HashMap<String, adversModule>()

    /**
     * A null position id starts nothing. Otherwise each call creates a new ad object that replaces
     * the stored reference. Loading is asynchronous, and onZjAdLoaded shows the ad.
     */
    private fun loadInsertAd(posId: String?) {
        if (posId == null) {
            return
        }
        interstitialAd = ZjInterstitialAd(this, posId, this)
        //加载插屏广告
        interstitialAd!!.loadAd()
    }

    /**
     * Together these flags allow one cross-over between the networks in either direction. Example:
     * Zj fails first, so isAds becomes false and DdSdk is shown; if DdSdk then fails, its error
     * handler sees isAds false and stops.
     */
    var isError = true
    var isAds = true
    override fun onZjAdError(adError: ZjAdError?) {
        Log.e("onZjAdShowmain:", "onZjAdError")
        if (isAds && isError) {
            isAds = false
            if (hashLoadsMap["SDK5"] != null && hashLoadsBannerMap["SDK5CP"] != null) {
                DdSdkInterAds()
            }
            // Closes the failed Zj ad after DdSdk has been started. Later errors skip this,
            // because the flag check above fails.
            if (interstitialAd != null) {
                interstitialAd!!.close()
            }
        }

    }

    override fun onZjAdLoaded() {
        Log.e("onZjAdShowmain:", "onZjAdLoaded")
        // Shows the ad as soon as it loads; interstitialAd is the object created by the latest
        // loadInsertAd call.
        interstitialAd!!.showAd()
        //显示插屏
    }

    override fun onZjAdClicked() {
        Log.e("onZjAdShowmain:", "onZjAdClicked")

    }

    override fun onZjAdClosed() {
        Log.e("onZjAdShowmain:", "onZjAdClosed")

    }

    override fun onZjAdShow() {
        Log.e("onZjAdShowmain:", "onZjAdShow")
    }

    override fun onResume() {
        super.onResume()
        // Cleared after use, so only the first resume after the duoyou tab changes the selection.
        if (isSelect) {

            navigationController.setSelect(isSelectPositon)
            isSelect = false
        }
        //从后台返回
        if (!isCurrentRunningForeground() && System.currentTimeMillis() - splashTime > 15000) {

            val json = Gson()

            // Channels are read again here to find WELCOME entries. The SDK4 and SDK5 entries in
            // hashLoadsMap are overwritten, while the CP entries stored earlier stay.
            val channels = JsonReaderUtils.getInstance().stringForKey("channels")
            if (!TextUtils.isEmpty(channels) && channels != "[]") {
                val channelList = json.fromJson<List<channelBean>>(channels, object : TypeToken<List<channelBean>>() {}.type)
                if (channelList != null && channelList.size > 0) {
                    for (channel in channelList) {
                        if (channel.name.equals("SDK4")) {
                            hashLoadsMap["SDK4"] = channel
                            if (channel.advers != null && channel.advers.size > 0) {
                                for (adsBean in channel.advers) {
                                    if (adsBean.adkey.equals("WELCOME")) {
                                        hashLoadsBannerMap["SDK4WELCOME"] = adsBean
                                    }
                                }
                            }
                        }
                        if (channel.name.equals("SDK5")) {
                            hashLoadsMap["SDK5"] = channel
                            if (channel.advers != null && channel.advers.size > 0) {
                                for (adsBean in channel.advers) {
                                    if (adsBean.adkey.equals("WELCOME")) {
                                        hashLoadsBannerMap["SDK5WELCOME"] = adsBean
                                    }
                                }
                            }

                        }
                    }
                }
            }
            // Either WELCOME entry is enough. Entries found on an earlier resume stay in the map,
            // so once found they keep qualifying.
            if (hashLoadsBannerMap["SDK4WELCOME"] != null || hashLoadsBannerMap["SDK5WELCOME"] != null) {
                setCurrentRunningForeground(true)
                startActivity(Intent(this, SplashV2Activity::class.java))
            }
        }
    }

    fun backgroundAlpha(bgAlpha: Float) {
        val lp = window.attributes
        lp.alpha = 1f
        window.attributes = lp //bgAlpha 1表示不透明
    }

    /**
     * Builds the config popup. FULL dialogs fill the screen; the others take 80 percent of the
     * screen width with wrapped height, for example 864 px on a 1080 px wide screen. The body is
     * HTML in a WebView, and up to two buttons map action codes to behaviour.
     */
    fun showPopupWindow(items: SettingMdule.DialogBean) {
        var popupWindow: PopupWindow? = null
        val contentView: View
        if (items.dialog_type == "FULL") {
            contentView = LayoutInflater.from(this).inflate(R.layout.diaglog_givebackv1, null)
            popupWindow = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true)
        } else {
            contentView = LayoutInflater.from(this).inflate(R.layout.diaglog_giveback, null)
            popupWindow = PopupWindow(contentView,
                (ScreenUtils.getScreenWidth() * 0.8).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true)
        }
        val item_tvtitle = contentView.findViewById<TextView>(R.id.tv_dialogtitle) //标题

        val iv_close = contentView.findViewById<ImageView>(com.wy.ftfx_xatrjych.R.id.iv_close) //关闭按钮
        val tv_cancle = contentView.findViewById<TextView>(R.id.tv_cancle) //取消按钮
        val tv_finish = contentView.findViewById<TextView>(com.wy.ftfx_xatrjych.R.id.tv_finish) //确定
        val wb_view = contentView.findViewById<MyWebView>(R.id.wb_view) //webview


        val settings = wb_view.getSettings()
        if (items.dialog_type == "FULL") {
            // Caps the WebView height: the full app height for FULL, otherwise 60 percent of the
            // screen, for example 1152 px on a 1920 px tall screen.
            wb_view.setMaxHeight(ScreenUtils.getAppScreenHeight())
        } else {
            wb_view.setMaxHeight((ScreenUtils.getScreenHeight() * 0.6).toInt())
        }
        //支持javascript
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        //扩大比例的缩放
        settings.useWideViewPort = true
        //自适应屏幕
        settings.loadWithOverviewMode = true
        // TEXT_AUTOSIZING exists only from KitKat on, so older devices use NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        } else {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }


        wb_view.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                wb_view: WebView,
                url: String
            ): Boolean {
                // Any link tapped in the body is handed to an outside app through ACTION_VIEW, and
                // a link no app can handle is dropped. Every branch returns true, so the WebView
                // itself never follows the link.
                val intent = Intent(Intent.ACTION_VIEW)
                //指定去处理
                val content_url = Uri.parse(url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.setData(content_url)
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
                    return true
                }
                return true
            }

            // The popup is shown only once the HTML finishes loading, so it never appears empty. A
            // later page finish would call showAtLocation again, unless a touch has closed it.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (popupWindow == null) {
                    return
                }
                popupWindow!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
                popupWindow!!.isFocusable = true
                popupWindow!!.isOutsideTouchable = true
            }
        })

        if (!TextUtils.isEmpty(items.dialog_title)) {
            item_tvtitle.text = items.dialog_title
        }

        val html = items.content
        var url: String? = null
        // The body is wrapped by getHtmlData and loaded with no base URL, so relative links in it
        // have no base to resolve against.
        wb_view.loadDataWithBaseURL(url, getHtmlData(html), "text/html", "utf-8", null)

        // The close icon dismisses the popup; the dismiss listener below restores the background
        // as well.
        iv_close.setOnClickListener {
            popupWindow!!.dismiss()
            backgroundAlpha(1f)
        }
        // With one button, tv_finish takes its text and action, and the cancel view is hidden.
        if (items.btns != null && items.btns.size == 1) {
            val btns: SettingMdule.DialogBean.BtnsBean = items.btns[0]
            tv_finish.text = btns.text
            tv_finish.setOnClickListener {
                if (btns.action != null) {
                    val action = btns.action
                    // QD and IN_AD_QPSP only show a toast. H5_IN opens WebActivity, H5_OUT opens
                    // an outside browser, and CLOSE_DIALOG and IN_AD_JLSP dismiss the popup. An
                    // unknown code does nothing on tap.
                    when (action) {
                        "QD" -> {
                            ToastUtils.showShort("暂无此功能,尽情期待")
                        }
                        "H5_IN" -> {
                            startActivity<WebActivity>("title" to "", "url" to btns.url)
                        }
                        "H5_OUT" -> {
                            val browserIntent = Intent(Intent.ACTION_VIEW)
                            //指定去处理
                            val pageUri = Uri.parse(btns.url)
                            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                            browserIntent.setData(pageUri)
                            startActivity(browserIntent)
                        }
                        "CLOSE_DIALOG" -> {
                            popupWindow!!.dismiss()
                        }
                        "IN_AD_JLSP" -> {
                            popupWindow!!.dismiss()

                        }
                        "IN_AD_QPSP" -> {
                            ToastUtils.showShort("暂无此功能,尽情期待")
                        }
                    }
                }
            }
            tv_cancle.visibility = View.GONE
        } else if (items.btns != null && items.btns.size == 2) {
            // With two buttons, the first CLOSE_DIALOG button becomes the cancel view, and any
            // other button takes tv_finish. Example: CLOSE_DIALOG then H5_IN gives a cancel view
            // plus an H5_IN button; with two H5 buttons, the second overwrites the first's text
            // and listener. Buttons with an empty action are skipped. A list of any other size
            // leaves both views as the layout defines them.
            var i = 0
            tv_cancle.visibility = View.GONE
            tv_finish.visibility = View.GONE
            for (btns in items.btns) {
                if (btns != null && !TextUtils.isEmpty(btns.action)) {
                    if (btns.action == "CLOSE_DIALOG" && i == 0) {
                        tv_cancle.text = btns.text
                        tv_cancle.visibility = View.VISIBLE
                        i = 1
                    } else {
                        tv_finish.visibility = View.VISIBLE
                        tv_finish.text = btns.text
                        tv_finish.setOnClickListener {
                            if (btns.action != null) {
                                val action = btns.action
                                when (action) {
                                    "QD" -> {
                                        ToastUtils.showShort("暂无此功能,尽情期待")
                                    }
                                    "H5_IN" -> {
                                        startActivity<WebActivity>("title" to "", "url" to btns.url)
                                    }
                                    "H5_OUT" -> {
                                        val browserIntent = Intent(Intent.ACTION_VIEW)
                                        //指定去处理
                                        val pageUri = Uri.parse(btns.url)
                                        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                                        browserIntent.setData(pageUri)
                                        startActivity(browserIntent)
                                    }
                                    "CLOSE_DIALOG" -> {
                                        popupWindow!!.dismiss()
                                    }
                                    "IN_AD_JLSP" -> {
                                        popupWindow!!.dismiss()

                                    }
                                    "IN_AD_QPSP" -> {
                                        ToastUtils.showShort("暂无此功能,尽情期待")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The cancel view always dismisses the popup, whichever button text it shows.
        tv_cancle.setOnClickListener(View.OnClickListener {
            popupWindow!!.dismiss()
            backgroundAlpha(1f)
        })
        backgroundAlpha(0.5f);
        popupWindow!!.isFocusable = true;
        //设置菜单外其他地方可点击
        popupWindow!!.isOutsideTouchable = true;
        //给整个布局设置监听器，当点击事件发生在菜单之外，使菜单消失
        contentView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (popupWindow != null) {
                    if (popupWindow!!.isShowing) {
                        popupWindow!!.dismiss();
                        popupWindow = null;
                        backgroundAlpha(1f);
                    }
                }
                return false;
            }
        });

        //弹窗消失时恢复背景
        popupWindow!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Set in onStop and zero until the first stop.
     */
    private var splashTime: Long = 0

    /**
     * Only calls super. Android uses this two-argument form only for activities with a persistable
     * mode, so normal state saving goes through the one-argument version.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)

    }



    // 清除webView其他样式
    private fun getHtmlData(bodyHTML: String): String {
        val head = " <style>img{max-width: 100%; width:auto; height:auto;}</style>"
        // Images are capped at the WebView width, and the viewport is fixed to the device width
        // with zoom off, so the body fits the popup. The body string is inserted as it is.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">$head</head><body>$bodyHTML</body></html>"
    }

    override fun onStop() {
        super.onStop()
        // Stamped on every stop, so onResume measures background time from this moment.
        splashTime = System.currentTimeMillis()
    }

}
