/*
 * Moshi adapter that reads and writes ChatViewState as a JSON object with three named fields.
 * Reading collects the fields that are present and records which ones appeared in a bit mask. It
 * then calls the Kotlin defaults constructor, so missing fields take the class defaults. Writing
 * emits all three fields on every call.
 */
package com.valvolor.chat.demo.chat.fragment.logic

import com.valvolor.chat.model.message.Message
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION", "NAME_SHADOWING")
internal class ChatViewStateJsonAdapter(moshi: Moshi) : JsonAdapter<ChatViewState>() {
  /**
   * Reflective constructor cached on first read; volatile so other threads see the stored
   * reference.
   */
  @Volatile
  private var constructorRef: Constructor<ChatViewState>? = null

  /**
   * The index order here matches the cases in fromJson: 0, 1, 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isLoading", "messages", "hasMorePages")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isLoading")

  private val mutableListOfNullableMessageAdapter: JsonAdapter<MutableList<Message>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Message::class.java), emptySet(), "messages")

  override fun fromJson(reader: JsonReader): ChatViewState {
    // False is only a placeholder; when the field is absent its mask bit stays set and the
    // constructor uses the default true instead.
    var isLoading: Boolean? = false
    var messages: MutableList<Message>? = null
    var hasMorePages: Boolean? = false
    // All bits set means every parameter takes its default; bit 0 is isLoading, bit 1 messages,
    // bit 2 hasMorePages. Example: JSON holding only messages gives -1 and ~2 = -3, so isLoading
    // and hasMorePages default to true.
    var constructorMask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit JSON null is rejected rather than treated as absent.
          isLoading = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLoading", "isLoading", reader)
          constructorMask = constructorMask and 0xfffffffe.toInt()
        }
        1 -> {
          messages = mutableListOfNullableMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages", "messages", reader)

          constructorMask = constructorMask and 0xfffffffd.toInt()
        }
        2 -> {
          hasMorePages = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMorePages", "hasMorePages", reader)
          constructorMask = constructorMask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Unset properties are filled in by the defaults constructor, driven by the mask.
    val localConstructor: Constructor<ChatViewState> = this.constructorRef
        ?: ChatViewState::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            MutableList::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // The trailing null fills the default-constructor marker parameter.
    return localConstructor.newInstance(
        isLoading,
        messages,
        hasMorePages,
        constructorMask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ChatViewState?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isLoading")
    booleanAdapter.toJson(writer, value.isLoading)
    writer.name("messages")
    mutableListOfNullableMessageAdapter.toJson(writer, value.messages)
    writer.name("hasMorePages")
    booleanAdapter.toJson(writer, value.hasMorePages)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ChatViewState").append(')')
    }
}
