/*
 * Shows a page of server-defined components in one staggered grid list, with pull-to-refresh and
 * load-more for the page's first video_drag_list component. On first display, lazyLoad asks the
 * presenter for the page whose id came through onNewInstance. getPageByIdResult then lists the
 * components in the adapter, sets the grid's column count from the drag list's style or the
 * videocfg default style, and fetches that list's videos through getData. Refresh repeats the same
 * layout pass from the stored components, while load-more only moves the start offset ahead and
 * fetches again. getData's subscriber appends the returned videos to the adapter row and ends the
 * load-more indicator.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.setVisible
import com.mobile.base.rx.BaseSubscriber
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.base.widget.WaitingDialog
import com.mobile.ftfx_xatrjych.data.bean.ComponentTv
import com.mobile.ftfx_xatrjych.data.bean.TVplayBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.events.FinishLoadEvent
import com.mobile.ftfx_xatrjych.enity.VideoConfigEntityV2
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter
import com.mobile.ftfx_xatrjych.presenter.view.TVplayView
import com.mobile.ftfx_xatrjych.ui.activity.SearchActivity
import com.mobile.ftfx_xatrjych.ui.adapter.HomeColumnItemAdapter2
import com.mobile.ftfx_xatrjych.ui.adapter.TVplayAdapter
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.RecyclerViewHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.wy.ftfx_xatrjych.R

import kotlinx.android.synthetic.main.fragment_tv_play.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

/**
 * Implements TVplayView, so the presenter delivers the page result to getPageByIdResult and the
 * video requests report through mPresenter.mView.
 */
class TVplayFragment:BaseLazyMvpFragment<TVplayPresenter>(),TVplayView {

    /**
     * Set to the child fragment manager once the activity is created.
     */
    protected  var manager: FragmentManager? = null
    /**
     * Receives the inverse of this fragment's visibility hint in setUserVisibleHint, if one is
     * set.
     */
    var fragment: Fragment? = null

    private var pageId:String = ""
    private var titlev1:String = ""
    private var rows:Int = 10
    /**
     * Read when the fragment is constructed, before any view exists.
     */
    val videocfgJson: Map<String, Any> = JsonReaderUtils.getInstance().mapForKey("videocfg")
    var gson:Gson = Gson()
    /**
     * A Gson round trip turns the raw map into a typed config; its defaultStyle is used when a
     * drag list has no styles of its own.
     */
    val convertValue = gson.fromJson(gson.toJson(videocfgJson), VideoConfigEntityV2::class.java)
    /**
     * Components in page order, handed to the adapter; getData's subscriber uses indexOf on it to
     * find which row to refresh.
     */
    val objectList=ArrayList<Any>()
    /**
     * Only the first entry drives the column count and the paging.
     */
    var dragList:MutableList<ComponentTv> = mutableListOf()
    /**
     * Column count of the staggered grid, kept at 1 or more before it reaches the adapter.
     */
    var gridHang = 1

    private lateinit var mAdapter: TVplayAdapter
    private var listName: TextView? = null
    private var mBottomAdapter:HomeColumnItemAdapter2? = null
    private var layoutManager: StaggeredGridLayoutManager? = null
    private var headList: androidx.recyclerview.widget.RecyclerView? = null
    private var recyclerViewHeader: View? = null
    private var column_more_tv: TextView? = null
    private var titleNameGroup: LinearLayout? = null
    private var skip = 0

    /**
     * Arguments must be set, as onNewInstance does; with no arguments the `!!` throws.
     */
    override fun lazyLoad() {
        pageId = arguments?.getString(ID, "")!!
        titlev1 = arguments?.getString(TITLE, "")!!
        mPresenter.getPageById(pageId)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        manager =childFragmentManager
    }

