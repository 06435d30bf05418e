/*
 * Shows a classroom section with a dismissible hint and a column of skill stat cards. bind stores
 * the hint state, the info listeners and the assign-practice actions, shows a single loading card,
 * wires the got-it button and subscribes to SectionItemLoadedEvent on the event bus; the got-it
 * listener and the subscriber both go through updateHintVisibility. showStats later replaces the
 * loading card with four cards, and the two weakest-skill cards get buttons whose handlers read
 * skillStat when clicked. Every child view is found through getCachedView, which memoizes
 * findViewById per id.
 */
package app.classroom.section;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belriria.classroom.R;
import com.belriria.classroom.model.event.SectionItemLoadedEvent;
import com.belriria.network.entities.SkillRating;
import com.belriria.network.entities.SkillStat;

import app.resources.ids.ViewIds;
import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;
import app.rx.DisposableManager;
import app.eventbus.EventBus;
import skill.stat.SkillStatType;
import skill.stat.SkillStatView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SkillSectionView extends FrameLayout {

    /**
     * Shared with SkillSectionSubscriber: bind adds one event-bus subscription here per call, and
     * the subscriber calls clearDisposables on it when an event arrives.
     */
    public DisposableManager disposables = new DisposableManager();

    /**
     * Set only by populateStats; the assign-practice handlers read it at click time, so they act
     * on the stats last shown and do nothing while it is null.
     */
    public SkillStat skillStat; // can be null
    public String hintText;
    /**
     * Stored by bind and read again by SkillSectionSubscriber when an item loads; the got-it
     * button hides the hint without changing this flag.
     */
    public boolean hintVisible;

    public View.OnClickListener strongestGrammarInfoListener;
    public View.OnClickListener weakestGrammarInfoListener;
    public View.OnClickListener strongestVocabularyInfoListener;
    public View.OnClickListener weakestVocabularyInfoListener;

    /**
     * Invoked by the weakest-skill buttons with the matching weakest list, or with an empty list
     * when that list is null.
     */
    public Function1<? super List<SkillRating>, Unit> assignWeakGrammarPracticeAction;
    public Function1<? super List<SkillRating>, Unit> assignWeakVocabularyPracticeAction;

    /**
     * Raw map from boxed view id to view, created on first use by getCachedView.
     */
    public HashMap viewCache;

    /**
     * Inflating with this view as root attaches the layout's children here, so later getCachedView
     * lookups find them by id.
     */
    public SkillSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.skill_section_view, this);
    }

    /**
     * Stores the listeners and actions before anything is drawn, because the assign-practice
     * buttons read them only when clicked. The section always starts in the loading state, with no
     * stats shown.
     */
    // bind under the name the overview presenter calls it by.
    public static void setup(SkillSectionView skillSectionView, SkillStat skillStat, boolean hintVisible, String hintText,
            View.OnClickListener actionForStrongestGrammarInfoButton, View.OnClickListener actionForWeakestGrammarInfoButton,
            View.OnClickListener actionForStrongestVocabularyInfoButton, View.OnClickListener actionForWeakestVocabularyInfoButton,
            Function1 actionForAssignWeakGrammarPracticeButton, Function1 actionForAssignWeakVocabularyPracticeButton, int mask) {
        bind(skillSectionView, skillStat, hintVisible, hintText, actionForStrongestGrammarInfoButton, actionForWeakestGrammarInfoButton,
                actionForStrongestVocabularyInfoButton, actionForWeakestVocabularyInfoButton,
                actionForAssignWeakGrammarPracticeButton, actionForAssignWeakVocabularyPracticeButton, mask);
    }

    /**
     * Touches views directly, so it belongs on the main thread. Each call replaces the stored
     * callbacks and the got-it listener, resets the cards to the loading state, and adds one more
     * event-bus subscription to disposables; real stats arrive later through showStats.
     */
    public static void bind(
            SkillSectionView skillSectionView,
            SkillStat skillStat,
            boolean hintVisible,
            String hintText,

            View.OnClickListener actionForStrongestGrammarInfoButton,
            View.OnClickListener actionForWeakestGrammarInfoButton,
            View.OnClickListener actionForStrongestVocabularyInfoButton,
            View.OnClickListener actionForWeakestVocabularyInfoButton,

            Function1 actionForAssignWeakGrammarPracticeButton,
            Function1 actionForAssignWeakVocabularyPracticeButton,
            int mask) {
        // Stored before the subscription below is made, because SkillSectionSubscriber re-applies
        // this field rather than the argument.
        skillSectionView.hintVisible = hintVisible;
        skillSectionView.hintText = hintText;

        skillSectionView.strongestGrammarInfoListener = actionForStrongestGrammarInfoButton;
        skillSectionView.weakestGrammarInfoListener = actionForWeakestGrammarInfoButton;
        skillSectionView.strongestVocabularyInfoListener = actionForStrongestVocabularyInfoButton;
        skillSectionView.weakestVocabularyInfoListener = actionForWeakestVocabularyInfoButton;

        skillSectionView.assignWeakGrammarPracticeAction = actionForAssignWeakGrammarPracticeButton;
        skillSectionView.assignWeakVocabularyPracticeAction = actionForAssignWeakVocabularyPracticeButton;

        // starts without stats
        skillSectionView.populateStats(null, null, null);

        // When the layout lacks this id the lookup yields null and the text is simply not set.
        TextView hintView = (TextView) skillSectionView.getCachedView(ViewIds.hint);
        if (hintView != null) {
            hintView.setText(skillSectionView.hintText);
        }
        TextView gotItButton = (TextView) skillSectionView.getCachedView(ViewIds.gotItButton);
        if (gotItButton != null) {
            // A new listener per bind replaces the previous one; clicking hides the hint container
            // only.
            gotItButton.setOnClickListener(new SkillSectionGotItListener(skillSectionView));
        }
        // Applies the flag at once; the subscription below applies the stored flag again when a
        // section item loads.
        skillSectionView.setHintVisibility(hintVisible);

        // re-apply the hint visibility once a section item has loaded, then dispose
        DisposableManager disposables = skillSectionView.disposables;
        // subscribeOn moves the subscription work to the io scheduler, while observeOn delivers
        // each event on the Android main thread, where the subscriber may change view visibility.
        Disposable disposable = EventBus.listen(SectionItemLoadedEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SkillSectionSubscriber<>(skillSectionView));
        // Kept in the shared manager so the subscriber's clearDisposables call reaches this
        // subscription as well.
        disposables.addDisposable(disposable);
    }

    /**
     * Passes straight to populateStats, which hands translationYStrongest and onAnimationEnded to
     * each of the four cards.
     */
    public static void showStats(SkillSectionView skillSectionView, SkillStat skillStat, String translationYStrongest,
            Function0 onAnimationEnded, int mask) {
        skillSectionView.populateStats(skillStat, translationYStrongest, onAnimationEnded);
    }

    /**
     * Rebuilds the cards from scratch on each call. With stats it adds four cards in fixed order:
     * strongest grammar, weakest grammar, strongest vocabulary, weakest vocabulary; with null it
     * adds one loading card. Only the two weakest cards get an assign-practice button builder, the
     * strongest ones get null.
     */
    public final void populateStats(
            SkillStat skillStat,
            String translationYStrongest,
            Function0<Unit> onAnimationEnded) {
        // Stored first so the button handlers built below read this value when clicked.
        this.skillStat = skillStat;
        LinearLayout rootContainer = (LinearLayout) getCachedView(ViewIds.skillStatsRootContainer);
        if (rootContainer != null) {
            // Clearing first makes repeated calls replace the cards instead of appending; if the
            // container is missing, the cards below are built but never attached.
            rootContainer.removeAllViews();
        }
        if (skillStat != null) {
            SkillStatView strongestGrammarView = new SkillStatView(getContext(), null, 2);
            // Locale.ROOT keeps the upper-casing independent of the device locale.
            String strongestGrammarTitle = getContext().getString(R.string.strongest_grammar_skills)
                    .toUpperCase(Locale.ROOT);
            SkillStatView.bind(strongestGrammarView, strongestGrammarTitle, strongestGrammarInfoListener, null,
                    skillStat.getStrongestGrammar(), false, SkillStatType.STRONGEST_GRAMMAR, false,
                    translationYStrongest, onAnimationEnded, 84);
            // Same id as rootContainer, so this lookup is served from the cache.
            LinearLayout strongestGrammarContainer = (LinearLayout) getCachedView(ViewIds.skillStatsRootContainer);
            if (strongestGrammarContainer != null) {
                strongestGrammarContainer.addView(strongestGrammarView);
            }

            SkillStatView weakestGrammarView = new SkillStatView(getContext(), null, 2);
            String weakestGrammarTitle = getContext().getString(R.string.weakest_grammar_skills)
                    .toUpperCase(Locale.ROOT);
            // A fresh button builder, and with it a fresh click handler, is made on each
            // populateStats call.
            SkillStatView.bind(weakestGrammarView, weakestGrammarTitle, weakestGrammarInfoListener,
                    getBuilderForAssignWeekGrammarPracticeButton(), skillStat.getWeakestGrammar(), true,
                    SkillStatType.WEAKEST_GRAMMAR, false, translationYStrongest, onAnimationEnded, 64);
            // The base offset is zero, so each card's translation is just the negated dimension.
            float translationYPixel = 0;
            // Each later card is pulled up by a larger amount, _4sdp, then _6sdp, then _8sdp, so
            // the cards overlap more and more; if _4sdp resolved to 4 px, this card would sit at
            // translationY -4.
            weakestGrammarView.setTranslationY(
                    translationYPixel - getContext().getResources().getDimension(R.dimen._4sdp));
            LinearLayout weakestGrammarContainer = (LinearLayout) getCachedView(ViewIds.skillStatsRootContainer);
            if (weakestGrammarContainer != null) {
                weakestGrammarContainer.addView(weakestGrammarView);
            }

            SkillStatView strongestVocabularyView = new SkillStatView(getContext(), null, 2);
            String strongestVocabularyTitle = getContext().getString(R.string.strongest_vocabulary_skills)
                    .toUpperCase(Locale.ROOT);
            SkillStatView.bind(strongestVocabularyView, strongestVocabularyTitle, strongestVocabularyInfoListener,
                    null, skillStat.getStrongestVocabulary(), false, SkillStatType.STRONGEST_VOCABULARY, false,
                    translationYStrongest, onAnimationEnded, 84);
            strongestVocabularyView.setTranslationY(
                    translationYPixel - getContext().getResources().getDimension(R.dimen._6sdp));
            LinearLayout strongestVocabularyContainer =
                    (LinearLayout) getCachedView(ViewIds.skillStatsRootContainer);
            if (strongestVocabularyContainer != null) {
                strongestVocabularyContainer.addView(strongestVocabularyView);
            }

            SkillStatView weakestVocabularyView = new SkillStatView(getContext(), null, 2);
            String weakestVocabularyTitle = getContext().getString(R.string.weakest_vocabulary_skills)
                    .toUpperCase(Locale.ROOT);
            SkillStatView.bind(weakestVocabularyView, weakestVocabularyTitle, weakestVocabularyInfoListener,
                    getBuilderForAssignWeekVocabularyPracticeButton(), skillStat.getWeakestVocabulary(), true,
                    SkillStatType.WEAKEST_VOCABULARY, false, translationYStrongest, onAnimationEnded, 64);
            weakestVocabularyView.setTranslationY(
                    translationYPixel - getContext().getResources().getDimension(R.dimen._8sdp));
            LinearLayout weakestVocabularyContainer = (LinearLayout) getCachedView(ViewIds.skillStatsRootContainer);
            if (weakestVocabularyContainer != null) {
                weakestVocabularyContainer.addView(weakestVocabularyView);
            }
        } else {
            // without stats a single view is shown in its loading state
            SkillStatView loadingView = new SkillStatView(getContext(), null, 2);
            // The loading card is not bound to any title, listener or data; only its loading flag
            // is set.
            loadingView.setLoading(true);
            LinearLayout loadingContainer = (LinearLayout) getCachedView(ViewIds.skillStatsRootContainer);
            if (loadingContainer != null) {
                loadingContainer.addView(loadingView);
            }
        }
    }

    /**
     * Static entry point through which the got-it listener and the subscriber reach the private
     * setHintVisibility.
     */
    public static final void updateHintVisibility(SkillSectionView skillSectionView, boolean hintVisible) {
        skillSectionView.setHintVisibility(hintVisible);
    }

    /**
     * The handler reads skillStat when clicked rather than when built, so a later populateStats
     * call changes which list it sends.
     */
    private final ButtonBuilder getBuilderForAssignWeekGrammarPracticeButton() {
        String title = getContext().getString(R.string.assign_week_grammar_practice);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SkillStat stat = SkillSectionView.this.skillStat;
                if (stat != null) {
                    // A null weakest list becomes an empty list, so the action receives a list and
                    // never null.
                    List<SkillRating> weakestGrammar = stat.getWeakestGrammar();
                    assignWeakGrammarPracticeAction.invoke(
                            weakestGrammar == null ? CollectionsKt.<SkillRating>emptyList() : weakestGrammar);
                }
            }
        };
        ButtonStyle style = ButtonStyle.WHITE;
        return new ButtonBuilder(title, onClickListener, style, true);
    }

    /**
     * Mirrors the grammar builder but sends the weakest vocabulary list and uses the five-argument
     * ButtonBuilder constructor.
     */
    private final ButtonBuilder getBuilderForAssignWeekVocabularyPracticeButton() {
        String title = getContext().getString(R.string.assign_week_vocabulary_practice);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SkillStat stat = SkillSectionView.this.skillStat;
                if (stat != null) {
                    List<SkillRating> weakestVocabulary = stat.getWeakestVocabulary();
                    assignWeakVocabularyPracticeAction.invoke(
                            weakestVocabulary == null ? CollectionsKt.<SkillRating>emptyList() : weakestVocabulary);
                }
            }
        };
        ButtonStyle style = ButtonStyle.WHITE;
        return new ButtonBuilder(title, onClickListener, style, false, 8);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden hint takes no layout space.
     */
    private final void setHintVisibility(boolean hintVisible) {
        ConstraintLayout hintContainer;
        if (hintVisible) {
            hintContainer = (ConstraintLayout) getCachedView(ViewIds.hintContainer);
            if (hintContainer != null) {
                hintContainer.setVisibility(View.VISIBLE);
            }
        } else {
            hintContainer = (ConstraintLayout) getCachedView(ViewIds.hintContainer);
            if (hintContainer != null) {
                hintContainer.setVisibility(View.GONE);
            }
        }
    }

    // caches findViewById lookups by id
    // getCachedView under the name the overview section calls it by.
    public View _$_findCachedViewById(int id) {
        return getCachedView(id);
    }

    // showStats under the name the overview section calls it by.
    public static void populateStats$default(SkillSectionView skillSectionView, SkillStat skillStat, String translationYStrongest,
            Function0 onAnimationEnded, int mask) {
        showStats(skillSectionView, skillStat, translationYStrongest, onAnimationEnded, mask);
    }

    /**
     * Memoizes findViewById per id. A missing id stores null, and since that null reads back like
     * a miss, such ids are searched again on every call; found views stay cached for the life of
     * this view.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id autoboxes to an Integer key; the cast is needed because the map is raw.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
