package com.belriria.network.entities.request

// The generate requests built with the argument names the assignment editor uses: the lesson is
// the list of labels (grammar topics or expression ids), the students go per classroom, the
// classroom ids for a whole class, and updateClass is whether the task is voluntary.

fun GeneratedGrammarTaskRequest(
    type: String?,
    lesson: MutableList<String>,
    studentsPerClassroom: List<ClassroomWithStudentsId>?,
    updateClass: Boolean?,
    deadline: String?
) = GeneratedGrammarTaskRequest(type = type, labels = lesson, students = studentsPerClassroom, isVoluntary = updateClass, deadline = deadline)

fun GeneratedGrammarTaskForWholeRequest(
    type: String?,
    lesson: MutableList<String>,
    classroomId: List<String>?,
    updateClass: Boolean?,
    deadline: String?
) = GeneratedGrammarTaskForWholeRequest(type = type, labels = lesson, classIds = classroomId, isVoluntary = updateClass, deadline = deadline)

fun GeneratedVocabularyAssignmentRequest(
    type: String?,
    classroomId: List<String>?,
    lesson: MutableList<String>,
    updateClass: Boolean?,
    deadline: String?
) = GeneratedVocabularyAssignmentRequest(type = type, labels = lesson, classIds = classroomId, isVoluntary = updateClass, deadline = deadline)
