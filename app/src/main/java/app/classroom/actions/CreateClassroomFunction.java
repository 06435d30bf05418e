/*
 * Click action for the create-classroom screen. It reads the classroom name and the selected
 * language's id from the activity and builds a ClassroomApi on the repository's client with its
 * token. It sends the create request with retries governed by LatestIoSchedulerA, subscribes on
 * the IO scheduler and delivers the result on the main thread. Success goes to
 * ClassroomCreatedConsumer, which posts the event and finishes the activity, and errors go to
 * ErrorPrintConsumer. The subscription is kept in the activity's disposables3 manager.
 */
package app.classroom.actions;

import app.data.repository.ApiRepository;
import app.data.repository.ClassroomRepository;
import app.data.repository.LatestIoSchedulerA;
import app.network.api.ClassroomApi;
import app.rx.DisposableManager;
import com.belriria.classroom.classrooms.CreateClassroomActivity;
import com.belriria.classroom.model.language.Language;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.request.CreateClassroomRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateClassroomFunction extends Lambda<kotlin.Unit> implements Function1<android.view.View, Unit> {

    public final CreateClassroomActivity activity;

    @Override
    public Unit invoke(android.view.View view) {
        DisposableManager disposableManager = activity.disposables3;
        ClassroomRepository lazyClassroomService = (ClassroomRepository) activity.lazyClassroomService.getValue();
        String str = activity.classroomName;
        Language language2 = activity.language;
        // With no language selected, the request is sent with a null language id.
        String str2 = language2 != null ? language2.getId() : null;
        // A new API service is built on every click.
        Object apiService = ApiClient.getClient(lazyClassroomService.getClientWithToken()).create(ClassroomApi.class);
        ClassroomApi api = (ClassroomApi) apiService;
        io.reactivex.Single<Classroom> request = api.createClassroom(new CreateClassroomRequest(str, str2)).retryWhen(LatestIoSchedulerA.instance);
        Intrinsics.checkExpressionValueIsNotNull(request, "api.createClassroom(\n   …chedulers.io())\n        }");
        io.reactivex.disposables.Disposable disposable = request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ClassroomCreatedConsumer<>(this), ErrorPrintConsumer.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "classroomController.crea…()\n                    })");
        // Adding the subscription to disposables3 lets the activity's disposable manager dispose
        // of a request that is still running.
        disposableManager.addDisposable(disposable);
        return Unit.INSTANCE;
    }

	public CreateClassroomFunction(CreateClassroomActivity createClassroomActivity) {
        // super(1) records an arity of one, matching Function1's single View argument.
        super(1);
        this.activity = createClassroomActivity;
    }

}
