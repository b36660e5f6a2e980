/*
 * Final class with no declared fields, methods or constructors.
 */
package obfuscated;

public final class EmptyHolder48 {
}
