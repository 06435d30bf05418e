/*
 * Loads more pages of the vocabulary list as the user scrolls, by overriding the onLoadMore hook
 * of EndlessScrollListener. Each call first marks the adapter as loading and adds a footer row. It
 * then compares the presenter's page with the page count for the current screen type. If pages
 * remain, it requests index pageCount - 1 from the view model and records it; otherwise it removes
 * the loading mark and footer again. All paging state is shared with VocabularyPresenter through
 * that presenter's public fields.
 */
package app.classroom.vocabulary;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.Student;

import app.ui.scroll.EndlessScrollListener;
import classroom.vocabulary.VocabularyAdapter;
import classroom.vocabulary.VocabularyScreenType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class VocabularyScrollListener extends EndlessScrollListener {
    /**
     * Supplies the adapter, screen type, student, page counts and view model, and receives the
     * updated page index.
     */
    public final VocabularyPresenter presenter;

    @Override
    public void onLoadMore(int pageCount, int listSize, RecyclerView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        VocabularyAdapter adapter = VocabularyPresenter.getAdapter(this.presenter);
        // The loading flag and extra footer are set before the page check. The else branch below
        // removes them when no page remains.
        adapter.isLoading = true;
        adapter.footerCount++;
        VocabularyPresenter vocabularyPresenter = this.presenter;
        VocabularyScreenType screenType = vocabularyPresenter.screenType;
        if (screenType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screenType");
            throw null;
        }
        int ordinal = screenType.ordinal();
        boolean hasMore;
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Only the two known screen types are handled; any other ordinal throws.
                throw new NoWhenBranchMatchedException();
            }
            // With 3 weak pages, hasMore holds while page is 0 or 1 and fails once page is 2, the
            // last index.
            hasMore = presenter.page < presenter.weakPageCount - 1;
        } else {
            hasMore = presenter.page < presenter.strongPageCount - 1;
        }
        if (hasMore) {
            // If the student, its inner Student or its id is null, nothing is fetched and page is
            // unchanged. The loading flag and footer then stay set.
            ClassroomStudent student = this.presenter.student;
            if (student != null) {
                Student studentNew = student.getStudent();
                if (studentNew != null) {
                    String id = studentNew.getId();
                    if (id != null) {
                        VocabularyScreenType screenType2 = this.presenter.screenType;
                        if (screenType2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("screenType");
                            throw null;
                        }
                        int ordinal2 = screenType2.ordinal();
                        if (ordinal2 != 0) {
                            if (ordinal2 == 1) {
                                // The request uses index pageCount - 1, and page then records
                                // that index for the next hasMore test.
                                this.presenter.viewModel.fetchWeakWords(id, pageCount - 1);
                            }
                        } else {
                            this.presenter.viewModel.fetchStrongWords(id, pageCount - 1);
                        }
                        this.presenter.page = pageCount - 1;
                    }
                }
            }
        } else {
            VocabularyPresenter vocabularyPresenter2 = this.presenter;
            VocabularyAdapter adapter2 = VocabularyPresenter.getAdapter(vocabularyPresenter2);
            adapter2.isLoading = false;
            adapter2.footerCount--;
            VocabularyPresenter.getAdapter(vocabularyPresenter).notifyDataSetChanged();
        }
    }

    public VocabularyScrollListener(VocabularyPresenter vocabularyPresenter, LinearLayoutManager linearLayoutManager, LinearLayoutManager linearLayoutManager2) {
        super(linearLayoutManager2, null, 2);
        this.presenter = vocabularyPresenter;
    }
}
