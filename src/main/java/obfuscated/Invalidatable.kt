package obfuscated

/** Holds per-user state that a new login drops. */
interface Invalidatable {
    fun invalidate()
}
