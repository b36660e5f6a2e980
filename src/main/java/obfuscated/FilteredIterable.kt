/*
 * Each iterator() call copies source into a fresh ArrayList, sorts it using filter, and iterates
 * the sorted copy.
 */
package obfuscated

class FilteredIterable(
    val source: ModifierNodeChainSource,
    val filter: NodeSemanticsFilter
) : ObjectIterable<Any> {

    override fun iterator(): Iterator<Any> {
        val nodeSemanticsList = SequenceUtils.toArrayList(source)
        CollectionUtils.sortWith(nodeSemanticsList, filter)
        return nodeSemanticsList.iterator()
    }
}
