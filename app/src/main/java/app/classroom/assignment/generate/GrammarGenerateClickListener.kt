/*
 * Click handler that asks the server to generate a grammar assignment from the presenter's
 * selected topics. It first requires that the chosen classrooms share one learned language equal
 * to the presenter's classroom language, then sends analytics, shows progress and requires a
 * deadline. Depending on isAssignToAll it sends either a per-classroom list of selected students
 * or just the classroom ids. Both requests retry through a flow mapper, run on the io scheduler,
 * report on the main thread to consumers wrapping one suggest-weak-words consumer, and register
 * their subscription with the view model.
 */
package app.classroom.assignment.generate

import android.view.View
import app.data.repository.ClientFlowMapper12
import app.data.repository.ClientFlowMapper14
import app.data.repository.getApiConfig
import app.network.api.AssignmentApi
import app.network.api.generateGrammarTask
import app.network.api.generateGrammarTaskForWhole
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.classroom.assignment.generate.ListSuccessConsumer as GrammarTaskSuccessConsumer
import app.classroom.assignment.generate.ListSuccessConsumer as WholeClassGrammarTaskSuccessConsumer
import app.classroom.assignment.generate.ErrorHandlingConsumer as GrammarTaskErrorConsumer
import app.classroom.assignment.generate.ErrorHandlingConsumer as WholeClassGrammarTaskErrorConsumer
import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl
import com.belriria.classroom.model.type.LessonType
import com.belriria.network.core.ApiClient
import com.belriria.network.entities.GeneratedAssignmentType
import com.belriria.network.entities.request.ClassroomWithStudentsId
import com.belriria.network.entities.request.GeneratedGrammarTaskForWholeRequest
import com.belriria.network.entities.request.GeneratedGrammarTaskRequest

class GrammarGenerateClickListener(val presenter: ModifyAssignmentPresenterImpl) : View.OnClickListener {
    public override fun onClick(v: View?) {
        // The check fails if hasSingleLearnedLanguage is false or any selected language id differs
        // from the presenter's classroom language; either way the cannot-assign dialog is shown
        // and nothing is sent.
        if (!ModifyAssignmentPresenterImpl.hasSingleLearnedLanguage(presenter) ||
            presenter.learnedLanguageIds.any { it != presenter.classroom?.learnedLanguage }
        ) {
            ModifyAssignmentPresenterImpl.showCantAssignLessonDialog(presenter)
            return
        }

        presenter.sendAssignTaskAnalytics(isEdit = true, lessonType = LessonType.GRAMMAR)
        presenter.view.showAssignProgress(true)

        // A null deadline returns here without sending a request, after analytics have already
        // run; the progress indicator is hidden again.
        val deadline = presenter.deadline ?: run {
            presenter.view.showAssignProgress(false)
            return
        }

        if (!presenter.isAssignToAll) {
            // Pairs are grouped by classroom id: (c1,s1), (c1,s2), (c2,s3) become c1 with [s1, s2]
            // and c2 with [s3]; null student ids are dropped by mapNotNull.
            val studentsPerClassroom = ArrayList<ClassroomWithStudentsId>()

            presenter.selectedStudentsWithClassroom.groupBy { it.classroomId }
                .forEach {
                    studentsPerClassroom.add(
                        ClassroomWithStudentsId(
                            it.key,
                            ArrayList(it.value.mapNotNull { it.selectedStudentId })
                        )
                    )
                }

            val viewModel = presenter.viewModel
            val updateClass = presenter.view.isUpdateClassChecked()
            val assignAssignmentConsumer = ModifyAssignmentPresenterImpl.createSuggestWeakWordsConsumer(presenter)
            // A new API client is built on each click from the assignment controller's config.
            val api: AssignmentApi = ApiClient.getClient(viewModel.assignmentController.getApiConfig())
                .create(AssignmentApi::class.java)

            // The request type is the enum name lowercased.
            val disposable = api.generateGrammarTask(
                GeneratedGrammarTaskRequest(
                    type = GeneratedAssignmentType.GRAMMAR.name.lowercase(),
                    lesson = presenter.selectedTopics,
                    studentsPerClassroom = studentsPerClassroom,
                    updateClass = updateClass,
                    deadline = deadline
                )
            ).retryWhen(ClientFlowMapper12.INSTANCE as io.reactivex.functions.Function<io.reactivex.Flowable<Throwable>, org.reactivestreams.Publisher<*>>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    GrammarTaskSuccessConsumer(assignAssignmentConsumer),
                    GrammarTaskErrorConsumer(viewModel, assignAssignmentConsumer)
                )
            // The subscription is handed to the view model rather than kept by the listener.
            viewModel.addDisposable(disposable)
        } else {
            val viewModel = presenter.viewModel
            val updateClass = presenter.view.isUpdateClassChecked()
            val assignAssignmentConsumer = ModifyAssignmentPresenterImpl.createSuggestWeakWordsConsumer(presenter)
            val api: AssignmentApi = ApiClient.getClient(viewModel.assignmentController.getApiConfig())
                .create(AssignmentApi::class.java)

            // The whole-class variant sends classroom ids instead of student lists and uses
            // ClientFlowMapper14 for retries.
            val disposable = api.generateGrammarTaskForWhole(
                GeneratedGrammarTaskForWholeRequest(
                    type = GeneratedAssignmentType.GRAMMAR.name.lowercase(),
                    lesson = presenter.selectedTopics,
                    classroomId = presenter.classroomIds,
                    updateClass = updateClass,
                    deadline = deadline
                )
            ).retryWhen(ClientFlowMapper14.INSTANCE as io.reactivex.functions.Function<io.reactivex.Flowable<Throwable>, org.reactivestreams.Publisher<*>>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    WholeClassGrammarTaskSuccessConsumer(assignAssignmentConsumer),
                    WholeClassGrammarTaskErrorConsumer(viewModel, assignAssignmentConsumer)
                )
            viewModel.addDisposable(disposable)
        }
    }
}
