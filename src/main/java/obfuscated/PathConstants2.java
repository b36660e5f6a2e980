/*
 * A final class with only a private constructor, so no outside code can instantiate it.
 */
package obfuscated;

public final class PathConstants2 {
    private PathConstants2() {
    }
}
