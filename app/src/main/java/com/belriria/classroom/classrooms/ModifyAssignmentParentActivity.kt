package com.belriria.classroom.classrooms

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import app.resources.ids.ViewIds
import app.base.localization.BaseLocalizedActivity
import app.classroom.assignment.generate.ModifyAssignmentMode
import com.belriria.classroom.R
import com.belriria.classroom.model.wrapper.ModifyAssignmentWrapper
import com.belriria.classroom.view.custom.toolbar.CustomToolbar
import com.belriria.network.entities.Classroom
import com.belriria.network.entities.ClassroomStudent

class ModifyAssignmentParentActivity : BaseLocalizedActivity() {
    /**
     * Each getter re-reads the wrapper from the intent. A missing extra, or one of another type,
     * yields false, an empty list or null.
     */
    fun isBundle(): Boolean {
        return (intent.getParcelableExtra<Parcelable>("modifyAssignmentWrapper") as? ModifyAssignmentWrapper)?.isBundle
            ?: false
    }

    fun getTopics(): List<String> {
        return (intent.getParcelableExtra<Parcelable>("modifyAssignmentWrapper") as? ModifyAssignmentWrapper)?.topics
            ?: emptyList()
    }

    fun getCurrentStudent(): ClassroomStudent? {
        return (intent.getParcelableExtra<Parcelable>("modifyAssignmentWrapper") as? ModifyAssignmentWrapper)?.currentStudent
    }

    fun getCurrentClassroom(): Classroom? {
        return (intent.getParcelableExtra<Parcelable>("modifyAssignmentWrapper") as? ModifyAssignmentWrapper)?.currentClassroom
    }

    fun getBundleLessonId(): String? {
        return (intent.getParcelableExtra<Parcelable>("modifyAssignmentWrapper") as? ModifyAssignmentWrapper)?.bundleLessonId
    }

    var viewCache: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_assignment_parent)

        // Only EDIT gets the modify title. Any other mode, or a missing wrapper, shows the
        // new-assignment title.
        getCachedView<CustomToolbar>(ViewIds.toolbar)?.configureToolbar(
            title = when ((intent.getParcelableExtra<Parcelable>("modifyAssignmentWrapper") as? ModifyAssignmentWrapper)?.modifyAssignmentScreenType) {
                ModifyAssignmentMode.EDIT -> this.getString(R.string.modify_assignment)
                else -> this.getString(R.string.new_assignment)
            },
            backIcon = false,
            backButtonEnable = true,
            startIconResource = R.drawable.ic_close_gray,
            titleGravity = Gravity.START
        )
    }

    // Looks a view up once and keeps it cached by its id.
    fun <T : View> getCachedView(id: Int): T? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        return view as? T
    }
}
