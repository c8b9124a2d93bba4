/*
 * Another note page, showing only its fixed title and note.
 */
package com.mobile.ftfx_xatrjych.ui.activity

class ExchangeVipActivity : NotePageActivity("兑换会员", "暂未开通，敬请期待")
