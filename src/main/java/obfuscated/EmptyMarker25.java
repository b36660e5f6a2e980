/*
 * Final class with no fields, methods or declared constructors.
 */
package obfuscated;

public final class EmptyMarker25 {
}
