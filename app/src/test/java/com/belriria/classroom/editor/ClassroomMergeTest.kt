package com.belriria.classroom.editor

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.belriria.classroom.R
import com.belriria.classroom.classrooms.ClassroomActivity
import com.belriria.classroom.classrooms.ClassroomSettingsParentActivity
import com.belriria.classroom.classrooms.findText
import com.belriria.classroom.classrooms.openClassroom
import com.belriria.classroom.classrooms.openSettings
import com.belriria.classroom.classrooms.send
import com.belriria.classroom.classrooms.teacherKey
import com.belriria.classroom.support.AppTest
import com.belriria.classroom.view.custom.checkbox.CheckboxWithText
import com.belriria.classroom.view.custom.input.InputWithError
import com.belriria.network.entities.Classroom
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings' "Merge classrooms": pick the classrooms, check they share a language, name the merged one (own class: the merge removes the seeded classroom). */
@RunWith(RobolectricTestRunner::class)
class ClassroomMergeTest : AppTest() {

    /** Creates [other] at the backend, opens the settings of [name] from its classroom screen and taps Merge; returns the settings. */
    private fun mergeDialog(name: String, other: String, language: String): Activity {
        storeTeacherSession()
        send("POST", "/api/classes", """{"name":"$other","learnedLanguage":"$language"}""", teacherKey())
        val settings = openSettings(openClassroom(name))
        idleUntil { idle(100); settings.findViewById<InputWithError>(R.id.classroomNameInput).getValue() == name }
        settings.findViewById<View>(R.id.mergeClassroomsButton).performClick()
        idle()
        return settings
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Ticks or unticks the merge dialog's row of the classroom whose name [matches]. */
    private fun toggle(matches: (String) -> Boolean) {
        var view: View? = findText(dialog().window!!.decorView) { matches(it.text.toString()) }
        while (view !is CheckboxWithText) view = view!!.parent as View
        view.findViewById<View>(R.id.radioButtonRoot).performClick()
        idle()
    }

    private fun button(id: Int): TextView = dialog().window!!.decorView.findViewById(id)

    /**
     * The whole merge: the current classroom is preselected, Merge needs two chosen, a one-letter name keeps
     * "finish" off; finishing makes the backend's merged classroom (with the students) and opens it.
     */
    @Test
    fun twoClassroomsAreMergedIntoANewOne() {
        val settings = mergeDialog("English 9.B", "English 9.A", "en")
        assertFalse("Merge on with one classroom", button(R.id.positiveButton).isEnabled)
        toggle { it == "English 9.A" }
        assertTrue("Merge off with two classrooms", button(R.id.positiveButton).isEnabled)
        toggle { it == "English 9.B" }
        assertFalse("Merge on after unticking the current classroom", button(R.id.positiveButton).isEnabled)
        toggle { it == "English 9.B" }
        assertTrue("Merge off with two classrooms again", button(R.id.positiveButton).isEnabled)
        button(R.id.positiveButton).performClick()
        idle()
        assertNotNull(findText(dialog().window!!.decorView, "Name the merged class"))
        val name = generateSequence(findText(dialog().window!!.decorView) { it.id == R.id.input } as View?) { it.parent as? View }
            .filterIsInstance<InputWithError>().first()
        for ((typed, finish) in listOf("English 9" to true, "E" to false, "English 9" to true)) {
            name.setValue(typed)
            idle()
            assertEquals("finish enabled with the name '$typed'", finish, button(R.id.negativeButton).isEnabled)
        }
        button(R.id.negativeButton).performClick()
        var started: Intent? = null
        idleUntil { started = shadowOf(settings).nextStartedActivity; started != null }
        val intent = started!!
        assertEquals(ClassroomActivity::class.java.name, intent.component!!.className)
        val merged = intent.getParcelableExtra<Classroom>("classroom")!!
        assertEquals("English 9", merged.name)
        val stored = JSONObject(send("GET", "/api/classes/${merged.id}", null, teacherKey()))
        assertEquals(3, stored.getJSONArray("roster").length())
        val all = send("GET", "/api/classes", null, teacherKey())
        assertFalse(all, all.contains("English 9.B") || all.contains("English 9.A"))
        assertTrue(settings.isFinishing)
        val classroom = Robolectric.buildActivity(ClassroomActivity::class.java, intent).setup().get()
        idleUntil { findText(classroom.findViewById(R.id.toolbar), "English 9") != null }
        assertNotNull(findText(classroom.findViewById(R.id.toolbar), "English 9"))
    }

    /** Cancel and Merge again: the current classroom and each toggle count once, so Merge stays off with one classroom ticked. */
    @Test
    fun reopenedMergeDialogCountsEachClassroomOnce() {
        val settings = mergeDialog("English 9.C", "English 9.C", "en")
        button(R.id.negativeButton).performClick()
        idle()
        settings.findViewById<View>(R.id.mergeClassroomsButton).performClick()
        idle()
        toggle { it == "English 9.C" }
        toggle { it.startsWith("English 9") && it != "English 9.C" }
        assertFalse("Merge on with one classroom ticked", button(R.id.positiveButton).isEnabled)
        toggle { it == "English 9.C" }
        assertTrue("Merge off with two classrooms", button(R.id.positiveButton).isEnabled)
        // the free plan allows three classrooms: the other tests of this class create theirs
        val id = (settings as ClassroomSettingsParentActivity).classrooms!!.first { it.name == "English 9.C" }.id
        send("DELETE", "/api/classes/$id", null, teacherKey())
    }

    /** Classrooms of two languages are not merged: Merge shows the cant-merge dialog instead of the name step. */
    @Test
    fun classroomsOfTwoLanguagesAreNotMerged() {
        mergeDialog("Deutsch 9.B", "Deutsch 9.B", "de")
        toggle { it.startsWith("English") }
        button(R.id.positiveButton).performClick()
        idle()
        assertNotNull(findText(dialog().window!!.decorView, "Can't merge the classes"))
    }
}
