/*
 * Converts MessageReadModel to and from a JSON object with conversationId and messageId, both
 * required and non-null. fromJson reads keys in any order, skips unknown ones, and calls the
 * primary constructor directly, since neither property has a default.
 */
package com.valvolor.chat.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION")
@OptIn(ExperimentalStdlibApi::class)
class MessageReadModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageReadModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("conversationId", "messageId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "conversationId")

  override fun fromJson(reader: JsonReader): MessageReadModel? {
    reader.beginObject()
    var conversationId: String? = null
    var messageId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once; if a key repeats, the later value replaces the
        // earlier one.
        0 -> conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "conversationId", "conversationId", reader)
        1 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
            "messageId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here, naming the missing property, after the whole object
    // has been consumed.
    return MessageReadModel(
        conversationId = conversationId ?: throw Util.missingProperty("conversationId",
        "conversationId", reader),
        messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader)
    )
  }

  /**
   * Writes both ids in a fixed order; a null value argument throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: MessageReadModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversationId")
    stringAdapter.toJson(writer, value.conversationId)
    writer.name("messageId")
    stringAdapter.toJson(writer, value.messageId)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(MessageReadModel)"
  }
}
