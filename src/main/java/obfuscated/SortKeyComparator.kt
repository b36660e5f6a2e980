/*
 * Orders entries by sortKey through compareNullable; a null entry fails the !! check with
 * NullPointerException.
 */
package obfuscated

@GeneratedMarker
class SortKeyComparator<T> : java.util.Comparator<TextFieldState.Entry> {
    override fun compare(a: TextFieldState.Entry?, b: TextFieldState.Entry?): Int {
        return ComparisonUtils.compareNullable(a!!.sortKey, b!!.sortKey)
    }
}
