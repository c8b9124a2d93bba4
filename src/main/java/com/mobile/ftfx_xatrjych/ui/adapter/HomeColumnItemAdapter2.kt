package com.mobile.ftfx_xatrjych.ui.adapter

/** The video cards of a home column are MovieAdapter's. */
typealias HomeColumnItemAdapter2 = MovieAdapter
