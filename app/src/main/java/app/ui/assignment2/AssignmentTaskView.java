/*
 * A FrameLayout card that shows one lesson as an assignment task: bind stores the lesson, applies
 * one of the TaskState styles, fills in the icon, title and description, and installs the add and
 * remove click handlers. Child views are found by id through a small cache kept by each instance.
 * The style sets the backgrounds and decides which of the add button, remove icon and loading
 * shimmer are visible; for BASIC generated lessons it also fills the duration line. Clicking add
 * or remove restyles the card to ADDED or NOT_ADDED and then hands the current lesson to the
 * matching callback.
 */
package app.ui.assignment2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belriria.classroom.R;
import com.belriria.classroom.model.type.AssignmentType;
import com.belriria.network.entities.Lesson;

import app.resources.ids.ViewIds;
import app.ui.assignment.AssignmentIconMapper;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AssignmentTaskView extends FrameLayout {
    public HashMap _$_findViewCache;
    public Lesson lesson;

    /**
     * Memoises findViewById by id in a map created on first use; a lookup that returns null is
     * stored but not treated as a hit, so a missing id is searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public AssignmentTaskView(Context context) {
        this(context, null, 0);
    }

    public AssignmentTaskView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Inflates assignment_task_view directly into this FrameLayout, so every id used below is
     * found among its descendants.
     */
    public AssignmentTaskView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(context).inflate(R.layout.assignment_task_view, this);
    }

    /**
     * Default-argument helper: bit 0 of the mask replaces the lesson with null, and both click
     * callbacks are always passed as null, so the add and remove buttons then only restyle the
     * card.
     */
    public static void bindDefault$default(AssignmentTaskView assignmentTaskView, Lesson lesson, TaskState taskState, Function1 lessonCallback, Function1 lessonCallback2, Boolean bool, int i) {
        Lesson lesson2;
        if ((i & 1) != 0) {
            lesson2 = null;
        } else {
            lesson2 = lesson;
        }
        assignmentTaskView.bind(lesson2, taskState, null, null, bool);
    }

    public final void bind(Lesson lesson2, TaskState taskState, Function1<? super Lesson, Unit> lessonCallback, Function1<? super Lesson, Unit> lessonCallback2, Boolean bool) {
        Intrinsics.checkNotNullParameter(taskState, "style");
        // Stored before styling because the BASIC branch of setAssignmentTaskStyle reads
        // this.lesson to decide whether to show a duration; in the reverse order it would use the
        // previously bound lesson.
        this.lesson = lesson2;
        setAssignmentTaskStyle(taskState);
        if (lesson2 != null) {
            Number type = lesson2.getType();
            // With a null type, the icon and the second-icon container are left as an earlier bind
            // set them.
            if (type != null) {
                int intValue = type.intValue();
                ImageView imageView = (ImageView) _$_findCachedViewById(ViewIds.topicIcon);
                if (imageView != null) {
                    AssignmentIconMapper.IconMapperImpl iconMapper = AssignmentIconMapper.Companion;
                    Boolean hasVideo = lesson2.getHasVideo();
                    // A null hasVideo counts as false when picking the icon.
                    imageView.setImageResource(iconMapper.getIconRes(intValue, hasVideo != null ? hasVideo.booleanValue() : false));
                }
                // The video badge shows only for DAILY lessons whose hasVideo is exactly TRUE; a
                // null or false flag, or any other type, hides the container.
                if (AssignmentType.Companion.getByValue(intValue) == AssignmentType.DAILY && Intrinsics.areEqual(lesson2.getHasVideo(), Boolean.TRUE)) {
                    FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(ViewIds.secondIconContainer);
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "secondIconContainer");
                    frameLayout.setVisibility(0);
                    ((ImageView) _$_findCachedViewById(ViewIds.secondTopicIcon)).setImageResource(R.drawable.ic_video);
                } else {
                    FrameLayout frameLayout2 = (FrameLayout) _$_findCachedViewById(ViewIds.secondIconContainer);
                    if (frameLayout2 != null) {
                        frameLayout2.setVisibility(8);
                    }
                }
            }
            // Title and subtitle are written only for a non-null lesson, so binding null keeps the
            // old texts.
            TextView textView = (TextView) _$_findCachedViewById(ViewIds.taskTitle);
            if (textView != null) {
                textView.setText(lesson2.getTitle());
            }
            TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.taskDescription);
            if (textView2 != null) {
                textView2.setText(lesson2.getSubTitle());
            }
        }
        // Listeners are replaced on every bind, even for a null lesson, so callbacks from an
        // earlier bind no longer fire once the containers exist.
        setAddButtonClickListener(lessonCallback);
        setRemoveButtonClickListener(lessonCallback2);
    }

    /**
     * Shows the duration container and formats i with the duration_value string, whatever the
     * current style or lesson.
     */
    public final void setDuration(int i) {
        setDurationContainerVisibility(true);
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.durationValue);
        if (textView != null) {
            textView.setText(getContext().getString(R.string.duration_value, Integer.valueOf(i)));
        }
    }

    private final void setAssignmentTaskStyle(TaskState taskState) {
        // Branches on ordinal: 0 BASIC, 1 NOT_ADDED, 2 ADDED, 3 LOADING. NOT_ADDED and ADDED fall
        // through to the last line, which hides the shimmer; BASIC and LOADING return early. For
        // example, ADDED gives the in-assignment background, white icon circles, the remove icon,
        // no add button and visible content.
        int ordinal = taskState.ordinal();
        if (ordinal == 1) {
            setBackgroundForStyle(R.drawable.assignment_task_not_added_background);
            setImageContainerBackground(R.drawable.circle_with_stroke);
            setRemoveIconVisibility(false);
            setAddButtonVisibility(true);
        } else if (ordinal == 2) {
            setBackgroundForStyle(R.drawable.task_in_assignment_background);
            setImageContainerBackground(R.drawable.white_circle);
            setRemoveIconVisibility(true);
            setAddButtonVisibility(false);
        } else if (ordinal != 3) {
            setBackgroundForStyle(R.drawable.task_in_assignment_background);
            setImageContainerBackground(R.drawable.white_circle);
            setRemoveIconVisibility(false);
            setAddButtonVisibility(false);
            setLoadingStateVisibility(false);
            Lesson lesson2 = this.lesson;
            if (Intrinsics.areEqual(lesson2 != null ? lesson2.isGenerated() : null, Boolean.TRUE)) {
                // Nothing in this method hides the duration container, so once BASIC or
                // setDuration shows it, it stays visible after later restyling.
                setDurationContainerVisibility(true);
                TextView textView = (TextView) _$_findCachedViewById(ViewIds.durationValue);
                if (textView != null) {
                    Context context = getContext();
                    Object[] objArr = new Object[1];
                    Lesson lesson3 = this.lesson;
                    objArr[0] = lesson3 != null ? lesson3.getDuration() : null;
                    textView.setText(context.getString(R.string.duration_value, objArr));
                    return;
                }
                return;
            }
            return;
        } else {
            // LOADING only swaps the background and shows the shimmer in place of the content; the
            // icon backgrounds and the add and remove buttons keep whatever an earlier style set.
            setBackgroundForStyle(R.drawable.assignment_task_not_added_background);
            setLoadingStateVisibility(true);
            return;
        }
        setLoadingStateVisibility(false);
    }

    /**
     * Each visibility helper sets 0 (View.VISIBLE) or 8 (View.GONE) on one container and does
     * nothing when the layout lacks that id.
     */
    private final void setRemoveIconVisibility(boolean z2) {
        FrameLayout frameLayout;
        int visibility;
        if (z2) {
            frameLayout = (FrameLayout) _$_findCachedViewById(ViewIds.removeIconContainer);
            if (frameLayout == null) {
                return;
            }
            visibility = 0;
        } else {
            frameLayout = (FrameLayout) _$_findCachedViewById(ViewIds.removeIconContainer);
            if (frameLayout == null) {
                return;
            }
            visibility = 8;
        }
        frameLayout.setVisibility(visibility);
    }

    /**
     * Same show-or-remove pattern, for the proFeatureBadge container.
     */
    private final void setProFeatureBadgeVisibility(boolean z2) {
        FrameLayout frameLayout;
        int visibility;
        if (z2) {
            frameLayout = (FrameLayout) _$_findCachedViewById(ViewIds.proFeatureBadge);
            if (frameLayout == null) {
                return;
            }
            visibility = 0;
        } else {
            frameLayout = (FrameLayout) _$_findCachedViewById(ViewIds.proFeatureBadge);
            if (frameLayout == null) {
                return;
            }
            visibility = 8;
        }
        frameLayout.setVisibility(visibility);
    }

    /**
     * Same pattern, for the smallProFeatureBadge container.
     */
    private final void setSmallProFeatureBadgeVisibility(boolean z2) {
        FrameLayout frameLayout;
        int visibility;
        if (z2) {
            frameLayout = (FrameLayout) _$_findCachedViewById(ViewIds.smallProFeatureBadge);
            if (frameLayout == null) {
                return;
            }
            visibility = 0;
        } else {
            frameLayout = (FrameLayout) _$_findCachedViewById(ViewIds.smallProFeatureBadge);
            if (frameLayout == null) {
                return;
            }
            visibility = 8;
        }
        frameLayout.setVisibility(visibility);
    }

    /**
     * Same pattern, for the durationContainer LinearLayout.
     */
    private final void setDurationContainerVisibility(boolean z2) {
        LinearLayout linearLayout;
        int visibility;
        if (z2) {
            linearLayout = (LinearLayout) _$_findCachedViewById(ViewIds.durationContainer);
            if (linearLayout == null) {
                return;
            }
            visibility = 0;
        } else {
            linearLayout = (LinearLayout) _$_findCachedViewById(ViewIds.durationContainer);
            if (linearLayout == null) {
                return;
            }
            visibility = 8;
        }
        linearLayout.setVisibility(visibility);
    }

    private final void setAddButtonVisibility(boolean z2) {
        FrameLayout frameLayout;
        int visibility;
        if (z2) {
            frameLayout = (FrameLayout) _$_findCachedViewById(ViewIds.addButtonContainer);
            if (frameLayout == null) {
                return;
            }
            visibility = 0;
        } else {
            frameLayout = (FrameLayout) _$_findCachedViewById(ViewIds.addButtonContainer);
            if (frameLayout == null) {
                return;
            }
            visibility = 8;
        }
        frameLayout.setVisibility(visibility);
    }

    /**
     * The listener reads this.lesson when the click happens, not when it is installed. The card
     * restyles to ADDED before the callback runs, and the callback is skipped when either the
     * lesson or the callback is null.
     */
    private final void setAddButtonClickListener(final Function1<? super Lesson, Unit> lessonCallback) {
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(ViewIds.addButtonContainer);
        if (frameLayout != null) {
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    setAssignmentTaskStyle(TaskState.ADDED);
                    Lesson currentLesson = AssignmentTaskView.this.lesson;
                    if (currentLesson != null && lessonCallback != null) {
                        lessonCallback.invoke(currentLesson);
                    }
                }
            });
        }
    }

    /**
     * Mirrors the add handler: it restyles to NOT_ADDED, which shows the add button again and
     * hides the remove icon, then passes the current lesson to the callback.
     */
    private final void setRemoveButtonClickListener(final Function1<? super Lesson, Unit> lessonCallback) {
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(ViewIds.removeIconContainer);
        if (frameLayout != null) {
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    setAssignmentTaskStyle(TaskState.NOT_ADDED);
                    Lesson currentLesson = AssignmentTaskView.this.lesson;
                    if (currentLesson != null && lessonCallback != null) {
                        lessonCallback.invoke(currentLesson);
                    }
                }
            });
        }
    }

    /**
     * The background goes on the rootContainer child, not on this FrameLayout itself.
     */
    private final void setBackgroundForStyle(int i) {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.rootContainer);
        if (constraintLayout != null) {
            constraintLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), i));
        }
    }

    /**
     * Both icon circles get the same drawable, so the second icon matches the first even while it
     * is hidden.
     */
    private final void setImageContainerBackground(int i) {
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(ViewIds.iconContainer);
        if (frameLayout != null) {
            frameLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), i));
        }
        FrameLayout frameLayout2 = (FrameLayout) _$_findCachedViewById(ViewIds.secondIconContainer);
        if (frameLayout2 != null) {
            frameLayout2.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), i));
        }
    }

    /**
     * Keeps the shimmer and the content mutually exclusive: true shows loadingContainer and
     * removes contentContainer, false does the reverse; each missing view is skipped on its own.
     */
    private final void setLoadingStateVisibility(boolean z2) {
        if (z2) {
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) _$_findCachedViewById(ViewIds.loadingContainer);
            if (shimmerFrameLayout != null) {
                shimmerFrameLayout.setVisibility(0);
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.contentContainer);
            if (constraintLayout != null) {
                constraintLayout.setVisibility(8);
                return;
            }
            return;
        }
        ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) _$_findCachedViewById(ViewIds.loadingContainer);
        if (shimmerFrameLayout2 != null) {
            shimmerFrameLayout2.setVisibility(8);
        }
        ConstraintLayout constraintLayout2 = (ConstraintLayout) _$_findCachedViewById(ViewIds.contentContainer);
        if (constraintLayout2 != null) {
            constraintLayout2.setVisibility(0);
        }
    }
}
