package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dueeeke.videocontroller.component.CompleteView
import com.dueeeke.videocontroller.component.GestureView
import com.dueeeke.videocontroller.component.PrepareView
import com.dueeeke.videocontroller.component.TitleView
import com.dueeeke.videoplayer.player.VideoView
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.ext.jump
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.ProgressManagerImpl
import com.mobile.ftfx_xatrjych.view.component.AdControlView
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.mobile.ftfx_xatrjych.view.component.CustomVodControlView
import com.mobile.ftfx_xatrjych.view.component.ErrorView
import com.mobile.ftfx_xatrjych.view.component.ProjectionScreenTvView
import com.wy.ftfx_xatrjych.R
import com.zj.zjsdk.ad.ZjBannerAdListener
import java.util.HashMap
import org.jetbrains.anko.startActivity

class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView , ZjBannerAdListener {

    private lateinit var adControlView: AdControlView
    private lateinit var controller: CustomController
    private lateinit var customVodControlView: CustomVodControlView
    private var isBuyVip = false
    private var projectionScreenTvView: ProjectionScreenTvView? = null
    private var styledefault = 0
    var watchVideoView: LinearLayout? = null
    val hashLoadsBannerMap = HashMap<String, adversModule>()
    var mCurrentUrl: String = ""
    private var mCurrentUrlv1 = ""

