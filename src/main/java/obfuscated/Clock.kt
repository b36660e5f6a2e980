package obfuscated

/**
 * The wall clock the models read the current time from (ApplicationModule binds the system clock).
 */
typealias Clock = java.time.Clock
