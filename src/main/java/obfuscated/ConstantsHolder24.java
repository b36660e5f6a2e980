/*
 * A final class whose only constructor is private, so no outside code can instantiate it.
 */
package obfuscated;

public final class ConstantsHolder24 {
    private ConstantsHolder24() {
    }
}
