/*
 * Reads items at the given index and always returns null.
 */
package obfuscated

class ListItemGetterLambda(internal val items: List<Any?>) : LambdaBase<Any?>(1),
    Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
