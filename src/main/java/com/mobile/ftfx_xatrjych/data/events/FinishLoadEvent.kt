package com.mobile.ftfx_xatrjych.data.events

/** Tells the home pages to load ("loadData") or to stop loading ("finish"). */
class FinishLoadEvent(val type: String)
