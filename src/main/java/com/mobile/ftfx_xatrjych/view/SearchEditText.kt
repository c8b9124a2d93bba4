/*
 * Turns an EditText into a one-line search box with a clear icon on the right. The editor-action
 * listener reports the trimmed keyword to the OnSearchClickListener. onTouchEvent catches a
 * release over the right drawable, empties the text and reports the clearing. Nothing is reported
 * until setOnSearchClickListener has been called.
 */
package com.mobile.ftfx_xatrjych.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.wy.ftfx_xatrjych.R

/**
 * A search field: the keyboard's search (or enter) key reports the keyword, and a tap on the clear
 * mark at its end empties it and reports the clearing.
 */
class SearchEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface OnSearchClickListener {
        fun onSearchClick(view: View?, keyword: String)
        fun onClearClick(view: View?)
    }

    private var listener: OnSearchClickListener? = null

    init {
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        // A drawable already set in the right slot, for example from the layout, is kept; only an
        // empty slot gets the default clear icon.
        if (compoundDrawables[2] == null) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.search_edit_clear), null)
        }
        setSingleLine()
        // Either the IME search action or the key-down of a hardware enter starts a search; the
        // key-up of enter returns false.
        setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                // The keyword is trimmed, so "  cat " reports "cat", and null text reports "".
                listener?.onSearchClick(v, text?.toString()?.trim() ?: "")
                true
            } else {
                false
            }
        }
    }

    fun setOnSearchClickListener(listener: OnSearchClickListener) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val clear = compoundDrawables[2]
        // A release anywhere from the icon's left edge to the view's right edge counts: width 600,
        // paddingRight 20 and a 48 px icon means x ≥ 532.
        if (clear != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingRight - clear.bounds.width()
        ) {
            setText("")
            listener?.onClearClick(this)
            // Returning true keeps this release away from the base EditText handling.
            return true
        }
        return super.onTouchEvent(event)
    }
}
