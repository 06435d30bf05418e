/*
 * Declares the view side of the image attachment flow: setting, adding or appending image Uris,
 * showing a permission dialog for a PermissionDialogType with a no-argument callback, and
 * registering a dismiss listener for input clicks.
 */
package app.chat.permission.contract;

import android.net.Uri;

import app.chat.presenter.Presenter;
import app.listener.OnDismissListener;

import com.valvolor.chat.demo.chat.fragment.logic.ChatViewState;
import com.valvolor.chat.model.enums.PermissionDialogType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ChatAttachmentView extends Presenter<ChatViewState> {

    void setImages(List<? extends Uri> images);

    void addImage(Uri image);

    void showPermissionDialog(PermissionDialogType type, Function0<Unit> callback);

    void setInputClickHandler(OnDismissListener listener);

    void appendImages(List<? extends Uri> images);
}
