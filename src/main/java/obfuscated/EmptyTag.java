/*
 * Declares an empty final class with no members or annotations.
 */
package obfuscated;

public final class EmptyTag {
}
