/*
 * Binds a list of favourite-lesson entries to a RecyclerView, with one trailing footer row that
 * shows a paging spinner while loading. getItemCount adds the footer, and getItemViewType picks a
 * footer, lesson or placeholder type for each position. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills lesson rows from each entry's lesson. Lesson rows wire their
 * buttons through their holder, and the click handlers reach back to the adapter's public
 * callbacks for assign, favourite and sample-task clicks. isLoading and proLimit are read on each
 * bind, so a change shows only after the affected rows are bound again.
 */
package app.pelmetro.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belriria.classroom.R;
import com.belriria.classroom.model.event.SectionItemLoadedEvent;
import com.belriria.classroom.model.type.AssignmentType;
import com.belriria.classroom.view.custom.button.CustomButton;
import com.belriria.classroom.view.custom.lessoninfo.LessonInfoContainer;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.Lesson;
import com.belriria.network.entities.response.FavoriteLesson;

import app.resources.ids.ViewIds;
import app.ui.assignment.AssignmentIconMapper;
import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;
import view.click.DebouncedClickListener;
import app.eventbus.EventBus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LessonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for cover image loading and the assign button text; the item view's own context is used
     * for the margin dimension and the footer tint.
     */
    public Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show once the
     * adapter is notified; lesson row position n reads index n.
     */
    public List<FavoriteLesson> lessons;
    /**
     * Read only when the footer row is bound, so after changing it the footer position must be
     * bound again to show or hide the spinner.
     */
    public boolean isLoading;
    public Function1<? super com.belriria.network.entities.Lesson, Unit> onAssignClick;
    /**
     * SampleTaskClickAction always passes false as the Boolean argument.
     */
    public Function2<? super com.belriria.network.entities.Lesson, ? super Boolean, Unit> onSampleTaskClick;
    /**
     * Called with the row's tooltip anchor view when the sample task of a pro lesson is locked.
     */
    public Function1<? super View, Unit> onSampleTaskWithLimitClick;
    /**
     * Receives the lesson and its new favourite state, true when the heart is being filled.
     */
    public Function2<? super com.belriria.network.entities.Lesson, ? super Boolean, Unit> onFavoriteClick;
    /**
     * A null limit counts as 0; pro lessons keep a working sample task only when the limit is 3 or
     * more.
     */
    public Integer proLimit;


    /**
     * Nothing is checked for null here, so a missing callback or list fails only when a click or a
     * count reaches it.
     */
    public LessonListAdapter(final List<FavoriteLesson> dataSet, final Function1<? super com.belriria.network.entities.Lesson, Unit> actionForAssignButton, final Function2<? super com.belriria.network.entities.Lesson, ? super Boolean, Unit> actionForStartSampleTaskButton, final Function1<? super View, Unit> actionForStartSampleTaskWithLimitationButton, final Context context, final Function2<? super com.belriria.network.entities.Lesson, ? super Boolean, Unit> favoriteIconCallback, final Classroom assignedClassroom, final Boolean hasPro, final Integer proLimit) {
        this.lessons = dataSet;
        this.onAssignClick = actionForAssignButton;
        this.onSampleTaskClick = actionForStartSampleTaskButton;
        this.onSampleTaskWithLimitClick = actionForStartSampleTaskWithLimitationButton;
        this.context = context;
        this.onFavoriteClick = favoriteIconCallback;
        this.proLimit = proLimit;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int n) {
        final RecyclerView.ViewHolder viewHolder;
        if (n == 0) {
            final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lesson, parent, false);
            viewHolder = new LessonViewHolder(inflate);
        } else if (n == 1) {
            final View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lesson_loading, parent, false);
            viewHolder = new LessonViewHolder(inflate2);
        } else if (n == 2) {
            final View inflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_lesson_page_loading, parent, false);
            viewHolder = new FooterViewHolder(inflate3);
        } else {
            final View inflate4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lesson_loading, parent, false);
            viewHolder = new LoadingViewHolder(inflate4);
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        // Branches on the holder's own type; type-1 placeholders match neither branch and keep
        // their inflated layout untouched.
        final int itemViewType = holder.getItemViewType();
        boolean sampleTaskEnabled = true;
        if (itemViewType == 0) {
            // The cast-or-null guard leaves a holder of the wrong class unbound instead of
            // throwing.
            final LessonViewHolder lessonViewHolder = (LessonViewHolder) ((!(holder instanceof LessonViewHolder)) ? null : holder);
            if (lessonViewHolder != null) {
                // n stays below the list size because the last position is the footer; an entry
                // whose lesson is null leaves the row as it was.
                final com.belriria.network.entities.Lesson lesson = (lessons.get(n)).getLesson();
                if (lesson != null) {
                    final View itemView = lessonViewHolder.itemView;
                    RecyclerView.LayoutParams layoutParams;
                    // Every row but the first gets a top gap of the _9sdp dimension rounded to
                    // whole pixels, for example 12.6 px becomes 13; -1 and -2 are MATCH_PARENT
                    // width and WRAP_CONTENT height.
                    if (n != 0) {
                        final Context context = itemView.getContext();
                        final int round = kotlin.math.MathKt.roundToInt(context.getResources().getDimension(R.dimen._9sdp));
                        layoutParams = new RecyclerView.LayoutParams(-1, -2);
                        layoutParams.setMargins(0, round, 0, 0);
                        itemView.setLayoutParams(layoutParams);
                    } else {
                        layoutParams = new RecyclerView.LayoutParams(-1, -2);
                        layoutParams.setMargins(0, 0, 0, 0);
                        itemView.setLayoutParams(layoutParams);
                    }


                    final EventBus instance = EventBus.INSTANCE;
                    // Posted on each bind of a lesson row, so it fires again whenever RecyclerView
                    // binds a row anew while scrolling.
                    EventBus.post(new SectionItemLoadedEvent());


                    final RoundedImageView roundedImageView = (RoundedImageView) itemView.findViewById(ViewIds.lessonImage);
                    if (roundedImageView != null) {
                        // Glide fills the cover center-cropped and caches both the original and
                        // the transformed image on disk.
                        Glide.with(context).load(lesson.getCoverImageUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(roundedImageView);
                    }

                    final TextView textView = (TextView) itemView.findViewById(ViewIds.lessonTitle);
                    if (textView != null) {
                        textView.setText(lesson.getTitle());
                    }

                    // The breadcrumb title wins when present; the plain subtitle is the fallback.
                    if (lesson.getBreadcrumbTitle() != null) {
                        final TextView textView2 = (TextView) itemView.findViewById(ViewIds.lessonSubTitle);
                        if (textView2 != null) {
                            textView2.setText(lesson.getBreadcrumbTitle());
                        }
                    } else {
                        final TextView textView3 = (TextView) itemView.findViewById(ViewIds.lessonSubTitle);
                        if (textView3 != null) {
                            textView3.setText(lesson.getSubTitle());
                        }
                    }

                    final AssignmentIconMapper.IconMapperImpl instance2 = AssignmentIconMapper.INSTANCE;
                    final Integer type = lesson.getType();
                    // A null type is read as 0 and a null video flag as false when picking the
                    // main icon.
                    final int intValue = (type != null) ? type : 0;
                    final Boolean hasVideo = lesson.getHasVideo();
                    final int iconRes = instance2.getIconRes(intValue, hasVideo != null && hasVideo);
                    final AssignmentType.Companion companion = AssignmentType.Companion;
                    final Integer type2 = lesson.getType();
                    final int n2 = (type2 != null) ? type2 : 0;
                    // The video icon shows only for a DAILY lesson whose video flag is exactly
                    // true; the else branch hides it, so a recycled row from such a lesson does
                    // not keep it.
                    if (companion.getByValue(n2) == AssignmentType.DAILY && Intrinsics.areEqual(lesson.getHasVideo(), true)) {
                        final FrameLayout frameLayout = (FrameLayout) itemView.findViewById(ViewIds.lessonSecondIconContainer);
                        frameLayout.setVisibility(View.VISIBLE);
                        final View viewById = itemView.findViewById(ViewIds.lessonSecondIcon);
                        ((ImageView) viewById).setImageResource(R.drawable.ic_video);
                    } else {
                        final FrameLayout frameLayout2 = (FrameLayout) itemView.findViewById(ViewIds.lessonSecondIconContainer);
                        if (frameLayout2 != null) {
                            frameLayout2.setVisibility(View.GONE);
                        }
                    }

                    final ImageView imageView = (ImageView) itemView.findViewById(ViewIds.lessonIcon);
                    if (imageView != null) {
                        imageView.setImageResource(iconRes);
                    }

                    final CustomButton customButton = (CustomButton) itemView.findViewById(ViewIds.assignButton);
                    if (customButton != null) {
                        final String string = context.getString(R.string.assign);
                        // The listener captures this lesson, so a recycled holder's button always
                        // sends the lesson bound last.
                        final AssignClickListener assignClickListener = new AssignClickListener(lessonViewHolder, lesson);
                        final ButtonStyle white = ButtonStyle.WHITE;
                        customButton.bind(new ButtonBuilder(string, assignClickListener, white, false, 8));
                    }

                    final LessonInfoContainer lessonInfoContainer = (LessonInfoContainer) itemView.findViewById(ViewIds.lessonInfoContainer);
                    if (lessonInfoContainer != null) {
                        LessonInfoContainer.bindLesson$default(lessonInfoContainer, lesson, false, false, false, 10);
                    }

                    // Only a flag that is exactly true fills the heart; false and null both show
                    // the outline.
                    if (Intrinsics.areEqual(lesson.isFavourite(), true)) {
                        final ImageView imageView2 = (ImageView) itemView.findViewById(ViewIds.favoriteBadgeIcon);
                        if (imageView2 != null) {
                            imageView2.setImageResource(R.drawable.ic_heart_filled);
                        }
                    } else {
                        final ImageView imageView3 = (ImageView) itemView.findViewById(ViewIds.favoriteBadgeIcon);
                        if (imageView3 != null) {
                            imageView3.setImageResource(R.drawable.ic_heart_outlined);
                        }
                    }

                    final FrameLayout frameLayout3 = (FrameLayout) itemView.findViewById(ViewIds.favoriteIconClickTrap);
                    if (frameLayout3 != null) {
                        // The click trap gets a fresh listener on each bind; the heart icon it
                        // flips is looked up again inside this item view.
                        frameLayout3.setOnClickListener(new FavoriteClickListener(lessonViewHolder, itemView, lesson));
                    }

                    // For a pro lesson the sample task stays enabled only when proLimit is 3 or
                    // more; for example, 2 or null disables it. sampleTaskEnabled starts true on
                    // every bind, so non-pro lessons always get the working button.
                    if (Intrinsics.areEqual(lesson.isPro(), true)) {
                        final ConstraintLayout constraintLayout = (ConstraintLayout) itemView.findViewById(ViewIds.proFeatureBadge);
                        if (constraintLayout != null) {
                            constraintLayout.setVisibility(View.GONE);
                        }
                        final Integer proLimit = this.proLimit;
                        final int intValue2 = (proLimit != null) ? proLimit : 0;
                        if (intValue2 < 3) {
                            sampleTaskEnabled = false;
                        }
                    } else {
                        final ConstraintLayout constraintLayout2 = (ConstraintLayout) itemView.findViewById(ViewIds.proFeatureBadge);
                        if (constraintLayout2 != null) {
                            constraintLayout2.setVisibility(View.GONE);
                        }
                    }
                    // Runs after the flag is settled, so the button gets either the start action
                    // or the locked action, since each branch replaces the click listener.
                    lessonViewHolder.bindSampleTaskButton(sampleTaskEnabled, lesson, itemView);
                }
            }
        } else if (itemViewType == 2) {
            final FooterViewHolder footerViewHolder = (FooterViewHolder) ((!(holder instanceof FooterViewHolder)) ? null : holder);
            if (footerViewHolder != null) {
                final View itemView2 = footerViewHolder.itemView;
                // Tints the spinner blue on every bind with SRC_IN, which keeps the drawable's
                // shape and replaces its colour.
                final ProgressBar progressBar = (ProgressBar) itemView2.findViewById(ViewIds.listLoadingAnim);
                final Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
                final Context context = itemView2.getContext();
                indeterminateDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.colorBlue), PorterDuff.Mode.SRC_IN);
                // With loading on, both the row and its inner loading view are made visible; with
                // it off, only the row is hidden, and GONE makes it take no space.
                if (isLoading == true) {
                    itemView2.setVisibility(View.VISIBLE);
                    final FrameLayout frameLayout4 = (FrameLayout) itemView2.findViewById(ViewIds.loadingView);
                    if (frameLayout4 != null) {
                        frameLayout4.setVisibility(View.VISIBLE);
                    }
                } else {
                    itemView2.setVisibility(View.GONE);
                }
            }
        }
    }

    // 2: paging footer, 0: lesson rows once the lessons have ids, 1: loading placeholders
    @Override
    public int getItemViewType(int n) {
        // For 3 lessons the count is 4: position 3 is the footer, and positions 0 to 2 are lesson
        // rows if the first lesson has an id and placeholders otherwise.
        final int itemCount = this.getItemCount();
        int viewType = 1;
        if (n == itemCount - 1) {
            viewType = 2;
        } else if (lessons.get(0).getId() != null) {
            viewType = 0;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // The extra item is the paging footer, so an empty list still shows one row.
        return this.lessons.size() + 1;
    }

    public final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(final View itemView) {
            super(itemView);
        }
    }

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(final View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds no views of its own; every bind looks views up by id in itemView.
     */
    public final class LessonViewHolder extends RecyclerView.ViewHolder {
        // the adapter of this holder, read by the click handlers of the item
        public final LessonListAdapter adapter = LessonListAdapter.this;

        public LessonViewHolder(final View itemView) {
            super(itemView);
        }

        /**
         * Both branches replace the button's click listener with a debounced one; the locked
         * branch also restyles the text to bold light grey before wiring the limitation action
         * with the item view.
         */
        public final void bindSampleTaskButton(final boolean b, final com.belriria.network.entities.Lesson lesson, final View view) {
            if (b) {
                final TextView textView = (TextView) view.findViewById(ViewIds.startSampleTaskButton);
                if (textView != null) {
                    textView.setOnClickListener(new DebouncedClickListener(0L, new SampleTaskClickAction(0, this, lesson), 1));
                }
            } else {
                androidx.core.widget.TextViewCompat.setTextAppearance((TextView) view.findViewById(ViewIds.startSampleTaskButton), R.style.RobotoBold13LightGray);
                final TextView textView2 = (TextView) view.findViewById(ViewIds.startSampleTaskButton);
                if (textView2 != null) {
                    textView2.setOnClickListener(new DebouncedClickListener(0L, new SampleTaskClickAction(1, this, view), 1));
                }
            }
        }
    }
}
