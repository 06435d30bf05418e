/*
 * A form field built on a ConstraintLayout that inflates input_with_error, then styles its child
 * views from XML attributes or from configure and configureEndButtons. The status value drives
 * applyInputStyle, which picks the input's background drawable and the status text's color and
 * visibility. The focus listener from getFocusChangeListener and the calls showStatusMessage and
 * resetStatus each set or read status, then call applyInputStyle again. A text watcher installed
 * in init passes each edit to textWatcherCallback and, for password fields, shows the eye icon.
 * alternateFocusMode is read only when a focus listener is built, so configureEndButtons installs
 * a new one after changing it.
 */
package com.belriria.classroom.view.custom.input

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.ui.text.TextWatcherAdapter
import com.belriria.classroom.R
import com.belriria.classroom.model.inputwitherror.InputStatus
import shared.ui.view.ext.TextViewStyler
import core.util.view.dimension.DimensionUtils
import kotlinx.android.synthetic.main.input_with_error.view.*

class InputWithError @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    // Read by applyInputStyle and the focus listeners. Assigning it directly restyles nothing
    // until applyInputStyle runs, which showStatusMessage and resetStatus do for you.
    var status: InputStatus = InputStatus.UNFOCUSED
    // Set by setPassword and read on every edit and focus loss. Assigning it directly installs no
    // transformation, padding or eye toggle.
    @JvmField var isPassword: Boolean = false
    // Called with the whole current text after each change, through the adapter added in init.
    @JvmField var textWatcherCallback: ((String) -> Unit)? = null
    // Kept so setTextWatcher can add at most one watcher; this field starts as null.
    @JvmField
    var textWatcher: TextWatcher? = null
    // Only read when getFocusChangeListener builds a listener, so a change takes effect only after
    // that listener is installed again.
    private var alternateFocusMode: Boolean = false
    // Called first, with the new focus state, by both listener variants, so it can be set at any
    // time.
    private var focusCallback: ((Boolean) -> Unit)? = null

    init {
        // The layout must be inflated before setAttributes, because the attribute setters write to
        // the synthetic child views.
        View.inflate(context, R.layout.input_with_error, this)
        setAttributes(attrs)

        // alternateFocusMode is still false here, so the standard listener variant is installed.
        input?.onFocusChangeListener = getFocusChangeListener()

        input?.addTextChangedListener(
            TextWatcherAdapter { text ->
                textWatcherCallback?.invoke(text)
                // The eye icon is visible only while a password field holds text; clearing the
                // text hides it again.
                if (isPassword) {
                    setEyeIconVisibility(text.isNotEmpty())
                }
            }
        )
    }


    // Null when the inflated layout has no input view.
    val focused: Boolean?
        get() = input?.isFocused


    private fun setAttributes(attrs: AttributeSet?) {
        // The attributes are read by numeric index within the InputWithError styleable. recycle
        // runs in finally, so the TypedArray is released even if a setter throws.
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.InputWithError,
                0, 0
        ).apply {
            try {
                // A missing string attribute gives null. The hint then stays as it is, and
                // setTitle takes its no-title branch, which hides the title.
                setHint(getString(3))
                setTitle(getString(6))
                setEllipsize(getString(0))
                // Without the attribute, the type is plain text and the IME action is Next.
                // setPassword runs afterwards and, when true, replaces this input type.
                setInputType(getInt(1, InputType.TYPE_CLASS_TEXT))
                setImeOption(getInt(2, EditorInfo.IME_ACTION_NEXT))
                setInputEnabled(getBoolean(4, true))
                setPassword(getBoolean(5, false))
            } finally {
                recycle()
            }
        }
    }

    // setText fires the text watchers, so textWatcherCallback and the eye icon react as they would
    // to typing.
    fun setValue(value: String) {
        input?.setText(value)
    }


    // Disabling also clears focusable, so the focus listener cannot restyle a disabled field.
    // Enabling restores focusable and the darker text and title colors.
    fun setInputEnabled(isEnable: Boolean) {
        context?.let {
            input?.isEnabled = isEnable
            if (isEnable) {
                input?.isFocusable = true
                input?.setTextColor(ContextCompat.getColor(it, R.color.colorTeachersDarkGray))
                title?.setTextColor(ContextCompat.getColor(it, R.color.colorMiddleGray))
            } else {
                input?.isFocusable = false
                input?.setTextColor(ContextCompat.getColor(it, R.color.colorLightGray))
                title?.setTextColor(ContextCompat.getColor(it, R.color.colorLightGray))
            }
        }
    }

    @JvmField var pendingFlag: Boolean = false

    // Reads the input's current text.
    fun getValue(): String {
        return input?.text.toString()
    }


    // Null hint, password or appearance arguments leave those settings unchanged. setTitle always
    // runs, so a null title hides the title and re-anchors the input.
    fun configure(
        hint: String?,
        title: String?,
        isPassword: Boolean?,
        inputStatusTextAppearance: Int?
    ) {
        setHint(hint)
        setTitle(title)
        isPassword?.let {
            setPassword(it)
        }

        setInputStatusStyle(inputStatusTextAppearance)
    }

    // The typed text (getValue) as the profile settings code reads it.
    fun getText(): String = getValue()

    private fun setHint(hint: String?) {
        hint?.let {
            input?.hint = it
        }
    }

    // Builds a ConstraintSet that places inputParent 2sdp below the title when there is one, or
    // below inputStatusText otherwise. The set is applied to the root container at the end.
    private fun setTitle(titleText: String?) {

        // if there is a title, connect the input to the title
        // otherwise, connect the input to the status text
        val set = ConstraintSet().apply {
            titleText?.let { notNullValue ->
                title?.text = notNullValue
                title?.visibility = View.VISIBLE
                // clone copies the current constraints, so only the connection and height changed
                // below differ when the set is applied.
                clone(inputWithErrorRootContainer)
                connect(R.id.inputParent, ConstraintSet.TOP, R.id.title, ConstraintSet.BOTTOM,
                        DimensionUtils.toPixelSize(context.resources.getDimension(R.dimen._2sdp)))
            } ?: run {
                title?.visibility = View.GONE
                clone(inputWithErrorRootContainer)
                connect(R.id.inputParent, ConstraintSet.TOP, R.id.inputStatusText, ConstraintSet.BOTTOM,
                        DimensionUtils.toPixelSize(context.resources.getDimension(R.dimen._2sdp)))

            }

        }
        // With a title, the status text wraps its content. Without one, it takes the height its
        // constraints allow.
        if (titleText != null) {
            set.constrainHeight(R.id.inputStatusText, ConstraintSet.WRAP_CONTENT)
        } else {
            set.constrainHeight(R.id.inputStatusText, ConstraintSet.MATCH_CONSTRAINT)
        }
        set.applyTo(inputWithErrorRootContainer)

    }

    private fun setImeOption(imeOption: Int) {
        input?.imeOptions = imeOption
    }

    private fun setInputType(inputTypes: Int) {
        input?.inputType = inputTypes
    }

    // The attribute is a string holding a 1-based index into TruncateAt. For example, "2" selects
    // the constant with ordinal 1. "0", non-numeric text or an out-of-range number leave the
    // ellipsize unchanged.
    private fun setEllipsize(ellipsize: String?) {
        var truncateAt: TextUtils.TruncateAt? = null
        // the attribute holds the position of the TruncateAt value counted from 1, 0 means none
        ellipsize?.toIntOrNull()?.let {
            if (it != 0) {
                truncateAt = TextUtils.TruncateAt.values().firstOrNull { enum ->
                    enum.ordinal == it - 1
                }
            }
        }
        truncateAt?.let { notNullValue ->
            input?.apply {
                // Before the first layout, the value is applied in a one-shot layout-change
                // listener that removes itself, so it is set exactly once.
                if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested) {
                    input?.ellipsize = notNullValue
                } else {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            v.removeOnLayoutChangeListener(this)
                            input?.ellipsize = notNullValue
                        }
                    })

                }
            }
        }
    }

    // Null leaves the status text's current appearance.
    private fun setInputStatusStyle(inputStatusTextAppearance: Int?) {
        inputStatusTextAppearance?.let {
            TextViewStyler.setTextAppearance(inputStatusText, it)
        }
    }

    fun setTextWatcherCallback(callback: (String) -> Unit) {
        textWatcherCallback = callback
    }

    fun setInputClickListener(clickListener: View.OnTouchListener) {
        input?.setOnTouchListener(clickListener)
    }

    fun setTopEndTextVisible(visible: Boolean) {
        topEndTextButton?.let { TextViewStyler.setVisible(it, visible) }
    }

    fun setFocusCallback(callback: (Boolean) -> Unit) {
        focusCallback = callback
    }

    // The first watcher wins; later calls are ignored, even with a different watcher.
    fun setTextWatcher(textWatcher: TextWatcher) {
        if (this.textWatcher == null) {
            this.textWatcher = textWatcher
            input?.addTextChangedListener(textWatcher)
        }
    }

    // colorRes is a color resource id. A null message only hides errorInfo, leaving its earlier
    // text and color in place.
    fun showError(message: String?, colorRes: Int) {
        val messageAvailable = message != null

        if (messageAvailable) {
            errorInfo?.text = message
            errorInfo?.setTextColor(ContextCompat.getColor(context, colorRes))
            setErrorInfoVisibility(true)
        } else {
            setErrorInfoVisibility(false)
        }
    }

    @JvmOverloads
    fun showStatusMessage(status: InputStatus, statusMessageTitle: String?, arrowsErrorMessage: String? = null) {
        // status must be set before applyInputStyle, which reads it. The status text is made
        // visible afterwards, even for FOCUSED or UNFOCUSED, where applyInputStyle may have hidden
        // it.
        this.status = status
        applyInputStyle()
        inputStatusText?.text = statusMessageTitle
        inputStatusText?.visibility = View.VISIBLE
        // The default null error message hides errorInfo.
        showError(arrowsErrorMessage, R.color.colorRed)
    }

    // applyInputStyle for callers outside the view (the invite rows reset their email field).
    fun applyStyle(showInputKeyboard: Boolean, fromBlinker: Boolean, focused: Boolean) =
        applyInputStyle(showInputKeyboard, fromBlinker, focused)

    // Padding is captured first and restored after the background is swapped. This keeps, for
    // example, the wider end padding setPassword set for the eye icon.
    private fun applyInputStyle(
        showInputKeyboard: Boolean = false,
        fromBlinker: Boolean = false,
        focused: Boolean = false
    ) {
        val startPaddingSize = input?.paddingStart
        val endPaddingSize = input?.paddingEnd
        val topPaddingSize = input?.paddingTop
        val bottomPaddingSize = input?.paddingBottom

        when (status) {
            // ERROR and CORRECT show the status text in red or green with matching backgrounds.
            // FOCUSED hides the status text.
            InputStatus.ERROR -> {
                setInputStatusVisibility(true)
                inputStatusText?.setTextColor(ContextCompat.getColor(context, R.color.colorRed))
                input?.background = ContextCompat.getDrawable(context, R.drawable.input_with_error_error_background)
            }
            InputStatus.CORRECT -> {
                setInputStatusVisibility(true)
                inputStatusText?.setTextColor(ContextCompat.getColor(context, R.color.colorGreen))
                input?.background = ContextCompat.getDrawable(context, R.drawable.input_with_error_correct_background)
            }
            InputStatus.FOCUSED -> {
                setInputStatusVisibility(false)
                input?.background = ContextCompat.getDrawable(context, R.drawable.input_with_error_focused_background)
            }
            InputStatus.UNFOCUSED -> {
                // Example: on focus, the listener calls applyInputStyle(true). With status
                // UNFOCUSED and focused false, this gives the focused background, hides the status
                // text and opens the keyboard. resetStatus(true) instead gives the unfocused
                // background.
                if (showInputKeyboard.or(fromBlinker)) {
                    if (focused) {
                        input?.background = ContextCompat.getDrawable(context, R.drawable.input_with_error_unfocused_background)
                    } else {
                        input?.background = ContextCompat.getDrawable(context, R.drawable.input_with_error_focused_background)
                    }
                    setInputStatusVisibility(false)
                } else {
                    // Without either flag, the status text's visibility is left unchanged.
                    input?.background = ContextCompat.getDrawable(context, R.drawable.input_with_error_unfocused_background)
                }
            }
        }
        // a new background may change the padding, so the previous one is restored
        input?.setPadding(startPaddingSize ?: 0, topPaddingSize ?: 0, endPaddingSize ?: 0, bottomPaddingSize ?: 0)

        // The keyboard is requested only when showInputKeyboard is true, which is the focus-gained
        // path.
        if (showInputKeyboard) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(input, 0)
        }
    }

    private fun setErrorInfoVisibility(visibility: Boolean) {
        errorInfo?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    private fun setInputStatusVisibility(visibility: Boolean) {
        inputStatusText?.visibility = if (visibility) View.VISIBLE else View.GONE

    }

    private fun setEyeIconVisibility(visibility: Boolean) {
        eyeIconContainer?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    @JvmField var savedIndex: Int = 0

    private fun setTopEndTextButtonVisibility(visibility: Boolean) {
        topEndTextButton?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    private fun setBottomEndTextButtonVisibility(visibility: Boolean) {
        bottomEndTextButton?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun setInputWithErrorFocusChangeListener(listener: View.OnFocusChangeListener) {
        input?.onFocusChangeListener = listener
    }

    fun setInputOnTouchListener(onTouchListener: View.OnTouchListener) {
        input?.setOnTouchListener(onTouchListener)
    }


    // Returns to UNFOCUSED and restyles with fromBlinker set, so the status text is hidden
    // whichever background is chosen.
    fun resetStatus(isFocused: Boolean = false) {
        status = InputStatus.UNFOCUSED
        applyInputStyle(fromBlinker = true, focused = isFocused)
    }

    // The focus listener is always reinstalled, replacing any listener set through
    // setInputWithErrorFocusChangeListener. The top button's text, click listener and color are
    // only applied when it is visible. The bottom button's are always applied, even when it is
    // hidden.
    fun configureEndButtons(
        topButtonTitle: String? = null,
        topButtonTitleColor: Int? = null,
        topButtonClickListener: View.OnClickListener? = null,
        isTopButtonVisible: Boolean = false,
        bottomButtonTitle: String? = null,
        bottomButtonTitleColor: Int? = null,
        bottomButtonClickListener: View.OnClickListener? = null,
        isBottomButtonVisible: Boolean = false,
        alternateFocusMode: Boolean = false
    ) {
        this.alternateFocusMode = alternateFocusMode
        input?.onFocusChangeListener = getFocusChangeListener()
        if (isTopButtonVisible) {
            topEndTextButton?.text = topButtonTitle
            topEndTextButton?.setOnClickListener(topButtonClickListener)
            topButtonTitleColor?.let { topEndTextButton?.setTextColor(ContextCompat.getColor(context, it)) }
        }
        setTopEndTextButtonVisibility(isTopButtonVisible)

        bottomEndTextButton?.text = bottomButtonTitle
        bottomEndTextButton?.setOnClickListener(bottomButtonClickListener)
        bottomButtonTitleColor?.let { bottomEndTextButton?.setTextColor(ContextCompat.getColor(context, it)) }
        setBottomEndTextButtonVisibility(isBottomButtonVisible)
    }

    // The bottom end button under the names the login screen uses: a visible button, shown on
    // focus when actionItemOnRight is set.
    fun configureEndButtons(
        bottomEndTextButtonText: String?,
        bottomEndTextButtonTextRes: Int?,
        bottomEndTextButtonClickListener: View.OnClickListener?,
        useInverseErrorColor: Boolean,
        actionItemOnRight: Boolean
    ) = configureEndButtons(
        bottomButtonTitle = bottomEndTextButtonText,
        bottomButtonTitleColor = bottomEndTextButtonTextRes,
        bottomButtonClickListener = bottomEndTextButtonClickListener,
        isBottomButtonVisible = useInverseErrorColor,
        alternateFocusMode = actionItemOnRight
    )

    // false only records the flag; it does not undo an earlier true. When true, the text starts
    // masked and the eye icon starts hidden. The end padding is 45sdp, against 11sdp on the other
    // sides, which leaves room for the icon.
    private fun setPassword(value: Boolean) {
        isPassword = value
        if (isPassword) {
            eyeIconContainer?.setOnClickListener {
                // switches between hidden and plain text
                input?.transformationMethod =
                    if (input?.transformationMethod is PasswordTransformationMethod) null
                    else PasswordTransformationMethod.getInstance()
            }
            setEyeIconVisibility(false)
            input?.transformationMethod = PasswordTransformationMethod.getInstance()
            input?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            input?.setPadding(
                DimensionUtils.toPixelSize(context.resources.getDimension(R.dimen._11sdp)),
                DimensionUtils.toPixelSize(context.resources.getDimension(R.dimen._11sdp)),
                DimensionUtils.toPixelSize(context.resources.getDimension(R.dimen._45sdp)),
                DimensionUtils.toPixelSize(context.resources.getDimension(R.dimen._11sdp))
            )
        }
    }

    // Both variants clear the hint color on focus and restore it on blur. The alternate variant
    // also shows the bottom end button on focus and never hides it on blur.
    private fun getFocusChangeListener() = if (alternateFocusMode) {
        View.OnFocusChangeListener { _, focused ->
            focusCallback?.invoke(focused)
            if (focused) {
                input?.setHintTextColor(Color.TRANSPARENT)
                applyInputStyle(true)
                setBottomEndTextButtonVisibility(true)
            } else {
                input?.setHintTextColor(ContextCompat.getColor(context, R.color.colorInputWithErrorHintColor))
                // The order relative to applyInputStyle does not change the result for UNFOCUSED,
                // because the no-flag UNFOCUSED branch leaves the status text's visibility alone.
                if (isPassword && status == InputStatus.UNFOCUSED) {
                    inputStatusText?.visibility = View.GONE
                }
                applyInputStyle()
            }
        }
    } else {
        View.OnFocusChangeListener { _, focused ->
            focusCallback?.invoke(focused)
            if (focused) {
                input?.setHintTextColor(Color.TRANSPARENT)
                applyInputStyle(true)
            } else {
                input?.setHintTextColor(ContextCompat.getColor(context, R.color.colorInputWithErrorHintColor))
                applyInputStyle()
                if (isPassword && status == InputStatus.UNFOCUSED) {
                    inputStatusText?.visibility = View.GONE
                }
            }
        }
    }

    // The cached-view lookup and the eye-icon toggle the input package's helpers use.
    fun findCachedView(id: Int): View? = findViewById(id)

    // Exposes the private eye-icon visibility setter to callers outside the class, including Java
    // callers via JvmStatic.
    companion object {
        @JvmStatic
        fun toggleEyeIcon(inputWithError: InputWithError, visible: Boolean) = inputWithError.setEyeIconVisibility(visible)
    }
}
