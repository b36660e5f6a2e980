/*
 * Sorts contract items so that selectable items matching the view model's deep-linked id come
 * first. Two matching or two non-matching items compare equal, as do all items when no deep link
 * is set.
 */
package obfuscated

import java.util.Comparator

// Orders the deep-linked contract ahead of all others.
@Retained
class SelectedFirstComparator<T>(private val contractSelectionViewModel: ContractSelectionViewModel) : Comparator<T> {

    override fun compare(obj1: T, obj2: T): Int {
        val esimParams1 = obj1 as ContractItem
        val esimParams2 = obj2 as ContractItem
        val gs = this.contractSelectionViewModel

        val b1 = ContractSelectionViewModel.isDeepLinkContract(gs, esimParams1)
        val znot1 = !(b1 ?: false)
        val b2 = ContractSelectionViewModel.isDeepLinkContract(gs, esimParams2)
        val znot2 = !(b2 ?: false)

        // false sorts before true, so a matching item precedes a non-matching one.
        return compareValues(znot1, znot2)
    }
}
