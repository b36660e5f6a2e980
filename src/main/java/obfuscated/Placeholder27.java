/*
 * Declares a final class with no fields or methods beyond the implicit constructor.
 */
package obfuscated;

public final class Placeholder27 {

}
