/*
 * Declares a marker annotation for classes, kept in class files.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@Annotation2
public annotation class TypeTargetAnnotation
