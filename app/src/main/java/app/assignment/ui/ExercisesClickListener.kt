/*
 * Opens the exercises screen after logging an EXERCISES analytics event. The event's label and
 * subtitle go into the event bundle as category and action. ExercisesParentActivity then starts
 * with an ExercisesWrapper under "exercisesWrapper", built from the host activity. A
 * ClassroomActivity host supplies only its classroom, a StudentActivity host supplies both the
 * student and the classroom from its intent, and any other host supplies neither. The presenter
 * shares one instance between the action button, the empty state and the list adapter.
 */
package app.assignment.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import com.belriria.classroom.classrooms.ClassroomActivity
import com.belriria.classroom.classrooms.StudentActivity
import com.belriria.classroom.core.BaseApplication
import com.belriria.classroom.exercises.ExercisesParentActivity
import com.belriria.classroom.model.wrapper.ExercisesWrapper
import com.belriria.network.entities.Classroom
import com.belriria.network.entities.ClassroomStudent

import network.client.AppConfig
import analytics.events.TrackingEvent

class ExercisesClickListener(private val presenter: AssignmentListPresenter) : View.OnClickListener {
    override fun onClick(view: View?) {
        // analytics
        val eventNKS: TrackingEvent = TrackingEvent.EXERCISES
        val eventValues = Bundle()
        eventValues.putString("category", eventNKS.label)
        eventValues.putString("action", eventNKS.subtitle)


        // Any exception from logging is caught and printed, so a failed analytics call never
        // blocks the navigation below.
        try {
            BaseApplication.firebaseAnalytics.logEvent(eventNKS.name, eventValues)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // With mocking enabled in AppConfig, the event name and bundle are also written to logcat
        // under ANALYTICS_EVENT.
        if (AppConfig.mockEnabled){
            Log.d("ANALYTICS_EVENT", " event.name: " + eventNKS.name)
            Log.d("ANALYTICS_EVENT", eventValues.toString())
        }
        // end

        val intent = Intent(presenter.view.getHostActivity(), ExercisesParentActivity::class.java)
        val classroom: Classroom?
        val student: ClassroomStudent?
        when (presenter.view.getHostActivity()) {
            is ClassroomActivity -> {
                classroom = (presenter.view.getHostActivity() as ClassroomActivity).classroom
                student = null
            }
            is StudentActivity -> {
                student = (presenter.view.getHostActivity() as StudentActivity).getIntentClassroomStudent()
                classroom = (presenter.view.getHostActivity() as StudentActivity).getIntentClassroom()
            }
            else -> {
                student = null
                classroom = null
            }
        }
        intent.putExtra(
                "exercisesWrapper",
                ExercisesWrapper(classroom, student)
        )
        // The activity is started without a request code, so unlike an assignment tap no result is
        // expected back.
        presenter.view.getHostActivity().startActivity(intent)
    }


}
