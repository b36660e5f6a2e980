/*
 * Holds one mutable ArrayList that accepts nulls and starts empty for each instance.
 */
package obfuscated

class ItemListHolder {
    val items: ArrayList<Any?> = ArrayList()
}
