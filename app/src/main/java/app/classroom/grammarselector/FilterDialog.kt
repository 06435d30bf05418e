/*
 * Builds a filter dialog from lists of levels, types, topics and grammars, and wires each control
 * to a handler object that receives this dialog. The constructor inflates the layout, sets up the
 * level range bar, adds one checkbox row per type, fills a topic grid and a grammar list, and
 * sizes the window. show() then attaches a keyboard layout listener and displays the dialog. The
 * handlers read and change the public counters, adapters and dialogView, so they depend on init
 * having assigned them first.
 */
package app.classroom.grammarselector

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ids.ViewIds
import app.dialog.button.ButtonBuilder
import app.dialog.button.ButtonStyle
import com.appyvet.materialrangebar.RangeBar
import com.belriria.classroom.R
import com.belriria.classroom.view.custom.button.CustomButton
import com.belriria.classroom.view.custom.checkbox.CheckboxWithText
import com.belriria.classroom.view.custom.input.InputWithError
import com.belriria.network.entities.CheckboxItemData
import com.belriria.network.entities.search.SearchConfig
import kotlin.math.roundToInt
import com.belriria.classroom.view.custom.checkbox.bind

class FilterDialog(
    @JvmField
    val context: Context,
    @JvmField
    var taskLevels: List<SearchConfig>,
    @JvmField
    var taskTypes: List<SearchConfig>,
    @JvmField
    var taskTopics: List<SearchConfig>,
    @JvmField
    var taskGrammars: List<SearchConfig>,
    @JvmField
    var searchByTitleTextWatcherCallback: (title: String) -> Unit,
    @JvmField
    var taskLevelSelectedCallback: (taskLevels: List<SearchConfig>) -> Unit,
    @JvmField
    var taskTypeSelectedCallback: (item: CheckboxItemData) -> Unit,
    @JvmField
    var taskTypeClearCallback: () -> Unit,
    @JvmField
    var taskTopicSelectedCallback: (item: CheckboxItemData) -> Unit,
    @JvmField
    var taskTopicClearCallback: () -> Unit,
    @JvmField
    var taskGrammarSelectedCallback: (item: SearchConfig) -> Unit,
    @JvmField
    var taskGrammarsClearCallback: () -> Unit,
    @JvmField
    var applyFilterButtonClickListener: View.OnClickListener
) {
    /**
     * Selection counters kept by the handlers; for example, grammarSelectedCount goes up by one
     * each time GrammarSelectedHandler marks a grammar that was not yet selected.
     */
    @JvmField
    var selectedLevelCount = 0
    @JvmField
    var typeSelectedCount = 0
    @JvmField
    var topicSelectedCount = 0
    @JvmField
    var grammarSelectedCount = 0
    @JvmField
    var lastSelectedIndex: Int? = null
    var pendingCount: Int = 0
    /** The root container's height when the dialog was laid out without the keyboard. */
    @JvmField
    var initialRootHeight: Int = 0
    /**
     * Assigned in init, so handlers can reach the grammar adapter once construction finishes.
     */
    lateinit var grammarListAdapter: GrammarSelectorAdapter

    lateinit var dialogView: View
    /**
     * Property initializers and init blocks run in source order, so this Dialog already exists
     * when init below configures it.
     */
    @JvmField
    val dialog = Dialog(context)
    /**
     * Assigned in init from the topic adapter, like grammarListAdapter.
     */
    lateinit var topicSelectorAdapter: TopicSelectorAdapter

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        val window = dialog.window
        dialogView = LayoutInflater.from(context).inflate(R.layout.filter_selector_dialog, null, false)
        // Ticks run from 0 to size - 1, so each tick matches an index in taskLevels; with 6 levels
        // the ticks are 0 to 5.
        dialogView.findViewById<RangeBar>(ViewIds.taskLevelSelector)?.setTickStart(0f)
        dialogView.findViewById<RangeBar>(ViewIds.taskLevelSelector)?.setTickEnd((taskLevels.size - 1).toFloat())
        // first() and last() throw on an empty list, so taskLevels must hold at least one level.
        dialogView.findViewById<TextView>(ViewIds.currentTaskLevelRange)?.setText(context.resources.getString(R.string.current_task_level_range, taskLevels.first().title, taskLevels.last().title))
        dialogView.findViewById<RangeBar>(ViewIds.taskLevelSelector)?.setOnRangeBarChangeListener(LevelRangeChangeListener(this))
        dialogView.findViewById<InputWithError>(ViewIds.phraseSearchInput)?.setTextWatcherCallback(searchByTitleTextWatcherCallback)

        // Each type gets its own CheckboxWithText and its own TypeSelectionHandler, appended to
        // typeList in list order.
        taskTypes.forEachIndexed { typeIndex, taskType ->
            val checkboxWithText = CheckboxWithText(dialogView!!.context, null)
            checkboxWithText.bind(taskType, itemSelectedCallback = TypeSelectionHandler(this))

            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Only rows after the first get a top margin; with three types the margins are 0,
            // 14sdp and 14sdp, so there is no gap above the first row.
            if (typeIndex != 0) {
                layoutParams.setMargins(0, dialogView!!.context.resources.getDimension(R.dimen._14sdp).roundToInt(), 0, 0)
            }
            checkboxWithText.setLayoutParams(layoutParams)
            dialogView.findViewById<LinearLayout>(ViewIds.typeList)?.addView(checkboxWithText)
        }

        dialogView.findViewById<TextView>(ViewIds.typeResetButton)?.setOnClickListener(TypeResetClickListener(this))
        // Topics are shown in a two-column grid.
        dialogView.findViewById<RecyclerView>(ViewIds.topicList)?.setLayoutManager(GridLayoutManager(dialogView!!.context, 2))
        val topicAdapter: TopicSelectorAdapter = TopicSelectorAdapter(taskTopics, TopicSelectionHandler(this))
        topicSelectorAdapter = topicAdapter
        dialogView.findViewById<RecyclerView>(ViewIds.topicList)?.setAdapter(topicAdapter)
        dialogView.findViewById<TextView>(ViewIds.topicResetButton)?.setOnClickListener(TopicResetClickListener(this))
        // The grammar search input gets separate handlers for focus changes, touches and text
        // changes, each bound to this dialog.
        dialogView.findViewById<InputWithError>(ViewIds.grammarSearchInput)?.setInputWithErrorFocusChangeListener(GrammarFocusChangeListener(this))
        dialogView.findViewById<InputWithError>(ViewIds.grammarSearchInput)?.setInputOnTouchListener(GrammarListTouchListener(this))
        dialogView.findViewById<InputWithError>(ViewIds.grammarSearchInput)?.setTextWatcherCallback(GrammarSearchFilterHandler(this))
        dialogView.findViewById<TextView>(ViewIds.grammarResetButton)?.setOnClickListener(GrammarResetClickListener(this))
        dialogView.findViewById<RecyclerView>(ViewIds.grammarList)?.setLayoutManager(LinearLayoutManager(dialogView!!.context))
        val grammarAdapter: GrammarSelectorAdapter = GrammarSelectorAdapter(taskGrammars, GrammarSelectedHandler(this))
        grammarListAdapter = grammarAdapter
        dialogView.findViewById<RecyclerView>(ViewIds.grammarList)?.setAdapter(grammarAdapter)
        // The apply button runs the caller's listener.
        dialogView.findViewById<CustomButton>(ViewIds.applyFilterButton)?.bind(ButtonBuilder(
            dialogView!!.context.resources.getString(R.string.apply_filters),
            applyFilterButtonClickListener,
            ButtonStyle.BLUE
        ))
        dialogView.findViewById<FrameLayout>(ViewIds.closeIcon)?.setOnClickListener(FilterDialogDismissListener(this))
        // The content view is set before the window size, background and input mode are applied.
        dialog.setContentView(dialogView)

        val displayMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
        // Width is 90% of the screen, rounded; a 1080 px wide display gives 972 px. Height fills
        // the screen.
        window?.setLayout((0.9 * displayMetrics.widthPixels).roundToInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        // With ADJUST_RESIZE the window shrinks when the keyboard opens, so the root container's
        // height changes and the layout listener added in show() can see it.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.dialog_base_background))
    }

    fun show() {
        // The listener is attached before the dialog is shown, so it sees the first layout pass.
        // Each call to show() adds another listener.
        dialogView.findViewById<ConstraintLayout>(ViewIds.filterSelectorRootContainer)?.getViewTreeObserver()?.addOnGlobalLayoutListener(KeyboardLayoutListener(this))
        dialog.show()
    }
}
