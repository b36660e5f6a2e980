/*
 * Singleton ValueWrapper constructed around a newly created Any() instance.
 */
package obfuscated

@AnnotationC
object EmptyValue : ValueWrapper(Any())
