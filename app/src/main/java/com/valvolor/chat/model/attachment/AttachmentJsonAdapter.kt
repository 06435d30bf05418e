/*
 * Reads and writes Attachment as a JSON object with the keys type, url and fileName, and hands
 * each value to an adapter obtained from the Moshi instance. fromJson records in a bit mask which
 * keys appeared and passes that mask to Attachment's synthetic defaults constructor, which is
 * looked up by reflection once and then cached. toJson rejects a null Attachment and writes the
 * three keys in a fixed order.
 */
package com.valvolor.chat.model.attachment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<Attachment>() {
    /**
     * The indices 0 to 2 that selectName returns follow this key order, and the when branches
     * depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "url", "fileName")

    private val nullableAttachmentTypeAdapter: JsonAdapter<com.valvolor.chat.model.attachment.AttachmentType?> =
        moshi.adapter(
            com.valvolor.chat.model.attachment.AttachmentType::class.java,
            setOf<Annotation>(),
            "type"
        )

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
        moshi.adapter(String::class.java, setOf<Annotation>(), "url")

    /**
     * Volatile, so a constructor cached by one thread is visible to others; concurrent first calls
     * may each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Attachment>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Attachment)"

    override fun fromJson(reader: JsonReader): Attachment {
        reader.beginObject()
        var type: com.valvolor.chat.model.attachment.AttachmentType? = null
        var url: kotlin.String? = null
        var fileName: kotlin.String? = null
        // A cleared bit marks a field that was read; set bits keep the constructor default.
        var mask0 = -1
        // Example: {"url":"a"} clears only bit 1, which leaves mask0 at 0xfffffffd, so type and
        // fileName keep their null defaults.
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableAttachmentTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    fileName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic constructor takes the three fields, then the mask, then a marker parameter
        // that is passed as null.
        val localConstructor: Constructor<Attachment> = this.constructorRef
            ?: Attachment::class.java.getDeclaredConstructor(
                com.valvolor.chat.model.attachment.AttachmentType::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            type,
            url,
            fileName,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Attachment?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null field values go through the writer's own null handling, so whether their keys
        // appear depends on its serializeNulls setting.
        writer.name("type")
        nullableAttachmentTypeAdapter.toJson(writer, value.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("fileName")
        nullableStringAdapter.toJson(writer, value.fileName)
        writer.endObject()
    }
}
