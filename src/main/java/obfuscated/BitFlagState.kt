/*
 * Holds bit flags in one atomic int, which setFlag ORs bits into and hasFlag tests.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
abstract class BitFlagState : FlagOwner {
    @JvmField
    val flags = AtomicIntCell(0)

    public fun setFlag(flag: Int) {
        var current: Int
        while (true) {
            current = flags.get()
            // Exits once any bit of flag is already set or the swap succeeds; a lost swap rereads
            // and retries.
            if ((current and flag) != 0 || flags.compareAndSet(current, current or flag)) {
                break
            }
        }
    }

    public fun hasFlag(flag: Int): Boolean {
        return (flags.get() and flag) != 0
    }
}
