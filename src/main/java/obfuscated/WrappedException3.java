/*
 * Checked exception that passes a message and a cause straight to Exception.
 */
package obfuscated;

public class WrappedException3 extends Exception {
    public WrappedException3(String str, Throwable th) {
        super(str, th);
    }
}
