/*
 * Handles a click that assigns the selected lessons. It checks the presenter's learned language
 * ids against its classroom and shows the can't-assign dialog on a mismatch; otherwise it marks
 * the main button as loading and sends one request through the view model's assignmentController.
 * When isAssignToAll is false, the selected students are grouped by classroom into an
 * AssignAssignmentRequest; when it is true, the presenter's classroomIds go as they are into an
 * AssignAssignmentForWholeClassRequest. Both requests run on the io scheduler and deliver on the
 * main thread to consumers that wrap the presenter's createSuggestWeakWordsConsumer result, and
 * each subscription is handed to the view model's addDisposable. All inputs are read from
 * presenter fields at click time.
 */
package app.classroom.assignment.generate;

import android.view.View;

import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.StudentWithClassroom;
import com.belriria.network.entities.request.AssignAssignmentForWholeClassRequest;
import com.belriria.network.entities.request.AssignAssignmentRequest;
import com.belriria.network.entities.request.ClassroomWithStudentsId;
import com.belriria.network.entities.response.AssignmentOperationsResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.repository.ApiRepository;
import app.data.repository.LatestIoSchedulerB;
import app.data.repository.AssignmentRepository;
import app.network.api.AssignmentApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class AssignClickListener implements View.OnClickListener {
    public final ModifyAssignmentPresenterImpl presenter;

    @Override
    public final void onClick(View view) {
        // When hasSingleLearnedLanguage is false, the whole block is skipped and the can't-assign
        // dialog at the end is shown; when it is true, the loop below still decides.
        if (ModifyAssignmentPresenterImpl.hasSingleLearnedLanguage(this.presenter)) {
            // Assigning goes on only when every language matches the classroom's learned language
            boolean hasOtherLanguage = false;
            for (String languageId : this.presenter.learnedLanguageIds) {
                Classroom classroom = this.presenter.classroom;
                // A null classroom compares each id with null, so any non-null id counts as
                // another language; an empty id list leaves hasOtherLanguage false and lets
                // assigning go on.
                if (!Intrinsics.areEqual(languageId, classroom != null ? classroom.getLearnedLanguage() : null)) {
                    hasOtherLanguage = true;
                    break;
                }
            }
            if (!hasOtherLanguage) {
                // Analytics and the loading state are set before the deadline check; with a null
                // deadline no request is sent and no dialog is shown; the loading state is cleared again.
                this.presenter.sendAssignTaskAnalytics(false, null);
                this.presenter.resultsByScreenView.setMainButtonLoading(true);
                // The deadline is read once here and passed to whichever request is built below.
                String str2 = this.presenter.deadline;
                if (str2 != null) {
                    // Per-student path: selections are grouped by classroom so each classroom is
                    // sent once, together with its student ids.
                    if (!this.presenter.isAssignToAll) {
                        List classroomIds = new ArrayList();
                        // The LinkedHashMap keeps classrooms in the order their first student was
                        // selected; for example, selections (A,s1), (B,s2), (A,s3) become
                        // ClassroomWithStudentsId(A,[s1,s3]) followed by
                        // ClassroomWithStudentsId(B,[s2]).
                        Map ret = new LinkedHashMap();
                        for (Object obj : this.presenter.selectedStudentsWithClassroom) {
                            String className = ((StudentWithClassroom) obj).getClassroomId();
                            Collection collection = (List) ret.get(className);
                            if (collection == null) {
                                collection = new ArrayList();
                                ret.put(className, collection);
                            }
                            collection.add(obj);
                        }
                        for (Map.Entry entry : (Set<Map.Entry>) ret.entrySet()) {
                            String key = (String) entry.getKey();
                            Iterable id = (List) entry.getValue();
                            // The group's size becomes the initial capacity, since each selection
                            // in the group adds exactly one student id.
                            Collection studentIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(id, 10));
                            Iterator it2 = id.iterator();
                            while (it2.hasNext()) {
                                studentIds.add(((StudentWithClassroom) it2.next()).getSelectedStudentId());
                            }
                            classroomIds.add(new ClassroomWithStudentsId(key, (List) studentIds));
                        }
                        ModifyAssignmentViewModel modifyAssignmentViewModel = this.presenter.viewModel;
                        List<String> list = this.presenter.selectedLessonIds;
                        // The voluntary-task switch is read at click time and sent as the
                        // request's third argument.
                        boolean isOptionChecked = this.presenter.resultsByScreenView.isVoluntaryTaskOn();
                        // The same consumer later receives true from AssignSuccessConsumer or
                        // false from AssignFailureConsumer.
                        Consumer assignAssignmentConsumer = ModifyAssignmentPresenterImpl.createSuggestWeakWordsConsumer(this.presenter);
                        // These checks throw if an argument is null; the deadline is already known
                        // to be non-null, and the lists come straight from presenter fields.
                        Intrinsics.checkParameterIsNotNull(classroomIds, "students");
                        Intrinsics.checkParameterIsNotNull(list, "lessonIds");
                        Intrinsics.checkParameterIsNotNull(str2, "deadline");
                        Intrinsics.checkParameterIsNotNull(assignAssignmentConsumer, "assignAssignmentConsumer");
                        AssignmentRepository assignmentRepository = modifyAssignmentViewModel.assignmentController;
                        if (assignmentRepository != null) {
                            Intrinsics.checkParameterIsNotNull(classroomIds, "students");
                            Intrinsics.checkParameterIsNotNull(list, "lessonIds");
                            Intrinsics.checkParameterIsNotNull(str2, "deadline");
                            // An AssignmentApi is created on every click from the client built for
                            // the repository's token; nothing here keeps it between clicks.
                            Object api = ApiClient.getClient(assignmentRepository.getClientWithToken()).create(AssignmentApi.class);
                            Intrinsics.checkExpressionValueIsNotNull(api, "ApiClient.getClient(getA…ssignmentApi::class.java)");
                            // Errors first pass to the retryWhen handler
                            // LatestIoSchedulerB.INSTANCE, and only what it lets through reaches
                            // AssignFailureConsumer.
                            io.reactivex.Single<List<AssignmentOperationsResponse>> request = ((AssignmentApi) api).assignToStudent(new AssignAssignmentRequest(list, classroomIds, isOptionChecked, str2)).retryWhen(LatestIoSchedulerB.INSTANCE);
                            Intrinsics.checkExpressionValueIsNotNull(request, "api.assignToStudent(\n  …chedulers.io())\n        }");
                            // The network call runs on the io scheduler, while both consumers run
                            // on the main thread.
                            Disposable disposable = request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AssignSuccessConsumer(assignAssignmentConsumer), new AssignFailureConsumer(modifyAssignmentViewModel, assignAssignmentConsumer));
                            Intrinsics.checkExpressionValueIsNotNull(disposable, "assignmentController.ass…e = it\n                })");
                            // Returning here skips the loading reset at the end of the method, so
                            // the main button is left loading until the code behind the consumer
                            // acts.
                            modifyAssignmentViewModel.addDisposable(disposable);
                            return;
                        }
                        // With a null assignmentController, no request is sent and a
                        // NullPointerException leaves onClick.
                        throw null;
                    }
                    // Whole-class path: the presenter's classroomIds are sent without any student
                    // list.
                    ModifyAssignmentViewModel modifyAssignmentViewModel2 = this.presenter.viewModel;
                    List<String> list2 = this.presenter.selectedLessonIds;
                    List<String> list3 = this.presenter.classroomIds;
                    boolean isOptionChecked2 = this.presenter.resultsByScreenView.isVoluntaryTaskOn();
                    Consumer assignAssignmentConsumer2 = ModifyAssignmentPresenterImpl.createSuggestWeakWordsConsumer(this.presenter);
                    Intrinsics.checkParameterIsNotNull(list2, "lessonIds");
                    Intrinsics.checkParameterIsNotNull(list3, "classroomIds");
                    Intrinsics.checkParameterIsNotNull(str2, "deadline");
                    Intrinsics.checkParameterIsNotNull(assignAssignmentConsumer2, "assignAssignmentConsumer");
                    AssignmentRepository assignmentRepository2 = modifyAssignmentViewModel2.assignmentController;
                    if (assignmentRepository2 != null) {
                        Intrinsics.checkParameterIsNotNull(list2, "lessonIds");
                        Intrinsics.checkParameterIsNotNull(list3, "classroomIds");
                        Intrinsics.checkParameterIsNotNull(str2, "deadline");
                        Object api2 = ApiClient.getClient(assignmentRepository2.getClientWithToken()).create(AssignmentApi.class);
                        Intrinsics.checkExpressionValueIsNotNull(api2, "ApiClient.getClient(getA…ssignmentApi::class.java)");
                        // Unlike the per-student request, this one has no retryWhen, and the
                        // voluntary flag is passed boxed as a Boolean.
                        Disposable disposable2 = ((AssignmentApi) api2).assignToClass(new AssignAssignmentForWholeClassRequest(list2, list3, Boolean.valueOf(isOptionChecked2), str2)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ClassListResultConsumer(assignAssignmentConsumer2), new FetchFailureConsumer(modifyAssignmentViewModel2, assignAssignmentConsumer2));
                        Intrinsics.checkExpressionValueIsNotNull(disposable2, "assignmentController.ass…e = it\n                })");
                        modifyAssignmentViewModel2.addDisposable(disposable2);
                        return;
                    }
                    throw null;
                }
                this.presenter.resultsByScreenView.setMainButtonLoading(false);
                return;
            }
        }
        // Reached when hasSingleLearnedLanguage is false or when some language differs, because
        // every path through the matching branch returns or throws before this line.
        ModifyAssignmentPresenterImpl.showCantAssignLessonDialog(this.presenter);
    }

    public AssignClickListener(ModifyAssignmentPresenterImpl modifyAssignmentPresenterImpl) {
        this.presenter = modifyAssignmentPresenterImpl;
    }
}
