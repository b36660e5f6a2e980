/*
 * Final class with no members beyond its implicit default constructor.
 */
package obfuscated;

public final class EmptyMarker30 {
}
