/*
 * Sets app-wide Glide defaults: still images and GIF frames decode preferring ARGB_8888, and Glide
 * logs at verbose level when it initializes.
 */
package com.drabetia.core_network

import android.content.Context
import android.util.Log
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

@GlideModule
class CoreGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val requestOps = RequestOptions()
            .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)

        // These apply to every request made through this Glide instance unless a request sets its
        // own options.
        builder.setDefaultRequestOptions(requestOps)
        builder.setLogLevel(Log.VERBOSE)
    }
}
