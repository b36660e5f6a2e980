package obfuscated

import obfuscated.Discounts.DiscountGroup
import obfuscated.Discounts.DiscountGroup.DiscountLevel

/**
 * Returns -1 when no level is ACTIVE, including for an empty list.
 */
internal fun getMaxActiveLevel(discountLevels: SubListView<DiscountLevel>): Int =
    discountLevels.filter { it.status == LevelStatus.ACTIVE }.maxByOrNull { it.level }?.level ?: -1

internal fun getNextLevelIndex(discountLevels: List<DiscountLevel>): Int {
    val maxActive = getMaxActiveLevel(discountLevels.asImmutableList())
    // With no active level this gives 0; when level 2 is the highest active one it gives 3.
    return if (maxActive == -1) 0 else maxActive + 1
}

internal fun DiscountGroup.getVisibleLevels(): List<DiscountLevel> {
    val levels = this.levels
    if (levels.isEmpty()) return emptyList()
    // Shows a window of three levels. With none or index 0 active it is indices 0–2, with 1 it is
    // 1–3, otherwise 2–4; on a shorter list the start moves back so the window stays inside it.
    val lastActive = levels.indexOfLast { it.status == LevelStatus.ACTIVE }

    val start = when {
        lastActive == -1 || lastActive == 0 -> 0
        lastActive == 1 -> 1
        else -> 2
    }.coerceAtMost((levels.size - 3).coerceAtLeast(0))
    return levels.subList(start, minOf(start + 3, levels.size))
}
