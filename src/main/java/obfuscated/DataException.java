/*
 * Checked exception with no fields or constructors beyond the implicit default one.
 */
package obfuscated;

public final class DataException extends Exception {
}
