/*
 * Displays one student's result for an assignment as a row with an avatar, a name, a percentage
 * chart, a date or lesson-count line, a repeat-solve counter and a late-submission icon. Callers
 * bind data through bindAssignment. It picks between a bundle summary, one lesson's result and the
 * overall result, then routes to the private setters, leaving the non-summary cases to showResult.
 * Every child lookup goes through findCachedView, whose lazily filled map all the setters share.
 * The chart's color provider is installed again on each bind, so progress colors follow the
 * thresholds in getAdaptiveColorProvider.
 */
package com.belriria.classroom.view.custom.user

import androidx.core.content.res.ResourcesCompat
import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView


import com.ramijemli.percentagechartview.PercentageChartView
import com.belriria.classroom.R
import com.belriria.classroom.view.custom.imagewithshimmer.circularimage.CircularImageView
import com.belriria.network.entities.Lesson
import com.belriria.network.entities.StudentAssignment

import app.resources.ids.ViewIds
import app.ui.text2.DateFormatter

import com.ramijemli.percentagechartview.callback.AdaptiveColorProvider as b

import kotlin.math.roundToInt

class StudentResultView(
    context: Context,
    attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Maps a view id to the child found for it; it is created on first lookup and never cleared,
     * so it relies on the inflated children not being replaced.
     */
    private var viewCache: HashMap<Int, View>? = null

    init {
        // Inflation must come first, because the typeface lookup below and every later
        // findCachedView call search these inflated children.
        LayoutInflater.from(context).inflate(R.layout.student_result_view, this)
        findCachedView(ViewIds.resultProgress)?.apply {
            (this as PercentageChartView).setTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.roboto_medium), Typeface.NORMAL))
        }
    }

    fun bindAssignment(assignment: StudentAssignment?,
                       isBundle: Boolean = false,
                       lessonKey: String? = null,
                       lessons: List<Lesson>? = null) {
        (findCachedView(ViewIds.resultProgress) as PercentageChartView?)?.setAdaptiveColorProvider(getAdaptiveColorProvider())
        val profileImageUrl = assignment?.student?.profileImageUrl
        val name = assignment?.student?.fullName
        (findCachedView(ViewIds.profileImage) as CircularImageView?)?.loadImage(profileImageUrl)
        (findCachedView(ViewIds.name) as TextView?)?.text = name
        // A bundle with no lessonKey shows a summary of lessons solved out of the total instead of
        // a date; a bundle with a lessonKey, like any non-bundle assignment, goes to showResult.
        if (isBundle) {
            if (lessonKey == null) {
                val bundleResult = assignment?.bundleResult
                if (assignment != null && bundleResult != null) {
                    // setCompletedLessons writes into the same date TextView that setDateText
                    // uses, so the summary takes the date line's place; missing counts show as 0.
                    setCompletedLessons(bundleResult.allLessons ?: 0, bundleResult.solvedLessons ?: 0)

                    // No solved lessons draws the empty chart rather than 0%; a null solvedLessons
                    // does not equal 0, so it falls through and draws the stored result.
                    if (bundleResult.solvedLessons == 0) {
                        setResultProgress(null)
                    } else {
                        // The stored result is a fraction scaled to 0–100, e.g. 0.85 becomes 85,
                        // which the color provider draws green.
                        setResultProgress((bundleResult.result ?: 0f) * 100)
                    }
                    setDoneCounter(assignment.result?.solutionCount ?: 1)
                } else {
                    // Without bundleResult, the summary is rebuilt from the caller's lessons list
                    // as the total and the lessonResults map size as the solved count; a null list
                    // or map counts as 0.
                    val result = assignment?.result
                    if (assignment != null && result != null) {
                        setCompletedLessons(lessons?.size ?: 0, assignment.lessonResults?.size ?: 0)

                        // Only an empty map blanks the chart; a null map does not compare equal to
                        // 0, so the overall result is still drawn.
                        if (assignment.lessonResults?.size == 0) {
                            setResultProgress(null)
                        } else {
                            setResultProgress((result.result ?: 0f) * 100)
                        }

                        setDoneCounter(result.solutionCount ?: 1)
                    } else {
                        // Neither result is present, so the row falls back to the pending text and
                        // an empty chart.
                        setDateText(null, null)
                        setResultProgress(null)
                    }

                }
            } else {
                showResult(assignment, lessonKey)
            }
        } else if (!isBundle) {
            showResult(assignment, lessonKey)
        }
        (findCachedView(ViewIds.lateSubmissionIcon) as ImageView?)?.let {
            // The icon is hidden when the result or its lateSubmission flag is null.
            it.visibility = if ((assignment?.result?.lateSubmission) ?: false) View.VISIBLE else View.GONE
        }
    }

    private fun getAdaptiveColorProvider(): b {
        return object : b {
            override fun provideProgressColor(percent: Float): Int {
                return when {
                    // Thresholds on the 0–100 scale: 80 and above is green, 50 up to 80 is orange,
                    // below 50 is red; e.g. 79.9 gives orange and 49.9 gives red.
                    percent >= 80f -> ContextCompat.getColor(context, R.color.colorGreen)
                    percent < 80f && percent >= 50f -> ContextCompat.getColor(context, R.color.colorOrange)
                    else -> ContextCompat.getColor(context, R.color.colorRed)
                }
            }
        }
    }

    private fun setDoneCounter(solutionCount: Int) {
        // A count of 1, which is also the default callers pass for a null count, hides the
        // counter; 2 or more shows it with the count.
        if (solutionCount > 1) {
            (findCachedView(ViewIds.assignmentDoneCounterContainer) as FrameLayout?)?.visibility = View.VISIBLE
            (findCachedView(ViewIds.counter) as TextView?)?.text =
                context.getString(R.string.assignment_done_counter, solutionCount)
        } else {
            (findCachedView(ViewIds.assignmentDoneCounterContainer) as FrameLayout?)?.visibility = View.GONE
        }
    }

    private fun setResultProgress(progress: Float?) {
        // Null means no result, so the chart animates to 0 with white text, while any real value,
        // even 0, uses black-gray text.
        if (progress != null) {
            (findCachedView(ViewIds.resultProgress) as PercentageChartView?)?.setProgress(progress, true)
            (findCachedView(ViewIds.resultProgress) as PercentageChartView?)?.setTextColor(ContextCompat.getColor(context, R.color.colorBlackGray))
        } else {
            (findCachedView(ViewIds.resultProgress) as PercentageChartView?)?.setProgress(0f, true)
            (findCachedView(ViewIds.resultProgress) as PercentageChartView?)?.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        }
    }

    // Looks up child views by id, caching each result.
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)

        // A null from findViewById is stored too, but get returns null for it, so that id is
        // searched again on every call.
        if (view == null) {
            view = findViewById<View>(id)
            viewCache?.put(id, view)
        }

        return view
    }

    fun setCompletedLessons(allLessonsNumber: Int, solvedLessons: Int) {
        (findCachedView(ViewIds.date) as TextView?)?.text =
            context.resources.getString(
                R.string.completed_lessons, solvedLessons, allLessonsNumber
            )

    }

    fun setDateText(date: String?, explicitFinishTime: Int?) {
        // explicitFinishTime is divided by 60 and rounded half up, e.g. 150 gives 3 and 29 gives
        // 0; it stays null when absent.
        val finishTime = if (explicitFinishTime != null) {
            ((explicitFinishTime / 60f)).roundToInt()
        } else {
            null
        }

        if (date != null) {
            // The formatted date and the possibly null finishTime are both passed into the
            // student_result_date format string.
            val formattedDate = DateFormatter.formatter.formatDate("MMM dd HH:mm", date)
            (findCachedView(ViewIds.date) as TextView?)?.text =
                context.getString(R.string.student_result_date, formattedDate, finishTime)
        } else {
            (findCachedView(ViewIds.date) as TextView?)?.text = context.getString(R.string.pending)
        }
    }

    fun showResult(assignment: StudentAssignment?,
                   lessonKey: String?) {
        val result = assignment?.result
        if (assignment != null && result != null) {
            if (lessonKey == null) {
                // solutionTime is rounded to an Int here, and setDateText then divides it by 60
                // and rounds again.
                setDateText(result.solutionDate, result.solutionTime?.let { it.roundToInt() })
                setResultProgress((result.result ?: 0f) * 100)
                setDoneCounter(result.solutionCount ?: 1)
            } else {
                // A lessonKey with no entry in lessonResults, or a null map, falls back to the
                // assignment's overall result.
                val lessonResult = assignment.lessonResults?.get(lessonKey)
                if (lessonResult != null) {
                    setDateText(lessonResult.solutionDate, lessonResult.solutionTime?.let { it.roundToInt() })
                    setResultProgress((lessonResult.result ?: 0f) * 100)
                    setDoneCounter(lessonResult.solutionCount ?: 1)
                } else {
                    setDateText(result.solutionDate, result.solutionTime?.let { it.roundToInt() })
                    setResultProgress((result.result ?: 0f) * 100)
                    setDoneCounter(result.solutionCount ?: 1)
                }
            }
        } else {
            // Without a result the row shows the pending text and an empty chart.
            setDateText(null, null)
            setResultProgress(null)
        }
    }

    fun setActionForStudentResult(clickListener: View.OnClickListener?) {
        findCachedView(ViewIds.studentResultClickTrap)?.setOnClickListener(clickListener)
    }

    companion object {
        /**
         * bindAssignment with the defaults of the bits set in mask (2 isBundle, 4 lessonKey,
         * 8 lessons), for Java callers.
         */
        @JvmStatic
        fun `bindAssignment$default`(view: StudentResultView, assignment: StudentAssignment?, isBundle: Boolean, lessonKey: String?, lessons: List<Lesson>?, mask: Int) {
            // Each set bit replaces its argument with the default, e.g. mask 6 gives isBundle
            // false and lessonKey null but keeps lessons; the assignment is always passed as
            // given.
            view.bindAssignment(
                assignment,
                if (mask and 2 != 0) false else isBundle,
                if (mask and 4 != 0) null else lessonKey,
                if (mask and 8 != 0) null else lessons
            )
        }

        /**
         * Forwards its arguments unchanged, so the same mask rules apply.
         */
        @JvmStatic
        fun bind(view: StudentResultView, assignment: StudentAssignment?, isBundle: Boolean, lessonKey: String?, lessons: List<Lesson>?, mask: Int) =
            `bindAssignment$default`(view, assignment, isBundle, lessonKey, lessons, mask)
    }
}
