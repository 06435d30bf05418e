/*
 * Shows a list of student assignment results in a RecyclerView, one StudentResultView per row.
 * Each bound row is shifted up a little, except the first, and its divider is hidden only on the
 * last row. The adapter's bundle flag and lesson id are passed to every row's view. When a row's
 * item has a student, a click on that row hands the student to the callback the adapter was built
 * with.
 */
package app.assignment.allresult;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belriria.classroom.R;
import com.belriria.classroom.view.custom.user.StudentResultView;
import com.belriria.network.entities.Student;
import com.belriria.network.entities.StudentAssignment;

import app.resources.ids.ViewIds;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StudentResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This callback receives the row's Student when a result row is clicked; it is set by the
     * constructor.
     */
    public Function1<? super Student, Unit> onStudentClickCallback;
    /**
     * This flag is passed to every row's StudentResultView.bind and is not read anywhere else
     * here.
     */
    public boolean isBundle;
    public String bundleLessonId;
    /**
     * This list is held as given; the count and each bind read it directly by position.
     */
    public List<StudentAssignment> items;

    public final class StudentResultViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each listener keeps the student of the row that was bound, so a click reports that
         * student even after the list changes.
         */
        public final class StudentClickListener implements View.OnClickListener {
            public final Student student;
            public final StudentResultViewHolder holder;

            @Override
            public final void onClick(View view) {
                StudentResultAdapter.this.onStudentClickCallback.invoke(student);
            }

            public StudentClickListener(Student student, StudentResultViewHolder studentResultViewHolder) {
                this.student = student;
                this.holder = studentResultViewHolder;
            }
        }
        public StudentResultViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Sets the row's offset, fills its result view and divider, and then resets and
         * re-attaches its click action.
         */
        public final void bind(StudentAssignment item, int position, boolean isLastItem) {
            // Rows after the first move up by the _4sdp dimension so they overlap the row above.
            // Row 0 is reset to 0, because a recycled view may still carry an offset from an
            // earlier position.
            if (position != 0) {
                View view = this.itemView;
                View itemView = this.itemView;
                Context context = itemView.getContext();
                view.setTranslationY(0 - context.getResources().getDimension(R.dimen._4sdp));
            } else {
                this.itemView.setTranslationY(0);
            }

            View itemView = this.itemView;
            StudentResultView itemView_studentResult = itemView.findViewById(ViewIds.studentResult);
            if (itemView_studentResult != null) {
                // The view receives the item, the adapter's bundle flag and lesson id, and a null
                // argument.
                StudentResultView.bind(itemView_studentResult, item, StudentResultAdapter.this.isBundle, StudentResultAdapter.this.bundleLessonId, null, 8);
            }

            // The last row hides its divider. Other rows set it VISIBLE explicitly, because a
            // recycled view may have been the last row before.
            if (isLastItem) {
                View itemView2 = this.itemView;
                View itemView_dividerLine = itemView2.findViewById(ViewIds.dividerLine);
                if (itemView_dividerLine != null) {
                    itemView_dividerLine.setVisibility(View.GONE);
                }
            } else {
                View itemView_dividerLine = this.itemView.findViewById(ViewIds.dividerLine);
                if (itemView_dividerLine != null) {
                    itemView_dividerLine.setVisibility(View.VISIBLE);
                }
            }
            // A click action is attached only when both the item and its student are non-null.
            // Otherwise the row's action is cleared, so a recycled row does not report the
            // student it showed before.
            if (itemView_studentResult != null) {
                itemView_studentResult.setActionForStudentResult(null);
            }
            if (item != null) {
                Student student = item.getStudent();
                if (student != null) {
                    View itemView3 = this.itemView;
                    // The result view is looked up again here; a click listener is made only for a
                    // non-null item that has a student.
                    StudentResultView itemView_studentResult2 = itemView3.findViewById(ViewIds.studentResult);
                    if (itemView_studentResult2 != null) {
                        itemView_studentResult2.setActionForStudentResult(new StudentClickListener(student, this));
                    }
                }
            }
        }

        // bit 2 of defaultsMask makes isLastItem fall back to false
        public static void bindWithDefaults(StudentResultViewHolder holder, StudentAssignment item, int position, boolean isLastItem, int defaultsMask) {
            // For example, mask 4 forces isLastItem to false whatever is passed, while mask 0
            // keeps the given value.
            holder.bind(item, position, (defaultsMask & 4) != 0 ? false : isLastItem);
        }
    }


    /**
     * The data set, callback, bundle flag and lesson id are stored as given; no copy is made here.
     */
    public StudentResultAdapter(List<StudentAssignment> dataSet, Function1<? super Student, Unit> onStudentClickCallback, boolean isBundle, String bundleLessonId) {
        super();
        this.items = dataSet;
        this.onStudentClickCallback = onStudentClickCallback;
        this.isBundle = isBundle;
        this.bundleLessonId = bundleLessonId;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With 6 items, only position 5 binds as the last row, with isLastItem true. Positions 0
        // to 4 go through bindWithDefaults with mask 4, so they bind with false.
        if (position == this.items.size() - 1) {
            // A holder of any other type is skipped and not bound.
            StudentResultViewHolder studentResultViewHolder = holder instanceof StudentResultViewHolder ? (StudentResultViewHolder) holder : null;
            if (studentResultViewHolder != null) {
                studentResultViewHolder.bind(this.items.get(position), position, true);
            }
        } else {
            StudentResultViewHolder studentResultViewHolder = holder instanceof StudentResultViewHolder ? (StudentResultViewHolder) holder : null;
            if (studentResultViewHolder != null) {
                StudentResultViewHolder.bindWithDefaults(studentResultViewHolder, this.items.get(position), position, false, 4);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, because RecyclerView attaches each item
        // view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_student_result, parent, false);
        return new StudentResultViewHolder(v);
    }


}
