package app.classroom.invite.students;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.InviteStudentsParentActivity;
import com.belriria.classroom.model.wrapper.InviteStudentWrapper;
import com.belriria.classroom.profile.DashboardActivity;
import com.belriria.network.entities.InviteStudentData;

import app.classroom.invite.student.InviteStudentAdapter;
import app.classroom.invite.student.InviteStudentRenderer;
import app.classroom.invite.student.InviteStudentView;
import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;
import app.view.BaseView;
import app.viewstate.BaseViewModel;
import app.viewstate.BaseViewStatePresenter;

import java.util.Iterator;

/**
 * Presenter for the invite-by-email screen. It owns the adapter and the classroom id, and wires
 * the row callbacks to the view model.
 */
public final class InviteStudentsPresenter extends BaseViewStatePresenter implements InviteStudentRenderer {
    public InviteStudentAdapter adapter;
    public String classroomId;
    public InviteStudentView view;
    public InviteStudentsViewModel viewModel;

    // The invite button is enabled only while every email is valid.
    public static final void updateInviteButton(InviteStudentsPresenter inviteStudentsPresenter) {
        Iterator it = inviteStudentsPresenter.viewModel.getStudentList().iterator();
        InviteStudentData inviteStudentData;
        do {
            if (!it.hasNext()) {
                inviteStudentData = null;
                break;
            }
            inviteStudentData = (InviteStudentData) it.next();
        } while (Patterns.EMAIL_ADDRESS.matcher(String.valueOf(inviteStudentData.getEmail())).matches());
        if (inviteStudentData != null) {
            inviteStudentsPresenter.view.setSubmitEnabled(false);
            return;
        }
        inviteStudentsPresenter.view.setSubmitEnabled(true);
    }

    /**
     * Throws if no adapter is set yet. restoreState is the only place that creates one.
     */
    public static final InviteStudentAdapter getAdapter(InviteStudentsPresenter inviteStudentsPresenter) {
        InviteStudentAdapter inviteStudentAdapter = inviteStudentsPresenter.adapter;
        if (inviteStudentAdapter == null) {
            t.z.c.i.m("adapter");
            throw null;
        }
        return inviteStudentAdapter;
    }

    @Override
    public BaseView getView() {
        return this.view;
    }

    @Override
    public BaseViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void unbind() {
        e.h.a.d.e.r.g.S(this.view.getActivity());
    }

    @Override
    public void render(Object state) {
    }

    @Override
    public void saveState(Bundle bundle) {
        // Builds the toolbar and submit button and attaches the adapter, so restoreState must run
        // first.
        InviteStudentView inviteStudentView = this.view;
        inviteStudentView.showInviteForm(inviteStudentView.getActivity().getResources().getString(R.string.invite_students_by_email), false, false,
                R.drawable.ic_close_white, new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                InviteStudentsPresenter.this.view.getActivity().onBackPressed();
            }
        }, 8388611);
        String string = inviteStudentView.getActivity().getResources().getString(R.string.invite);
        // The submit button starts with the DISABLED style.
        inviteStudentView.showInviteStatus(new ButtonBuilder(string, new InviteSubmitListener(this), ButtonStyle.DISABLED, false, 8));
        InviteStudentAdapter inviteStudentAdapter = this.adapter;
        if (inviteStudentAdapter == null) {
            t.z.c.i.m("adapter");
            throw null;
        }
        inviteStudentView.setAdapter(inviteStudentAdapter);
    }

    @Override
    public void restoreState(Bundle bundle) {
        d0.b.k.j activity = this.view.getActivity();
        String id = null;
        // The classroom id is set only when the host is InviteStudentsParentActivity with an
        // "inviteStudents" extra. Otherwise it stays null, and both submit and email checks do
        // nothing.
        InviteStudentsParentActivity inviteStudentsParentActivity = activity instanceof InviteStudentsParentActivity ? (InviteStudentsParentActivity) activity : null;
        if (inviteStudentsParentActivity != null) {
            InviteStudentWrapper inviteStudentWrapper = (InviteStudentWrapper) inviteStudentsParentActivity.getIntent().getParcelableExtra("inviteStudents");
            if (inviteStudentWrapper != null) {
                id = inviteStudentWrapper.getClassroomId();
            }
        }
        this.classroomId = id;
        // The adapter shares the view model's current list. If the state has no list, it gets a
        // fresh list not tied to the state.
        this.adapter = new InviteStudentAdapter(this.viewModel.getStudentList(), new AddStudentClickListener(this), new EmailEditHandler(this), new NameEditHandler(this), new RemoveStudentAt(this), new EmailUniquenessChecker(this));
    }

    @Override
    public void observeViewModel() {
        d0.b.k.j activity = this.view.getActivity();
        // The dashboard flags are set only when the host is a DashboardActivity.
        DashboardActivity dashboardActivity = activity instanceof DashboardActivity ? (DashboardActivity) activity : null;
        if (dashboardActivity != null) {
            dashboardActivity.isReady = true;
            dashboardActivity.isLastScreen = false;
        }
    }

    @Override
    public void setupViews() {
    }

    public InviteStudentsPresenter(InviteStudentView inviteStudentView, InviteStudentsViewModel inviteStudentsViewModel) {
        super(inviteStudentView, inviteStudentsViewModel);
        this.view = inviteStudentView;
        this.viewModel = inviteStudentsViewModel;
    }
}
