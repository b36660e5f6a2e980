package obfuscated

/** Marks a class the injector keeps one instance of within its scope; it carries no behaviour. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ScopedInstance
