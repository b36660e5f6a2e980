/*
 * Unchecked state exception built from a message and a cause.
 */
package obfuscated;

public final class CauseStateException extends IllegalStateException {
    public static final int CODE;

    static {
        CODE = 0;
    }

    public CauseStateException(String str, Throwable th) {
        super(str, th);
    }
}
