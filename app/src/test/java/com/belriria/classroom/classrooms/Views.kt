package com.belriria.classroom.classrooms

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belriria.classroom.R
import com.belriria.classroom.support.AppTest

/** The create button below the list (its last row). */
internal fun AppTest.createButton(list: View): View {
    val recycler = list as RecyclerView
    recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
    idle()
    return recycler.findViewById<View>(R.id.footerButton).findViewById(R.id.buttonRoot)
}

internal fun firstClickable(view: View?): View? = when {
    view == null -> null
    view.hasOnClickListeners() -> view
    view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { firstClickable(view.getChildAt(it)) }.firstOrNull()
    else -> null
}

internal fun findText(view: View?, text: String): TextView? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findText(view.getChildAt(it), text) }.firstOrNull()
    else -> null
}

internal fun screen(activity: Activity): Fragment? =
    (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment)
        ?.childFragmentManager?.primaryNavigationFragment

/** The nearest view from [view] up that takes clicks. */
internal fun clickableAncestor(view: View): View {
    var current = view
    while (!current.hasOnClickListeners()) current = current.parent as View
    return current
}
