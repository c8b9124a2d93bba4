/*
 * Runs a video search screen that toggles between a search panel (hot keywords and recent history)
 * and a results panel holding one SearchContentFragment. Both search boxes, history taps and the
 * clear controls all go through toggleShowLayout, so the visibility of the two panels is set in
 * one place. History is kept in Hawk under KEY_SEARCH_HISTORY and re-read through
 * getSearchHistory, which also shows or hides the history section. A banner is picked from the
 * "channels" config by comparing sort_order, and the DdSdkFlowAd path can fall back to ZjBannerAd
 * on error; onResume may launch SplashV2Activity after a long enough absence.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.BannerBean
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoView
import com.mobile.ftfx_xatrjych.ui.adapter.HotKeysAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.SearchHistoryAdapter
import com.mobile.ftfx_xatrjych.ui.fragment.SearchContentFragment
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.view.SearchEditText
import com.orhanobut.hawk.Hawk
import com.bridelix.ddsdk.ad.DdSdkFlowAd
import com.wy.ftfx_xatrjych.R
import com.zj.zjsdk.ad.ZjAdError
import com.zj.zjsdk.ad.ZjBannerAd
import com.zj.zjsdk.ad.ZjBannerAdListener
import kotlinx.android.synthetic.main.activity_search.*
import java.util.ArrayList
import java.util.Stack

class SearchActivity : BaseMvpActivity<VideoPresenter>(), VideoView {

    companion object {
        /**
         * These are the only values toggleShowLayout handles; any other int leaves every view as
         * it is.
         */
        const val TYPE_SEARCH = 1 //显示搜索布局
        const val TYPE_EMPTY = 3 //结果为空布局
        const val TYPE_CONTENT = 4 //显示搜索结果布局
    }


    lateinit var mContext: Context

    lateinit var mHotKeyAdapter: HotKeysAdapter

    lateinit var mHistoryAdapter: SearchHistoryAdapter


    /**
     * Backs MyPagerAdapter; getItem indexes it by position, so it must stay the same length as
     * mTitles (one entry each here).
     */
    private val mFragments = Stack<Fragment>()
    private val mTitles = mutableListOf("长片")
    private lateinit var mAdapter: MyPagerAdapter

    /**
     * Created once with the activity, so every search call and pager page uses this same instance.
     */
    val longMovieSearchFragment = SearchContentFragment.onNewInstance("c")

    /**
     * Kept after loadBannerAd runs; it is replaced each time that method is called again.
     */
    var bannerAd: ZjBannerAd? = null

    /**
     * 存所有加载对象
     */
    val hashLoadsMap = hashMapOf<String, channelBean>()


    /**
     * Keyed by SDK4BANNER or SDK5BANNER (the BANNER_2 entries, from initView) and SDK4WELCOME or
     * SDK5WELCOME (from onResume); entries are only added or overwritten, never removed.
     */
    val hashLoadsBannerMap = hashMapOf<String, adversModule>()

    /**
     * Set in onStop and read in onResume. It starts at 0, so a resume before any stop always
     * passes the 15-second check.
     */
    private var splashTime: Long = 0

    /**
     * Both flags must be true for a DdSdkFlowAd error to fall back to the SDK4 banner. The
     * fallback clears onBannerSkd5, and only a successful getFlowViews sets it back to true.
     */
    private var onBannerSkd4 = true
    private var onBannerSkd5 = true

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
                .activityComponent(mActivityComponent)
                .videoModule(VideoModule())
                .build()
                .inject(this)
        // Gives the presenter this activity as its view; it must follow inject because mPresenter
        // is filled by inject.
        mPresenter.mView = this
    }

    override fun initView() {

        mContext = this

        ImmersionBar.with(this).statusBarDarkFont(false).init()

        // initHistoryList must run before the click handlers below, because the ivClearHistory
        // handler uses mHistoryAdapter.
        initHistoryList()
        initKeyWordList()
        initSearchList()
        initSearchContent()




        // Clears the stored history and the adapter together, then hides the section, so it does
        // not wait for the next getSearchHistory call.
        ivClearHistory.onClick {
            Hawk.delete("KEY_SEARCH_HISTORY")
            mHistoryAdapter.setNewData(null)
            hideSearchHistory()
        }
        tv_finish.onClick {
            KeyboardUtils.hideSoftInput(tv_home_search)

            toggleShowLayout(TYPE_SEARCH)


        }
        // The same button finishes the activity while the search panel is shown; from the results
        // panel it returns to the search panel instead.
        tvCancel.onClick {
            if (llSearch.visibility == View.VISIBLE) {
                KeyboardUtils.hideSoftInput(etSearch)
                finish()
                return@onClick
            }

            toggleShowLayout(TYPE_SEARCH)


        }


        val channels = JsonReaderUtils.getInstance().stringForKey("channels")

        if (!TextUtils.isEmpty(channels)) {

            val json = Gson()
            // If two channels share a name, the later one overwrites the earlier one in
            // hashLoadsMap. Within a channel, the last BANNER_2 entry wins.
            val channelList: List<channelBean> = json.fromJson(channels, object : TypeToken<List<channelBean?>?>() {}.type)


            if (channelList != null && channelList.size > 0) {

                for (channelInfo in channelList) {
                    if (channelInfo.name.equals("SDK4")) {
                        hashLoadsMap["SDK4"] = channelInfo

                        if (channelInfo.advers != null && channelInfo.advers.size > 0) {
                            for (adversM in channelInfo.advers) {
                                if (adversM.adkey.equals("BANNER_2")) {
                                    hashLoadsBannerMap["SDK4BANNER"] = adversM
                                }
                            }
                        }

                    }
                    if (channelInfo.name.equals("SDK5")) {
                        hashLoadsMap["SDK5"] = channelInfo
                        if (channelInfo.advers != null && channelInfo.advers.size > 0) {
                            for (adversM in channelInfo.advers) {
                                if (adversM.adkey.equals("BANNER_2")) {
                                    hashLoadsBannerMap["SDK5BANNER"] = adversM
                                }
                            }
                        }

                    }
                }
            }
        }

        // When both channels exist, the lower sort_order is tried first. For example, SDK4 with 1
        // and SDK5 with 2 loads the ZjBannerAd. Equal values go to the else branch, so SDK5 is
        // tried first. If the preferred channel has no BANNER_2 entry, the other one is used.
        if (hashLoadsMap["SDK4"] != null && hashLoadsMap["SDK5"] != null) {
            val sdk4 = hashLoadsMap["SDK4"]!!.sort_order
            val sdk5 = hashLoadsMap["SDK5"]!!.sort_order
            if (sdk4 < sdk5) {
                if (hashLoadsBannerMap["SDK4BANNER"] != null) {
                    //sdk4加载
                    loadBannerAd(hashLoadsBannerMap["SDK4BANNER"]!!.adid)
                } else if (hashLoadsBannerMap["SDK5BANNER"] != null) {
                    //sdk5加载
                    loadBannerItemAd()
                }
            } else {
                if (hashLoadsBannerMap["SDK5BANNER"] != null) {
                    //sdk5加载
                    loadBannerItemAd()
                } else if (hashLoadsBannerMap["SDK4BANNER"] != null) {
                    //sdk4加载
                    loadBannerAd(hashLoadsBannerMap["SDK4BANNER"]!!.adid)
                }
            }

        } else if (hashLoadsMap["SDK4"] != null) {
            if (hashLoadsBannerMap["SDK4BANNER"] != null) {
                //sdk4加载
                loadBannerAd(hashLoadsBannerMap["SDK4BANNER"]!!.adid)
            }

        } else if (hashLoadsMap["SDK5"] != null) {
            if (hashLoadsBannerMap["SDK5BANNER"] != null) {
                //sdk5加载
                loadBannerItemAd()
            }

        }
    }

    private fun initSearchContent() {
        // One fragment and one title, so offscreenPageLimit of mTitles.size keeps the whole pager
        // in memory.
        mAdapter = MyPagerAdapter(supportFragmentManager)
        mFragments.clear()
        mFragments.add(longMovieSearchFragment)
        viewPager.offscreenPageLimit = mTitles.size
        viewPager.adapter = mAdapter
        viewPager.currentItem = 0
        tablayout.setViewPager(viewPager, mTitles.toTypedArray())
    }

    private fun initKeyWordList() {
        val json = Gson()
        // Expects the AppConfig JSON to be in ACache already; its hots list fills the two-column
        // hot keyword grid.
        val baseInfo = json.fromJson<SettingMdule>(ACache.get(this).getAsString("AppConfig"), SettingMdule::class.java)

        mHotKeyAdapter = HotKeysAdapter(R.layout.item_keyword_layout)
        rvHotSearch.layoutManager = GridLayoutManager(this, 2)
        rvHotSearch.adapter = mHotKeyAdapter
        mHotKeyAdapter.setNewData(baseInfo.hots)
        // A hot keyword tap opens the video by its vid with request code 200 and does not run a
        // text search.
        mHotKeyAdapter.setOnItemClickListener { adapter, view, position ->

            val intent = Intent(this@SearchActivity, VideoDisplayActivity::class.java)
            intent.putExtra("VIDEO_ID", mHotKeyAdapter.data[position].vid)
            startActivityForResult(intent, 200)
        }
    }

    private fun initSearchList() {


        relative_searchv1.visibility = View.GONE

        // Both search boxes share this flow: an empty keyword only shows a toast. Otherwise the
        // keyword is saved before the history adapter is reloaded, so the new entry shows at the
        // top.
        etSearch.setOnSearchClickListener(object : SearchEditText.OnSearchClickListener {

            override fun onSearchClick(view: View?, keyword: String) {
                if (android.text.TextUtils.isEmpty(keyword)) {
                    ToastUtils.showShort("请输入搜索内容")
                } else {
                    putSearchHistory(keyword)

                    toggleShowLayout(TYPE_CONTENT)

                    searchVideo(keyword)
                    mHistoryAdapter.setNewData(getSearchHistory())
                }
            }

            override fun onClearClick(view: View?) {
                toggleShowLayout(TYPE_SEARCH)

            }
        })

        tv_home_search.setOnSearchClickListener(object : SearchEditText.OnSearchClickListener {

            override fun onSearchClick(view: View?, keyword: String) {
                if (android.text.TextUtils.isEmpty(keyword)) {
                    ToastUtils.showShort("请输入搜索内容")

                } else {
                    putSearchHistory(keyword)

                    toggleShowLayout(TYPE_CONTENT)

                    searchVideo(keyword)
                    // Copies the keyword into etSearch so the results panel shows what was
                    // searched. The etSearch listener above does not do this, because searchVideo
                    // already writes tv_home_search.
                    etSearch.setText(keyword)
                    mHistoryAdapter.setNewData(getSearchHistory())
                }
            }

            override fun onClearClick(view: View?) {
                toggleShowLayout(TYPE_SEARCH)

            }
        })
    }

    /**
     * Hands the keyword to the results fragment and mirrors it into tv_home_search. Any exception
     * from either step is swallowed.
     */
    private fun searchVideo(keyword: String) {
        try {
            if (longMovieSearchFragment != null) {
                longMovieSearchFragment.setKeyWord(keyword)
            }
            tv_home_search.setText(keyword)
        } catch (e: Exception) {

        }
    }

    override fun initSetting() {


    }

    /**
     * Rebuilds the history and hot keyword adapters and the search listeners, but not the pager,
     * so longMovieSearchFragment and its keyword stay as they are.
     */
    override fun refresh() {
        initHistoryList()
        initKeyWordList()
        initSearchList()
    }

    private fun initHistoryList() {
        tv_finish.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                toggleShowLayout(TYPE_SEARCH)

            }
        })

        // A new adapter is created on every call, including from refresh, and replaces the one the
        // RecyclerView held.
        mHistoryAdapter = SearchHistoryAdapter(R.layout.item_search_history)

        rvSearchHistory.adapter = mHistoryAdapter
        mHistoryAdapter.setNewData(getSearchHistory())
        mHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            try {
                // Switches to results before setting the text; toggleShowLayout(TYPE_SEARCH) is
                // the only branch that clears etSearch, so the text set here stays.
                toggleShowLayout(TYPE_CONTENT)
                var searchContent = mHistoryAdapter.data[position]
                etSearch.setText(searchContent)
                // Puts the cursor at the end of the restored text, e.g. index 5 for a
                // five-character entry.
                etSearch.setSelection(searchContent.length)
                searchVideo(searchContent)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * 添加搜索记录
     */
    private fun putSearchHistory(history: String) {
        // New entries go first, and duplicates are not removed. Since getSearchHistory returns at
        // most 4 items, at most 5 are stored: with 4 saved, adding one stores 5, and the next read
        // shows the newest 4.
        val histories = getSearchHistory()
        histories.add(0, history)
        Hawk.put("KEY_SEARCH_HISTORY", histories)
    }


    /**
     * Reading also changes the UI: an empty list hides the history section and a non-empty one
     * shows it. So every caller that reloads the adapter also updates that section.
     */
    private fun getSearchHistory(): MutableList<String> {
        var histories: MutableList<String> = Hawk.get<MutableList<String>>("KEY_SEARCH_HISTORY", ArrayList<String>())
        if (histories.size == 0) {
            hideSearchHistory()
        } else {
            showSearchHistory()
        }
        // subList gives a view over the first 4 items, and putSearchHistory's add(0, …) writes
        // into it.
        if (histories.size > 4) histories = histories.subList(0, 4)
        return histories
    }

    /**
     * 隐藏搜索历史
     */
    fun hideSearchHistory() {
        rvSearchHistory.visibility = View.GONE
        ll_search_parent.visibility = View.GONE
    }


    /**
     * 显示搜索历史
     */
    fun showSearchHistory() {
        rvSearchHistory.visibility = View.VISIBLE
        ll_search_parent.visibility = View.VISIBLE
    }


    /**
     * TYPE_SEARCH also empties etSearch, so leaving the results panel always discards the shown
     * keyword. TYPE_EMPTY hides both panels and leaves the v1 header views unchanged.
     */
    private fun toggleShowLayout(type: Int) {
        when (type) {
            TYPE_SEARCH -> {

                etSearch.setText("")

                llSearch.visibility = View.VISIBLE//搜索布局
                relative_search.visibility = View.VISIBLE //搜索布局v1
                relative_searchv1.visibility = View.GONE //搜索结果布局v1

                liner_search.visibility = View.VISIBLE
                llContent.visibility = View.GONE //搜索结果布局
            }
            TYPE_EMPTY -> {
                etSearch.clearFocus()
                llSearch.visibility = View.GONE
                llContent.visibility = View.GONE
            }
            TYPE_CONTENT -> {
                etSearch.clearFocus()
                llSearch.visibility = View.GONE
                llContent.visibility = View.VISIBLE//搜索结果布局

                relative_search.visibility = View.GONE //搜索布局v1
                liner_search.visibility = View.GONE
                relative_searchv1.visibility = View.VISIBLE //搜索结果布局v1

            }
        }
    }


    override fun initData() {
    }

    /**
     * The presenter callbacks are required by VideoView; this screen does nothing with their
     * results, and results come from SearchContentFragment instead.
     */
    override fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>) {
    }

    override fun onGetBannersResult(result: NullableResult<BannerBean>) {
    }

    override fun onGetVideosResult(result: NullableResult<VideoListBean>) {
    }


    override fun initLayout(): Int {
        return R.layout.activity_search
    }

    override fun onGetVideosResult2(result: NullableResult<VideoListBean>) {

    }

    override fun onResume() {
        super.onResume()

        // Show the splash ad again when returning from the background after more than 15 seconds
        if (!isCurrentRunningForeground()) {
            // Example: onStop at t and onResume at t + 20 s gives 20000 ms > 15000 ms, so the
            // config is re-read; a 10-second gap does nothing.
            if (System.currentTimeMillis() - splashTime > 15 * 1000) {
                val json = Gson()
                val channels = JsonReaderUtils.getInstance().stringForKey("channels")

                // Empty text and an empty JSON array are skipped before Gson runs. The WELCOME
                // entries from an earlier resume stay in the map, though, and can still trigger
                // the splash below.
                if (!TextUtils.isEmpty(channels) && channels != "[]") {

                    val channelList: List<channelBean> = json.fromJson(channels, object : TypeToken<List<channelBean?>?>() {}.type)


                    if (channelList != null && channelList.size > 0) {

                        for (channelInfo in channelList) {
                            if (channelInfo.name.equals("SDK4")) {
                                this.hashLoadsMap["SDK4"] = channelInfo
                                if (channelInfo.advers != null && channelInfo.advers.size > 0) {
                                    for (adversM in channelInfo.advers) {
                                        if (adversM.adkey.equals("WELCOME")) {
                                            this.hashLoadsBannerMap["SDK4WELCOME"] = adversM
                                        }
                                    }
                                }
                            }
                            if (channelInfo.name.equals("SDK5")) {
                                this.hashLoadsMap["SDK5"] = channelInfo
                                if (channelInfo.advers != null && channelInfo.advers.size > 0) {
                                    for (adversM in channelInfo.advers) {
                                        if (adversM.adkey.equals("WELCOME")) {
                                            this.hashLoadsBannerMap["SDK5WELCOME"] = adversM
                                        }
                                    }
                                }
                            }

                        }
                    }

                }

                // Either channel having a WELCOME entry is enough. The flag is set before starting
                // SplashV2Activity, so the resume after the splash passes over this block.
                if (this.hashLoadsBannerMap["SDK4WELCOME"] != null || this.hashLoadsBannerMap["SDK5WELCOME"] != null) {
                    setCurrentRunningForeground(true)
                    startActivity(Intent(this@SearchActivity, SplashV2Activity::class.java))
                }


            }


        }
    }

    override fun onStop() {
        super.onStop()
        splashTime = System.currentTimeMillis()
    }

    /**
     * Shows express_container before loading, so ZjBannerAd has a visible container to fill. Only
     * onZjAdClosed hides it again, and a load error is only logged.
     */
    private fun loadBannerAd(zj_adId: String) {
        express_container.visibility = View.VISIBLE

        bannerAd = ZjBannerAd(this, zj_adId, object : ZjBannerAdListener {
            override fun onZjAdClicked() {
            }

            override fun onZjAdShow() {

            }

            override fun onZjAdError(adError: ZjAdError?) {
                Log.e("ZjAdError", adError.toString())
            }

            override fun onZjAdClosed() {
                express_container.visibility = View.GONE
            }

            override fun onZjAdLoaded() {
            }
        })

        // The container must be attached before loadAD; both calls use the instance just assigned
        // above.
        bannerAd!!.setBannerContainer(express_container)
        bannerAd!!.loadAD()
    }



    private fun loadBannerItemAd() {

        express_container.visibility = View.VISIBLE

        // Only the first returned view is placed in express_container, replacing anything already
        // there. An empty or null list leaves the container visible but unchanged.
        DdSdkFlowAd().getFlowViews(
                this,
                4,
                1,
                object : DdSdkFlowAd.FlowCallback {
                    override fun getFlowViews(flowViews: List<View>?) {
                        Log.e("DdSdkFlowAdBanner:", "getFlowViews");
                        if (flowViews != null) {
                            if (flowViews.isNotEmpty()) {
                                express_container.removeAllViews()
                                express_container.addView(flowViews[0])
                                onBannerSkd4 = true
                                onBannerSkd5 = true


                            }
                        }

                    }

                    override fun show() {
                        Log.e("DdSdkFlowAdBanner:", "show");

                    }

                    // On error the container is hidden and, if SDK4 and its banner are configured
                    // and both flags are still true, the ZjBannerAd is tried instead. loadBannerAd
                    // makes the container visible again.
                    override fun error(error: String?) {
                        Log.e("DdSdkFlowAdBanner:", "error");
                        express_container.visibility = View.GONE

                        if (onBannerSkd5 && onBannerSkd4) {
                            if (hashLoadsMap["SDK4"] != null && hashLoadsBannerMap["SDK4BANNER"] != null) {
                                //sdk4加载
                                loadBannerAd(hashLoadsBannerMap["SDK4BANNER"]!!.adid)
                                onBannerSkd5 = false
                            }
                        }
                    }

                })

    }

    /**
     * Serves mFragments by index with titles from mTitles at the same index; tablayout gets the
     * same titles array in initSearchContent.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : androidx.fragment.app.FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): androidx.fragment.app.Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mTitles[position]
        }
    }
}
