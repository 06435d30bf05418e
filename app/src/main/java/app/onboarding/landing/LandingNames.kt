package app.onboarding.landing

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.base.localization.ActivityHost
import app.base.localization.BaseLocalizedActivity
import app.dialog.button.ButtonBuilder
import app.dialog.button.ButtonStyle
import app.ui.dialog.DialogConfig
import com.belriria.classroom.model.StringForSpan

// The names the landing code uses for members that stand elsewhere under other names.

val ActivityHost.activity: AppCompatActivity
    get() = hostActivity

val BaseLocalizedActivity.localizedResources: Resources
    get() = getLocalizedResources()

var DialogConfig.Builder.titleAppearance: Int
    get() = titleTextAppearance
    set(value) {
        titleTextAppearance = value
    }

var DialogConfig.Builder.messageAppearance: Int
    get() = messageTextAppearance
    set(value) {
        messageTextAppearance = value
    }

var DialogConfig.Builder.widthMultiplier: Double
    get() = dialogWidthMultiplier
    set(value) {
        dialogWidthMultiplier = value
    }

// A normal (not thin) button.
fun ButtonBuilder(nameString: String, onClick: View.OnClickListener, initialStyle: ButtonStyle): ButtonBuilder =
    ButtonBuilder(nameString, onClick, initialStyle, false)

object SpanHighlighter {
    fun highlight(textView: TextView, fullString: String, stringsForSpan: List<StringForSpan>) =
        app.ui.text.SpanHighlighter.highlighter.highlight(textView, fullString, stringsForSpan)
}

val analytics.events.TrackingEvent.category: String
    get() = label

val analytics.events.TrackingEvent.action: String
    get() = subtitle

val com.belriria.network.entities.User.isDktMember: Boolean
    get() = isDktMember()

// The error callback of the IdP login: the error goes to the view model's errorLiveData.
typealias ErrorPresenter = DktErrorLogger

// Cancel on the network-error dialog closes it.
typealias NetworkErrorCancelListener = CloseDialogClickListener

typealias NoOpClickListener = app.auth.login.NoOpClickListener

// A coloured span under the argument names the landing screen passes.
fun StringForSpan(text: String, colorResId: Int, analyticsAction: (() -> Unit)? = null): StringForSpan =
    StringForSpan(text, colorResId, analyticsAction, null, false)
