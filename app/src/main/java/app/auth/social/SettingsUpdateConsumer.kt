/*
 * Receives updated UserSettings, writes a copy of the held User carrying those settings back into
 * the parent's shared element, then passes that user to the login callback as AuthType.LOGIN.
 */
package app.auth.social

import com.belriria.network.entities.User
import com.belriria.network.entities.UserSettings
import io.reactivex.functions.Consumer

class SettingsUpdateConsumer<T>(private val parent: LoginAuthAction) : Consumer<T> {
    override fun accept(t: T) {
        val settings: UserSettings = t as UserSettings
        parent.`$callback`.element = (parent.`$callback`.element as User).copy(settings = settings)
        parent.`this$0`.`this$0`.`$onLogin`.invoke(AuthType.LOGIN, parent.`$callback`.element as User)
    }
}
