/*
 * A note page with its own fixed title and note.
 */
package com.mobile.ftfx_xatrjych.ui.activity

class MyOrderActivity : NotePageActivity("我的订单", "暂无订单")
