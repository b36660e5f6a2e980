/*
 * Declares an empty internal singleton object annotated with AnnotationI.
 */
package obfuscated

@AnnotationI internal object NonInstantiableUtil
