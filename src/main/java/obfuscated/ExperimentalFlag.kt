/*
 * Marks functions and annotation classes; kept in binary output but not visible to reflection.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
@StabilityMarker
@OptInMarker
@MarkerGroup.Applied
public annotation class ExperimentalFlag
