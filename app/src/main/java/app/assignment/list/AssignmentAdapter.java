/*
 * Binds a list of Assignment entities to RecyclerView rows. The view type comes from the first
 * assignment alone: while its id is null, every row inflates the loading layout and is never
 * bound. Otherwise every row inflates item_assignment and AssignmentViewHolder.bindView fills it.
 * With lessonMode set, a row's lesson is taken from the assignment's lesson list at the row's
 * position; otherwise it is the assignment's single lesson. The details button and favourite area
 * get listener objects built with the holder, whose adapter field leads back to the context and
 * the two callbacks stored here.
 */
package app.assignment.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;
import app.resources.ids.ViewIds;
import app.ui.assignment.AssignmentIconMapper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belriria.classroom.R;
import com.belriria.classroom.model.type.AssignmentType;
import com.belriria.classroom.view.custom.button.CustomButton;
import com.belriria.classroom.view.custom.progressbar.CompletionRateView;
import com.belriria.classroom.view.custom.user.UsersPresenterView;
import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.CompletionRate;
import com.belriria.network.entities.Lesson;
import com.belriria.network.entities.Student;

import android.view.LayoutInflater;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import shared.ui.view.ext.TextViewStyler;

public final class AssignmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, kept by reference. getItemCount reads its size and getItemViewType reads its
     * first element on every call.
     */
    public List<Assignment> assignments;
    /**
     * Callback taking an assignment and a string. bindView does not call it itself; it hands the
     * holder to AssignmentClickListener, which can reach this field through the holder's adapter
     * field.
     */
    public Function2<? super Assignment, ? super String, Unit> assignmentDetailsAction;
    public Context context;
    /**
     * Callback taking a lesson and a Boolean, reachable the same way from the
     * FavouriteClickListener set on each row's favourite click trap.
     */
    public Function2<? super Lesson, ? super Boolean, Unit> favouriteAction;
    /**
     * When true, rows index into assignment.getLessons() by position and read completion rates
     * from the per-lesson map keyed by that lesson's id. When false, rows use getLesson() and
     * getCompletionRate(), with a fallback to the per-lesson map.
     */
    public boolean lessonMode;

    public AssignmentAdapter(List<Assignment> dataSet,
            Function2<? super Assignment, ? super String, Unit> actionForAssignmentDetailsButton, Context context,
            Function2<? super Lesson, ? super Boolean, Unit> favoriteIconCallback, Boolean flag, boolean lessonMode) {
        this.assignments = dataSet;
        this.assignmentDetailsAction = actionForAssignmentDetailsButton;
        this.context = context;
        this.favouriteAction = favoriteIconCallback;
        this.lessonMode = lessonMode;
    }

    @Override
    public int getItemCount() {
        return this.assignments.size();
    }

    /**
     * Holder for a regular assignment row. Its adapter field is the enclosing adapter, which the
     * click listeners created in bindView use to reach the context and callbacks.
     */
    public final class AssignmentViewHolder extends RecyclerView.ViewHolder {
        public final AssignmentAdapter adapter = AssignmentAdapter.this;

        public AssignmentViewHolder(View view) {
            super(view);
        }

        /**
         * Fills each part of the row from one assignment: image, titles, icons, assignees,
         * completion rate, details button, badges and favourite heart. Most parts are set both
         * ways because holders are reused for other rows. A null assignment returns without
         * touching the row, so its views keep whatever the last bind set. The position argument is
         * used only for the favourite lesson lookup. The image and completion lookups read the
         * holder's layout and adapter positions instead.
         */
        public final void bindView(Assignment assignment, int position) {
            if (assignment != null) {
                View view = this.itemView;
                Lesson lesson = null;
                // The lesson chosen here feeds only the cover image. In lesson mode the row's
                // layout position indexes the lesson list, so row 2 loads lessons.get(2). The list
                // must reach that index or get throws IndexOutOfBoundsException.
                if (!AssignmentAdapter.this.lessonMode) {
                    lesson = assignment.getLesson();
                } else {
                    List<Lesson> lessons = assignment.getLessons();
                    if (lessons != null) {
                        lesson = lessons.get(getLayoutPosition());
                    }
                }
                RoundedImageView roundedImageView = (RoundedImageView) view.findViewById(ViewIds.assignmentImage);
                if (roundedImageView != null) {
                    // A null lesson passes a null URL to Glide. DiskCacheStrategy.ALL keeps both
                    // the downloaded data and the center-cropped result in the disk cache.
                    Glide.with(AssignmentAdapter.this.context)
                            .load(lesson != null ? lesson.getCoverImageUrl() : null)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(roundedImageView);
                }
                TextView textView = (TextView) view.findViewById(ViewIds.assignmentTitle);
                if (textView != null) {
                    textView.setText(assignment.getTitle());
                }
                String subTitle = assignment.getSubTitle();
                // A non-empty subtitle only acts as a switch, because the text shown is the
                // breadcrumb title. A null or empty subtitle shows the generated_task string
                // instead.
                if (subTitle != null && subTitle.length() != 0) {
                    TextView textView2 = (TextView) view.findViewById(ViewIds.assignmentSubTitle);
                    if (textView2 != null) {
                        textView2.setText(assignment.getBreadcrumbTitle());
                    }
                } else {
                    TextView textView3 = (TextView) view.findViewById(ViewIds.assignmentSubTitle);
                    if (textView3 != null) {
                        Context context2 = view.getContext();
                        textView3.setText(context2.getResources().getString(R.string.generated_task));
                    }
                }
                // view2 is the same itemView as view, and lookups below use the two names
                // interchangeably.
                View view2 = this.itemView;
                // The extra icon slots are shown only when the type equals BUNDLE's value, and a
                // null type counts as not a bundle. Here 0 is View.VISIBLE and 8 is View.GONE.
                // This first Space is used without a null check, so it must exist in
                // item_assignment.
                Space space = (Space) view.findViewById(ViewIds.secondIconStart);
                Integer type = assignment.getType();
                int value = AssignmentType.BUNDLE.getValue();
                space.setVisibility((type != null && type.intValue() == value) ? 0 : 8);
                Space space2 = (Space) view.findViewById(ViewIds.thirdIconStart);
                if (space2 != null) {
                    Integer type2 = assignment.getType();
                    int value2 = AssignmentType.BUNDLE.getValue();
                    TextViewStyler.setVisible(space2, type2 != null && type2.intValue() == value2);
                }
                Space space3 = (Space) view.findViewById(ViewIds.fourthIconStart);
                if (space3 != null) {
                    Integer type3 = assignment.getType();
                    int value3 = AssignmentType.BUNDLE.getValue();
                    TextViewStyler.setVisible(space3, type3 != null && type3.intValue() == value3);
                }
                FrameLayout frameLayout = (FrameLayout) view.findViewById(ViewIds.assignmentSecondIconContainer);
                if (frameLayout != null) {
                    Integer type4 = assignment.getType();
                    int value4 = AssignmentType.BUNDLE.getValue();
                    TextViewStyler.setVisible(frameLayout, type4 != null && type4.intValue() == value4);
                }
                FrameLayout frameLayout2 = (FrameLayout) view.findViewById(ViewIds.assignmentThirdIconContainer);
                if (frameLayout2 != null) {
                    Integer type5 = assignment.getType();
                    int value5 = AssignmentType.BUNDLE.getValue();
                    TextViewStyler.setVisible(frameLayout2, type5 != null && type5.intValue() == value5);
                }
                FrameLayout frameLayout3 = (FrameLayout) view.findViewById(ViewIds.assignmentFourthIconContainer);
                if (frameLayout3 != null) {
                    Integer type6 = assignment.getType();
                    int value6 = AssignmentType.BUNDLE.getValue();
                    TextViewStyler.setVisible(frameLayout3, type6 != null && type6.intValue() == value6);
                }
                // Bundles get the learner drawable as main icon and the video drawable as second
                // icon, in the slots made visible above. Other types take their main icon from
                // AssignmentIconMapper. It is given the type (0 when null) and the single lesson's
                // hasVideo flag (false when the lesson or the flag is null).
                Integer type7 = assignment.getType();
                int value7 = AssignmentType.BUNDLE.getValue();
                if (type7 == null || type7.intValue() != value7) {
                    AssignmentIconMapper.IconMapperImpl iconMapperImpl = AssignmentIconMapper.INSTANCE;
                    Integer type8 = assignment.getType();
                    int intValue = type8 != null ? type8.intValue() : 0;
                    Lesson lesson2 = assignment.getLesson();
                    Boolean hasVideo;
                    boolean z3 = (lesson2 == null || (hasVideo = lesson2.getHasVideo()) == null) ? false : hasVideo.booleanValue();
                    int iconRes = iconMapperImpl.getIconRes(intValue, z3);
                    // The daily check reads the type of the single lesson from getLesson(), even
                    // in lesson mode, and maps it through getByValue, using 0 when the lesson or
                    // its type is missing. Only a DAILY lesson whose hasVideo is exactly TRUE
                    // re-shows the second slot that the bundle check just hid.
                    AssignmentType.Companion companion = AssignmentType.Companion;
                    Lesson lesson3 = assignment.getLesson();
                    Integer lessonType;
                    Lesson lesson4 = assignment.getLesson();
                    // Daily lessons with a video get the video icon as second icon
                    if (companion.getByValue((lesson3 == null || (lessonType = lesson3.getType()) == null) ? 0 : lessonType.intValue()) == AssignmentType.DAILY
                            && Boolean.TRUE.equals(lesson4 != null ? lesson4.getHasVideo() : null)) {
                        Space space4 = (Space) view.findViewById(ViewIds.secondIconStart);
                        if (space4 != null) {
                            TextViewStyler.setVisible(space4, true);
                        }
                        FrameLayout frameLayout4 = (FrameLayout) view.findViewById(ViewIds.assignmentSecondIconContainer);
                        frameLayout4.setVisibility(0);
                        ((ImageView) view.findViewById(ViewIds.assignmentSecondIcon)).setImageResource(R.drawable.ic_video);
                    } else {
                        Space space5 = (Space) view.findViewById(ViewIds.secondIconStart);
                        space5.setVisibility(8);
                        FrameLayout frameLayout5 = (FrameLayout) view.findViewById(ViewIds.assignmentSecondIconContainer);
                        if (frameLayout5 != null) {
                            TextViewStyler.setVisible(frameLayout5, false);
                        }
                    }
                    ImageView imageView = (ImageView) view2.findViewById(ViewIds.assignmentIcon);
                    if (imageView != null) {
                        imageView.setImageResource(iconRes);
                    }
                } else {
                    ((ImageView) view.findViewById(ViewIds.assignmentIcon)).setImageResource(R.drawable.ic_expression_learner);
                    ((ImageView) view.findViewById(ViewIds.assignmentSecondIcon)).setImageResource(R.drawable.ic_video);
                }
                // A classroom with an id means the assignment targets the whole class, so the
                // student avatars are hidden and the whole-class badge is shown.
                Classroom classroom = assignment.getClassroom();
                if ((classroom != null ? classroom.getId() : null) != null) {
                    UsersPresenterView usersPresenterView = (UsersPresenterView) view.findViewById(ViewIds.assignedStudentList);
                    if (usersPresenterView != null) {
                        usersPresenterView.setVisibility(8);
                    }
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(ViewIds.wholeClassBadge);
                    if (linearLayout != null) {
                        linearLayout.setVisibility(0);
                    }
                } else {
                    // Without a classroom id, a non-empty student list goes to showStudents with
                    // the fixed argument 6 and the _25sdp dimension rounded to whole pixels, and
                    // the badge is hidden. An empty list shows the badge instead. A null list
                    // changes neither view, so both keep their state from the previous bind.
                    List<Student> students = assignment.getStudents();
                    if (students != null) {
                        if (!students.isEmpty()) {
                            UsersPresenterView usersPresenterView2 = (UsersPresenterView) view.findViewById(ViewIds.assignedStudentList);
                            if (usersPresenterView2 != null) {
                                usersPresenterView2.showStudents(students, 6, kotlin.math.MathKt.roundToInt(
                                        AssignmentAdapter.this.context.getResources().getDimension(R.dimen._25sdp)));
                            }
                            UsersPresenterView usersPresenterView3 = (UsersPresenterView) view.findViewById(ViewIds.assignedStudentList);
                            if (usersPresenterView3 != null) {
                                usersPresenterView3.setVisibility(0);
                            }
                            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(ViewIds.wholeClassBadge);
                            if (linearLayout2 != null) {
                                linearLayout2.setVisibility(8);
                            }
                        } else {
                            UsersPresenterView usersPresenterView4 = (UsersPresenterView) view.findViewById(ViewIds.assignedStudentList);
                            if (usersPresenterView4 != null) {
                                usersPresenterView4.setVisibility(8);
                            }
                            LinearLayout linearLayout3 = (LinearLayout) view.findViewById(ViewIds.wholeClassBadge);
                            if (linearLayout3 != null) {
                                linearLayout3.setVisibility(0);
                            }
                        }
                    }
                }
                // In lesson mode the rate is looked up by the id of the lesson at the holder's
                // adapter position. If the lesson, its id, the map or the entry is missing, the
                // rate view is not rebound and keeps what it last showed.
                if (AssignmentAdapter.this.lessonMode) {
                    List<Lesson> lessons2 = assignment.getLessons();
                    Lesson lesson5 = lessons2 != null ? lessons2.get(getAdapterPosition()) : null;
                    String id = lesson5 != null ? lesson5.getId() : null;
                    if (id != null) {
                        Map<String, CompletionRate> lessonCompletionRates = assignment.getLessonCompletionRates();
                        CompletionRate completionRate = lessonCompletionRates != null ? lessonCompletionRates.get(id) : null;
                        if (completionRate != null) {
                            CompletionRateView completionRateView = (CompletionRateView) view.findViewById(ViewIds.completionRate);
                            if (completionRateView != null) {
                                CompletionRateView.bind$default(completionRateView, completionRate, assignment.getDeadline(), 0, 4);
                            }
                        }
                    }
                } else {
                    // The assignment's own rate is preferred. bound records whether it was
                    // applied, so the fallback runs when that rate is null or the rate view is
                    // absent.
                    boolean bound = false;
                    CompletionRate completionRate2 = assignment.getCompletionRate();
                    if (completionRate2 != null) {
                        CompletionRateView completionRateView2 = (CompletionRateView) view.findViewById(ViewIds.completionRate);
                        if (completionRateView2 != null) {
                            CompletionRateView.bind$default(completionRateView2, completionRate2, assignment.getDeadline(), 0, 4);
                            bound = true;
                        }
                    }
                    // Without an own completion rate, one of the lesson completion rates is shown
                    if (!bound) {
                        // The fallback takes the first value in the map's iteration order. It
                        // binds null when the map is null or empty, so the view is rebound even
                        // with no rate at all.
                        CompletionRateView completionRateView3 = (CompletionRateView) view.findViewById(ViewIds.completionRate);
                        if (completionRateView3 != null) {
                            CompletionRate completionRate3 = null;
                            Map<String, CompletionRate> lessonCompletionRates2 = assignment.getLessonCompletionRates();
                            if (lessonCompletionRates2 != null) {
                                Collection<CompletionRate> values = lessonCompletionRates2.values();
                                if (values != null) {
                                    completionRate3 = kotlin.collections.CollectionsKt.firstOrNull(values);
                                }
                            }
                            CompletionRateView.bind$default(completionRateView3, completionRate3, assignment.getDeadline(), 0, 4);
                        }
                    }
                }
                // The details button is rebound on every call with the assignment_details label,
                // the white style and an AssignmentClickListener that holds this holder and the
                // current assignment.
                CustomButton customButton = (CustomButton) view2.findViewById(ViewIds.assignmentDetailsButton);
                if (customButton != null) {
                    Context context3 = AssignmentAdapter.this.context;
                    String string = context3.getString(R.string.assignment_details);
                    AssignmentClickListener assignmentDetailsAction = new AssignmentClickListener(this, assignment);
                    ButtonBuilder buttonBuilder = new ButtonBuilder(string, assignmentDetailsAction, ButtonStyle.WHITE, false, 8);
                    customButton.bind(buttonBuilder);
                }
                // The voluntary badge is set both ways, so a reused row does not keep the badge
                // from an earlier assignment.
                if (assignment.isVoluntary()) {
                    FrameLayout frameLayout6 = (FrameLayout) view2.findViewById(ViewIds.voluntaryBadge);
                    if (frameLayout6 != null) {
                        frameLayout6.setVisibility(0);
                    }
                } else {
                    FrameLayout frameLayout7 = (FrameLayout) view2.findViewById(ViewIds.voluntaryBadge);
                    if (frameLayout7 != null) {
                        frameLayout7.setVisibility(8);
                    }
                }
                Integer type9 = assignment.getType();
                int value8 = AssignmentType.BUNDLE.getValue();
                // Bundles and exercises cannot be marked as favourite
                if ((type9 != null && type9.intValue() == value8)
                        || (type9 != null && type9.intValue() == AssignmentType.EXPRESSION_EXERCISE.getValue())
                        || (type9 != null && type9.intValue() == AssignmentType.EXERCISE.getValue())) {
                    FrameLayout frameLayout8 = (FrameLayout) view2.findViewById(ViewIds.favoriteBadgeIconContainer);
                    if (frameLayout8 != null) {
                        frameLayout8.setVisibility(8);
                    }
                    FrameLayout frameLayout9 = (FrameLayout) view2.findViewById(ViewIds.favoriteIconClickTrap);
                    if (frameLayout9 != null) {
                        frameLayout9.setVisibility(8);
                    }
                } else {
                    // For the remaining types the lesson is picked as at the top of bindView, but
                    // with the position argument as the index. The container and click trap are
                    // shown even when no lesson is found. In that case the heart drawable is left
                    // as it was and the listener receives a null lesson.
                    Lesson lesson6 = null;
                    if (!AssignmentAdapter.this.lessonMode) {
                        lesson6 = assignment.getLesson();
                    } else {
                        List<Lesson> lessons3 = assignment.getLessons();
                        if (lessons3 != null) {
                            lesson6 = lessons3.get(position);
                        }
                    }
                    FrameLayout frameLayout10 = (FrameLayout) view2.findViewById(ViewIds.favoriteBadgeIconContainer);
                    if (frameLayout10 != null) {
                        frameLayout10.setVisibility(0);
                    }
                    FrameLayout frameLayout11 = (FrameLayout) view2.findViewById(ViewIds.favoriteIconClickTrap);
                    if (frameLayout11 != null) {
                        frameLayout11.setVisibility(0);
                    }
                    if (lesson6 != null) {
                        if (Boolean.TRUE.equals(lesson6.isFavourite())) {
                            ImageView imageView2 = (ImageView) view2.findViewById(ViewIds.favoriteBadgeIcon);
                            if (imageView2 != null) {
                                imageView2.setImageResource(R.drawable.ic_heart_filled);
                            }
                        } else {
                            ImageView imageView3 = (ImageView) view2.findViewById(ViewIds.favoriteBadgeIcon);
                            if (imageView3 != null) {
                                imageView3.setImageResource(R.drawable.ic_heart_outlined);
                            }
                        }
                    }
                    FrameLayout frameLayout12 = (FrameLayout) view2.findViewById(ViewIds.favoriteIconClickTrap);
                    if (frameLayout12 != null) {
                        // A new listener carrying the holder, the row view and the current lesson
                        // replaces the old one on each bind.
                        frameLayout12.setOnClickListener(new FavouriteClickListener(this, view2, lesson6));
                    }
                }
                // Both branches hide the pro badge, so it is gone on every bound row. The isPro
                // check reads the single lesson, needs exactly TRUE, and only decides whether the
                // method returns early.
                Lesson lesson7 = assignment.getLesson();
                if (Boolean.TRUE.equals(lesson7 != null ? lesson7.isPro() : null)) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(ViewIds.proFeatureBadge);
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(8);
                        return;
                    }
                    return;
                }
                ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(ViewIds.proFeatureBadge);
                if (constraintLayout2 != null) {
                    constraintLayout2.setVisibility(8);
                }
            }
        }
    }

    /**
     * Holder for the loading layout. It keeps no state, and onBindViewHolder never binds it.
     */
    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }

    // The whole list is shown as loading while its first item has no id
    @Override
    public int getItemViewType(int i) {
        // Only index 0 is read and the position i is ignored, so every row shares one type: 1 when
        // the first assignment's id is null, else 0.
        return this.assignments.get(0).getId() == null ? 1 : 0;
    }

    /**
     * Type 0 inflates item_assignment into an AssignmentViewHolder. Any other type, including the
     * 1 from getItemViewType, inflates item_assignment_loading into a LoadingViewHolder. Inflating
     * with attachToRoot false leaves attaching the view to RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i != 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_assignment_loading, viewGroup, false);
            return i != 1 ? new LoadingViewHolder(inflate) : new LoadingViewHolder(inflate);
        }
        View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_assignment, viewGroup, false);
        return new AssignmentViewHolder(inflate2);
    }

    /**
     * Only type 0 holders are bound, with the assignment at i and i itself as the position;
     * loading rows stay as inflated. A type 0 holder that is not an AssignmentViewHolder is turned
     * into null and skipped instead of failing the cast.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder.getItemViewType() == 0) {
            if (!(holder instanceof AssignmentViewHolder)) {
                holder = null;
            }
            AssignmentViewHolder assignmentViewHolder = (AssignmentViewHolder) holder;
            if (assignmentViewHolder != null) {
                assignmentViewHolder.bindView(this.assignments.get(i), i);
            }
        }
    }
}
