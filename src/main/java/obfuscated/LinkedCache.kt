/*
 * A view model holding a public LinkedHashMap, which keeps its entries in insertion order.
 */
package obfuscated

class LinkedCache : BaseViewModel() {
    @JvmField
    val entries = LinkedHashMap<Any?, Any?>()
}
