package com.mobile.ftfx_xatrjych.data.bean

/** The config's reward: epc views added for each rewarded ad watched. */
data class rewardBean(val epc: Int = 0)
