/*
 * Declares a final Holder5 implementation with no members, marked with the Keep2 annotation.
 */
package obfuscated;

@Keep2
public final class AnnotatedHolder4 implements Holder5
{
}
