/*
 * A titled overview section that hosts a content view in its container and forwards data, loading
 * state and refresh status to it. configure sets the title, appends the content view, applies the
 * top margin and stores the tag; getViewTag throws until configure has run. setDataSet,
 * setPlaceholderVisible and getAdapterDataSetSize look only at the container's first child and
 * pick their behaviour by its type: lesson or assignment list, upcoming lessons, skill stats or
 * leaderboard. Every child lookup goes through a per-instance cache from id to view.
 * setRefreshStatus keeps the click callback that showUpdateError's refresh link later invokes.
 */
package app.classroom.section;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belriria.classroom.R;
import com.belriria.classroom.model.StringForSpan;
import com.belriria.classroom.view.custom.button.CustomButton;
import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.Lesson;
import com.belriria.network.entities.SkillStat;
import com.belriria.network.entities.Student;
import com.belriria.network.entities.UpcomingLesson;

import java.util.Iterator;

import util.StringFormatter;
import app.resources.ids.ViewIds;
import app.assignment.list.AssignmentAdapter;
import app.assignment.list.LessonListAdapter;
import app.assignment.list.UpcomingLessonAdapter;
import app.core.client.view.custom.leaderboard.LeaderboardAdapter;
import app.core.client.view.custom.leaderboard.LeaderboardView;
import skill.stat.SkillStatView;
import app.ui.text2.DateFormatter;
import app.ui.text2.TimeAgoKt;
import app.ui.text.SpanHighlighter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class OverviewSectionView extends FrameLayout
{

  /**
   * Set only by configure. While it is still null, getViewTag throws an
   * UninitializedPropertyAccessException.
   */
  public String VIEW_TAG;
  /**
   * Created on first lookup and keyed by boxed view id. It also stores null results, which are
   * simply looked up again on the next call.
   */
  public HashMap _$_findViewCache;
  /**
   * Replaced only when setRefreshStatus gets a non-null callback, so a null argument keeps the
   * previous one. It is read at click time by the link showUpdateError builds; while it is null,
   * that link does nothing.
   */
  public Function0<Unit> refreshCallback;

  public OverviewSectionView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, null);
    int defaultsMask = defStyleAttr & 2;
    // Inflating with this frame as root puts the title, content container and refresh button
    // directly under it, where the cached lookups find them.
    LayoutInflater.from(context).inflate(R.layout.overview_section_view, this);
  }

  // Bit 8 of the mask marks an omitted top margin, which then defaults to 17sdp.
  // configure$default under the name the overview presenter calls it by.
  public static void addSection(OverviewSectionView sectionView, String title,
      View view, String viewTag, int topMargin, int mask)
  {
    configure$default(sectionView, title, view, viewTag, topMargin, mask);
  }

  public static void configure$default(OverviewSectionView sectionView, String title,
      View view, String viewTag, int topMargin, int mask)
  {
    // With mask 8, any passed topMargin is ignored and the 17sdp dimension in pixels is rounded,
    // e.g. 17.6 becomes 18. With mask 0, topMargin is used as given.
    if ((mask & 8) != 0) {
      Context context = sectionView.getContext();
      topMargin = kotlin.math.MathKt.roundToInt(context.getResources().getDimension(R.dimen._17sdp));
    }
    sectionView.configure(title, view, viewTag, topMargin);
  }

  /**
   * Changes the title only when its layout params are ConstraintLayout params; any other params
   * type leaves the margin untouched.
   */
  private final void setTopMargin(int margin)
  {
    TextView title = (TextView)this._$_findCachedViewById(ViewIds.title);
    ViewGroup.LayoutParams layoutParams;
    if (title != null) {
      layoutParams = title.getLayoutParams();
    } else {
      layoutParams = null;
    }

    ConstraintLayout.LayoutParams params = layoutParams instanceof ConstraintLayout.LayoutParams
        ? (ConstraintLayout.LayoutParams)layoutParams : null;
    if (params != null) {
      // setMargins also zeroes the left, right and bottom margins, so only the top margin is kept.
      params.setMargins(0, margin, 0, 0);
    }

    TextView titleView = (TextView)this._$_findCachedViewById(ViewIds.title);
    if (titleView != null) {
      titleView.setLayoutParams(params);
    }

  }

  // The name SectionScrollListener looks child views up by.
  public View findCachedView(int id) {
    return _$_findCachedViewById(id);
  }

  /**
   * On a miss, findViewById fills the cache. Because a stored null is read back as a miss, ids
   * that are absent are searched again on each call.
   */
  public View _$_findCachedViewById(int id)
  {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View view = (View)this._$_findViewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this._$_findViewCache.put(id, view);
    }

    return view;
  }

  /**
   * Each call appends another view to the container. Later calls to setDataSet and
   * setPlaceholderVisible drive only the child at index 0, so the first view added is the one they
   * update.
   */
  public final void configure(String title, View view, String viewTag, int topMargin)
  {
    TextView titleView = (TextView)this._$_findCachedViewById(ViewIds.title);
    if (titleView != null) {
      titleView.setText(title);
    }

    LinearLayout container = (LinearLayout)this._$_findCachedViewById(ViewIds.sectionContentContainer);
    if (container != null) {
      container.addView(view);
    }

    this.setTopMargin(topMargin);
    this.VIEW_TAG = viewTag;
  }

  /**
   * Returns 0 when the container is missing or empty, or when its first child is not a
   * LessonSectionView.
   */
  public final int getAdapterDataSetSize()
  {
    LinearLayout container = (LinearLayout)this._$_findCachedViewById(ViewIds.sectionContentContainer);
    int size = 0;
    View child;
    if (container != null) {
      child = container.getChildAt(0);
    } else {
      child = null;
    }

    return child instanceof LessonSectionView ? ((LessonSectionView)child).getDataSetSize() : size;
  }

  public final String getViewTag()
  {
    String viewTag = this.VIEW_TAG;
    if (viewTag == null) {
      Intrinsics.throwUninitializedPropertyAccessException("VIEW_TAG");
    }

    return viewTag;
  }

  /**
   * Items whose type does not match the target are dropped. For example, [Assignment, Lesson] sent
   * to an AssignmentAdapter becomes a one-element list. Each branch replaces the adapter's whole
   * list and redraws it with notifyDataSetChanged.
   */
  public final void setDataSet(List<? extends Object> dataSet)
  {
    LinearLayout container = (LinearLayout)this._$_findCachedViewById(ViewIds.sectionContentContainer);
    View child;
    if (container != null) {
      child = container.getChildAt(0);
    } else {
      child = null;
    }

    if (child instanceof LessonSectionView) {
      RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = ((LessonSectionView)child).adapter;
      // A LessonSectionView whose adapter is not yet set makes this call throw, so the adapter
      // must be set up before data arrives.
      if (adapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      if (adapter instanceof AssignmentAdapter) {
        AssignmentAdapter assignmentAdapter = (AssignmentAdapter)adapter;
        ArrayList assignments = new ArrayList();
        for (Object item : dataSet) {
          if (item instanceof Assignment) {
            assignments.add(item);
          }
        }
        assignmentAdapter.assignments = assignments;
        assignmentAdapter.notifyDataSetChanged();
      } else if (adapter instanceof LessonListAdapter) {
        LessonListAdapter lessonAdapter = (LessonListAdapter)adapter;
        ArrayList lessons = new ArrayList();
        for (Object item : dataSet) {
          if (item instanceof Lesson) {
            lessons.add(item);
          }
        }
        lessonAdapter.lessons = lessons;
        lessonAdapter.notifyDataSetChanged();
      }
    } else if (child instanceof UpcomingLessonsView) {
      UpcomingLessonsView upcomingLessonsView = (UpcomingLessonsView)child;
      ArrayList upcomingLessons = new ArrayList();
      for (Object item : dataSet) {
        if (item instanceof UpcomingLesson) {
          upcomingLessons.add(item);
        }
      }

      // As in the lesson branch, a missing adapter throws instead of being skipped.
      UpcomingLessonAdapter adapter = upcomingLessonsView.adapter;
      if (adapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }
      adapter.lessons = upcomingLessons;
      adapter.notifyDataSetChanged();
    } else if (child instanceof SkillSectionView) {
      SkillSectionView skillSectionView = (SkillSectionView)child;
      // An empty list or a first item that is not a SkillStat is passed on as null.
      Object first = dataSet.isEmpty() ? null : dataSet.get(0);
      // Mask 6 sets the bits for the second and third parameters, so those take their defaults and
      // the two passed nulls are not used.
      SkillSectionView.populateStats$default(skillSectionView,
          first instanceof SkillStat ? (SkillStat)first : null, null, null, 6);
    } else if (child instanceof LeaderboardView) {
      LeaderboardView leaderboardView = (LeaderboardView)child;
      ArrayList students = new ArrayList();
      for (Object item : dataSet) {
        if (item instanceof Student) {
          students.add(item);
        }
      }

      // An empty student list shows only the empty-state view. The adapter is left unchanged, so
      // the previous students stay in it while the list is hidden.
      if (students.isEmpty()) {
        CustomButton findOutMoreButton = (CustomButton)leaderboardView._$_findCachedViewById(ViewIds.findOutMoreButton);
        if (findOutMoreButton != null) {
          findOutMoreButton.setVisibility(View.GONE);
        }

        RecyclerView studentList = (RecyclerView)leaderboardView._$_findCachedViewById(ViewIds.leaderboardSudentList);
        if (studentList != null) {
          studentList.setVisibility(View.GONE);
        }

        View emptyState = leaderboardView._$_findCachedViewById(ViewIds.leaderboardEmptyState);
        if (emptyState != null) {
          emptyState.setVisibility(View.VISIBLE);
        }
      } else {
        CustomButton findOutMoreButton = (CustomButton)leaderboardView._$_findCachedViewById(ViewIds.findOutMoreButton);
        if (findOutMoreButton != null) {
          findOutMoreButton.setVisibility(View.VISIBLE);
        }

        RecyclerView studentList = (RecyclerView)leaderboardView._$_findCachedViewById(ViewIds.leaderboardSudentList);
        if (studentList != null) {
          studentList.setVisibility(View.VISIBLE);
        }

        View emptyState = leaderboardView._$_findCachedViewById(ViewIds.leaderboardEmptyState);
        if (emptyState != null) {
          emptyState.setVisibility(View.GONE);
        }

        // Unlike the other branches, a null leaderboard adapter is skipped rather than thrown on.
        // The visibility switch above still happens.
        LeaderboardAdapter adapter = leaderboardView.adapter;
        if (adapter != null) {
          adapter.students = students;
          adapter.notifyDataSetChanged();
        }
      }
    }
  }

  /**
   * Only a LessonListAdapter or a SkillSectionView responds. Other first children, and an
   * assignment adapter, are left as they are.
   */
  public final void setPlaceholderVisible(boolean visible)
  {
    LinearLayout container = (LinearLayout)this._$_findCachedViewById(ViewIds.sectionContentContainer);
    View child;
    if (container != null) {
      child = container.getChildAt(0);
    } else {
      child = null;
    }

    if (child instanceof LessonSectionView) {
      RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = ((LessonSectionView)child).adapter;
      if (adapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      if (adapter instanceof LessonListAdapter) {
        LessonListAdapter lessonAdapter = (LessonListAdapter)adapter;
        lessonAdapter.isLoadingVisible = visible;
        // The loading item is the last row of the list.
        lessonAdapter.notifyItemChanged(lessonAdapter.getItemCount() - 1);
      }
    } else if (child instanceof SkillSectionView) {
      LinearLayout statsContainer = (LinearLayout)((SkillSectionView)child)._$_findCachedViewById(ViewIds.skillStatsRootContainer);
      if (statsContainer != null) {
        // Walks every child of the stats container. The cast below needs each child to be a
        // SkillStatView; any other child throws ClassCastException.
        Iterator<View> children = StringFormatter.childrenIterator(statsContainer, "$this$children", statsContainer, "$this$iterator", statsContainer);

        while (children.hasNext()) {
          ((SkillStatView)(View)children.next()).setLoading(visible);
        }
      }
    }

  }

  /**
   * With status false the refresh text is hidden, although the style reset and callback update
   * still happen.
   */
  public final void setRefreshStatus(boolean status, String date, Function0<Unit> afterRefreshClick)
  {
    if (afterRefreshClick != null) {
      this.refreshCallback = afterRefreshClick;
    }

    // A date that parseUtcDate cannot read gives null. With status true, that shows the up-to-date
    // text instead of a relative time.
    Date parsedDate = DateFormatter.formatter.parseUtcDate(date);
    String lastRefresh;
    if (parsedDate != null) {
      long time = parsedDate.getTime();
      Context context = this.getContext();
      lastRefresh = TimeAgoKt.formatTimeAgo(time, context);
    } else {
      lastRefresh = null;
    }

    // Resetting to the gray style on each call clears the red style that showUpdateError applies.
    androidx.core.widget.TextViewCompat.setTextAppearance((TextView)this._$_findCachedViewById(ViewIds.refreshButton), R.style.RobotoRegular12MiddleGray60Alpha);
    if (status) {
      TextView refreshButton = (TextView)this._$_findCachedViewById(ViewIds.refreshButton);
      if (refreshButton != null) {
        refreshButton.setVisibility(android.view.View.VISIBLE);
      }

      if (lastRefresh != null) {
        SpanHighlighter.Highlighter highlighter = SpanHighlighter.highlighter;
        TextView refreshView = (TextView)this._$_findCachedViewById(ViewIds.refreshButton);
        Context context = this.getContext();
        // The relative time, such as one produced by formatTimeAgo, is formatted into the
        // refresh_skill_stat string. highlight then turns the refresh substring into a blue,
        // medium-weight clickable span.
        String text = context.getResources().getString(R.string.refresh_skill_stat, lastRefresh);
        context = this.getContext();
        String refreshText = context.getResources().getString(R.string.refresh);
        // This link calls the afterRefreshClick given to this call, not refreshCallback, so a null
        // argument gives a link that does nothing.
        Function0<Unit> onRefreshClick = () -> {
          if (afterRefreshClick != null) {
            afterRefreshClick.invoke();
          }
          return Unit.INSTANCE;
        };
        highlighter.highlight(refreshView, text, kotlin.collections.CollectionsKt.listOf(new StringForSpan(refreshText, R.color.colorBlue, onRefreshClick, R.font.roboto_medium, false)));
      } else {
        TextView refreshView = (TextView)this._$_findCachedViewById(ViewIds.refreshButton);
        if (refreshView != null) {
          Context context = this.getContext();
          refreshView.setText(context.getResources().getString(R.string.up_to_date));
        }
      }
    } else {
      TextView refreshButton = (TextView)this._$_findCachedViewById(ViewIds.refreshButton);
      if (refreshButton != null) {
        refreshButton.setVisibility(android.view.View.GONE);
      }
    }

  }

  /**
   * Switches the refresh text to red and replaces it with the error message plus a refresh link.
   * Visibility is not touched, so text hidden by setRefreshStatus(false) stays hidden.
   */
  public final void showUpdateError()
  {
    androidx.core.widget.TextViewCompat.setTextAppearance((TextView)this._$_findCachedViewById(ViewIds.refreshButton), R.style.RobotoRegular12Red);
    SpanHighlighter.Highlighter highlighter = SpanHighlighter.highlighter;
    TextView refreshButton = (TextView)this._$_findCachedViewById(ViewIds.refreshButton);
    Context context = this.getContext();
    String errorText = context.getResources().getString(R.string.update_stats_error);
    context = this.getContext();
    String refreshText = context.getResources().getString(R.string.refresh);
    Function0<Unit> onRefreshClick = () -> {
      // refreshCallback is read when the link is clicked, so a later setRefreshStatus with a new
      // callback changes what this link runs.
      Function0<Unit> callback = this.refreshCallback;
      if (callback != null) {
        callback.invoke();
      }
      return Unit.INSTANCE;
    };
    highlighter.highlight(refreshButton, errorText, kotlin.collections.CollectionsKt.listOf(new StringForSpan(refreshText, R.color.colorBlue, onRefreshClick, R.font.roboto_medium, false)));
  }
}
