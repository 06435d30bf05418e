/*
 * Exercises the teacher's student screen under Robolectric against the seeded test server. Each
 * test signs in a teacher, reaches a student through openStudent, and then drives the options
 * popup, the skills cards or the vocabulary links. Screens started from the student screen are
 * checked through the intents Robolectric records. They are built from those intents only when
 * their own content must be checked. Loading is awaited with idleUntil before any view is read, so
 * each wait has to come before the first lookup of the data it guards.
 */
package com.belriria.classroom.classrooms

import android.Manifest
import android.app.Activity
import org.robolectric.shadows.ShadowDialog
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.data.repository.ClassroomRepository
import app.network.api.ClassroomApi
import com.belriria.classroom.R
import com.belriria.classroom.support.AppTest
import com.belriria.network.core.ApiClient
import com.belriria.network.entities.Classroom
import com.belriria.network.entities.ClassroomStudent
import com.belriria.network.entities.request.CreateClassroomRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.view.ViewGroup
import app.classroom.assignment.generate.ModifyAssignmentMode
import com.belriria.classroom.model.wrapper.ModifyAssignmentWrapper
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The student screen and moving a student, from the classroom's students tab. */
@RunWith(RobolectricTestRunner::class)
class StudentTest : AppTest() {

    /**
     * A student of the students tab opens the student screen for that student and classroom; its menu's "move"
     * opens the move screen (a second classroom exists), which moves the student there and reports it back.
     */
    @Test
    fun studentScreenMovesTheStudentToAnotherClassroom() {
        storeTeacherSession()
        // A second classroom is created directly through the API with the session's token and
        // awaited with blockingGet, so it exists before the move screen lists its target
        // classrooms.
        val repository = KoinContextHandler.get().get<ClassroomRepository>()
        ApiClient.getClient(repository.getClientWithToken()).create(ClassroomApi::class.java)
            .createClassroom(CreateClassroomRequest("English 10.A", "en")).blockingGet()
        val student = openStudent("Anna Kovacs")
        assertEquals("English 9.B", student.intent.getParcelableExtra<Classroom>("classroom")!!.name)
        assertNotNull("the student's name is not the title", findText(student.findViewById(R.id.toolbar), "Anna Kovacs"))
        assertEquals(0, student.findViewById<ViewPager2>(R.id.viewpager).currentItem)

        (student as StudentActivity).optionsPopup!!.contentView.findViewById<View>(R.id.moveStudentOption).performClick()
        // The move option starts its screen without a request code, so the intent comes from
        // nextStartedActivity.
        val intent = shadowOf(student).nextStartedActivity
        assertEquals(MoveStudentActivity::class.java.name, intent.component!!.className)
        // Built from the recorded intent, so the move screen receives the same student and
        // classroom extras the student screen sent.
        val move = Robolectric.buildActivity(MoveStudentActivity::class.java, intent).setup().get()
        val dropDown = move.findViewById<View>(R.id.moveStudentClassroomDropDown)
        assertNotNull("the student's name is not shown", findText(dropDown, "Anna Kovacs"))
        // The classroom rows appear only after the dropdown icon is tapped and the list loads,
        // hence the wait that follows.
        dropDown.findViewById<View>(R.id.dropdownIconContainer).performClick()
        val rows = dropDown.findViewById<View>(R.id.expandableItemContainer)
        idleUntil { findText(rows, "English 10.A") != null }
        clickableAncestor(findText(rows, "English 10.A")!!).performClick()
        move.findViewById<View>(R.id.moveStudentButton).findViewById<View>(R.id.buttonRoot).performClick()
        // The screen finishes only after the move request completes; waiting on isFinishing keeps
        // the result checks from running early.
        idleUntil { move.isFinishing }
        // 303 is the result code a successful move sets, and the moveMessage extra carries the
        // report back to the caller.
        assertEquals(303, shadowOf(move).resultCode)
        assertNotNull(shadowOf(move).resultIntent.getStringExtra("moveMessage"))
    }

