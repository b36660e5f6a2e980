package obfuscated

import java.util.Comparator

/**
 * Comparator for [UpgradeInfo] entries that always returns `0`,
 * indicating that two given entries are equal (order-insensitive).
 */
class AlwaysEqualComparator<T> : Comparator<T> {
    override fun compare(
        a: T,
        b: T,
    ): Int {
        // Arguments that are not UpgradeInfo make these casts throw; otherwise every pair compares
        // equal.
        a as UpgradeInfo
        b as UpgradeInfo
        return compareValues(2, 2)
    }
}
