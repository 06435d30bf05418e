package app.ui.dialog

import android.view.Gravity
import android.view.View
import app.dialog.button.ButtonBuilder
import com.belriria.classroom.R
import com.belriria.classroom.model.StringForSpan

/**
 * Only Builder.build creates this; the config keeps that Builder instance itself.
 */
class DialogConfig private constructor(val builder: Builder) {
    data class Builder(
        var title: CharSequence? = null,
        var titleTextAppearance: Int = R.style.RobotoMedium20BlackGray,
        var message: CharSequence? = null,
        var messageStringForSpan: List<StringForSpan>? = null,
        var messageTextAppearance: Int = R.style.RobotoRegular16MiddleGray,
        var messageLineSpacingExtra: Float? = null,
        var messageTopMargin: Float? = null,
        var secondMessage: CharSequence? = null,
        var secondMessageTextAppearance: Int = R.style.RobotoRegular16MiddleGray,
        var buttonBuilder: ButtonBuilder? = null,
        var useCloseIcon: Boolean = true,
        var closeIconResId: Int = R.drawable.ic_close_gray,
        var viewList: List<View>? = null,
        var viewListTopMargin: Int? = null,
        var viewListTitle: String? = null,
        var viewListTitleTextAppearance: Int = R.style.RobotoMedium16BlackGray,
        var usePositiveNegativeButtons: Boolean = false,
        var negativeButtonIsVisible: Boolean = true,
        var positiveNegativeButtonsOrientation: Orientation = Orientation.HORIZONTAL,
        var positiveButtonText: String? = null,
        var positiveButtonAction: View.OnClickListener? = null,
        var positiveButtonIsEnable: Boolean = true,
        var negativeButtonIsEnable: Boolean = true,
        var positiveButtonTextAppearance: Int = R.style.RobotoMedium14Blue,
        var negativeButtonText: String? = null,
        var negativeButtonTextAppearance: Int = R.style.RobotoMedium14Red,
        var negativeButtonAction: View.OnClickListener? = null,
        var positiveNegativeButtonContainerMarginTop: Int? = null,
        var dialogWidthMultiplier: Double = 0.9,
        var textGravity: Int = Gravity.START,
        var useDialogCounter: Boolean = false,
        var dialogIndex: Pair<Int, Int> = Pair(0, 0)
    ) {
        // Passes this builder, not a copy, so changes made to the builder after build() also show
        // through the built config.
        fun build() = DialogConfig(this)

        // This is the only chaining setter; other options are set directly on the var properties
        // or through the constructor.
        fun setPositiveNegativeButtonContainerMarginTop(marginTop: Int): Builder {
            positiveNegativeButtonContainerMarginTop = marginTop
            return this
        }
    }

    /**
     * Sets the layout direction of the positive and negative buttons; the Builder defaults to
     * HORIZONTAL.
     */
    enum class Orientation {
        VERTICAL,
        HORIZONTAL;
    }
}
