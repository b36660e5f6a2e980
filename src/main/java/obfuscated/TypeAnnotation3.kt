/*
 * A runtime-retained annotation usable only on classes, tagged with three marker annotations
 * besides Retention and Target.
 */
package obfuscated

@MetaAnnotation
@ApiMarker2
@RetentionMarker
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
public annotation class TypeAnnotation3
