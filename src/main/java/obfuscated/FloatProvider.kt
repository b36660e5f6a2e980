/*
 * Functional interface whose single method supplies a Float when called.
 */
package obfuscated

public fun interface FloatProvider<T> {
    public fun read(): Float
}
