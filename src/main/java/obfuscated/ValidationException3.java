/*
 * Checked exception that carries only a message string.
 */
package obfuscated;

public final class ValidationException3
        extends Exception {
    public ValidationException3(String message) {
        super(message);
    }
}
