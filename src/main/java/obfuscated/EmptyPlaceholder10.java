/*
 * Final subclass of PlaceholderParent with no members of its own.
 */
package obfuscated;

public final class EmptyPlaceholder10 extends PlaceholderParent {
}
