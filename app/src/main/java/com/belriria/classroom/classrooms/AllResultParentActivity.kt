package com.belriria.classroom.classrooms

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.localization.BaseLocalizedActivity
import com.belriria.classroom.R
import com.belriria.classroom.model.wrapper.AssignmentWrapper

/**
 * Every student's result in one assignment. The list itself is the AssignmentAllResultFragment of
 * the layout; it reads the extra "assignment" (AssignmentWrapper) through getAssignmentWrapper and
 * sets the toolbar title.
 */
class AllResultParentActivity : BaseLocalizedActivity() {

    var viewCache: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_result_parent)
    }

    /**
     * Reads the extra each time; null when it is missing.
     */
    fun getAssignmentWrapper(): AssignmentWrapper? = intent.getParcelableExtra("assignment")

    // Looks a view up once and keeps it cached by its id.
    fun <T : View> findCachedView(id: Int): T? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        @Suppress("UNCHECKED_CAST")
        return view as? T
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A deleted (300) or saved (301) assignment reported by a student's screen is passed up
        // to the caller, and this screen closes.
        if (resultCode == 300 || resultCode == 301) {
            setResult(resultCode)
            finish()
        }
    }
}
