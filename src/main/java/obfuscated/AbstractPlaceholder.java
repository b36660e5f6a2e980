/*
 * Declares an abstract subtype of PlaceholderBase that adds no members of its own.
 */
package obfuscated;

public abstract class AbstractPlaceholder
    extends PlaceholderBase {
}
