/*
 * Pages one tagged section of the lesson search library as its list scrolls. When the last item
 * comes into view, it finds that section's view and shows its loading placeholder. If the section
 * holds fewer items than the total in the view state, it asks the classroom API for the next page.
 * Otherwise it hides the placeholder and posts an adapter refresh. The counters carry paging state
 * between scroll events. The concrete object must be a LessonSectionScrollListener, whose
 * presenter and section id supply the data.
 */
package app.ui.scroll;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.request.SearchLessonRequest;
import com.belriria.network.entities.response.SearchLessonSectionResponse;
import com.belriria.network.entities.search.SearchLessonSection;

import kotlin.sequences.Sequence;

import app.classroom.section.LessonSectionView;
import app.classroom.section.NotifyAdapterRunnable;
import app.classroom.section.OverviewSectionView;
import app.assignment.list.LessonListAdapter;
import app.data.repository.ApiRepository;
import app.data.repository.ClassroomRepository;
import app.data.repository.LatestIoSchedulerK;
import app.lesson.language.ErrorCallbackConsumer;
import app.lesson.language.LessonSearchPresenter;
import app.lesson.language.LessonSearchViewModel;
import app.lesson.language.LessonSectionScrollListener;
import app.lesson.language.SearchLibraryViewState;
import app.lesson.language.SearchSectionConsumer;
import app.lesson.language.SectionResultConsumer;
import app.network.api.ClassroomApi;
import app.resources.ids.ViewIds;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * SectionScrollListener Class
 * این کلاس برای مدیریت اسکرول تصاعدی در سکشن‌ها مورد استفاده قرار می‌گیرد.
 */
