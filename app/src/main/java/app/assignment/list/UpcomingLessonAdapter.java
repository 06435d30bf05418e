/*
 * Feeds a RecyclerView of upcoming lessons. Each row shows a title, a subtitle and an optional
 * chain of per-lesson icons, and a tap sends the item to a caller-supplied callback. Whether rows
 * are real or loading placeholders is decided for the whole list from its first item, and
 * onCreateViewHolder inflates one of two layouts to match. Binding fills only LessonViewHolder
 * rows: it rebuilds the icon chain from scratch each time and installs a fresh
 * UpcomingLessonClickListener, which reaches the callback through the holder's adapter reference.
 */
package app.assignment.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.ViewIds;
import app.ui.assignment.AssignmentIconMapper;
import lesson.chain.LessonChainView;

import com.belriria.classroom.R;
import com.belriria.classroom.view.custom.lessonchain.LessonChain;
import com.belriria.network.entities.Lesson;
import com.belriria.network.entities.UpcomingLesson;

import android.view.LayoutInflater;

import java.util.HashMap;
import java.util.List;

public final class UpcomingLessonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean compact;
    /**
     * Held as given and read on every count and bind, so changes to it appear only after the
     * adapter is notified.
     */
    public List<UpcomingLesson> lessons;
    /**
     * Invoked by UpcomingLessonClickListener with the tapped row's item. The constructor rejects
     * null.
     */
    public kotlin.jvm.functions.Function1<? super UpcomingLesson, kotlin.Unit> onItemClick;

    public UpcomingLessonAdapter(List<UpcomingLesson> list, kotlin.jvm.functions.Function1<? super UpcomingLesson, kotlin.Unit> callback, boolean isCompact) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "dataSet");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "onItemClickCallback");
        lessons = list;
        onItemClick = callback;
        compact = isCompact;
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first item decides whether real rows or loading placeholders are shown.
        UpcomingLesson upcomingLesson = kotlin.collections.CollectionsKt.firstOrNull(lessons);
        // Every row gets the same type: 0 when the first item has a non-null id, otherwise 1. For
        // example, three items whose first id is null draw three placeholders even if the other
        // two have ids. An empty list yields 1 but has no rows to ask about.
        return upcomingLesson != null && upcomingLesson.getId() != null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Integer num;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // Placeholder rows (type 1) need no data, so binding does nothing for them. The instanceof
        // check also leaves any other holder untouched.
        if (holder.getItemViewType() == 0) {
            LessonViewHolder lessonViewHolder = holder instanceof LessonViewHolder ? (LessonViewHolder) holder : null;
            if (lessonViewHolder != null) {
                UpcomingLesson upcomingLesson = lessons.get(position);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(upcomingLesson, "upcomingLesson");
                // Every row except the first gets a top margin of the _6sdp dimension, rounded to
                // whole pixels. The first row gets fresh params with no margin, so a recycled
                // holder does not keep a margin from an earlier position. Width -1 and height -2
                // are MATCH_PARENT and WRAP_CONTENT.
                if (position != 0) {
                    ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
                    View view = lessonViewHolder.itemView;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "itemView");
                    Context context = view.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    int pixels = kotlin.math.MathKt.roundToInt(context.getResources().getDimension(R.dimen._6sdp));
                    layoutParams.setMargins(0, pixels, 0, 0);
                    View view2 = lessonViewHolder.itemView;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                    view2.setLayoutParams(layoutParams);
                } else {
                    lessonViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                }
                View view3 = lessonViewHolder.itemView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                TextView textView = (TextView) view3.findViewById(ViewIds.title);
                if (textView != null) {
                    textView.setText(upcomingLesson.getTitle());
                }
                View view4 = lessonViewHolder.itemView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                TextView textView2 = (TextView) view4.findViewById(ViewIds.subTitle);
                if (textView2 != null) {
                    textView2.setText(upcomingLesson.getSubTitle());
                }
                List<UpcomingLesson> lessons2 = upcomingLesson.getLessons();
                // With no nested lessons the chain is hidden (8 is View.GONE). Views left inside
                // it from an earlier bind stay there but are not shown.
                if (lessons2 == null) {
                    View view5 = lessonViewHolder.itemView;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                    FrameLayout frameLayout = (LessonChain) view5.findViewById(ViewIds.lessonChain);
                    if (frameLayout != null) {
                        frameLayout.setVisibility(8);
                    }
                } else {
                    View view6 = lessonViewHolder.itemView;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                    LessonChain lessonChain = (LessonChain) view6.findViewById(ViewIds.lessonChain);
                    if (lessonChain != null) {
                        // A recycled row may hold another item's chain (or a hidden one), so the
                        // chain is shown and rebuilt on every bind.
                        lessonChain.setVisibility(View.VISIBLE);
                        LinearLayout chainContainer = (LinearLayout) lessonChain.findViewById(ViewIds.lessonContainer);
                        if (chainContainer != null) {
                            // Clearing first stops icons from a previous bind from piling up in
                            // front of the new ones.
                            chainContainer.removeAllViews();
                        }
                        boolean compact = lessonViewHolder.adapter.compact;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lessons2, "lessonList");
                        // Each nested lesson becomes one LessonChainView, added in list order. The
                        // two branches differ only in the flag passed to setIconWithDivider.
                        for (UpcomingLesson upcomingLesson2 : lessons2) {
                            Context context2 = lessonChain.getContext();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "context");
                            LessonChainView lessonChainView = new LessonChainView(context2, null, 2);
                            // The last-element test uses equals, so any entry equal to the final
                            // one takes the else branch too. A one-item list takes only the else
                            // branch.
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(upcomingLesson2, kotlin.collections.CollectionsKt.lastOrNull(lessons2))) {
                                Lesson lesson = upcomingLesson2.getLesson();
                                // A missing lesson or type falls back to type 0, and a missing
                                // hasVideo falls back to false, before the icon is looked up. For
                                // example, type null with hasVideo TRUE asks the mapper for (0,
                                // true).
                                if (lesson == null || (num = lesson.getType()) == null) {
                                    num = null;
                                }
                                Lesson lesson2 = upcomingLesson2.getLesson();
                                Boolean hasVideo;
                                boolean videoAvailable;
                                if (lesson2 != null && (hasVideo = lesson2.getHasVideo()) != null) {
                                    videoAvailable = hasVideo;
                                } else {
                                    videoAvailable = false;
                                }
                                int iconRes = AssignmentIconMapper.mapper.getIconRes(num != null ? num.intValue() : 0, videoAvailable);
                                Lesson lesson3 = upcomingLesson2.getLesson();
                                if (lesson3 != null) {
                                    lesson3.isPro();
                                }
                                // Passes false for every entry except the last, which passes true
                                // below.
                                lessonChainView.setIconWithDivider(iconRes, false);
                            } else {
                                Lesson lesson4 = upcomingLesson2.getLesson();
                                if (lesson4 == null || (num = lesson4.getType()) == null) {
                                    num = null;
                                }
                                Lesson lesson5 = upcomingLesson2.getLesson();
                                Boolean hasVideo2;
                                boolean videoAvailable2;
                                if (lesson5 != null && (hasVideo2 = lesson5.getHasVideo()) != null) {
                                    videoAvailable2 = hasVideo2;
                                } else {
                                    videoAvailable2 = false;
                                }
                                int iconRes2 = AssignmentIconMapper.mapper.getIconRes(num != null ? num.intValue() : 0, videoAvailable2);
                                Lesson lesson6 = upcomingLesson2.getLesson();
                                if (lesson6 != null) {
                                    lesson6.isPro();
                                }
                                lessonChainView.setIconWithDivider(iconRes2, true);
                            }
                            int lessonContainer = ViewIds.lessonContainer;
                            // The container lookup is cached in the LessonChain's own viewCache,
                            // created on first use. A null lookup is stored but reads back as
                            // null, so it is searched again on the next pass.
                            if (lessonChain.viewCache == null) {
                                lessonChain.viewCache = new HashMap<>();
                            }
                            View view7 = (View) lessonChain.viewCache.get(lessonContainer);
                            if (view7 == null) {
                                view7 = lessonChain.findViewById(lessonContainer);
                                lessonChain.viewCache.put(lessonContainer, view7);
                            }
                            LinearLayout linearLayout = (LinearLayout) view7;
                            if (linearLayout != null) {
                                linearLayout.addView(lessonChainView);
                            }
                        }
                    }
                    // Set only when a nested list exists. A row bound with a null list keeps
                    // whatever value it had from earlier binds.
                    lessonViewHolder.lessonsBound = true;
                }
                // A new listener replaces the old one on each bind, so a recycled row reports the
                // item now at this position, not the one it first showed.
                lessonViewHolder.itemView.setOnClickListener(new UpcomingLessonClickListener(lessonViewHolder, upcomingLesson));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Types other than 0 and 1 fall back to the loading layout, so every view type yields a
        // holder.
        if (viewType == 0) {
            return new LessonViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_upcoming_lesson, viewGroup, false));
        } else if (viewType == 1) {
            return new LoadingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_upcoming_lesson_loading, viewGroup, false));
        } else {
            return new LoadingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_upcoming_lesson_loading, viewGroup, false));
        }
    }

    /**
     * Row holder for real items. It keeps a reference to its adapter so listeners built from it
     * can reach the adapter's callbacks and flags.
     */
    public final class LessonViewHolder extends RecyclerView.ViewHolder {
        public final UpcomingLessonAdapter adapter = UpcomingLessonAdapter.this;
        /**
         * Becomes true once a bind has built a lesson chain in this row; nothing in this adapter
         * resets it.
         */
        public boolean lessonsBound;

        public LessonViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for placeholder rows. It carries no state and is never filled with data.
     */
    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }
}
