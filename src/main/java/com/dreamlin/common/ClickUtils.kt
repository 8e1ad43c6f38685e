/*
 * Spots repeated taps by the time between calls, with one timestamp shared by all callers.
 */
package com.dreamlin.common

import android.os.SystemClock

object ClickUtils {
    private const val WINDOW_MS = 500L
    private var lastClick: Long? = null

    /** True when the previous call came less than [WINDOW_MS] ago; the first call never is. */
    fun isDoubleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClick
        // The timestamp is updated on every call, so calls at 0, 300 and 700 ms give false, true,
        // true.
        lastClick = now
        return last != null && now - last < WINDOW_MS
    }
}
