/*
 * Initializes MMKV as the process starts and offers a factory for the page background gradient.
 */
package com.velnedor.zzsj.application

import android.app.Application
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.tencent.mmkv.MMKV

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Must run before CoreMMKV is used anywhere.
        MMKV.initialize(this)
    }

    companion object {
        /** A new top-to-bottom gradient for page backgrounds. */
        fun getGradient(): Drawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(0xFFFFE4E1.toInt(), 0xFFFFFFFF.toInt())
        )
    }
}
