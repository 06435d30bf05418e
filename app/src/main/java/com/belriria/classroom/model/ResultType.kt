package com.belriria.classroom.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so a value can be passed in an Intent extra or Bundle.
 */
@Parcelize
enum class ResultType: Parcelable {
    WORD,
    TEST,
    GOAL,
    TOPIC,
    GRAMMAR,
    ;

    // What the parcelize compiler plugin would generate (the Kotlin Maven plugin can't load it): the constant's name.
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ResultType> {
        override fun createFromParcel(parcel: Parcel): ResultType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ResultType?> = arrayOfNulls(size)

        // The names the results screens use for the types above.
        @JvmField
        val VOCABULARY = WORD
        @JvmField
        val BY_PHRASE = WORD
        @JvmField
        val BY_TEST = TEST
        @JvmField
        val BY_GOALS = GOAL
        @JvmField
        val BY_EXPRESSION_TOPIC = TOPIC
        @JvmField
        val BY_GRAMMAR = GRAMMAR
    }
}
