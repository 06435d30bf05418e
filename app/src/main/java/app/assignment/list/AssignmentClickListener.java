/*
 * Handles a tap on an assignment row by calling the adapter's assignmentDetailsAction with the
 * assignment and a lesson id. The id is set only when the adapter is in lesson mode and the
 * assignment has a lesson list; otherwise null is passed.
 */
package app.assignment.list;

import android.view.View;

import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.Lesson;

import java.util.List;

public final class AssignmentClickListener implements 
								    	View.OnClickListener {
	
	 public final AssignmentAdapter.AssignmentViewHolder holder;

     
     public final Assignment assignment;
	

    
    @Override
    public final void onClick(View view) {
        Lesson lesson = null;
        // Only in lesson mode is the clicked lesson passed on
        if (holder.adapter.lessonMode) {
            List<Lesson> lessons = assignment.getLessons();
            if (lessons != null) {
                // The holder's adapter position is used as an index into the assignment's lesson
                // list, so that list needs an entry at that position or get throws.
                lesson = lessons.get(holder.getAdapterPosition());
            }
        }
        String lessonId = lesson != null ? lesson.getId() : null;
        holder.adapter.assignmentDetailsAction.invoke(assignment, lessonId);
    }

	public AssignmentClickListener(AssignmentAdapter.AssignmentViewHolder assignmentViewHolder, Assignment assignment) {
        this.holder = assignmentViewHolder;
        this.assignment = assignment;
    }

}
