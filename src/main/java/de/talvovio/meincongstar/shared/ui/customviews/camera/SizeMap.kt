package de.talvovio.meincongstar.shared.ui.customviews.camera

import java.util.HashMap
import java.util.SortedSet
import java.util.TreeSet

/**
 * Collection of [Size]s mapped by [AspectRatio].
 */
class SizeMap {
    private val ratios: MutableMap<AspectRatio, SortedSet<Size>> = HashMap()

    /**
     * Add a new [Size] to this collection.
     *
     * @param size The size to add.
     */
    fun add(size: Size) {
        // A size joins the first existing ratio that matches it; only an unmatched size creates a
        // new key.
        var current: AspectRatio? = null
        for (ratio in ratios.keys) {
            if (ratio.matches(size)) {
                current = ratio
                break
            }
        }
        if (current == null) {
            current = AspectRatio.of(size.width, size.height)
        }
        // The TreeSet keeps each ratio's sizes sorted and holds each size once.
        val set = ratios.getOrPut(current) { TreeSet() }

        if (!set.contains(size)) {
            set.add(size)
            ratios[current] = set
        }
    }

    /**
     * Removes all of the ratios and sizes.
     */
    fun clear() {
        ratios.clear()
    }

    val isEmpty: Boolean
        get() = ratios.isEmpty()

    /**
     * This is the live key set, so later adds and clear() show through it.
     */
    fun getRatios(): Set<AspectRatio> = ratios.keys

    fun getSizes(ratio: AspectRatio): SortedSet<Size>? = ratios[ratio]
}
