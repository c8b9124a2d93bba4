/*
 * Shows one tab as a staggered grid that mixes the tab's components with pages of videos, opens
 * HTML popups for items, and plays reward ads. lazyLoad calls initDatas once. initDatas parses the
 * tab from its arguments, reads the ad channel config into hashLoadsMap and hashLoadsBannerMap,
 * gives both to mAdapter4, and then calls mapper to fill objectList. mapper adds every component
 * that is not a drag list, then the first video_drag_list component, whose pages getData2 requests
 * and appends. ScrollListener asks for the next page at the end of the list, and flagLoad blocks
 * overlapping or exhausted loads. loadAdsVideo picks ZjRewardVideoAd or DdSdkRewardAd by channel
 * order, and a reward raises the VideoNumber count kept in ACache.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.content.ActivityNotFoundException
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
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.data.net.NullableResult
import com.mobile.base.rx.BaseSubscriber
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.BannerBean
import com.mobile.ftfx_xatrjych.data.bean.ChildComponent
import com.mobile.ftfx_xatrjych.data.bean.ComponentX
import com.mobile.ftfx_xatrjych.data.bean.ComponentXData
import com.mobile.ftfx_xatrjych.data.bean.Item
import com.mobile.ftfx_xatrjych.data.bean.MessageEvent
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.enity.DefaultStyle
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoView
import com.mobile.ftfx_xatrjych.ui.MyWebView
import com.mobile.ftfx_xatrjych.ui.activity.SearchActivity
import com.mobile.ftfx_xatrjych.ui.activity.WebActivity
import com.mobile.ftfx_xatrjych.ui.adapter.DragVideoListAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.LongMovieItemAdapter3
import com.mobile.ftfx_xatrjych.ui.adapter.LongMovieItemAdapter4
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.RecyclerViewHelper
import com.bridelix.ddsdk.ad.DdSdkRewardAd
import com.wy.ftfx_xatrjych.R
import com.zj.zjsdk.ad.ZjAdError
import com.zj.zjsdk.ad.ZjRewardVideoAd
import com.zj.zjsdk.ad.ZjRewardVideoAdListener
import kotlinx.android.synthetic.main.fragment_long_movie_item3.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.jetbrains.anko.support.v4.startActivity
import org.json.JSONObject

class LongMovieItemFragment3 : BaseLazyMvpFragment<VideoPresenter>(),
    VideoView, ZjRewardVideoAdListener {

    private var skip1: Int = 0
    private var rows1: Int = 10
    private var gridHang1: Int = 1
    private var skip2: Int = 0
    private var rows2: Int = 10
    private var gridHang2: Int = 1

    private var bannerList: List<Item>? = null
    /**
     * Filled in initDatas from the videocfg entry. When the first drag component has no styles,
     * mapper takes childStyle or defaultStyle from it.
     */
    private var convertValue: VideoConfigEntityV2? = VideoConfigEntityV2()
    /**
     * Maps a channel name (SDK4 or SDK5) to its channelBean. loadAdsVideo compares the two
     * sort_order values to decide which reward ad is tried first.
     */
    var hashLoadsMap = HashMap<String, channelBean>()
    /**
     * The key is the channel name followed by the adkey, for example SDK4 plus JLSP gives
     * SDK4JLSP. The reward paths read adid from these entries.
     */
    var hashLoadsBannerMap = HashMap<String, adversModule>()
    /**
     * Both lateinit fields are set only when the tab JSON is non-empty. The refresh listener that
     * reads tabItemComponents is installed only after that point.
     */
    private lateinit var tabItemData: ChildComponent
    private lateinit var tabItemComponents: List<ComponentX>
    /**
     * True while a page request is running or after an empty page. ScrollListener requests nothing
     * while it is set, and getData2's onNext sets it to whether the page came back empty.
     */
    private var flagLoad: Boolean = false
    /**
     * start is the offset that getData2 sends. num is the page size, never below 10, and
     * ScrollListener advances start by it.
     */
    private var start: Int = 0
    private var num: Int = 10
    private lateinit var mAdapter: LongMovieItemAdapter3
    /**
     * Buffer reused by findLastVisibleItemPositions. It is sized to the span count on the first
     * scroll.
     */
    private var last: IntArray? = null
    private lateinit var mAdapter4: LongMovieItemAdapter4
    /**
     * Everything mAdapter4 shows, in order: the other components, the first drag component, then
     * each video item appended page by page. Refresh clears it before mapper runs again.
     */
    val objectList = arrayListOf<Any?>()
    private var titlesList: MutableList<String>? = null
    private var mAdapter2: DragVideoListAdapter? = null
    private var tabItemJson: String = ""
    private var rewardVideoAD: ZjRewardVideoAd? = null

    private var stylesX = DefaultStyle()
    private var layoutManager: StaggeredGridLayoutManager? = null
    private var type: String = ""

    private var componentXData = ComponentXData()
    private var stylesX2 = DefaultStyle()
    private var componentXData2 = ComponentXData()
    private var currentData = ComponentXData()
    /**
     * The tab's video_drag_list components, in tab order. Only the first one is shown and paged.
     * The flags on all of them limit the empty-page retries in getData2.
     */
    var dragList: MutableList<ComponentX> = mutableListOf()

    /**
     * Only null checks read this. When it is set, pull-to-refresh just stops the spinner, and
     * setUserVisibleHint passes visibility on to child fragments.
     */
    var fragment: Fragment? = null
    override fun setContentView(): Int {
        return R.layout.fragment_long_movie_item3
    }

    override fun initView() {

    }
    protected var manager: FragmentManager? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        manager = childFragmentManager
    }

    fun setfragment(view: Boolean){

    }
    /**
     * Set before any early return in initDatas. A missing videocfg therefore ends every later
     * attempt to build this tab.
     */
    private var isLoadFrist = false
    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
            .activityComponent(mActivityComponent)
            .videoModule(VideoModule())
            .build()
            .inject(this)
        // Set only after inject has supplied mPresenter. initRecycler passes mPresenter.mView on
        // to its adapter.
        mPresenter.mView = this
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // A false statusBarDarkFont keeps light status-bar icons while this fragment is shown.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }
    companion object {
        const val TAB_ITEM_JSON = "TAB_ITEM_JSON"
        /**
         * Stores the tab JSON under TAB_ITEM_JSON, and initDatas reads it back from the arguments.
         */
        fun onNewInstance(json: String): LongMovieItemFragment3 {
            val longMovieItemFragment = LongMovieItemFragment3()
            val bundle = Bundle()
            bundle.putString(TAB_ITEM_JSON, json)
            longMovieItemFragment.arguments = bundle
            return longMovieItemFragment
        }
    }
    fun initDatas() {
        if (isLoadFrist) {
            return
        }
        isLoadFrist = true
        // mapForKey gives null when videocfg is missing. Nothing below then runs: no list and no
        // refresh listener.
        val setValue = JsonReaderUtils.getInstance().mapForKey("videocfg") ?: return
        val gson = Gson()
        // The map is turned into JSON and back so that Gson can bind it into VideoConfigEntityV2.
        convertValue = gson.fromJson(gson.toJson(setValue), VideoConfigEntityV2::class.java)
        // The !! throws only when the fragment has no arguments. A missing key gives the empty
        // default instead.
        tabItemJson = arguments?.getString(TAB_ITEM_JSON, "")!!

        srl.isRefreshing = false
        // With no tab JSON, the refresh gesture only stops the spinner, and the grid stays empty.
        if (TextUtils.isEmpty(tabItemJson)) {
            srl?.run {
                setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                    override fun onRefresh() {
                        srl.isRefreshing = false
                    }

                })
            }
            return
        }

        tabItemData = Gson().fromJson(tabItemJson, ChildComponent::class.java)
        tabItemComponents = tabItemData.components
        // If several vaas_* types appear, the last one wins in type, which lazyLoad uses to choose
        // a default. Each video_drag_list component is collected into dragList.
        tabItemComponents.forEach {
            when (it.type) {
                "vaas_douyin" -> {
                    type = "vaas_douyin"
                }
                "vaas_kuaishou" -> {
                    type = "vaas_kuaishou"
                }
                "vaas_feed" -> {
                    type = "vaas_feed"
                }
                "video_drag_list" -> {
                    dragList.add(it)
                }
            }
        }

        // Paging of the first drag component starts from ScrollListener.onScrolled.
        relative_view.addOnScrollListener(ScrollListener())
        mAdapter4 = LongMovieItemAdapter4()

        // When the adapter asks for an item's description, it opens through showPopupWindow.
        mAdapter4.setOnVariantSelectListener(object :
            LongMovieItemAdapter4.PopupWindowListener {
            override fun showDescription(items: Item) {
                showPopupWindow(items)
            }
        })
        // Any exception while parsing channels is swallowed. The maps keep whatever was added
        // before it, and the list still builds with fewer or no ad entries.
        try {
            val channels: String? = JsonReaderUtils.getInstance().stringForKey("channels")
            // An empty string, or the literal empty JSON array, skips parsing altogether.
            if (!TextUtils.isEmpty(channels) && channels != "[]") {
                var retList: MutableList<channelBean>? =
                    Gson().fromJson(channels, object : TypeToken<MutableList<channelBean?>?>() {}.type)

                if (retList != null && retList.isNotEmpty()) {
                    for (i in retList.indices) {
                        // The channels named SDK4 and SDK5 go into hashLoadsMap, which loadAdsVideo
                        // and the error fallbacks check.
                        if (retList[i].name == "SDK4") {
                            // put replaces existing keys, so if the list holds two SDK4 channels,
                            // the later one wins in both maps.
                            hashLoadsMap.put(retList[i].name, retList[i])
                            if (retList[i].advers != null && retList[i].advers.size > 0) {
                                for (j in retList[i].advers.indices) {
                                    if (retList[i].advers[j].adkey == "VLIST") {
                                        hashLoadsBannerMap.put(
                                            retList[i].name + retList[i].advers[j].adkey,
                                            retList[i].advers[j]
                                        )
                                    }
                                    if (retList[i].advers[j].adkey == "VLIST_H") {
                                        hashLoadsBannerMap.put(
                                            retList[i].name + retList[i].advers[j].adkey,
                                            retList[i].advers[j]
                                        )
                                    }
                                    if (retList[i].advers[j].adkey == "JLSP") {
                                        hashLoadsBannerMap.put(
                                            retList[i].name + retList[i].advers[j].adkey,
                                            retList[i].advers[j]
                                        )
                                    }
                                    if (retList[i].advers[j].adkey == "VLIST_S") {
                                        hashLoadsBannerMap.put(
                                            retList[i].name + retList[i].advers[j].adkey,
                                            retList[i].advers[j]
                                        )
                                    }

                                }
                            }
                        }
                        // SDK5 keeps only its BANNER and JLSP entries. SDK4 keeps VLIST, VLIST_H,
                        // JLSP and VLIST_S.
                        if (retList[i].name == "SDK5") {
                            hashLoadsMap.put(retList[i].name, retList[i])
                            if (retList[i].advers != null && retList[i].advers.size > 0) {

                                for (j in retList[i].advers.indices) {
                                    if (retList[i].advers[j].adkey == "BANNER") {
                                        hashLoadsBannerMap.put(
                                            retList[i].name + retList[i].advers[j].adkey,
                                            retList[i].advers[j]
                                        )
                                    }
                                    if (retList[i].advers[j].adkey == "JLSP") {
                                        hashLoadsBannerMap.put(
                                            retList[i].name + retList[i].advers[j].adkey,
                                            retList[i].advers[j]
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

        // Both maps reach the adapter before mapper builds the first list.
        mAdapter4.setHashLoadsBannerMap(hashLoadsBannerMap)
        mAdapter4.setHashLoadsMap(hashLoadsMap)
        mapper(tabItemComponents)

        if (srl != null) {
            // Refresh rebuilds from the start: start goes back to 0, objectList is emptied,
            // iv_none is hidden, and mapper re-adds the components and requests the first page.
            srl.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    if (fragment != null) {
                        srl.isRefreshing = false

                    } else {
                        start = 0
                        objectList.clear()
                        iv_none.visibility = View.GONE
                        mapper(tabItemComponents)
                        srl.isRefreshing = false
                    }
                }

            })
        }
    }




    private fun initRecycler() {
        // Builds the separate recyclerView with LongMovieItemAdapter3, giving it the presenter and
        // its view.
        mAdapter = LongMovieItemAdapter3(R.layout.item_long_movie_child_layout3, mPresenter, mPresenter.mView)
        recyclerView.adapter = mAdapter
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false

        // Only entries whose type is search react to a click: they open SearchActivity and log a
        // search event.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            if ("search" == (mAdapter.data[i] as ComponentX).type) {
                startActivity<SearchActivity>()
                var map = HashMap<String?, String?>()
                AnalyticsUtils.setFlag(context!!, "search", map)
            }
        }
        // Sets the adapter's preload threshold to 10 items.
        mAdapter.setPreLoadNumber(10)
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                mAdapter.data.isEmpty()
            }
        })
    }

    /**
     * Builds a popup for one Item and loads its content into a MyWebView. The popup appears only
     * from onPageFinished, so a content_type other than TEXT or H5_URL loads nothing and the popup
     * is never shown.
     */
    fun showPopupWindow(items: Item) {
        var popupWindow: PopupWindow? = null
        val view: View
        if (items.dialog_type == "FULL") {
            view = LayoutInflater.from(activity).inflate(R.layout.diaglog_givebackv1, null)
            popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true)
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.diaglog_giveback, null)
            // Non-FULL dialogs are 80% of the screen width; a 1080 px screen gives 864 px.
            popupWindow = PopupWindow(
                view, (ScreenUtils.getScreenWidth()* 0.8).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true
            )
        }
        val tv_dialogtitle = view.findViewById<TextView>(R.id.tv_dialogtitle)
        val iv_close = view.findViewById<ImageView>(com.wy.lkcn_yuktsjuo.R.id.iv_close)
        val tv_cancle = view.findViewById<TextView>(R.id.tv_cancle)
        val tv_finish = view.findViewById<TextView>(com.wy.lkcn_yuktsjuo.R.id.tv_finish)
        val wb_view = view.findViewById<MyWebView>(R.id.wb_view)
        val webSettings = wb_view.settings

        if (items.dialog_type == "FULL") {
            // Caps the WebView height at the full app height for FULL. Otherwise the cap is 60% of
            // the screen height, so 2400 px gives 1440 px.
            wb_view.maxHeight= ScreenUtils.getAppScreenHeight()
        } else {
            wb_view.maxHeight= (ScreenUtils.getScreenHeight()* 0.6).toInt()
        }



        popupWindow!!.isFocusable = true
        popupWindow!!.isOutsideTouchable = true
        webSettings.javaScriptEnabled = true  //设置Webview支持javascript脚本
        webSettings.domStorageEnabled = true //设置使用DOM的存储API

        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // TEXT_AUTOSIZING exists from KITKAT (API 19). Older versions use NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        } else {
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }

        wb_view!!.webViewClient = object : WebViewClient() {
            // Each link clicked inside the page is sent to an outside ACTION_VIEW activity, and a
            // missing handler is ignored. Every branch returns true, so the WebView never loads
            // the link itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val intent = Intent(Intent.ACTION_VIEW)
                val parse = Uri.parse(url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = parse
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

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The popup is shown, and the window dimmed, only after the page has finished
                // loading, so an empty or failing load never shows it. onPageFinished can run once
                // for each page, which calls showAtLocation again unless a touch has closed it.
                if (popupWindow == null) {
                    return
                }
                // Shown centered over the activity's decor view, with the window dimmed to half
                // alpha.
                popupWindow!!.showAtLocation(
                    activity!!.window.decorView, Gravity.CENTER,
                    0, 0
                )
                backgroundAlpha(0.5f)
                popupWindow!!.isFocusable = true
                popupWindow!!.isOutsideTouchable = true
            }
        }
        // If dialog_title is empty, the title keeps the layout's own text.
        if (!TextUtils.isEmpty(items.dialog_title)) {
            tv_dialogtitle.text = items.dialog_title
        }
        if (!TextUtils.isEmpty(items.content_type)) {
            // TEXT wraps content with getHtmlData and loads it with a null base URL. H5_URL loads
            // content_url directly.
            if (items.content_type == "TEXT") {
                wb_view?.loadDataWithBaseURL(
                    null, getHtmlData(items.content), "text/html", "utf-8", null
                )
            } else if (items.content_type == "H5_URL") {
                wb_view.loadUrl(items.content_url)
            }
        }

        // The close icon dismisses the popup and restores full window alpha.
        iv_close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                popupWindow!!.dismiss()
                backgroundAlpha(1f)
            }
        })
        // With one button, it always uses the finish slot and the cancel button is hidden. Its
        // IN_AD_JLSP action dismisses the popup and loads a reward ad, as in the two-button version.
        if (items.btns != null && items.btns.size == 1) {
            tv_finish.text = items.btns[0].text
            tv_cancle.visibility = View.GONE
            tv_finish.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // QD and IN_AD_QPSP only show a toast. H5_IN opens WebActivity with the
                    // button's url, H5_OUT opens it in an outside activity, and CLOSE_DIALOG
                    // dismisses. Any other action does nothing.
                    when (items.btns[0].action) {
                        "QD" -> {
                            ToastUtils.showShort("暂无此功能,尽情期待")
                        }
                        "IN_AD_JLSP" -> {
                            popupWindow!!.dismiss()
                            loadAdsVideo()
                        }
                        "IN_AD_QPSP" -> {
                            ToastUtils.showShort("暂无此功能,尽情期待")
                        }
                        "H5_IN" -> {
                            startActivity<WebActivity>("title" to "",
                                "url" to items.btns[0].url)
                        }
                        "H5_OUT" -> {
                            val intent = Intent(Intent.ACTION_VIEW)
                            val parse = Uri.parse(items.btns[0].url)
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.data = parse
                            startActivity(intent)
                        }
                        "CLOSE_DIALOG" -> {
                            popupWindow!!.dismiss()
                        }
                    }
                }

            })
        } else if (items.btns != null && items.btns.size == 2) {
            // currentIndex lets only the first valid CLOSE_DIALOG button take the cancel slot, and
            // every other valid button goes to finish. For example, [CLOSE_DIALOG, H5_IN] shows
            // both buttons. [H5_IN, H5_OUT] hides cancel, and finish ends up with H5_OUT's text
            // and listener.
            var currentIndex = 0
            tv_cancle.visibility = View.GONE
            tv_finish.visibility = View.GONE
            for (btn in items.btns) {
                // A button that is null, or has an empty action or text, is skipped. If both are
                // skipped, both slots stay hidden.
                if (btn == null || TextUtils.isEmpty(btn.action) || TextUtils.isEmpty(btn.text)) {
                    continue
                }
                if (btn.action == "CLOSE_DIALOG" && currentIndex == 0) {
                    tv_cancle.text = btn.text
                    tv_cancle.visibility = View.VISIBLE
                    currentIndex = 1
                } else {
                    tv_finish.text = btn.text
                    tv_finish.visibility = View.VISIBLE
                    tv_finish.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            when (btn.action) {
                                "QD" -> {
                                    ToastUtils.showShort("暂无此功能,尽情期待")
                                }
                                "IN_AD_JLSP" -> {
                                    popupWindow!!.dismiss()
                                    loadAdsVideo()
                                }
                                "IN_AD_QPSP" -> {
                                    ToastUtils.showShort("暂无此功能,尽情期待")
                                }
                                "H5_IN" -> {
                                    startActivity<WebActivity>("title" to "",
                                        "url" to btn.url)
                                }
                                "H5_OUT" -> {
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    val parse = Uri.parse(btn.url)
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                    intent.data = parse
                                    startActivity(intent)
                                }
                                "CLOSE_DIALOG" -> {
                                    popupWindow!!.dismiss()
                                }
                            }
                        }

                    })
                }
            }
        }

        // Cancel dismisses and restores alpha without running any action.
        tv_cancle.setOnClickListener { v ->
            popupWindow!!.dismiss()
            backgroundAlpha(1f)
        }
        // Every way of closing the popup sets the alpha back to 1.
        // Any touch on the popup's root view dismisses it. The handler returns false, so the touch
        // still reaches the child views.
        view.setOnTouchListener { v, event ->
            if (null != popupWindow) {
                if (popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                    // popupWindow is set to null after dismissing, so a later page finish leaves
                    // it closed.
                    popupWindow = null
                    backgroundAlpha(1f)
                }
            }
            false
        }
        // Also covers dismissals that none of the handlers above makes, such as an outside touch,
        // since isOutsideTouchable is set.
        popupWindow!!.setOnDismissListener {

            backgroundAlpha(1f)
        }
    }
    /**
     * Adds a device-width viewport with zoom off, and caps images at full width. A null body shows
     * up as the text null, because string templates print null that way.
     */
    private fun getHtmlData(bodyHTML: String?): String {
        var head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>"
        return "$head$bodyHTML</body></html>"
    }
    //设置添加屏幕的背景透明度
    fun backgroundAlpha(bgAlpha: Float) {
        // Changing the alpha on the attributes object has no effect until it is assigned back to
        // the window on the next line.
        val lp: WindowManager.LayoutParams = activity!!.window.attributes
        lp.alpha = bgAlpha //0.0-1.0  0全透明，1不透明
        activity!!.window.attributes = lp
    }
    /**
     * onJLSP and onError together stop the two reward SDKs from handing errors back and forth. A
     * DdSdk error switches to Zj only while both are true, and it clears onJLSP. A Zj error
     * switches to DdSdk only while both are true, and it clears onError. onZjAdLoaded sets onJLSP
     * again, and a DdSdk reward sets onError again.
     */
    private var onJLSP = true
    private var onError = true
    /**
     * With both channels present, the one with the lower sort_order is tried first when it has a
     * JLSP entry, otherwise the other one. Equal orders take the SDK5-first branch. For example,
     * SDK4 at 2 and SDK5 at 1 with SDK5JLSP present runs DdSdkRewardAd. With no JLSP entry for the
     * chosen channels, nothing happens.
     */
    fun loadAdsVideo() {
        if (hashLoadsMap.get("SDK4") != null && hashLoadsMap.get("SDK5") != null) {
            if (hashLoadsMap.get("SDK4")!!.sort_order < hashLoadsMap.get("SDK5")!!.sort_order) {
                if (hashLoadsBannerMap.get("SDK4JLSP") != null) {
                    // The Zj ad reports back through the onZjAd callbacks on this fragment, and
                    // onZjAdLoaded calls showAD.
                    rewardVideoAD = ZjRewardVideoAd(
                        activity, hashLoadsBannerMap.get("SDK4JLSP")!!.adid, this
                    )
                    rewardVideoAD!!.setUserId("app_userID123456test") // 开发者为app用户设置的用于唯一识别用户的ID
                    rewardVideoAD!!.loadAd()
                } else if (hashLoadsBannerMap.get("SDK5JLSP") != null) {
                    // For SDK5 only the presence of SDK5JLSP is checked. DdSdkRewardAd.show
                    // receives no ad id.
                    loadVideo()
                }
            } else {
                if (hashLoadsBannerMap.get("SDK5JLSP") != null) {
                    loadVideo()
                } else if (hashLoadsBannerMap.get("SDK4JLSP") != null) {
                    rewardVideoAD = ZjRewardVideoAd(
                        activity, hashLoadsBannerMap.get("SDK4JLSP")!!.adid, this
                    )
                    rewardVideoAD!!.setUserId("app_userID123456test") // 开发者为app用户设置的用于唯一识别用户的ID
                    rewardVideoAD!!.loadAd()
                }
            }
        } else if (hashLoadsMap.get("SDK5") != null) {
            if (hashLoadsBannerMap.get("SDK5JLSP") != null) {
                loadVideo()
            }
        } else if (hashLoadsMap.get("SDK4") != null) {
            if (hashLoadsBannerMap.get("SDK4JLSP") != null) {
                rewardVideoAD = ZjRewardVideoAd(
                    activity, hashLoadsBannerMap.get("SDK4JLSP")!!.adid, this
                )
                rewardVideoAD!!.setUserId("app_userID123456test") // 开发者为app用户设置的用于唯一识别用户的ID
                rewardVideoAD!!.loadAd()
            }
        }
    }
    fun loadVideo() {
        // Shows the DdSdk reward ad. Its error callback may switch to the SDK4 JLSP Zj ad, and its
        // reward callback updates the VideoNumber count.
        DdSdkRewardAd.show(
            activity,
            object : DdSdkRewardAd.DdSdkRewardCallback {
                override fun show() {
                    Log.e("DdSdkRewardUserAd", "show")
                }

                override fun click() {
                    Log.e("DdSdkRewardUserAd", "click")
                }

                override fun error(msg: String) {
                    Log.e("DdSdkRewardUserAd", "error")
                    // Switches to Zj only when SDK4 and SDK4JLSP both exist. Clearing onJLSP first
                    // means a Zj error that follows will not switch back.
                    if (onError && onJLSP) {
                        if (hashLoadsMap.get("SDK4") != null) {
                            if (hashLoadsBannerMap.get("SDK4JLSP") != null) {
                                onJLSP = false
                                loadJLSPAd(hashLoadsBannerMap.get("SDK4JLSP")!!.adid)
                            }
                        }
                    }
                }

                override fun skip() {
                    Log.e("DdSdkRewardUserAd", "skip")
                }

                override fun reward() {
                    // A finished DdSdk reward allows a Zj error to switch to DdSdk again.
                    onError = true

                    var text: String? = null
                    //播放完奖励
                    if (ACache.get(activity).getAsJSONObject("VideoNumber") != null) {
                        var videoNumber1: JSONObject = ACache.get(activity).getAsJSONObject("VideoNumber")
                        // The count rises by one for each reward. Below 3, videoData is set from
                        // MessageEvent.getBeforeHourTime(count). Starting from 1, the count
                        // becomes 2 and gets new videoData with the count toast. Starting from 2,
                        // it becomes 3, keeps its old videoData, and shows the other message.
                        videoNumber1.put("videoNumber", videoNumber1.getInt("videoNumber") + 1)
                        if (videoNumber1.getInt("videoNumber")!! < 3) {
                            var data = MessageEvent.getBeforeHourTime(videoNumber1.getInt("videoNumber")!!.toInt())
                            videoNumber1.put("videoData", data)
                        }
                        ACache.get(activity).put("VideoNumber", videoNumber1)
                        if (videoNumber1.getInt("videoNumber") < 3) {
                            text = "恭喜获取" + videoNumber1.getInt("videoNumber") + "小时免广告权"
                        } else {
                            text = "恭喜今日无广告"
                        }
                        ToastUtils.showShort(text)

                    }
                }

            })
    }

    /**
     * Same Zj setup as in loadAdsVideo, but for an adid passed in. The DdSdk error path uses it.
     */
    private fun loadJLSPAd(zj_adId: String) {
        rewardVideoAD = ZjRewardVideoAd(
            activity,
            zj_adId,  //adid
            this
        )
        rewardVideoAD!!.setUserId("app_userID123456test") // 开发者为app用户设置的用于唯一识别用户的ID

        rewardVideoAD!!.loadAd()
    }
    override fun onZjAdShow() {

    }

    override fun onZjAdExpose() {

    }

    override fun onZjAdShowError(error: ZjAdError) {
        Log.e("onZjAdShowUser:", "onZjAdShowError")
        // Switches to DdSdk only when SDK5 and SDK5JLSP both exist. Clearing onError stops a later
        // DdSdk error from switching back to Zj.
        if (onError && onJLSP) {
            if (hashLoadsMap.get("SDK5") != null) {
                if (hashLoadsBannerMap.get("SDK5JLSP") != null) {
                    onError = false
                    loadVideo()
                }
            }
        }
    }
    override fun onZjAdVideoCached() {

    }

    override fun onZjAdClick() {

    }

    override fun onZjAdClose() {

    }

    override fun onZjAdLoaded(adId: String?) {
        Log.e("onZjAdShowUser:","onZjAdLoaded")
        // A load re-enables the switch from DdSdk to Zj. rewardVideoAD is the most recently
        // created instance, so that one is shown.
        onJLSP = true
        if (rewardVideoAD == null) {
            return
        }
        // 调用视频播放
        rewardVideoAD?.showAD()
    }

    override fun onZjAdError(error: ZjAdError?) {
        Log.e("onZjAdShowUser:", error.toString() + "onZjAdError")
        // Same switch to DdSdk as in onZjAdShowError, under the same flags.
        if (onError && onJLSP) {
            if (hashLoadsMap.get("SDK5") != null) {
                if (hashLoadsBannerMap.get("SDK5JLSP") != null) {
                    onError = false
                    loadVideo()
                }
            }
        }
    }
    override fun onZjAdVideoComplete() {

    }

    override fun onZjAdReward(rewardInfo: String?) {
        var text: String? = null
        // On the first reward there is no cached entry, so one is created with count 0, which this
        // reward then raises to 1.
        if (ACache.get(activity).getAsJSONObject("VideoNumber") == null)
            ACache.get(activity).put("VideoNumber", JSONObject().put("videoNumber", 0))
        //播放完奖励
        if (ACache.get(activity).getAsJSONObject("VideoNumber") != null) {
            var videoNumber1: JSONObject = ACache.get(activity).getAsJSONObject("VideoNumber")
            videoNumber1.put("videoNumber", videoNumber1.getInt("videoNumber") + 1)
            // Below 3, the label shows the count with its suffix and videoData is refreshed. At 3
            // or more it shows the other label. For example, 0 becomes 1, so the label shows 1 and
            // videoData uses getBeforeHourTime(1).
            if (videoNumber1.getInt("videoNumber")!! < 3) {
                var data = MessageEvent.getBeforeHourTime(videoNumber1.getInt("videoNumber")!!.toInt())
                videoNumber1.put("videoData", data)
                tv_watchNumber.text =
                    videoNumber1.getInt("videoNumber")!!.toString() + "小时免广告"
            } else {
                tv_watchNumber.text = "今日免广告"
            }
            ACache.get(activity).put("VideoNumber", videoNumber1)
            if (videoNumber1.getInt("videoNumber") < 3) {
                text = "恭喜获取" + videoNumber1.getInt("videoNumber") + "小时免广告权"
            } else {
                text = "恭喜今日无广告"
            }
            ToastUtils.showShort(text)

        }
    }

    override fun onZjAdTradeId(tradeId: String?) {


    }

    /**
     * Copies only the non-empty string fields of the component's datas, plus level when it is
     * non-zero, and posts them through getVideos1. The subscriber adds no handling of its own.
     * Unlike getData2, the three hits fields go in only when all three are set, and start, num and
     * paging come from datas.
     */
    fun getData1(componentX: ComponentX, numer: Int){
        val componentXData = componentX.datas!!

        val map1 = LinkedHashMap<String, Any>()
        if (!TextUtils.isEmpty(componentXData?.area)) {
            map1["area"] = componentXData?.area!!
        }
        if (!TextUtils.isEmpty(componentXData?.by)) {
            map1["by"] = componentXData?.by!!
        }
        if (!TextUtils.isEmpty(componentXData?.ext_type)) {
            map1["ext_type"] = componentXData?.ext_type!!
        }
        if (!TextUtils.isEmpty(componentXData?.hits_condition) &&
            !TextUtils.isEmpty(componentXData?.hits_type) &&
            !TextUtils.isEmpty(componentXData?.hits_value)
        ) {
            map1["hits_condition"] = componentXData?.hits_condition!!
            map1["hits_type"] = componentXData?.hits_type!!
            map1["hits_value"] = componentXData?.hits_value!!
        }
        if (!TextUtils.isEmpty(componentXData?.ids)) {
            map1["ids"] = componentXData?.ids!!
        }
        if (!TextUtils.isEmpty(componentXData?.lang)) {
            map1["lang"] = componentXData?.lang!!
        }
        if (!TextUtils.isEmpty(componentXData?.type)) {
            map1["type"] = componentXData?.type!!
        }
        map1["start"] = componentXData?.start!!
        map1["num"] = componentXData?.num!!
        if (!TextUtils.isEmpty(componentXData?.order)) {
            map1["order"] = componentXData?.order!!
        }
        map1["paging"] = componentXData!!.paging!!
        if (!TextUtils.isEmpty(componentXData?.rel)) {
            map1["rel"] = componentXData?.rel!!
        }

        if (!TextUtils.isEmpty(componentXData?.state)) {
            map1["state"] = componentXData?.state!!
        }
        if (!TextUtils.isEmpty(componentXData?.tag)) {
            map1["tag"] = componentXData?.tag!!
        }
        if (!TextUtils.isEmpty(componentXData?.time)) {
            map1["time"] = componentXData?.time!!
        }
        if (!TextUtils.isEmpty(componentXData?.timeadd)) {
            map1["timeadd"] = componentXData?.timeadd!!
        }
        if (!TextUtils.isEmpty(componentXData?.version)) {
            map1["version"] = componentXData?.version!!
        }
        if (!TextUtils.isEmpty(componentXData?.year)) {
            map1["year"] = componentXData?.year!!
        }
        if (!TextUtils.isEmpty(componentXData?.key)) {
            map1["key"] = componentXData?.key!!
        }
        if (!TextUtils.isEmpty(componentXData?.mid)) {
            map1["mid"] = componentXData?.mid!!
        }
        if (componentXData?.level!! != 0) {
            map1["level"] = componentXData?.level!!
        }

        // LinkedHashMap keeps insertion order, so the JSON fields appear in the order they were
        // added.
        val bodyJson = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            Gson().toJson(map1)
        )

        val value = object : BaseSubscriber<NullableResult<VideoListBean>>(this) {
        }
        mPresenter.getVideos1(bodyJson, value)
    }

    override fun noNetwork() {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Requests one page of the drag component's videos at the shared start offset, appends the
     * items to objectList, and handles empty pages by retrying or marking the end.
     */
    private fun getData2(componentX: ComponentX) {

        // componentXData2 and currentData both keep the most recent datas. Only the local copy is
        // read below.
        componentXData2 = componentX.datas!!
        currentData = componentX.datas!!
        var componentXData = componentXData2

        val map1 = LinkedHashMap<String, Any>()
        if (!TextUtils.isEmpty(componentXData?.area)) {
            map1["area"] = componentXData?.area!!
        }
        if (!TextUtils.isEmpty(componentXData?.by)) {
            map1["by"] = componentXData?.by!!
        }
        if (!TextUtils.isEmpty(componentXData?.ext_type)) {
            map1["ext_type"] = componentXData?.ext_type!!
        }
        if (!TextUtils.isEmpty(componentXData?.hits_condition)) {
            map1["hits_condition"] = componentXData?.hits_condition!!
        }
        if (!TextUtils.isEmpty(componentXData?.hits_type)) {
            map1["hits_type"] = componentXData?.hits_type!!
        }
        if (!TextUtils.isEmpty(componentXData?.hits_value)) {
            map1["hits_value"] = componentXData?.hits_value!!
        }

        if (!TextUtils.isEmpty(componentXData?.ids)) {
            map1["ids"] = componentXData?.ids!!
        }

        if (!TextUtils.isEmpty(componentXData?.lang)) {
            map1["lang"] = componentXData?.lang!!
        }
        if (!TextUtils.isEmpty(componentXData?.type)) {
            map1["type"] = componentXData?.type!!
        }
        map1["start"] = start
        // num is never below 10: datas.num 5 gives 10, and 20 gives 20.
        if (componentXData?.num!! < 10) {
            num = 10
        } else {
            num = componentXData?.num!!
        }
        map1["num"] = num
        if (!TextUtils.isEmpty(componentXData?.order)) {
            map1["order"] = componentXData?.order!!
        }

        if (!TextUtils.isEmpty(componentXData?.rel)) {
            map1["rel"] = componentXData?.rel!!
        }
        // paging is always sent as true, whatever datas holds.
        map1["paging"] = true
        if (!TextUtils.isEmpty(componentXData?.state)) {
            map1["state"] = componentXData?.state!!
        }
        if (!TextUtils.isEmpty(componentXData?.tag)) {
            map1["tag"] = componentXData?.tag!!
        }
        if (!TextUtils.isEmpty(componentXData?.time)) {
            map1["time"] = componentXData?.time!!
        }
        if (!TextUtils.isEmpty(componentXData?.timeadd)) {
            map1["timeadd"] = componentXData?.timeadd!!
        }
        if (!TextUtils.isEmpty(componentXData?.version)) {
            map1["version"] = componentXData?.version!!
        }
        if (!TextUtils.isEmpty(componentXData?.year)) {
            map1["year"] = componentXData?.year!!
        }
        if (!TextUtils.isEmpty(componentXData?.key)) {
            map1["key"] = componentXData?.key!!
        }
        if (!TextUtils.isEmpty(componentXData?.mid)) {
            map1["mid"] = componentXData?.mid!!
        }
        if (componentXData?.level!! != 0) {
            map1["level"] = componentXData?.level!!
        }

        val bodyJson = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            Gson().toJson(map1)
        )
        Log.e("json:start" + start + ":num" + num, Gson().toJson(map1))
        val value = object : BaseSubscriber<NullableResult<VideoListBean>>(this) {
            override fun onNext(t: NullableResult<VideoListBean>) {
                val resultBean = t.get()!!
                // An empty page sets flagLoad and stops scroll paging. A non-empty page clears it,
                // so the next scroll to the end can load again.
                flagLoad = resultBean.items.size == 0
                if (resultBean.items.size > 0) {
                    for (j in resultBean.items.indices) {
                        objectList.add(resultBean.items[j])
                    }
                }
                // A new layout manager is built for each page and stored in layoutManager, which
                // ScrollListener reads.
                layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(
                    relative_view,
                    mAdapter4,
                    mAdapter4.getGridHangv2()
                )
                mAdapter4.setListAll(objectList)
                var retryNext = false

                // On an empty page, each retry flags the first unflagged dragList entry and calls
                // getData2 again with the same component and start. With two unflagged entries and
                // three empty replies, there are two retries, and then the footer status is set to
                // 1.
                if (resultBean.items.size == 0) {
                    if (dragList.size > 0) {
                        for (i in dragList.indices) {
                            if (dragList.get(i).getFlag()) {
                                retryNext = false
                                continue
                            }
                            retryNext = true
                            dragList.get(i).setFlag(true)
                            break
                        }
                        if (retryNext) {
                            flagLoad = false
                            getData2(componentX)
                        } else {
                            mAdapter4.setFooterStatus(1)
                        }
                    }
                }
            }
        }
        mPresenter.getVideos2(
            bodyJson,
            value
        )
    }

    /**
     * Appends to objectList instead of replacing it, so refresh clears the list before calling it.
     * The first drag component takes its own styles, or else childStyle, or else defaultStyle
     * (which also sets gridHang1), or else a default of 1 cell, 10 rows and 16:9.
     */
    fun mapper(componentXList: List<ComponentX>) {

        //非下拉列表组件
        componentXList.forEach {
            if (it.type != "video_drag_list") {
                // Resets the flag on each component that is not a drag list as it is added.
                it.setFlag(false)
                objectList.add(it)
            }
        }

        if (dragList.size > 0) {
            if (dragList.get(0) != null) {
                dragList.get(0).type = "video_drag_list"
                var defaultStyle = dragList.get(0).styles
                if (defaultStyle == null) {
                    if (convertValue != null) {
                        if (convertValue?.childStyle != null) {
                            stylesX = convertValue?.childStyle!!
                        } else if (convertValue?.defaultStyle != null) {
                            stylesX = convertValue?.defaultStyle!!
                            gridHang1 = stylesX.cells
                        } else {
                            stylesX = DefaultStyle()
                            stylesX.cells = 1
                            stylesX.rows = 10
                            stylesX.w = 16
                            stylesX.h = 9
                            stylesX.ratio = 16 / 9f
                        }
                        dragList.get(0).styles = stylesX
                    } else {
                        stylesX = DefaultStyle()
                        stylesX.cells = 1
                        stylesX.rows = 10
                        stylesX.w = 16
                        stylesX.h = 9
                        stylesX.ratio = 16 / 9f
                        dragList.get(0).styles = stylesX
                    }
                }
                objectList.add(dragList.get(0))
                if (dragList.size > 0 && dragList.get(0) != null) {
                    // Requests the first page before the span count is set on the adapter just
                    // below.
                    getData2(dragList.get(0))
                }
                mAdapter4.setGridHangv2(dragList.get(0).styles!!.cells)
            }
        }

        // A span count of 0 becomes 2, while a cells value of 3 keeps 3 columns.
        if (mAdapter4.getGridHangv2()==0){
            mAdapter4.setGridHangv2(2)
        }
        // If dragList has entries, its first one is always in objectList, so iv_none shows only
        // when the tab has no components at all.
        if (objectList.size <= 0 && dragList.size <= 0) {
            iv_none.visibility = View.VISIBLE
        }

        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(
            relative_view,
            mAdapter4,
            mAdapter4.getGridHangv2()
        )
        mAdapter4.setPresenter(mPresenter)
        // Passes the presenter and the current list to mAdapter4, then redraws.
        mAdapter4.setListAll(objectList)
        mAdapter4.notifyDataSetChanged()
    }

    override fun lazyLoad() {
        // initDatas returns at once after the first call, but type keeps its value, so the
        // matching show method runs on every lazyLoad.
        initDatas()
        if (type == "vaas_douyin") {
            showDouYinDefault()
        } else if (type == "vaas_kuaishou") {
            showKSDefault()
        } else if (type == "vaas_feed") {
            showChannelDefault()
        }
    }

    override fun onGetVideosResult(result: NullableResult<VideoListBean>) {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Only when fragment is set: passes hidden = !isVisibleToUser on to each fragment in the
        // child manager. Both branches pass the same value.
        if (fragment != null){
            Log.e("isVisibleToUser", isVisibleToUser.toString())
                if (!isVisibleToUser) {
                    val fragmentManager = childFragmentManager ?: getFragmentManager()
                    val fragments = fragmentManager!!.fragments ?: return
                    for (childFragment in fragments) {
                        childFragment.onHiddenChanged(!isVisibleToUser)
                    }
                }else{
                    val manager: FragmentManager? = childFragmentManager ?: getFragmentManager()
                    val fragments = manager!!.fragments

                    if (fragments != null) {
                        for (childFragment in fragments) {
                            childFragment.onHiddenChanged(!isVisibleToUser)
                        }
                    }
                }



        }
    }

    override fun onGetBannersResult(result: NullableResult<BannerBean>) {

    }

    override fun onGetVideosResult2(result: NullableResult<VideoListBean>) {

    }
    override fun onGetAdsResult(result: NullableResult<MutableList<AdInfoBean>>) {
    }

    private fun showDouYinDefault() {

    }

    private fun showKSDefault() {

    }

    private fun showChannelDefault() {

    }

    override fun onError(text: String) {
        super.onError(text)

    }

    /**
     * 滑动监听
     */
    private inner class ScrollListener : RecyclerView.OnScrollListener() {

        var totalDy = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            totalDy -= dy
            var lastPosition1 = 0
            // lastPosition1 is the highest last-visible position across all spans; spans [14, 15]
            // give 15. With any other layout manager it stays 0, so no paging happens.
            if (layoutManager is StaggeredGridLayoutManager) {
                if (last == null) {
                    last = IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
                }
                val lastVisibleItemPositions =
                    (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(last)
                lastVisibleItemPositions.sort()
                lastPosition1 = lastVisibleItemPositions.last()
            }
            if (dy > 0) {
                // Needs the last visible position to equal getListAll().size, one past the last
                // list index; with 20 entries that is position 20.
                if (lastPosition1 == (mAdapter4.getListAll().size)) {
                    if (dragList.size > 0) {
                        //滑动到底部加载更多
                        if (flagLoad) {
                            // Stops repeated scroll events from firing a second request while one
                            // is running, or after an empty page.
                            return
                        }
                        var adapter = mAdapter4
                        adapter.setFooterStatus(0)
                        // Set before the request is sent, so only one request is out at a time.
                        flagLoad = true
                        // Paging always uses the first drag list component; start moves to its
                        // next page (refresh sets it back to 0).
                        start += num
                        getData2(dragList.get(0))
                    } else {
                        var adapter = mAdapter4
                        // With no drag component there is nothing to page, so the footer status
                        // goes straight to 1.
                        adapter.setFooterStatus(1)
                    }
                }

            }

        }
    }

}
