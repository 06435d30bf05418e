/*
 * Sends all student rows to the server when the invite button is clicked. It shows the loading
 * indicator, trims names in place, builds one InviteStudentDataRequest per row in list order, and
 * posts them through ClassroomApi.inviteStudents. The reply goes through StudentListConsumer to
 * InviteResultConsumer, and errors go to the view model's errorLiveData.
 */
package app.classroom.invite.students;

import android.view.View;

import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.InviteStudentData;
import com.belriria.network.entities.request.InviteStudentDataRequest;
import com.belriria.network.entities.request.InviteStudentsRequest;
import com.belriria.network.entities.response.InviteStudentsResponse;

import app.data.repository.ApiRepository;
import app.data.repository.ClassroomRepository;
import app.data.repository.ClientFlowMapper2;
import app.network.api.ClassroomApi;

import java.util.ArrayList;
import java.util.List;

public final class InviteSubmitListener implements View.OnClickListener {
    public final InviteStudentsPresenter presenter;

    @Override
    public final void onClick(View view) {
        this.presenter.view.setLoading(true);
        List<InviteStudentData> inviteStudentDataList = this.presenter.viewModel.getStudentList();
        // Trim the names before they are sent.
        for (InviteStudentData student : inviteStudentDataList) {
            String name = student.getName();
            String trimmedName = null;
            // A null name stays null rather than becoming empty.
            if (name != null) {
                trimmedName = kotlin.text.StringsKt.trim(name).toString();
            }
            // Trimming changes the rows in the view model's list, so the stored state shows the
            // trimmed names too.
            student.setName(trimmedName);
        }

        String classroomId = this.presenter.classroomId;
        if (classroomId != null) {
            InviteStudentsViewModel viewModel = this.presenter.viewModel;
            InviteResultConsumer inviteResultConsumer = new InviteResultConsumer(this.presenter);
            ClassroomRepository classroomController = viewModel.classroomController;
            ClassroomApi api = (ClassroomApi) ApiClient.getClient(ApiClient.INSTANCE,
                    ApiRepository.getAuthToken(classroomController, null, 1, null), null, 2).create(ClassroomApi.class);
            // The request list is sized to the number of rows.
            ArrayList<InviteStudentDataRequest> requests = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(inviteStudentDataList, 10));
            for (InviteStudentData student : inviteStudentDataList) {
                requests.add(new InviteStudentDataRequest(student.getName(), student.getEmail()));
            }
            io.reactivex.Single<List<InviteStudentsResponse>> request = api.inviteStudents(classroomId, new InviteStudentsRequest(requests))
                    .retryWhen(ClientFlowMapper2.INSTANCE);
            // The request runs on the io scheduler, and the reply is handled on the main thread,
            // where views and LiveData may be updated.
            io.reactivex.disposables.Disposable disposable = request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new StudentListConsumer<>(inviteResultConsumer), new ViewModelErrorHandler<>(viewModel));
            viewModel.addDisposable(disposable);
        } else {
            // Without a classroom id nothing is sent, and the loading indicator is cleared at
            // once.
            this.presenter.view.setLoading(false);
        }
    }

    public InviteSubmitListener(InviteStudentsPresenter inviteStudentsPresenter) {
        this.presenter = inviteStudentsPresenter;
    }
}
