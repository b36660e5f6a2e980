/*
 * Stores EntryData under an EntryKey and reads a StoredEntry back by key.
 */
package obfuscated

interface EntryStore {
    fun write(entry: EntryData, key: EntryKey)

    fun read(key: EntryKey): StoredEntry
}
