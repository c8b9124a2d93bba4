/*
 * A note page with a fixed title and note, nothing more.
 */
package com.mobile.ftfx_xatrjych.ui.activity

class BindPromoteCodeActivity : NotePageActivity("填写邀请码", "暂未开通，敬请期待")
