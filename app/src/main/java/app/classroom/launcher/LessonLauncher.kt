/*
 * Starts LanguageSelectorActivity for a lesson. It first makes the host activity untouchable. It
 * then puts into the intent the lesson, the generated flag, whether another package is installed
 * and the user's flag, and launches the intent through the host's activityResultLauncher.
 */
package app.classroom.launcher

import android.content.Intent
import app.base.localization.BaseLocalizedActivity as BaseActivity
import com.belriria.classroom.view.custom.language.LanguageSelectorActivity
import com.belriria.network.entities.Lesson

class LessonLauncher(private val host: LessonsPresenter) : (Lesson, Boolean) -> Unit {
    override fun invoke(lesson: Lesson, isGeneratedLesson: Boolean) {
        (host.view.getActivity() as BaseActivity).setTouchable(false)
        val context = this@LessonLauncher.host.view.getActivity()
        val isDktUser = this@LessonLauncher.host.getCurrentUser()?.isDktMember()
        val intent = Intent(context, LanguageSelectorActivity::class.java)
        intent.putExtra("lesson", lesson)
        intent.putExtra("isGeneratedLesson", isGeneratedLesson)
        // getPackageInfo throws when the package is absent, so any exception counts as not
        // installed.
        val isBelririaInstalled = try {
            context.packageManager.getPackageInfo("com.application.belriria", 0)
            true
        } catch (e: Exception) {
            false
        }

        intent.putExtra("isBelririaInstalled", isBelririaInstalled)
        // When there is no current user, the flag is false.
        intent.putExtra("isDktUser", isDktUser ?: false)


        (context as BaseActivity).activityResultLauncher.launch(intent, null)
    }

}
