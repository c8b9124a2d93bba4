/*
 * Stand-in for Anko's startActivity (org.jetbrains.anko), a library not served here: starts activity T
 * from a context with the pairs as extras.
 */
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import org.jetbrains.anko.internals.AnkoInternals

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)
