package com.mobile.ftfx_xatrjych.ui.dialog

import android.app.Activity
import android.view.Gravity
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemV3Adapter

/** The episodes to pick one of (for the download list, or a feedback's episode), from the bottom. */
class EpisodesChooseV3Dialog(activity: Activity, adapter: EpisodesItemV3Adapter, pName: String) :
    EpisodesGridDialog(activity, adapter, pName, Gravity.BOTTOM, 1f, 0.6f)
