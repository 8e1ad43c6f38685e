/*
 * Reads the system status bar height from the framework's dimension resources.
 */
package com.dreamlin.common

import android.app.Activity

/** Helpers for screens with a notch or a tall status bar. */
object AlienScreeUtils {
    /** The system status bar height in pixels, 0 when the system does not say. */
    fun getStatusBarHeight(activity: Activity): Int {
        // getIdentifier returns 0 when the platform has no such resource, which leads to the 0
        // result below.
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
