/*
 * Marker annotation for classes and type uses, kept at runtime for reflection.
 */
package obfuscated

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@MetaAnnotation
annotation class TypeQualifier
