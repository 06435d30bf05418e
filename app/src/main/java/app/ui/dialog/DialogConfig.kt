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
        @JvmField var title: CharSequence? = null,
        @JvmField var titleTextAppearance: Int = R.style.RobotoMedium20BlackGray,
        @JvmField var message: CharSequence? = null,
        @JvmField var messageStringForSpan: List<StringForSpan>? = null,
        @JvmField var messageTextAppearance: Int = R.style.RobotoRegular16MiddleGray,
        @JvmField var messageLineSpacingExtra: Float? = null,
        @JvmField var messageTopMargin: Float? = null,
        @JvmField var secondMessage: CharSequence? = null,
        @JvmField var secondMessageTextAppearance: Int = R.style.RobotoRegular16MiddleGray,
        @JvmField var buttonBuilder: ButtonBuilder? = null,
        @JvmField var useCloseIcon: Boolean = true,
        @JvmField var closeIconResId: Int = R.drawable.ic_close_gray,
        @JvmField var viewList: List<View>? = null,
        @JvmField var viewListTopMargin: Int? = null,
        @JvmField var viewListTitle: String? = null,
        @JvmField var viewListTitleTextAppearance: Int = R.style.RobotoMedium16BlackGray,
        @JvmField var usePositiveNegativeButtons: Boolean = false,
        @JvmField var negativeButtonIsVisible: Boolean = true,
        @JvmField var positiveNegativeButtonsOrientation: Orientation = Orientation.HORIZONTAL,
        @JvmField var positiveButtonText: String? = null,
        @JvmField var positiveButtonAction: View.OnClickListener? = null,
        @JvmField var positiveButtonIsEnable: Boolean = true,
        @JvmField var negativeButtonIsEnable: Boolean = true,
        @JvmField var positiveButtonTextAppearance: Int = R.style.RobotoMedium14Blue,
        @JvmField var negativeButtonText: String? = null,
        @JvmField var negativeButtonTextAppearance: Int = R.style.RobotoMedium14Red,
        @JvmField var negativeButtonAction: View.OnClickListener? = null,
        @JvmField var positiveNegativeButtonContainerMarginTop: Int? = null,
        @JvmField var dialogWidthMultiplier: Double = 0.9,
        @JvmField var textGravity: Int = Gravity.START,
        @JvmField var useDialogCounter: Boolean = false,
        @JvmField var dialogIndex: Pair<Int, Int> = Pair(0, 0)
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
