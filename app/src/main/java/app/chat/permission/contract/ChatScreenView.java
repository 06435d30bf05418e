/*
 * Declares the operations a chat screen offers its caller: list setup through a layout manager and
 * a MessageAdapter, item updates, scrolling, progress and refresh indicators, dialogs, banners,
 * empty state, input access and action buttons. It extends ActivityProvider, so any implementation
 * also supplies what that interface requires. Only signatures appear here.
 */
package app.chat.permission.contract;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.message.adapter.MessageAdapter;
import app.chat.view.ActivityProvider;
import app.ui.fade.ChatItemList;
import app.ui.fade.EndlessScrollListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ChatScreenView extends ActivityProvider {
    String getTitle();

    void setLayoutManager(LinearLayoutManager layoutManager);

    void setProgressVisible(boolean visible);

    void setButtonsEnabled(boolean enabled, boolean actionEnabled);

    /**
     * The dialog receives two texts, a click listener for its action and a Function1 that is given
     * a Boolean.
     */
    void showDialog(String dialogText,
                    String actionText,
                    View.OnClickListener actionCallback,
                    Function1<? super Boolean, Unit> stateCallback);

    void setItems(ChatItemList items);

    RecyclerView getRecyclerView();

    void showBanner(EndlessScrollListener callback);

    void setRefreshing(boolean refreshing);

    /**
     * The one-argument form sits beside the overload that adds a smooth flag, so implementations
     * have to provide both.
     */
    void scrollToPosition(int position);

    void clearInput();

    void removeItem(int position);

    void showEmptyState();

    void hideEmptyState();

    /**
     * The progress comes as a float, paired with a listener meant for cancelling.
     */
    void showProgress(float progress, View.OnClickListener cancelCallback);

    /**
     * Shows or hides the connection-lost banner.
     */
    void showConnectionError(boolean show);

    /**
     * Enables or disables the message input (send and attach).
     */
    void showTypingIndicator(boolean enabled);

    /**
     * Shows or hides the jump-to-latest button.
     */
    void updateJumpButton(boolean visible, boolean animate);

    /**
     * Scrolls the message list to the position.
     */
    void scrollToPosition(int position, boolean smooth);

    /**
     * The text typed in the message input.
     */
    String getInputText();

    /**
     * An item is addressed by its index and given an explicit selected state rather than a toggle.
     */
    void setItemSelected(int itemIndex, boolean selected);

    void dismissView();

    void setAdapter(MessageAdapter adapter);

    void clearMessages();

    /**
     * The listeners for preview and camera come with a cache directory path given as a String.
     */
    void showActionButtons(View.OnClickListener previewCallback,
                           View.OnClickListener cameraCallback,
                           String cachePath);
}
