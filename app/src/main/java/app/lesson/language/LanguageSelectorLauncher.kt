/*
 * Opens LanguageSelectorActivity for a lesson through the activity's secondary launcher, after
 * first disabling touch on the current activity. The lesson, the generated-lesson flag, the user's
 * membership flag and whether a given package is installed are passed as extras.
 */
package app.lesson.language

import android.content.Intent
import app.base.localization.BaseLocalizedActivity as BaseActivity
import com.belriria.classroom.view.custom.language.LanguageSelectorActivity
import com.belriria.network.entities.Lesson

class LanguageSelectorLauncher(
    private val host: LessonSearchPresenter
) : kotlin.jvm.functions.Function2<Lesson, Boolean, Unit> {

    override fun invoke(lesson: Lesson, isGeneratedLesson: Boolean) {
        val baseActivity = host.view.getActivity() as BaseActivity

        baseActivity.setTouchable(false)

        // A missing user counts as not a member.
        val isDktUser = host.user?.isDktMember() ?: false

        val intent = Intent(host.view.getActivity(), LanguageSelectorActivity::class.java)
        intent.putExtra("lesson", lesson)
        intent.putExtra("isGeneratedLesson", isGeneratedLesson)

        // getPackageInfo throws when the package is absent, so any exception counts as not
        // installed.
        val isBelririaInstalled = try {
            host.view.getActivity().packageManager.getPackageInfo("com.application.belriria", 0)

            true
        } catch (e: Exception) {
            false
        }

        intent.putExtra("isBelririaInstalled", isBelririaInstalled)
        intent.putExtra("isDktUser", isDktUser)

        (host.view.getActivity() as BaseActivity).secondaryLauncher.launch(intent, null)
    }
}
