/*
 * Drives a student's skills overview screen from StudentProfileViewState: grammar skill cards,
 * vocabulary counts, usage and topics of interest. restoreState creates the interest adapter and
 * asks the view model for the student overview. saveState then wires listeners, margins and two
 * loading skill cards, and it hands interestAdapter to the view, so restoreState must run first.
 * render binds the skill cards through bindSkillStats the first time a non-manual state finishes
 * and on every finished manual refresh. bindSkillStats also stores weakGrammarSkills for
 * GrammarAssignClickListener, and the dialog field holds the info dialog so its OK button can
 * close it.
 */
package app.classroom.skills.overview;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.StudentActivity;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.Interest;
import com.belriria.network.entities.SkillRating;
import com.belriria.network.entities.SkillStat;
import com.belriria.network.entities.Student;
import com.belriria.network.entities.StudentOverview;
import com.belriria.network.entities.Usage;
import com.belriria.network.entities.User;
import com.belriria.network.entities.Vocabulary;

import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;
import app.profile.interest.InterestAdapter;
import app.profile.interest.ProfilePresenter;
import app.profile.interest.StudentProfileView;
import app.resources.ids.ViewIds;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogConfig;
import app.base.localization.ActivityHost;
import app.viewstate.BaseViewModel;
import app.viewstate.BaseViewStatePresenter;

import interest.InterestItemView;

import java.util.List;
import java.util.Locale;

import skill.stat.SkillStatType;
import skill.stat.SkillStatView;

import kotlin.jvm.internal.Ref;

public final class SkillsOverviewPresenter extends BaseViewStatePresenter<StudentProfileViewState> implements ProfilePresenter {
    /**
     * Created empty in restoreState, handed to the view in saveState, and given its list in
     * render.
     */
    public InterestAdapter interestAdapter;
    /**
     * Becomes true after the first finished non-manual state is fully rendered; later non-manual
     * states then only switch the vocabulary loading flag.
     */
    public boolean loaded;
    /**
     * Most recently opened info dialog. Each info click replaces it, and the OK button dismisses
     * whatever this field holds at that moment.
     */
    public BaseDialog dialog;
    public boolean visible;
    /**
     * Weakest grammar ratings from the last non-null SkillStat, read by GrammarAssignClickListener
     * to fill in skill names.
     */
    public List<SkillRating> weakGrammarSkills;
    public StudentProfileView view;
    public StudentProfileViewModel viewModel;

    /**
     * Appends two cards to the skill stat container: strongest grammar with no top margin, then
     * weakest grammar with an assign button handled by GrammarAssignClickListener. Nothing is
     * cleared here, so callers remove earlier children first or the cards pile up. A null
     * skillStat adds nothing and leaves weakGrammarSkills unchanged. str and z2 go unchanged to
     * both cards, along with a StudentUpdateFunction.
     */
    public final void bindSkillStats(SkillStat skillStat, String str, boolean z2) {
        if (skillStat != null) {
            this.weakGrammarSkills = skillStat.getWeakestGrammar();
            skillStat.getWeakestVocabulary();
            List<SkillRating> strongestGrammar = skillStat.getStrongestGrammar();
            SkillStatType skillStatType = SkillStatType.STRONGEST_GRAMMAR;
            SkillStatView skillStatView = new SkillStatView(this.view.getActivity(), null, 2);
            String string = this.view.getActivity().getResources().getString(R.string.strongest_grammar_skills);
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps the upper-casing the same whatever the device language.
            String upperCase = string.toUpperCase(locale);
            SkillStatView.bind$default(skillStatView, upperCase, createInfoClickListener(skillStatType), null, strongestGrammar, false, skillStatType, z2, str, new StudentUpdateFunction(this), 20);
            skillStatView.setLayoutParams(createMarginParams(0));
            LinearLayout skillStatContainer = this.view.getSkillStatContainer();
            if (skillStatContainer != null) {
                skillStatContainer.addView(skillStatView);
            }
            // Only this second card gets a button; the strongest card is bound without one.
            List<SkillRating> weakestGrammar = skillStat.getWeakestGrammar();
            SkillStatType skillStatType2 = SkillStatType.WEAKEST_GRAMMAR;
            SkillStatView skillStatView2 = new SkillStatView(this.view.getActivity(), null, 2);
            String string2 = this.view.getActivity().getResources().getString(R.string.weakest_grammar_skills);
            Locale locale2 = Locale.ROOT;
            String upperCase2 = string2.toUpperCase(locale2);
            View.OnClickListener createInfoClickListener = createInfoClickListener(skillStatType2);
            String string3 = this.view.getActivity().getResources().getString(R.string.assign_week_grammar_practice);
            skillStatView2.bind(upperCase2, createInfoClickListener, new ButtonBuilder(string3, new GrammarAssignClickListener(this), ButtonStyle.WHITE, true), weakestGrammar, true, skillStatType2, z2, str, new StudentUpdateFunction(this));
            // A negative top margin, rounded from the _minus4sdp dimension, shifts this card up
            // toward the one above. The matching placeholder in saveState uses the same value.
            skillStatView2.setLayoutParams(createMarginParams(kotlin.math.MathKt.roundToInt(this.view.getActivity().getResources().getDimension(R.dimen._minus4sdp))));
            LinearLayout skillStatContainer2 = this.view.getSkillStatContainer();
            if (skillStatContainer2 != null) {
                skillStatContainer2.addView(skillStatView2);
            }
        }
    }

