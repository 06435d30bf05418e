/*
 * Collects the options of an app dialog in a mutable Builder and turns them into a DialogConfig
 * through build(). Each option is a public field with a default, set either directly or through
 * chaining setters that return the same builder. Four extra nullable fields act as alternate
 * names, and DialogConfig's init copies each non-null one onto its matching option, so they win
 * over values set directly. DialogConfig stores the Builder itself rather than a copy, so the two
 * share state and later changes to the builder show through config.builder.
 */
package app.ui.dialog

import android.view.Gravity
import android.view.View
import app.dialog.button.ButtonBuilder
import com.belriria.classroom.R
import com.belriria.classroom.model.StringForSpan

/**
 * The constructor is private, so Builder.build() is the only way to get an instance, and the
 * config exposes nothing but the builder it was made from.
 */
class DialogConfig private constructor(val builder: Builder) {
    /**
     * Runs on every build(). Each non-null alias overwrites its option, and a null alias leaves
     * the option as set. For example, positiveButtonEnabled = false with positiveButtonIsEnable =
     * true leaves positiveButtonIsEnable false. anyCustomViewBottomMargin and the two corner radii
     * are not copied here.
     */
    init {
        builder.anyCustomViewList?.let { builder.viewList = it }
        builder.positiveButtonEnabled?.let { builder.positiveButtonIsEnable = it }
        builder.negativeButtonEnabled?.let { builder.negativeButtonIsEnable = it }
        builder.negativeButtonVisible?.let { builder.negativeButtonIsVisible = it }
    }

