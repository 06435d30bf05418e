/*
 * Shows the upcoming lessons section: a vertical RecyclerView filled by a given adapter, plus a
 * dismissible hint. bind wires the list, stores the adapter and hint state, sets the hint text and
 * got-it listener, and subscribes to SectionItemLoadedEvent so the stored hint flag is applied
 * again when a section item loads. UpcomingLessonsGotItListener and UpcomingLessonsSubscriber
 * reach the private visibility setter through updateHintVisibility, and all child views come
 * through getCachedView.
 */
package app.classroom.section;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belriria.classroom.R;
import com.belriria.classroom.model.event.SectionItemLoadedEvent;

import app.resources.ids.ViewIds;
import app.assignment.list.UpcomingLessonAdapter;
import app.rx.DisposableManager;
import app.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public final class UpcomingLessonsView extends FrameLayout {
    public HashMap viewCache;
    /**
     * Shared with UpcomingLessonsSubscriber, which calls clearDisposables on it for each delivered
     * event; bind adds one subscription per call.
     */
    public DisposableManager disposables = new DisposableManager();
    public UpcomingLessonAdapter adapter = null;
    public String hintText = null;
    /**
     * Read by the subscriber when an item loads; the got-it button does not change it.
     */
    public boolean hintVisible = false;

    public static final void updateHintVisibility(UpcomingLessonsView view, boolean hintVisible) {
        view.setHintVisibility(hintVisible);
    }

    private final void setHintVisibility(boolean hintVisible) {
        ConstraintLayout hintContainer;
        if (hintVisible) {
            hintContainer = (ConstraintLayout) getCachedView(ViewIds.hintContainer);
            if (hintContainer != null) {
                // 0 is View.VISIBLE and the 8 below is View.GONE, so a hidden hint takes no layout
                // space.
                hintContainer.setVisibility(0);
            }
        } else {
            hintContainer = (ConstraintLayout) getCachedView(ViewIds.hintContainer);
            if (hintContainer != null) {
                hintContainer.setVisibility(8);
            }
        }
    }

    public UpcomingLessonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.upcoming_lessons_parent_view, this);
    }

    // caches findViewById lookups by id
    public View getCachedView(int id) {
        // Null results are stored too but read back as a miss, so ids absent from the layout are
        // searched again on each call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Touches views directly, so it belongs on the main thread. The layout manager is set before
     * the adapter, and a LinearLayoutManager built from just a context lays items out vertically;
     * each call makes a new one.
     */
    public static void bind(UpcomingLessonsView upcomingLessonsView, UpcomingLessonAdapter adapter, boolean hintVisible,
            String hintText, int mask) {
        RecyclerView layoutRecyclerView = (RecyclerView) upcomingLessonsView.getCachedView(ViewIds.recyclerView);
        if (layoutRecyclerView != null) {
            layoutRecyclerView.setLayoutManager(new LinearLayoutManager(upcomingLessonsView.getContext()));
        }

        // Same id as above, so this lookup is a cache hit.
        RecyclerView adapterRecyclerView = (RecyclerView) upcomingLessonsView.getCachedView(ViewIds.recyclerView);
        if (adapterRecyclerView != null) {
            adapterRecyclerView.setAdapter(adapter);
        }

        upcomingLessonsView.adapter = adapter;
        // Stored before subscribing because the subscriber reads this field, not the argument.
        upcomingLessonsView.hintVisible = hintVisible;
        upcomingLessonsView.hintText = hintText;
        TextView hintView = (TextView) upcomingLessonsView.getCachedView(ViewIds.hint);
        if (hintView != null) {
            hintView.setText(upcomingLessonsView.hintText);
        }

        TextView gotItButton = (TextView) upcomingLessonsView.getCachedView(ViewIds.gotItButton);
        if (gotItButton != null) {
            gotItButton.setOnClickListener(new UpcomingLessonsGotItListener(upcomingLessonsView));
        }

        upcomingLessonsView.setHintVisibility(hintVisible);

        // re-apply the hint visibility once a section item has loaded, then dispose
        DisposableManager disposables = upcomingLessonsView.disposables;
        // observeOn delivers events on the Android main thread, so the subscriber can change view
        // visibility; subscribeOn puts the subscription work on the io scheduler.
        Disposable disposable = EventBus.listen(SectionItemLoadedEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpcomingLessonsSubscriber<>(upcomingLessonsView));
        disposables.addDisposable(disposable);
    }
}
