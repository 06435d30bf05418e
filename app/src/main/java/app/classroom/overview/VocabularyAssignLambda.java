/*
 * Starts a generated vocabulary assignment from the chosen skill ratings. invoke maps the ratings
 * to names and opens ModifyAssignmentParentActivity for result with request code 201. It passes a
 * ModifyAssignmentWrapper in the vocabulary-by-expressions mode with suggested vocabulary,
 * together with the host's classroom.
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

public final class VocabularyAssignLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ClassroomOverviewPresenter presenter;

    public VocabularyAssignLambda(ClassroomOverviewPresenter classroomOverviewPresenter) {
        super(1);
        this.presenter = classroomOverviewPresenter;
    }

    @Override
    public Object invoke(Object value) {
        List ratings = (List) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ratings, "it");
        ModifyAssignmentMode modifyAssignmentMode = ModifyAssignmentMode.NEW_GENERATED_VOCABULARY_BY_EXPRESSIONS_WITH_SUGGEST_VOCABULARY;
        Intent intent = new Intent(this.presenter.view.getHostActivity(), ModifyAssignmentParentActivity.class);
        androidx.appcompat.app.AppCompatActivity activity = this.presenter.view.getHostActivity();
        // Any host other than ClassroomActivity yields a null classroom in the wrapper.
        if (!(activity instanceof ClassroomActivity)) {
            activity = null;
        }
        ClassroomActivity classroomActivity = (ClassroomActivity) activity;
        Classroom classroom = classroomActivity != null ? classroomActivity.classroom : null;
        // collectionSizeOrDefault returns the list's size here, so the name list is sized to the
        // ratings.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(ratings, 10));
        Iterator it = ratings.iterator();
        while (it.hasNext()) {
            String name = ((SkillRating) it.next()).getName();
            // An unnamed rating becomes an empty string, so the names keep one entry per rating in
            // order. Two ratings where the second has no name give the first name and an empty
            // string.
            if (name == null) {
                name = "";
            }
            arrayList.add(name);
        }
        // Mask 992 sets bits 5 to 9, so the first five arguments, including classroom, mode and
        // names, are used and the last five take defaults.
        intent.putExtra("modifyAssignmentWrapper", new ModifyAssignmentWrapper(null, classroom, modifyAssignmentMode, null, arrayList, null, false, null, false, null, 992, null));
        this.presenter.view.getHostActivity().startActivityForResult(intent, 201);
        return kotlin.Unit.INSTANCE;
    }
}