    private fun initVideoView() {
       controller = CustomController(this)
        (findViewById<ImageView>(R.id.iv_lecast)).setOnClickListener(View.OnClickListener {
            val intent = Intent(this@VideoDisplayActivity, SearchTvActivity::class.java)
            intent.putExtra("mCurrentUrl", mCurrentUrl)
            // Request code 200 is shared by every entry point into SearchTvActivity, so all of
            // them return through the same result path.
            startActivityForResult(intent, 200)
        })
        (findViewById<TextView>(R.id.iv_expansion)).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                // Advances the display mode shared with the controller's copy of this button. From
                // the initial 0 the first click lands on 1 (16:9), so "默认" only appears after the
                // wrap-around.
                styledefault++
                if (styledefault == 0) {
                    (findViewById<View>(R.id.iv_expansion) as TextView).setText("默认")
                    controller.iv_expansion.setText("默认")
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
                } else if (styledefault == 1) {
                    (findViewById<View>(R.id.iv_expansion) as TextView).setText("16:9")
                    controller.iv_expansion.setText("16:9")
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_16_9)
                } else if (styledefault == 2) {
                    (findViewById<View>(R.id.iv_expansion) as TextView).setText("4:3")
                    controller.iv_expansion.setText("4:3")
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_4_3)
                } else if (styledefault == 3) {
                    (findViewById<View>(R.id.iv_expansion) as TextView).setText("原始大小")
                    controller.iv_expansion.setText("原始大小")
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_ORIGINAL)
                } else if (styledefault == 4) {
                    (findViewById<View>(R.id.iv_expansion) as TextView).setText("填充")
                    controller.iv_expansion.setText("填充")
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT)
                } else if (styledefault == 5) {
                    (findViewById<View>(R.id.iv_expansion) as TextView).setText("居中裁剪")
                    controller.iv_expansion.setText("居中裁剪")
                    // Resetting to -1 makes the next click increment to 0, giving the cycle 16:9,
                    // 4:3, 原始大小, 填充, 居中裁剪, 默认 and back to 16:9.
                    styledefault = -1
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
                }
            }
        })
        controller.iv_lecast.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@VideoDisplayActivity, SearchTvActivity::class.java)
            intent.putExtra("mCurrentUrl", mCurrentUrl)
            startActivityForResult(intent, 200)
        })
        controller.iv_expansion.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Same counter and cycle as the layout button, so both labels and the scale type
                // stay in step whichever button is pressed.
                styledefault++
                if (styledefault == 0) {
                    (findViewById<View>(R.id.iv_expansion) as TextView).setText("默认")
                    controller.iv_expansion.setText("默认")
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
                } else if (styledefault == 1) {
                    (findViewById<View>(R.id.iv_expansion) as TextView).setText("16:9")
                    controller.iv_expansion.setText("16:9")
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_16_9)
                } else if (styledefault == 2) {
                    (findViewById<View>(R.id.iv_expansion) as TextView).setText("4:3")
                    controller.iv_expansion.setText("4:3")
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_4_3)
                } else if (styledefault == 3) {
                    (findViewById<View>(R.id.iv_expansion) as TextView).setText("原始大小")
                    controller.iv_expansion.setText("原始大小")
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_ORIGINAL)
                } else if (styledefault == 4) {
                    (findViewById<View>(R.id.iv_expansion) as TextView).setText("填充")
                    controller.iv_expansion.setText("填充")
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT)
                } else if (styledefault == 5) {
                    (findViewById<View>(R.id.iv_expansion) as TextView).setText("居中裁剪")
                    controller.iv_expansion.setText("居中裁剪")
                    // Wraps to -1 so the next press shows "默认" (0), matching the layout button's
                    // cycle.
                    styledefault = -1
                    findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
                }
            }
        })
        controller.setListener(object : CustomController.OnClickItemListener {
            override fun onClickShareEvent() {
                startActivity<ExchangeVipActivity>(
                    "KEY_ENTER_TYPE" to "videoDetails"
                )
            }

            override fun onClickVipEvent() {
                var appConfig: SettingMdule? = null
                // If "AppConfig" is not cached, Gson returns null for the null input, and the null
                // check below skips the popup.
                appConfig =
                    mGson.fromJson(
                        ACache.get(this@VideoDisplayActivity).getAsString("AppConfig"),
                        SettingMdule::class.java
                    )
                // The customer popup is shown only when a config exists, it has a customer entry
                // and that entry is published.
                if (appConfig != null && appConfig.getCustomer() != null && appConfig.getCustomer()
                        .isPublished()
                ) {
                    showPopupWindow(appConfig.getCustomer())
                }
            }

            override fun onClickInventEvent() {
                startActivity<ExchangeVipActivity>(
                    "KEY_ENTER_TYPE" to "videoDetails"
                )
            }
        })
        controller.setEnableOrientation(true)
        adControlView = AdControlView(this)
        adControlView.setListener(object: AdControlView.AdControlListener{
            override fun onAdClick(adUrl: String?, flag: String?,aid: String?) {
                // A click with no URL is ignored instead of passing null to jump.
                if (adUrl!=null)
                jump(this@VideoDisplayActivity, flag, adUrl,aid)
            }

            override fun onSkipAd() {
                // Skipping the ad resumes the main video directly.
                findViewById<VideoView>(R.id.mVideoView).start()
            }

        })
        // Components are added in this order: ad, prepare, complete, error, projection, title, vod
        // control, gesture.
        controller.addControlComponent(adControlView)

        val prepareView = PrepareView(this)//准备播放界面
        val thumb: ImageView = prepareView.findViewById(R.id.thumb) //封面图
        Glide.with(this).load("")
            .into(thumb)
        controller.addControlComponent(prepareView)


        controller.addControlComponent(CompleteView(this)) //自动完成播放界面
        val errorView = ErrorView(this)
        errorView.setListener(object : ErrorView.OnClickItemListener {
            override fun onClickShareEvent() {
                startActivity<BindPromoteCodeActivity>(
                    "KEY_ENTER_TYPE" to "videoDetails"
                )
            }

            override fun onPlay() {
                // Restores the URL saved in mCurrentUrlv1 before fetching the play URL again, so a
                // retry uses that address rather than whatever mCurrentUrl was changed to.
                mCurrentUrl = mCurrentUrlv1
                getPlayUrl(false, false)
            }

            override fun onClickVipEvent() {
                var appConfig: SettingMdule? = null
                appConfig =
                    mGson.fromJson(
                        ACache.get(this@VideoDisplayActivity).getAsString("AppConfig"),
                        SettingMdule::class.java
                    )
                if (appConfig != null && appConfig.getCustomer() != null && appConfig.getCustomer()
                        .isPublished()
                ) {
                    showPopupWindow(appConfig.getCustomer())
                }
            }
        })
        controller.addControlComponent(errorView) //错误界面
        projectionScreenTvView = ProjectionScreenTvView(this)
        projectionScreenTvView!!.setListener(object : ProjectionScreenTvView.OnClickItemListener {
            override fun onUpdate() {
                val intent = Intent(this@VideoDisplayActivity, SearchTvActivity::class.java)
                intent.putExtra("mCurrentUrl", mCurrentUrl)
                startActivityForResult(intent, 200)
            }

            override fun out(time: Long) {
                // Message code 0 carries the time as a Long in obj; the handler tells it apart
                // from code 1 by what.
                val msg = Message()
                msg.what = 0
                msg.obj = time
                handler.sendMessage(msg)
            }

            override fun selesePotion(postion: Int) {
                // Position changes are dropped while no cast target is selected.
                if (lelinkServiceInfo == null) return
                val msg = Message()
                // Message code 1 carries the chosen position as an Int in obj.
                msg.what = 1
                msg.obj = postion
                handler.sendMessage(msg)
            }
        })
        controller.tv_getNumber.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Releases the current player before setting the URL again, so playback restarts
                // from a fresh state with mCurrentUrl.
                findViewById<VideoView>(R.id.mVideoView).release()
                findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl)
                findViewById<VideoView>(R.id.mVideoView).start()
                watchVideoView!!.visibility = View.GONE
                // Prefer the ad SDK with the lower sort order, falling back to the other one
                if (hashLoadsMap.get("SDK4") != null && hashLoadsMap.get("SDK5") != null) {
                    if (hashLoadsMap.get("SDK4")!!.sort_order < hashLoadsMap.get("SDK5")!!.sort_order) {

                        if (hashLoadsBannerMap.get("SDK4JLSP") != null) {
                            loadJLSPAd(hashLoadsBannerMap!!.get("SDK4JLSP")!!.adid, true)
                        } else if (hashLoadsBannerMap.get("SDK5JLSP") != null) {
                            loadJLSPV1()
                        }
                    } else {
                        if (hashLoadsBannerMap.get("SDK5JLSP") != null) {
                            loadJLSPV1()
                        } else if (hashLoadsBannerMap.get("SDK4JLSP") != null) {
                            loadJLSPAd(hashLoadsBannerMap!!.get("SDK4JLSP")!!.adid, true)
                        }
                    }

                } else if (hashLoadsMap.get("SDK5") != null && hashLoadsBannerMap.get("SDK5JLSP") != null) {
                    loadJLSPV1()
                } else if (hashLoadsMap.get("SDK4") != null && hashLoadsBannerMap!!.get("SDK4JLSP") != null) {
                    loadJLSPAd(hashLoadsBannerMap!!.get("SDK4JLSP")!!.adid, true)
                }
            }
        })

        (findViewById<TextView>(R.id.tv_getNumber)).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Same flow as the controller's tv_getNumber: restart the current URL, hide the
                // prompt, then load an ad by SDK priority.
                findViewById<VideoView>(R.id.mVideoView).release()
                findViewById<VideoView>(R.id.mVideoView).setUrl(mCurrentUrl)
                findViewById<VideoView>(R.id.mVideoView).start()
                watchVideoView!!.visibility = View.GONE
                // Smaller sort_order wins. Ties go to SDK5. A missing banner entry falls through
                // to the other SDK.
                if (hashLoadsMap.get("SDK4") != null && hashLoadsMap.get("SDK5") != null) {
                    if (hashLoadsMap.get("SDK4")!!.sort_order < hashLoadsMap.get("SDK5")!!.sort_order) {

                        if (hashLoadsBannerMap.get("SDK4JLSP") != null) {
                            loadJLSPAd(hashLoadsBannerMap!!.get("SDK4JLSP")!!.adid, true)
                        } else if (hashLoadsBannerMap.get("SDK5JLSP") != null) {
                            loadJLSPV1()
                        }
                    } else {
                        if (hashLoadsBannerMap.get("SDK5JLSP") != null) {
                            loadJLSPV1()
                        } else if (hashLoadsBannerMap.get("SDK4JLSP") != null) {
                            loadJLSPAd(hashLoadsBannerMap!!.get("SDK4JLSP")!!.adid, true)
                        }
                    }

                } else if (hashLoadsMap.get("SDK5") != null && hashLoadsBannerMap.get("SDK5JLSP") != null) {
                    loadJLSPV1()
                } else if (hashLoadsMap.get("SDK4") != null && hashLoadsBannerMap!!.get("SDK4JLSP") != null) {
                    loadJLSPAd(hashLoadsBannerMap!!.get("SDK4JLSP")!!.adid, true)
                }
            }
        })
        (findViewById<TextView>(R.id.tv_finish)).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        (findViewById<TextView>(R.id.tv_get)).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Pauses only when the player is in a playback state. isBuyVip records that this
                // click paused it.
                if (findViewById<VideoView>(R.id.mVideoView)!!.isInPlaybackState()) {
                    findViewById<VideoView>(R.id.mVideoView).pause()
                    isBuyVip = true
                }
                // The prompt is hidden whether or not playback was paused.
                watchVideoView!!.visibility = View.GONE
                // Ad choice follows the same sort_order priority as the tv_getNumber handlers.
                if (hashLoadsMap.get("SDK4") != null && hashLoadsMap.get("SDK5") != null) {
                    if (hashLoadsMap.get("SDK4")!!.sort_order < hashLoadsMap.get("SDK5")!!.sort_order) {

                        if (hashLoadsBannerMap.get("SDK4JLSP") != null) {
                            loadJLSPAd(hashLoadsBannerMap!!.get("SDK4JLSP")!!.adid, true)
                        } else if (hashLoadsBannerMap.get("SDK5JLSP") != null) {
                            loadJLSPV1()
                        }
                    } else {
                        if (hashLoadsBannerMap.get("SDK5JLSP") != null) {
                            loadJLSPV1()
                        } else if (hashLoadsBannerMap.get("SDK4JLSP") != null) {
                            loadJLSPAd(hashLoadsBannerMap!!.get("SDK4JLSP")!!.adid, true)
                        }
                    }

                } else if (hashLoadsMap.get("SDK5") != null && hashLoadsBannerMap.get("SDK5JLSP") != null) {
                    loadJLSPV1()
                } else if (hashLoadsMap.get("SDK4") != null && hashLoadsBannerMap!!.get("SDK4JLSP") != null) {
                    loadJLSPAd(hashLoadsBannerMap!!.get("SDK4JLSP")!!.adid, true)
                }
            }
        })


        // Added only after its listener is set, so the projection callbacks are in place before
        // the view is attached.
        controller.addControlComponent(projectionScreenTvView)
        val titleView = TitleView(this) //标题栏
        controller.addControlComponent(titleView)
        customVodControlView = CustomVodControlView(this)

        customVodControlView.setBtnChooseListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showEpisodesDialog()
            }

        })
        customVodControlView.setListener(object : CustomVodControlView.OnClickItemListener {
            override fun onClickShareEvent() {
                startActivity<PromoteActivity>(
                    "KEY_ENTER_TYPE" to "videoDetails"
                )
            }

            override fun onClickPauseAd(cls: String?, flag: String?,aid:String?) {
                if (cls!=null)
                jump(this@VideoDisplayActivity, flag, cls,aid)
            }

            override fun onPauseWidthDrag() {

                //播放暂停时打点
                val flags = HashMap<String, String>()
                AnalyticsUtils.setFlag(this@VideoDisplayActivity, "playpause", flags)
            }

            override fun onClickVipEvent() {

                startActivity<VipCenterActivity>(
                    "KEY_ENTER_TYPE" to "videoPause"
                )
            }

            override fun onClickInventEvent() {
                startActivity<PromoteActivity>(
                    "KEY_ENTER_TYPE" to "videoDetails"
                )
            }
        })
        // Hides the vod control view's bottom progress bar.
        customVodControlView.showBottomProgress(false)
        controller.addControlComponent(customVodControlView) //点播控制条
        val gestureView = GestureView(this)
        controller.addControlComponent(gestureView) //滑动控制视图
        // Enables position changes, such as seeking from gestures.
        controller.setCanChangePosition(true)
        // The title comes from the "Demo" intent extra. A missing extra gives a null title.
        titleView.setTitle(this.getIntent().getStringExtra("Demo"))
        controller.tv_finish.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        controller.tv_get.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // Priority is the same as in the other handlers, except that when SDK5 wins the
                // tie or comparison, loadJLSPV1 is called without checking the SDK5JLSP banner
                // entry.
                if (hashLoadsMap.get("SDK4") != null && hashLoadsMap.get("SDK5") != null) {
                    if (hashLoadsMap.get("SDK4")!!.sort_order < hashLoadsMap.get("SDK5")!!.sort_order) {

                        if (hashLoadsBannerMap.get("SDK4JLSP") != null) {
                            loadJLSPAd(hashLoadsBannerMap!!.get("SDK4JLSP")!!.adid, true)
                        } else if (hashLoadsBannerMap.get("SDK5JLSP") != null) {
                            loadJLSPV1()
                        }
                    } else {
                        loadJLSPV1()
                    }

                } else if (hashLoadsMap.get("SDK5") != null && hashLoadsBannerMap.get("SDK5JLSP") != null) {
                    loadJLSPV1()
                } else if (hashLoadsMap.get("SDK4") != null && hashLoadsBannerMap!!.get("SDK4JLSP") != null) {
                    loadJLSPAd(hashLoadsBannerMap!!.get("SDK4JLSP")!!.adid, true)
                }
            }
        })


        controller.setEnableInNormal(true)

        // The controller is attached only after all its components and listeners are configured.
        findViewById<VideoView>(R.id.mVideoView).setVideoController(controller) //设置控制器



        // Playback progress is saved and restored through ProgressManagerImpl.
        findViewById<VideoView>(R.id.mVideoView).setProgressManager(ProgressManagerImpl()) //保存播放进度
        // Registered last, so the state listener only sees events from the fully configured
        // player.
        findViewById<VideoView>(R.id.mVideoView).addOnStateChangeListener(mOnStateChangeListener)

    }
}
