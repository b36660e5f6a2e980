/*
 * Takes a list of ItemEntry objects, drops every entry whose anchor composition.o rejects, sorts
 * the rest by the key that KeySelector(13, this) gives, then moves a reader from composition.l()
 * to each entry's group. For each entry it stores in the result map the value
 * androidx.compose.runtime.e.e returns for the entry's content. The first two steps copy the list
 * only when needed, so an owned, in-order list is used as given. The reader is finished with
 * e(true) on success, or with e(false) before any failure is thrown again.
 */
package obfuscated

import kotlinx.collections.immutable.ImmutableList

/**
 * Extracts the content referenced by a list of entries from the slot table,
 * visiting the entries in the order given by their sort key.
 */
@GeneratedMarker
@ModelMarker
@DataClassAnnotation
class ComposableItemFilter(@JvmField val composition: androidx.compose.runtime.z) {

    fun composeFiltered(applier: ContentApplier, children: ImmutableList<Any?>): EntryMap<Any?, Any?> {
        var items: ImmutableList<Any?> = children

        // --- Step 1: keep only entries whose anchor belongs to this table ---
        var allOwned = true
        val entries = items.elements
        for (i in 0 until items.size) {
            if (!composition.o((entries[i] as ItemEntry).anchor)) {
                allOwned = false
                break
            }
        }
        if (!allOwned) {
            // The copy keeps the surviving entries in their original relative order.
            val filtered = MutableItemList<Any?>(null)
            val source = items.elements
            for (i in 0 until items.size) {
                val item = source[i]
                if (composition.o((item as ItemEntry).anchor)) {
                    filtered.add(item)
                }
            }
            items = filtered
        }

        // --- Step 2: reorder entries by their sort key ---
        val keySelector = KeySelector(13, this)
        // Lists of zero or one item are never sorted. Keys 1, 3, 2 trigger a sort because 3 > 2,
        // while equal neighbours such as 2, 2 do not.
        val needsReorder = items.size > 1 && run {
            @Suppress("UNCHECKED_CAST")
            var prevKey = keySelector.invoke(items.get(0)) as Comparable<Any>
            var outOfOrder = false
            for (i in 1 until items.size) {
                @Suppress("UNCHECKED_CAST")
                val currKey = keySelector.invoke(items.get(i)) as Comparable<Any>
                if (prevKey > currKey) {
                    outOfOrder = true
                    break
                }
                prevKey = currKey
            }
            outOfOrder
        }
        if (needsReorder) {
            val sorted = MutableItemList<Any?>(items.size)
            val source = items.elements
            for (i in 0 until items.size) {
                sorted.add(source[i])
            }
            val asList = sorted.asMutableList()
            if (asList.size > 1) {
                CollectionUtils.sortWith(asList, KeySelectorComparator<Any?>(keySelector))
            }
            items = sorted
        }

        // --- Step 3: move the writer to each entry's group and extract its content ---
        if (items.isEmpty()) {
            // A list that is empty after filtering returns EMPTY without ever obtaining a reader,
            // so e(...) is never called.
            return StateFactory3.EMPTY
        }

        val resultState = StateFactory3.mutableMap<Any?, Any?>()
        val reader = composition.l()
        try {
            val sortedEntries = items.elements
            for (i in 0 until items.size) {
                val itemEntry = sortedEntries[i] as ItemEntry
                val startGroup = reader.c(itemEntry.anchor)
                val startPos = reader.F(reader.b, startGroup)
                skipGroupsTo(reader, startPos)
                skipGroupsTo(reader, startPos)

                var exitDepth = reader.t
                // The loop runs until exitDepth reaches startPos or reader.u. For example, if
                // exitDepth is 4 and t(4) is 6, the group ends at 10; a startPos of 7 lies before
                // that, so Q() is called, and otherwise M() is called.
                while (exitDepth != startPos && exitDepth != reader.u) {
                    val groupEnd = exitDepth + reader.t(exitDepth)
                    if (startPos < groupEnd) {
                        reader.Q()
                    } else {
                        reader.M()
                    }
                    exitDepth = reader.t
                }
                // When the loop stopped at reader.u instead of at startPos, the entry's group was
                // not reached, and e.c is called with a structure error.
                if (exitDepth != startPos) {
                    androidx.compose.runtime.e.c("Unexpected slot table structure")
                }
                reader.Q()
                reader.a(startGroup - reader.t)
                resultState.set(itemEntry, androidx.compose.runtime.e.e(itemEntry.content, itemEntry, reader, applier))
            }
            // Because u can never exceed Int.MAX_VALUE, this loops until reader.v turns negative.
            skipGroupsTo(reader, Int.MAX_VALUE)
        } catch (error: Throwable) {
            reader.e(false)
            throw error
        }
        reader.e(true)
        return resultState
    }

    companion object {
        /**
         * Skips to the end of and closes every open group that ends at or before [position].
         */
        @JvmStatic
        fun skipGroupsTo(reader: androidx.compose.runtime.B, position: Int) {
            // The loop stops as soon as reader.v is negative or reader.u passes position.
            while (reader.v >= 0 && reader.u <= position) {
                reader.N()
                reader.j()
            }
        }
    }
}
