/*
 * Predicate matching entries whose id equals the mutable embeddedId field; null matches null ids.
 */
package obfuscated

internal class EmbeddedIdPredicate : (EmbeddedEntry) -> Boolean {
    @JvmField
    var embeddedId: String? = null

    override fun invoke(it: EmbeddedEntry): Boolean = it.id == this.embeddedId
}
