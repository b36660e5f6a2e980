/*
 * Declares an annotation marked AnnotationMarkerBase and kept at runtime, so reflection can read
 * it.
 */
package obfuscated

@AnnotationMarkerBase
@Retention(AnnotationRetention.RUNTIME)
annotation class MarkerAnnotationRuntime
