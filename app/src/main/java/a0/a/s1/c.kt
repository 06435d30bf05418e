/*
 * Creates Android Handlers that post async messages where the platform allows, and wraps a
 * main-looper one as a coroutine dispatcher.
 */
@file:JvmName("c")

package a0.a.s1

import android.os.Build
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Any exception while building the handler or dispatcher leaves this null instead of failing
 * initialization.
 */
private val MainHandler = runCatching {
	a(Looper.getMainLooper(), true).asCoroutineDispatcher(null)
}.getOrNull() as HandlerDispatcher?

// Builds an async Handler through reflection where possible, else a plain one.
fun a(looper: Looper, async: Boolean): Handler {
	if (async) {
		if (Build.VERSION.SDK_INT >= 28) {
			return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
		}
		// Below level 28, looks up the three-argument constructor whose final flag requests async,
		// and falls back to a plain Handler if it is absent.
		val constructor: Constructor<Handler> = try {
			Handler::class.java.getDeclaredConstructor(
				Looper::class.java,
				Handler.Callback::class.java,
				Boolean::class.javaPrimitiveType
			)
		} catch (ignored: NoSuchMethodException) {
			return Handler(looper)
		}
		return constructor.newInstance(looper, null, true)
	}
	return Handler(looper)
}
