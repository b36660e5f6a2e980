package obfuscated

@GeneratedMarker
class EmptyState2 : StateHolder5 {
    override fun equals(other: Any?): Boolean {
        // All EmptyState2 instances compare equal; the class has no state.
        return other is EmptyState2
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "EmptyState2"
    }

    companion object Defaults

    // Yields null through an unchecked cast, which the non-null return type can't express directly.
    @Suppress("UNCHECKED_CAST")
    private fun <T> nullValue(): T = null as T
}
