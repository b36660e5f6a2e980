/*
 * Empty final class; it declares no fields or methods.
 */
package obfuscated;

public final class CommonConstants {
}
