/*
 * Turns checkbox toggle events on the modify-assignment screen into changes of the presenter's
 * selection state. Classroom toggles, ignored in EDIT mode, add or remove classroom and
 * learned-language ids, load students or drop their selections, and adjust the isLoaded counter
 * that decides whether single-classroom options show. Other toggles are routed by the event type's
 * ordinal: they keep either the selected students or the selected topics and item count, then
 * refresh the assign button text and every task view's duration. Every event ends by recomputing
 * whether the assign button is enabled.
 */
package app.classroom.assignment.generate

import app.ui.assignment2.AssignmentTaskView
import app.dialog.mode.DialogMode as CheckboxItemType
import com.belriria.classroom.R
import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl
import com.belriria.classroom.model.event.CheckBoxWithTextToggleEvent
import com.belriria.network.entities.Classroom
import com.belriria.network.entities.StudentWithClassroom

/**
 * accept assumes each event is a CheckBoxWithTextToggleEvent; the cast throws ClassCastException
 * for anything else.
 */
class CheckboxToggleHandler<T>(val presenter: ModifyAssignmentPresenterImpl) : io.reactivex.functions.Consumer<T> {
    public override fun accept(event: T) {
        val checkboxWithTextToggleEvent = event as CheckBoxWithTextToggleEvent

        if (checkboxWithTextToggleEvent.isClassroom) {
            // Classroom selection cannot be changed while editing an existing assignment
            if (presenter.screenType != ModifyAssignmentMode.EDIT) {
                if (checkboxWithTextToggleEvent.isChecked) {
                    checkboxWithTextToggleEvent.checkboxItemData?.itemId?.let {
                        // The classroom id is recorded first, then that classroom's students are
                        // requested, with AddStudentConsumer receiving the result.
                        presenter.classroomIds.add(it)
                        presenter.viewModel.loadStudentsForClassroom(
                            it,
                            AddStudentConsumer(presenter)
                        )
                    }

                    // isLoaded changes once per classroom toggle outside the id check, so an item
                    // without an id still moves the counter and it can differ from
                    // classroomIds.size.
                    presenter.isLoaded++
                    (checkboxWithTextToggleEvent.checkboxItemData as? Classroom)?.learnedLanguage?.let {
                        // Only items that are Classroom instances with a learned language
                        // contribute to learnedLanguageIds, which the generate listeners later
                        // check.
                        presenter.learnedLanguageIds.add(it)
                    }
                } else {
                    checkboxWithTextToggleEvent.checkboxItemData?.itemId?.let {
                        presenter.classroomIds.remove(it)

                        // Student selections matched by RemoveStudentSelectionFunction for this
                        // classroom id are dropped before the student list is rebuilt.
                        presenter.selectedStudentsWithClassroom.removeAll(
                            RemoveStudentSelectionFunction(it, presenter))

                        presenter.setupStudentList(false)
                    }

                    presenter.isLoaded--
                    (checkboxWithTextToggleEvent.checkboxItemData as? Classroom)?.learnedLanguage?.let {
                        presenter.learnedLanguageIds.remove(it)
                    }
                }

                // Example: checking a first classroom takes isLoaded from 0 to 1 and shows the
                // single-classroom options; checking a second makes it 2 and hides them.
                if (presenter.isLoaded == 1) {
                    presenter.view.showSingleClassroomOptions()
                } else {
                    presenter.view.hideSingleClassroomOptions()
                }

                presenter.view.refreshClassroomSelection()
                // Reached only for classroom toggles outside EDIT mode.
                presenter.isForced = true
            }
        } else {
            // ordinal 0: students, ordinals 1 and 2: lesson items
            when (checkboxWithTextToggleEvent.type?.ordinal) {
                0 -> {
                    if (checkboxWithTextToggleEvent.isChecked) {
                        // selectedCount moves on every student toggle, even when a missing itemId
                        // or parentId means nothing is stored.
                        presenter.selectedCount++
                        if (presenter.screenType == ModifyAssignmentMode.EDIT) {
                            // EDIT mode keeps bare student ids; otherwise a pair of parentId as
                            // classroom and itemId as student is stored, which is what the grammar
                            // listener later groups by classroom.
                            val itemId = checkboxWithTextToggleEvent.checkboxItemData?.itemId
                            if (itemId != null) {
                                presenter.selectedStudentIds.add(itemId)
                            }
                        } else {
                            val itemId = checkboxWithTextToggleEvent.checkboxItemData?.itemId
                            if (itemId != null) {
                                val parentId = checkboxWithTextToggleEvent.checkboxItemData?.parentId
                                if (parentId != null) {
                                    presenter.selectedStudentsWithClassroom.add(
                                        StudentWithClassroom(
                                            classroomId = parentId,
                                            selectedStudentId = itemId
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        // Unchecking mirrors checking: the count drops whether or not an entry is
                        // removed.
                        presenter.selectedCount--
                        if (presenter.screenType == ModifyAssignmentMode.EDIT) {
                            val itemId = checkboxWithTextToggleEvent.checkboxItemData?.itemId
                            if (itemId != null) {
                                presenter.selectedStudentIds.remove(itemId)
                            }
                        } else {
                            val itemId = checkboxWithTextToggleEvent.checkboxItemData?.itemId
                            if (itemId != null) {
                                val parentId = checkboxWithTextToggleEvent.checkboxItemData?.parentId
                                if (parentId != null) {
                                    // Every stored pair matched by MatchStudentPredicate for this
                                    // parent and item is removed, so duplicates go together.
                                    presenter.selectedStudentsWithClassroom.removeAll(
                                        MatchStudentPredicate(
                                            parentId,
                                            itemId,
                                            presenter,
                                            checkboxWithTextToggleEvent
                                        ))
                                }
                            }
                        }
                    }
                }

                1, 2 -> {
                    if (checkboxWithTextToggleEvent.isChecked) {
                        // itemCount and selectedTopics move together, but a null itemId still
                        // changes the count.
                        presenter.itemCount++
                        checkboxWithTextToggleEvent.checkboxItemData?.itemId
                            ?.let { presenter.selectedTopics.add(it) }
                    } else {
                        presenter.itemCount--
                        checkboxWithTextToggleEvent.checkboxItemData?.itemId
                            ?.let { presenter.selectedTopics.remove(it) }
                    }

                    // The text depends on the screen type's ordinal: for ordinal 5, four selected
                    // topics give select_more_expression and five give assign_task; for 7 or 8,
                    // zero topics give select_one_grammar. A null screenType falls to the else
                    // branch.
                    presenter.view.setAssignButtonText(
                        when (presenter.screenType?.ordinal) {
                            5 -> {
                                if (presenter.selectedTopics.size < 5) {
                                    presenter.view.hostActivity().resources
                                        .getString(R.string.select_more_expression)
                                } else {
                                    presenter.view.hostActivity().resources
                                        .getString(R.string.assign_task)
                                }
                            }

                            7, 8 -> {
                                if (presenter.selectedTopics.size == 0) {
                                    presenter.view.hostActivity().resources
                                        .getString(R.string.select_one_grammar)
                                } else {
                                    presenter.view.hostActivity().resources
                                        .getString(R.string.assign_task)
                                }
                            }

                            else -> {
                                presenter.view.hostActivity().resources
                                    .getString(R.string.assign_task)
                            }
                        }
                    )

                    // Every AssignmentTaskView child of the task container gets the same duration:
                    // for GRAMMAR it is three per item, so 4 items give 12; for other types
                    // presenter.halfRoundUp of the count.
                    val viewGroup = presenter.view.taskContainer()
                    (0 until viewGroup.childCount)
                        .mapNotNull { viewGroup.getChildAt(it) as? AssignmentTaskView }
                        .forEach {
                            it.setDuration(
                                if (checkboxWithTextToggleEvent.type == CheckboxItemType.GRAMMAR) {
                                    presenter.itemCount * 3
                                } else {
                                    presenter.halfRoundUp(presenter.itemCount)
                                }
                            )
                        }
                }
            }

            // Set for every non-classroom toggle, including ordinals matching neither branch.
            presenter.isForced = true
        }

        // Runs for every event, including classroom toggles ignored in EDIT mode.
        presenter.view.setAssignButtonEnabled(presenter.isAssignEnabled())
    }

}
