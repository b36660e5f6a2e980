/*
 * Finds every registered instance whose type is assignable to CustomEventHandler, then logs and
 * forwards the event name to each. The registry lock is held only while collecting, so handler
 * calls run unlocked; entries whose get() returns null are dropped.
 */
package obfuscated

suspend fun trackCustomEvent(customEventName: String) {
    val registry = InstanceRegistry.current()
    val lock = InstanceRegistry.registryLock()
    lock.lock()
    // Collects every registered instance whose type is a CustomEventHandler.
    val handlers = try {
        registry.entries.values
            .filter { entry ->
                val type = entry.type
                type is Class<*> && CustomEventHandler::class.java.isAssignableFrom(type)
            }
            .mapNotNull { entry -> entry.get() as CustomEventHandler? }
    } finally {
        lock.unlock()
    }
    handlers.forEach {
        AppLogger.log("AIRSHIP: TRIGGER IAA: Calling 'trackCustomEvent($customEventName)'")
        it.trackCustomEvent(customEventName)
    }
}
