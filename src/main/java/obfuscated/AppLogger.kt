package obfuscated

/**
 * The app's logging facade under the name many callers use; the same object as [Logger].
 */
typealias AppLogger = Logger
