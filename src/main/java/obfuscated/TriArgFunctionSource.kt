/*
 * Combines a value function and an argument source, exposing a three-argument callback.
 */
package obfuscated

interface TriArgFunctionSource<D, E, V> : ValueFunction<V>, ArgSource<D, E, V> {

    fun getFunction(): Function3Callback<D, E, V>

    interface Function3Callback<D, E, V> : ValueFunction.Callback<V>, (D, E, V) -> Unit

    class ReservedMarker
}
