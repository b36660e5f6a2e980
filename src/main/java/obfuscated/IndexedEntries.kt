package obfuscated

/**
 * Holds one shared IndexedEntry, built once at object initialization and exposed as a static
 * field.
 */
object IndexedEntries {
    @JvmField
    val DEFAULT: IndexedEntry = IndexedEntry(14)
}