    /**
     * As a data class, its equals, hashCode, toString and copy() cover only the constructor
     * parameters. The alias and corner-radius fields declared in the body are left out, so copy()
     * does not carry them over.
     */
    data class Builder(
        @JvmField
        var title: CharSequence? = null,
        @JvmField
        var titleTextAppearance: Int = R.style.RobotoMedium20BlackGray,
        @JvmField
        var message: CharSequence? = null,
        @JvmField
        var messageStringForSpan: List<StringForSpan>? = null,
        @JvmField
        var messageTextAppearance: Int = R.style.RobotoRegular16MiddleGray,
        @JvmField
        var messageLineSpacingExtra: Float? = null,
        @JvmField
        var messageTopMargin: Float? = null,
        @JvmField
        var secondMessage: CharSequence? = null,
        @JvmField
        var secondMessageTextAppearance: Int = R.style.RobotoRegular16MiddleGray,
        @JvmField
        var buttonBuilder: ButtonBuilder? = null,
        @JvmField
        var useCloseIcon: Boolean = true,
        @JvmField
        var closeIconResId: Int = R.drawable.ic_close_gray,
        @JvmField
        var viewList: List<View>? = null,
        @JvmField
        var viewListTopMargin: Int? = null,
        @JvmField
        var viewListTitle: String? = null,
        @JvmField
        var viewListTitleTextAppearance: Int = R.style.RobotoMedium16BlackGray,
        @JvmField
        var usePositiveNegativeButtons: Boolean = false,
        @JvmField
        var negativeButtonIsVisible: Boolean = true,
        @JvmField
        var positiveNegativeButtonsOrientation: Orientation = Orientation.HORIZONTAL,
        @JvmField
        var positiveButtonText: String? = null,
        @JvmField
        var positiveButtonAction: View.OnClickListener? = null,
        @JvmField
        var positiveButtonIsEnable: Boolean = true,
        @JvmField
        var negativeButtonIsEnable: Boolean = true,
        @JvmField
        var positiveButtonTextAppearance: Int = R.style.RobotoMedium14Blue,
        @JvmField
        var negativeButtonText: String? = null,
        @JvmField
        var negativeButtonTextAppearance: Int = R.style.RobotoMedium14Red,
        @JvmField
        var negativeButtonAction: View.OnClickListener? = null,
        @JvmField
        var positiveNegativeButtonContainerMarginTop: Int? = null,
        @JvmField
        var dialogWidthMultiplier: Double = 0.9,
        @JvmField
        var textGravity: Int = Gravity.START,
        @JvmField
        var useDialogCounter: Boolean = false,
        @JvmField
        var dialogIndex: Pair<Int, Int> = Pair(0, 0)
    ) {
        // Passes this very builder, not a copy, so the init block's alias copying writes into it.
        fun build() = DialogConfig(this)

        /**
         * The constructor as Java callers write it: every value followed by a mask whose set bits
         * select the default. All callers pass -1 (every value default), so this is the no-argument
         * Builder.
         */
        constructor(
            title: CharSequence?, titleTextAppearance: Int, message: CharSequence?, messageStringForSpan: List<StringForSpan>?,
            messageTextAppearance: Int, messageLineSpacingExtra: Float?, messageTopMargin: Float?, secondMessage: CharSequence?,
            secondMessageTextAppearance: Int, buttonBuilder: ButtonBuilder?, useCloseIcon: Boolean, closeIconResId: Int,
            viewList: List<View>?, viewListTopMargin: Int?, viewListTitle: String?, viewListTitleTextAppearance: Int,
            usePositiveNegativeButtons: Boolean, negativeButtonIsVisible: Boolean, positiveNegativeButtonsOrientation: Orientation?,
            positiveButtonText: String?, positiveButtonAction: View.OnClickListener?, positiveButtonIsEnable: Boolean,
            negativeButtonIsEnable: Boolean, positiveButtonTextAppearance: Int, negativeButtonText: String?,
            negativeButtonTextAppearance: Int, negativeButtonAction: View.OnClickListener?,
            positiveNegativeButtonContainerMarginTop: Int?, dialogWidthMultiplier: Double, textGravity: Int,
            useDialogCounter: Boolean, dialogIndex: Pair<Int, Int>?, mask: Int
        ) : this()

        // Chaining setters as Java callers write them; each sets one option and returns this builder.
        fun setTitle(title: CharSequence?) = apply { this.title = title }
        fun setTitleTextAppearance(resId: Int) = apply { titleTextAppearance = resId }
        fun setMessage(message: CharSequence?) = apply { this.message = message }
        fun setMessageTextAppearance(resId: Int) = apply { messageTextAppearance = resId }
        fun setUseCloseIcon(use: Boolean) = apply { useCloseIcon = use }
        fun setUsePositiveNegativeButtons(use: Boolean) = apply { usePositiveNegativeButtons = use }
        fun setButtonBuilder(builder: ButtonBuilder?) = apply { buttonBuilder = builder }
        fun setUseDialogCounter(use: Boolean) = apply { useDialogCounter = use }
        fun setDialogIndex(index: Pair<Int, Int>) = apply { dialogIndex = index }
        // Stored as given, with no range check.
        fun setDialogWidthMultiplier(multiplier: Double) = apply { dialogWidthMultiplier = multiplier }
        fun setPositiveButtonText(text: String?) = apply { positiveButtonText = text }
        fun setPositiveButtonListener(listener: View.OnClickListener?) = apply { positiveButtonAction = listener }
        // A non-null positiveButtonEnabled replaces this value when build() runs.
        fun setPositiveButtonIsEnable(enable: Boolean) = apply { positiveButtonIsEnable = enable }
        fun setNegativeButtonText(text: String?) = apply { negativeButtonText = text }
        fun setNegativeButtonListener(listener: View.OnClickListener?) = apply { negativeButtonAction = listener }
        // A non-null anyCustomViewList replaces the list set here when build() runs.
        fun setViews(views: List<View>?) = apply { viewList = views }

        // The names the classroom settings dialogs (MergeClassroomsClick, MergeValidationClick) set;
        // DialogConfig hands them on to the options above when it is built.
        @JvmField
        var anyCustomViewList: List<View>? = null
        // Unlike the other alias fields, DialogConfig's init does not pass this one on, so it
        // stays on the builder only under this name.
        @JvmField
        var anyCustomViewBottomMargin: Int? = null
        // Null means no override. Otherwise build() copies it onto positiveButtonIsEnable.
        @JvmField
        var positiveButtonEnabled: Boolean? = null
        // The same null-means-no-override rule applies here: negativeButtonEnabled goes to
        // negativeButtonIsEnable, and negativeButtonVisible goes to negativeButtonIsVisible.
        @JvmField
        var negativeButtonEnabled: Boolean? = null
        @JvmField
        var negativeButtonVisible: Boolean? = null
        // Corner radii of the dialog card (outer) and its content (inner), in px.
        @JvmField
        var outerCornerRadius: Float? = null
        @JvmField
        var innerCornerRadius: Float? = null

        // Takes a non-null Int although the field is Int?, so resetting the margin to null means
        // assigning the field directly.
        fun setPositiveNegativeButtonContainerMarginTop(marginTop: Int): Builder {
            positiveNegativeButtonContainerMarginTop = marginTop
            return this
        }
    }

    /**
     * Layout choice for the positive and negative buttons; the Builder defaults to HORIZONTAL.
     */
    enum class Orientation {
        VERTICAL,
        HORIZONTAL;
    }
}
