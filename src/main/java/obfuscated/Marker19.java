/*
 * Declares no methods; implementing it adds only the type itself.
 */
package obfuscated;

public interface Marker19 {
}
