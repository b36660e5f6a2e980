/*
 * Declares a final, empty class that has no members at all.
 */
package obfuscated;

public final class EmptyMarker23 {
}
