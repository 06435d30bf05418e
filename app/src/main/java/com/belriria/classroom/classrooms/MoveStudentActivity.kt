/*
 * Builds the move-student screen in onCreate from the two intent extras and the teacher's
 * classroom list in the repository, then leaves the work to the selector, close and move
 * listeners, each of which gets this activity. The dropdown and button are wired once; the
 * listeners reach the screen's views through findCachedView and its state through currentClassroom
 * and compositeDisposable, which onDestroy clears.
 */
package com.belriria.classroom.classrooms

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import app.base.localization.BaseLocalizedActivity
import app.classroom.actions.MoveStudentClassroomSelector
import app.classroom.actions.MoveStudentClickListener
import app.classroom.actions.MoveStudentCloseListener
import app.data.repository.ClassroomRepository
import app.dialog.button.ButtonBuilder
import app.dialog.button.ButtonStyle
import app.rx.DisposableManager
import com.belriria.classroom.R
import com.belriria.classroom.view.custom.button.CustomButton
import com.belriria.classroom.view.custom.dropdown.DropDownList
import com.belriria.network.entities.Classroom
import com.belriria.network.entities.ClassroomStudent
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Moves one student to another of the teacher's classrooms. The classrooms offered are the
 * teacher's own classrooms except the one the student is in. Extras: "classroom" and
 * "classroomStudent". Ends with result 303 (moved) or 305 (not moved), with "moveMessage".
 */
class MoveStudentActivity : BaseLocalizedActivity() {

    /**
     * Read from the intent on every access rather than stored; a missing extra gives null.
     */
    val intentClassroom: Classroom?
        get() = intent?.getParcelableExtra("classroom")

    val classroomStudent: ClassroomStudent?
        get() = intent?.getParcelableExtra("classroomStudent")

    /**
     * Not assigned anywhere in this class, so it is null until something outside it sets it.
     */
    @JvmField
    var currentClassroom: Classroom? = null

    /**
     * The repository is resolved on the first .value, in onCreate, with this activity as its
     * parameter.
     */
    val classroomServiceLazy: Lazy<ClassroomRepository> = inject { parametersOf(this) }

    val compositeDisposable = DisposableManager()

    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_move_student)

        findCachedView<TextView>(R.id.moveStudentTitle)?.text =
            getString(R.string.move_student_to)
        findCachedView<FrameLayout>(R.id.moveStudentCloseIcon)?.setOnClickListener(MoveStudentCloseListener(this))

        // Drops classrooms without an id and the one matching the intent's classroom: from ids a,
        // b, c with intent classroom b, a and c are offered. With no intent classroom every
        // classroom with an id is offered; a null repository list gives an empty dropdown.
        val classrooms = classroomServiceLazy.value.classrooms
            ?.filter { it.id != null && it.id != intentClassroom?.id }
            ?: emptyList()
        findCachedView<DropDownList>(R.id.moveStudentClassroomDropDown)?.bind(
            dataSet = classrooms,
            title = getString(R.string.move_student_to),
            clickable = true,
            itemSelectedCallback = MoveStudentClassroomSelector(this),
            description = classroomStudent?.student?.fullName ?: classroomStudent?.name
        )
        findCachedView<CustomButton>(R.id.moveStudentButton)?.bind(
            ButtonBuilder(getString(R.string.move), MoveStudentClickListener(this), ButtonStyle.BLUE, false)
        )
    }

    /**
     * Each id is looked up once; a missing view is looked up again on the next call.
     */
    fun <T : View> findCachedView(@IdRes id: Int): T? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        // T is erased, so as? T does not check the type: a view of another type is returned and
        // fails where the caller uses it.
        @Suppress("UNCHECKED_CAST")
        return view as? T
    }

    /**
     * Clears what compositeDisposable holds before the activity itself is torn down.
     */
    override fun onDestroy() {
        compositeDisposable.clearDisposables()
        super.onDestroy()
    }
}
