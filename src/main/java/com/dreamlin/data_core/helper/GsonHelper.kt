/*
 * Turns JSON text into objects through one shared Gson instance.
 */
package com.dreamlin.data_core.helper

import com.google.gson.Gson

object GsonHelper {
    private val gson = Gson()

    /** Parses [json] into [type]; null for empty input. */
    fun <T> toEntity(json: String, type: Class<T>): T? = gson.fromJson(json, type)
}
