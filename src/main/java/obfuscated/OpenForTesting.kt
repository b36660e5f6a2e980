package obfuscated

/** Marks a class that tests may subclass (all-open in test builds); it has no effect at run time. */
@Target(AnnotationTarget.CLASS)
annotation class OpenForTesting