    /**
     * Builds full-width, wrap-height params (-1 and -2 are MATCH_PARENT and WRAP_CONTENT) with
     * only a top margin of i2 pixels, which may be negative.
     */
    public final LinearLayout.LayoutParams createMarginParams(int i2) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, i2, 0, 0);
        return layoutParams;
    }

    @Override
    public ActivityHost getView() {
        return this.view;
    }

    @Override
    public BaseViewModel<StudentProfileViewState> getViewModel() {
        return this.viewModel;
    }

    @Override
    public void observeViewModel() {
    }

    /**
     * There are four cases. A finished manual refresh clears the container and rebinds the cards
     * with no date and z2 true, while a manual refresh still loading does nothing. A non-manual
     * state still loading turns vocabulary loading on. A finished non-manual one turns it off and,
     * only while loaded is false, binds the cards, usage, vocabulary and interests.
     */
    @Override
    public void render(StudentProfileViewState obj) {
        StudentProfileViewState studentProfileViewState = (StudentProfileViewState) obj;
        if (studentProfileViewState.isManualRefresh) {
            if (!studentProfileViewState.isLoading) {
                LinearLayout skillStatContainer = this.view.getSkillStatContainer();
                if (skillStatContainer != null) {
                    // Removes the previously bound pair of cards so the rebind does not add a
                    // second pair.
                    skillStatContainer.removeAllViews();
                }
                bindSkillStats(studentProfileViewState.studentSkillStat, null, true);
            }
        } else if (!studentProfileViewState.isLoading) {
            this.view.setVocabularyLoading(false);
            if (!this.loaded) {
                LinearLayout skillStatContainer2 = this.view.getSkillStatContainer();
                if (skillStatContainer2 != null) {
                    // Removes the two loading placeholders that saveState added before the real
                    // cards go in.
                    skillStatContainer2.removeAllViews();
                }
                SkillStat skillStat = studentProfileViewState.studentSkillStat;
                StudentOverview studentOverview = studentProfileViewState.studentOverview;
                Student overviewStudent;
                String statUpdatedAt = (studentOverview == null || (overviewStudent = studentOverview.getStudent()) == null) ? null : overviewStudent.getStatUpdatedAt();
                // With no date on the overview's student, the host classroom student's last
                // activity is used instead, and the value may still end up null.
                if (statUpdatedAt == null) {
                    Student student2 = null;
                    androidx.fragment.app.FragmentActivity activity = this.view.getActivity();
                    StudentActivity studentActivity = (StudentActivity) (!(activity instanceof StudentActivity) ? null : activity);
                    ClassroomStudent intentClassroomStudent = studentActivity != null ? studentActivity.getIntentClassroomStudent() : null;
                    if (intentClassroomStudent != null) {
                        student2 = intentClassroomStudent.getStudent();
                    }
                    statUpdatedAt = student2 != null ? student2.getLastActivity() : null;
                }
                StudentOverview studentOverview2 = studentProfileViewState.studentOverview;
                Student overviewStudent2;
                CharSequence expectedStatUpdateAt = (studentOverview2 == null || (overviewStudent2 = studentOverview2.getStudent()) == null) ? null : overviewStudent2.getExpectedStatUpdateAt();
                // The flag is true only when expectedStatUpdateAt has text; null or an empty
                // string both give false.
                bindSkillStats(skillStat, statUpdatedAt, !(expectedStatUpdateAt == null || expectedStatUpdateAt.length() == 0));
                StudentOverview studentOverview3 = studentProfileViewState.studentOverview;
                // The usage list is left as it is when the overview or its usage is missing.
                List<Usage> usage = studentOverview3 != null ? studentOverview3.getUsage() : null;
                if (usage != null) {
                    this.view.setUsageList(usage);
                }
                StudentOverview studentOverview4 = studentProfileViewState.studentOverview;
                Vocabulary vocabulary = studentOverview4 != null ? studentOverview4.getVocabulary() : null;
                if (vocabulary != null) {
                    StudentProfileView studentProfileView = this.view;
                    Integer active = vocabulary.getActive();
                    int i2 = 0;
                    // Missing counts show as zero; for example active 12 and passive null give
                    // setVocabularyStats(12, 0).
                    int intValue = active != null ? active.intValue() : 0;
                    Integer passive = vocabulary.getPassive();
                    studentProfileView.setVocabularyStats(intValue, passive != null ? passive.intValue() : 0);
                    Integer passive2 = vocabulary.getPassive();
                    if (passive2 != null) {
                        i2 = passive2.intValue();
                    }
                    // The vocabulary assign button keeps the WHITE style only when there are
                    // passive words; passive null or 0 gives DISABLED.
                    if (i2 > 0) {
                        this.view.setAssignButtonStyle(ButtonStyle.WHITE);
                    } else {
                        this.view.setAssignButtonStyle(ButtonStyle.DISABLED);
                    }
                }
                User currentUser = getCurrentUser();
                // Interests are shown only for a known current user whose isDktMember is false,
                // the same test saveState uses for the section's visibility.
                if (currentUser != null && !currentUser.isDktMember()) {
                    StudentOverview studentOverview5 = studentProfileViewState.studentOverview;
                    Student student3;
                    List<Interest> interests = (studentOverview5 == null || (student3 = studentOverview5.getStudent()) == null) ? null : student3.getInterests();
                    if (interests != null) {
                        // When the count is not a multiple of three, the adapter gets the largest
                        // multiple of three and the leftover interests become flow items. For
                        // example, 2 interests give subList(0, 0) to the adapter and items 0 and 1
                        // to the flow. When the count is a multiple of three, the adapter takes all
                        // of them and the flow is hidden.
                        if (interests.size() % 3 != 0) {
                            InterestAdapter interestAdapter = this.interestAdapter;
                            List<Interest> subList = interests.subList(0, interests.size() - interests.size() % 3);
                            interestAdapter.interests = subList;
                            // The adapter's list is assigned directly, so this call is what makes
                            // the grid redraw.
                            interestAdapter.notifyDataSetChanged();
                            // Each leftover interest gets a new item view with its topic as label.
                            // Its icon is looked up by drawable name "ic_" plus the icon value in
                            // the app package, so icon "music" gives ic_music.
                            for (Interest interest : interests.subList(interests.size() - interests.size() % 3, interests.size())) {
                                InterestItemView interestItemView = new InterestItemView(this.view.getActivity(), null, 2);
                                TextView textView = (TextView) interestItemView.findCachedView(ViewIds.interestLabel);
                                if (textView != null) {
                                    textView.setText(interest.getTopic());
                                }
                                ImageView imageView = (ImageView) interestItemView.findCachedView(ViewIds.interestIcon);
                                if (imageView != null) {
                                    String icon = interest.getIcon();
                                    Context context = interestItemView.getContext();
                                    imageView.setImageResource(context.getResources()
                                            .getIdentifier("ic_" + icon, "drawable", context.getPackageName()));
                                }
                                // A generated id is needed because the flow check below rejects
                                // views whose id is -1.
                                interestItemView.setId(View.generateViewId());
                                ViewGroup interestListRoot = this.view.getInterestListRoot();
                                if (interestListRoot != null) {
                                    // Adding to the interest root first gives the item a parent,
                                    // which the flow check also requires.
                                    interestListRoot.addView(interestItemView);
                                }
                                // Register the item with the flow helper, as ConstraintHelper.addView does
                                Flow flow = this.view.getFlow();
                                if (flow != null && (View) interestItemView != flow) {
                                    if (interestItemView.getId() == -1) {
                                        Log.e("ConstraintHelper", "Views added to a ConstraintHelper need to have an id");
                                    } else if (interestItemView.getParent() == null) {
                                        Log.e("ConstraintHelper", "Views added to a ConstraintHelper need to have a parent");
                                    } else {
                                        flow.addView(interestItemView);
                                        flow.requestLayout();
                                    }
                                }
                            }
                            // The flow is made visible only in this branch, where leftover
                            // interests exist.
                            this.view.setFlowVisible(true);
                        } else {
                            InterestAdapter interestAdapter2 = this.interestAdapter;
                            interestAdapter2.interests = interests;
                            interestAdapter2.notifyDataSetChanged();
                            this.view.setFlowVisible(false);
                        }
                    }
                }
                // Set last, so later non-manual states do not rebind and duplicate the cards,
                // usage or interest items.
                this.loaded = true;
            }
        } else {
            this.view.setVocabularyLoading(true);
        }
    }

    /**
     * Creates the empty interest adapter, then asks the view model for the overview only when the
     * host is a StudentActivity and both the student id and the classroom id are present. If
     * either is missing, nothing is fetched.
     */
    @Override
    public void restoreState(Bundle bundle) {
        this.interestAdapter = new InterestAdapter(kotlin.collections.CollectionsKt.emptyList(), InterestIgnoreFunction.INSTANCE, 4);
        androidx.fragment.app.FragmentActivity activity = this.view.getActivity();
        Student student = null;
        StudentActivity studentActivity = (StudentActivity) (!(activity instanceof StudentActivity) ? null : activity);
        ClassroomStudent intentClassroomStudent = studentActivity != null ? studentActivity.getIntentClassroomStudent() : null;
        if (intentClassroomStudent != null) {
            student = intentClassroomStudent.getStudent();
        }
        if (student != null) {
            String id = student.getId();
            Classroom classroom = null;
            if (id != null) {
                androidx.fragment.app.FragmentActivity activity2 = this.view.getActivity();
                StudentActivity studentActivity2 = (StudentActivity) (!(activity2 instanceof StudentActivity) ? null : activity2);
                if (studentActivity2 != null) {
                    classroom = studentActivity2.getIntentClassroom();
                }
                String id2 = classroom != null ? classroom.getId() : null;
                if (id2 != null) {
                    this.viewModel.fetchStudentOverview(id, id2, false);
                }
            }
        }
    }

    /**
     * Sets up the fixed parts of the screen: pull-to-refresh colour and listener, topic title,
     * vocabulary listeners and assign button, interest adapter, section margins and two loading
     * skill cards. It reads interestAdapter, so restoreState must already have created it.
     */
    @Override
    public void saveState(Bundle bundle) {
        SwipeRefreshLayout swipeRefreshLayout = this.view.getSwipeRefreshLayout();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(this.view.getActivity(), R.color.colorBlue));
            swipeRefreshLayout.setOnRefreshListener(new StudentRefreshListener(this));
        }
        StudentProfileView studentProfileView = this.view;
        Resources resources = studentProfileView.getActivity().getResources();
        androidx.fragment.app.FragmentActivity activity = this.view.getActivity();
        StudentActivity studentActivity = (StudentActivity) (!(activity instanceof StudentActivity) ? null : activity);
        ClassroomStudent classroomStudent = studentActivity != null ? studentActivity.getIntentClassroomStudent() : null;
        Student student2 = classroomStudent != null ? classroomStudent.getStudent() : null;
        String firstName = student2 != null ? student2.getFirstName() : null;
        // The title uses the student's first name, or the full name when there is no first name,
        // as the format argument of topic_of_interest_title.
        if (firstName == null) {
            firstName = student2 != null ? student2.getFullName() : null;
        }
        studentProfileView.setTopicOfInterestTitle(resources.getString(R.string.topic_of_interest_title, firstName));
        // Counts start at zero here; the real counts arrive in render through setVocabularyStats.
        this.view.setVocabularyStatsClickListeners(0, 0, new VocabularyOpenClickListener(this), new VocabularyNavigationClickListener(this));
        this.view.setVocabularyInfoClickListener(new VocabularyInfoClickListener(this));
        StudentProfileView studentProfileView2 = this.view;
        String string = studentProfileView2.getActivity().getResources().getString(R.string.assign_week_vocabulary_practice);
        // The button starts WHITE; render switches it to DISABLED when there are no passive words.
        studentProfileView2.setAssignButtonBuilder(new ButtonBuilder(string, new VocabularyAssignClickListener(this), ButtonStyle.WHITE, false, 8));
        this.view.setTopicOfInterestInfoClickListener(new TopicsInfoClickListener(this));
        StudentProfileView studentProfileView3 = this.view;
        InterestAdapter interestAdapter = this.interestAdapter;
        studentProfileView3.setInterestAdapter(interestAdapter, 3);
        StudentProfileView studentProfileView4 = this.view;
        // Vocabulary, time spent and topic of interest sections share the same negative margin
        // from _minus8sdp.
        studentProfileView4.setVocabularyLayoutParams(createMarginParams(kotlin.math.MathKt.roundToInt(studentProfileView4.getActivity().getResources().getDimension(R.dimen._minus8sdp))));
        StudentProfileView studentProfileView5 = this.view;
        studentProfileView5.setTimeSpentLayoutParams(createMarginParams(kotlin.math.MathKt.roundToInt(studentProfileView5.getActivity().getResources().getDimension(R.dimen._minus8sdp))));
        StudentProfileView studentProfileView6 = this.view;
        studentProfileView6.setTopicOfInterestLayoutParams(createMarginParams(kotlin.math.MathKt.roundToInt(studentProfileView6.getActivity().getResources().getDimension(R.dimen._minus8sdp))));
        // These placeholders stand in for the two cards bindSkillStats adds, with the same margins
        // as those cards, until render removes them.
        SkillStatView skillStatView = new SkillStatView(this.view.getActivity(), null, 2);
        skillStatView.setLoading(true);
        skillStatView.setLayoutParams(createMarginParams(0));
        LinearLayout skillStatContainer = this.view.getSkillStatContainer();
        if (skillStatContainer != null) {
            skillStatContainer.addView(skillStatView);
        }
        SkillStatView skillStatView2 = new SkillStatView(this.view.getActivity(), null, 2);
        skillStatView2.setLoading(true);
        skillStatView2.setLayoutParams(createMarginParams(kotlin.math.MathKt.roundToInt(this.view.getActivity().getResources().getDimension(R.dimen._minus4sdp))));
        LinearLayout skillStatContainer2 = this.view.getSkillStatContainer();
        if (skillStatContainer2 != null) {
            skillStatContainer2.addView(skillStatView2);
        }
        StudentProfileView studentProfileView7 = this.view;
        User currentUser = getCurrentUser();
        // A null current user or one whose isDktMember is true hides the topic of interest
        // section.
        studentProfileView7.setTopicOfInterestVisible(currentUser != null && !currentUser.isDktMember());
    }

    @Override
    public void setupViews() {
    }

    /**
     * Chooses the info dialog's title and message by the enum's ordinal. Ordinals 0 and 1 give
     * grammar texts and 2 and 3 give vocabulary texts, with strongest for 0 and 2 and weakest for
     * 1 and 3. Any other ordinal keeps both as their initial empty values. The strings are
     * resolved once, when the listener is created, and held in Ref holders that the returned
     * listener reads.
     */
    public final View.OnClickListener createInfoClickListener(SkillStatType skillStatType) {
        final Ref.ObjectRef sVar = new Ref.ObjectRef();
        sVar.element = "";
        final Ref.ObjectRef sVar2 = new Ref.ObjectRef();
        sVar2.element = "";
        int ordinal = skillStatType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        String string = this.view.getActivity().getResources().getString(R.string.weakest_vocabulary_skills_info_title);
                        sVar.element = string;
                        String string2 = this.view.getActivity().getResources().getString(R.string.vocabulary_info);
                        sVar2.element = string2;
                    }
                } else {
                    String string3 = this.view.getActivity().getResources().getString(R.string.strongest_vocabulary_skills_info_title);
                    sVar.element = string3;
                    String string4 = this.view.getActivity().getResources().getString(R.string.vocabulary_info);
                    sVar2.element = string4;
                }
            } else {
                String string5 = this.view.getActivity().getResources().getString(R.string.weakest_grammar_skills_info_title);
                sVar.element = string5;
                String string6 = this.view.getActivity().getResources().getString(R.string.profile_weakest_grammar_skills_info);
                sVar2.element = string6;
            }
        } else {
            String string7 = this.view.getActivity().getResources().getString(R.string.strongest_grammar_skills_info_title);
            sVar.element = string7;
            String string8 = this.view.getActivity().getResources().getString(R.string.profile_strongest_grammar_skills_info);
            sVar2.element = string8;
        }
        return new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each click starts from a new builder and sets only the title, the message, their
                // text styles and one upper-cased OK button.
                DialogConfig.Builder builder = new DialogConfig.Builder(null, 0, null, null, 0, null, null, null, 0, null, false, 0, null, null, null, 0, false, false, null, null, null, false, false, 0, null, 0, null, null, 0.0d, 0, false, null, -1);
                builder.title = (String) sVar.element;
                builder.titleTextAppearance = R.style.RobotoBold20BlackGray;
                builder.message = (String) sVar2.element;
                builder.messageTextAppearance = R.style.RobotoRegular14MiddleGray;
                builder.useCloseIcon = false;
                builder.usePositiveNegativeButtons = true;
                String string = SkillsOverviewPresenter.this.view.getActivity().getResources().getString(R.string.okay);
                String upperCase = string.toUpperCase(Locale.ROOT);
                builder.positiveButtonText = upperCase;
                builder.positiveButtonTextAppearance = R.style.RobotoMedium14Blue;
                builder.positiveButtonIsEnable = true;
                builder.positiveButtonAction = new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        BaseDialog baseDialog = SkillsOverviewPresenter.this.dialog;
                        if (baseDialog != null) {
                            baseDialog.dialog.dismiss();
                        }
                    }
                };
                DialogConfig build = builder.build();
                SkillsOverviewPresenter skillsOverviewPresenter = SkillsOverviewPresenter.this;
                // The new dialog replaces the stored one, so the OK handler closes whichever
                // dialog is stored when OK is tapped.
                skillsOverviewPresenter.dialog = new BaseDialog(skillsOverviewPresenter.view.getActivity(), build, false, 4);
                BaseDialog baseDialog = SkillsOverviewPresenter.this.dialog;
                if (baseDialog != null) {
                    baseDialog.dialog.show();
                }
            }
        };
    }

    /**
     * Keeps the view and view model in fields as well as handing them to the base presenter; every
     * method here reaches them through these fields.
     */
    public SkillsOverviewPresenter(StudentProfileView studentProfileView, StudentProfileViewModel studentProfileViewModel) {
        super(studentProfileView, studentProfileViewModel);
        this.view = studentProfileView;
        this.viewModel = studentProfileViewModel;
    }
}
