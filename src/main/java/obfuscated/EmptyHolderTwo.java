/*
 * Final class with no members, so it holds no state and has no behavior.
 */
package obfuscated;

public final class EmptyHolderTwo {
}
