/*
 * A note page with a fixed title and note text only.
 */
package com.mobile.ftfx_xatrjych.ui.activity

class FindPasswordActivity : NotePageActivity("修改密码", "暂未开通，敬请期待")
