/*
 * Shows a lesson taken from the "lessonWrapper" intent extra and titles the toolbar with its
 * upcoming lesson's title. getCurrentClassroom reads the same extra again to expose the wrapper's
 * classroom. onActivityResult passes one specific child result on to this activity's caller.
 */
package com.belriria.classroom.classrooms

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import app.resources.ids.ViewIds
import app.base.localization.BaseLocalizedActivity
import com.belriria.classroom.R
import com.belriria.classroom.model.wrapper.LessonWrapper
import com.belriria.classroom.view.custom.toolbar.CustomToolbar
import com.belriria.network.entities.Classroom
import com.belriria.network.entities.UpcomingLesson

class LessonActivity : BaseLocalizedActivity() {
    var upcomingLesson: UpcomingLesson? = null
    var lessonWrapper: LessonWrapper? = null
    var viewCache: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lesson)

        // A missing wrapper leaves upcomingLesson null, so the toolbar gets a null title.
        lessonWrapper = intent.getParcelableExtra("lessonWrapper")
        upcomingLesson = lessonWrapper?.upcomingLesson

        getCachedView<CustomToolbar>(ViewIds.toolbar)?.configureToolbar(
            toolbarText = upcomingLesson?.title,
            showTitle = true,
            showArrows = false,
            gravity = Gravity.START
        )
    }

    fun getCurrentClassroom(): Classroom? {
        // The extra is re-read on each call rather than taken from lessonWrapper; a missing extra
        // or any other Parcelable type gives null.
        return when (val current = intent.getParcelableExtra<Parcelable>("lessonWrapper")) {
            is LessonWrapper -> current.currentClassroom
            else -> null
        }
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 201 paired with result 301 is acted on: the activity reports 301 to its own
        // caller and closes, so that result travels one level further up.
        if (requestCode == 201 && resultCode == 301) {
            setResult(301)
            finish()
        }
    }
}
