/*
 * Its static initializer reads InitState.VALUE once, when this class is initialized.
 */
package obfuscated;

public final class ConstantsInitializer {
    static {
        int i = InitState.VALUE;
    }
}
