/*
 * Loads an image url into an ImageView through Glide, tied to the given context. The plain load
 * center-crops; the placeholder variants show the same drawable while loading and when the load
 * fails, and loadCircleImage crops the picture to a circle instead.
 */
package com.mobile.base.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object GlideUtils {
    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    fun loadImage(context: Context, url: String?, imageView: ImageView, placeholder: Int) {
        Glide.with(context).load(url).centerCrop().placeholder(placeholder).error(placeholder).into(imageView)
    }

    fun loadCircleImage(context: Context, url: String?, imageView: ImageView, placeholder: Int) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform())
            .placeholder(placeholder).error(placeholder).into(imageView)
    }
}
