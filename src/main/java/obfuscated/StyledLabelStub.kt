/*
 * Only label can be read safely, and it returns null. Reading count, kind or isEnabled, or calling
 * withIndex or getLabelAt, ends in a NullPointerException.
 */
package obfuscated

/**
 * Label without a name; every other member throws.
 */
class StyledLabelStub : StyledLabel {
    override val count: Int get() = throw NullPointerException()
    override fun withIndex(index: Int): StyledLabel = throw NullPointerException()
    override val label: String? get() = null
    override fun getLabelAt(index: Int): String = throw NullPointerException()
    override val kind: LabelKind get() = throw NullPointerException()
    override val isEnabled: Boolean get() = throw NullPointerException()
}
