/*
 * Predicate that treats two KeyedItems as matching when their keys are equal.
 */
package obfuscated

private object ItemOrderComparator : (KeyedItem, KeyedItem) -> Boolean {
    override fun invoke(a: KeyedItem, b: KeyedItem): Boolean = a.key == b.key
}
