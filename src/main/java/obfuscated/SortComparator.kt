/*
 * Orders OptionDraft values by ascending sortKey using compareValues.
 */
package obfuscated

@Keep
class SortComparator<T> : Comparator<OptionDraft> {
    override fun compare(left: OptionDraft, right: OptionDraft): Int {
        return compareValues(left.sortKey, right.sortKey)
    }
}
