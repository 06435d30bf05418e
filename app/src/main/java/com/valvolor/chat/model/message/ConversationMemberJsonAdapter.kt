/*
 * Converts ConversationMember to and from JSON for Moshi. fromJson reads the object's keys, skips
 * unknown ones and records which optional fields were present in a bitmask. It then builds the
 * member through Kotlin's default-argument constructor, found by reflection once and cached.
 * toJson always writes all three keys in a fixed order.
 */
package com.valvolor.chat.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConversationMemberJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationMember>() {
    /**
     * Key order fixes the indexes that selectName returns, so 0 is _id, 1 is name and 2 is
     * profileImageUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "name", "profileImageUrl")

    /**
     * Cached default-argument constructor; it is filled lazily on the first fromJson call.
     */
    @Volatile
    private var constructorRef: Constructor<ConversationMember>? = null

    /**
     * One String adapter is shared by all three fields, since each is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "identifier")

    override fun fromJson(reader: JsonReader): ConversationMember? {
        var id: String? = null
        var name: String? = null
        var profileImageUrl: String? = null
        // All bits start set; a set bit tells the default-argument constructor to use that
        // parameter's declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming the key, so both the key and its
                    // value are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
                // No mask bit is cleared for _id because identifier has no default; if the key is
                // missing, null is passed.
                0 -> {

                    // _id
                    id = nullableStringAdapter.fromJson(reader)
                }
                1 -> {

                    // name
                    name = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 so the value read for name is used, e.g. -1 becomes 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {

                    // profileImageUrl
                    profileImageUrl = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2, so if both optional keys were present the mask ends as
                    // 0xfffffff9.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Reads the volatile field once; two threads may both do the lookup, and either result is
        // then stored.
        var constructorRef = constructorRef
        if (constructorRef == null) {
            constructorRef =
                ConversationMember::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // The final null fills the DefaultConstructorMarker slot of the synthetic constructor.
        return constructorRef.newInstance(id, name, profileImageUrl, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ConversationMember?) {
        if (value_ == null) {
            // Nullable values must be handled by the nullSafe wrapper, not by this adapter.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.identifier)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("profileImageUrl")
        nullableStringAdapter.toJson(writer, value_.profileImageUrl)
        writer.endObject()
    }

    /**
     * 47 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ConversationMember").append(')')
    }
}
