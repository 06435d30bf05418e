/*
 * Converts ConversationJoinData to and from a JSON object that holds one required "conversationId"
 * string. Names are matched through a one-entry options table, and the value is handed to Moshi's
 * String adapter.
 */
package com.valvolor.chat.model.conversation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ConversationJoinDataJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationJoinData>() {
  public override fun fromJson(reader: JsonReader): ConversationJoinData {
    reader.beginObject()
    var conversationId: String? = null
    while (reader.hasNext()) {
      // Index 0 is "conversationId", and other names are skipped with their values. A JSON null
      // value throws at once rather than at the end.
      when (reader.selectName(options)) {
        0 -> conversationId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("conversationId",
            "conversationId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here, naming the field and the reader's path.
    return ConversationJoinData(conversationId ?: throw missingProperty("conversationId",
        "conversationId", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: ConversationJoinData?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversationId")
    stringAdapter.toJson(writer, value_.conversationId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ConversationJoinData").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("conversationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "conversationId")
}
