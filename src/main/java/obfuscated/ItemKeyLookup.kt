/*
 * Maps an index to a key by calling key(index, items[index]); both fields must be set before any
 * call.
 */
package obfuscated

class ItemKeyLookup protected constructor() : ArityLambda<Any?>(1), Function1<Int, Any?> {
    internal lateinit var items: List<*>
    internal lateinit var key: NoOpFunction2

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key.invoke(index, item)
    }
}
