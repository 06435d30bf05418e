/*
 * Converts MessageListWrapper to and from a JSON object with messages, limit, total and page.
 * fromJson reads keys in any order, skips unknown ones, and passes a presence mask to Kotlin's
 * defaults constructor, which is looked up once and then cached. Because every default is null, an
 * absent key and an explicit null produce the same wrapper.
 */
package com.valvolor.chat.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

@Suppress("RedundantNullableReturnType", "UNCHECKED_CAST", "DEPRECATION")
@OptIn(ExperimentalStdlibApi::class)
class MessageListWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<MessageListWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("messages", "limit", "total",
      "page")

  /**
   * Requests a List of Message, so each element goes through whatever Message adapter the Moshi
   * instance resolves.
   */
  private val nullableListOfMessageAdapter: JsonAdapter<List<Message>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Message::class.java),
      emptySet(), "messages")

  /**
   * One boxed Int adapter serves limit, total and page, keeping JSON nulls as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "limit")

  @Volatile
  private var constructorRef: Constructor<MessageListWrapper>? = null

  override fun fromJson(reader: JsonReader): MessageListWrapper? {
    reader.beginObject()
    var _messages: List<Message>? = null
    var _limit: Int? = null
    var _total: Int? = null
    var _page: Int? = null
    // Bits still set in mask0 mark properties that fall back to their defaults.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _messages = nullableListOfMessageAdapter.fromJson(reader)
          // Example: {"messages":[],"page":2} clears 0x1 and 0x8, leaving mask0 = 0xFFFFFFF6, so
          // limit and total take their null defaults.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          _limit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          _total = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          _page = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<MessageListWrapper>? = this.constructorRef
    return if (localConstructor == null) {
      // The parameter types are the four properties, then the Int mask and the marker;
      // MutableList::class.java and List both map to the same java.util.List class.
      val constructor = MessageListWrapper::class.java.getDeclaredConstructor(MutableList::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
      constructor.newInstance(_messages, _limit, _total, _page, mask0, null)
    } else {
      localConstructor.newInstance(_messages, _limit, _total, _page, mask0, null)
    }
  }

  /**
   * Writes the four names in order; null values are emitted or dropped according to the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: MessageListWrapper?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    nullableListOfMessageAdapter.toJson(writer, value.messages)
    writer.name("limit")
    nullableIntAdapter.toJson(writer, value.limit)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value.total)
    writer.name("page")
    nullableIntAdapter.toJson(writer, value.page)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(MessageListWrapper)"
  }
}
