package com.mobile.base.data.net

/** A server answer whose data may be missing. */
class NullableResult<T>(val data: T?) {
    val isPresent: Boolean
        get() = data != null

    /**
     * Throws when data is null, so check isPresent first.
     */
    fun get(): T = data ?: throw NoSuchElementException("No value present")
}
