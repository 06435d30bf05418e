/*
 * Keeps the presenter's pending selections in step with checkbox toggle events. When a Classroom
 * with an itemId is checked, its id is added to pendingTasks and its learnedLanguage, if any, to
 * pendingInvites; unchecking removes both. Events whose data is not a Classroom, or that have no
 * itemId, change only the button state.
 */
package app.classroom.settings

import com.belriria.classroom.model.event.CheckBoxWithTextToggleEvent
import com.belriria.network.entities.Classroom
import io.reactivex.functions.Consumer

class CheckboxSelectionListener<T>(private val presenter: ClassroomSettingsPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        val checkBoxWithTextToggleEvent = t as CheckBoxWithTextToggleEvent
        val classroom = checkBoxWithTextToggleEvent.checkboxItemData as? Classroom
        if (checkBoxWithTextToggleEvent.isChecked) {
            classroom?.let { cl ->
                cl.itemId?.let { itemId ->
                    presenter.pendingTasks.add(itemId)
                    cl.learnedLanguage?.let { learnedLanguage ->
                        presenter.pendingInvites.add(learnedLanguage)
                    }
                }
            }
        } else {
            classroom?.let { cl ->
                cl.itemId?.let { itemId ->
                    presenter.pendingTasks.remove(itemId)
                    presenter.pendingInvites.remove(cl.learnedLanguage)
                }
            }
        }
        // The positive button is enabled only with more than one pending task: two ids enable it,
        // and one disables it.
        val containsStudent = presenter.pendingTasks.size > 1
        presenter.downloadDialog?.setPositiveButtonState(containsStudent)
    }

}
