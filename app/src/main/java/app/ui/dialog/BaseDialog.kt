/*
 * Builds a styled dialog from the builder held by a DialogConfig, all at once in the constructor.
 * The init block inflates dialog_base, then walks the builder's fields section by section: each
 * optional section is filled when its value is present and hidden with GONE when it is null, and
 * margins and text appearances come from the builder or fall back to fixed dimension resources.
 * Last, it sets the content view and sizes the window as a fraction of the screen width. The
 * public methods work on the same inflated dialogView and builder afterwards, so they depend on
 * init having run.
 */
package app.ui.dialog

import androidx.core.widget.TextViewCompat
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.resources.ids.ViewIds
import app.ui.text.SpanHighlighter
import app.ui.text.highlight
import com.belriria.classroom.R
import com.belriria.classroom.view.custom.button.CustomButton
import kotlin.math.roundToInt

/**
 * Wraps a platform Dialog built from baseDialogManager.builder; every view lookup below goes
 * through dialogView, which init fills before anything else reads it.
 */
class BaseDialog @JvmOverloads constructor(var context: Context,
                 var baseDialogManager: DialogConfig,
                 isCancelable: Boolean = true,
                 themeResId: Int = 0) {

    /**
     * Exposed as a plain field to Java callers, so no Kotlin getter is generated and the explicit
     * getDialog below does not clash with it.
     */
    @JvmField
    val dialog: Dialog = Dialog(context)

    // The dialog as Java callers read it through a getter.
    fun getDialog(): Dialog = dialog
    /**
     * Assigned in init right after the window feature is requested; the three public methods read
     * it and so must only be called after construction.
     */
    lateinit var dialogView: View

    init {
        // Must come before setContentView further down, since the platform rejects feature
        // requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val window = dialog.window
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_base, null, false)

        // A null title hides the title view with GONE, so the layout closes the gap rather than
        // showing an empty line.
        baseDialogManager.builder.title?.let {
            dialogView.findViewById<TextView>(ViewIds.title)?.text = it
        } ?: dialogView.findViewById<TextView>(ViewIds.title)?.apply { visibility = View.GONE }

        baseDialogManager.builder.titleTextAppearance?.let {
            TextViewCompat.setTextAppearance(dialogView.findViewById<TextView>(ViewIds.title), it.toInt())
        }

        baseDialogManager.builder.messageTextAppearance?.let {
            TextViewCompat.setTextAppearance(dialogView.findViewById<TextView>(ViewIds.message), it.toInt())
        }

        // Span data is read separately from the message; it only matters when the message itself
        // is non-null.
        val multiText =
            baseDialogManager.builder.messageStringForSpan
        val message = baseDialogManager.builder.message
        if (message != null) {
            // Highlighted spans are applied only when span data is present
            if (!multiText.isNullOrEmpty()) {
                SpanHighlighter.highlighter.highlight(textView = dialogView.findViewById(ViewIds.message), message = message.toString(), multiText = multiText)
            } else {
                dialogView.findViewById<TextView>(ViewIds.message)?.text = message
            }
        } else {
            // With no message, the view is hidden and any span data is ignored.
            dialogView.findViewById<TextView>(ViewIds.message)?.visibility = View.GONE
        }

        baseDialogManager.builder.secondMessageTextAppearance?.let {
            TextViewCompat.setTextAppearance(dialogView.findViewById<TextView>(ViewIds.secondMessage), it.toInt())
        }

        baseDialogManager.builder.secondMessage?.let {
            dialogView.findViewById<TextView>(ViewIds.secondMessage)?.text = it
        } ?: dialogView.findViewById<TextView>(ViewIds.secondMessage)?.apply { visibility = View.GONE }

        // Only the title and first message take the builder's gravity; the second message keeps
        // its layout gravity.
        dialogView.findViewById<TextView>(ViewIds.title)?.gravity = baseDialogManager.builder.textGravity
        dialogView.findViewById<TextView>(ViewIds.message)?.gravity = baseDialogManager.builder.textGravity

        // When enabled, the close icon gets the builder's image and a DismissClickListener bound
        // to this instance; otherwise the whole icon frame is GONE.
        if (baseDialogManager.builder.useCloseIcon) {
            dialogView.findViewById<ImageView>(ViewIds.closeIconResource)?.setImageResource(baseDialogManager.builder.closeIconResId)
            dialogView.findViewById<FrameLayout>(ViewIds.closeIcon)?.visibility = View.VISIBLE
            dialogView.findViewById<FrameLayout>(ViewIds.closeIcon)?.setOnClickListener(
                DismissClickListener(this))
        } else {
            dialogView.findViewById<FrameLayout>(ViewIds.closeIcon)?.visibility = View.GONE
        }

        // Unlike the other appearances, this one is used without a null check or toInt, so it is
        // always applied.
        baseDialogManager.builder.viewListTitleTextAppearance.let {
            TextViewCompat.setTextAppearance(dialogView.findViewById<TextView>(ViewIds.viewContainerTitle), it)
        }

        baseDialogManager.builder.viewListTitle?.let {
            dialogView.findViewById<TextView>(ViewIds.viewContainerTitle)?.text = it
        } ?: dialogView.findViewById<TextView>(ViewIds.viewContainerTitle)?.apply { visibility = View.GONE }

        baseDialogManager.builder.viewList?.let {

            // The first view keeps whatever layout params it already has; each later view is given
            // new MATCH_PARENT by WRAP_CONTENT params with a top margin of _14sdp. With three
            // views, only the second and third get that margin.
            for ((index, view) in it.withIndex()) {
                // Every view after the first gets a top margin
                if (index != 0) {
                    val md = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    md.setMargins(0, context.resources.getDimension(R.dimen._14sdp).toInt(), 0, 0)
                    view.layoutParams = md
                    dialogView.findViewById<LinearLayout>(ViewIds.viewContainer)?.addView(view)
                } else {
                    dialogView.findViewById<LinearLayout>(ViewIds.viewContainer)?.addView(view)
                }
            }
        } ?: dialogView.findViewById<LinearLayout>(ViewIds.viewContainer)?.run { this.visibility = View.GONE }

        // A non-null button builder is bound to the custom button and shows it; without one the
        // button is GONE.
        baseDialogManager.builder.buttonBuilder?.let {
            dialogView.findViewById<CustomButton>(ViewIds.customButton)?.bind(it)
            dialogView.findViewById<CustomButton>(ViewIds.customButton)?.visibility = View.VISIBLE
        } ?: dialogView.findViewById<CustomButton>(ViewIds.customButton)?.apply { visibility = View.GONE }

        val lineSpace = baseDialogManager.builder.messageLineSpacingExtra
        val messageView = dialogView.findViewById<TextView>(ViewIds.message)
        // Extra line spacing comes from the builder or defaults to _4sdp, with the multiplier kept
        // at 1 so only the added pixels change.
        if (lineSpace != null) {
            messageView?.setLineSpacing(lineSpace.toFloat(), 1f)
        } else {
            messageView?.setLineSpacing(context.resources.getDimension(R.dimen._4sdp), 1f)
        }
        val lp = dialogView.findViewById<TextView>(ViewIds.message)?.layoutParams
        val messageLayoutParams = lp as? ConstraintLayout.LayoutParams
        // A width of 0 in a ConstraintLayout means match constraints, so the message stretches
        // between its start and end constraints.
        messageLayoutParams?.width = 0
        // The builder's top margin wins over the _8sdp default; the end margin is always _18sdp.
        val messageTopMargin = baseDialogManager.builder.messageTopMargin?.toFloat()
            ?: context.resources.getDimension(R.dimen._8sdp)
        messageLayoutParams?.setMargins(0, messageTopMargin.roundToInt(), context.resources.getDimension(R.dimen._18sdp).toInt(), 0)
        dialogView.findViewById<TextView>(ViewIds.message)?.layoutParams = messageLayoutParams

        // Without positive and negative buttons the whole container is GONE and none of the button
        // styling below runs.
        if (baseDialogManager.builder.usePositiveNegativeButtons) {
            dialogView.findViewById<LinearLayout>(ViewIds.positiveNegativeButtonContainer)?.visibility = View.VISIBLE
            baseDialogManager.builder.positiveNegativeButtonContainerMarginTop?.let {
                val lpm =
                    dialogView.findViewById<LinearLayout>(ViewIds.positiveNegativeButtonContainer).layoutParams as ConstraintLayout.LayoutParams
                lpm.setMargins(0, it.toInt(), 0, 0)
                dialogView.findViewById<LinearLayout>(ViewIds.positiveNegativeButtonContainer)?.layoutParams = lpm
            }
            dialogView.findViewById<TextView>(ViewIds.positiveButton)?.text = baseDialogManager.builder.positiveButtonText
            baseDialogManager.builder.positiveButtonAction?.let {
                dialogView.findViewById<TextView>(ViewIds.positiveButton)
                    ?.setOnClickListener(it)
            }
            // Called after the text and listener are set, so the enabled or disabled appearance is
            // the last one applied to the positive button.
            setPositiveButtonState(baseDialogManager.builder.positiveButtonIsEnable)

            dialogView.findViewById<TextView>(ViewIds.negativeButton)?.text = baseDialogManager.builder.negativeButtonText

            // INVISIBLE rather than GONE keeps the negative button's space in the row, and the
            // positive button's text is pushed to the end.
            if (!baseDialogManager.builder.negativeButtonIsVisible) {
                dialogView.findViewById<TextView>(ViewIds.negativeButton)?.visibility = View.INVISIBLE
                dialogView.findViewById<TextView>(ViewIds.positiveButton)?.gravity = Gravity.END
            }

            baseDialogManager.builder.negativeButtonTextAppearance?.let {
                TextViewCompat.setTextAppearance(dialogView.findViewById<TextView>(ViewIds.negativeButton), it.toInt())
            }
            baseDialogManager.builder.negativeButtonAction?.let {
                dialogView.findViewById<TextView>(ViewIds.negativeButton)?.setOnClickListener(it)
            }
            // If enabled, the negative button's builder appearance is applied a second time here;
            // if disabled, the gray style replaces the one set just above.
            setNegativeButtonState(baseDialogManager.builder.negativeButtonIsEnable)

            // These casts require both buttons and the container to exist with LinearLayout and
            // ConstraintLayout params, or construction throws.
            val negativeButtonLayoutParams =
                dialogView.findViewById<TextView>(ViewIds.negativeButton)?.layoutParams as LinearLayout.LayoutParams
            val positiveButtonLayoutParams =
                dialogView.findViewById<TextView>(ViewIds.positiveButton)?.layoutParams as LinearLayout.LayoutParams
            val positiveNegativeButtonContainerParams =
                dialogView.findViewById<LinearLayout>(ViewIds.positiveNegativeButtonContainer)?.layoutParams as ConstraintLayout.LayoutParams

            // Vertical stacks the buttons, giving the positive button a _13sdp top margin and the
            // container _6sdp; horizontal places them side by side with a _42sdp end margin on the
            // negative button and _24sdp above the container.
            when (baseDialogManager.builder.positiveNegativeButtonsOrientation) {
                DialogConfig.Orientation.VERTICAL -> {
                    dialogView.findViewById<LinearLayout>(ViewIds.positiveNegativeButtonContainer)?.orientation = LinearLayout.VERTICAL

                    positiveButtonLayoutParams.setMargins(0,
                        context.resources.getDimension(R.dimen._13sdp).toInt(), 0, 0)

                    positiveNegativeButtonContainerParams.setMargins(0,
                        context.resources.getDimension(R.dimen._6sdp).roundToInt(), 0, 0)
                }
                DialogConfig.Orientation.HORIZONTAL -> {
                    dialogView.findViewById<LinearLayout>(ViewIds.positiveNegativeButtonContainer)?.orientation = LinearLayout.HORIZONTAL
                    negativeButtonLayoutParams.setMargins(0,
                        0, context.resources.getDimension(R.dimen._42sdp).toInt(), 0)

                    positiveNegativeButtonContainerParams.setMargins(0,
                        context.resources.getDimension(R.dimen._24sdp).roundToInt(), 0, 0)
                }
            }

            // The changed params objects are assigned back so each view picks up the new margins.
            dialogView.findViewById<TextView>(ViewIds.negativeButton)?.layoutParams =
                negativeButtonLayoutParams
            dialogView.findViewById<TextView>(ViewIds.positiveButton)?.layoutParams =
                positiveButtonLayoutParams
            dialogView.findViewById<LinearLayout>(ViewIds.positiveNegativeButtonContainer)?.layoutParams =
                positiveNegativeButtonContainerParams
        } else {
            dialogView.findViewById<LinearLayout>(ViewIds.positiveNegativeButtonContainer)?.visibility = View.GONE
        }

        val lp2 = dialogView.findViewById<LinearLayout>(ViewIds.viewContainer)?.layoutParams
        // The view list container gets the same match-constraints width and _18sdp end margin as
        // the message, with its top margin from the builder or _14sdp.
        val layoutParamsOfContainer = lp2 as? ConstraintLayout.LayoutParams
        layoutParamsOfContainer?.width = 0
        val viewListTopMargin = baseDialogManager.builder.viewListTopMargin?.toInt()
            ?: context.resources.getDimension(R.dimen._14sdp).toInt()
        viewListTopMargin.let {
            layoutParamsOfContainer?.setMargins(0, viewListTopMargin, context.resources.getDimension(R.dimen._18sdp).toInt(), 0)
        }
        // A bottom margin is set only when the builder gives one; otherwise the existing bottom
        // margin stays.
        baseDialogManager.builder.anyCustomViewBottomMargin?.let { layoutParamsOfContainer?.bottomMargin = it }
        dialogView.findViewById<LinearLayout>(ViewIds.viewContainer)?.layoutParams =
            layoutParamsOfContainer

        dialogView.findViewById<TextView>(ViewIds.dialogCounter)?.also { it.visibility = if (baseDialogManager.builder.useDialogCounter) View.VISIBLE else View.GONE }

        // The counter constraint is added only when the counter is shown, with an _18sdp gap
        // between title and counter.
        if (baseDialogManager.builder.useDialogCounter) {
            // Constrain the title's end to the counter's start
            val set = ConstraintSet()
            // Clones the root's current constraints, changes just the title's end, and applies the
            // set back so other constraints stay as they were.
            set.clone(dialogView.findViewById<ConstraintLayout>(ViewIds.baseDialogRoot))
            set.connect(R.id.title, ConstraintSet.END, R.id.dialogCounter, ConstraintSet.START, context.resources.getDimension(R.dimen._18sdp).toInt())
            set.applyTo(dialogView.findViewById<ConstraintLayout>(ViewIds.baseDialogRoot))
            val counter = baseDialogManager.builder.dialogIndex
            // The two parts of dialogIndex fill the two arguments of the dialog_counter string.
            dialogView.findViewById<TextView>(ViewIds.dialogCounter)?.text = context.resources.getString(R.string.dialog_counter, counter.first, counter.second)

        }

        dialog.setContentView(dialogView)
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Width is the screen width times the builder's multiplier, rounded; a 1080-pixel-wide
        // screen and a multiplier of 0.85 give 918 pixels. Height wraps the content.
        window?.setLayout((displayMetrics.widthPixels * baseDialogManager.builder.dialogWidthMultiplier).roundToInt(),
                WindowManager.LayoutParams.WRAP_CONTENT)

        // Set after the layout so the window uses the app's dialog background drawable.
        window?.setBackgroundDrawable(ContextCompat.getDrawable(context,
            R.drawable.dialog_base_background))
    }

    /**
     * Toggles the negative button's enabled flag and its look together: enabled restores the
     * builder's appearance if one is set, disabled always switches to the gray style.
     */
    fun setNegativeButtonState(isEnabled: Boolean) {
        if (isEnabled) {
            dialogView.findViewById<TextView>(ViewIds.negativeButton)?.isEnabled = true
            baseDialogManager.builder.negativeButtonTextAppearance?.let {
                TextViewCompat.setTextAppearance(dialogView.findViewById<TextView>(ViewIds.negativeButton), it.toInt())
            }
        } else {
            dialogView.findViewById<TextView>(ViewIds.negativeButton)?.isEnabled = false
            TextViewCompat.setTextAppearance(dialogView.findViewById<TextView>(ViewIds.negativeButton), R.style.RobotoMedium14LightGray)
        }
    }

    /**
     * Same rule as the negative button: enabled applies the builder's positive appearance when
     * present, disabled forces the gray style and blocks clicks.
     */
    fun setPositiveButtonState(isEnabled: Boolean) {
        if (isEnabled) {
            dialogView.findViewById<TextView>(ViewIds.positiveButton)?.isEnabled = true
            baseDialogManager.builder.positiveButtonTextAppearance?.let {
                TextViewCompat.setTextAppearance(dialogView.findViewById<TextView>(ViewIds.positiveButton), it.toInt())
            }
        } else {
            dialogView.findViewById<TextView>(ViewIds.positiveButton)?.isEnabled = false
            TextViewCompat.setTextAppearance(dialogView.findViewById<TextView>(ViewIds.positiveButton), R.style.RobotoMedium14LightGray)
        }
    }

    /**
     * Passes the loading flag to the custom button's own loading state; nothing happens if the
     * button is not found.
     */
    fun setCustomButtonLoading(isLoading: Boolean) {
        dialogView.findViewById<CustomButton>(ViewIds.customButton)?.setLoadingState(isLoading)
    }

}
