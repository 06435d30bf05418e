/*
 * Sends the merge request once the user confirms the merged classroom's name, then opens the new
 * classroom. It posts the trimmed pending name and the pending classroom ids through the classroom
 * API on the IO scheduler and observes the result on the main thread. MergeResponseConsumer turns
 * a success into a Classroom and passes it to the inner consumer, which closes the dialog and
 * replaces the current activity with ClassroomActivity. A failure goes to the view model's error
 * LiveData.
 */
package app.classroom.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ui.dialog.BaseDialog;
import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.request.MergeClassroomsRequest;
import com.belriria.network.entities.response.MergeClassroomsResponse;
import app.network.api.ClassroomApi;
import app.data.repository.ApiRepository;
import app.data.repository.ClassroomRepository;
import app.data.repository.LatestIoSchedulerB;

import java.util.List;

public final class ConfirmMergeClick implements View.OnClickListener {

    public final ClassroomSettingsPresenter presenter;

    public ConfirmMergeClick(final ClassroomSettingsPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public final void onClick(final View view) {

        ClassroomSettingsPresenter currentPresenter = this.presenter;
        ClassroomSettingsViewModel viewModel = currentPresenter.viewModel;
        // A null name is sent as an empty string; otherwise whitespace at both ends is trimmed, so
        // "  Art 2 " becomes "Art 2".
        String newClassroomName = currentPresenter.pendingClassroomName != null
                ? kotlin.text.StringsKt.trim(currentPresenter.pendingClassroomName).toString() : "";
        // Holds the ids chosen in the merge selection dialog, starting with the preselected
        // current classroom.
        List<String> classroomIds = presenter.pendingTasks;
        io.reactivex.functions.Consumer mergeConsumer = new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object any) {
                Classroom classroom = (Classroom) any;
                if (classroom != null) {
                    // An IllegalStateException here is printed and swallowed, so the user stays on
                    // the settings screen.
                    try {
                        Intent intent = new Intent(ConfirmMergeClick.this.presenter.view.getActivity(), ClassroomActivity.class);
                        intent.putExtra("classroom", classroom);
                        intent.putExtra("user", ConfirmMergeClick.this.presenter.getCurrentUser());
                        BaseDialog downloadDialog = ConfirmMergeClick.this.presenter.downloadDialog;
                        if (downloadDialog != null) {
                            downloadDialog.dialog.dismiss();
                        }
                        Activity activity = ConfirmMergeClick.this.presenter.view.getActivity();
                        activity.startActivity(intent);
                        // Finishing after starting the new activity removes the settings screen
                        // from the back stack.
                        activity.finish();
                    } catch (IllegalStateException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        };
        ClassroomRepository repository = viewModel.repository;
        // A client carrying the repository's auth token is created on every click.
        Object api = ApiClient.getClient(ApiClient.INSTANCE, ApiRepository.getAuthToken(repository, null, 1, null), null, 2)
                .create(ClassroomApi.class);
        io.reactivex.Single<MergeClassroomsResponse> request = ((ClassroomApi) api)
                .mergeClassrooms(new MergeClassroomsRequest(newClassroomName, classroomIds))
                .retryWhen(LatestIoSchedulerB.INSTANCE);
        io.reactivex.disposables.Disposable disposable = request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MergeResponseConsumer<>(mergeConsumer), new ErrorConsumer<>(viewModel));
        // The view model keeps the subscription, so its lifetime follows the view model rather
        // than the dialog.
        viewModel.addDisposable(disposable);
    }
}
