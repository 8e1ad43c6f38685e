// Stand-in for com.tencent.mmkv.MMKV: the real library's native code is built only for devices and
// can't load under Robolectric. Values live in the app's SharedPreferences file "mmkv.default".
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    companion object {
        private lateinit var appContext: Context

        /** Remembers the app's context; returns the store's folder. */
        @JvmStatic
        fun initialize(context: Context): String {
            appContext = context.applicationContext
            return appContext.filesDir.absolutePath + "/mmkv"
        }

        // Called before initialize, this throws UninitializedPropertyAccessException, whereas MMKV
        // throws IllegalStateException.
        @JvmStatic
        fun defaultMMKV(): MMKV = MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
    }
}
