/*
 * Paging for the chat list comes entirely from EndlessScrollListener, since this subclass
 * overrides nothing; it only keeps the ChatPresenter it was built with alongside the inherited
 * behavior.
 */
package app.chat.attachment;

import androidx.recyclerview.widget.LinearLayoutManager;
import app.ui.fade.EndlessScrollListener;

public final class PaginationScrollListener extends EndlessScrollListener {

    /**
     * Only the second layout manager and the callback reach EndlessScrollListener.
     */
    public PaginationScrollListener(ChatPresenter chatPresenter, LinearLayoutManager linearLayoutManager, LinearLayoutManager linearLayoutManager2, kotlin.jvm.functions.Function1 lVar) {
        super(linearLayoutManager2, lVar);
        this.presenter = chatPresenter;
    }

    public final ChatPresenter presenter;
}
