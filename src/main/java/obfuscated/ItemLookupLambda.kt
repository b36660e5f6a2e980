/*
 * Reads the list element at index, then always returns null.
 */
package obfuscated

@HugeClass
class ItemLookupLambda(val items: List<Any?>) : kotlin.jvm.functions.Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
