/*
 * Final class with no fields, methods or declared constructor.
 */
package obfuscated;

public final class Constants10 {
}
