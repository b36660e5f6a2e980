/*
 * Checked exception that carries a message and, optionally, the cause behind it.
 */
package obfuscated;

public class ApiException extends Exception {
    public ApiException(String str) {
        super(str);
    }

    public ApiException(String str, Throwable th) {
        super(str, th);
    }
}
