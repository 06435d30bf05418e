/*
 * Defines Lesson, a lesson record that Moshi maps from JSON and that Android can pass between
 * components as a Parcel. Every property is nullable and mutable, so a partial JSON object or a
 * partly filled copy still builds an instance. writeToParcel flattens the properties in a fixed
 * order, and CREATOR.createFromParcel reads them back in that same order into the primary
 * constructor. The copy constructor builds a Lesson from another one while clearing topics and
 * isGenerated. The mask constructor lets a caller choose, per parameter, between a given value and
 * that parameter's default.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Only id is renamed, from the JSON key "_id"; Moshi matches every other property by its own name.
 * Every property defaults to null except isFavourite, which defaults to false. As a data class,
 * equals, hashCode and copy use all twenty-five primary properties, and the lists compare by
 * content.
 */
data class Lesson(
        @Json(name = "_id")
        var id: String? = null,

        var type: Int? = null,
        var isPro: Boolean? = null,
        var hasVideo: Boolean? = null,
        var title: String? = null,
        var externalId: Int? = null,
        var coverImageUrl: String? = null,
        var dominantGrammar: String? = null,
        var duration: Int? = null,
        var topic: String? = null,
        var topicIcon: String? = null,
        var subTitle: String? = null,
        var level: String? = null,
        var isFavourite: Boolean? = false,
        var subTopics: MutableList<String>? = null,
        var grammars: MutableList<String>? = null,
        var topics: MutableList<String>? = null,
        var objectives: MutableList<String>? = null,
        var actualWeeklyLesson: Boolean? = null,
        var language: String? = null,
        var breadcrumbTitle: String? = null,
        var minLevel: Int? = null,
        var maxLevel: Int? = null,
        var __v: Int? = null,
        var isGenerated: Boolean? = null
) : Parcelable {

    /**
     * The constructor as Java callers write it: every value, then a mask whose set bits select
     * that parameter's default, then an unused marker.
     */
    constructor(
            id: String?,
            type: Int?,
            isPro: Boolean?,
            hasVideo: Boolean?,
            title: String?,
            externalId: Int?,
            coverImageUrl: String?,
            dominantGrammar: String?,
            duration: Int?,
            topic: String?,
            topicIcon: String?,
            subTitle: String?,
            level: String?,
            isFavourite: Boolean?,
            subTopics: MutableList<String>?,
            grammars: MutableList<String>?,
            topics: MutableList<String>?,
            objectives: MutableList<String>?,
            actualWeeklyLesson: Boolean?,
            language: String?,
            breadcrumbTitle: String?,
            minLevel: Int?,
            maxLevel: Int?,
            __v: Int?,
            isGenerated: Boolean?,
            mask: Int, marker: Any?
    ) : this(
            if ((mask and 1) != 0) null else id,
            if ((mask and 2) != 0) null else type,
            if ((mask and 4) != 0) null else isPro,
            if ((mask and 8) != 0) null else hasVideo,
            if ((mask and 16) != 0) null else title,
            if ((mask and 32) != 0) null else externalId,
            if ((mask and 64) != 0) null else coverImageUrl,
            if ((mask and 128) != 0) null else dominantGrammar,
            if ((mask and 256) != 0) null else duration,
            if ((mask and 512) != 0) null else topic,
            if ((mask and 1024) != 0) null else topicIcon,
            if ((mask and 2048) != 0) null else subTitle,
            if ((mask and 4096) != 0) null else level,
            if ((mask and 8192) != 0) false else isFavourite,
            if ((mask and 16384) != 0) null else subTopics,
            if ((mask and 32768) != 0) null else grammars,
            if ((mask and 65536) != 0) null else topics,
            if ((mask and 131072) != 0) null else objectives,
            if ((mask and 262144) != 0) null else actualWeeklyLesson,
            if ((mask and 524288) != 0) null else language,
            if ((mask and 1048576) != 0) null else breadcrumbTitle,
            if ((mask and 2097152) != 0) null else minLevel,
            if ((mask and 4194304) != 0) null else maxLevel,
            if ((mask and 8388608) != 0) null else __v,
            if ((mask and 16777216) != 0) null else isGenerated
    )

    /**
     * Copies every field except topics and isGenerated, which are set to null. The lists are the
     * same instances as the source's, not copies. A null lesson yields all nulls, including
     * isFavourite, whose default false is not applied here.
     */
    constructor(lesson: Lesson?) : this(
            lesson?.id,
            lesson?.type,
            lesson?.isPro,
            lesson?.hasVideo,
            lesson?.title,
            lesson?.externalId,
            lesson?.coverImageUrl,
            lesson?.dominantGrammar,
            lesson?.duration,
            lesson?.topic,
            lesson?.topicIcon,
            lesson?.subTitle,
            lesson?.level,
            lesson?.isFavourite,
            lesson?.subTopics,
            lesson?.grammars,
            null,
            lesson?.objectives,
            lesson?.actualWeeklyLesson,
            lesson?.language,
            lesson?.breadcrumbTitle,
            lesson?.minLevel,
            lesson?.maxLevel,
            lesson?.__v,
            null
    )

    // Nullable numbers and booleans are written as a presence flag (1/0) followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // This write order must match createFromParcel field for field. Moving, adding or removing
        // one write shifts every later read.
        writeString(id)
        // A nullable Int takes either two ints or one. For example, type = 3 writes 1 then 3,
        // while a null type writes only 0. That is why the reader must check the flag before
        // reading a value.
        type?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        // A Boolean is stored as an int after its flag. For example, isPro = false writes 1 then
        // 0, and null writes only 0. The reader turns any nonzero value back into true.
        isPro?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        hasVideo?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        // writeString stores null itself and readString gives it back, so strings need no separate
        // presence flag.
        writeString(title)
        externalId?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(coverImageUrl)
        writeString(dominantGrammar)
        // duration uses the same flag-then-value pattern as type, so a zero duration (1, 0) stays
        // distinct from a missing one (0).
        duration?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(topic)
        writeString(topicIcon)
        writeString(subTitle)
        writeString(level)
        // A null isFavourite comes back as null, not as its default false, because
        // createFromParcel passes the value it read explicitly.
        isFavourite?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        // A null list is written so that createStringArrayList reads it back as null. A non-null
        // list comes back as a new ArrayList.
        writeStringList(subTopics)
        writeStringList(grammars)
        // topics is written and read like the other lists, so unlike the copy constructor, a
        // parcel round trip keeps it.
        writeStringList(topics)
        writeStringList(objectives)
        // actualWeeklyLesson uses the same flag-then-0/1 encoding as isPro.
        actualWeeklyLesson?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        writeString(language)
        writeString(breadcrumbTitle)
        // minLevel and maxLevel are encoded separately, so either one can be null while the other
        // has a value. For example, minLevel = 0 with a null maxLevel writes 1, 0, 0.
        minLevel?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        maxLevel?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        // __v is carried through the parcel like any other nullable Int, so its value survives a
        // round trip unchanged.
        __v?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        // This is the last write, and it matches the final argument read in createFromParcel. Any
        // new field has to be added at the same position on both sides.
        isGenerated?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
    }

    /**
     * Returns 0 because no file descriptors are written; the parcel holds only ints, strings and
     * string lists.
     */
    override fun describeContents() = 0

    /**
     * The companion holds the creator, which the platform needs in order to rebuild a Lesson
     * without an existing instance.
     */
    companion object {
        /**
         * Android finds the creator through a static field named CREATOR, so it must stay a plain
         * field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Lesson> = object : Parcelable.Creator<Lesson> {
            // Arguments follow the constructor's parameter order, which is also the parcel order.
            override fun createFromParcel(source: Parcel): Lesson = Lesson(
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    source.createStringArrayList(),
                    source.createStringArrayList(),
                    source.createStringArrayList(),
                    source.createStringArrayList(),
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() != 0 else null
            )

            // Gives the platform an array of the requested size with every slot null, for it to
            // fill. A size of 0 gives an empty array.
            override fun newArray(size: Int): Array<Lesson?> = arrayOfNulls(size)
        }
    }
}