    /** The menu's summary PDF (storage permission granted): saved to the file the teacher picks, and Open shows it. */
    @Test
    fun summaryPdfIsSavedToTheChosenFileAndOpened() {
        storeTeacherSession()
        val student = openStudent("Anna Kovacs")
        // The permission is granted before the menu tap, so the PDF flow does not stop at a
        // permission request.
        shadowOf(student.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        (student as StudentActivity).optionsPopup!!.contentView.findViewById<View>(R.id.summaryPdfOption).performClick()
        // The expected file name is the student's full name followed by _summary.pdf.
        savePdfToPickedDocument(student, "Anna Kovacs_summary.pdf")
    }

    /**
     * The skills overview: each card's info button opens its dialog with its own texts, closed by its button; the
     * strong and weak word counts open the student's vocabulary on that tab, with both counts; "assign weak vocabulary
     * practice" opens the editor (request 201) on the student's weak words.
     */
    @Test
    fun skillsOverviewInfoDialogsAndVocabularyLinks() {
        storeTeacherSession()
        // This student's seeded data gives weak grammar, one strong word and two weak words, which
        // the checks below rely on.
        val student = openStudent("Bela Nagy")
        val skills = student.findViewById<ViewGroup>(R.id.skillStatContainer)
        // Waits until both the grammar card text and the weak word count are filled in, because
        // the info buttons and word links read from both.
        idleUntil { findText(skills, "WEAKEST GRAMMAR") != null && findText(student.findViewById(R.id.weakWordsCount), "2") != null }
        // Each pair holds an info button and the title and body string resources its dialog must
        // show; the first two buttons are the container's first two cards.
        val infos = listOf(
            skills.getChildAt(0).findViewById<View>(R.id.infoButton) to listOf(R.string.strongest_grammar_skills_info_title, R.string.profile_strongest_grammar_skills_info),
            skills.getChildAt(1).findViewById<View>(R.id.infoButton) to listOf(R.string.weakest_grammar_skills_info_title, R.string.profile_weakest_grammar_skills_info),
            student.findViewById<View>(R.id.vocabularyInfoButton) to listOf(R.string.vocabulary_info_title, R.string.vocabulary_info),
            student.findViewById<View>(R.id.topicOfInterestInfoButton) to listOf(R.string.topics_of_interest_info_title, R.string.topics_of_interest_info),
        )
        for ((button, texts) in infos) {
            button.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            for (text in texts) assertNotNull("the dialog lacks " + student.getString(text), findText(dialog.window!!.decorView, student.getString(text)))
            dialog.window!!.decorView.findViewById<View>(R.id.positiveButton).performClick()
            assertFalse("the dialog stays open", dialog.isShowing)
        }

        // strong is true for the strong words container and false for the weak one; it selects
        // both the expected flag and the expected tab index.
        for ((container, strong) in listOf(R.id.strongWordsContainer to true, R.id.weakWordsContainer to false)) {
            student.findViewById<View>(container).performClick()
            val intent = shadowOf(student).nextStartedActivity
            assertEquals(VocabularyActivity::class.java.name, intent.component!!.className)
            // The default is !strong, so a missing extra makes this assertion fail instead of
            // passing by default.
            assertEquals(strong, intent.getBooleanExtra("isStrongWordsScreen", !strong))
            // Both counts travel with either link: 1 strong and 2 weak, the same 2 awaited on the
            // weak count view.
            assertEquals(1, intent.getIntExtra("strongWordsCount", 0))
            assertEquals(2, intent.getIntExtra("weakWordsCount", 0))
            assertEquals("Bela Nagy", intent.getParcelableExtra<ClassroomStudent>("classroomStudent")!!.student!!.fullName)
            // The vocabulary screen is built to check its starting tab: index 0 for the strong
            // link and 1 for the weak one.
            val vocabulary = Robolectric.buildActivity(VocabularyActivity::class.java, intent).setup().get()
            val tabs = vocabulary.findViewById<TabLayout>(R.id.tabContainer)
            assertEquals(if (strong) 0 else 1, tabs.selectedTabPosition)
            // With an always-true test, findText returns the first text view in each tab's custom
            // view, and its text is the tab label.
            assertEquals(listOf("Strong words", "Weak words"), (0..1).map { findText(tabs.getTabAt(it)!!.customView) { true }?.text.toString() })
        }

        student.findViewById<View>(R.id.assignWeakVocabularyPracticeButton).findViewById<View>(R.id.buttonRoot).performClick()
        // This link starts for a result, so the intent and the request code come from
        // nextStartedActivityForResult.
        val assign = shadowOf(student).nextStartedActivityForResult
        assertEquals(ModifyAssignmentParentActivity::class.java.name, assign.intent.component!!.className)
        assertEquals(201, assign.requestCode)
        val wrapper = assign.intent.getParcelableExtra<ModifyAssignmentWrapper>("modifyAssignmentWrapper")!!
        assertEquals(ModifyAssignmentMode.NEW_GENERATED_VOCABULARY_BY_WEAK_WORDS, wrapper.modifyAssignmentScreenType)
        assertEquals("Bela Nagy", wrapper.currentStudent?.student?.fullName)
        assertEquals("English 9.B", wrapper.currentClassroom?.name)
    }

    /** The weakest grammar card's "assign weak grammar practice" opens the editor (request 201) on the student's weak grammar (seeded: Future at 0.3). */
    @Test
    fun assignWeakGrammarPracticeOpensTheEditor() {
        storeTeacherSession()
        val student = openStudent("Bela Nagy")
        val weakest = student.findViewById<ViewGroup>(R.id.skillStatContainer)
        // The tap waits until there are at least two cards and the second card, the weakest
        // grammar, shows its assign button.
        idleUntil { weakest.childCount > 1 && weakest.getChildAt(1).findViewById<View>(R.id.assignPracticeButton).visibility == View.VISIBLE }
        weakest.getChildAt(1).findViewById<View>(R.id.assignPracticeButton).findViewById<View>(R.id.buttonRoot).performClick()
        val assign = shadowOf(student).nextStartedActivityForResult
        assertEquals(ModifyAssignmentParentActivity::class.java.name, assign.intent.component!!.className)
        assertEquals(201, assign.requestCode)
        val wrapper = assign.intent.getParcelableExtra<ModifyAssignmentWrapper>("modifyAssignmentWrapper")!!
        assertEquals(ModifyAssignmentMode.NEW_GENERATED_GRAMMAR_WITH_TOPIC_SELECTING, wrapper.modifyAssignmentScreenType)
        // The topic list holds only the weak grammar the seed gives this student.
        assertEquals(listOf("Future"), wrapper.topics)
        assertEquals("Bela Nagy", wrapper.currentStudent?.student?.fullName)
        assertEquals("English 9.B", wrapper.currentClassroom?.name)
    }

    /** Dashboard -> classroom row -> students tab -> the student's row; returns the student screen it opens. */
    private fun openStudent(name: String): Activity {
        // The shared helper walks dashboard, classroom row, students tab and the student's row,
        // and returns the intent that tap started. Its target class and its student extra are
        // checked before the screen is built.
        val intent = studentScreenIntent(name)
        assertEquals(StudentActivity::class.java.name, intent.component!!.className)
        assertEquals(name, intent.getParcelableExtra<ClassroomStudent>("classroomStudent")!!.student!!.fullName)
        // setup() runs the activity through creation up to a visible, resumed state, so its views
        // exist when the caller reads them.
        return Robolectric.buildActivity(StudentActivity::class.java, intent).setup().get()
    }
}
