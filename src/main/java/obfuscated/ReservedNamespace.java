/*
 * Final class with no fields or methods and only the default constructor.
 */
package obfuscated;

public final class ReservedNamespace {
}
