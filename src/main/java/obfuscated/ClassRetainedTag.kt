/*
 * Declares a marker annotation kept in compiled class files, invisible to runtime reflection.
 */
package obfuscated

@Retention(AnnotationRetention.BINARY)
@MetaMarker
@ApiMarker
annotation class ClassRetainedTag
