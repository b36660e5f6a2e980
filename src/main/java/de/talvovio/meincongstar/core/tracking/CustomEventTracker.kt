package de.talvovio.meincongstar.core.tracking

import kotlin.concurrent.withLock
import obfuscated.AirshipEventListener
import obfuscated.Injector
import obfuscated.Logger4

fun trackCustomEvent(event: String) {
    // Collect all registered AirshipEventListener instances while holding the injector lock
    Injector.getLock().withLock {
        // Only the listener lookup runs under the lock; the list is built inside and listeners are
        // called after release, so callbacks never run while the injector lock is held.
        Injector.getInstance().bindings.values
            .filter { binding -> binding.type is Class<*> && AirshipEventListener::class.java.isAssignableFrom(binding.type as Class<*>) }
            .mapNotNull { binding -> binding.get() as AirshipEventListener? }
    }.forEach {
        Logger4.log(
            "AIRSHIP: TRIGGER IAA: Calling 'trackCustomEvent($event)'"
        )
        it.trackCustomEvent(event)
    }
}
