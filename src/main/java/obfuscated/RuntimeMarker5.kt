/*
 * Annotation kept at runtime and itself marked with MetaMarker, declaring no members.
 */
package obfuscated

@MetaMarker
@Retention(AnnotationRetention.RUNTIME)
public annotation class RuntimeMarker5
