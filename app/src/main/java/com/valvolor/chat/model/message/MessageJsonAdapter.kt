/*
 * Converts Message objects to and from JSON objects keyed by twelve names, with the id read and
 * written under "_id". fromJson reads the names in any order, records which ones were present in a
 * bit mask, and builds the Message through Kotlin's defaults constructor, so absent properties
 * take their declared defaults. toJson writes the twelve names in a fixed order. The per-type
 * adapters are fetched from the Moshi instance once, at construction. The reflective constructor
 * is looked up on the first read and cached for later reads.
 */
package com.valvolor.chat.model.message

import com.valvolor.chat.model.attachment.Attachment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("RedundantNullableReturnType", "UNCHECKED_CAST", "DEPRECATION")
@OptIn(ExperimentalStdlibApi::class)
class MessageJsonAdapter(moshi: Moshi) : JsonAdapter<Message>() {
  /**
   * The index of each name here is the number selectName returns and the bit fromJson clears, so
   * adding or reordering a name means updating the matching when branch and mask bit together.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("_id", "attachment", "clientId", "conversationId", "createdAt",
      "isMetadataShown", "sender", "status", "text", "type", "isCameraImage", "pathToSaveImageLocally")

  /**
   * One nullable String adapter serves _id, clientId, conversationId, createdAt, text and
   * pathToSaveImageLocally.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableAttachmentAdapter: JsonAdapter<Attachment?> =
      moshi.adapter(Attachment::class.java, emptySet(), "attachment")

  /**
   * Primitive Boolean adapter, so a JSON null for isMetadataShown is rejected rather than read.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isMetadataShown")

  private val nullableConversationMemberAdapter: JsonAdapter<ConversationMember?> =
      moshi.adapter(ConversationMember::class.java, emptySet(), "sender")

  private val nullableMessageStatusAdapter: JsonAdapter<MessageStatus?> =
      moshi.adapter(MessageStatus::class.java, emptySet(), "status")

  private val nullableMessageTypeAdapter: JsonAdapter<MessageType?> =
      moshi.adapter(MessageType::class.java, emptySet(), "type")

  /**
   * Boxed Boolean adapter lets isCameraImage carry null, unlike isMetadataShown.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCameraImage")

  /**
   * Cached defaults constructor, volatile so that a constructor stored by one thread is seen by
   * the others.
   */
  @Volatile
  private var constructorRef: Constructor<Message>? = null

  override fun fromJson(reader: JsonReader): Message? {
    reader.beginObject()
    var id: String? = null
    var attachment: Attachment? = null
    var clientId: String? = null
    var conversationId: String? = null
    var createdAt: String? = null
    // false is only a placeholder: when the key is absent its bit stays set and the constructor
    // uses the property's default instead.
    var isMetadataShown: Boolean = false
    var sender: ConversationMember? = null
    var status: MessageStatus? = null
    var text: String? = null
    var type: MessageType? = null
    var isCameraImage: Boolean? = null
    var pathToSaveImageLocally: String? = null
    // Bits still set in mask0 mark properties that fall back to their defaults.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          // Example: a body with only _id and text clears 0x1 and 0x100, leaving mask0 =
          // 0xFFFFFEFE, so the other ten properties get their defaults. An explicit JSON null
          // still clears the bit, so null is passed rather than the default.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          attachment = nullableAttachmentAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          clientId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          conversationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          // A JSON null here throws; a missing key does not.
          isMetadataShown = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isMetadataShown", "isMetadataShown", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          sender = nullableConversationMemberAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          status = nullableMessageStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          type = nullableMessageTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          isCameraImage = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          pathToSaveImageLocally = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<Message>? = this.constructorRef
    return if (localConstructor == null) {
      // Matches Kotlin's synthetic defaults constructor: the twelve property types, then the Int
      // mask and the marker type.
      val constructor = Message::class.java.getDeclaredConstructor(String::class.java,
          Attachment::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.java, ConversationMember::class.java, MessageStatus::class.java,
          String::class.java, MessageType::class.java, Boolean::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
      // The last argument is always null; only the marker's type matters for selecting this
      // constructor.
      constructor.newInstance(id, attachment, clientId, conversationId, createdAt, isMetadataShown,
          sender, status, text, type, isCameraImage, pathToSaveImageLocally, mask0, null)
    } else {
      localConstructor.newInstance(id, attachment, clientId, conversationId, createdAt,
          isMetadataShown, sender, status, text, type, isCameraImage, pathToSaveImageLocally, mask0,
          null)
    }
  }

  /**
   * Writes all twelve names in options order; whether null values appear depends on the writer's
   * serializeNulls setting, because Moshi otherwise drops a name whose value is null.
   */
  override fun toJson(writer: JsonWriter, value: Message?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("attachment")
    nullableAttachmentAdapter.toJson(writer, value.attachment)
    writer.name("clientId")
    nullableStringAdapter.toJson(writer, value.clientId)
    writer.name("conversationId")
    nullableStringAdapter.toJson(writer, value.conversationId)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value.createdAt)
    writer.name("isMetadataShown")
    booleanAdapter.toJson(writer, value.isMetadataShown)
    writer.name("sender")
    nullableConversationMemberAdapter.toJson(writer, value.sender)
    writer.name("status")
    nullableMessageStatusAdapter.toJson(writer, value.status)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("type")
    nullableMessageTypeAdapter.toJson(writer, value.type)
    writer.name("isCameraImage")
    nullableBooleanAdapter.toJson(writer, value.isCameraImage)
    writer.name("pathToSaveImageLocally")
    nullableStringAdapter.toJson(writer, value.pathToSaveImageLocally)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(Message)"
  }
}
