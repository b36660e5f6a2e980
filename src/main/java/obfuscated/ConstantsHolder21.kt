/*
 * Its companion builds a LongSparseSet with argument 0 when the class initializes.
 */
package obfuscated

@GeneratedMarker
class ConstantsHolder21 {
    companion object {
        init {
            LongSparseSet<Any?>(0)
        }
    }
}
