/*
 * Opens DashboardActivity from the presenter's host activity.
 */
package app.teacher.accountcreated;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belriria.classroom.profile.DashboardActivity;

public final class DashboardClickListener implements android.view.View.OnClickListener {
    public final AccountCreatedPresenter presenter;

    public DashboardClickListener(AccountCreatedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.presenter.view.getHostActivity();
        activity.startActivity(new Intent(activity, DashboardActivity.class));
        // Finishing the host removes this screen from the back stack.
        activity.finish();
    }
}
