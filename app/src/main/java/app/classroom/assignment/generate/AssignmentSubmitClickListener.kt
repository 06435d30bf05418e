/*
 * Handles the submit click for a vocabulary assignment generated from weak words, sent as an
 * expressions-ids request. It first checks that the presenter has a single learned language and
 * that every selected language id matches the classroom's; otherwise it shows the can't-assign
 * dialog and stops. It then records analytics, shows progress, requires a deadline and sends one
 * of two requests: a whole-classroom request keyed by classroom ids, or a per-student request
 * grouped by classroom. Either outcome goes to the presenter's weak-words consumer as true or
 * false, and errors are also posted to viewModel.error.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.classroom.assignment.generate

import android.view.View
import app.network.api.AssignmentApi
import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl
import com.belriria.classroom.model.type.LessonType
import com.belriria.network.core.ApiClient
import com.belriria.network.entities.GeneratedAssignmentType
import com.belriria.network.entities.request.ClassroomWithStudentsId
import com.belriria.network.entities.request.GeneratedVocabularyByWeakWordsForWholeRequest
import com.belriria.network.entities.request.GeneratedVocabularyByWeakWordsRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import app.data.repository.getAuthToken
import app.network.api.generateVocabularyByWeakWordsForWhole

class AssignmentSubmitClickListener(
    private val presenter: ModifyAssignmentPresenterImpl
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When the presenter does not report a single learned language, the else branch shows the
        // can't-assign dialog and nothing is sent.
        if (presenter.hasSingleLearnedLanguage()) {
            // Every learned language has to match the classroom's learned language
            val differentLanguage = presenter.learnedLanguageIds.any {
                // If classroom is null, the right side is null, so any non-null id counts as
                // different and blocks the assignment; an empty id list makes any return false and
                // lets the flow continue.
                it != presenter.classroom?.learnedLanguage
            }
            if (differentLanguage) {
                presenter.showCantAssignLessonDialog()
                return
            }

            // Analytics are sent with true and the vocabulary type before the deadline check, so
            // they are recorded even when no request follows.
            presenter.sendAssignTaskAnalytics(true, LessonType.VOCABULARY)
            presenter.view.showProgress(true)
            // No request is sent without a deadline, but analytics have already been recorded by
            // this point; the progress indicator is hidden again.
            val deadline = presenter.deadline ?: run {
                presenter.view.showProgress(false)
                return
            }

            // The assign-to-all flag picks the request shape: classroom ids only, or explicit
            // students per classroom.
            if (presenter.isAssignToAll) {
                val viewModel = presenter.viewModel
                val labels = presenter.selectedTopics
                val classroomIds = presenter.classroomIds
                val isOptionChecked = presenter.view.isOptionChecked()
                val assignAssignmentConsumer = presenter.createSuggestWeakWordsConsumer()
                // A client is built on each click with the auth token taken from the view model's
                // assignment controller.
                val api = ApiClient.getClient(viewModel.assignmentController.getAuthToken())
                    .create(AssignmentApi::class.java)
                // Locale.ROOT keeps the lowercase conversion of the enum name independent of the
                // device locale, so the type string is the same on every device.
                val type = GeneratedAssignmentType.EXPRESSIONS_IDS.name.toLowerCase(Locale.ROOT)
                val disposable = api.generateVocabularyByWeakWordsForWhole(
                    GeneratedVocabularyByWeakWordsForWholeRequest(
                        type,
                        labels,
                        classroomIds,
                        isOptionChecked,
                        deadline
                    )
                )
                    .compose { it.subscribeOn(Schedulers.io()) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Only success or failure reaches the consumer; the response value itself
                        // is not used here.
                        assignAssignmentConsumer.accept(true)
                    }, {
                        // On failure the consumer still runs, with false, and the
                        // throwable is posted to viewModel.error.
                        assignAssignmentConsumer.accept(false)
                        viewModel.error.value = it
                    })
                // The subscription is handed to the view model, which holds the disposable; this
                // listener keeps no reference to it.
                viewModel.addDisposable(disposable)
            } else {
                val classroomStudentsList = arrayListOf<ClassroomWithStudentsId>()
                // One entry per classroom with the ids of its selected students
                presenter.selectedStudentsWithClassroom
                    .groupBy {
                        // Groups keep the order in which each classroom id first appears, e.g.
                        // [(A,s1),(B,s2),(A,s3)] becomes A→[s1,s3], B→[s2].
                        it.classroomId
                    }
                    .forEach { (id, studentsWithClassroom) ->
                        val studentIds = arrayListOf<String>()
                        studentsWithClassroom.forEach {
                            // Entries with a null student id are skipped, but their classroom is
                            // still added, possibly with an empty id list.
                            it.selectedStudentId?.let { studentId -> studentIds.add(studentId) }
                        }
                        val classroomWithStudentsId = ClassroomWithStudentsId(id, studentIds)
                        classroomStudentsList.add(classroomWithStudentsId)
                    }
                val viewModel = presenter.viewModel
                val labels = presenter.selectedTopics
                val isOptionChecked = presenter.view.isOptionChecked()
                val assignAssignmentConsumer = presenter.createSuggestWeakWordsConsumer()
                val api = ApiClient.getClient(viewModel.assignmentController.getAuthToken())
                    .create(AssignmentApi::class.java)
                val type = GeneratedAssignmentType.EXPRESSIONS_IDS.name.toLowerCase(Locale.ROOT)
                // Same pipeline and callbacks as the whole-classroom branch, with the grouped
                // student list in place of the classroom ids.
                val disposable = api.generateVocabularyByWeakWords(
                    GeneratedVocabularyByWeakWordsRequest(
                        type,
                        labels,
                        classroomStudentsList,
                        isOptionChecked,
                        deadline
                    )
                )
                    .compose { it.subscribeOn(Schedulers.io()) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        assignAssignmentConsumer.accept(true)
                    }, {
                        assignAssignmentConsumer.accept(false)
                        viewModel.error.value = it
                    })
                viewModel.addDisposable(disposable)
            }
        } else {
            presenter.showCantAssignLessonDialog()
        }
    }
}
