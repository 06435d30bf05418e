/*
 * Builds and launches the language selector for a lesson from the presenter's host activity. It
 * disables touch on the host first, then puts the lesson, the generated flag, whether a package is
 * installed and a membership flag into the intent. The host must be a BaseLocalizedActivity,
 * because it is cast twice and its secondary launcher starts the screen.
 */
package app.classroom.overview

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.base.localization.BaseLocalizedActivity as BaseActivity
import com.belriria.classroom.view.custom.language.LanguageSelectorActivity
import com.belriria.network.entities.Lesson
import com.belriria.network.entities.User

class LessonLanguageLauncher(private val owner: ClassroomOverviewPresenter) :
    Function2<Lesson, Boolean, Unit> {

    override fun invoke(lesson: Lesson, isGeneratedLesson: Boolean) {
        (owner.view.getHostActivity() as BaseActivity).setTouchable(false)
        val activity: Context = owner.view.getHostActivity()
        val user: User? = owner.getCurrentUser()
        // Because of the safe call, dktMember is null whenever there is no current user.
        val dktMember: Boolean? = user?.isDktMember()

        val languageSelectorIntent = Intent(activity, LanguageSelectorActivity::class.java)

        languageSelectorIntent.putExtra("lesson", lesson)
        languageSelectorIntent.putExtra("isGeneratedLesson", isGeneratedLesson)

        val packageManager: PackageManager = activity.getPackageManager()

        var isBelririaInstalled: Boolean = false
        // getPackageInfo throws when the package is absent, so any exception leaves the flag
        // false.
        try {
            packageManager.getPackageInfo("com.application.belriria", 0)
            isBelririaInstalled = true
        } catch (e: Exception) {
            // not installed
        }

        languageSelectorIntent.putExtra("isBelririaInstalled", isBelririaInstalled)
        // A null user or a null membership value is sent as not a member.
        languageSelectorIntent.putExtra("isDktUser", dktMember ?: false)

        (activity as BaseActivity).secondaryLauncher.launch(languageSelectorIntent, null)
    }

}
