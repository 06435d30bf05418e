package com.belriria.classroom.model.wrapper

import app.classroom.assignment.generate.ModifyAssignmentMode
import com.belriria.network.entities.Assignment
import com.belriria.network.entities.Classroom
import com.belriria.network.entities.ClassroomStudent

/**
 * The wrapper as the results screens build it: the preselected topics, the student the screen
 * shows, the bundle lesson id, whether it comes from the student's assignment screen, and whether
 * the results are a bundle lesson's.
 */
fun ModifyAssignmentWrapper(
    assignment: Assignment?,
    currentClassroom: Classroom?,
    modifyAssignmentScreenType: ModifyAssignmentMode,
    topicsPreselectedSet: List<String>?,
    student: ClassroomStudent?,
    lessonId: String?,
    isStudent: Boolean,
    studentMode: Boolean
) = ModifyAssignmentWrapper(
    assignment = assignment,
    currentClassroom = currentClassroom,
    modifyAssignmentScreenType = modifyAssignmentScreenType,
    topics = topicsPreselectedSet,
    currentStudent = student,
    bundleLessonId = lessonId,
    fromStudentAssignmentActivity = isStudent,
    isBundleLesson = studentMode
)
