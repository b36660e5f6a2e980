/*
 * Unchecked exception that carries only a message, passed straight to RuntimeException.
 */
package obfuscated;

final class ValidationException2 extends RuntimeException {
    public ValidationException2(String str) {
        super(str);
    }
}
