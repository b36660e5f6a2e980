/*
 * A memberless class whose only content is an empty, named Companion object.
 */
package obfuscated

@DataClassAnnotation
public class SingletonOwner {
    public companion object Companion
}
