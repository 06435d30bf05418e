/*
 * Holds an id and five nullable lists of ResultBy, and converts them to and from an Android
 * Parcel. writeToParcel emits _id first, then byGoals, byTest, byPhrase, byGrammar and
 * byExpressionTopic in that fixed order, handing each item to ResultBy's own writeToParcel.
 * CREATOR.createFromParcel reads the same sequence back, so both methods must change together:
 * reordering or dropping a field in one shifts every later read.
 */
package com.belriria.network.entities

import android.os.Parcel
import android.os.Parcelable

data class ResultByStat(
    var _id: String? = null,
    var byGoals: List<ResultBy>? = null,
    var byTest: List<ResultBy>? = null,
    var byPhrase: List<ResultBy>? = null,
    var byGrammar: List<ResultBy>? = null,
    var byExpressionTopic: List<ResultBy>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Each list is written as a presence flag, then its size and its items.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so the id needs no flag of its own, and readString gives null
        // back.
        dest.writeString(_id);

        if (byGoals != null) {
            dest.writeInt(1);
            dest.writeInt(byGoals!!.size);
            byGoals!!.forEach {it.writeToParcel(dest, 0)};
        } else {
            // Writing only the 0 flag keeps null apart from an empty list, which is written as 1
            // followed by size 0.
            dest.writeInt(0);
        }

        if (byTest != null) {
            dest.writeInt(1);
            dest.writeInt(byTest!!.size);
            byTest!!.forEach {it.writeToParcel(dest, 0)};
        } else {
            dest.writeInt(0);
        }

        if (byPhrase != null) {
            dest.writeInt(1);
            dest.writeInt(byPhrase!!.size);
            byPhrase!!.forEach {it.writeToParcel(dest, 0)};
        } else {
            dest.writeInt(0);
        }

        if (byGrammar != null) {
            dest.writeInt(1);
            dest.writeInt(byGrammar!!.size);
            byGrammar!!.forEach {it.writeToParcel(dest, 0)};
        } else {
            dest.writeInt(0);
        }

        if (byExpressionTopic != null) {
            dest.writeInt(1);
            dest.writeInt(byExpressionTopic!!.size);
            byExpressionTopic!!.forEach {it.writeToParcel(dest, 0)};
        } else {
            dest.writeInt(0);
        }
    }

    companion object CREATOR : Parcelable.Creator<ResultByStat> {
        override fun createFromParcel(parcel: Parcel): ResultByStat {
            val _id = parcel.readString();
            // Each block below mirrors one block of writeToParcel: it reads the flag first, and
            // reads the size only when the flag is non-zero.
            var byGoals = if (parcel.readInt() != 0) {
                ArrayList<ResultBy>().apply {
                    // The lambda runs once for each unit of the size just read, and each run adds
                    // one ResultBy parsed from the current parcel position, so a size of 3
                    // consumes three items.
                    List(parcel.readInt()) { add(ResultBy.CREATOR.createFromParcel(parcel)) };
                };
            } else {
                null;
            }
            var byTest = if (parcel.readInt() != 0) {
                ArrayList<ResultBy>().apply {
                    List(parcel.readInt()) { add(ResultBy.CREATOR.createFromParcel(parcel)) };
                };
            } else {
                null;
            }
            var byPhrase = if (parcel.readInt() != 0) {
                ArrayList<ResultBy>().apply {
                    List(parcel.readInt()) { add(ResultBy.CREATOR.createFromParcel(parcel)) };
                };
            } else {
                null;
            }
            var byGrammar = if (parcel.readInt() != 0) {
                ArrayList<ResultBy>().apply {
                    List(parcel.readInt()) { add(ResultBy.CREATOR.createFromParcel(parcel)) };
                };
            } else {
                null;
            }
            var byExpressionTopic = if (parcel.readInt() != 0) {
                ArrayList<ResultBy>().apply {
                    List(parcel.readInt()) { add(ResultBy.CREATOR.createFromParcel(parcel)) };
                };
            } else {
                null;
            }
            return ResultByStat(_id, byGoals, byTest, byPhrase, byGrammar, byExpressionTopic)
        }

        override fun newArray(size: Int): Array<ResultByStat?> {
            return arrayOfNulls(size);
        }
    }
}
