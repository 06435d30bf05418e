/*
 * Parent screen for a new or modified assignment, driven by the "modifyAssignmentWrapper" intent
 * extra. Each property re-reads and safe-casts that extra on every access and caches nothing. A
 * missing extra, or one of another type, therefore yields false, an empty list or null. onCreate
 * titles the toolbar "modify assignment" only in MODIFY mode, and "new assignment" otherwise, and
 * shows a close icon.
 */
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
import com.belriria.classroom.view.custom.toolbar.configureToolbar
import com.belriria.network.entities.Classroom
import com.belriria.network.entities.ClassroomStudent

class ModifyAssignmentParentActivity : BaseLocalizedActivity() {
    /**
     * False when the extra is missing, is not a wrapper, or its isBundle is null.
     */
    fun isBundle(): Boolean {
        return (intent.getParcelableExtra<Parcelable>("modifyAssignmentWrapper") as? ModifyAssignmentWrapper)?.isBundle
            ?: false
    }

    /**
     * A missing wrapper or null topics gives an empty list, so callers never see null.
     */
    val topics: List<String> get() {
        return (intent.getParcelableExtra<Parcelable>("modifyAssignmentWrapper") as? ModifyAssignmentWrapper)?.topics
            ?: emptyList()
    }

    val currentStudent: ClassroomStudent? get() {
        return (intent.getParcelableExtra<Parcelable>("modifyAssignmentWrapper") as? ModifyAssignmentWrapper)?.currentStudent
    }

    val currentClassroom: Classroom? get() {
        return (intent.getParcelableExtra<Parcelable>("modifyAssignmentWrapper") as? ModifyAssignmentWrapper)?.currentClassroom
    }

    val bundleLessonId: String? get() {
        return (intent.getParcelableExtra<Parcelable>("modifyAssignmentWrapper") as? ModifyAssignmentWrapper)?.bundleLessonId
    }

    /** The classroom the assignment is made for (the wrapper's current classroom). */
    val classroom: Classroom? get() = currentClassroom

    /**
     * Stays null until the first getCachedView call creates the map.
     */
    var viewCache: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_assignment_parent)

        // The else branch also covers a null mode, so a missing wrapper shows the new-assignment
        // title.
        getCachedView<CustomToolbar>(ViewIds.toolbar)?.configureToolbar(
            toolbarText = when ((intent.getParcelableExtra<Parcelable>("modifyAssignmentWrapper") as? ModifyAssignmentWrapper)?.modifyAssignmentScreenType) {
                ModifyAssignmentMode.MODIFY -> this.getString(R.string.modify_assignment)
                else -> this.getString(R.string.new_assignment)
            },
            showTitle = true,
            showArrows = false,
            iconRes = R.drawable.ic_close_gray,
            gravity = Gravity.START
        )
    }

    // Looks a view up once and keeps it cached by its id.
    fun <T : View> getCachedView(id: Int): T? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        // A cached null counts as a miss, so a view absent from the layout is looked up again on
        // each call.
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        return view as? T
    }
}
