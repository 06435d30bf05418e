/*
 * Holds a single token string, read and written as JSON by Moshi.
 */
package com.valvolor.chat.model.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Token(@JvmField var token: String)
