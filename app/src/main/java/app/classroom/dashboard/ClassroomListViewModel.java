/*
 * Keeps the classroom dashboard's YourClassroomsViewState in stateLiveData and fills it from the
 * repositories. loadClassrooms fetches classrooms on the io scheduler and handles the result on
 * the Android main thread. It writes the combined lists into both the state and
 * ClassroomRepository, and it also fetches usage statistics into UserRepository. The getters read
 * only the current state, so setUser must put a user into the state before loadClassrooms, or the
 * classroom fetch is skipped. calculateBackoffDelay supplies the retry pause for
 * DelayedRetryTransformer.
 */
package app.classroom.dashboard;

import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.UsageStatistics;
import com.belriria.network.entities.User;
import com.belriria.network.entities.response.ClassroomListResponse;
import com.belriria.network.entities.response.UsageStatisticsResponse;

import app.data.repository.ClassroomRepository;
import app.data.repository.DefaultApiRepository;
import app.data.repository.UserRepository;
import app.viewstate.BaseViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClassroomListViewModel extends BaseViewModel<YourClassroomsViewState> {
    /**
     * The repositories are public and mutable; the success handlers in loadClassrooms write
     * classroomController.classrooms and userController.usageStatistics directly.
     */
    public ClassroomRepository classroomController;
    public DefaultApiRepository dktController;
    public UserRepository userController;

    public ClassroomListViewModel(ClassroomRepository classroomRepository, UserRepository userRepository, DefaultApiRepository defaultApiRepository) {
        // Each check throws at once if a repository is null, so the fields are non-null after
        // construction.
        Intrinsics.checkNotNullParameter(classroomRepository, "classroomController");
        Intrinsics.checkNotNullParameter(userRepository, "userController");
        Intrinsics.checkNotNullParameter(defaultApiRepository, "dktController");
        this.classroomController = classroomRepository;
        this.userController = userRepository;
        this.dktController = defaultApiRepository;
        // Mask 2047 has all eleven bits set, so every state field takes its default value.
        this.stateLiveData.setValue(new YourClassroomsViewState(false, null, null, null, null, null, null, null, null, false, null, 2047));
    }

    // Retry delay in milliseconds, chosen by how long ago the given start time was.
    public static final long calculateBackoffDelay(ClassroomListViewModel classroomListViewModel, long startMillis) {
        // Elapsed time since startMillis; for example, a start 12000 ms ago falls in the
        // 10001–25000 band and yields 2000.
        long elapsed = System.currentTimeMillis() - startMillis;
        // Bands: 0–10000 gives 5000, 10001–25000 gives 2000, 25001–40000 gives 3000, and
        // 40001–60000 gives 5000.
        if (!(0 <= elapsed && 10000 >= elapsed)) {
            if (!(10001 <= elapsed && 25000 >= elapsed)) {
                if (!(25001 <= elapsed && 40000 >= elapsed)) {
                    // Past 60000 ms, or with a start time in the future (negative elapsed), the
                    // delay becomes Long.MAX_VALUE.
                    return (40001 > elapsed || 60000 < elapsed) ? Long.MAX_VALUE : 5000L;
                }
                return 3000L;
            }
            return 2000L;
        }
        return 5000L;
    }

    public final void loadClassrooms() {
        User user;
        YourClassroomsViewState currentState = this.stateLiveData.getValue();
        // Without a state or a user, no classroom request is made, but the statistics request
        // below still runs.
        if (currentState != null && (user = currentState.user) != null) {
            // The user's isDktMember flag is passed to the repository; handlers run on the main
            // thread, so setValue on the LiveData is allowed.
            io.reactivex.disposables.Disposable classroomsDisposable = this.classroomController.getClassrooms(user.isDktMember()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) {
                    Collection students;
                    ClassroomListResponse classroomListResponse = (ClassroomListResponse) obj;
                    ArrayList<ClassroomStudent> arrayList = new ArrayList<>();
                    // Students are gathered only from personal classrooms; dkt and substitute
                    // rosters are not scanned.
                    for (Classroom classroom : classroomListResponse.getPersonal()) {
                        List<ClassroomStudent> roster = classroom.getRoster();
                        // A null roster adds nothing, and roster entries whose getStudent is null
                        // are dropped.
                        if (roster != null) {
                            ArrayList<ClassroomStudent> arrayList2 = new ArrayList<>();
                            for (ClassroomStudent classroomStudent : roster) {
                                if (classroomStudent.getStudent() != null) {
                                    arrayList2.add(classroomStudent);
                                }
                            }
                            students = arrayList2;
                        } else {
                            students = kotlin.collections.CollectionsKt.emptyList();
                        }
                        arrayList.addAll(students);
                    }
                    // Order is dkt, then substitute, then personal; for example, one dkt, two
                    // substitute and one personal classroom give a list of four in that order.
                    List<Classroom> allClassrooms = kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(classroomListResponse.getDkt(), classroomListResponse.getSubstitute()), classroomListResponse.getPersonal());
                    // The repository receives its own list, built the same way, so it does not
                    // share the list used in the state.
                    ClassroomListViewModel.this.classroomController.classrooms = kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(classroomListResponse.getDkt(), classroomListResponse.getSubstitute()), classroomListResponse.getPersonal());
                    ClassroomListViewModel.this.classroomController.setStudentsFromClassrooms(arrayList);
                    androidx.lifecycle.MutableLiveData<YourClassroomsViewState> stateLiveData = ClassroomListViewModel.this.stateLiveData;
                    YourClassroomsViewState yourClassroomsViewState = stateLiveData.getValue();
                    // Mask 2016 leaves bits 0–4 clear, so only the loading flag (false) and the
                    // four lists are replaced; the other six fields keep their current values.
                    stateLiveData.setValue(yourClassroomsViewState != null ? YourClassroomsViewState.copy$default(yourClassroomsViewState, false, kotlin.collections.CollectionsKt.toMutableList(allClassrooms), kotlin.collections.CollectionsKt.toMutableList(classroomListResponse.getDkt()), kotlin.collections.CollectionsKt.toMutableList(classroomListResponse.getPersonal()), kotlin.collections.CollectionsKt.toMutableList(classroomListResponse.getSubstitute()), null, null, null, null, false, null, 2016) : null);
                }
            }, new Consumer() {
                @Override
                public void accept(Object obj) {
                    Throwable th = (Throwable) obj;
                    androidx.lifecycle.MutableLiveData<YourClassroomsViewState> stateLiveData = ClassroomListViewModel.this.stateLiveData;
                    YourClassroomsViewState yourClassroomsViewState = stateLiveData.getValue();
                    // Mask 2046 replaces only bit 0, so loading becomes false and every list
                    // already shown is kept.
                    stateLiveData.setValue(yourClassroomsViewState != null ? YourClassroomsViewState.copy$default(yourClassroomsViewState, false, null, null, null, null, null, null, null, null, false, null, 2046) : null);
                    // The error is published after the state update, so observers see loading
                    // already off.
                    ClassroomListViewModel.this.errorLiveData.setValue(th);
                }
            });
            Intrinsics.checkNotNullExpressionValue(classroomsDisposable, "classroomController.getC…it\n                    })");
            // The subscription is handed to BaseViewModel's addDisposable.
            addDisposable(classroomsDisposable);
        }
        // Runs whether or not a user is set.
        io.reactivex.disposables.Disposable statisticsDisposable = this.userController.getUsageStatistics().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                UsageStatisticsResponse usageStatisticsResponse = (UsageStatisticsResponse) obj;
                // Only the invited-student count is kept from the response.
                ClassroomListViewModel.this.userController.usageStatistics = new UsageStatistics(usageStatisticsResponse.getAllInvitedStudentCount());
            }
        }, ClassroomListErrorConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(statisticsDisposable, "userController.fetchUsag…race()\n                })");
        addDisposable(statisticsDisposable);
    }

    public final String getClassroomCode() {
        Classroom classroom;
        YourClassroomsViewState currentState = this.stateLiveData.getValue();
        // Null when there is no state or no created classroom yet.
        if (currentState == null || (classroom = currentState.createdClassroom) == null) {
            return null;
        }
        return classroom.getCode();
    }

    public final List<Classroom> getClassrooms() {
        List<Classroom> list;
        YourClassroomsViewState currentState = this.stateLiveData.getValue();
        if (currentState == null || (list = currentState.classroomList) == null) {
            return null;
        }
        // The capacity matches the source list's size.
        ArrayList<Classroom> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Classroom classroom : list) {
            // Each copy carries only id and name; mask 2044 leaves every other field at its
            // default.
            arrayList.add(new Classroom(classroom.getId(), classroom.getName(), null, null, null, null, null, null, null, null, null, 2044, null));
        }
        return arrayList;
    }

    public final Classroom getCurrentClassroom() {
        YourClassroomsViewState currentState = this.stateLiveData.getValue();
        if (currentState != null) {
            return currentState.createdClassroom;
        }
        return null;
    }

    public final User getUser() {
        YourClassroomsViewState currentState = this.stateLiveData.getValue();
        if (currentState != null) {
            return currentState.user;
        }
        return null;
    }

    public final void setUser(User user) {
        androidx.lifecycle.MutableLiveData<YourClassroomsViewState> stateLiveData = this.stateLiveData;
        YourClassroomsViewState yourClassroomsViewState = stateLiveData.getValue();
        // Mask 1919 clears only bit 7, so the user is replaced and every other field stays as it
        // was.
        stateLiveData.setValue(yourClassroomsViewState != null ? YourClassroomsViewState.copy$default(yourClassroomsViewState, false, null, null, null, null, null, null, user, null, false, null, 1919) : null);
    }
}
