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
public final class StudentUpdateConsumer<T> implements g0.c.s.b {
    public final SkillsOverviewPresenter owner;

    public StudentUpdateConsumer(SkillsOverviewPresenter skillsOverviewPresenter) {
        this.owner = skillsOverviewPresenter;
    }

    @Override
    public void g(Object o) {
        Boolean isUpdated = (Boolean) o;
        Intrinsics.b(isUpdated, "isUpdated");
        boolean booleanValue = isUpdated;
        d0.b.k.j noActivity = null;
        if (booleanValue) {
            SkillsOverviewPresenter skillsOverviewPresenter = this.owner;
            // Marks the data as not loaded before the refetch starts.
            skillsOverviewPresenter.loaded = false;
            LinearLayout statsLayout = skillsOverviewPresenter.view.getSkillStatsLayout();
            if (statsLayout != null) {
                // Only SkillStatView children are switched to loading; other children are left as
                // they are.
                x children = e.c.b.a.a.e0(statsLayout, "$this$children", statsLayout, "$this$iterator", statsLayout);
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
            d0.b.k.j hostActivity = this.owner.view.getHostActivity();
            StudentActivity studentActivity = (StudentActivity) (!(hostActivity instanceof StudentActivity) ? null : hostActivity);
            if (studentActivity != null) {
                ClassroomStudent classroomStudent = studentActivity.getIntentClassroomStudent();
                if (classroomStudent != null) {
                    Student student = classroomStudent.getStudent();
                    if (student != null) {
                        String id = student.getId();
                        if (id != null) {
                            d0.b.k.j hostActivity2 = this.owner.view.getHostActivity();
                            StudentActivity studentActivity2 = (StudentActivity) (hostActivity2 instanceof StudentActivity ? hostActivity2 : noActivity);
                            if (studentActivity2 != null) {
                                Classroom classroom = studentActivity2.getIntentClassroom();
                                if (classroom != null) {
                                    String classroomId = classroom.getId();
                                    if (classroomId != null) {
                                        // Passing true marks the result as a manual refresh in the
                                        // view state.
                                        this.owner.viewModel.fetchStudentOverview(id, classroomId, true);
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
                x children2 = e.c.b.a.a.e0(statsLayout2, "$this$children", statsLayout2, "$this$iterator", statsLayout2);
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
                            c0.a.b.b.a.r0((TextView) skillStatView2.findCachedView(ViewIds.refreshButton), R.style.RobotoRegular12Red);
                            SpanHighlighter.Highlighter highlighter = SpanHighlighter.SpanTextHelperInstance;
                            TextView refreshButton = (TextView) skillStatView2.findCachedView(ViewIds.refreshButton);
                            Intrinsics.b(refreshButton, "refreshButton");
                            Context context = skillStatView2.getContext();
                            Intrinsics.b(context, "context");
                            String errorText = context.getResources().getString(R.string.update_stats_error);
                            Intrinsics.b(errorText, "context.resources.getStr\u2026tring.update_stats_error)");
                            Context context2 = skillStatView2.getContext();
                            Intrinsics.b(context2, "context");
                            String refreshText = context2.getResources().getString(R.string.refresh);
                            Intrinsics.b(refreshText, "context.resources.getString(R.string.refresh)");
                            SkillStatRetryAction retryAction = new SkillStatRetryAction(skillStatView2);
                            Integer font = R.font.roboto_medium;
                            // Shows the error message with the refresh word highlighted in blue;
                            // tapping it runs the retry for that stat view.
                            highlighter.highlight(refreshButton, errorText,
                                    g0.c.t.j.c.w2(new StringForSpan(refreshText, R.color.colorBlue, retryAction, font, false, 16,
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
