/*
 * Handles a pick from the grammar list. A grammar not yet selected is marked, counted, shown as a
 * removable chip and reported through the dialog's callback. In every case the search field then
 * loses focus, the keyboard is hidden and the list is hidden. Picking an already selected grammar
 * skips straight to those last steps, so no duplicate chip is added and the count is not raised
 * twice.
 */
package app.classroom.grammarselector

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.widget.TextViewCompat
import app.resources.ids.ViewIds
import app.base.localization.BaseLocalizedActivity
import search.SearchClickListener
import search.SelectedGrammarView
import com.google.android.material.chip.ChipGroup
import com.belriria.classroom.R
import com.belriria.classroom.view.custom.input.CustomEditText
import com.belriria.classroom.view.custom.input.InputWithError
import com.belriria.network.entities.search.SearchConfig

class GrammarSelectedHandler(private val filterDialog: FilterDialog) : (SearchConfig) -> Unit {
    override fun invoke(grammar: SearchConfig) {
        if (!grammar.isSelected) {
            grammar.isSelected = true
            val counterDialog = filterDialog
            counterDialog.grammarSelectedCount = counterDialog.grammarSelectedCount + 1
            // After the first selection the reset button takes the blue style and becomes
            // clickable.
            TextViewCompat.setTextAppearance(
                counterDialog.dialogView.findViewById<TextView>(ViewIds.grammarResetButton),
                R.style.RobotoMedium14Blue
            )
            filterDialog.dialogView.findViewById<TextView>(ViewIds.grammarResetButton)
                ?.setClickable(true)
            val ownerDialog = filterDialog
            val container: ChipGroup? =
                ownerDialog.dialogView.findViewById<ChipGroup>(ViewIds.selectedGrammarsContainer)
            val selectedGrammarView = SelectedGrammarView(ownerDialog.dialogView.context, null, 0)
            // Tapping the chip's root container hands this grammar to GrammarRemovalHandler
            // through SearchClickListener.
            val closeIconClickedCallback = GrammarRemovalHandler(ownerDialog)
            // A null title becomes an empty string, both on the view's field and in its title
            // TextView.
            selectedGrammarView.grammarTitle = grammar.itemTitle ?: ""
            (selectedGrammarView.findCachedView(ViewIds.selectedGrammarTitle) as TextView?)?.setText(
                grammar.itemTitle ?: ""
            )
            (selectedGrammarView.findCachedView(ViewIds.grammarViewRootContainer) as LinearLayout?)?.setOnClickListener(
                SearchClickListener(closeIconClickedCallback, grammar)
            )
            container?.addView(selectedGrammarView)
            ownerDialog.taskGrammarSelectedCallback(grammar)
        }
        filterDialog.dialogView.findViewById<InputWithError>(ViewIds.grammarSearchInput)
            ?.let {
                (it.findCachedView(ViewIds.input) as CustomEditText?)?.clearFocus()
            }
        val inputWithError = filterDialog.dialogView
            .findViewById<InputWithError>(ViewIds.grammarSearchInput)
        // The dialog's context must be a BaseLocalizedActivity; any other context makes this cast
        // throw.
        val inputMethodManager = (filterDialog.context as BaseLocalizedActivity)
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputWithError != null) {
            inputMethodManager.hideSoftInputFromWindow(
                inputWithError.getWindowToken(),
                0
            )
        }
        // The list is hidden after every pick, including repeated ones.
        filterDialog.dialogView.findViewById<RecyclerView>(ViewIds.grammarList)
            ?.setVisibility(View.GONE)
    }
}
