/*
 * Returns the IdentifiedItem mapped to identifier in the source's entries, or null for a missing
 * key or an entry of another type.
 */
package obfuscated

fun ItemSource.findItem(identifier: String): IdentifiedItem? {
    val value = content.value as ItemIndex.Entries
    val item = value.byIdentifier[identifier]
    if (item is IdentifiedItem) {
        return item
    }
    return null
}
