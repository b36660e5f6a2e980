/*
 * Declares an empty generic interface that carries only a type parameter.
 */
package obfuscated;

public interface GenericMarker<T> {
}
