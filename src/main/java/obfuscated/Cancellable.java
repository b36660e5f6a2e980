/*
 * Declares two cancel methods, one taking a boolean, each returning a boolean.
 */
package obfuscated;

public interface Cancellable {
    boolean cancel();

    boolean cancel(boolean z);
}
