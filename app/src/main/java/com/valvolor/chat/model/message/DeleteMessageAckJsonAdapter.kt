/*
 * Converts DeleteMessageAck to and from JSON for Moshi. fromJson reads only "messageId" and tracks
 * in a mask whether it appeared. It then calls the reflected default-argument constructor, so a
 * missing key takes the declared default. toJson writes the single key back.
 */
package com.valvolor.chat.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeleteMessageAckJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteMessageAck>() {
    /**
     * The only known key; any other key returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageId")

    @Volatile
    private var constructorRef: Constructor<DeleteMessageAck>? = null

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "messageId")

    override fun fromJson(reader: JsonReader): DeleteMessageAck? {
        var messageId: String? = null
        // Bit 0 stays set unless messageId is read, which makes the constructor use the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, nested objects included, are consumed and
                    // dropped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {

                    // messageId
                    messageId = nullableStringAdapter.fromJson(reader)
                    // For example, -1 becomes 0xfffffffe, so the constructor uses the value read,
                    // even if that value was JSON null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Lazy cache; the reflection lookup runs only until a constructor is stored.
        var constructorRef = constructorRef
        if (constructorRef == null) {
            constructorRef =
                DeleteMessageAck::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // Arguments are the value, the mask and a null marker, matching the constructor looked up
        // above.
        return constructorRef.newInstance(messageId, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: DeleteMessageAck?) {
        // A null value throws here; nullSafe is required for nullable writes.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageId")
        nullableStringAdapter.toJson(writer, value_.messageId)
        writer.endObject()
    }

    /**
     * 48 is only a capacity hint.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("DeleteMessageAck").append(')')
    }
}
