/*
 * Non-instantiable class with a private constructor and no other members.
 */
package obfuscated;

public final class Shortcuts {
    private Shortcuts() {
    }
}
