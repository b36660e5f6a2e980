/*
 * Abstract class with a private constructor, so no outside code can instantiate or extend it.
 */
package obfuscated

@AnnotationC
abstract class AbstractUtility private constructor()
