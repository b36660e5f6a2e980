/*
 * Non-instantiable holder of an empty nested class whose constructor only this holder can call.
 */
package obfuscated;

public final class ComposeFlags {
    private ComposeFlags() {
    }

    public static final class FlagOwner {
        private FlagOwner() {
        }
    }
}
