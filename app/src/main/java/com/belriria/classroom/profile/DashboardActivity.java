package com.belriria.classroom.profile;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belriria.classroom.R;

import app.base.localization.BaseLocalizedActivity;
import app.photo.listener.DialogActionListener;
import app.photo.listener.PhotoPickListener;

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

    // The screen shown in navHostFragment.
    private Fragment currentScreen() {
        Fragment navHost = getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return navHost != null ? navHost.getChildFragmentManager().getPrimaryNavigationFragment() : null;
    }

    /**
     * Request 302 is the storage permission a screen asks for before saving a PDF; once granted,
     * the screen shown starts the save again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 302 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Fragment screen = currentScreen();
            if (screen instanceof DialogActionListener) {
                ((DialogActionListener) screen).onRetry();
            }
        }
        // Request 172 is the camera permission the profile settings screen asks for before a capture.
        if (requestCode == 172 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Fragment screen = currentScreen();
            if (screen instanceof DialogActionListener) {
                ((DialogActionListener) screen).onRetry();
            }
        }
    }

    /**
     * Request 302 is also the file the user picked to save a PDF in; it goes to the screen shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 302 && resultCode == RESULT_OK) {
            Fragment screen = currentScreen();
            if (screen instanceof PhotoPickListener) {
                ((PhotoPickListener) screen).onPhotoPicked(data != null ? data.getData() : null);
            }
        }
        // Requests 171 (gallery) and 172 (camera) are the avatar of the profile settings screen.
        if ((requestCode == 171 || requestCode == 172) && resultCode == RESULT_OK) {
            Fragment screen = currentScreen();
            if (screen instanceof PhotoPickListener) {
                ((PhotoPickListener) screen).onPhotoPicked(data != null ? data.getData() : null);
            }
        }
    }
}
