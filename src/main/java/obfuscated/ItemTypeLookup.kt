/*
 * Maps an index to a content type by applying contentType to items[index].
 */
package obfuscated

class ItemTypeLookup(private val contentType: NoOpFunction1, private val items: List<*>) : ArityLambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType.invoke(item)
    }
}
