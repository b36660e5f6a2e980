/*
 * Annotation for classes that is kept at runtime, so reflection can read it.
 */
package obfuscated

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
@tm8
annotation class TrackedScreenAnnotation