    override fun injectComponent() {
        // Builds the injection graph for this fragment and points the presenter's view back here,
        // so its callbacks arrive in this class.
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule()).build().inject(this)
        mPresenter.mView=this
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }
    override fun initView() {
        // An empty or missing title falls back to a fixed default label.
        titlev1 = arguments?.getString(TITLE, "")!!
        if (!TextUtils.isEmpty(titlev1)){
            tv_title.text =titlev1
        }else{
            tv_title.text ="电视剧"

        }
        mAdapter= TVplayAdapter(mPresenter,mPresenter.mView)
        recyclerView.adapter =mAdapter

        // The check keeps a second initView from registering twice; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        smart_refresh_layout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // components stays null until the first page result arrives, so until then a
                // refresh only ends the indicator.
                if (components!=null){
                    objectList.clear()
                    start =0
                    num = 10
                    // The vaas_douyin, vaas_kuaishou and vaas_feed types are checked before the
                    // item is added here, so a refresh stops at the first such component without
                    // listing it (the refresh indicator still ends). The initial load adds it first.
                    for (item in components!!){

                        if (item.type.equals("vaas_douyin")){
                            showDouYinDefault()
                            smart_refresh_layout?.finishRefresh()
                            return
                        }else if(item.type.equals("vaas_kuaishou")){
                            showKSDefault()
                            smart_refresh_layout?.finishRefresh()
                            return
                        }else if(item.type.equals("vaas_feed")){
                            showChannelDefault()
                            smart_refresh_layout?.finishRefresh()
                            return
                        }else if (item.type.equals("fix_ad")){
                            fix_ad_group.setVisible(true)
                        } else if (item.type.equals("video_drag_list")) {
                            dragList!!.add(item)
                        }
                        objectList.add(item)
                    }
                    // The first drag list's own cells win; otherwise the default style is used
                    // with 0 cells read as 1, and with neither, gridHang keeps its last value.
                    if (dragList!!.size>0 && dragList.get(0)!=null){
                        if (dragList.get(0).styles!=null){
                            gridHang = dragList.get(0).styles.cells
                        }else if (convertValue!=null && convertValue.defaultStyle!=null){
                            gridHang =  if (convertValue.defaultStyle!!.cells ==0)1 else convertValue.defaultStyle!!.cells
                        }
                    }
                    // A style with 0 cells gives gridHang 0, which becomes 1 here.
                    if (gridHang<1){
                        gridHang = 1
                    }
                    mAdapter!!.gridHang = gridHang
                    // The layout manager is rebuilt, so a changed column count takes effect on
                    // refresh.
                    layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(recyclerView, mAdapter, mAdapter!!.gridHang)
                    mAdapter!!.setComponentTvList(objectList)

                    mAdapter!!.notifyDataSetChanged()
                    if(mAdapter!=null && dragList!!.size>0 && dragList.get(0)!=null) {
                        val item = dragList.get(0);
                        // The page size is one full grid, for example 3 cells × 4 rows = 12, and
                        // start moves ahead by that much on each request (the row itself shows the
                        // first page).
                        num = pageSize(item)
                        start += num
                        getData(item)

                    }

                }
                smart_refresh_layout?.finishRefresh()


            }
        })
        smart_refresh_layout?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With no drag list the indicator ends at once; otherwise getData's onNext ends it
                // when the videos arrive.
                if (mAdapter!=null){
                    if(mAdapter!=null && dragList!!.size>0 && dragList.get(0)!=null) {
                        val item = dragList.get(0);
                        num = pageSize(item)
                        start += num
                        getData(item)

                    }else{
                        smart_refresh_layout?.finishLoadMore()

                    }
                }else{
                    smart_refresh_layout?.finishLoadMore()

                }




            }
        })


    }

        /**
         * Set when the page result arrives, even if it carries no data.
         */
        var isLoadData = false
    /**
     * The last page's component list, kept so a refresh can rebuild the rows without a new page
     * request.
     */
    private var components: List<ComponentTv>? = null
    /**
     * start is sent as the request offset; num is the step added to it, and each layout pass
     * resets both to 0 and 10.
     */
    private var start = 0;
     private var num = 10;

    /** One full grid of the component's style, or of the default style when it has none; else the page size stays. */
    private fun pageSize(item: ComponentTv) = (item.styles ?: convertValue?.defaultStyle)?.let { it.cells * it.rows } ?: num

    // Builds the JSON query from the component's data settings and requests its videos
    private fun getData(item: ComponentTv, ) {
        // The component must carry datas; the `!!` throws when it does not.
        val data = item.datas
        val map = LinkedHashMap<String,Any?>()
        // Only non-empty strings become query fields, and LinkedHashMap keeps the JSON in
        // insertion order.
        if (!TextUtils.isEmpty(data!!.area)) {
            map["area"] = data!!.area
        }
        if (!TextUtils.isEmpty(data!!.by)) {
            map["by"] = data!!.by
        }
        if (!TextUtils.isEmpty(data!!.ext_type)) {
            map["ext_type"] = data!!.ext_type
        }
        // The three hits fields are sent all together or not at all.
        if (!TextUtils.isEmpty(data!!.hits_condition) && !TextUtils.isEmpty(data!!.hits_type) && !TextUtils.isEmpty(data!!.hits_value)) {
            map["hits_condition"] = data!!.hits_condition
            map["hits_type"] = data!!.hits_type
            map["hits_value"] = data!!.hits_value
        }

        if (!TextUtils.isEmpty(data!!.ids)) {
            map["ids"] = data!!.ids
        }
        if (!TextUtils.isEmpty(data!!.lang)) {
            map["lang"] = data!!.lang
        }
        if (!TextUtils.isEmpty(data!!.type)) {
            map["type"] = data!!.type
        }
        map["start"] = start
       // The floor is written back into the component, so for example 6 becomes 10 for this and
       // all later requests. This num sets how many videos one request asks for, apart from the
       // field num that moves start.
       if (data!!.num<10){
           data.num = (10)
       }
        map["num"] = data!!.num
        if (!TextUtils.isEmpty(data!!.order)) {
            map["order"] = data!!.order
        }

        // paging is sent on every request, whatever its value.
        map["paging"] = data!!.paging
        if (!TextUtils.isEmpty(data!!.rel)) {
            map["rel"] = data!!.rel
        }
        if (!TextUtils.isEmpty(data!!.state)) {
            map["state"] = data!!.state
        }
        if (!TextUtils.isEmpty(data!!.tag)) {
            map["tag"] = data!!.tag
        }
        if (!TextUtils.isEmpty(data!!.time)) {
            map["time"] = data!!.time
        }
        if (!TextUtils.isEmpty(data!!.timeadd)) {
            map["timeadd"] = data!!.timeadd
        }
        if (!TextUtils.isEmpty(data!!.version)) {
            map["version"] = data!!.version
        }
        if (!TextUtils.isEmpty(data!!.year)) {
            map["year"] = data!!.year
        }
        if (!TextUtils.isEmpty(data!!.key)) {
            map["key"] = data!!.key
        }
        if (!TextUtils.isEmpty(data!!.mid)) {
            map["mid"] = data!!.mid
        }
        // A level of 0 is left out of the query.
        if (data!!.level != 0) {
            map["level"] = data!!.level
        }
        // The map is sent as a UTF-8 JSON request body.
        var body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(map))
        val value = object : BaseSubscriber<Any>(mPresenter.mView) {
            override fun onNext(t: Any) {
                super.onNext(t)
                // The result is cast without a check; a null data yields an empty list, so nothing
                // is added to the row.
                mAdapter.addVideos(item, (t as NullableResult<VideoListBean>).data?.items ?: emptyList())
                // Only the row holding this component is redrawn, not the whole list.
                mAdapter.notifyItemChanged(objectList.indexOf(item))
                smart_refresh_layout?.finishLoadMore()
            }
        }
        mPresenter.getTVpalyData(body, value as BaseSubscriber<*>);

    }

    /**
     * EventBus subscriber; only events of type "loadData" reach initData, and other types are
     * ignored.
     */
    @Subscribe
    fun finishLoadEvent(event: FinishLoadEvent) {
        if (event.type.equals("loadData")){
            initData()
        }
    }

    override fun setContentView(): Int {
        return R.layout.fragment_tv_play
    }

    override fun getPageByIdResult(result: NullableResult<TVplayBean>) {
        // Marked as loaded before the null check, so an empty result still counts as loaded.
        isLoadData=true
        // Returning here also skips the item click listener set up at the end of this method.
        if (result.data==null){
            return
        }
        components =result.get().components
        if (components!=null){
            objectList.clear()
            start =0
            num = 10
            for (item in components!!){

                if (item.type.equals("fix_ad")){
                    fix_ad_group.setVisible(true)
                } else if (item.type.equals("video_drag_list")) {
                    dragList!!.add(item)
                }
                objectList.add(item)

                // The early returns below leave the adapter without the new list and skip the
                // click listener, as the null case above does.
                if (item.type.equals("vaas_douyin")){
                    showDouYinDefault()
                    return
                }else if(item.type.equals("vaas_kuaishou")){
                    showKSDefault()
                    return
                }else if(item.type.equals("vaas_feed")){
                    showChannelDefault()
                    return
                }
            }
            if (dragList!!.size>0 && dragList.get(0)!=null){
                if (dragList.get(0).styles!=null){
                    gridHang = dragList.get(0).styles.cells
                }else if (convertValue!=null && convertValue.defaultStyle!=null){
                    gridHang =  if (convertValue.defaultStyle!!.cells ==0)1 else convertValue.defaultStyle!!.cells
                }
            }
            if (gridHang<1){
                gridHang = 1
            }
            mAdapter!!.gridHang = gridHang
            layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(recyclerView, mAdapter, mAdapter!!.gridHang)
            mAdapter!!.setComponentTvList(objectList)

            mAdapter!!.notifyDataSetChanged()
            if(mAdapter!=null && dragList!!.size>0 && dragList.get(0)!=null) {
                val item = dragList.get(0);
                num = pageSize(item)
                start += num
                // Only the first load opens the waiting dialog; refresh relies on its own
                // indicator.
                showLoading()
                getData(item)

            }

        }

        mAdapter?.setOnKotlinItemClickListener(object : TVplayAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                // A click at any position opens search and records a "search" analytics flag with
                // no extra values.
                requireActivity().startActivity<SearchActivity>()
                AnalyticsUtils.setFlag(context!!, "search", HashMap<String, String>())
                }
        })

    }

    override fun showLoading() {
        // Opens a progress dialog using the fragment's current context.
        WaitingDialog.openPragressDialog(context)
    }
    override fun onError(text: String) {
        super.onError(text)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the guarded registration in initView.
        EventBus.getDefault().unregister(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The held fragment is told it is hidden when this one is not visible to the user.
        fragment?.onHiddenChanged(!isVisibleToUser)
    }
    companion object {
        const val ID  = "id"
        const val TITLE  = "title"
        /**
         * Stores the page id and title under ID and TITLE, the keys lazyLoad and initView read
         * back.
         */
        fun onNewInstance(pageid:String,title:String):TVplayFragment{
            val fragment = TVplayFragment()
            val bundle =Bundle()
            bundle.putString(ID, pageid)
            bundle.putString(TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }



    private fun showChannelDefault() {

    }

    private fun initData() {

    }

    private fun showKSDefault() {

    }

    private fun showDouYinDefault() {

    }
}
