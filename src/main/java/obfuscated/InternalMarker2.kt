/*
 * Declares an annotation for classes and functions that is stored in binaries but not visible
 * through reflection.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
)
public annotation class InternalMarker2
