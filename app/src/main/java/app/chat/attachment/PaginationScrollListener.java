package app.chat.attachment;

import androidx.recyclerview.widget.LinearLayoutManager;
import app.ui.fade.EndlessScrollListener;

public final class PaginationScrollListener extends EndlessScrollListener {

    /**
     * Only the second layout manager and the callback reach EndlessScrollListener.
     */
    public PaginationScrollListener(ChatPresenter chatPresenter, LinearLayoutManager linearLayoutManager, LinearLayoutManager linearLayoutManager2, t.z.b.l lVar) {
        super(linearLayoutManager2, lVar);
        this.fragment = chatPresenter;
    }

    public final ChatPresenter fragment;
}
