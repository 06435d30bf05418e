/*
 * Click handler that copies an invitation link, built from the view model's created-classroom
 * code, to the system clipboard. It then shows a short confirmation toast.
 */
package app.classroom.dashboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.belriria.classroom.R;
import network.client.AppConfig;

public final class CopyClassroomLinkListener implements View.OnClickListener {
    public final ClassroomListPresenter owner;

    public CopyClassroomLinkListener(ClassroomListPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final void onClick(View view) {
        // getSystemService may return null here; the link is then not copied.
        ClipboardManager systemService = (ClipboardManager) this.owner.view.getActivity().getSystemService("clipboard");
        AppConfig appConfig = AppConfig.INSTANCE;
        ClipData clipData = ClipData.newPlainText("classroomClipboardSettings",
                "https://deeplink.app.example/invitation?code=" + this.owner.viewModel.getClassroomCode());
        if (systemService != null) {
            systemService.setPrimaryClip(clipData);
        }
        // The toast is shown even when no clipboard was available; duration 0 is
        // Toast.LENGTH_SHORT.
        Toast.makeText(this.owner.view.getActivity(), this.owner.view.getActivity().getResources().getString(R.string.classroom_url_is_copy_to_clipboard), 0).show();
    }
}
