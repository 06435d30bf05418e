/*
 * Starts a generated grammar assignment from the chosen skill ratings. invoke turns the ratings
 * into names and packs them, with the host's classroom and the topic-selecting grammar mode, into
 * a ModifyAssignmentWrapper. It then opens ModifyAssignmentParentActivity for result with request
 * code 201.
 */
package app.classroom.overview;

import android.content.Intent;

import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.classroom.classrooms.ModifyAssignmentParentActivity;
import com.belriria.classroom.model.wrapper.ModifyAssignmentWrapper;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.SkillRating;
import app.classroom.assignment.generate.ModifyAssignmentMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GrammarAssignLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ClassroomOverviewPresenter presenter;

    public GrammarAssignLambda(ClassroomOverviewPresenter classroomOverviewPresenter) {
        super(1);
        this.presenter = classroomOverviewPresenter;
    }

    @Override
    public Object invoke(Object value) {
        List ratings = (List) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ratings, "it");
        ModifyAssignmentMode modifyAssignmentMode = ModifyAssignmentMode.NEW_GENERATED_GRAMMAR_WITH_TOPIC_SELECTING;
        Intent intent = new Intent(this.presenter.view.getHostActivity(), ModifyAssignmentParentActivity.class);
        androidx.appcompat.app.AppCompatActivity activity = this.presenter.view.getHostActivity();
        // Any host other than ClassroomActivity yields a null classroom in the wrapper.
        if (!(activity instanceof ClassroomActivity)) {
            activity = null;
        }
        ClassroomActivity classroomActivity = (ClassroomActivity) activity;
        Classroom classroom = classroomActivity != null ? classroomActivity.classroom : null;
        // collectionSizeOrDefault returns the list's size here, so the name list is allocated for
        // exactly one entry per rating.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(ratings, 10));
        Iterator it = ratings.iterator();
        while (it.hasNext()) {
            String name = ((SkillRating) it.next()).getName();
            // An unnamed rating becomes an empty string, so the names keep the count and order of
            // the ratings. Ratings Verbs, unnamed and Tenses give Verbs, an empty string and
            // Tenses.
            if (name == null) {
                name = "";
            }
            arrayList.add(name);
        }
        // Mask 992 sets bits 5 to 9, so the first five arguments, including classroom, mode and
        // names, are used and the last five take defaults.
        intent.putExtra("modifyAssignmentWrapper", new ModifyAssignmentWrapper(null, classroom, modifyAssignmentMode, null, arrayList, null, false, null, false, null, 992, null));
        // The result comes back to the host activity under request code 201, the same code the
        // lesson and vocabulary assignment launchers use.
        this.presenter.view.getHostActivity().startActivityForResult(intent, 201);
        return kotlin.Unit.INSTANCE;
    }
}
