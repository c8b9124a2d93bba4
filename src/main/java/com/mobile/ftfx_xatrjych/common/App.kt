/*
 * Sets up process-wide services when the application process starts, in the fixed order of
 * onCreate: ad channel SDKs, networking, a cached config file, analytics, the video player,
 * key-value and object storage, pull-to-refresh defaults, server addresses and an RxJava error
 * handler, then an OAID lookup on Android Q and later. Results land in shared static state:
 * App.Instance, the AppConstant address fields and the stored "version_code" preference. loadAds
 * runs at the start of onCreate and again at the end of initConfig. The floating ball is created
 * only on request, and later calls to show or hide it depend on that.
 */
package com.mobile.ftfx_xatrjych.common

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.androidnetworking.AndroidNetworking
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory
import com.dueeeke.videoplayer.player.VideoViewConfig
import com.dueeeke.videoplayer.player.VideoViewManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.base.common.BaseApplication
import com.mobile.base.utils.AppPrefsUtils
import com.mobile.ftfx_xatrjych.R
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.dao.ObjectBox
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.ui.activity.VipCenterActivity
import com.mobile.ftfx_xatrjych.utils.FileUtils2
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.MiitHelper
import com.mobile.ftfx_xatrjych.utils.StringUtil
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.FloatView2
import com.orhanobut.hawk.Hawk
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.MaterialHeader
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.bridelix.ddsdk.base.DdSdkHelper
import com.zj.zjsdk.ZjSdk

import io.reactivex.plugins.RxJavaPlugins

import java.io.File
import java.net.URLDecoder

import ly.count.android.sdk.Countly
import ly.count.android.sdk.CountlyConfig
import ly.count.android.sdk.DeviceId

import org.json.JSONObject

class App : BaseApplication() {
    companion object {
        /**
         * Assigned as the first step of onCreate; as a lateinit, reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var Instance: App
        /**
         * This companion value and the instance property of the same name are separate; writing
         * one leaves the other unchanged.
         */
        var setingVersion: String = "v2"
        const val TAG = "AD_CALLBACK"
        const val TAG_LITTLE = "LI"
    }

    var setingVersion: String = "v2"

    lateinit var floatView2: FloatView2

