/*
 * Holds seven packed Long colors as an immutable value type. Equality is checked field by field
 * through PackedColor.areEqual.
 */
package obfuscated

@FloatPairAnnotation
class ColorScheme2 {
    val primary: Long
    val onPrimary: Long
    val primaryContainer: Long
    val onPrimaryContainer: Long
    val secondary: Long
    val onSecondary: Long
    val secondaryContainer: Long

    constructor(
        primary: Long,
        onPrimary: Long,
        primaryContainer: Long,
        onPrimaryContainer: Long,
        secondary: Long,
        onSecondary: Long,
        secondaryContainer: Long
    ) {
        this.primary = primary
        this.onPrimary = onPrimary
        this.primaryContainer = primaryContainer
        this.onPrimaryContainer = onPrimaryContainer
        this.secondary = secondary
        this.onSecondary = onSecondary
        this.secondaryContainer = secondaryContainer
    }

    /**
     * Identity, null and type are checked first. Colors are then compared in declaration order,
     * returning false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is ColorScheme2) return false
        val that = other
        if (!PackedColor.areEqual(this.primary, that.primary)) return false
        if (!PackedColor.areEqual(this.onPrimary, that.onPrimary)) return false
        if (!PackedColor.areEqual(this.primaryContainer, that.primaryContainer)) return false
        if (!PackedColor.areEqual(this.onPrimaryContainer, that.onPrimaryContainer)) return false
        if (!PackedColor.areEqual(this.secondary, that.secondary)) return false
        if (!PackedColor.areEqual(this.onSecondary, that.onSecondary)) return false
        if (!PackedColor.areEqual(this.secondaryContainer, that.secondaryContainer)) return false
        return true
    }

    /**
     * The hash of primary times 31 seeds the fold. Five fields then pass through
     * HashUtils2.combine with 31, in an order that differs from declaration. The plain hash of
     * secondaryContainer is added last. Reordering these steps changes the resulting values.
     */
    override fun hashCode(): Int {
        val primaryHash = java.lang.Long.hashCode(this.primary) * 31
        val withOnPrimaryContainer = HashUtils2.combine(primaryHash, 31, this.onPrimaryContainer)
        val withOnPrimary = HashUtils2.combine(withOnPrimaryContainer, 31, this.onPrimary)
        val withSecondary = HashUtils2.combine(withOnPrimary, 31, this.secondary)
        val withPrimaryContainer = HashUtils2.combine(withSecondary, 31, this.primaryContainer)
        val withOnSecondary = HashUtils2.combine(withPrimaryContainer, 31, this.onSecondary)
        val secondaryContainerHash = java.lang.Long.hashCode(this.secondaryContainer)
        return secondaryContainerHash + withOnSecondary
    }
}
