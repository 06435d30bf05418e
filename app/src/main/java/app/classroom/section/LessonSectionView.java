/*
 * A FrameLayout that hosts a horizontal RecyclerView with an optional dismissible hint. The
 * constructor only inflates the layout; setup must run before anything else, because it installs
 * the layout manager, adapter, touch and scroll listeners, hint text and the "Got it" handler.
 * getDataSetSize and NotifyAdapterRunnable throw if the adapter was never set. Setup also
 * subscribes to SectionItemLoadedEvent on the event bus; when an event arrives,
 * SectionLoadedConsumer re-applies the stored hint flag and clears the disposables. Child views
 * are found through findViewCached, which remembers each lookup.
 */
package app.classroom.section;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.ViewIds;
import app.assignment.list.LessonListAdapter;
import app.rx.DisposableManager;
import app.ui.scroll.SectionScrollListener;

import com.belriria.classroom.R;
import com.belriria.classroom.model.event.SectionItemLoadedEvent;
import com.belriria.network.entities.Lesson;

import app.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public final class LessonSectionView extends FrameLayout {
    /**
     * Backing map for findViewCached, created on first use and keyed by view id.
     */
    public HashMap _$_findViewCache;
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Holds the event-bus subscription made in setup; SectionLoadedConsumer clears it when a load
     * event arrives.
     */
    public DisposableManager disposables = new DisposableManager();
    /**
     * The hint state passed to setup, kept so it can be re-applied when an item-loaded event
     * arrives. Tapping Got it hides the hint without changing this flag.
     */
    public boolean hintVisible;
    public String hintText;
    public LinearLayoutManager layoutManager;

    public LessonSectionView(Context context, AttributeSet attributeSet, int flags) {
        // The attribute set is not passed up, so XML attributes on this view do not reach
        // FrameLayout. Inflating with this view as root attaches the layout's children directly to
        // it.
        super(context, (AttributeSet) null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        int defaultsMask = flags & 2;
        LayoutInflater.from(context).inflate(R.layout.horizontal_recycler_view, this);
    }

    /**
     * Static entry point for setup with optional arguments. The adapter must not be null, and
     * hintVisible is always taken as passed, whatever the mask holds.
     */
    // setup$default under the name the overview presenter calls it by.
    public static void setup(LessonSectionView lessonSectionView, RecyclerView.Adapter adapter, boolean hintVisible, String hintText, LinearLayoutManager linearLayoutManager, SectionScrollListener sectionScrollListener, int mask) {
        setup$default(lessonSectionView, adapter, hintVisible, hintText, linearLayoutManager, sectionScrollListener, mask);
    }

    public static void setup$default(LessonSectionView lessonSectionView, RecyclerView.Adapter adapter, boolean hintVisible, String hintText, LinearLayoutManager linearLayoutManager, SectionScrollListener sectionScrollListener, int mask) {
        // Bits 4, 8 and 16 of the mask reset the optional arguments to their defaults.
        if ((mask & 4) != 0) {
            hintText = null;
        }
        if ((mask & 8) != 0) {
            linearLayoutManager = null;
        }
        if ((mask & 16) != 0) {
            sectionScrollListener = null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "adapter");
        // Orientation 0 is horizontal and false means not reversed. Passing null, or setting mask
        // bit 8, gives this default manager.
        if (linearLayoutManager == null) {
            linearLayoutManager = new LinearLayoutManager(lessonSectionView.getContext(), 0, false);
        }
        lessonSectionView.layoutManager = linearLayoutManager;
        RecyclerView recyclerView = (RecyclerView) lessonSectionView.findViewCached(ViewIds.recyclerView);
        if (recyclerView != null) {
            // Each setup call adds a new touch listener, so calling setup twice leaves two on the
            // RecyclerView.
            RecyclerView.OnItemTouchListener onItemTouchListener = lessonSectionView.getOnItemTouchListener();
            recyclerView.addOnItemTouchListener(onItemTouchListener);
        }
        RecyclerView recyclerView2 = (RecyclerView) lessonSectionView.findViewCached(ViewIds.recyclerView);
        if (recyclerView2 != null) {
            // Tells RecyclerView that adapter changes do not change its own size, so it can skip
            // relaying itself out.
            recyclerView2.setHasFixedSize(true);
        }
        RecyclerView recyclerView3 = (RecyclerView) lessonSectionView.findViewCached(ViewIds.recyclerView);
        if (recyclerView3 != null) {
            recyclerView3.setLayoutManager(lessonSectionView.layoutManager);
        }
        RecyclerView recyclerView4 = (RecyclerView) lessonSectionView.findViewCached(ViewIds.recyclerView);
        if (recyclerView4 != null) {
            recyclerView4.setAdapter(adapter);
        }
        RecyclerView recyclerView5 = (RecyclerView) lessonSectionView.findViewCached(ViewIds.recyclerView);
        if (recyclerView5 != null) {
            // Nested scrolling is off, so this inner list's scrolls are not passed on to a
            // scrolling parent.
            recyclerView5.setNestedScrollingEnabled(false);
        }
        // The field is set only after the RecyclerView gets the adapter. getDataSetSize and
        // NotifyAdapterRunnable read it and throw if setup never reached this line.
        lessonSectionView.adapter = adapter;
        lessonSectionView.hintVisible = hintVisible;
        lessonSectionView.hintText = hintText;
        lessonSectionView.setEndlessScrollListener(sectionScrollListener);
        TextView textView = (TextView) lessonSectionView.findViewCached(ViewIds.hint);
        if (textView != null) {
            textView.setText(lessonSectionView.hintText);
        }
        TextView textView2 = (TextView) lessonSectionView.findViewCached(ViewIds.gotItButton);
        if (textView2 != null) {
            textView2.setOnClickListener(new GotItClickListener(lessonSectionView));
        }
        // Runs after the hint text is set, so the hint appears with its text already in place. A
        // null hintText leaves the hint TextView empty.
        lessonSectionView.setHintVisibility(hintVisible);
        DisposableManager disposableManager = lessonSectionView.disposables;
        EventBus rxBus = EventBus.INSTANCE;
        // Events are subscribed on the io scheduler and delivered on the main thread, where
        // SectionLoadedConsumer changes views. No error handler of its own is given.
        io.reactivex.disposables.Disposable subscription = EventBus.listen(SectionItemLoadedEvent.class).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SectionLoadedConsumer<>(lessonSectionView), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subscription, "RxBus.listen(SectionItem\u2026spose()\n                }");
        // Holding the subscription in the manager lets SectionLoadedConsumer end it after the
        // first event by clearing the manager.
        disposableManager.addDisposable(subscription);
    }

    /**
     * Returns the item count only for a LessonListAdapter, read from its lessons list. Any other
     * adapter, or a null list, gives 0; for example, a section set up with a five-item
     * UpcomingLessonAdapter reports 0. Throws if setup has not set the adapter.
     */
    public final int getDataSetSize() {
        RecyclerView.Adapter<RecyclerView.ViewHolder> currentAdapter = this.adapter;
        if (currentAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        LessonListAdapter lessonListAdapter = currentAdapter instanceof LessonListAdapter ? (LessonListAdapter) currentAdapter : null;
        List<Lesson> list = lessonListAdapter != null ? lessonListAdapter.lessons : null;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Static so GotItClickListener and SectionLoadedConsumer can reach the private
     * setHintVisibility.
     */
    public static final void showHint(LessonSectionView lessonSectionView, boolean visible) {
        lessonSectionView.setHintVisibility(visible);
    }

    /**
     * Builds a new listener on each call, so setups share nothing.
     */
    private final RecyclerView.OnItemTouchListener getOnItemTouchListener() {
        return new DisallowInterceptTouchListener();
    }

    /**
     * A null listener adds nothing. Otherwise the listener is added rather than swapped, so each
     * setup call that passes one stacks another.
     */
    private final void setEndlessScrollListener(SectionScrollListener sectionScrollListener) {
        RecyclerView recyclerView;
        if (sectionScrollListener != null && (recyclerView = (RecyclerView) findViewCached(ViewIds.recyclerView)) != null) {
            recyclerView.addOnScrollListener(sectionScrollListener);
        }
    }

    /**
     * 0 shows the hint container and 8 (GONE) removes it from layout. If the layout has no such
     * container, the call does nothing.
     */
    private final void setHintVisibility(boolean visible) {
        ViewGroup container;
        int visibility;
        if (visible) {
            container = (ConstraintLayout) findViewCached(ViewIds.hintContainer);
            if (container == null) {
                return;
            }
            visibility = 0;
        } else {
            container = (ConstraintLayout) findViewCached(ViewIds.hintContainer);
            if (container == null) {
                return;
            }
            visibility = 8;
        }
        container.setVisibility(visibility);
    }

    /**
     * Caches each found view by id, creating the map on first use. A null result is stored but
     * reads back as null, so a missing id is searched again on every call. Found views are never
     * evicted, so a view removed later is still returned.
     */
    public View findViewCached(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View findViewById = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (findViewById == null) {
            findViewById = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        }
        return findViewById;
    }
}
