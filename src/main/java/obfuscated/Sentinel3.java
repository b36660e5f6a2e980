/*
 * Final class with no members, so it cannot be subclassed.
 */
package obfuscated;

public final class Sentinel3 {
}
