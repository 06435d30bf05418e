/*
 * Two-argument callback given a message and an anchor view. It builds the drop-down entries for
 * that message and shows a DropDownMenu anchored to the view, with MessageOptionsCallback handling
 * the choice and the shared no-op dismiss listener. Without a host activity no menu is shown.
 */
package app.chat.attachment;

import android.view.View;

import app.chat.constants.StringIds;
import app.chat.dropdown.DropDownMenu;
import com.valvolor.chat.model.common.DropDownModel;
import com.valvolor.chat.model.message.Message;
import com.valvolor.chat.model.message.MessageStatus;
import com.valvolor.chat.model.message.MessageType;

import java.util.ArrayList;

public final class ShowMessageMenuFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public ShowMessageMenuFunction(ChatPresenter chatPresenter) {
        super(2);
        this.fragment = chatPresenter;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Message message = (Message) obj;
        View view = (View) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "anchor");
        ArrayList<DropDownModel> arrayList = new ArrayList<>();
        // Resend is offered only for attachment messages that are not SENT; delete is always
        // added, so a sent or text message gets just one entry.
        if (message.type == MessageType.Attachment && message.status != MessageStatus.SENT) {
            arrayList.add(new DropDownModel(0, StringIds.chat_resend, null, false));
        }
        arrayList.add(new DropDownModel(1, StringIds.chat_delete_message, null, false));
        androidx.appcompat.app.AppCompatActivity g4 = this.fragment.view.getHostActivity();
        if (g4 != null) {
            new DropDownMenu(g4, null).show(view, arrayList, new MessageOptionsCallback(this, view, arrayList, message), DismissNoOpListener.INSTANCE);
        }
        return kotlin.Unit.INSTANCE;
    }

    public final ChatPresenter fragment;
}
