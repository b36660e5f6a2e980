/*
 * On a, reads the value held in storeEntry.b and, when it is non-null, removes its key a from
 * store.i; a null value leaves store unchanged.
 */
package obfuscated

@GeneratedMarker
class ScheduleDisposable(
    @JvmField val store: RP8,
    @JvmField val storeEntry: RP8.a
) : B92 {
    override fun a() {
        val owner = store
        val entry = (storeEntry.b as RP7).value as RP8.a.a_2?
        if (entry != null) {
            val key = entry.a
            owner.i.remove(key)
        }
    }
}
