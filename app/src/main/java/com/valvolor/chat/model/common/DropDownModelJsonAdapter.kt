/*
 * Reads and writes DropDownModel as JSON; nested subMenuItems go through a list adapter that comes
 * back to DropDownModel for each element. fromJson gathers each known field into a local and
 * records in a bitmask which defaulted fields were present. It then builds the object through
 * Kotlin's defaults constructor, which is looked up by reflection once and cached. toJson writes
 * all four fields in a fixed order.
 */
package com.valvolor.chat.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class DropDownModelJsonAdapter(moshi: Moshi) : JsonAdapter<DropDownModel>() {
  public override fun fromJson(reader: JsonReader): DropDownModel {
    reader.beginObject()
    var id: Int = 0
    var stringResId: Int? = null
    var subMenuItems: List<DropDownModel>? = null
    var isHasNext: Boolean = false
    // Each cleared bit marks a defaulted parameter whose value was read from the JSON
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> stringResId = intAdapter.fromJson(reader) ?: throw unexpectedNull("stringResId",
            "stringResId", reader)
        2 -> {
          // An explicit JSON null is accepted here and still clears bit 2, so the field counts as
          // given.
          subMenuItems = nullableListOfDropDownModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isHasNext = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isHasNext",
              "isHasNext", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The synthetic defaults constructor fills in every parameter whose mask bit is still set
    val localConstructor: Constructor<DropDownModel> = this.constructorRef
        ?: DropDownModel::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
            List::class.java, Boolean::class.java, Int::class.java, DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // A missing stringResId throws only here, after the whole object has been consumed; the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(id, stringResId ?: throw missingProperty("stringResId",
        "stringResId", reader), subMenuItems, isHasNext, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: DropDownModel?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("stringResId")
    intAdapter.toJson(writer, value_.stringResId)
    writer.name("subMenuItems")
    nullableListOfDropDownModelAdapter.toJson(writer, value_.subMenuItems)
    writer.name("isHasNext")
    booleanAdapter.toJson(writer, value_.isHasNext)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DropDownModel").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("id", "stringResId",
      "subMenuItems", "isHasNext")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableListOfDropDownModelAdapter: JsonAdapter<List<DropDownModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DropDownModel::class.java),
      emptySet(), "subMenuItems")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isHasNext")

  /**
   * Volatile, so a constructor stored by one thread is seen by the others; if several first calls
   * overlap, each may look it up, and the last store wins.
   */
  @Volatile
  private var constructorRef: Constructor<DropDownModel>? = null
}