public abstract class SectionScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Page the counter falls back to when the item count drops, for example when a new search
     * empties the list.
     */
    public final int startingPage = 1;
    /**
     * With a threshold of 2, the test "lastVisible + 2 > total" passes only when the last item is
     * on screen. For 10 items, index 8 gives 10 > 10, which is false, and index 9 gives 11 > 10,
     * which is true.
     */
    public int visibleThreshold = 2;
    /**
     * Incremented before each request, and the API gets currentPage - 1, so the first extra
     * request asks for page index 1.
     */
    public int currentPage = startingPage;
    /**
     * Item count recorded when the last batch arrived. It starts at 1, so the first batch of two
     * or more items ends the initial loading state.
     */
    public int previousTotal = 1;
    /**
     * While true, no request is sent. It turns false only once the item count grows past
     * previousTotal.
     */
    public boolean loading = true;
    public LinearLayoutManager layoutManager;
    /**
     * Matched both against child view tags and against section ids in the view state.
     */
    public String scrollListenerTag;

    /**
     * سازنده کلاس SectionScrollListener
     * @param layoutManager مدیریت چیدمان ریسایکلر
     * @param scrollListenerTag تگ مورد استفاده برای اسکرول
     */
    public SectionScrollListener(LinearLayoutManager layoutManager, String scrollListenerTag) {
        super();
        // Both arguments must be non-null; Intrinsics throws otherwise.
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(scrollListenerTag, "scrollListenerTag");

        this.layoutManager = layoutManager;
        this.scrollListenerTag = scrollListenerTag;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "view");

        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();

        // The list shrank, so paging restarts at page 1. An empty list stays in loading so that
        // the next batch to arrive clears it through the check below.
        if (totalItemCount < previousTotal) {
            currentPage = startingPage;
            previousTotal = totalItemCount;

            if (totalItemCount == 0) {
                loading = true;
            }
        }

        // Growth while loading means the awaited page has arrived, so its size becomes the new
        // baseline.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // Example: previousTotal 10 and not loading. Scrolling to index 9 raises currentPage to 2
        // and sends page index 1.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            // The cast below needs the subclass to be LessonSectionScrollListener; any other
            // subclass fails with ClassCastException.
            String tag = scrollListenerTag;
            // سکشن و ارائه‌دهنده‌ی آن از زیرکلاس گرفته می‌شوند
            LessonSectionScrollListener listener = (LessonSectionScrollListener) this;
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            Intrinsics.checkNotNullParameter(tag, "scrollListenerTag");

            // بررسی سکشن با تگ مد نظر
            OverviewSectionView sectionView = null;
            // Walks the library list's direct children for the first OverviewSectionView whose
            // view tag equals the tag. Children of other types compare as null and never match.
            Iterator<View> children = ((Sequence<View>) androidx.core.view.ViewGroupKt.getChildren(listener.presenter.view.getLibraryList())).iterator();
            while (children.hasNext()) {
                View child = children.next();
                OverviewSectionView candidate = child instanceof OverviewSectionView ? (OverviewSectionView) child : null;
                if (Intrinsics.areEqual(candidate != null ? candidate.getViewTag() : null, tag)) {
                    sectionView = candidate;
                    break;
                }
            }
            // With no matching view, no placeholder is shown, but the page request below still
            // goes ahead.
            if (sectionView != null) {
                // نمایش حالت بارگذاری سکشن
                sectionView.setPlaceholderVisible(true);
            }
            LessonSearchPresenter presenter = listener.presenter;
            OverviewSectionView lastSection = null;
            // Runs the same search with the same tag, so it finds the same view; here that view
            // supplies the item count.
            Iterator<View> sectionChildren = ((Sequence<View>) androidx.core.view.ViewGroupKt.getChildren(presenter.view.getLibraryList())).iterator();
            while (sectionChildren.hasNext()) {
                View child = sectionChildren.next();
                OverviewSectionView candidate = child instanceof OverviewSectionView ? (OverviewSectionView) child : null;
                if (Intrinsics.areEqual(candidate != null ? candidate.getViewTag() : null, tag)) {
                    lastSection = candidate;
                    break;
                }
            }
            // Takes the total from the view-state section whose id equals the tag. A missing
            // state, section or total leaves 0, so count < total fails and no request is sent.
            SearchLibraryViewState viewState = presenter.viewModel.stateLiveData.getValue();
            Iterable sectionList;
            if (viewState != null) {
                sectionList = viewState.sectionList;
            } else {
                sectionList = null;
            }
            int total = 0;
            if (sectionList != null) {
                SearchLessonSection searchLessonSection = null;
                for (Object next : sectionList) {
                    if (Intrinsics.areEqual(((SearchLessonSection) next).getId(), tag)) {
                        searchLessonSection = (SearchLessonSection) next;
                        break;
                    }
                }
                if (searchLessonSection != null) {
                    Integer sectionTotal = searchLessonSection.getTotal();
                    if (sectionTotal != null) {
                        total = sectionTotal;
                    } else {
                        total = 0;
                    }
                }
            }
            // Example: total 25 and 10 items shown sends a request; 25 items shown takes the else
            // branch.
            int count = lastSection != null ? lastSection.getAdapterDataSetSize() : 0;
            if (count < total) {
                // Without a stored search request nothing is sent.
                SearchLessonRequest searchLessonRequest = listener.presenter.viewModel.getSearchRequest();
                if (searchLessonRequest != null) {
                    LessonSearchPresenter requestPresenter = listener.presenter;
                    LessonSearchViewModel lessonSearchViewModel = requestPresenter.viewModel;
                    int pageIndex = currentPage - 1;
                    String sectionId = listener.sectionId;
                    SearchSectionConsumer searchSectionConsumer = new SearchSectionConsumer<>(requestPresenter);
                    Intrinsics.checkNotNullParameter(searchLessonRequest, "searchLessonRequest");
                    Intrinsics.checkNotNullParameter(sectionId, "sectionId");
                    Intrinsics.checkNotNullParameter(searchSectionConsumer, "searchLessonResultConsumer");
                    ClassroomRepository classroomRepository = lessonSearchViewModel.classroomController;
                    // A missing repository raises NullPointerException here.
                    if (classroomRepository == null) {
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(searchLessonRequest, "searchLessonRequest");
                    Intrinsics.checkNotNullParameter(sectionId, "sectionId");
                    // Builds the API client with the repository's token-bearing client on every
                    // page request.
                    Object create = ApiClient.getClient(classroomRepository.getClientWithToken()).create(ClassroomApi.class);
                    Intrinsics.checkNotNullExpressionValue(create, "ApiClient.getClient(getA…ClassroomApi::class.java)");
                    // Failures are retried as directed by LatestIoSchedulerK.instance.
                    Single<SearchLessonSectionResponse> sectionRequest = ((ClassroomApi) create).searchLibrarySection(searchLessonRequest, sectionId, pageIndex).retryWhen(LatestIoSchedulerK.instance);
                    Intrinsics.checkNotNullExpressionValue(sectionRequest, "api.fetchSectionsMoreLes…chedulers.io())\n        }");
                    // The request runs on the io scheduler and results arrive on the main thread.
                    // Success goes to SectionResultConsumer and errors to ErrorCallbackConsumer,
                    // both wrapping the same presenter-bound consumer.
                    Disposable subscribe = sectionRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SectionResultConsumer<>(searchSectionConsumer), new ErrorCallbackConsumer<>(lessonSearchViewModel, searchSectionConsumer));
                    Intrinsics.checkNotNullExpressionValue(subscribe, "classroomController.fetc…e = it\n                })");
                    // Registered with the view model so the request can be disposed together with
                    // it.
                    lessonSearchViewModel.addDisposable(subscribe);
                }
            } else {
                // Every item is already shown, so the placeholder is hidden.
                if (sectionView != null) {
                    sectionView.setPlaceholderVisible(false);
                }
                if (sectionView != null) {
                    // Only a LessonSectionView that is the container's first child and has a
                    // LessonListAdapter gets a refresh.
                    LinearLayout contentContainer = (LinearLayout) sectionView.findCachedView(ViewIds.sectionContentContainer);
                    View childAt;
                    if (contentContainer != null) {
                        childAt = contentContainer.getChildAt(0);
                    } else {
                        childAt = null;
                    }
                    if (childAt instanceof LessonSectionView) {
                        LessonSectionView lessonSectionView = (LessonSectionView) childAt;
                        if (lessonSectionView.adapter instanceof LessonListAdapter) {
                            // Posting defers the adapter notify until the current scroll callback
                            // has returned.
                            new Handler(Looper.getMainLooper()).post(new NotifyAdapterRunnable(lessonSectionView));
                        }
                    }
                }
            }
            // Set on every path, so no further request goes out until the item count grows past
            // previousTotal.
            loading = true;
        }
    }
}
