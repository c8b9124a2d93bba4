package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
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
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.idlestar.ratingstar.RatingStarView
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.VideoData
import com.mobile.ftfx_xatrjych.data.bean.VideoDetailBean
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.ui.MyWebView
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemV3Adapter
import com.mobile.ftfx_xatrjych.ui.dialog.EpisodesChooseV3Dialog
import com.wy.ftfx_xatrjych.R
import com.zj.zjsdk.ad.ZjBannerAdListener
import okhttp3.MediaType
import okhttp3.RequestBody

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView, ZjBannerAdListener {
    lateinit var episodesItemV3Adapter: EpisodesItemV3Adapter
    private var resultVideoDetailBean: VideoDetailBean? = null


    //自定义弹框
    fun showPopupWindow(items: SettingMdule.CustomerBean) {
        //加载弹出框的布局
        val contentView: View
        var popupWindow: PopupWindow? = null
        if (items.dialog_type.equals("FULL")) {
            contentView = LayoutInflater.from(this).inflate(R.layout.diaglog_givebackv1, null)
            // 设置PopupWindow的大小
            popupWindow = PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        } else {
            contentView = LayoutInflater.from(this).inflate(R.layout.diaglog_giveback, null)
            // 设置PopupWindow的大小
            popupWindow = PopupWindow(contentView,
                (ScreenUtils.getScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, true)
        }
        val tv_title: TextView = contentView.findViewById(R.id.tv_dialogtitle)
        val iv_close: ImageView = contentView.findViewById(com.wy.lkcn_yuktsjuo.R.id.iv_close)
        val tv_cancle: TextView = contentView.findViewById(R.id.tv_cancle)
        val tv_finish: TextView = contentView.findViewById(com.wy.lkcn_yuktsjuo.R.id.tv_finish)
        val wv_view: MyWebView = contentView.findViewById(R.id.wb_view)
        val webSettings = wv_view.settings

        if (items.dialog_type.equals("FULL")) {
            wv_view.setMaxHeight(ScreenUtils.getAppScreenHeight())
        } else {
            wv_view.setMaxHeight((ScreenUtils.getScreenHeight() * 0.6).toInt())
        }
        //设置点击框以外区域不进行隐藏
        popupWindow!!.isFocusable = false
        popupWindow!!.isOutsideTouchable = false
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        //初始时候是否自适应
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        //根据SDK版本切换排版算法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        } else {
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }
        //侦听H5
        wv_view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val intent = Intent("android.intent.action.VIEW")
                val uri = Uri.parse(url)
                intent.addCategory("android.intent.category.BROWSABLE")
                intent.data = uri
                startActivity(intent)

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
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                //会立即加载外链，并未显示，可在弹框时，延迟显示
                popupWindow!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
            }
        }
        if (!TextUtils.isEmpty(items.dialog_title)) {
            tv_title.text = items.dialog_title
        }

        val newScript = getHtmlData(items.content)
        wv_view.loadDataWithBaseURL(null, newScript, "text/html", "utf-8", null)

        iv_close.setOnClickListener {
            popupWindow!!.dismiss()
            backgroundAlpha(1f)
        }

        tv_cancle.setOnClickListener {
            popupWindow!!.dismiss()
            backgroundAlpha(1f)
        }

        popupWindow!!.isFocusable = false
        popupWindow!!.isOutsideTouchable = false

        //设置背景变暗
        backgroundAlpha(0.5f)

        contentView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (popupWindow != null) {
                    if (popupWindow!!.isShowing) {
                        popupWindow!!.dismiss()
                        popupWindow = null
                        backgroundAlpha(1f)
                    }
                }
                return false
            }
        })

        popupWindow!!.setOnDismissListener { backgroundAlpha(1f) }
    }

    /**
     * 	弹框显示设置
     * 	设置透明度 bgAlpha 透明度
     */
    fun backgroundAlpha(bgAlpha: Float) {
        val lp = window.attributes
        lp.alpha = bgAlpha
        window.attributes = lp
    }

    /**
     * 	获取webview要加载的html
     */
    private fun getHtmlData(bodyHTML: String): String {
        val head =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>"
        return head + bodyHTML + "</body></html>"
    }

    fun showViewRating() {
        //加载弹出框的布局
        var popupWindow: PopupWindow? = null
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.popw_rating, null)
        // 设置PopupWindow的大小
        popupWindow = PopupWindow(contentView,
            (ScreenUtils.getScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val tv_submit: TextView = contentView.findViewById(R.id.tv_submit)
        val ratingStarView: RatingStarView = contentView.findViewById(R.id.ratingStarView)
        val iv_close: ImageView = contentView.findViewById(com.wy.lkcn_yuktsjuo.R.id.iv_close)
        //设置点击框以外区域不进行隐藏
        popupWindow!!.isFocusable = false
        popupWindow!!.isOutsideTouchable = false
        iv_close.setOnClickListener {
            popupWindow!!.dismiss()
        }
        tv_submit.setOnClickListener {
            val map = LinkedHashMap<String, Any>()
            map["id"] = videoId
            map["score"] = ratingStarView.rating * 2
            val body =
                RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(map))
            mPresenter.sendRating(body)
            ToastUtils.showShort("感谢您的参与，评分成功！")
            popupWindow!!.dismiss()
        }
        backgroundAlpha(0.5f)
        contentView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (popupWindow != null) {
                    if (popupWindow!!.isShowing) {
                        popupWindow!!.dismiss()
                        popupWindow = null
                        backgroundAlpha(1f)
                    }
                }
                return false
            }
        })
        popupWindow!!.setOnDismissListener { backgroundAlpha(1f) }
        popupWindow!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    private var videoId: Long = 0
    private var pName: String = ""
    private var players: List<VideoData> = ArrayList<VideoData>()
    fun showEpisodesv4Dialog(tvDis: TextView) {
        if (resultVideoDetailBean == null) {
            return
        }
        val playersTemp: List<VideoData> = players
        if (playersTemp != null && playersTemp.size > 0) {
            episodesItemV3Adapter =
                EpisodesItemV3Adapter(R.layout.item_episodes_layout)
            episodesItemV3Adapter?.setNewData(this.players)
        }

        if (episodesItemV3Adapter == null) {
            return
        }
        val episodesV3Dialog = EpisodesChooseV3Dialog(this, episodesItemV3Adapter!!, pName)
        episodesV3Dialog.show()
        episodesItemV3Adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                tvDis.text = getPlayers().get(i).text
                episodesV3Dialog.dismiss()
            }

        })
    }

    override fun initLayout(): Int {
        return R.layout.activity_video_display;
    }

    companion object

}
