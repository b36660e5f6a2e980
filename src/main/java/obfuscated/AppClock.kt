package obfuscated

/**
 * The app's clock (the java.time.Clock that ApplicationModule provides), under the name the push
 * repository uses.
 */
typealias AppClock = java.time.Clock
