/*
 * Pairs a payload item with its integer index; VERSION is the constant 1.
 */
package obfuscated

@ModelMarker
@DataClassAnnotation
class IndexedPayload(
    val index: Int,
    val payload: PayloadItem
) {
    companion object {
        const val VERSION = 1
    }
}
