/*
 * Handles a click on a student: it opens StudentActivity for that student, passing the matching
 * roster entry and the host screen's classroom. The activity is started for a result with request
 * code 204.
 */
package app.classroom.roster

import android.content.Intent
import com.belriria.classroom.classrooms.ClassroomActivity
import com.belriria.classroom.classrooms.LeaderboardActivity
import com.belriria.classroom.classrooms.StudentActivity
import com.belriria.network.entities.ClassroomStudent
import com.belriria.network.entities.Student

class StudentSelectHandler(val host: LessonUseCase) : Function1<Student, Unit> {

    override fun invoke(student: Student) {
        val intent = Intent(host.screen.getHostActivity(), StudentActivity::class.java)

        // Only ClassroomActivity and LeaderboardActivity hosts supply a classroom.
        val classroom = when (host.screen.getHostActivity()) {
            is ClassroomActivity -> (host.screen.getHostActivity() as ClassroomActivity).classroom
            is LeaderboardActivity -> (host.screen.getHostActivity() as LeaderboardActivity).currentClassroom
            else -> null
        }

        // Falls back to a roster entry that only carries the selected student
        val classroomStudent = classroom?.roster?.firstOrNull { it.student?.id == student.id }
            ?: ClassroomStudent(student = student)

        intent.putExtra("classroomStudent", classroomStudent)
        // The classroom of either host; from any other host it is null.
        intent.putExtra("classroom", classroom)
        // The host activity receives the outcome under request code 204.
        host.screen.getHostActivity().startActivityForResult(intent, 204)
    }
}
