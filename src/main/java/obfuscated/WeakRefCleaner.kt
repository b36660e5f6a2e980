/*
 * Drains cleared weak references from the registry's queue without end. It blocks on each remove,
 * finds the matching slot in the current hash table and removes it. The loop ends only when
 * interrupted. A registry built without a queue fails at once with IllegalStateException.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

private class WeakRefCleaner : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val registry = WebLoginContract.weakRefMap

        val queue = registry.queue
            ?: throw IllegalStateException("Must be created with weakRefQueue = true")

        while (true) {
            try {
                val ref = queue.remove() as HashedWeakRef<*>
                // The table is read again for each reference, so a replaced table is the one
                // searched.
                val table = HashedRegistry.tableUpdater.get(registry) as HashedRegistry.Table

                // Fibonacci hashing gives the slot where the backwards probing starts
                var i: Int = ref.a * -1640531527 ushr table.shift

                while (true) {
                    val next = table.keys.get(i) ?: break

                    if (next === ref) {
                        table.removeAt(i)
                        break
                    }

                    // Probing moves downward and wraps: from slot 0, i becomes table.size, so the
                    // decrement lands on the last slot. An empty slot ends the search.
                    if (i == 0) {
                        i = table.size
                    }

                    i--
                }
            } catch (e: InterruptedException) {
                // Restores the interrupt flag that remove() cleared, so callers still see it, then
                // leaves the loop.
                Thread.currentThread().interrupt()
                break
            }
        }
    }
}
