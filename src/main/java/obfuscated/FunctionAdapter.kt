/*
 * Exposes a static adapt call that wraps any one-argument function in a FunctionMapper.
 */
package obfuscated

@GeneratedMarker
class FunctionAdapter {

    companion object {
        @JvmStatic
        fun adapt(function: Function1<*, *>): Mapper = FunctionMapper(function)
    }
}
