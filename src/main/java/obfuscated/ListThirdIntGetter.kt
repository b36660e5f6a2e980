/*
 * Returns the element at index 2 as an Int, throwing when it is missing or not an Int.
 */
package obfuscated

private class ListThirdIntGetter(private val list: List<Any?>) : () -> Int {
    override fun invoke() = list[2] as Int
}
