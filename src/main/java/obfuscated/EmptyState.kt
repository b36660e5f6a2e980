/*
 * Incomplete state with no node list, printing Empty{Active} or Empty{New} depending on active.
 */
package obfuscated

internal class EmptyState(val active: Boolean) : Incomplete {
    override val isActive: Boolean
        get() = active

    override val list: NodeList?
        get() = null

    override fun toString(): String = "Empty{${if (active) "Active" else "New"}}"
}
