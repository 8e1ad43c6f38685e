/*
 * Hands out the default MMKV instance, looked up again on each access.
 */
package com.dreamlin.data_core.share

import com.tencent.mmkv.MMKV

/** The app's key-value store; MMKV.initialize must have run (App.onCreate). */
object CoreMMKV {
    val mmkv: MMKV get() = MMKV.defaultMMKV()
}
