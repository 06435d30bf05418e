/*
 * Click handler that requests a vocabulary assignment built from the presenter's selected topics
 * for every chosen classroom. It applies the same learned-language check, analytics, progress and
 * deadline guard as the grammar listener, then sends one request with classroom ids, topics, the
 * update-class flag and the deadline. The result reaches the main thread through success and error
 * consumers that share one suggest-weak-words consumer, and the subscription is registered with
 * the view model.
 */
package app.classroom.assignment.generate

import android.view.View
import app.data.repository.getApiConfig
import app.network.api.AssignmentApi
import app.network.api.generateVocabularyAssignment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.classroom.assignment.generate.ListSuccessConsumer as VocabularyAssignmentSuccessConsumer
import app.classroom.assignment.generate.ErrorHandlingConsumer as VocabularyAssignmentErrorConsumer
import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl
import com.belriria.classroom.model.type.LessonType
import com.belriria.network.core.ApiClient
import com.belriria.network.entities.GeneratedAssignmentType
import com.belriria.network.entities.request.GeneratedVocabularyAssignmentRequest

class VocabularyGenerateClickListener(val presenter: ModifyAssignmentPresenterImpl) : View.OnClickListener {
    public override fun onClick(v: View?) {
        // Mixed or mismatching learned languages stop the click with the cannot-assign dialog
        // before any analytics or request.
        if (!ModifyAssignmentPresenterImpl.hasSingleLearnedLanguage(presenter) ||
            presenter.learnedLanguageIds.any { it != presenter.classroom?.learnedLanguage }
        ) {
            ModifyAssignmentPresenterImpl.showCantAssignLessonDialog(presenter)
            return
        }

        presenter.sendAssignTaskAnalytics(isEdit = true, lessonType = LessonType.VOCABULARY)
        presenter.view.showAssignProgress(true)

        // Without a deadline nothing is sent, although analytics have already run; the progress
        // indicator is hidden again.
        val deadline = presenter.deadline ?: run {
            presenter.view.showAssignProgress(false)
            return
        }

        val viewModel = presenter.viewModel
        val updateClass = presenter.view.isUpdateClassChecked()
        val assignAssignmentConsumer = ModifyAssignmentPresenterImpl.createSuggestWeakWordsConsumer(presenter)
        val api: AssignmentApi = ApiClient.getClient(viewModel.assignmentController.getApiConfig())
            .create(AssignmentApi::class.java)

        // Unlike the grammar listener, there is no per-student variant and no retryWhen, so a
        // failure goes straight to the error consumer.
        val disposable = api.generateVocabularyAssignment(
            GeneratedVocabularyAssignmentRequest(
                type = GeneratedAssignmentType.EXPRESSIONS_IDS.name.lowercase(),
                classroomId = presenter.classroomIds,
                lesson = presenter.selectedTopics,
                updateClass = updateClass,
                deadline = deadline
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                VocabularyAssignmentSuccessConsumer(assignAssignmentConsumer),
                VocabularyAssignmentErrorConsumer(viewModel, assignAssignmentConsumer)
            )
        viewModel.addDisposable(disposable)
    }
}
