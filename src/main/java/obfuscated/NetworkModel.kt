package obfuscated

/**
 * Marks a class that is read from or written to the server's JSON, so its members keep their names.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class NetworkModel
