/*
 * Invoked with a lesson, this disables touches on the presenter's activity and launches
 * LanguageSelectorActivity through that activity's secondaryLauncher. The intent carries the
 * lesson, the generated-lesson flag, whether the main app package is installed, and whether the
 * current user is a Dkt member.
 */
package app.pelmetro.presenter

import android.content.Context
import android.content.Intent
import app.base.localization.BaseLocalizedActivity
import com.belriria.classroom.view.custom.language.LanguageSelectorActivity
import com.belriria.network.entities.Lesson
import com.belriria.network.entities.User

class LanguageSelectorLauncher(private val parent: PelmeTroPresenterImpl) : (Lesson, Boolean) -> Unit {
    override fun invoke(lesson: Lesson, isGeneratedLesson: Boolean) {
        val baseLocalizedActivity: BaseLocalizedActivity = parent.view.getActivity() as BaseLocalizedActivity
        // Touches stay disabled after the launch, because nothing in this class enables them
        // again.
        baseLocalizedActivity.setTouchable(false)
        val currentActivity: BaseLocalizedActivity = parent.view.getActivity() as BaseLocalizedActivity
        val appInstalled: Boolean
        val currentUser: User? = parent.getCurrentUser()
        var isDktUser: Boolean? = currentUser?.isDktMember()
        appInstalled = isMainAppInstalled(currentActivity)
        val intent = Intent(currentActivity, LanguageSelectorActivity::class.java)
        intent.putExtra("lesson", lesson)
        intent.putExtra("isGeneratedLesson", isGeneratedLesson)
        intent.putExtra("isBelririaInstalled", appInstalled)
        // With no current user, isDktUser is null and false is sent.
        intent.putExtra("isDktUser",isDktUser ?: false)
        currentActivity.secondaryLauncher.launch(intent)
    }

    // Checks whether the main app package is present on the device
    private fun isMainAppInstalled(context: Context): Boolean {
        // getPackageInfo throws when the package is not found, and any exception here counts as
        // not installed.
        return try {
            context.packageManager.getPackageInfo("com.application.belriria", 0)
            true
        } catch (e: Exception) {
            false
        }
    }
}
