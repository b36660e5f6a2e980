package obfuscated

/**
 * List helper under the name BaseScreen calls: the given items, in order, as a read-only list.
 */
object ItemsHelper {
    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = items.toList()
}
