package com.mobile.ftfx_xatrjych.ui.dialog

import android.app.Activity
import android.view.Gravity
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemAdapter

/** All episodes of the source, from the bottom of the detail page ("more"). */
class EpisodesChooseV2Dialog(activity: Activity, adapter: EpisodesItemAdapter, pName: String) :
    EpisodesGridDialog(activity, adapter, pName, Gravity.BOTTOM, 1f, 0.6f)
