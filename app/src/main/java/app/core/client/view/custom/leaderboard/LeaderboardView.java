/*
 * Custom FrameLayout that inflates the leaderboard layout into itself and, through
 * bindLeaderboard, fills a title, an info button, a find-out-more button and a RecyclerView of
 * students. Each child view is fetched through findViewCached, which keeps a per-instance map from
 * id to view, and each setter does nothing when the layout lacks its view. The views exist only
 * after the constructor's inflate, so binding always follows construction.
 */
package app.core.client.view.custom.leaderboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;

import com.belriria.classroom.R;
import com.belriria.classroom.view.custom.button.CustomButton;
import com.belriria.network.entities.Student;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LeaderboardView extends FrameLayout {
    public LeaderboardAdapter adapter;
    /**
     * Created lazily by findViewCached; maps boxed view ids to views and can hold null for ids
     * that were not found.
     */
    public HashMap _$_findViewCache;

    public LeaderboardView(Context context, AttributeSet attributeSet, int i) {
        // The attributeSet argument is passed on to the superclass.
        super(context, attributeSet);
        int defaultFlags = i & 2;
        // Inflates with this as the parent, attaching the layout's views as children so that later
        // findViewById calls on this view can reach them.
        LayoutInflater.from(context).inflate(R.layout.classroom_leaderboard_view, this);
    }

    /**
     * When students is null, a list of five new Student objects is passed instead, so the adapter
     * gets five rows. Every call builds a new adapter and replaces the one held before.
     */
    public final void bindLeaderboard(String title, List<Student> students, OnClickListener infoButtonAction, OnClickListener findOutMoreButtonAction, Function1<? super Student, Unit> studentClickCallback) {
        setTitle(title);
        setInfoButton(infoButtonAction);
        setFindOutMoreButton(findOutMoreButtonAction);
        // Students without an id are shown as loading rows
        this.adapter = new LeaderboardAdapter(students != null ? students : kotlin.collections.CollectionsKt.listOf(new Student[]{
                new Student(),
                new Student(),
                new Student(),
                new Student(),
                new Student()}),
                studentClickCallback, 0, 4);
        // The adapter is attached before the layout manager; the second lookup of the same id is
        // answered from the cache filled by the first.
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.leaderboardSudentList);
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
        }
        recyclerView = (RecyclerView) findViewCached(R.id.leaderboardSudentList);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    /**
     * Rebinds the whole button on each call from a new ButtonBuilder holding the find_out_more
     * string, the given listener, the WHITE style and a true flag.
     */
    private final void setFindOutMoreButton(OnClickListener onClickListener) {
        CustomButton customButton = (CustomButton) findViewCached(R.id.findOutMoreButton);
        if (customButton != null) {
            String string = getResources().getString(R.string.find_out_more);
            ButtonStyle buttonStyle = ButtonStyle.WHITE;
            customButton.bind(new ButtonBuilder(string, onClickListener, buttonStyle, true));
        }
    }

    private final void setInfoButton(OnClickListener onClickListener) {
        FrameLayout frameLayout = (FrameLayout) findViewCached(R.id.infoButton);
        if (frameLayout != null) {
            frameLayout.setOnClickListener(onClickListener);
        }
    }

    private final void setTitle(String str) {
        TextView textView = (TextView) findViewCached(R.id.leaderboardTitle);
        if (textView != null) {
            textView.setText(str);
        }
    }

    /**
     * Caches lookups by id for the lifetime of this view. A missing view is stored as null and
     * reads as a miss, so it is searched again on every call.
     */
    // findViewCached under the name the overview section reads the views by.
    public View _$_findCachedViewById(int id) {
        return findViewCached(id);
    }

    /**
     * Example: the first call for R.id.infoButton misses, runs findViewById and stores the view;
     * later calls return that view without searching the hierarchy again.
     */
    public View findViewCached(int id) {
        // The map is created on first use rather than in the constructor.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
