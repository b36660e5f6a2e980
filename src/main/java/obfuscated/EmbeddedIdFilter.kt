/*
 * Predicate that keeps entries whose id appears in embeddedIds. The array must be assigned before
 * the first call, or the lateinit access throws.
 */
package obfuscated

internal class EmbeddedIdFilter : (EmbeddedEntry) -> Boolean {

    lateinit var embeddedIds: Array<String>

    override fun invoke(entry: EmbeddedEntry): Boolean =
        ArrayLookup.contains(entry.id, embeddedIds)
}
