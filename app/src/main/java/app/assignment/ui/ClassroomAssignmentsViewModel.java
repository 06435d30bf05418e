/*
 * Loads a classroom's open and closed assignments page by page and publishes them as
 * ClassroomAssignmentsViewState snapshots through the inherited stateLiveData, with failures sent
 * to errorLiveData. Each load first sets its loading flag, builds a request for the whole
 * classroom or for one student, runs it on the IO scheduler and handles the reply on the main
 * thread. A reply is either appended to the list held in state (normal paging) or, when a filter
 * of ids is given, used only to replace entries already loaded with the same id. Every state
 * change goes through ClassroomAssignmentsViewState.copy with a mask that leaves the other list's
 * fields untouched.
 */
package app.assignment.ui;

import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.AssignmentOrder;
import com.belriria.network.entities.response.AssignmentsResponse;

import app.viewstate.BaseViewModel;

import app.data.repository.ApiRepository;
import app.data.repository.AssignmentRepository;
import app.data.repository.ClassroomRepository;
import app.data.repository.ClientFlowMapper10;
import app.data.repository.ClientFlowMapper13;
import app.data.repository.LatestIoSchedulerD;
import app.data.repository.LatestIoSchedulerG;
import app.data.repository.SkillStatsRepository;
import app.data.repository.UserRepository;
import app.network.api.ClassroomApi;
import app.network.api.StudentApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ClassroomAssignmentsViewModel extends BaseViewModel<ClassroomAssignmentsViewState> {
    /**
     * Supplies the authenticated client for classroom-wide requests, used when no studentId is
     * given.
     */
    public ClassroomRepository classroomController;
    /**
     * Supplies the authenticated client for requests about one student, used when a studentId is
     * given.
     */
    public SkillStatsRepository studentController;
    public UserRepository userController;
    /**
     * Used by updateAssignments to update assignment stats.
     */
    public AssignmentRepository assignmentController;

    public ClassroomAssignmentsViewModel(ClassroomRepository classroomController,
                                         SkillStatsRepository studentController,
                                         UserRepository userController,
                                         AssignmentRepository assignmentController) {
        super();
        this.classroomController = classroomController;
        this.studentController = studentController;
        this.userController = userController;
        this.assignmentController = assignmentController;

        // Mask 4095 makes every field its default: both loading flags true, lists and totals null,
        // pages 0, other flags false, so the state starts as loading before any request is made.
        stateLiveData.setValue(new ClassroomAssignmentsViewState(false, false, null, null,
                null, null, false, false, 0, 0, false, false, 4095));
    }

    /**
     * Returns the open list held in state, or Kotlin's shared empty list when there is no state or
     * no list yet, so callers never get null.
     */
    public final List<Assignment> getOpenAssignments() {
        ClassroomAssignmentsViewState currentState = stateLiveData.getValue();
        if (currentState != null && currentState.openAssignments != null) {
            return currentState.openAssignments;
        }
        List emptyList = kotlin.collections.EmptyList.INSTANCE;
        return emptyList;
    }

    /**
     * Same as getOpenAssignments, for the closed list.
     */
    public final List<Assignment> getClosedAssignments() {
        ClassroomAssignmentsViewState currentState = stateLiveData.getValue();
        if (currentState != null && currentState.closedAssignments != null) {
            return currentState.closedAssignments;
        }
        List emptyList = kotlin.collections.EmptyList.INSTANCE;
        return emptyList;
    }

    /**
     * Fetches one page of open assignments; page is sent to the server, while the page counter in
     * state is advanced from its own value. reload empties the held list first, and a non-empty
     * filterAssignmentIds switches to refresh mode, where only loaded entries whose id is in the
     * filter are replaced.
     */
    public final void loadOpenAssignments(String classroomId, String studentId, int page, boolean reload, List<String> filterAssignmentIds) {
        androidx.lifecycle.MutableLiveData<ClassroomAssignmentsViewState> stateLiveData = this.stateLiveData;
        ClassroomAssignmentsViewState currentState = stateLiveData.getValue();

        // Mask 4094 replaces only isOpenAssignmentsLoading, setting it true, and copies everything
        // else; with no state yet the LiveData is set to null.
        stateLiveData.setValue(currentState != null ? ClassroomAssignmentsViewState.copy(currentState, true, false, null, null, null, null, false, false, 0, 0, false, false, 4094) : null);

        io.reactivex.Single<AssignmentsResponse> request;
        // A null studentId asks for the whole classroom's assignments through the classroom
        // client, otherwise for that student's through the student client; both ask for 6 per page
        // ordered by AssignmentOrder.CREATED_AT.
        if (studentId == null) {
            String order = AssignmentOrder.CREATED_AT.getStringRepresentation();
            ClassroomApi api = ApiClient.getClient(classroomController.getClientWithToken()).create(ClassroomApi.class);
            // The handler given to retryWhen decides whether a failed call is resubscribed before
            // the error reaches the error consumer below.
            request = api.getOpenAssignments(classroomId, page, 6, order).retryWhen(LatestIoSchedulerG.instance);
        } else {
            String order = AssignmentOrder.CREATED_AT.getStringRepresentation();
            StudentApi api = ApiClient.getClient(studentController.getClientWithToken()).create(StudentApi.class);
            request = api.getOpenStudentAssignments(classroomId, studentId, page, 6, order).retryWhen(ClientFlowMapper13.INSTANCE);
        }

        // The call runs on the IO scheduler and the reply on the main thread, since
        // LiveData.setValue must be called on the main thread.
        Disposable disposable = request
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AssignmentsResponse>() {
                    @Override
                    public void accept(AssignmentsResponse response) {
                        if (response.getResult() == null) {
                            return;
                        }
                        // An empty filter list counts as no filter, so the page is appended as
                        // normal.
                        boolean isFiltered = filterAssignmentIds != null && !filterAssignmentIds.isEmpty();

                        ClassroomAssignmentsViewState currentState = stateLiveData.getValue();
                        List<Assignment> openAssignments = currentState != null ? currentState.openAssignments : null;
                        // The held list is changed in place below; a list Kotlin does not treat as
                        // mutable, such as its empty list, is replaced by a new ArrayList instead.
                        if (!kotlin.jvm.internal.TypeIntrinsics.isMutableList(openAssignments)) {
                            openAssignments = null;
                        }
                        if (openAssignments == null) {
                            openAssignments = new ArrayList<>();
                        }

                        if (reload) {
                            // Mask 3823 replaces openAssignmentsTotalCount with null and
                            // openAssignmentsCurrentPage with 0, so the counter read below
                            // restarts: after a reload the stored page goes from 0 to 1.
                            openAssignments.clear();
                            stateLiveData.setValue(stateLiveData.getValue() != null ? ClassroomAssignmentsViewState.copy(stateLiveData.getValue(), false, false, null, null, null, null, false, false, 0, 0, false, false, 3823) : null);
                        }
                        List<Assignment> result = response.getResult();
                        // Keeps only the received assignments whose id is in the filter.
                        if (isFiltered) {
                            List<Assignment> filteredAssignments = new ArrayList<>();

                            for (Assignment receivedAssignment : result) {
                                List<String> filterIds = filterAssignmentIds;
                                if (filterIds != null ? kotlin.collections.CollectionsKt.contains(filterIds, receivedAssignment.getId()) : false) {
                                    filteredAssignments.add(receivedAssignment);
                                }
                            }

                            // Replace the already loaded assignments that have the same id
                            for (Assignment assignment : filteredAssignments) {
                                // Linear search for the first held assignment with the same id;
                                // when none is found match is null, indexOf gives -1 and the
                                // received assignment is skipped, so a refresh never adds entries.
                                Iterator<Assignment> it = openAssignments.iterator();
                                Assignment match;
                                while (true) {
                                    if (!it.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    match = it.next();
                                    if (Intrinsics.areEqual(match.getId(), assignment.getId())) {
                                        break;
                                    }
                                }
                                int idx = openAssignments.indexOf(match);
                                if (idx != -1) {
                                    openAssignments.set(idx, assignment);
                                }
                            }
                        } else {
                            // Normal paging appends the page after what is already held, with no
                            // check for duplicate ids.
                            openAssignments.addAll(result);
                        }

                        if (isFiltered) {
                            androidx.lifecycle.MutableLiveData<ClassroomAssignmentsViewState> openAssignmentsLiveData = stateLiveData;
                            ClassroomAssignmentsViewState openAssignmentsState = openAssignmentsLiveData.getValue();
                            ClassroomAssignmentsViewState updatedOpenState = null;
                            if (openAssignmentsState != null) {
                                // In this branch isFetched is always true, as isFiltered already
                                // proved the filter is non-empty.
                                boolean isFetched = filterAssignmentIds == null || filterAssignmentIds.isEmpty() ? false : true;
                                // Mask 3066 replaces only the open loading flag, the open list and
                                // openAssignmentsUpdated; total, page and hasMore stay as they
                                // were, so a refresh does not move paging.
                                updatedOpenState = ClassroomAssignmentsViewState.copy(openAssignmentsState, false, false, openAssignments, null, null, null, false, false, 0, 0, isFetched, false, 3066);
                            }
                            openAssignmentsLiveData.setValue(updatedOpenState);
                        } else {
                            boolean hasMoreOpenAssignments = false;
                            if (response.getTotal() != null) {
                                // Compares the number held with the server's total: 12 held and
                                // total 15 gives true, 18 and 18 gives false; with no total it
                                // stays false.
                                hasMoreOpenAssignments = openAssignments.size() < response.getTotal().intValue();
                            }
                            // The next page number comes from the stored counter, not from the
                            // page argument.
                            int currentPage = stateLiveData.getValue() != null ? stateLiveData.getValue().openAssignmentsCurrentPage : 0;

                            androidx.lifecycle.MutableLiveData<ClassroomAssignmentsViewState> openAssignmentsLiveData = stateLiveData;
                            ClassroomAssignmentsViewState openAssignmentsState = openAssignmentsLiveData.getValue();

                            ClassroomAssignmentsViewState updatedOpenState = null;
                            if (openAssignmentsState != null) {
                                boolean isOpenPresent = response.getTotal() != null;
                                Integer openTotal = isOpenPresent ? response.getTotal() : null;
                                // isFetched is always false here, as this branch is reached only
                                // without a filter.
                                boolean isFetched = filterAssignmentIds == null || filterAssignmentIds.isEmpty() ? false : true;
                                // Mask 2666 keeps every closed field and replaces the open loading
                                // flag, list, total, hasMore, page (old value plus one) and
                                // updated flag.
                                updatedOpenState = ClassroomAssignmentsViewState.copy(openAssignmentsState, false, false, openAssignments, null, openTotal, null, false, hasMoreOpenAssignments, currentPage + 1, 0, isFetched, false, 2666);
                            }
                            openAssignmentsLiveData.setValue(updatedOpenState);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // On failure only the open loading flag is cleared, with mask 4094, before
                        // the error is published; the held list is kept.
                        stateLiveData.setValue(stateLiveData.getValue() != null ? ClassroomAssignmentsViewState.copy(stateLiveData.getValue(), false, false, null, null, null, null, false, false, 0, 0, false, false, 4094) : null);
                        errorLiveData.setValue(error);
                    }
                });
        // The subscription is registered with the base class through addDisposable.
        addDisposable(disposable);
    }

    /**
     * Plain paging call with no reload and no filter.
     */
    public final void loadOpenAssignments(String classroomId, String studentId, int page) {
        loadOpenAssignments(classroomId, studentId, page, false, null);
    }

    /**
     * Paging call with optional reload and no filter.
     */
    public final void loadOpenAssignments(String classroomId, String studentId, int page, boolean reload) {
        loadOpenAssignments(classroomId, studentId, page, reload, null);
    }

    /**
     * Plain paging call for closed assignments with no reload and no filter.
     */
    public final void loadClosedAssignments(String classroomId, String studentId, int page) {
        loadClosedAssignments(classroomId, studentId, page, false, null);
    }

    public final void loadClosedAssignments(String classroomId, String studentId, int page, boolean reload) {
        loadClosedAssignments(classroomId, studentId, page, reload, null);
    }

    /**
     * Fills in defaults chosen by bits of i2: 2 sets studentId to null, 8 sets reload to false, 16
     * sets the filter to null, and other arguments pass through; e.g. i2 = 26 calls
     * loadOpenAssignments(str, null, i, false, null).
     */
    public static void loadOpenAssignmentsDefault(ClassroomAssignmentsViewModel classroomAssignmentsViewModel, String str, String str2, int i, boolean z, List list, int i2) {
        if ((i2 & 2) != 0) {
            str2 = null;
        }
        if ((i2 & 8) != 0) {
            z = false;
        }
        int i3 = i2 & 16;
        classroomAssignmentsViewModel.loadOpenAssignments(str, str2, i, z, i3 != 0 ? null : list);
    }

    /**
     * Mirrors loadOpenAssignments for closed assignments ordered by AssignmentOrder.DATE, and
     * writes only the closed fields of the state.
     */
    public final void loadClosedAssignments(String classroomId, String studentId, int page, boolean reload, List<String> filterAssignmentIds) {
        androidx.lifecycle.MutableLiveData<ClassroomAssignmentsViewState> stateLiveData = this.stateLiveData;

        ClassroomAssignmentsViewState currentState = stateLiveData.getValue();
        // Mask 4093 replaces only isClosedAssignmentsLoading, setting it true.
        stateLiveData.setValue(currentState != null ? ClassroomAssignmentsViewState.copy(currentState, false, true, null, null, null, null, false, false, 0, 0, false, false, 4093) : null);

        io.reactivex.Single<AssignmentsResponse> request;
        // Same choice as for open assignments: classroom client without a studentId, student
        // client with one, 6 per page.
        if (studentId == null) {
            String order = AssignmentOrder.DATE.getStringRepresentation();
            ClassroomApi api = ApiClient.getClient(classroomController.getClientWithToken()).create(ClassroomApi.class);
            request = api.getClosedAssignments(classroomId, page, 6, order).retryWhen(LatestIoSchedulerD.instance);
        } else {
            String order = AssignmentOrder.DATE.getStringRepresentation();
            StudentApi api = ApiClient.getClient(studentController.getClientWithToken()).create(StudentApi.class);
            request = api.getClosedStudentAssignments(classroomId, studentId, page, 6, order).retryWhen(ClientFlowMapper10.INSTANCE);
        }

        Disposable disposable = request
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AssignmentsResponse>() {
                    @Override
                    public void accept(AssignmentsResponse response) {
                        if (response.getResult() == null) {
                            return;
                        }
                        boolean isFiltered = filterAssignmentIds != null && !filterAssignmentIds.isEmpty();

                        ClassroomAssignmentsViewState currentState = stateLiveData.getValue();
                        // The held closed list is changed in place, or a new ArrayList is used
                        // when it is missing or not treated as mutable.
                        List<Assignment> source = currentState != null ? currentState.closedAssignments : null;
                        if (!kotlin.jvm.internal.TypeIntrinsics.isMutableList(source)) {
                            source = null;
                        }
                        if (source == null) {
                            source = new ArrayList<>();
                        }

                        if (reload) {
                            source.clear();
                            // Mask 3551 replaces closedAssignmentsTotalCount with null and
                            // closedAssignmentsCurrentPage with 0, so the page counter restarts at
                            // 1 below.
                            stateLiveData.setValue(stateLiveData.getValue() != null ? ClassroomAssignmentsViewState.copy(stateLiveData.getValue(), false, false, null, null, null, null, false, false, 0, 0, false, false, 3551) : null);
                        }

                        List<Assignment> result = response.getResult();
                        if (isFiltered) {
                            List<Assignment> filteredAssignments = new ArrayList<>();

                            for (Assignment receivedAssignment : result) {
                                List<String> filterIds = filterAssignmentIds;
                                if (filterIds != null ? kotlin.collections.CollectionsKt.contains(filterIds, receivedAssignment.getId()) : false) {
                                    filteredAssignments.add(receivedAssignment);
                                }
                            }

                            // Replace the already loaded assignments that have the same id
                            for (Assignment assignment : filteredAssignments) {
                                Iterator<Assignment> it = source.iterator();
                                Assignment match;
                                while (true) {
                                    if (!it.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    match = it.next();
                                    if (Intrinsics.areEqual(match.getId(), assignment.getId())) {
                                        break;
                                    }
                                }
                                int idx = source.indexOf(match);
                                if (idx != -1) {
                                    source.set(idx, assignment);
                                }
                            }
                        } else {
                            // Normal paging appends without checking for duplicate ids.
                            source.addAll(result);
                        }

                        if (isFiltered) {
                            androidx.lifecycle.MutableLiveData<ClassroomAssignmentsViewState> closedAssignmentsLiveData = stateLiveData;
                            ClassroomAssignmentsViewState closedAssignmentsState = closedAssignmentsLiveData.getValue();
                            ClassroomAssignmentsViewState updatedClosedState = null;
                            if (closedAssignmentsState != null) {
                                // Mask 2037 replaces the closed loading flag, the closed list and
                                // closedAssignmentsUpdated, which gets isFiltered and so is true
                                // here; total, page and hasMore are kept.
                                updatedClosedState = ClassroomAssignmentsViewState.copy(closedAssignmentsState, false, false, null, source, null, null, false, false, 0, 0, false, isFiltered, 2037);
                            }
                            closedAssignmentsLiveData.setValue(updatedClosedState);
                        } else {
                            boolean hasMoreClosedAssignments = false;
                            if (response.getTotal() != null) {
                                // Same rule as the open list: more pages while the number held is
                                // below the server's total.
                                hasMoreClosedAssignments = source.size() < response.getTotal().intValue();
                            }
                            // The next page number comes from the stored closed counter, not from
                            // the page argument.
                            int currentPage = stateLiveData.getValue() != null ? stateLiveData.getValue().closedAssignmentsCurrentPage : 0;

                            androidx.lifecycle.MutableLiveData<ClassroomAssignmentsViewState> closedAssignmentsLiveData = stateLiveData;
                            ClassroomAssignmentsViewState closedAssignmentsState = closedAssignmentsLiveData.getValue();

                            ClassroomAssignmentsViewState updatedClosedState = null;
                            if (closedAssignmentsState != null) {
                                Integer closedTotal = response.getTotal();
                                // Mask 1429 replaces closed loading, list, total,
                                // hasMoreClosedAssignments, page and closedAssignmentsUpdated,
                                // which becomes false as in the open branch.
                                updatedClosedState = ClassroomAssignmentsViewState.copy(closedAssignmentsState, false, false, null, source, null, closedTotal, hasMoreClosedAssignments, false, 0, currentPage + 1, false, false, 1429);
                            }
                            closedAssignmentsLiveData.setValue(updatedClosedState);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // On failure only the closed loading flag is cleared, with mask 4093,
                        // before the error is published.
                        stateLiveData.setValue(stateLiveData.getValue() != null ? ClassroomAssignmentsViewState.copy(stateLiveData.getValue(), false, false, null, null, null, null, false, false, 0, 0, false, false, 4093) : null);
                        errorLiveData.setValue(error);
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Same default bits as loadOpenAssignmentsDefault: 2 for studentId, 8 for reload, 16 for the
     * filter.
     */
    public static void loadClosedAssignmentsDefault(ClassroomAssignmentsViewModel classroomAssignmentsViewModel, String str, String str2, int i, boolean z, List list, int i2) {
        if ((i2 & 2) != 0) {
            str2 = null;
        }
        if ((i2 & 8) != 0) {
            z = false;
        }
        int i3 = i2 & 16;
        classroomAssignmentsViewModel.loadClosedAssignments(str, str2, i, z, i3 != 0 ? null : list);
    }

    /**
     * Asks assignmentController to update stats for the given ids and reports to updatedConsumer
     * on the main thread: the emitted value with null turned into false, or false after an error.
     */
    public final void updateAssignments(List<String> assignmentIdList, Consumer<Boolean> updatedConsumer) {
        Disposable disposable = assignmentController.updateAssignmentStats(assignmentIdList)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NullSafeBooleanConsumer<Boolean>(updatedConsumer), new ErrorLoggingBooleanConsumer<Boolean>(updatedConsumer));
        addDisposable(disposable);
    }
}
