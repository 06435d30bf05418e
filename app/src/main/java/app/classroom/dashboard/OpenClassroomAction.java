/*
 * Callback that takes a Classroom and launches ClassroomActivity for it. Before launching, it
 * stores the classroom's learned language in the static ApiRepository.clientId, but only when the
 * host activity is a BaseLocalizedActivity. The intent carries the classroom under "classroom" and
 * the view model's current user under "user".
 */
package app.classroom.dashboard;

import android.content.Intent;

import app.base.localization.BaseLocalizedActivity;
import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.network.entities.Classroom;
import app.data.repository.ApiRepository;

public final class OpenClassroomAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ClassroomListPresenter fragment;

    public OpenClassroomAction(ClassroomListPresenter classroomListPresenter) {
        super(1);
        this.fragment = classroomListPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        Classroom classroom = (Classroom) obj;
        // A null classroom fails here with an exception, before clientId or any intent is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(classroom, "classroom");
        androidx.appcompat.app.AppCompatActivity activity = this.fragment.view.getHostActivity();
        if (!(activity instanceof BaseLocalizedActivity)) {
            activity = null;
        }
        BaseLocalizedActivity baseLocalizedActivity = (BaseLocalizedActivity) activity;
        if (baseLocalizedActivity != null) {
            // clientId is static, so this language stays in place for later ApiRepository use
            // until something assigns it again.
            ApiRepository.clientId = classroom.getLearnedLanguage();
        }
        Intent intent = new Intent(this.fragment.view.getActivity(), ClassroomActivity.class);
        intent.putExtra("classroom", classroom);
        intent.putExtra("user", this.fragment.viewModel.getUser());
        this.fragment.view.getActivity().startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
