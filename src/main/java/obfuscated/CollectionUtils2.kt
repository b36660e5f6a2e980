/*
 * Static helpers: an index check for ranges that start at 0, and a list normalizer that swaps
 * empty and single-element lists for shared forms.
 */
package obfuscated

@AnnotationD
internal open class CollectionUtils2 : HiddenHolder() {
    companion object {
        // Checks the range from index 0 up to toIndex against the size
        @JvmStatic
        fun checkFromToIndex(
            size: Int,
            toIndex: Int,
        ) {
            // A negative toIndex is reported as fromIndex 0 exceeding it. For example, with size
            // 5, toIndex 6 throws IndexOutOfBoundsException and toIndex 5 passes.
            if (toIndex < 0) {
                throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($toIndex).")
            } else if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @JvmStatic
        fun simplifyList(list: List<Any?>): List<Any?> {
            // Lists of two or more elements are returned as the same instance.
            return when (list.size) {
                0 -> BlankList
                1 -> CollectionUtils.listOfSingle(list[0])
                else -> list
            }
        }
    }
}
