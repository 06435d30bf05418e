/*
 * Holds the state for editing an assignment, backed by classroom and assignment repositories.
 * Network requests run on the io scheduler and are delivered on the main thread, where results go
 * into stateLiveData or errorLiveData from BaseViewModel. Each subscription is passed to
 * addDisposable. Each callback reads the current state, builds a copy with
 * ModifyAssignmentViewState.copy, and writes it back. buildClassroomCheckboxes is synchronous and
 * works from the classroom repository's cached classrooms list. SaveAssignmentClickListener also
 * reads assignmentController directly to send modify requests.
 */
package app.classroom.assignment.generate;

import com.belriria.classroom.model.CheckboxWithTextItem;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.CheckboxItemData;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.Lesson;
import com.belriria.network.entities.Student;
import com.belriria.network.entities.StudentWithClassroom;

import app.data.repository.ApiRepository;
import app.data.repository.AssignmentRepository;
import app.data.repository.ClassroomRepository;
import app.data.repository.ClientFlowMapper11;
import app.data.repository.SkillStatsRepository;
import app.data.repository.UserRepository;
import app.network.api.AssignmentApi;
import app.viewstate.BaseViewModel;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ModifyAssignmentViewModel extends BaseViewModel<ModifyAssignmentViewState> {
    /**
     * These fields are public and non-final; loadConnectedTasks and the save click handler read
     * assignmentController straight from here.
     */
    public ClassroomRepository classroomController;
    public AssignmentRepository assignmentController;
    public SkillStatsRepository studentController;

    /**
     * All four repositories must be non-null; userRepository is checked but not stored.
     */
    public ModifyAssignmentViewModel(ClassroomRepository classroomRepository, AssignmentRepository assignmentRepository, SkillStatsRepository studentRepository, UserRepository userRepository) {

        super();
        Intrinsics.checkNotNullParameter(classroomRepository, "classroomController");
        Intrinsics.checkNotNullParameter(assignmentRepository, "assignmentController");
        Intrinsics.checkNotNullParameter(studentRepository, "studentController");
        Intrinsics.checkNotNullParameter(userRepository, "userController");
        this.classroomController = classroomRepository;
        this.assignmentController = assignmentRepository;
        this.studentController = studentRepository;

        // The initial state is set in the constructor, so later copy calls find a non-null state
        // unless null has since been written.
        stateLiveData.setValue(new ModifyAssignmentViewState(false, null, null, null, 15));
        // The resulting list is discarded.
        kotlin.collections.CollectionsKt.listOf(new CheckboxWithTextItem[]{
                new CheckboxWithTextItem("0", "English B1", false),
                new CheckboxWithTextItem("0", "English B2", false),
                new CheckboxWithTextItem("0", "English C1", false),
                new CheckboxWithTextItem("0", "English C2", false),

        });
    }

    /**
     * Fetches lessons suggested as connected to lessonId and stores them in the state. On failure,
     * a copy of the state is written and the error is published.
     */
    public final void loadConnectedTasks(String lessonId) {
        Intrinsics.checkNotNullParameter(lessonId, "lessonId");
        AssignmentRepository assignmentRepository = this.assignmentController;

        // A null repository makes this throw NullPointerException before any request is built.
        if (assignmentRepository == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(lessonId, "lessonId");
        ApiClient companion = ApiClient.INSTANCE;
        // An AssignmentApi is created from the repository's token client on every call, and the
        // retry policy is delegated to ClientFlowMapper11.
        Object create = ApiClient.getClient(assignmentRepository.getClientWithToken()).create(AssignmentApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "ApiClient.getClient(getA\u2026ssignmentApi::class.java)");
        Single<List<Lesson>> s = ((AssignmentApi) create).getSuggestedConnectedLessons(lessonId).retryWhen(ClientFlowMapper11.INSTANCE);

        Intrinsics.checkNotNullExpressionValue(s, "api.fetchConnectedTasks(\u2026chedulers.io())\n        }");
        // The lesson list goes into the second copy argument; with no state, null is written.
        Consumer successConsumer = new Consumer() {
            @Override
            public final void accept(Object obj) {
                MutableLiveData<ModifyAssignmentViewState> mutableLiveData;
                List it = (List) obj;
                ModifyAssignmentViewState modifyAssignmentViewState = ModifyAssignmentViewModel.this.stateLiveData.getValue();

                mutableLiveData = ModifyAssignmentViewModel.this.stateLiveData;
                if (modifyAssignmentViewState != null) {
                    modifyAssignmentViewState = ModifyAssignmentViewState.copy(modifyAssignmentViewState, false, it, null, null, 12);
                }
                mutableLiveData.setValue(modifyAssignmentViewState);
            }
        };
        // The error path writes a copy of the state with no list argument and then sets
        // errorLiveData, in that order.
        Consumer consumer = (Consumer) new Consumer() {
            @Override
            public final void accept(Object obj) {
                Throwable it = (Throwable) obj;
                ModifyAssignmentViewState modifyAssignmentViewState = ModifyAssignmentViewModel.this.stateLiveData.getValue();
                MutableLiveData<ModifyAssignmentViewState> mutableLiveData = ModifyAssignmentViewModel.this.stateLiveData;

                if (modifyAssignmentViewState != null) {
                    modifyAssignmentViewState = ModifyAssignmentViewState.copy(modifyAssignmentViewState, false, null, null, null, 14);
                }
                mutableLiveData.setValue(modifyAssignmentViewState);
                ModifyAssignmentViewModel.this.errorLiveData.setValue(it);
            }
        };

        // subscribeOn runs the request on the io scheduler, and observeOn delivers both callbacks
        // on the main thread, which LiveData setValue requires.
        Disposable disposable = s.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer, consumer);
        Intrinsics.checkNotNullExpressionValue(disposable, "assignmentController.fet\u2026e = it\n                })");
        addDisposable(disposable);
    }

    /**
     * Fetches the roster of classroomId and gives studentListConsumer a StudentWithClassroom built
     * by ClassroomStudentsConsumer. On failure the consumer is not called; only the state copy and
     * the error publish run.
     */
    public final void loadStudentsForClassroom(String classroomId, Consumer<StudentWithClassroom> studentListConsumer) {
        Intrinsics.checkNotNullParameter(classroomId, "classroomId");
        Intrinsics.checkNotNullParameter(studentListConsumer, "studentListConsumer");
        Single s = this.classroomController.getClassroomStudents(classroomId);

        Consumer errorConsumer = (Consumer) new Consumer() {
            @Override
            public final void accept(Object obj) {
                MutableLiveData<ModifyAssignmentViewState> mutableLiveData;
                Throwable it = (Throwable) obj;
                ModifyAssignmentViewState modifyAssignmentViewState = ModifyAssignmentViewModel.this.stateLiveData.getValue();

                mutableLiveData = ModifyAssignmentViewModel.this.stateLiveData;
                if (modifyAssignmentViewState != null) {
                    modifyAssignmentViewState = ModifyAssignmentViewState.copy(modifyAssignmentViewState, false, null, null, null, 14);
                }
                mutableLiveData.setValue(modifyAssignmentViewState);
                ModifyAssignmentViewModel.this.errorLiveData.setValue(it);
            }
        };
        Disposable disposable = s.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClassroomStudentsConsumer(studentListConsumer, classroomId), errorConsumer);
        Intrinsics.checkNotNullExpressionValue(disposable, "classroomController.fetc\u2026e = it\n                })");
        addDisposable(disposable);
    }

    /**
     * Builds the classrooms shown as checkboxes from the cached list and marks a classroom
     * selected when its id equals selectedClassroomId. With a studentId, only classrooms whose
     * roster holds that student are returned, and the callback is never invoked. Without a
     * studentId, every classroom is returned and the callback receives the selected classroom's
     * learned language.
     */
    public final List<CheckboxItemData> buildClassroomCheckboxes(String selectedClassroomId, String studentId, Function1<? super String, Unit> currentClassroomLanguageIdCallback) {
        ArrayList arrayList;
        Intrinsics.checkNotNullParameter(currentClassroomLanguageIdCallback, "currentClassroomLanguageIdCallback");
        List classrooms = new ArrayList();

        // unit stays null only when the cached list is null. The method then falls through to the
        // second branch, which reads the same field and returns an empty list.
        if (studentId != null) {
            Iterable allClassrooms = this.classroomController.classrooms;
            Unit unit = null;

            if (allClassrooms != null) {
                for (Classroom classroom : (Iterable<Classroom>) allClassrooms) {
                    Iterable roster = classroom.getRoster();
                    ArrayList matchingStudents;
                    if (roster != null) {
                        matchingStudents = new ArrayList();

                        for (ClassroomStudent classroomStudent : (Iterable<ClassroomStudent>) roster) {
                            Student student = classroomStudent.getStudent();
                            // Ids are compared with areEqual, so a roster entry with no student
                            // has a null id and never matches a non-null studentId.
                            if (!Intrinsics.areEqual(student != null ? student.getId() : null, studentId)) {
                                continue;
                            }
                            matchingStudents.add(classroomStudent);
                        }
                    } else {
                        matchingStudents = null;
                    }
                    // The classroom is kept only if at least one roster entry matched, and a null
                    // roster counts as no match. Example: for studentId s1, classroom A with
                    // roster s1 and s2 and classroom B with roster s3 yield [A].
                    if ((matchingStudents == null || matchingStudents.isEmpty() ? 1 : 0) == 0) {

                        // Only kept classrooms get their flag updated; the others keep whatever
                        // selected value they had before, since these are the cached objects
                        // themselves.
                        classroom.setSelected(Intrinsics.areEqual(classroom.getId(), selectedClassroomId));
                        classrooms.add(classroom);
                    }
                }
                unit = Unit.INSTANCE;
            }
            if (unit != null) {
                return classrooms;
            }
        }

        List result;
        Iterable classroomList = this.classroomController.classrooms;
        if (classroomList != null) {
            // The list is presized to the collection's size, or to 10 when the iterable is not a
            // Collection.
            arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(classroomList, 10));

            for (Classroom classroom : (Iterable<Classroom>) classroomList) {
                // The callback fires once for each classroom with the selected id and a non-null
                // learned language, before that classroom's flag is set.
                if (Intrinsics.areEqual(classroom.getId(), selectedClassroomId)) {

                    String learnedLanguage = classroom.getLearnedLanguage();
                    if (learnedLanguage != null) {
                        currentClassroomLanguageIdCallback.invoke(learnedLanguage);
                    }
                }
                classroom.setSelected(Intrinsics.areEqual(classroom.getId(), selectedClassroomId));
                arrayList.add(classroom);
            }
            // A mutable copy of the list is returned; an absent cache gives a new empty list.
            result = kotlin.collections.CollectionsKt.toMutableList(arrayList);
        } else {
            result = new ArrayList();
        }
        return result;
    }

    /** The errors of the requests (errorLiveData). */
    public final app.util.event.SingleLiveEvent<Throwable> getError() {
        return errorLiveData;
    }

    /**
     * The classroom checkboxes with the selected classroom ticked; the callback gets that
     * classroom's learned language id.
     */
    public final List<CheckboxItemData> loadAssignments(String selectedClassroomId, Function1<? super String, Unit> currentClassroomLanguageIdCallback) {
        // Passing null as studentId means the all-classrooms branch always runs.
        return buildClassroomCheckboxes(selectedClassroomId, null, currentClassroomLanguageIdCallback);
    }

    /**
     * Default-argument bridge: when bit 0 of mask is set, selectedClassroomId becomes null. null
     * is passed as studentId, so the result comes from the all-classrooms branch.
     */
    public static List buildClassroomCheckboxesDefault(ModifyAssignmentViewModel modifyAssignmentViewModel, String selectedClassroomId, String studentId, Function1 currentClassroomLanguageIdCallback, int mask) {
        List classrooms = modifyAssignmentViewModel.buildClassroomCheckboxes((mask & 1) != 0 ? null : selectedClassroomId, null, currentClassroomLanguageIdCallback);
        return classrooms;
    }
}
