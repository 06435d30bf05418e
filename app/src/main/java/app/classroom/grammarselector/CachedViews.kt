package app.classroom.grammarselector

import android.view.View

/** The child view with the given id (the dialog's custom views keep no cache of their own). */
fun View.findCachedView(id: Int): View? = findViewById(id)
