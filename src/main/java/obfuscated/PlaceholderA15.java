/*
 * Empty final class with no members or behaviour.
 */
package obfuscated;

public final class PlaceholderA15 {
}
