/*
 * Defines an abstract matcher in which accepts decides whether an Item applies and createSteps
 * builds that item's continuation steps.
 */
package obfuscated

abstract class ItemMatcher<F> {
    abstract fun accepts(item: Item): Boolean

    abstract fun createSteps(item: Item): Array<Continuation2<*>>
}
