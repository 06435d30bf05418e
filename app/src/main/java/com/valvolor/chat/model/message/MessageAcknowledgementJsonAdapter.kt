/*
 * Converts MessageAcknowledgement to and from JSON for Moshi. Neither constructor parameter has a
 * default, so fromJson keeps no mask and calls the primary constructor directly, with null for any
 * missing key. The nested message is read and written by the Message adapter that Moshi supplies.
 */
package com.valvolor.chat.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MessageAcknowledgementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageAcknowledgement>() {
    /**
     * Index 0 is clientId and index 1 is message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientId", "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "clientId")

    /**
     * Delegates nested objects, so Message's own defaults and key mapping apply inside "message".
     */
    private val nullableMessageAdapter: JsonAdapter<Message?> = moshi.adapter<Message?>(Message::class.java,
            emptySet(), "message")

    /**
     * If a key is repeated, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): MessageAcknowledgement? {
        var clientId: String? = null
        var message: Message? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {

                    // clientId
                    clientId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {

                    // message
                    message = nullableMessageAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Both fields are nullable, so an empty object {} yields an acknowledgement with both
        // fields null.
        return MessageAcknowledgement(
                clientId,
                message
        )
    }

    override fun toJson(writer: JsonWriter, value_: MessageAcknowledgement?) {
        // Throws on a null value, so callers wrap the adapter in nullSafe.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientId")
        nullableStringAdapter.toJson(writer, value_.clientId)
        writer.name("message")
        // A null message goes through the writer's null handling, so whether the key appears
        // depends on its serializeNulls setting.
        nullableMessageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("MessageAcknowledgement").append(')')
    }
}
