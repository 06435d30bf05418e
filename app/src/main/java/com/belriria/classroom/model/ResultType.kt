package com.belriria.classroom.model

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
}
