package app.classroom.skills.overview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.StudentActivity;
import com.belriria.classroom.model.StringForSpan;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.Student;

import app.resources.ids.ViewIds;
import app.ui.text.SpanHighlighter;
import skill.stat.SkillStatRetryAction;
import skill.stat.SkillStatView;

import d0.i.m.x;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the result of a stats update. True refetches the overview; false, which also covers
 * null results and errors through the wrappers, puts a retry message on the stat views.
 */
public final class StudentUpdateConsumer<T> implements io.reactivex.functions.Consumer {
    public final SkillsOverviewPresenter owner;

    public StudentUpdateConsumer(SkillsOverviewPresenter skillsOverviewPresenter) {
        this.owner = skillsOverviewPresenter;
    }

    @Override
    public void accept(Object o) {
        Boolean isUpdated = (Boolean) o;
        Intrinsics.checkNotNullExpressionValue(isUpdated, "isUpdated");
        boolean booleanValue = isUpdated;
        androidx.appcompat.app.AppCompatActivity noActivity = null;
        if (booleanValue) {
            SkillsOverviewPresenter skillsOverviewPresenter = this.owner;
            // Marks the data as not loaded before the refetch starts.
            skillsOverviewPresenter.loaded = false;
            LinearLayout statsLayout = skillsOverviewPresenter.view.getSkillStatsLayout();
            if (statsLayout != null) {
                // Only SkillStatView children are switched to loading; other children are left as
                // they are.
                x children = androidx.core.view.ViewGroupKt.iterator(statsLayout);
                while (children.hasNext()) {
                    View next = (View) children.next();
                    if (!(next instanceof SkillStatView)) {
                        next = null;
                    }
                    SkillStatView skillStatView = (SkillStatView) next;
                    if (skillStatView != null) {
                        skillStatView.setLoading(true);
                    }
                }
            }
            // The refetch needs the student id and the classroom id from the host StudentActivity.
            // If any of them is missing, nothing is fetched and the stat views stay in their
            // loading state.
            androidx.appcompat.app.AppCompatActivity hostActivity = this.owner.view.getHostActivity();
            StudentActivity studentActivity = (StudentActivity) (!(hostActivity instanceof StudentActivity) ? null : hostActivity);
            if (studentActivity != null) {
                ClassroomStudent classroomStudent = studentActivity.getIntentClassroomStudent();
                if (classroomStudent != null) {
                    Student student = classroomStudent.getStudent();
                    if (student != null) {
                        String id = student.getId();
                        if (id != null) {
                            androidx.appcompat.app.AppCompatActivity hostActivity2 = this.owner.view.getHostActivity();
                            StudentActivity studentActivity2 = (StudentActivity) (hostActivity2 instanceof StudentActivity ? hostActivity2 : noActivity);
                            if (studentActivity2 != null) {
                                Classroom classroom = studentActivity2.getIntentClassroom();
                                if (classroom != null) {
                                    String classroomId = classroom.getId();
                                    if (classroomId != null) {
                                        // Passing true marks the result as a manual refresh in the
                                        // view state.
                                        this.owner.viewModel.getStudentProfile(id, classroomId, true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            LinearLayout statsLayout2 = this.owner.view.getSkillStatsLayout();
            if (statsLayout2 != null) {
                x children2 = androidx.core.view.ViewGroupKt.iterator(statsLayout2);
                while (children2.hasNext()) {
                    View next2 = (View) children2.next();
                    // The retry text is applied only while visible is false. A swipe refresh sets
                    // visible to true, so a failed swipe refresh leaves the stat views unchanged.
                    if (!this.owner.visible) {
                        if (!(next2 instanceof SkillStatView)) {
                            next2 = null;
                        }
                        SkillStatView skillStatView2 = (SkillStatView) next2;
                        if (skillStatView2 != null) {
                            androidx.core.widget.TextViewCompat.setTextAppearance((TextView) skillStatView2.findCachedView(ViewIds.refreshButton), R.style.RobotoRegular12Red);
                            SpanHighlighter.Highlighter highlighter = SpanHighlighter.SpanTextHelperInstance;
                            TextView refreshButton = (TextView) skillStatView2.findCachedView(ViewIds.refreshButton);
                            Intrinsics.checkNotNullExpressionValue(refreshButton, "refreshButton");
                            Context context = skillStatView2.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            String errorText = context.getResources().getString(R.string.update_stats_error);
                            Intrinsics.checkNotNullExpressionValue(errorText, "context.resources.getStr\u2026tring.update_stats_error)");
                            Context context2 = skillStatView2.getContext();
                            Intrinsics.checkNotNullExpressionValue(context2, "context");
                            String refreshText = context2.getResources().getString(R.string.refresh);
                            Intrinsics.checkNotNullExpressionValue(refreshText, "context.resources.getString(R.string.refresh)");
                            SkillStatRetryAction retryAction = new SkillStatRetryAction(skillStatView2);
                            Integer font = R.font.roboto_medium;
                            // Shows the error message with the refresh word highlighted in blue;
                            // tapping it runs the retry for that stat view.
                            highlighter.highlight(refreshButton, errorText,
                                    kotlin.collections.CollectionsKt.listOf(new StringForSpan(refreshText, R.color.colorBlue, retryAction, font, false, 16,
                                    null)));
                        }
                    }
                }
            }
        }
        // Runs on both outcomes. It stops the swipe spinner and clears visible, so a later result
        // that does not follow a new swipe can show the retry text.
        SwipeRefreshLayout swipeRefreshLayout = this.owner.view.getSwipeRefreshLayout();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        this.owner.visible = false;
    }
}
