package obfuscated

/**
 * Describes a label with an enabled flag, a count, indexed lookups and a style kind.
 */
interface StyledLabel {
    val label: String
    val isEnabled: Boolean
    val count: Int

    fun getLabelAt(index: Int): String?
    fun withIndex(index: Int): StyledLabel?

    val style: SerialKind

    class Defaults
}
