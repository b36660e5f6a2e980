/*
 * Interface with no methods, serving only as a type tag.
 */
package obfuscated;

public interface Marker20 {

}
