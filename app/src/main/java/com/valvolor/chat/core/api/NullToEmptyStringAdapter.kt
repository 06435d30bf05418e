/*
 * Moshi adapter that reads JSON strings, turning a null token into an empty string.
 */
package com.valvolor.chat.core.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

object NullToEmptyStringAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): String {
        return if (reader.peek() == JsonReader.Token.NULL) {
            // The null must be consumed so the reader moves past it.
            reader.nextNull<Unit>()
            ""
        } else {
            reader.nextString()
        }
    }

}
