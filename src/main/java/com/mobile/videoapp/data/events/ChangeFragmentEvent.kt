package com.mobile.videoapp.data.events

/** Asks the home screen to show the tab at index. */
class ChangeFragmentEvent(val index: Int)
