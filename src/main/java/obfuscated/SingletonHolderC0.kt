/*
 * Declares an empty internal object annotated with SingletonAnnotation; it holds nothing.
 */
package obfuscated

@SingletonAnnotation
internal object SingletonHolderC0
