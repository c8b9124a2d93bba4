package com.mobile.ftfx_xatrjych.ui.dialog

import android.app.Activity
import android.view.Gravity
import com.mobile.ftfx_xatrjych.ui.adapter.EpisodesItemAdapter

/** The episodes beside the full-screen player (its choose button). */
class EpisodesChooseDialog(activity: Activity, adapter: EpisodesItemAdapter, pName: String) :
    EpisodesGridDialog(activity, adapter, pName, Gravity.END, 0.5f, 1f)
