/*
 * Returns the given MappedItem unchanged, throwing NullPointerException when it is null.
 */
package obfuscated

object IdentityMapper : (MappedItem?) -> MappedItem {
    override fun invoke(p1: MappedItem?): MappedItem {
        return p1!!
    }
}
