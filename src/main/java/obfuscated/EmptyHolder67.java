/*
 * Final class with no fields, constructors declared or methods.
 */
package obfuscated;

public final class EmptyHolder67 {
}
