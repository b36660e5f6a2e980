/*
 * Final class with a private constructor, so no other class can create it.
 */
package obfuscated;

public final class StaticOnlyHolder {
    private StaticOnlyHolder() {}
}
