/*
 * Maps an index to a key by passing the index and the item at that index to key. Both fields must
 * be set before invoke, and an out-of-range index throws.
 */
package obfuscated

class IndexedKeyLambda protected constructor() : Function1<Int, Any?> {
    @JvmField
    var items: List<*>? = null

    @JvmField
    var key: Function2<Int, Any?, Any?>? = null

    override fun invoke(index: Int): Any? {
        return key!!.invoke(index, items!!.get(index))
    }
}
