/*
 * Shows a modal list popup of drop-down models anchored to a view, sized to 70% of the screen
 * width and aligned to the anchor's end. Clicking an item dismisses the popup and reports the
 * item's model to the listener. If the model has sub-menu items, the click calls show again to
 * open a new popup at the same anchor with the same listeners. Each show call creates a fresh
 * ListPopupWindow and stores it in popupWindow, replacing the previous one.
 */
package app.chat.dropdown

import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.ListPopupWindow
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.valvolor.chat.model.common.DropDownModel
import com.belriria.classroom.R

class DropDownMenu
{
    // Must be an AppCompatActivity, because show casts it to read the display metrics.
    var context: Context? = null
    var popupWindow: ListPopupWindow? = null

    constructor(context: Context, listPopupWindow: ListPopupWindow?)
    {
        this.context = context
    }

    fun show(anchor: View, dropDownModels: List<DropDownModel>?, dropDownSelectionListener: DropDownSelectionListener, onDismissListener: PopupWindow.OnDismissListener?)
    {
        val displayMetrics = DisplayMetrics()
        (context  as AppCompatActivity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // For a display 1080 px wide this gives 756 px.
        val width: Int = (displayMetrics.widthPixels * 0.7f).toInt()

        popupWindow = ListPopupWindow(context!!)
        val models: List<DropDownModel> = dropDownModels ?: ArrayList()

        val dropDownAdapter = DropDownAdapter(context!!, models, dropDownSelectionListener)

        popupWindow!!.anchorView = anchor
        popupWindow!!.setBackgroundDrawable(ContextCompat.getDrawable(context!!, R.drawable.drop_down_bg))
        popupWindow!!.width = width
        popupWindow!!.setAdapter(dropDownAdapter)

        popupWindow!!.setDropDownGravity(Gravity.END)
        // Shifting up by the anchor's height makes the popup start level with the anchor's top
        // instead of below it.
        popupWindow!!.verticalOffset = -anchor.height
        popupWindow!!.isModal = true

        popupWindow!!.setOnItemClickListener{ parent, view, position, id ->
            try
            {
                // Exceptions from dismissing are swallowed, so the selection is still delivered.
                if (popupWindow != null && popupWindow!!.isShowing)
                {
                    popupWindow?.dismiss()
                }
            }
            catch (e: Exception)
            {
            }
            // The cast assumes every row DropDownAdapter supplies is a DropDownItemView.
            val dropDownModel = (view as DropDownItemView).model
            dropDownSelectionListener.onModelSelected(dropDownModel)
            // Items with sub-menu entries open a nested drop-down at the same anchor
            when
            {
                !dropDownModel?.subMenuItems.isNullOrEmpty()
                    -> show(anchor, dropDownModel?.subMenuItems, dropDownSelectionListener, onDismissListener)
            }
        }
        when
        {
            // Without a listener no dismiss callback is set on the new popup.
            onDismissListener != null
                -> popupWindow!!.setOnDismissListener(onDismissListener)
        }
        popupWindow!!.show()
    }

    interface DropDownSelectionListener
    {
        fun onModelSelected(model: DropDownModel?)
    }
}
