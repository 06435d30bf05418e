/*
 * Fills up to four icon-and-description slots from a Lesson and shows only as many slots as it
 * filled. bindLesson copies the lesson's topic, level, duration, dominant grammar and objectives
 * into the container's properties, together with the needType and bundle flags, then hands off to
 * one of two layouts: a short one for generated lessons and a branching one for all others. Each
 * branch writes slots in order from firstInfo onward and ends with setVisibleInfoItems, which
 * hides the slots after the last one written. The type label and icon helpers read the stored
 * needType and bundle flags, so those flags have to be set before any slot is filled, and
 * bindLesson does that first.
 */
package com.belriria.classroom.view.custom.lessoninfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.belriria.classroom.R
import com.belriria.classroom.model.type.AssignmentType
import com.belriria.classroom.view.custom.IconWithDescription
import com.belriria.network.entities.Lesson

class LessonInfoContainer(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {
    /**
     * needType and bundle are read by getTypeLabel and getTypeIcon, mainly when the type is null.
     * They keep the values from the last bindLesson call, so calling those public helpers before
     * any bind treats both flags as false.
     */
    var needType = false
    /**
     * These lesson copies hold the values from the last bind. Each bindLesson call overwrites all
     * five, including with null, so no value carries over from a previous lesson.
     */
    var lessonTopic: String? = null
    var lessonLevel: String? = null
    var lessonDuration: Int? = null
    var lessonDominantGrammar: String? = null
    var lessonObjectives: List<String>? = null
    var bundle = false

    init {
        // Inflating with this container as the root attaches the layout's children here. That is
        // what lets the later findViewById calls on this view find the firstInfo through
        // fourthInfo slots.
        LayoutInflater.from(context).inflate(R.layout.lesson_info_container, this)
    }

    companion object {
        /**
         * bindLesson with the defaults of the bits set in mask (2 generated, 4 needType, 8 bundle),
         * for Java callers.
         */
        @JvmStatic
        fun `bindLesson$default`(container: LessonInfoContainer, lesson: Lesson, generated: Boolean, needType: Boolean, bundle: Boolean, mask: Int) {
            // Example: mask 6 sets bits 2 and 4, so generated becomes false, needType becomes true
            // and bundle keeps the passed value. That matches the Kotlin call bindLesson(lesson,
            // bundle = b).
            container.bindLesson(
                lesson,
                if (mask and 2 != 0) false else generated,
                if (mask and 4 != 0) true else needType,
                if (mask and 8 != 0) false else bundle
            )
        }

        /**
         * Passes the mask through unchanged, so it behaves exactly like the $default variant
         * above.
         */
        @JvmStatic
        fun bindLesson(container: LessonInfoContainer, lesson: Lesson, generated: Boolean, needType: Boolean, bundle: Boolean, mask: Int) =
            `bindLesson$default`(container, lesson, generated, needType, bundle, mask)
    }

    fun bindLesson(
        lesson: Lesson,
        generated: Boolean = false,
        needType: Boolean = true,
        bundle: Boolean = false
    ) {
        // The flags are stored before the slot layout runs because getTypeLabel and getTypeIcon
        // read them while the slots are being filled.
        this.bundle = bundle
        this.needType = needType
        this.lessonTopic = lesson.topic
        this.lessonLevel = lesson.level
        this.lessonDuration = lesson.duration
        this.lessonDominantGrammar = lesson.dominantGrammar
        this.lessonObjectives = lesson.objectives
        if (generated) {
            setGenerated(lesson)
        } else {
            setNotGenerated(lesson)
        }
    }

    private fun setGenerated(lesson: Lesson) {
        // A generated lesson shows only level and duration, even though topic, grammar and
        // objectives were stored. isNullOrEmpty lets a level made only of spaces still be shown,
        // whereas setNotGenerated treats such a level as missing through isNullOrBlank.
        if (lessonLevel.isNullOrEmpty()) {
            findViewById<IconWithDescription>(R.id.firstInfo)?.setContentWithDefaults(
                description = context.getString(R.string.duration),
                content = context.resources.getString(R.string.duration_value, lessonDuration),
                iconResId = R.drawable.ic_duration
            )
            setVisibleInfoItems(1)
        } else {
            findViewById<IconWithDescription>(R.id.firstInfo)?.setContentWithDefaults(
                description = context.getString(R.string.level),
                content = lessonLevel.toString(),
                iconResId = R.drawable.ic_level
            )

            findViewById<IconWithDescription>(R.id.secondInfo)?.setContentWithDefaults(
                description = context.getString(R.string.duration),
                content = context.resources.getString(R.string.duration_value, lessonDuration),
                iconResId = R.drawable.ic_duration
            )

            setVisibleInfoItems(2)
        }
    }

    private fun setNotGenerated(lesson: Lesson) {
        // Chooses the layout from two facts: whether a topic is present, and whether there is a
        // dominant grammar or any objectives. With a topic, the layout holds three or four slots;
        // without one, it holds one to three.
        lessonTopic.isNullOrEmpty().let {
            if (it.not()) {
                // With a topic plus grammar or objectives, all four slots are filled: topic,
                // level, a detail slot and duration.
                if (!lessonDominantGrammar.isNullOrEmpty() || !lessonObjectives.isNullOrEmpty()) {

                    findViewById<IconWithDescription>(R.id.firstInfo)?.setContentWithDefaults(
                        description = context.getString(R.string.topic),
                        content = lessonTopic.toString(),
                        iconResId = getTopicIconResId(lesson)
                    )

                    findViewById<IconWithDescription>(R.id.secondInfo)?.setContentWithDefaults(
                        description = context.getString(R.string.level),
                        content = lessonLevel.toString(),
                        iconResId = R.drawable.ic_level
                    )

                    // When both flags are set, the bundle label and icon take the third slot even
                    // if grammar or objectives exist. BUNDLE.value is passed explicitly, so the
                    // bundle entry is chosen no matter what lesson.type holds.
                    if (needType && bundle) {
                        findViewById<IconWithDescription>(R.id.thirdInfo)?.setContentWithDefaults(
                            description = context.getString(R.string.type),
                            content = getTypeLabel(AssignmentType.BUNDLE.value),
                            iconResId = getTypeIcon(AssignmentType.BUNDLE.value)
                        )
                    } else {
                        // A null or empty grammar string skips this branch, so the third slot
                        // falls through to the objectives count.
                        lessonDominantGrammar?.takeIf { it.isNotEmpty() }?.let {
                            findViewById<IconWithDescription>(R.id.thirdInfo)?.setContentWithDefaults(
                                description = context.getString(R.string.dominant_grammar),
                                content = lessonDominantGrammar.toString(),
                                iconResId = R.drawable.ic_a_letter
                            )
                        } ?: lessonObjectives?.let {
                            // The count shown is the list's size. For example, three objectives
                            // format objectives_count with 3.
                            findViewById<IconWithDescription>(R.id.thirdInfo).setContentWithDefaults(
                                description = context.getString(R.string.objectives),
                                content = context.resources.getString(
                                    R.string.objectives_count,
                                    lessonObjectives?.size
                                ),
                                iconResId = R.drawable.ic_objectives
                            )
                        } ?: let {
                            // The last fallback shows the lesson's own type, resolved through
                            // getTypeLabel and getTypeIcon.
                            findViewById<IconWithDescription>(R.id.thirdInfo)?.setContentWithDefaults(
                                description = context.getString(R.string.type),
                                content = getTypeLabel(lesson.type),
                                iconResId = getTypeIcon(lesson.type)
                            )
                        }
                    }

                    findViewById<IconWithDescription>(R.id.fourthInfo)?.setContentWithDefaults(
                        description = context.getString(R.string.duration),
                        content = context.resources.getString(R.string.duration_value, lessonDuration),
                        iconResId = R.drawable.ic_duration
                    )
                    setVisibleInfoItems(4)
                } else {
                    // A topic with neither grammar nor objectives fills topic and level, then
                    // duration or type depending on needType.
                    findViewById<IconWithDescription>(R.id.firstInfo)?.setContentWithDefaults(
                        description = context.getString(R.string.topic),
                        content = lessonTopic.toString(),
                        iconResId = getTopicIconResId(lesson)
                    )

                    findViewById<IconWithDescription>(R.id.secondInfo)?.setContentWithDefaults(
                        description = context.getString(R.string.level),
                        content = lessonLevel.toString(),
                        iconResId = R.drawable.ic_level
                    )

                    // Without needType, duration moves up into the third slot and three slots
                    // show. With needType, type takes the third slot and duration moves to the
                    // fourth.
                    if (!needType) {
                        findViewById<IconWithDescription>(R.id.thirdInfo)?.setContentWithDefaults(
                            description = context.getString(R.string.duration),
                            content = context.resources.getString(R.string.duration_value, lessonDuration),
                            iconResId = R.drawable.ic_duration
                        )
                        setVisibleInfoItems(3)
                    } else {
                        findViewById<IconWithDescription>(R.id.thirdInfo)?.setContentWithDefaults(
                            description = context.getString(R.string.type),
                            content = getTypeLabel(lesson.type),
                            iconResId = getTypeIcon(lesson.type)
                        )
                        findViewById<IconWithDescription>(R.id.fourthInfo)?.setContentWithDefaults(
                            description = context.getString(R.string.duration),
                            content = context.resources.getString(R.string.duration_value, lessonDuration),
                            iconResId = R.drawable.ic_duration
                        )
                        setVisibleInfoItems(4)
                    }
                }
            } else {
                // Without a topic, level leads and the second slot prefers grammar over the
                // objectives count. Duration comes third, so three slots show.
                if (!lessonDominantGrammar.isNullOrEmpty() || !lessonObjectives.isNullOrEmpty()) {
                    findViewById<IconWithDescription>(R.id.firstInfo)?.setContentWithDefaults(
                        description = context.getString(R.string.level),
                        content = lessonLevel.toString(),
                        iconResId = R.drawable.ic_level
                    )

                    if (lessonDominantGrammar.isNullOrEmpty()) {
                        lessonObjectives?.let {
                            findViewById<IconWithDescription>(R.id.secondInfo).setContentWithDefaults(
                                description = context.getString(R.string.objectives),
                                content = context.resources.getString(
                                    R.string.objectives_count,
                                    lessonObjectives?.size
                                ),
                                iconResId = R.drawable.ic_objectives
                            )
                        } ?: let {
                            //can not be here
                            findViewById<IconWithDescription>(R.id.secondInfo)?.setContentWithDefaults(
                                description = context.getString(R.string.type),
                                content = getTypeLabel(lesson.type),
                                iconResId = getTypeIcon(lesson.type)
                            )
                        }
                    } else {
                        findViewById<IconWithDescription>(R.id.secondInfo)?.setContentWithDefaults(
                            description = context.getString(R.string.dominant_grammar),
                            content = lessonDominantGrammar.toString(),
                            iconResId = R.drawable.ic_a_letter
                        )
                    }

                    findViewById<IconWithDescription>(R.id.thirdInfo)?.setContentWithDefaults(
                        description = context.getString(R.string.duration),
                        content = context.resources.getString(R.string.duration_value, lessonDuration),
                        iconResId = R.drawable.ic_duration
                    )

                    setVisibleInfoItems(3)
                } else if (lessonLevel.isNullOrBlank()) {
                    findViewById<IconWithDescription>(R.id.firstInfo)?.setContentWithDefaults(
                        description = context.getString(R.string.duration),
                        content = context.resources.getString(R.string.duration_value, lessonDuration),
                        iconResId = R.drawable.ic_duration
                    )
                    if (!needType) {
                        setVisibleInfoItems(1)
                    } else {
                        findViewById<IconWithDescription>(R.id.secondInfo)?.setContentWithDefaults(
                            description = context.getString(R.string.type),
                            content = getTypeLabel(lesson.type),
                            iconResId = getTypeIcon(lesson.type)
                        )

                        setVisibleInfoItems(2)
                    }
                } else {
                    // With a level but no topic, grammar or objectives, the slots are level and
                    // duration, plus type when needType is true.
                    findViewById<IconWithDescription>(R.id.firstInfo)?.setContentWithDefaults(
                        description = context.getString(R.string.level),
                        content = lessonLevel.toString(),
                        iconResId = R.drawable.ic_level
                    )

                    findViewById<IconWithDescription>(R.id.secondInfo)?.setContentWithDefaults(
                        description = context.getString(R.string.duration),
                        content = context.resources.getString(R.string.duration_value, lessonDuration),
                        iconResId = R.drawable.ic_duration
                    )

                    if (needType) {
                        findViewById<IconWithDescription>(R.id.thirdInfo)?.setContentWithDefaults(
                            description = context.getString(R.string.type),
                            content = getTypeLabel(lesson.type),
                            iconResId = getTypeIcon(lesson.type)
                        )
                        setVisibleInfoItems(3)
                    } else {
                        setVisibleInfoItems(2)
                    }
                }
            }
        }
    }

    /**
     * Makes the first visibleItem slots VISIBLE and sets the rest to GONE; for example, 3 shows
     * first to third and hides fourth. A value outside 1 to 4 matches no branch and leaves
     * visibility as it was. Hidden slots are not cleared, so they may still hold text from an
     * earlier bind.
     */
    private fun setVisibleInfoItems(visibleItem: Int) {
        when (visibleItem) {
            1 -> {
                findViewById<IconWithDescription>(R.id.firstInfo)?.visibility = View.VISIBLE
                findViewById<IconWithDescription>(R.id.secondInfo)?.visibility = View.GONE
                findViewById<IconWithDescription>(R.id.thirdInfo).visibility = View.GONE
                findViewById<IconWithDescription>(R.id.fourthInfo).visibility = View.GONE
            }
            2 -> {
                findViewById<IconWithDescription>(R.id.firstInfo)?.visibility = View.VISIBLE
                findViewById<IconWithDescription>(R.id.secondInfo)?.visibility = View.VISIBLE
                findViewById<IconWithDescription>(R.id.thirdInfo).visibility = View.GONE
                findViewById<IconWithDescription>(R.id.fourthInfo).visibility = View.GONE
            }
            3 -> {
                findViewById<IconWithDescription>(R.id.firstInfo)?.visibility = View.VISIBLE
                findViewById<IconWithDescription>(R.id.secondInfo)?.visibility = View.VISIBLE
                findViewById<IconWithDescription>(R.id.thirdInfo).visibility = View.VISIBLE
                findViewById<IconWithDescription>(R.id.fourthInfo).visibility = View.GONE
            }
            4 -> {
                findViewById<IconWithDescription>(R.id.firstInfo)?.visibility = View.VISIBLE
                findViewById<IconWithDescription>(R.id.secondInfo)?.visibility = View.VISIBLE
                findViewById<IconWithDescription>(R.id.thirdInfo).visibility = View.VISIBLE
                findViewById<IconWithDescription>(R.id.fourthInfo).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns the bundle icon when the type equals BUNDLE's value, or when the type is null and
     * both needType and bundle are true. Every other case, including a null type with bundle
     * false, gets the vocabulary icon.
     */
    fun getTypeIcon(type: Int?): Int {
        return if (type == AssignmentType.BUNDLE.value || (type == null && needType && bundle)) {
            R.drawable.ic_assignment_bundle
        } else {
            R.drawable.ic_vocabulary
        }
    }

    /**
     * Builds the drawable name by prefixing "ic_" to topicIcon. If the lesson or topicIcon is
     * null, StringBuilder appends "null", which gives "ic_null". getIdentifier returns 0 when the
     * package has no drawable with that name.
     */
    fun getTopicIconResId(lesson: Lesson?): Int {
        val emojiIdString = StringBuilder("ic_").append(lesson?.topicIcon).toString()
        return context.resources.getIdentifier(emojiIdString, "drawable", context.packageName)
    }

    /**
     * A null type follows the same flag rule as getTypeIcon: the bundle label when needType and
     * bundle are both true, and the vocabulary label otherwise.
     */
    fun getTypeLabel(type: Int?): String {
        if (type == null) {
            return if (needType && bundle) {
                context.getString(R.string.bundle_lesson_type_value)
            } else {
                context.resources.getString(R.string.vocabulary)
            }
        }
        // Matched by the position of the type in AssignmentType
        return when (AssignmentType.getByValue(type)?.ordinal) {
            // Because matching goes by ordinal, reordering or inserting entries in AssignmentType
            // changes which labels appear. A null result from getByValue falls to the else branch
            // and shows vocabulary.
            9 -> context.getString(R.string.vocabulary)
            5, 6, 8 -> context.getString(R.string.grammar)
            10 -> context.getString(R.string.bundle_lesson_type_value)
            else -> context.resources.getString(R.string.vocabulary)
        }
    }
}
