/*
 * Shows a page's video components as a filterable, paged grid. The page id from the arguments goes
 * to the presenter, and getPageByIdResult takes the conditions and sorts of the first component,
 * fills the filter list, sets the grid column count and triggers a refresh. The refresh listener
 * resets the offset and requests data for the first entry of dragList, load-more advances the
 * offset, and a filter change restarts it. getData merges the component's data, the page window,
 * the sorts and the selected conditions into one JSON body for the presenter. start, num,
 * dragList, listAll and sorts are shared by all these paths, and no data is requested until
 * getPageByIdResult has filled them.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.setVisible
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.base.widget.WaitingDialog
import com.mobile.ftfx_xatrjych.data.bean.ComponentTv
import com.mobile.ftfx_xatrjych.data.bean.Conditions
import com.mobile.ftfx_xatrjych.data.bean.DataTv
import com.mobile.ftfx_xatrjych.data.bean.Sort
import com.mobile.ftfx_xatrjych.data.bean.TVplayBean
import com.mobile.ftfx_xatrjych.data.events.FinishLoadEvent
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter
import com.mobile.ftfx_xatrjych.presenter.view.TVplayView
import com.mobile.ftfx_xatrjych.ui.activity.SearchActivity
import com.mobile.ftfx_xatrjych.ui.adapter.FilterAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.HomeColumnItemAdapter2
import com.mobile.ftfx_xatrjych.ui.adapter.TVplayAdapter
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.RecyclerViewHelper
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.fragment_filter.*
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.internals.AnkoInternals
import java.util.Arrays

/**
 * Implements TVplayView so the presenter delivers page results here; injectComponent injects
 * mPresenter and binds this fragment to it as its view.
 */
class FilterFragment : BaseLazyMvpFragment<TVplayPresenter>(), TVplayView {
    private var pageId: String = ""//页面id
    private var titlev1: String = ""//toolbar标题
    lateinit var mAdapter: TVplayAdapter
    private var recyclerViewHeader: View? = null

    private var column_more_tv: TextView? = null
    private var components: List<ComponentTv>? = null
    private var exitTime: Long = 0
    private var headList: RecyclerView? = null
    private var listName: TextView? = null
    private var skip = 0
    private var mBottomAdapter: HomeColumnItemAdapter2? = null
    private var layoutManager: StaggeredGridLayoutManager? = null//布局方式

    private var last: IntArray? = null
    private var rows = 10
    var listAll: ArrayList<Conditions>? = null //条件筛选list
    private var titleNameGroup: LinearLayout? = null//筛选条件布局

    /**
     * Read once per instance at construction; a null map serializes to JSON null, which parses
     * back to a null convertValue, and then only component styles set the grid.
     */
    val videocfgJson: MutableMap<String, Any>? = JsonReaderUtils.getInstance().mapForKey("videocfg")

    var gson: Gson = Gson()

