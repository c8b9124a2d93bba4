/*
 * A note page with a fixed title and note, no actions.
 */
package com.mobile.ftfx_xatrjych.ui.activity

class PromoteActivity : NotePageActivity("分享得会员", "暂未开通，敬请期待")
