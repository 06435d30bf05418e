/*
 * Shows a title above a code value inside a styled box, and can copy the shown value to the
 * clipboard when tapped. bindContent is the single setup call. It writes both texts and their
 * optional text appearances, shows or hides the copy icon, installs the copy handler when asked,
 * picks the box background and resets the box padding. Child views are looked up through
 * findCachedViewById, which keeps them in a per-instance map.
 */
package com.belriria.classroom.view.custom.textfield

import androidx.core.widget.TextViewCompat
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.resources.ids.ViewIds
import app.ui.textfield.TextFieldColor
import com.belriria.classroom.R
import kotlin.math.roundToInt
import java.util.HashMap

class CodeTextField(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private var viewCache: HashMap<Int, View?>? = null

    init {
        inflate(context, R.layout.code_textfield, this)
    }

    fun bindContent(
        title: String?,
        titleViewStyle: Int?,
        code: String?,
        codeViewStyle: Int?,
        withCopyIcon: Boolean,
        style: TextFieldColor,
        clickEnable: Boolean,
        onClickToastMessage: String?
    ) {
        findCachedViewById<TextView>(ViewIds.title)?.text = title
        // The title view must exist here: unlike the null-safe text write above, the non-null
        // assertion throws if the lookup returns null.
        titleViewStyle?.let { TextViewCompat.setTextAppearance(findCachedViewById<TextView>(ViewIds.title)!!, it) }

        findCachedViewById<TextView>(ViewIds.codeValue)?.text = code
        codeViewStyle?.let { TextViewCompat.setTextAppearance(findCachedViewById<TextView>(ViewIds.codeValue)!!, it) }

        setCopyIcon(withCopyIcon)

        // With clickEnable false no handler is removed, so a handler installed by an earlier
        // bindContent call stays active.
        if (clickEnable) setActionForClick(onClickToastMessage)

        setStyle(style)

        // Runs last and on every call, so padding set through setTextFieldPadding before
        // bindContent is overwritten. It uses 26sdp at start and end and 13sdp at top and bottom,
        // each rounded to whole pixels.
        setTextFieldPadding(
            context.resources.getDimension(R.dimen._26sdp).roundToInt(),
            context.resources.getDimension(R.dimen._13sdp).roundToInt(),
            context.resources.getDimension(R.dimen._26sdp).roundToInt(),
            context.resources.getDimension(R.dimen._13sdp).roundToInt()
        )
    }

    /**
     * The code text is read at click time, so later changes to it are what gets copied. If the
     * clipboard service is unavailable nothing is copied, but the toast still shows. A null
     * message falls back to the string resource.
     */
    private fun setActionForClick(copyClickToastMessage: String?) {
        findCachedViewById<ConstraintLayout>(ViewIds.rootContainer)?.setOnClickListener {
            val clipboard: ClipboardManager? =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val codeValue = findCachedViewById<TextView>(ViewIds.codeValue)?.text
            val clip = ClipData.newPlainText("classroomClipboardSettings", codeValue)
            clipboard?.setPrimaryClip(clip)

            val message = copyClickToastMessage
                ?: context.resources.getString(R.string.classroom_url_is_copy_to_clipboard)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun setCodeTextFieldBackground(theResourceId: Int) {
        findCachedViewById<ConstraintLayout>(ViewIds.textFieldRoot)?.background =
            ContextCompat.getDrawable(context, theResourceId)
    }

    private fun setCopyIcon(visible: Boolean) {
        if (visible) {
            findCachedViewById<ImageView>(ViewIds.copyIcon)?.visibility = View.VISIBLE
        } else {
            findCachedViewById<ImageView>(ViewIds.copyIcon)?.visibility = View.GONE
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedViewById(viewId: Int): T? {
        if (viewCache == null) viewCache = HashMap()

        val cachedView = viewCache!![viewId]
        if (cachedView != null) {
            return cachedView as T
        } else {
            val findViewById = findViewById<View>(viewId)
            viewCache!![viewId] = findViewById
            return findViewById as T?
        }
    }

    fun setTextFieldPadding(start: Int, top: Int, end: Int, bottom: Int) {
        findCachedViewById<ConstraintLayout>(ViewIds.textFieldRoot)?.setPadding(
            start,
            top,
            end,
            bottom
        )
    }

    /**
     * Applies to the inner root container, not to this view itself.
     */
    fun setCodeTextFieldLayoutParams(layoutParams: ViewGroup.LayoutParams) {
        findCachedViewById<ConstraintLayout>(ViewIds.rootContainer)?.setLayoutParams(layoutParams)
    }

    /**
     * A null style, or any value other than BLUE or GRAY, leaves the current background unchanged.
     */
    fun setStyle(style: TextFieldColor?) {
        when (style) {
            TextFieldColor.BLUE -> {
                setCodeTextFieldBackground(R.drawable.code_textfield_blue_background)
            }
            TextFieldColor.GRAY -> {
                setCodeTextFieldBackground(R.drawable.code_textfield_gray_background)
            }
            else -> Unit
        }
    }
}
