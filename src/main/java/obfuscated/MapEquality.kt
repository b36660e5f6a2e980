/*
 * Checks that every entry of another map is matched in a SuperDelegatingMap of equal size; a null
 * value matches only where the key is present.
 */
package obfuscated

object MapEquality {

    fun Map<*, *>.entryMatches(entry: Map.Entry<*, *>): Boolean {
        val value = get(entry.key)
        return (if (value == null) null else value == entry.value)
            ?: (entry.value == null && containsKey(entry.key))
    }

    fun mapsEqual(map: SuperDelegatingMap, otherMap: Map<*, *>): Boolean {
        // A size mismatch throws IllegalArgumentException.
        require(map.size == otherMap.size)
        if (otherMap.isEmpty()) {
            return true
        }
        for (entry in otherMap.entries) {
            if (!map.entryMatches(entry)) {
                return false
            }
        }
        return true
    }
}
