/*
 * Package-private final class with no declared members of any kind.
 */
package obfuscated;

final class PlaceholderType {
}
