/*
 * Shows up to three leaderboard students on a podium layout inflated into this view. bindStudents
 * first sets which place containers are visible from the list size. It then fills each place's
 * image, name, level, XP and pro badge, and a click area that passes the student, mapped to
 * Student, to the caller's callback. The student's placement field, not its position in the list,
 * picks the slot it fills.
 */
package com.belriria.classroom.view.custom.leaderboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belriria.classroom.R
import com.belriria.classroom.view.custom.imagewithshimmer.circularimage.CircularImageView
import com.belriria.network.entities.Student
import com.belriria.network.entities.leaderboard.LeaderboardStudent

class TopStudentsView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    init {
        // Inflating with this view as the root attaches the layout's children here, so the later
        // findViewById lookups can find them.
        LayoutInflater.from(context).inflate(R.layout.top_students_view, this)
    }

    fun bindStudents(studentList: List<LeaderboardStudent>, studentClickCallback: (Student) -> Unit) {
        // Visibility depends only on how many students are passed, not on their placements. A size
        // of 0 or more than 3 matches no branch and leaves the earlier visibility as it was.
        setPlacesVisibility(studentList.size)
        studentList.forEach {
            // Placements outside 1 to 3 are skipped. If two students share a placement, the later
            // one overwrites the earlier one's slot and click handler.
            when (it.placement) {
                1 -> {
                    findViewById<View>(R.id.firstPlaceClickTrap)?.setOnClickListener { _ ->
                        studentClickCallback(it.mapToStudent())
                    }
                    findViewById<CircularImageView>(R.id.firstPlaceStudentImage)?.loadImage(it.profileImageUrl)
                    // The first place only shows the first word of the name
                    findViewById<TextView>(R.id.firstPlaceStudentName)?.text = it.name?.split(" ")?.get(0)
                    // If level or its inner value is null, Kotlin's toString on null makes the
                    // text read "null".
                    findViewById<TextView>(R.id.firstPlaceStudentLevel)?.text = it.level?.level.toString()
                    // A null score is formatted as 0 in the student_xp string.
                    findViewById<TextView>(R.id.firstPlaceStudentXp)?.text =
                        context.resources.getString(R.string.student_xp, it.score ?: 0)

                    // This call both shows and hides the badge, so rebinding a slot resets a badge
                    // left by an earlier student.
                    hideProBadge(findViewById(R.id.firstPlaceStudentProBadge), it.proStatus)
                }
                2 -> {
                    findViewById<View>(R.id.secondPlaceClickTrap)?.setOnClickListener { _ ->
                        studentClickCallback(it.mapToStudent())
                    }
                    findViewById<CircularImageView>(R.id.secondPlaceStudentImage)?.loadImage(it.profileImageUrl)
                    findViewById<TextView>(R.id.secondPlaceStudentName)?.text = it.name
                    findViewById<TextView>(R.id.secondPlaceStudentLevel)?.text = it.level?.level.toString()
                    findViewById<TextView>(R.id.secondPlaceStudentXp)?.text =
                        context.resources.getString(R.string.student_xp, it.score ?: 0)

                    hideProBadge(findViewById(R.id.secondPlaceStudentProBadge), it.proStatus)
                }
                3 -> {
                    findViewById<View>(R.id.thirdPlaceClickTrap)?.setOnClickListener { _ ->
                        studentClickCallback(it.mapToStudent())
                    }
                    findViewById<CircularImageView>(R.id.thirdPlaceStudentImage)?.loadImage(it.profileImageUrl)
                    findViewById<TextView>(R.id.thirdPlaceStudentName)?.text = it.name
                    findViewById<TextView>(R.id.thirdPlaceStudentLevel)?.text = it.level?.level.toString()
                    findViewById<TextView>(R.id.thirdPlaceStudentXp)?.text =
                        context.resources.getString(R.string.student_xp, it.score ?: 0)

                    hideProBadge(findViewById(R.id.thirdPlaceStudentProBadge), it.proStatus)
                }
            }
        }
    }

    private fun setPlacesVisibility(studentListSize: Int) {
        when (studentListSize) {
            1 -> {
                // INVISIBLE keeps the empty places' space in the layout, so the remaining places
                // stay in their podium positions.
                findViewById<ConstraintLayout>(R.id.firstPlace)?.visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.secondPlace)?.visibility = View.INVISIBLE
                findViewById<ConstraintLayout>(R.id.thirdPlace)?.visibility = View.INVISIBLE
            }
            2 -> {
                findViewById<ConstraintLayout>(R.id.firstPlace)?.visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.secondPlace)?.visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.thirdPlace)?.visibility = View.INVISIBLE
            }
            3 -> {
                findViewById<ConstraintLayout>(R.id.firstPlace)?.visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.secondPlace)?.visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.thirdPlace)?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The status may come as a Double or a Boolean. A Double counts only when it is exactly 1.0,
     * so 0.0 or 2.0 hide the badge. Null or any other type also hides it.
     */
    fun hideProBadge(view: View?, status: Any?) {
        val badgeStatus = when (status) {
            is Double -> status == 1.0
            is Boolean -> status
            else -> false
        }

        when {
            // A null view is skipped, and its visibility is left unchanged.
            badgeStatus && view != null -> view.visibility = View.VISIBLE
            !badgeStatus && view != null -> view.visibility = View.INVISIBLE
        }
    }
}
