/*
 * Success step on loadClassroom's normal path: stores the fetched classroom on the activity, then
 * refreshes the toolbar title.
 */
package com.belriria.classroom.classrooms

import com.belriria.network.entities.Classroom
import io.reactivex.functions.Consumer

class ClassroomLoadedCallback(private val apiKey: String, private val activity: ClassroomActivity) : Consumer<Classroom> {
    override fun accept(t: Classroom?) {
        activity.classroom = t
        activity.updateToolbar()
    }
}
