/*
 * Converts Token to and from a JSON object with one "token" string field. Names are matched
 * through a one-entry options table, and the string value itself is handed to Moshi's String
 * adapter. Both private fields are set up in the constructor, so they exist before any read or
 * write.
 */
package com.valvolor.chat.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class TokenJsonAdapter(moshi: Moshi) : JsonAdapter<Token>() {
  public override fun fromJson(reader: JsonReader): Token {
    reader.beginObject()
    var token: String? = null
    while (reader.hasNext()) {
      // selectName gives 0 for "token" and -1 for any other name, which is then skipped along with
      // its value; if the key repeats, the last value wins.
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw unexpectedNull("token", "token", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws only here, once the whole object has been read.
    return Token(token ?: throw missingProperty("token", "token", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: Token?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Token").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")
}
