package com.belriria.network.entities

data class StudentWithClassroom(var students: List<Student>? = null, var classroomId: String? = null, var selectedStudentId: String? = null){
    // Identity is the classroom id joined with the selected student id
    var id = "$classroomId$selectedStudentId"
    /**
     * Equality compares only id, which is computed once at construction and does not follow later
     * field changes.
     */
    override fun equals(other: Any?): Boolean{
        return if(other is StudentWithClassroom) other.id == id else false
    }

    override fun hashCode(): Int{
        return id.hashCode()
    }
}