    /**
     * Round-trips the untyped config map through JSON so Gson can bind it to VideoConfigEntityV2;
     * its defaultStyle supplies cells and rows when a component has no styles of its own.
     */
    val convertValue: VideoConfigEntityV2? = gson.fromJson(gson.toJson(videocfgJson), VideoConfigEntityV2::class.java)
    /**
     * Every component of the page in server order; the refresh listener clears and refills it from
     * components.
     */
    val objectList = ArrayList<Any>()
    /**
     * Only ever assigned a non-empty list, so getData can always cut one trailing comma from the
     * joined sort strings.
     */
    var sorts: ArrayList<Sort>? = null
    var flag = false
    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule()).build().inject(this)
        mPresenter.setMView(this)
    }

    override fun initView() {

        // The !! throws when the fragment has no arguments bundle, so create it through
        // onNewInstance; a missing key yields an empty string instead.
        pageId = arguments?.getString("id", "")!!
        titlev1 = arguments?.getString("title", "")!!


        // The page request goes out first; everything that needs the components waits for
        // getPageByIdResult.
        mPresenter.getPageById(pageId)
        if (!TextUtils.isEmpty(titlev1)) {
            tv_title.text = titlev1
        } else {
            tv_title.text = "分类"
        }
        mAdapter = TVplayAdapter(mPresenter, mPresenter.mView)
        recyclerView.adapter = mAdapter
        // EventBus throws when the same subscriber registers twice, so the check lets initView run
        // again without failing; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this@FilterFragment)
        // Each refresh rebuilds objectList, recomputes the column count and restarts the list at
        // offset 0. Entries are only ever appended to dragList, so index 0 stays the first
        // component added by getPageByIdResult and drives every request.
        smart_refresh_layout.setOnRefreshListener {
            if (components != null) {
                objectList.clear()
                start = 0;
                num = 10;
                for (tv in components!!) {
                    if (tv.type == "fix_ad") {
                        fix_ad_group.setVisible(true)
                    } else if (tv.type == "video_drag_list") {
                        dragList.add(tv)
                    }
                    objectList.add(tv)
                }

                if (dragList.isNotEmpty() && dragList!![0] != null) {
                    if (dragList!![0].styles != null) {
                        gridHang = dragList!![0].styles.cells
                    } else if (convertValue != null && convertValue.defaultStyle != null) {
                        // A default style with 0 cells gives one column here; a default of 3 cells
                        // gives 3 columns.
                        gridHang = if (convertValue.defaultStyle!!.cells == 0) 1 else convertValue.defaultStyle!!.cells
                    }
                }
                // Covers a component style with 0 or fewer cells, which falls back to 2 columns.
                if (gridHang < 1) {
                    gridHang = 2;
                }
                mAdapter!!.gridHang = gridHang;
                // Rebuilding the staggered layout applies the new span count; the returned manager
                // is kept for ScrollListener.
                layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(recyclerView, mAdapter, mAdapter.gridHang)//流式布局
                mAdapter!!.componentTvList.clear();
                mAdapter!!.notifyDataSetChanged();
                if (mAdapter != null && dragList.isNotEmpty() && dragList!![0] != null) {
                    var item: ComponentTv = dragList!![0]
                    // Example: a style of 2 cells by 3 rows gives num 6, which getData raises to
                    // 10; with no style at all num keeps the 10 set above.
                    num = pageSize(item);
                    if (num == 0) {
                        num = 10;
                    }
                    start = 0;
                    showLoading()
                    getData(item)
                }

            }
            // The pull indicator closes as soon as the request is sent; the dialog from
            // showLoading covers the wait.
            smart_refresh_layout.finishRefresh()
        }
        recyclerView.addOnScrollListener(ScrollListener())
        smart_refresh_layout.setOnLoadMoreListener {
            if (mAdapter != null) {
                if (dragList.isNotEmpty() && dragList!![0] != null) {
                    var item: ComponentTv = dragList!![0]
                    // The next window follows the last one: with num 10, offsets go 0, 10, 20.
                    start += num;
                    getData(item)
                } else {
                    // Nothing to page through, so the indicator is closed at once instead of
                    // waiting for a result.
                    smart_refresh_layout.finishLoadMore()
                }
            } else {
                smart_refresh_layout.finishLoadMore()
            }

        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
    }

    /**
     * Paging window sent as start and num; refresh and a filter change reset start to 0, and only
     * load-more moves it forward.
     */
    var start = 0;
    var num = 10;

    /** One full grid of the component's style, or of the default style when it has none; else the page size stays. */
    private fun pageSize(item: ComponentTv) = (item.styles ?: convertValue?.defaultStyle)?.let { it.cells * it.rows } ?: num

    var isLoadData = false
    override fun getPageByIdResult(result: NullableResult<TVplayBean>) {
        // Set on every result, including one that carries no data.
        isLoadData = true
        if (result.data == null) {
            return;
        }
        components = result.get().components
        if (components == null) {
            return;
        }
        // Here only components of type filter join dragList, while the refresh listener adds
        // video_drag_list ones; both are appended after any existing entries.
        for (tv in result.get().components) {
            if (tv.type == "fix_ad") {
                fix_ad_group.setVisible(true)
            } else if (tv.type == "filter") {
                dragList.add(tv)
            }
            objectList.add(tv)
        }
        if (components==null)return ;
        if (components!!.size == 0) return;
        // Without conditions on the first component nothing below runs: no filter list, no grid
        // setup and no automatic refresh.
        if (components!![0].datas?.conditions == null ||
                components!![0].datas.conditions.size == 0) return;
        listAll = components!![0].datas.conditions as ArrayList<Conditions>?
        if (listAll == null) return;
        // An empty sorts list is ignored, so sorts stays null and getData sends no combined order.
        if (components!![0].datas.sorts != null) {
            if (components!![0].datas.sorts.size > 0)
                sorts = components!![0].datas.sorts as ArrayList<Sort>?
        }
        var adapter = FilterAdapter(activity, listAll!!)
        listview_filter.adapter = adapter
        listview_filter.dividerHeight = 0
        if (dragList.isNotEmpty() && dragList!![0] != null) {
            if (dragList!![0].styles != null) {
                gridHang = dragList!![0].styles.cells
            } else if (convertValue != null && convertValue.defaultStyle != null) {
                // Unlike the refresh path, 0 cells from the default style reaches the check below
                // and becomes 2 columns.
                gridHang = convertValue.defaultStyle!!.cells
            }
        }
        if (gridHang < 1) {
            gridHang = 2;
        }
        mAdapter!!.gridHang = gridHang;
        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(recyclerView, mAdapter, mAdapter.gridHang)//流式布局
        mAdapter!!.notifyDataSetChanged()
        // Runs the refresh listener, which sends the first data request using the layout just set
        // up.
        smart_refresh_layout.autoRefresh()
        // Called by FilterAdapter when the selection changes; getData reads the selection from the
        // conditions in listAll, the same list handed to the adapter.
        adapter.setOnClickLister(object : FilterAdapter.OnClickLister {
            override fun getData() {

                if (dragList.isNotEmpty() && dragList!![0] != null) {
                    var item: ComponentTv = dragList!![0]
                    // A filter change restarts from offset 0 with a page of cells*rows, from the
                    // default style when the component has none. getData then raises the page
                    // size to at least 10.
                    num = pageSize(item);
                    start = 0;
                    // Old items are dropped before the request so results of the new filter do not
                    // mix with the previous ones.
                    mAdapter!!.componentTvList.clear()
                    mAdapter.notifyDataSetChanged()
                    showLoading()
                    flag = true;
                    getData(item)
                }
            }

        })
        mAdapter.setOnKotlinItemClickListener(object : TVplayAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                // Any item click opens SearchActivity without extras and logs a search flag with
                // no extra fields.
                AnkoInternals.internalStartActivity(requireActivity(), SearchActivity::class.java, emptyArray<Pair<String, Any?>>())
                var extraMaps = HashMap<String, String>()
                AnalyticsUtils.setFlag(context!!, "search", extraMaps)
            }
        })

    }

    /**
     * Builds the request from the component's data, where blank strings and a level of 0 count as
     * unset and are left out. Later steps overwrite earlier keys: sorts replace by, and a selected
     * other condition replaces by and order.
     */
    private fun getData(item: ComponentTv) {
        var datas: DataTv = item.datas!!
        val param = LinkedHashMap<String, Any>()

        if (!TextUtils.isEmpty(datas.area)) {
            param["area"] = datas.area
        }
        if (!TextUtils.isEmpty(datas.by)) {
            param["by"] = datas.by
        }
        if (!TextUtils.isEmpty(datas.ext_type)) {
            param["ext_type"] = datas.ext_type
        }
        // The hit filter is sent only when condition, type and value are all present.
        if (!TextUtils.isEmpty(datas.hits_condition) && !TextUtils.isEmpty(datas.hits_type) && !TextUtils.isEmpty(datas.hits_value)) {
            param["hits_condition"] = datas.hits_condition
            param["hits_type"] = datas.hits_type
            param["hits_value"] = datas.hits_value
        }
        if (!TextUtils.isEmpty(datas.ids)) {
            param["ids"] = datas.ids
        }
        if (!TextUtils.isEmpty(datas.lang)) {
            param["lang"] = datas.lang
        }
        param["start"] = start
        // The raised value is written back to num, so load-more then steps start by it as well.
        if (num < 10) {
            num = 10
        }
        param["num"] = num

        param["paging"] = true
        if (!TextUtils.isEmpty(datas.rel)) {
            param["rel"] = datas.rel
        }
        if (!TextUtils.isEmpty(datas.state)) {
            param["state"] = datas.state
        }
        if (!TextUtils.isEmpty(datas.tag)) {
            param["tag"] = datas.tag
        }
        if (!TextUtils.isEmpty(datas.time)) {
            param["time"] = datas.time
        }
        if (!TextUtils.isEmpty(datas.timeadd)) {
            param["timeadd"] = datas.timeadd
        }
        if (!TextUtils.isEmpty(datas.version)) {
            param["version"] = datas.version
        }
        if (!TextUtils.isEmpty(datas.year)) {
            param["year"] = datas.year
        }
        if (!TextUtils.isEmpty(datas.key)) {
            param["key"] = datas.key
        }
        if (!TextUtils.isEmpty(datas.mid)) {
            param["mid"] = datas.mid
        }
        if (datas.level != 0) {
            param["level"] = datas.level
        }
        // Example: sorts (by time, order desc) and (by hits, order asc) give by time,hits and
        // order desc,asc once the trailing commas are cut.
        if (sorts != null) {
            var ordersStr = ""
            var byStr = ""
            for (sort in sorts!!) {
                ordersStr += sort.order + ","
                byStr += sort.by + ","
            }
            var resultBy: String = byStr.substring(0, byStr.length - 1)
            var resultOrder: String = ordersStr.substring(0, ordersStr.length - 1)
            param["by"] = resultBy
            param["order"] = resultOrder
        }
        for (conditions in listAll!!) {
            // An other-type condition with a real selection sorts by its own type first, with the
            // second sort's field or time as second key; descOrder picks desc,desc or asc,desc.
            // The strings desc,desc and asc,desc themselves count as no selection.
            if (conditions.filterType == "other") {
                if (conditions.defaultTextSelect!="" &&
                        conditions.defaultTextSelect != "desc,desc" && conditions.defaultTextSelect != "asc,desc") {
                    if (conditions.descOrder) {
                        if (sorts != null && sorts!!.size > 1) {
                            param["by"] = conditions.type + "," + sorts!![1].by
                            param["order"] = "desc,desc"
                        } else {
                            param["by"] = conditions.type + "," + "time"
                            param["order"] = "desc,desc"
                        }
                    } else {
                        if (sorts != null && sorts!!.size > 1) {
                            param["by"] = conditions.type + "," + sorts!![1].by
                            param["order"] = "asc,desc"
                        } else {
                            param["by"] = conditions.type + "," + "time"
                            param["order"] = "asc,desc"
                        }
                    }
                }
            }
            // Other conditions add a key named by their filterType: type conditions send their
            // type field, the rest their selected text, so filterType year with selection X sends
            // year=X.
            if (!TextUtils.isEmpty(conditions.defaultTextSelect)) {
                if (conditions.filterType != "other") {
                    if (conditions.filterType == "type") {
                        param[conditions.filterType] = conditions.type
                    } else {
                        param[conditions.filterType] = conditions.defaultTextSelect
                    }


                }
            }

        }


        // LinkedHashMap keeps insertion order, so the JSON lists keys in the order added, and an
        // overwritten key keeps its first place.
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(param))
        var subscriber: GetDataValueSubscriber = GetDataValueSubscriber(this, item, mPresenter.mView)
        mPresenter.getTVpalyData(requestBody, subscriber)

    }

    /**
     * Tracks the highest last-visible position across all columns; the array is sized to the span
     * count on the first scroll and reused afterwards.
     */
    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        var lastVisibleItemPosition: Int = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (layoutManager is StaggeredGridLayoutManager) {
                if (last == null) {
                    last = IntArray(layoutManager!!.spanCount)
                }

                // Each column reports its own last visible item; sorting and taking the final
                // entry yields the largest, so columns at 7 and 9 give 9.
                val lastVisiblePositions = layoutManager!!.findLastVisibleItemPositions(last)
                Arrays.sort(lastVisiblePositions)
                lastVisibleItemPosition = lastVisiblePositions[lastVisiblePositions.size - 1]

            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    /**
     * EventBus delivers this only while the fragment is registered, from initView to
     * onDestroyView; only events of type loadData are acted on.
     */
    @Subscribe
    fun finishLoadEvent(event: FinishLoadEvent) {
        if (event.type == "loadData")
            initData()
    }

    private fun initData() {
    }

    /**
     * Blocking dialog shown before each refresh and filter request; load-more requests go out
     * without it.
     */
    override fun showLoading() {
        WaitingDialog.openPragressDialog(context)
    }

    override fun hideLoading() {
        WaitingDialog.closePragressDialog()
    }

    override fun onError(text: String) {
        super.onError(text)
    }

    /**
     * Pairs with the registration in initView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun lazyLoad() {

    }

    override fun setContentView(): Int {
        return R.layout.fragment_filter
    }

    companion object {
        const val ID = "id"  //页面id参数
        const val TITLE = "title" //标题参数

        /**
         * Stores the values under the same keys initView reads back.
         */
        fun onNewInstance( pageid:String, title:String): FilterFragment{
            val fragment = FilterFragment()
            val bundle = Bundle()
            bundle.putString(ID,pageid)
            bundle.putString(TITLE,title)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Components that drive data requests; only the first entry is used.
     */
    var dragList: MutableList<ComponentTv> = ArrayList()
    /**
     * Column count for the grid, recomputed on each page result and refresh and never left below
     * 1.
     */
    var gridHang = 1
}
