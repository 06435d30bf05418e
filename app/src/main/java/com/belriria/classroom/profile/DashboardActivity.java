package com.belriria.classroom.profile;

import android.os.Bundle;

import com.belriria.classroom.R;

import app.base.localization.BaseLocalizedActivity;

/**
 * Host of the screens after login: the classroom list (start of nav_dashboard) and the screens
 * it navigates to inside navHostFragment. The screens report through isReady and isLastScreen
 * whether they have loaded and whether the classroom list, the last screen of the stack, is shown.
 */
public class DashboardActivity extends BaseLocalizedActivity {
    public boolean isReady;
    public boolean isLastScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
    }

    public void setReady(boolean ready) {
        this.isReady = ready;
    }

    public void setLastScreen(boolean lastScreen) {
        this.isLastScreen = lastScreen;
    }
}
