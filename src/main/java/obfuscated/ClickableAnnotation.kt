/*
 * Marker annotation for functions, kept in compiled output but not reflection.
 */
package obfuscated

@AnnotationMarker
@MetaAnnotationPlaceholder
@MetaAnnotation
@ListDetailPlaceholder
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
public annotation class ClickableAnnotation
