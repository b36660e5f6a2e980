/*
 * Singleton function that returns a list's first element; on an empty list, get(0) throws.
 */
package obfuscated

internal object FirstElementGetter : LambdaBase<Any?>(1), Function1<List<Any?>, Any?> {
    override fun invoke(list: List<Any?>): Any? {
        return list.get(0)
    }
}
