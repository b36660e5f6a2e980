/*
 * Forwards a named custom event to every injector binding whose type is a CustomEventHandler,
 * logging each call. Handlers are gathered while holding the injector lock, but they are called
 * only after the lock is released.
 */
package de.talvovio.meincongstar.core.tracking

import kotlin.concurrent.withLock
import obfuscated.CustomEventHandler
import obfuscated.Injector
import obfuscated.Logger

fun trackCustomEvent(event: String) {
    // Collect all registered CustomEventHandler instances while holding the injector lock
    Injector.lock.withLock {
        Injector.instance.bindings.values
            .filter { binding -> binding.type is Class<*> && CustomEventHandler::class.java.isAssignableFrom(binding.type as Class<*>) }
            .mapNotNull { binding -> binding.get() as CustomEventHandler? }
    }.forEach {
        Logger.log(
            "AIRSHIP: TRIGGER IAA: Calling 'trackCustomEvent($event)'"
        )
        it.trackCustomEvent(event)
    }
}
