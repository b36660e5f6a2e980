/*
 * A stateless function object that forwards a value to the table's lookup.
 */
package obfuscated

internal object IntLookupFunction : (IntLookupSource, Int) -> Int {
    override fun invoke(table: IntLookupSource, value: Int): Int {
        return table.lookup(value)
    }
}
