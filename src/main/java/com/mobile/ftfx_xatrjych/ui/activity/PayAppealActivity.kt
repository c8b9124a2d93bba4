/*
 * A note page that shows a set title and note.
 */
package com.mobile.ftfx_xatrjych.ui.activity

class PayAppealActivity : NotePageActivity("支付申诉", "暂无可申诉的订单")