    override fun onCreate() {
        super.onCreate()
        // Assigned before any init step, so code run by those steps can already reach
        // App.Instance.
        Instance = this
        loadAds()
        initZj()
        AndroidNetworking.initialize(applicationContext)
        initConfig()
        initCountly()
        initVideoPlayer()
        initHawk()
        initUMeng()
        initRefreshLayout()
        initObjectBox()
        initAppConfigUrl()
        setRxJavaErrorHandler()
        try {
            // The OAID lookup only runs on API 29 and later, and any exception from it is printed
            // rather than ending onCreate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //用于记录oaid
                val miitHelper = MiitHelper(object : MiitHelper.AppIdsUpdater {
                    override fun OnIdsAvalid(ids: String) {
                        Log.i("json", "oaid = $ids")
                    }
                })
                Log.i("json", "oaid = 获取OAID")
                miitHelper.getDeviceIds(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initConfig() {
        // The cache copy lives in the cache directory, while buildcfg holds the bundled
        // app_config.json text that is written into it.
        val configPath = FileUtils2.getCacheDirectory(this, null) + "app_config.json"
        val buildcfg = FileUtils2.getJson(this, "app_config.json")
        val fileIsExists = FileUtils2.createFile(this, configPath)
        // When createFile returns anything but 1, the file is written and the version is stored
        // unconditionally; otherwise it is only rewritten when the app's version code is higher,
        // e.g. stored 5 and installed 6 rewrites it.
        if (fileIsExists != 1) {
            val file = File(configPath)
            file.writeText(buildcfg)
            Log.e("app_config", "写入" + buildcfg)
            val json = JsonReaderUtils.getInstance().stringForKey("buildcfg")
            // The stored number comes from the "version_code" field of the buildcfg JSON, not from
            // the installed package; getInt throws JSONException when the field is missing, and
            // nothing in this method catches it.
            val version_code = JSONObject(json).getInt("version_code")
            AppPrefsUtils.putInt("version_code", version_code!!)
        } else {
            if (StringUtil.getVersionCode(this) > AppPrefsUtils.getInt("version_code")!!) {
                val file = File(configPath)
                file.writeText(buildcfg)
                val json = JsonReaderUtils.getInstance().stringForKey("buildcfg")
                val version_code = JSONObject(json).getInt("version_code")
                AppPrefsUtils.putInt("version_code", version_code!!)
            }
        }
        loadAds()
    }

    private fun initAppConfigUrl() {
        try {
            var configaddress = JsonReaderUtils.getInstance().stringForKey("platurls")
            // The bracketed list is stripped and split on commas, and only the first entry is
            // used, e.g. "[a,b]" gives "a". Any exception is swallowed, so the AppConstant fields
            // keep their prior values.
            var addresses = configaddress.replace("[", "").replace("]", "").split(",")
            AppConstant.configAddress = addresses[0]
            var cmshost = JsonReaderUtils.getInstance().stringForKey("websiteurl")
            AppConstant.cmssdkAdress = cmshost
        } catch (e: Exception) {
        }
    }

    /**
     * 额外统计
     */
    private fun initUMeng() {
        // The key comes from a text resource; the channel is fixed to "default", SDK logging is
        // turned on and page tracking is automatic.
        val umeng_app_key = Utils.getTextResoure("umeng_app_key")
        UMConfigure.init(
            this,
            umeng_app_key,
            "default",
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
        UMConfigure.setLogEnabled(true)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    private fun initVideoPlayer() {
        //默认使用ijkplayer解码
        val config = VideoViewConfig.newBuilder()
            .setPlayerFactory(IjkPlayerFactory.create())
            .build()
        VideoViewManager.setConfig(config)
    }

    private fun initCountly() {
        val baseUrl =
            URLDecoder.decode(Utils.getTextResoure("countly_domain"), "utf-8")
        var countly_app_key =
            URLDecoder.decode(Utils.getTextResoure("countly_app_key"), "utf-8")
        // COUNTLY_APP_KEY is an instance property declared further down, but it is initialized
        // during construction, so it already holds its value here.
        if (TextUtils.isEmpty(countly_app_key)) {
            countly_app_key = COUNTLY_APP_KEY
        }
        val countlyConfig: CountlyConfig = CountlyConfig()
            .setContext(this)
            .setServerURL(if (TextUtils.isEmpty(baseUrl)) AppConstant.SERVER_ADDRESS else baseUrl)
            .setAppKey(countly_app_key)
            .setIdMode(DeviceId.Type.OPEN_UDID)
            .setLoggingEnabled(true)
            .enableCrashReporting()
        Countly.sharedInstance().init(countlyConfig)
        // Location is disabled right after init, so no location data is attached to the events
        // that follow.
        Countly.sharedInstance().disableLocation()
    }

    private fun initObjectBox() {
        ObjectBox.init(this)
    }

    val COUNTLY_SERVER_URL = "YOUR_SERVER"
    val COUNTLY_APP_KEY = "YOUR_APP_KEY"
    private fun initRefreshLayout() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            layout.setPrimaryColorsId(
                R.color.colorPrimary,
                R.color.white
            )
        }
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            MaterialHeader(
                context
            )
        }
    }


    private fun initHawk() {
        val hawk = Hawk.init(this)
        // Hawk.init only returns a builder; Hawk cannot be used until build() has run.
        hawk.build()
    }

    /**
     * Parses the "channels" JSON into channelBean entries. Entries named "SDK4" initialize ZjSdk
     * with their media_id, and entries named "SDK5" initialize DdSdkHelper with their media_id and
     * app_key. An empty value returns early, a parse error is logged, and any other error is
     * ignored.
     */
    fun loadAds() {
        try {
            val channels = JsonReaderUtils.getInstance().stringForKey("channels")
            if (TextUtils.isEmpty(channels)) {
                return
            }
            val gson = Gson()
            try {
                gson.toJson(channels)
                val channelList: List<channelBean> =
                    gson.fromJson(channels, object : TypeToken<List<channelBean?>?>() {}.type)
                if (null != channelList && channelList.size > 0) {
                    for (channel in channelList) {
                        if (channel.name.equals("SDK4")) {
                            ZjSdk.init(this, channel!!.media_id)
                        }
                        if (channel.name.equals("SDK5")) {
                            DdSdkHelper.init("1214", channel!!.media_id, channel.app_key, this, true)
                        }
                    }
                }
            } catch (ece: Exception) {
                Log.e("Exception", ece.toString())
            }
        } catch (e: Exception) {
        }
    }

    fun initZj() {
    }

    /**
     * This method must run before hide or show can have any effect. A click on the ball opens
     * VipCenterActivity in a new task, as a start from the application context needs.
     */
    fun initFloatBall() {
        floatView2 = FloatView2(this)
        floatView2.createFloatView()
        floatView2.onFloatViewClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(this@App, VipCenterActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }

        })
    }

    fun hideFloatBall() {
        // The isInitialized check turns this into a no-op before initFloatBall; without it,
        // touching the lateinit property would throw.
        if (this::floatView2.isInitialized) {
            floatView2.hideFloatView()
        }
    }

    fun showFloatBall() {
        if (this::floatView2.isInitialized) {
            floatView2.showFloatView()
        }
    }

    private fun setRxJavaErrorHandler() {
        // Without a handler, RxJava sends undeliverable errors to the thread's uncaught-exception
        // handler. With this one they are only printed.
        RxJavaPlugins.setErrorHandler { (it as java.lang.Throwable).printStackTrace() } // as java.lang: the build reads class files the old way, which refuses kotlin.Throwable's JDK members
    }

}
