/*
 * Performs the classroom deletion once the user confirms. It sends a delete request for the
 * presenter's classroom id through the view model's repository and registers the subscription with
 * the view model. It then immediately opens the dashboard and finishes the host activity, without
 * waiting for the response. Results reach DeleteResultConsumer through the success and error
 * consumers.
 */
package app.classroom.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.data.repository.ApiRepository;
import app.data.repository.ClassroomRepository;
import app.data.repository.LatestIoSchedulerB;
import app.network.api.ClassroomApi;
import com.belriria.classroom.profile.DashboardActivity;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.response.DeleteResponse;

public final class DeleteClassroomConfirmListener implements View.OnClickListener {

    public final ClassroomSettingsPresenter presenter;

    public DeleteClassroomConfirmListener(ClassroomSettingsPresenter classroomSettingsPresenter) {
        this.presenter = classroomSettingsPresenter;
    }

    @Override
    public final void onClick(View view) {
        Classroom classroom = this.presenter.classroom;
        // Nothing happens when there is no classroom or it has no id, and the user stays on the
        // screen.
        if (classroom != null) {
            String id = classroom.getId();
            if (id != null) {
                ClassroomSettingsPresenter classroomSettingsPresenter = this.presenter;
                ClassroomSettingsViewModel classroomSettingsViewModel = classroomSettingsPresenter.viewModel;
                DeleteResultConsumer callback = new DeleteResultConsumer<>(classroomSettingsPresenter);
                ClassroomRepository repository = classroomSettingsViewModel.classroomRepository;
                // A new ClassroomApi is created on each click from the repository's token-bearing
                // client.
                Object api = ApiClient.getClient(repository.getClientWithToken()).create(ClassroomApi.class);
                io.reactivex.Single<DeleteResponse> request = ((ClassroomApi) api).deleteClassroom(id).retryWhen(LatestIoSchedulerB.INSTANCE);
                // The request runs on the IO scheduler and delivers on the main thread. Its
                // retryWhen handler decides whether a failure is retried before the error consumer
                // sees it.
                io.reactivex.disposables.Disposable disposable = request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DeleteResponseConsumer<>(callback), new LoadErrorConsumer<>(classroomSettingsViewModel, callback));
                classroomSettingsViewModel.addDisposable(disposable);
                Intent intent = new Intent(this.presenter.view.getContext(), DashboardActivity.class);
                Activity activity = this.presenter.view.getHostActivity();
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
