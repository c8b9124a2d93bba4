/*
 * Runs the launch screen: it fetches the remote app configuration, chooses a splash ad source,
 * pre-registers the device, checks for a newer version and then opens MainActivity. checkUrls asks
 * the presenter for the config. getAppConfigResult caches it and fills hashLoadsMap and
 * hashLoadsBannerMap from the "channels" entry. It then starts the Zj or DdSdk splash ad, or asks
 * the server for a welcome image. preRegister leads to onPreregiterResult, then
 * onGetAppVersionResult, which shows either the update dialog or the showAds countdown. canJump,
 * flag and the flagSKD guards are shared by the countdown, the skip button and both ad SDKs'
 * callbacks, and next() moves on only when canJump is set.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.daimajia.numberprogressbar.NumberProgressBar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ext.setVisible
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.base.utils.GlideUtils
import com.mobile.base.widget.WaitingDialog
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.ext.jump
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.SplashPresenter
import com.mobile.ftfx_xatrjych.presenter.view.SplashView
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.FileUtils2
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.mobile.ftfx_xatrjych.utils.Utils
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.NiceDialog
import com.wy.ftfx_xatrjych.BuildConfig
import com.wy.ftfx_xatrjych.R
import com.bridelix.ddsdk.ad.DdSdkSplashAd
import com.zj.zjsdk.ad.ZjAdError
import com.zj.zjsdk.ad.ZjSplashAd
import com.zj.zjsdk.ad.ZjSplashAdListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.RequestBody

@Suppress("NAME_SHADOWING", "NESTED_TYPE")
class SplashActivity : BaseMvpActivity<SplashPresenter>(), SplashView, ZjSplashAdListener {
    /**
     * Set true when the countdown ends or an ad SDK reports it has finished; next() navigates only
     * while it is true and clears it afterwards, so a second finish callback does not start
     * MainActivity again.
     */
    var canJump = false
    var canJumpAds = false
    /**
     * While true, next() returns at once and the app stays on this screen.
     */
    var must_update = false
    /**
     * The countdown subscription. It is lateinit because showAds may never run, so every dispose
     * outside showAds first checks isInitialized.
     */
    private lateinit var disposable: Disposable
    /**
     * A cold ticker that emits every second on the main thread. Nothing runs until showAds
     * subscribes, so initData must assign it before any result path reaches showAds.
     */
    private lateinit var counterSubscriber: Observable<Long>
    /**
     * Seconds left on the skip label. At 0 the first tick, which fires at once, ends the
     * countdown; starting at 3 would show " 3 s", " 2 s" and " 1 s" and finish on the fourth tick.
     */
    private var skipSeconds = 0
    private var mStartSplashTime: Long = 0

    /**
     * True while an SDK splash ad is on screen; showAds hides the skip button while it is set.
     */
    var flag=false
    /**
     * Set by a DdSdk error so that its later finishCountdown returns without navigating.
     */
    var flagError=false
    var numberProgressBar: NumberProgressBar? = null
    var tvUpdate: TextView? = null
    /**
     * Keeps showUpdateDialog from opening a second dialog.
     */
    private var isUpdate = false
    private var updateDialog: BaseNiceDialog? = null

    /**
     * Channel config keyed "SDK4" or "SDK5", filled in getAppConfigResult and read to order the
     * SDKs and pick fallbacks.
     */
    val hashLoadsMap: HashMap<String, channelBean> = HashMap<String, channelBean>()
    /**
     * Each SDK's WELCOME ad entry, keyed "SDK4WELCOME" or "SDK5WELCOME".
     */
    val hashLoadsBannerMap: HashMap<String, adversModule> = HashMap<String, adversModule>()
    override fun showRight() {
        findViewById<FrameLayout>(R.id.ad_model).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.error_model).visibility = View.GONE
    }

    /**
     * Also closes the matching progress dialog and shows the refresh button, which runs checkUrls
     * again.
     */
    override fun showError(info: String) {
        WaitingDialog.closePragressDialog()
        findViewById<FrameLayout>(R.id.ad_model).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.error_model).visibility = View.VISIBLE
        findViewById<TextView>(R.id.btnrefresh).visibility = View.VISIBLE
        findViewById<TextView>(R.id.error_tv).text=info
    }

    override fun initLayout(): Int {
        return R.layout.activity_splash
    }

    override fun initView() {
        mStartSplashTime = System.currentTimeMillis()
        // Skip does nothing until canJump is set; disposing stops the ticker from writing to the
        // label of a finishing activity.
        findViewById<TextView>(R.id.btnSkip).onClick {
            if (canJump) {
                next()
                if (this@SplashActivity::disposable.isInitialized) {
                    disposable.dispose()
                }
            }
        }

        getdPermission()

    }
    /**
     * flagSKD4 and flagSKD5 stop the two SDKs from falling back to each other in a loop. After a
     * failure with nothing shown, flag is false, so the failing side's guard is cleared and the
     * other SDK's error handler takes the server-ad path instead.
     */
    var flagSKD4 = true
    private  fun showZjSplashAd(){
        fetchSplashAD()
    }
    private var splashAd: ZjSplashAd? = null

    var fetchSplashADTime: Long = 0
    var flagSKD5 = true

    private fun fetchSplashAD() {
    }

    fun getdPermission(){
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The refresh button and the first call both go through checkUrls.
     */
    override fun initData() {
        findViewById<TextView>(R.id.btnrefresh).setOnClickListener {
          checkUrls()
        }

        checkUrls()
        counterSubscriber = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Fallback welcome image taken from text resources. Both branches leave isShowAds true, so the
     * countdown still runs when there is no image.
     */
    private fun loadLocalAds() {
        val adImgUrl = Utils.getTextResoure("welcome_ad_img")
        var adImgUrls = URLDecoder.decode(adImgUrl, "utf-8")

        // Fill the screen size into the image URL template
        if (adImgUrls.contains("width") && adImgUrls.contains("height")) {
            adImgUrls = String.format(adImgUrls, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        } else if (adImgUrls.contains("width")) {
            adImgUrls = String.format(adImgUrls, ScreenUtils.getScreenWidth())
        } else if (adImgUrls.contains("height")) {
            adImgUrls = String.format(adImgUrls, ScreenUtils.getScreenHeight())
        }

        if (!adImgUrl.isNullOrEmpty()) {
            GlideUtils.loadImage(this@SplashActivity, adImgUrls, findViewById(R.id.ivAds))
            findViewById<ImageView>(R.id.ivAds).onClick {
                // The target URL is read and decoded on each tap, not when the image loads.
                val targetUrl = URLDecoder.decode(Utils.getTextResoure("welcome_ad_img_url"), "utf-8")
                Utils.goOuterWebClient(this@SplashActivity, targetUrl)
            }
            isShowAds = true
        } else {
            isShowAds = true
            findViewById<ImageView>(R.id.ivAds).setVisible(false)
        }
    }

    /**
     * The "platurls" value is treated as a bracketed list: "[u1,u2]" becomes ["u1","u2"]. Spaces
     * around items are kept.
     */
    private fun checkUrls() {
        var platUrls = JsonReaderUtils.getInstance().stringForKey("platurls")
        val bracketless: String = platUrls.replace("[","").replace("]","")
        val urls = bracketless.split(",")

        WaitingDialog.openPragressDialog(this, "匹配线路中")
        // The result arrives in getAppConfigResult or showError, and the progress dialog opened
        // above is closed by showError.
        mPresenter.getAppConfig(0, urls)
    }

    /**
     * Sends an empty JSON object "{}" as the body; the reply comes back in onPreregiterResult.
     */
    private fun preRegister() {

        val params = LinkedHashMap<String, Any?>()

        val route = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), Gson().toJson(params))
        mPresenter.preregister(route)
    }

    override fun initSetting() {

    }

    /**
     * Must run before any mPresenter call: it injects the presenter and points its view back at
     * this activity so results reach these callbacks.
     */
    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent).videoModule(VideoModule()).build().inject(this)
        mPresenter.mView = this
    }


    override fun onGetAppVersionResult(result: NullableResult<AppVersionBean>) {
        if (result.isPresent) {
            // no!! throws if the server omits the number. For example, server 12 against app 11
            // opens the dialog, while 11 against 11 starts the countdown.
            if (BuildConfig.VERSION_CODE < result.get().no!!) {
                // 显示更新UI
                showUpdateDialog(result.get())
            } else {
                showAds()
            }
        } else {

            showAds()
        }
    }

    /**
     * Leaves for MainActivity if canJump is set; otherwise it only clears canJump.
     */
    private fun next() {
        if (must_update){
            return
        }

        if (canJump) {
            var end = System.currentTimeMillis()
            // Whole seconds by integer division: 7.9 s reports "7s", and anything above 50 reports
            // "1min".
            val waitSeconds = (end - mStartSplashTime) / 1000

            var params = HashMap<String, String>()
            params.put("waitTime", if (waitSeconds > 50) "1min" else "${waitSeconds}s")
            AnalyticsUtils.setFlag(this, "toMainPage", params)

            startActivity(Intent(this, MainActivity::class.java))
            finish()
            overridePendingTransition(R.anim.activity_ad_fade_in, R.anim.activity_ad_fade_out)
            canJump = false
        } else {

            canJump = false


        }

    }

    /**
     * setOutCancel(false) keeps a tap outside from closing the dialog. UpdateDialogConvertListener
     * receives the version info.
     */
    private fun showUpdateDialog(info: AppVersionBean) {
        if (isUpdate)
            return
        isUpdate = true
        updateDialog = NiceDialog.init().setLayoutId(R.layout.dialog_check_update).setConvertListener(
            UpdateDialogConvertListener(
                this,
                info
            )
        ).setWidth(260).setOutCancel(false).setAnimStyle(R.style.SignDialogAnim).show(supportFragmentManager)
    }


    override fun onError(text: String) {
        super.onError(text)

    }

       var apkPath:String = ""
    /**
     * Shows the DdSdk splash in splash_container. show marks an ad as visible, error falls back to
     * the Zj ad or server ads, and finishCountdown navigates unless an error came first.
     */
    fun DdSdkSplashAdV1(){
        val splashAd = DdSdkSplashAd()
        splashAd.show(findViewById(R.id.splash_container),
            this,object :DdSdkSplashAd.CountdownCallback{
                override fun show() {
                    flag=true
                    Log.e("DdSdkSplashAd","show")
                    findViewById<TextView>(R.id.btnSkip).visibility = View.GONE
                }

                override fun click() {
                    Log.e("DdSdkSplashAd","click")
                }

                override fun error(msg: String) {

                    Log.e("DdSdkSplashAd",msg.toString())
                    flagError=true
                    // Tries the Zj ad only if neither guard is cleared and SDK4 has a WELCOME
                    // entry. flagSKD5 takes flag, which is false after a failure with nothing
                    // shown, so a later Zj error does not come back here.
                    if(flagSKD5&&flagSKD4&&hashLoadsMap["SDK4"]!=null&&hashLoadsBannerMap["SDK4WELCOME"]!=null) {
                        flagSKD5 = flag
                        SplashAds(hashLoadsBannerMap["SDK4WELCOME"]!!.adid)
                    } else {
                        findViewById<TextView>(R.id.btnSkip).visibility = View.VISIBLE
                        flag=false
                        val params = LinkedHashMap<String, Any?>()
                        params.put("t", "wel")
                        mPresenter.getAds(params)
                    }
                }

                override fun finishCountdown() {
                    if(flagError){
                        return
                    }
                    Log.e("DdSdkSplashAd","finishCountdown")
                    canJump = true
                    next()
                    if (this@SplashActivity::disposable.isInitialized) {
                        disposable.dispose()
                    }
                }

            })
    }
    /**
     * The activity acts as both context and ZjSplashAdListener, so the result arrives in the
     * onZjAd callbacks below.
     */
    fun SplashAds(id: String) {
        splashAd = ZjSplashAd(this, this, id, 2)
        fetchSplashADTime = System.currentTimeMillis()
        splashAd!!.fetchAndShowIn(findViewById(R.id.splash_container))
    }

    /**
     * Overwrites the file with result, then reads it back and prints it to standard output.
     */
    fun writeFile(dataTxtFile: String, result: String) {
        File(dataTxtFile).writeText(result)
        val readText = File(dataTxtFile).readText()
        println(readText)
    }

    private fun installApk(file: File) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val installUri = FileProvider.getUriForFile(this, "com.mobile.cloudmovie.fileprovider", file)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(installUri, "application/vnd.android.package-archive")
            startActivity(intent)
            // Closes the splash once the installer intent is sent.
            finish()
        } else {

            val intent = Intent(Intent.ACTION_VIEW)
            //setDataAndType里面需要传递两个参数，意思是：从哪里安装，安装的文件属性
            intent.setDataAndType(
                Uri.fromFile(file),
                "application/vnd.android.package-archive"
            )
            startActivity(intent)
            finish()
        }


    }

    /**
     * Login info is stored only on success, but the version check and the "preLogin" event run
     * either way, so startup continues if pre-registration fails.
     */
    override fun onPreregiterResult(result: NullableResult<LoginInfoBean>) {
        if (result.isPresent) {
            var accountInfo = Gson().toJson(result.get())
            UserPrefsUtils.putLoginInfo(accountInfo)
        }
        mPresenter.getAppVersion("android")

        var params = HashMap<String, String>()
        params.put("status", if (result.isPresent) "success" else "fail")
        AnalyticsUtils.setFlag(this, "preLogin", params)

    }

    /**
     * Stops the ticker so it no longer touches views after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::disposable.isInitialized) {
            disposable.dispose()
        }

    }

    override fun onDownloadProgress(progress: Int) {
        // Null-safe, so progress is dropped when the dialog views are not set.
        numberProgressBar?.progress = progress
    }

    override fun onDownloadErr() {
        // Brings back the update action and hides the bar so the user can retry.
        tvUpdate?.setVisible(true)
        numberProgressBar?.setVisible(false)

        ToastUtils.showShort("安装包下载失败，请重试")
    }

    override fun onDownloadFinish(path: String) {
        ToastUtils.showShort("下载完成")
        updateDialog?.dismiss()
        Log.i("wss", "下载完成")
        val file = File(path)
        // Installs only if the downloaded file exists at the given path.
        if (file.exists()) {
            installApk(file)
        }
    }


    /**
     * Only the first ad is used. A missing result, an empty list or an empty photo all fall back
     * to loadLocalAds.
     */
    override fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>) {
        if (result.isPresent) {

            var adList = result.get()
            if (adList.isNotEmpty()) {
                var ad = adList.first()
                if (ad.photo.isNotEmpty()) {
                    GlideUtils.loadImage(this@SplashActivity, ad.photo, findViewById(R.id.ivAds))
                    findViewById<ImageView>(R.id.ivAds).setOnClickListener {
                        jump(this@SplashActivity, ad.action, ad.url,ad.targetid)
                    }
                } else {
                    loadLocalAds()
                }
            } else {
                loadLocalAds()
            }
        } else {
            loadLocalAds()
        }
    }
    /**
     * Every assignment in this class sets it true, so showAds starts the countdown each time it
     * runs.
     */
    var isShowAds = true

    /**
     * Each tick shows the remaining seconds. At zero it stops itself, shows the skip text and sets
     * canJump, but it does not navigate; the skip button or an SDK callback calls next().
     */
    fun showAds() {

        if (flag) {
            findViewById<TextView>(R.id.btnSkip).visibility = View.GONE
        }else {
            findViewById<TextView>(R.id.btnSkip).visibility = View.VISIBLE
        }

        if (isShowAds) {
            disposable = counterSubscriber.subscribe({
                if (skipSeconds > 0) {
                    findViewById<TextView>(R.id.btnSkip).text = " $skipSeconds s"
                    skipSeconds--
                } else {
                    // The assignment in showAds has already finished here, because ticks are
                    // delivered later on the main thread.
                    disposable.dispose()
                    findViewById<TextView>(R.id.btnSkip).text = "跳过广告"
                    canJump = true

                }
            }, {
                disposable.dispose()
                ToastUtils.showShort(it.message)
            })
        }
    }

    /**
     * Requests the welcome ads, loads JsonReaderUtils data and starts pre-registration.
     */
    override fun getAppSeeting(all: String) {
        var params = LinkedHashMap<String, Any?>()
        params.put("t", "wel")
        mPresenter.getAds(params)
        JsonReaderUtils.initData()
        preRegister()
    }

    /**
     * Saves the config twice, in ACache under "AppConfig" and as app_config.json in the cache
     * directory. It then parses "channels" to choose the splash ad source.
     */
    override fun getAppConfigResult(result: NullableResult<Any>) {
        var mGson = Gson()

        var jsonStr = GsonUtils.toJson(result.data)
        ACache.get(this).put("AppConfig", jsonStr)
        var dataTxtFile = FileUtils2.getCacheDirectory(this,null)+"app_config.json"
        File(dataTxtFile).writeText(GsonUtils.toJson(result.data))
        val jsonStringAppVersion= JsonReaderUtils.getInstance().stringForKey("api_version")
        App.setingVersion = jsonStringAppVersion
         //需要渠道
        try {
            val jsonString = JsonReaderUtils.getInstance().stringForKey("channels")
            if (!TextUtils.isEmpty(jsonString)&&jsonString!="[]") {
                var channelList = mGson.fromJson<List<channelBean>>(jsonString, object : TypeToken<List<channelBean?>?>() {}.getType())
                var welcomeAdFound: Boolean = false
                if (channelList != null && channelList.size > 0) {
                    for (channel in channelList) {
                        if (channel.name == "SDK4") {
                            hashLoadsMap["SDK4"] = channel
                            if (channel!!.advers != null && channel.advers!!.size > 0) {
                                for (adsBean in channel.advers!!) {
                                    // Every WELCOME entry found runs its own initData and
                                    // preRegister, so entries under both SDKs send two
                                    // pre-register requests.
                                    if (adsBean.adkey == "WELCOME") {
                                        findViewById<TextView>(R.id.btnSkip).visibility = View.GONE
                                        hashLoadsBannerMap["SDK4WELCOME"] = adsBean
                                        JsonReaderUtils.initData()
                                        preRegister()
                                        welcomeAdFound = true
                                    }
                                }
                            }
                        }
                        if (channel.name == "SDK5") {
                            hashLoadsMap["SDK5"] = channel
                            if (channel!!.advers != null && channel.advers!!.size > 0) {
                                for (adsBean in channel.advers!!) {
                                    if (adsBean.adkey == "WELCOME") {
                                        findViewById<TextView>(R.id.btnSkip).visibility = View.GONE
                                        hashLoadsBannerMap["SDK5WELCOME"] = adsBean
                                        JsonReaderUtils.initData()
                                        preRegister()
                                        welcomeAdFound = true
                                    }
                                }
                            }
                        }
                    }
                }
                // Both SDKs configured: the lower sort_order goes first
                if(hashLoadsMap["SDK4"]!=null&&hashLoadsMap["SDK5"]!=null) {
                    // A tie goes to SDK5. For example, sort_order 2 against 2 fails the < test and
                    // shows DdSdk first if it has a WELCOME entry. If the preferred SDK lacks one,
                    // the other is used.
                    if (hashLoadsMap["SDK4"]!!.sort_order!! < hashLoadsMap["SDK5"]!!.sort_order!!) {
                        if (hashLoadsBannerMap["SDK4WELCOME"] != null) {
                            SplashAds(hashLoadsBannerMap["SDK4WELCOME"]!!.adid!!)
                        } else if (hashLoadsBannerMap["SDK5WELCOME"] != null) {
                            DdSdkSplashAdV1()
                        }
                    } else if (hashLoadsBannerMap["SDK5WELCOME"] != null) {
                        DdSdkSplashAdV1()
                    } else if (hashLoadsBannerMap["SDK4WELCOME"] != null) {
                        SplashAds(hashLoadsBannerMap["SDK4WELCOME"]!!.adid!!)
                    }
                } else if (hashLoadsMap["SDK4"] != null && hashLoadsBannerMap["SDK4WELCOME"] != null) {
                    SplashAds(hashLoadsBannerMap["SDK4WELCOME"]!!.adid!!)
                } else if (hashLoadsMap["SDK5"] != null && hashLoadsBannerMap["SDK5WELCOME"] != null) {
                    DdSdkSplashAdV1()
                }
                // With no WELCOME entry under either SDK, it falls back to server ads and
                // pre-registers here.
                if (!welcomeAdFound) {
                    val params = LinkedHashMap<String, Any?>()
                    params.put("t","wel")
                    mPresenter.getAds(params)
                    preRegister()
                    JsonReaderUtils.initData()
                }

            }else{
                val params = LinkedHashMap<String, Any?>()
                params.put("t","wel")
                mPresenter.getAds(params)
                preRegister()
                JsonReaderUtils.initData()
            }
        }catch (e:Exception) {
            val params = LinkedHashMap<String, Any?>()
            params.put("t","wel")
            mPresenter.getAds(params)
            JsonReaderUtils.initData()
            preRegister()
        }
    }

    /**
     * This overload only starts the countdown.
     */
    override fun getAppConfigResult(t: String) {
        showAds()
    }

    override fun onZjAdClicked() {

    }

    /**
     * Both this and onZjAdDismissed navigate. next() clears canJump afterwards, so the second of
     * them does not start MainActivity again.
     */
    override fun onZjAdTickOver() {
        canJump = true
        Log.e("onZjAdShow:","onZjAdTickOver")
        next()
        if (this::disposable.isInitialized) {
            disposable.dispose()
        }
    }

    override fun onZjAdDismissed() {
        canJump = true
        next()
        if (this::disposable.isInitialized) {
            disposable.dispose()
        }
        Log.e("onZjAdShow:","onZjAdDismissed")
    }

    /**
     * Moves to DdSdk only while both guards are set and SDK5 has a WELCOME entry. Setting flagSKD4
     * to flag, false when nothing was shown, keeps a later DdSdk error from coming back to Zj.
     */
    override fun onZjAdError(adError: ZjAdError?) {
        Log.e("onZjAdShow:",adError.toString()+"onZjAdError")
        if(flagSKD5&&flagSKD4&&hashLoadsBannerMap["SDK5WELCOME"]!=null) {
            flagSKD4 = flag
            DdSdkSplashAdV1()
        } else {
            findViewById<TextView>(R.id.btnSkip).visibility = View.VISIBLE
            flag=false
            val params = LinkedHashMap<String, Any?>()
            params.put("t", "wel")
            mPresenter.getAds(params)
        }
    }

    override fun onZjAdLoaded() {
        Log.e("onZjAdShow:","onZjAdLoaded")
    }

    /**
     * A timeout moves to DdSdk whenever SDK5 has a WELCOME entry, without checking the guards.
     */
    override fun onZjAdLoadTimeOut() {
        Log.e("onZjAdShow:","onZjAdLoadTimeOut")
        if(hashLoadsBannerMap["SDK5WELCOME"]!=null) {
            DdSdkSplashAdV1()
        } else {
            findViewById<TextView>(R.id.btnSkip).visibility = View.VISIBLE
            flag=false
            val params = LinkedHashMap<String, Any?>()
            params.put("t", "wel")
            mPresenter.getAds(params)
        }
    }

    /**
     * Hides skip while the Zj ad is visible; the ad's own finish callbacks take over navigation.
     */
    override fun onZjAdShow() {
        flag=true
        Log.e("onZjAdShow:","onZjAdShow")
        findViewById<TextView>(R.id.btnSkip).visibility = View.GONE
    }


}
