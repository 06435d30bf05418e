/*
 * Binds a list of lessons to a RecyclerView in four row kinds: regular lesson cards, generated
 * practice cards, loading placeholders and an optional trailing page-loading footer. getItemCount
 * and getItemViewType pick the row kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the views and wires click handlers. Clicks go back to the owner through
 * the public Kotlin function fields. The two card holders reach the adapter's shared state
 * (context, callbacks, infoDialog) through their enclosing instance. The adapter keeps no copy of
 * the list, so lessons must hold an entry for every non-footer position that gets bound.
 */
package app.assignment.list;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;
import app.eventbus.EventBus;
import app.resources.ids.ViewIds;
import app.ui.assignment.AssignmentIconMapper;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogConfig;
import view.click.DebouncedClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belriria.classroom.R;
import com.belriria.classroom.model.event.SectionItemLoadedEvent;
import com.belriria.classroom.model.type.AssignmentType;
import com.belriria.classroom.view.custom.button.CustomButton;
import com.belriria.classroom.view.custom.lessoninfo.LessonInfoContainer;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.Lesson;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Public fields are read at bind or click time, not at construction, so changing one affects only
 * rows bound or clicks handled after the change.
 */
public final class LessonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Vertical shift applied to every lesson card except position 0; null is treated as 0.
     */
    public Float translationY;
    /**
     * Read only when the footer row is bound, so a change shows only after the footer is bound
     * again.
     */
    public boolean isLoadingVisible;
    /**
     * Callbacks invoked from row click listeners; each must be non-null before a matching click
     * happens, since they are invoked without a null check.
     */
    public Function1<? super Lesson, Unit> onAssignClick;
    public Function2<? super Lesson, ? super Boolean, Unit> onFavoriteClick;
    public Function1<? super View, Unit> onSampleTaskWithLimitClick;
    public Function2<? super Lesson, ? super Boolean, Unit> onStartSampleTaskClick;
    /**
     * When true, getItemCount reserves one extra trailing row for the page-loading footer.
     */
    public boolean hasLoadingItem;
    public Classroom classroom;
    public List<Lesson> lessons;
    public Context context;
    /**
     * Holds the most recent dialog opened by a generated card's info button, so that dialog's OK
     * button can dismiss it.
     */
    public BaseDialog infoDialog;
    /**
     * When non-null, each lesson card gets new layout params with this top margin, except position
     * 0, which gets 0.
     */
    public Integer topMargin;
    /**
     * Pro lessons keep the sample task button enabled only when this is at least 3; null counts as
     * 0.
     */
    public Integer freeTaskLimit;

    
    /**
     * Holder for regular lesson cards (view type 0), inflated from item_lesson.
     */
    public final class LessonViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the enclosing adapter; the shown methods reach it through LessonListAdapter.this
         * instead.
         */
        public final LessonListAdapter adapter = LessonListAdapter.this;

        public LessonViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Both branches replace the click listener on the start-sample-task view, so a recycled
         * card never keeps a handler from an earlier lesson.
         */
        public final void bindSampleTaskButton(boolean enableButton, final Lesson assignment, final View view) {
            if (enableButton) {
                TextView textView = (TextView) view.findViewById(ViewIds.startSampleTaskButton);
                if (textView != null) {
                    textView.setOnClickListener(new DebouncedClickListener(0L, clicked -> {
                        // The boolean passed to the owner is always false from this button.
                        LessonListAdapter.this.onStartSampleTaskClick.invoke(assignment, false);
                        return Unit.INSTANCE;
                    }, 1));
                }
            } else {
                // The disabled branch also switches the text style to a light gray bold look
                // before wiring the limit handler.
                androidx.core.widget.TextViewCompat.setTextAppearance((TextView) view.findViewById(ViewIds.startSampleTaskButton), R.style.RobotoBold13LightGray);
                TextView textView2 = (TextView) view.findViewById(ViewIds.startSampleTaskButton);
                if (textView2 != null) {
                    textView2.setOnClickListener(new DebouncedClickListener(0L, clicked -> {
                        // The tooltip anchor is looked up at click time and handed to the owner,
                        // which receives null if the layout has no such view.
                        LessonListAdapter.this.onSampleTaskWithLimitClick.invoke(view.findViewById(ViewIds.tooltipParent));
                        return Unit.INSTANCE;
                    }, 1));
                }
            }
        }
    }

    
    /**
     * Holder for generated practice cards (view type 2); it shares the item_lesson layout with
     * regular cards but binds a header and background instead of favourites.
     */
    public final class GeneratedLessonViewHolder extends RecyclerView.ViewHolder {
        public final LessonListAdapter adapter = LessonListAdapter.this;

        public GeneratedLessonViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * isGrammar picks between the grammar and vocabulary variants of both the topic-dialog
         * title and the info message; blockTitle is the caption shown above the topic names.
         */
        public final void bindGeneratedHeader(final Lesson assignment, View view, String blockTitle, final boolean isGrammar) {
            Resources resources;
            int messageRes;
            // This title is passed to the listener on the topic overflow container, not to the
            // info dialog.
            String string = LessonListAdapter.this.context.getResources().getString(isGrammar ? R.string.further_grammars : R.string.further_topics);
            final String message;
            if (isGrammar) {
                resources = LessonListAdapter.this.context.getResources();
                messageRes = R.string.generated_grammar_lesson_info;
            } else {
                resources = LessonListAdapter.this.context.getResources();
                messageRes = R.string.generated_vocabulary_lesson_info;
            }
            // Captured as final so the info-button listener can read it later.
            message = resources.getString(messageRes);
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(ViewIds.generatedLessonHeader);
            if (constraintLayout != null) {
                // 0 is View.VISIBLE; the header is revealed for every generated card.
                constraintLayout.setVisibility(0);
            }
            FrameLayout frameLayout = (FrameLayout) view.findViewById(ViewIds.infoButtonContainer);
            if (frameLayout != null) {
                // A new dialog is built on each click, so the message always matches the card that
                // was tapped.
                frameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view2) {
                        DialogConfig.Builder builder = new DialogConfig.Builder();
                        builder.title = LessonListAdapter.this.context.getResources().getString(R.string.info_dialog_title);
                        builder.titleTextAppearance = R.style.RobotoBold20BlackGray;
                        builder.message = message;
                        builder.messageTextAppearance = R.style.RobotoRegular14MiddleGray;
                        builder.useCloseIcon = false;
                        builder.usePositiveNegativeButtons = true;
                        String string3 = LessonListAdapter.this.context.getResources().getString(R.string.okay);
                        Locale locale = Locale.ROOT;
                        // Locale.ROOT keeps the upper-casing independent of the device language.
                        String upperCase = string3.toUpperCase(locale);
                        builder.positiveButtonText = upperCase;
                        builder.positiveButtonTextAppearance = R.style.RobotoMedium14Blue;
                        builder.positiveButtonIsEnable = true;
                        builder.positiveButtonAction = new View.OnClickListener() {
                            @Override
                            public final void onClick(View view2) {
                                // Reads the field when OK is tapped, so it dismisses whichever
                                // dialog was stored last.
                                BaseDialog baseDialog = LessonListAdapter.this.infoDialog;
                                if (baseDialog != null) {
                                    baseDialog.dialog.dismiss();
                                }
                            }
                        };
                        DialogConfig build = builder.build();
                        LessonListAdapter assignmentsAdapter = LessonListAdapter.this;
                        // Overwrites any earlier dialog reference; only the newest one is
                        // reachable through infoDialog.
                        assignmentsAdapter.infoDialog = new BaseDialog(assignmentsAdapter.context, build, false, 0);
                        BaseDialog baseDialog = LessonListAdapter.this.infoDialog;
                        if (baseDialog != null) {
                            baseDialog.dialog.show();
                        }
                    }
                });
            }
            // With null topics the caption, first-topic text and overflow container are left
            // untouched.
            final List<String> topics = assignment.getTopics();
            if (topics != null) {
                TextView textView = (TextView) view.findViewById(ViewIds.containsTestsTitle);
                if (textView != null) {
                    textView.setText(blockTitle);
                }
                TextView textView2 = (TextView) view.findViewById(ViewIds.grammars);
                if (textView2 != null) {
                    // Only the first topic is shown inline; the rest are summarized in the
                    // overflow label.
                    textView2.setText(CollectionsKt.first(topics));
                }
                // True when there are two or more topics; with 4 topics the label is formatted
                // with 3 and the first topic stays inline.
                if (topics.size() - 1 > 0) {
                    TextView textView3 = (TextView) view.findViewById(ViewIds.moreGrammars);
                    if (textView3 != null) {
                        textView3.setText(LessonListAdapter.this.context.getString(R.string.more_grammars, Integer.valueOf(topics.size() - 1)));
                    }
                    FrameLayout frameLayout2 = (FrameLayout) itemView.findViewById(ViewIds.moreGrammarsContainer);
                    if (frameLayout2 != null) {
                        frameLayout2.setVisibility(View.VISIBLE);
                        // The listener receives the dialog title and the full topic list,
                        // including the topic already shown inline.
                        frameLayout2.setOnClickListener(new InfoDialogClickListener(this, string, topics));
                    }
                    // Returning here skips the hide step below, which applies only to a
                    // single-topic list.
                    return;
                }
                FrameLayout frameLayout3 = (FrameLayout) view.findViewById(ViewIds.moreGrammarsContainer);
                if (frameLayout3 != null) {
                    // 8 is View.GONE; with exactly one topic there is nothing more to reveal.
                    frameLayout3.setVisibility(8);
                }
            }
        }

        /**
         * Sets a drawable resource as the card image, replacing any cover that was loaded for a
         * recycled view.
         */
        public final void bindBackgroundImage(int imageRes, View view) {
            RoundedImageView roundedImageView;
            RoundedImageView roundedImageView2 = (RoundedImageView) view.findViewById(ViewIds.lessonImage);
            if (roundedImageView2 != null && (roundedImageView = (RoundedImageView) roundedImageView2.findViewById(ViewIds.lessonImage)) != null) {
                roundedImageView.setImageResource(imageRes);
            }
        }
    }

    
    /**
     * Placeholder row (view type 1 and unknown types); onBindViewHolder binds nothing for it.
     */
    public final class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    
    /**
     * Footer row (view type 3); its visibility and spinner tint are set in onBindViewHolder.
     */
    public final class PageLoadingViewHolder extends RecyclerView.ViewHolder {

        public PageLoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Bit 0x40 of {@code defaultsMask} resets {@code hasLoadingItem} to false,
     * bit 0x200 resets {@code topMargin} to null.
     */
    public LessonListAdapter(List<Lesson> dataSet, Function1<? super Lesson, Unit> actionForAssignButton, Function2<? super Lesson, ? super Boolean, Unit> actionForStartSampleTaskButton, Function2<? super Lesson, ? super Boolean, Unit> actionForFavoriteIcon, Function1<? super View, Unit> actionForStartSampleTaskWithLimitationButton, Context context, boolean hasLoadingItem, Classroom classroom, Float translationY, Integer topMargin, Boolean isVideoClicked, Integer freeTaskLimit, int defaultsMask) {
        // isVideoClicked is accepted but not stored; every other argument except the two masked
        // ones is stored exactly as passed.
        this.lessons = dataSet;
        this.onAssignClick = actionForAssignButton;
        this.onStartSampleTaskClick = actionForStartSampleTaskButton;
        this.onFavoriteClick = actionForFavoriteIcon;
        this.onSampleTaskWithLimitClick = actionForStartSampleTaskWithLimitationButton;
        this.context = context;
        // For example, defaultsMask 0x240 sets both bits, so hasLoadingItem becomes false and
        // topMargin null whatever was passed.
        this.hasLoadingItem = (defaultsMask & 0x40) != 0 ? false : hasLoadingItem;
        this.classroom = classroom;
        this.translationY = translationY;
        this.topMargin = (defaultsMask & 0x200) != 0 ? null : topMargin;
        this.freeTaskLimit = freeTaskLimit;
    }

    @Override
    public int getItemCount() {
        // With 5 lessons and a loading item the adapter reports 6 rows, and the last index, 5, is
        // the footer.
        return this.hasLoadingItem ? this.lessons.size() + 1 : this.lessons.size();
    }

    // 3: page loading footer, 2: generated lesson, 1: loading placeholder, 0: lesson
    @Override
    public int getItemViewType(int position) {
        // The footer type is chosen only for the last position and only while hasLoadingItem is
        // true, so an empty list with a loading item yields a single footer row.
        if (position == getItemCount() - 1 && this.hasLoadingItem) {
            return 3;
        }
        // Other rows take their type from the lesson at index 0: a non-null id gives 0, a null id
        // with non-null topics gives 2, and a null id with null topics gives 1.
        return this.lessons.get(0).getId() == null ? this.lessons.get(0).getTopics() != null ? 2 : 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Types 0 and 2 inflate the same card layout; the holders differ only in how they bind it.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lesson, viewGroup, false);
            return new LessonViewHolder(inflate);
        } else if (viewType == 2) {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lesson, viewGroup, false);
            return new GeneratedLessonViewHolder(inflate2);
        } else if (viewType == 1) {
            View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lesson_loading, viewGroup, false);
            return new LoadingViewHolder(inflate3);
        } else if (viewType == 3) {
            View inflate4 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lesson_page_loading, viewGroup, false);
            return new PageLoadingViewHolder(inflate4);
        } else {
            // Any unrecognized type falls back to a loading placeholder so a holder is always
            // returned.
            View inflate5 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lesson_loading, viewGroup, false);
            return new LoadingViewHolder(inflate5);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both assign buttons use this style; it never changes within a bind.
        ButtonStyle assignButtonStyle = ButtonStyle.WHITE;
        int viewType = holder.getItemViewType();
        // Local and reset on every bind, so a disabled state from one pro lesson does not carry
        // over to the next card.
        boolean enableSampleTask = true;
        if (viewType == 0) {
            // The cast is guarded, so a holder of an unexpected class is left unbound instead of
            // throwing.
            LessonViewHolder lessonHolder = holder instanceof LessonViewHolder ? (LessonViewHolder) holder : null;
            if (lessonHolder != null) {
                Lesson lesson = this.lessons.get(position);
                if (lesson != null) {
                    int marginTop;
                    // Position 0 skips the translation and gets a zero top margin; later cards
                    // take translationY and topMargin, each defaulting to 0 when null.
                    if (position != 0) {
                        Float translation = this.translationY;
                        lessonHolder.itemView.setTranslationY(translation != null ? translation : 0.0F);
                        Integer margin = this.topMargin;
                        marginTop = margin != null ? margin : 0;
                    } else {
                        marginTop = 0;
                    }
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; params are replaced only when
                    // topMargin is set, so otherwise the inflated params stay in place.
                    if (this.topMargin != null) {
                        ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(-1, -2);
                        params.setMargins(0, marginTop, 0, 0);
                        lessonHolder.itemView.setLayoutParams(params);
                    }
                    // An event is posted on every bind, including rebinds while scrolling.
                    EventBus.post(new SectionItemLoadedEvent());
                    View itemView = lessonHolder.itemView;
                    RoundedImageView lessonImage = (RoundedImageView) itemView.findViewById(ViewIds.lessonImage);
                    if (lessonImage != null) {
                        // DiskCacheStrategy.ALL makes Glide cache both the source image and the
                        // center-cropped result on disk.
                        com.bumptech.glide.Glide.with(this.context).load(lesson.getCoverImageUrl()).centerCrop()
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(lessonImage);
                    }
                    TextView lessonTitle = (TextView) itemView.findViewById(ViewIds.lessonTitle);
                    if (lessonTitle != null) {
                        lessonTitle.setText(lesson.getTitle());
                    }
                    String breadcrumbTitle = lesson.getBreadcrumbTitle();
                    TextView lessonSubTitle = (TextView) itemView.findViewById(ViewIds.lessonSubTitle);
                    if (lessonSubTitle != null) {
                        // The breadcrumb title wins when present; the subtitle is only the
                        // fallback.
                        lessonSubTitle.setText(breadcrumbTitle != null ? breadcrumbTitle : lesson.getSubTitle());
                    }
                    AssignmentIconMapper.IconMapperImpl iconMapper = AssignmentIconMapper.Companion;
                    Integer type = lesson.getType();
                    // A null type maps to 0 and a null video flag to false before the icon lookup.
                    int typeValue = type != null ? type : 0;
                    Boolean hasVideo = lesson.getHasVideo();
                    int iconRes = iconMapper.getIconRes(typeValue, hasVideo != null ? hasVideo : false);
                    Integer lessonType = lesson.getType();
                    // The second icon appears only for a DAILY lesson whose video flag is exactly
                    // TRUE; a null flag hides it.
                    if (AssignmentType.Companion.getByValue(lessonType != null ? lessonType : 0) == AssignmentType.DAILY
                            && Boolean.TRUE.equals(lesson.getHasVideo())) {
                        FrameLayout secondIconContainer = (FrameLayout) itemView.findViewById(ViewIds.lessonSecondIconContainer);
                        secondIconContainer.setVisibility(0);
                        ((ImageView) itemView.findViewById(ViewIds.lessonSecondIcon)).setImageResource(R.drawable.ic_video);
                    } else {
                        FrameLayout secondIconContainer = (FrameLayout) itemView.findViewById(ViewIds.lessonSecondIconContainer);
                        if (secondIconContainer != null) {
                            secondIconContainer.setVisibility(8);
                        }
                    }
                    ImageView lessonIcon = (ImageView) itemView.findViewById(ViewIds.lessonIcon);
                    if (lessonIcon != null) {
                        lessonIcon.setImageResource(iconRes);
                    }
                    CustomButton assignButton = (CustomButton) itemView.findViewById(ViewIds.assignButton);
                    if (assignButton != null) {
                        String assignText = this.context.getString(R.string.assign);
                        // The assign button's listener is built from the holder and the current
                        // lesson, so each bind attaches a handler for that lesson.
                        FavouriteTrapClickListener assignClickListener = new FavouriteTrapClickListener(lessonHolder, lesson);
                        assignButton.bind(new ButtonBuilder(assignText, assignClickListener, assignButtonStyle, false, 8));
                    }
                    LessonInfoContainer infoContainer = (LessonInfoContainer) itemView.findViewById(ViewIds.lessonInfoContainer);
                    if (infoContainer != null) {
                        LessonInfoContainer.bindLesson(infoContainer, lesson, false, false, false, 10);
                    }
                    // A null favourite flag is treated as not favourite and shows the outlined
                    // heart.
                    boolean isFavourite = Boolean.TRUE.equals(lesson.isFavourite());
                    ImageView favoriteIcon = (ImageView) itemView.findViewById(ViewIds.favoriteBadgeIcon);
                    if (favoriteIcon != null) {
                        favoriteIcon.setImageResource(isFavourite ? R.drawable.ic_heart_filled : R.drawable.ic_heart_outlined);
                    }
                    FrameLayout favoriteClickTrap = (FrameLayout) itemView.findViewById(ViewIds.favoriteIconClickTrap);
                    if (favoriteClickTrap != null) {
                        // Rebuilt on each bind with the current lesson and item view so the heart
                        // toggles the right card.
                        favoriteClickTrap.setOnClickListener(new FavoriteClickListener(lessonHolder, itemView, lesson));
                    }
                    // Only lessons whose pro flag is exactly TRUE can disable the sample task
                    // button.
                    if (Boolean.TRUE.equals(lesson.isPro())) {
                        ConstraintLayout proBadge = (ConstraintLayout) itemView.findViewById(ViewIds.proFeatureBadge);
                        if (proBadge != null) {
                            proBadge.setVisibility(8);
                        }
                        Integer limit = this.freeTaskLimit;
                        // For example, a freeTaskLimit of 2 or null disables the button for a pro
                        // lesson, while 3 or more keeps it enabled.
                        if ((limit != null ? limit : 0) < 3) {
                            enableSampleTask = false;
                        }
                    } else {
                        ConstraintLayout proBadge = (ConstraintLayout) itemView.findViewById(ViewIds.proFeatureBadge);
                        if (proBadge != null) {
                            proBadge.setVisibility(8);
                        }
                    }
                    // Passes the computed flag so the button gets either the start handler or the
                    // limit-tooltip handler.
                    lessonHolder.bindSampleTaskButton(enableSampleTask, lesson, itemView);
                }
            }
        } else if (viewType == 2) {
            GeneratedLessonViewHolder generatedHolder = holder instanceof GeneratedLessonViewHolder ? (GeneratedLessonViewHolder) holder : null;
            if (generatedHolder != null) {
                Lesson lesson = this.lessons.get(position);
                if (lesson != null) {
                    // Generated cards post the same load event as regular cards on every bind.
                    EventBus.post(new SectionItemLoadedEvent());
                    Integer type = lesson.getType();
                    if (type != null) {
                        AssignmentType assignmentType = AssignmentType.Companion.getByValue(type);
                        if (assignmentType != null) {
                            // Vocabulary and grammar practice types get their own background and header
                            switch (assignmentType.ordinal()) {
                                // Matching is by enum ordinal, so reordering the AssignmentType
                                // constants changes which background and header a type gets.
                                case 1:
                                case 3:
                                case 7: {
                                    generatedHolder.bindBackgroundImage(R.drawable.generated_vocabulary_practice_background, generatedHolder.itemView);
                                    String blockTitle = this.context.getResources().getString(R.string.contains_tests_with_these_topics);
                                    generatedHolder.bindGeneratedHeader(lesson, generatedHolder.itemView, blockTitle, false);
                                    break;
                                }
                                case 6:
                                case 8: {
                                    generatedHolder.bindBackgroundImage(R.drawable.generated_grammar_practice_background, generatedHolder.itemView);
                                    String blockTitle = this.context.getResources().getString(R.string.contains_tests_with_these_grammars);
                                    generatedHolder.bindGeneratedHeader(lesson, generatedHolder.itemView, blockTitle, true);
                                    break;
                                }
                                // Other types, and a null or unmatched type, skip the background
                                // and header binding but still get the common fields below.
                                default:
                                    break;
                            }
                        }
                    }
                    // The remaining steps follow the lesson card, but without cover loading,
                    // favourites or the second icon.
                    View itemView = generatedHolder.itemView;
                    TextView lessonTitle = (TextView) itemView.findViewById(ViewIds.lessonTitle);
                    if (lessonTitle != null) {
                        lessonTitle.setText(lesson.getTitle());
                    }
                    String breadcrumbTitle = lesson.getBreadcrumbTitle();
                    TextView lessonSubTitle = (TextView) itemView.findViewById(ViewIds.lessonSubTitle);
                    if (lessonSubTitle != null) {
                        lessonSubTitle.setText(breadcrumbTitle != null ? breadcrumbTitle : lesson.getSubTitle());
                    }
                    AssignmentIconMapper.IconMapperImpl iconMapper = AssignmentIconMapper.Companion;
                    Integer lessonType = lesson.getType();
                    int typeValue = lessonType != null ? lessonType : 0;
                    Boolean hasVideo = lesson.getHasVideo();
                    int iconRes = iconMapper.getIconRes(typeValue, hasVideo != null ? hasVideo : false);
                    ImageView lessonIcon = (ImageView) itemView.findViewById(ViewIds.lessonIcon);
                    if (lessonIcon != null) {
                        lessonIcon.setImageResource(iconRes);
                    }
                    CustomButton assignButton = (CustomButton) itemView.findViewById(ViewIds.assignButton);
                    if (assignButton != null) {
                        String assignText = this.context.getString(R.string.assign);
                        // The generated card's assign listener is a separate class from the
                        // regular card's, built from this holder and lesson.
                        FavouriteClickListener2 assignClickListener = new FavouriteClickListener2(generatedHolder, lesson);
                        assignButton.bind(new ButtonBuilder(assignText, assignClickListener, assignButtonStyle, false, 8));
                    }
                    LessonInfoContainer infoContainer = (LessonInfoContainer) itemView.findViewById(ViewIds.lessonInfoContainer);
                    if (infoContainer != null) {
                        // The generated card passes true as its first flag where the regular card
                        // passes false.
                        LessonInfoContainer.bindLesson(infoContainer, lesson, true, false, false, 12);
                    }
                    FrameLayout favoriteClickTrap = (FrameLayout) itemView.findViewById(ViewIds.favoriteIconClickTrap);
                    if (favoriteClickTrap != null) {
                        // Both the favourite tap area and the badge are hidden, since generated
                        // cards carry no favourite state.
                        favoriteClickTrap.setVisibility(8);
                    }
                    FrameLayout favoriteBadgeContainer = (FrameLayout) itemView.findViewById(ViewIds.favoriteBadgeIconContainer);
                    if (favoriteBadgeContainer != null) {
                        favoriteBadgeContainer.setVisibility(8);
                    }
                    if (Boolean.TRUE.equals(lesson.isPro())) {
                        ConstraintLayout proBadge = (ConstraintLayout) itemView.findViewById(ViewIds.proFeatureBadge);
                        if (proBadge != null) {
                            proBadge.setVisibility(8);
                        }
                    } else {
                        ConstraintLayout proBadge = (ConstraintLayout) itemView.findViewById(ViewIds.proFeatureBadge);
                        if (proBadge != null) {
                            proBadge.setVisibility(8);
                        }
                    }
                    TextView startSampleTaskButton = (TextView) itemView.findViewById(ViewIds.startSampleTaskButton);
                    if (startSampleTaskButton != null) {
                        // No limit check is made here; the generated card's sample task view
                        // always gets this listener.
                        startSampleTaskButton.setOnClickListener(new PlayLessonClickListener(generatedHolder, lesson));
                    }
                }
            }
        } else if (viewType == 3) {
            PageLoadingViewHolder loadingHolder = holder instanceof PageLoadingViewHolder ? (PageLoadingViewHolder) holder : null;
            if (loadingHolder != null) {
                View itemView = loadingHolder.itemView;
                // SRC_IN recolors the indeterminate spinner with the blue color resource while
                // keeping its shape.
                ProgressBar progressBar = (ProgressBar) itemView.findViewById(ViewIds.listLoadingAnim);
                progressBar.getIndeterminateDrawable()
                        .setColorFilter(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.colorBlue), PorterDuff.Mode.SRC_IN);
                // When hidden, the whole footer row is set to GONE but still counts toward
                // getItemCount.
                if (this.isLoadingVisible) {
                    loadingHolder.itemView.setVisibility(View.VISIBLE);
                    FrameLayout loadingView = (FrameLayout) loadingHolder.itemView.findViewById(ViewIds.loadingView);
                    if (loadingView != null) {
                        // The inner loading view is made visible here but is not hidden again in
                        // the other branch, which hides the whole row instead.
                        loadingView.setVisibility(0);
                    }
                } else {
                    loadingHolder.itemView.setVisibility(8);
                }
            }
        }
    }
}
