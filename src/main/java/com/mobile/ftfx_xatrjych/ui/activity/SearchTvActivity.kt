/*
 * Browses for Lelink cast devices while the screen is open. initData registers this activity as
 * the browse listener and starts browsing. onBrowse copies each successful result into devices and
 * into the name adapter, and onDestroy stops browsing and clears the listener. devices and the
 * adapter hold the same entries in the same order, so a tapped position picks the matching device.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.widget.ArrayAdapter
import com.blankj.utilcode.util.ToastUtils
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.IBrowseListener
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseActivity
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_search_tv.*
import kotlinx.android.synthetic.main.include_title_bar.*

/** The cast devices a search finds; a tap connects one and answers result code 100 with it as "lelinkServiceInfo". */
class SearchTvActivity : BaseActivity(), IBrowseListener {
    private val devices = ArrayList<LelinkServiceInfo>()
    private lateinit var adapter: ArrayAdapter<String>

    override fun initLayout(): Int = R.layout.activity_search_tv

    override fun initSetting() {
    }

    override fun initView() {
        tv_top_title.text = "投屏"
        iv_top_back.onClick { finish() }
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList())
        lv_devices.adapter = adapter
        lv_devices.setOnItemClickListener { _, _, position, _ ->
            val info = devices[position]
            if (LelinkSourceSDK.getInstance().connect(info)) {
                // Only a successful connect returns result code 100 with the device; a failure
                // shows a toast and keeps the list open.
                setResult(100, Intent().putExtra("lelinkServiceInfo", info))
                finish()
            } else {
                ToastUtils.showShort("连接失败，请重试")
            }
        }
    }

    override fun initData() {
        LelinkSourceSDK.getInstance().setBrowseResultListener(this)
        LelinkSourceSDK.getInstance().startBrowse()
    }

    override fun onBrowse(resultCode: Int, list: List<LelinkServiceInfo>) {
        // A failed browse is ignored, so the previous list stays shown.
        if (resultCode != IBrowseListener.BROWSE_SUCCESS) return
        // Each result replaces the whole list rather than adding to it.
        devices.clear()
        devices.addAll(list)
        adapter.clear()
        adapter.addAll(list.map { it.name })
        tv_message.text = if (list.isEmpty()) "未找到设备" else "选择要投屏的设备"
    }

    override fun onDestroy() {
        LelinkSourceSDK.getInstance().stopBrowse()
        LelinkSourceSDK.getInstance().setBrowseResultListener(null)
        super.onDestroy()
    }
}
