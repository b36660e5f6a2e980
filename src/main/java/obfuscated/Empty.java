/*
 * A final class with no members beyond the default constructor.
 */
package obfuscated;

public final class Empty {
}
