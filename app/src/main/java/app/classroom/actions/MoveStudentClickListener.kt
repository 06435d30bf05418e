/*
 * Sends a request to move one student between classrooms when the view is clicked. The source id
 * comes from the activity's intentClassroom, the target from currentClassroom and the student from
 * classroomStudent. The call runs on the io scheduler and delivers its outcome on the main thread
 * to the success and error callbacks, which get this listener so they can reach the activity.
 */
package app.classroom.actions

import android.view.View
import app.data.repository.ClassroomRepository
import app.network.api.StudentApi
import com.belriria.classroom.classrooms.MoveStudentActivity
import com.belriria.network.core.ApiClient
import com.belriria.network.entities.request.MoveStudentToClassroomRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MoveStudentClickListener(val activity: MoveStudentActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val oldClassroomId: String? = activity.intentClassroom?.id
        val newClassroomId: String? = activity.currentClassroom?.id

        // If either classroom id or the student id is null, the click sends nothing.
        if (oldClassroomId != null && newClassroomId != null) {
            val studentId: String? = activity.classroomStudent?.id

            if (studentId != null) {
                val classroomService: ClassroomRepository = activity.classroomServiceLazy.value
                val repository = classroomService.getClientWithToken()
                val disposable: Disposable = ApiClient.getClient(repository)
                    .create(StudentApi::class.java)
                    .moveStudentToClassroom(
                        MoveStudentToClassroomRequest(
                            oldClassroomId,
                            studentId,
                            newClassroomId
                        )
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        MoveStudentSuccessCallback(newClassroomId, oldClassroomId, this),
                        MoveStudentErrorCallback(newClassroomId, oldClassroomId, this)
                    )
                // Registering the subscription lets the activity's composite dispose it.
                activity.compositeDisposable.addDisposable(disposable)
            }
        }
    }
}
