/*
 * Declares a checked exception type that adds no members of its own.
 */
package obfuscated;

public class PayloadException extends Exception {
}
