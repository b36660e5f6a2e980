/*
 * Declares an empty final class with no members or behavior.
 */
package obfuscated

public final class EmptyHolderG3 {
}
