package obfuscated

/**
 * Marks a class whose constructor is called from Kotlin with default arguments; kept in compiled
 * binaries.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class KMConstructor
