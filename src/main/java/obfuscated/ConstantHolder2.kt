/*
 * Declares an annotated generic class exposing one compile-time constant, VERSION.
 */
package obfuscated

@GeneratedMarker
@TypedHolderMarker
class ConstantHolder2<T> {

    companion object {
        const val VERSION = 0
    }
}
