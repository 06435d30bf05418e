package app.onboarding.landing

import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultRegistry

/**
 * The landing screen's views and registry that AuthenticationFragment exposes as properties (see
 * ClassroomView for the rest of the screen's contract).
 */
interface LandingViewProperties {
    val activityResultRegistry: ActivityResultRegistry
    val backgroundImage: View?
    val backgroundImageGuideline: View?
    val appName: TextView
}
