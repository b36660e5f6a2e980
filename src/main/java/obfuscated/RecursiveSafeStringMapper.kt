/*
 * Turns elements into text, printing "(this)" for the owning container itself.
 */
package obfuscated

private class RecursiveSafeStringMapper(
    private val owner: RecursiveContainer<Any?>
): (Any?) -> CharSequence {
    override fun invoke(o: Any?): CharSequence {
        return if (o === owner) "(this)" else o.toString()
    }
}
