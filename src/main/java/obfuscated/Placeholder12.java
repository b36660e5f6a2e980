/*
 * Final class with no fields or methods that holds no state.
 */
package obfuscated;

public final class Placeholder12 {
}
