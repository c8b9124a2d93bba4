/*
 * Both onClick forms set the click listener and return the view for chaining. setVisible maps
 * false to GONE, so a hidden view takes no space.
 */
package com.mobile.base.ext

import android.view.View

fun View.onClick(listener: View.OnClickListener): View {
    setOnClickListener(listener)
    return this
}

fun View.onClick(method: () -> Unit): View {
    setOnClickListener { method() }
    return this
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
