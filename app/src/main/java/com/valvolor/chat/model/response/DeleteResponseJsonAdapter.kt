/*
 * Moshi JSON adapter for the single-field delete response. fromJson walks the object once, keeps
 * the message value and skips every other key, recording in a bit mask which constructor
 * parameters were supplied. It then builds the object through the Kotlin default-argument
 * constructor, found by reflection and cached. toJson always writes the message key, null or not.
 */
package com.valvolor.chat.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeleteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteResponse>() {
    /**
     * Pre-encoded names let selectName return 0 for "message" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    @Volatile
    private var constructorRef: Constructor<DeleteResponse>? = null

    override fun fromJson(reader: JsonReader): DeleteResponse {
        reader.beginObject()
        var message: String? = null
        // Starts as all ones, meaning every parameter takes its default; if "message" never
        // appears, -1 is passed and message defaults to null, while reading it turns the mask into
        // -2.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its value must both be consumed, or the reader would be left in
                    // the middle of the unknown entry.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    // Clear bit 0 so the synthetic constructor keeps the read value instead of the default
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // The lookup happens once and is then reused; the volatile field lets other threads see
        // the cached constructor, and a race only means two lookups storing the same constructor.
        val localConstructor: Constructor<DeleteResponse> = this.constructorRef
            ?: DeleteResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker slot, which exists only to tell
        // this constructor apart from the public one.
        return localConstructor.newInstance(message, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: DeleteResponse?): Unit = writer.run {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        beginObject()
        name("message")
        nullableStringAdapter.toJson(writer, value.message)
        endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("DeleteResponse")
        append(')')
    }
}
