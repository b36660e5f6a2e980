package de.talvovio.meincongstar.core.models.pushnotifications

import kotlinx.coroutines.CoroutineScope
import obfuscated.CustomEventHandler
import obfuscated.Logger
import obfuscated.ServiceLocator

/**
 * Coroutine block that forwards [event] to every registered [CustomEventHandler].
 */
internal fun trackCustomEvent(event: String): suspend CoroutineScope.() -> Unit = {
    // Only registrations whose declared type is a CustomEventHandler are resolved
    val handlers = ServiceLocator.instance.current().registrations.values
        .filter { registration ->
            val type = registration.type()
            // Registrations whose type is not a Class, such as a parameterized type, are skipped,
            // so the cast below cannot meet an unrelated object.
            type is Class<*> && CustomEventHandler::class.java.isAssignableFrom(type)
        }
        .mapNotNull { registration -> registration.get() as CustomEventHandler? }

    for (handler in handlers) {
        // Logs once per handler, so the same event appears as many times as there are handlers.
        Logger.instance.log("AIRSHIP: TRIGGER IAA: Calling trackCustomEvent($event)")
        handler.trackCustomEvent(event)
    }
}
