/*
 * Holds thirteen packed color values as Long fields and gives them value semantics. Two schemes
 * are equal only when every field pair passes ColorValue.areEqual. The hash folds all thirteen
 * fields into one Int, so two schemes that differ in any single color usually hash differently.
 */
package obfuscated

import androidx.compose.runtime.Immutable

@IterableCompositeGenerator
@Immutable
class ColorScheme6(
    @JvmField val background: Long,
    @JvmField val surface: Long,
    @JvmField val error: Long,
    @JvmField val onBackground: Long,
    @JvmField val onSurface: Long,
    @JvmField val onError: Long,
    @JvmField val primary: Long,
    @JvmField val onPrimary: Long,
    @JvmField val secondary: Long,
    @JvmField val onSecondary: Long,
    @JvmField val tertiary: Long,
    @JvmField val onTertiary: Long,
    @JvmField val outline: Long,
) {
    /**
     * An identical reference returns true at once. Null and any non-ColorScheme6 return false.
     * Otherwise fields are compared in declaration order, from background to outline, and the
     * first pair that fails areEqual returns false without checking the rest.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ColorScheme6) {
            if (!ColorValue.areEqual(background, other.background)) {
                return false
            }
            if (!ColorValue.areEqual(surface, other.surface)) {
                return false
            }
            if (!ColorValue.areEqual(error, other.error)) {
                return false
            }
            if (!ColorValue.areEqual(onBackground, other.onBackground)) {
                return false
            }
            if (!ColorValue.areEqual(onSurface, other.onSurface)) {
                return false
            }
            if (!ColorValue.areEqual(onError, other.onError)) {
                return false
            }
            if (!ColorValue.areEqual(primary, other.primary)) {
                return false
            }
            if (!ColorValue.areEqual(onPrimary, other.onPrimary)) {
                return false
            }
            if (!ColorValue.areEqual(secondary, other.secondary)) {
                return false
            }
            if (!ColorValue.areEqual(onSecondary, other.onSecondary)) {
                return false
            }
            if (!ColorValue.areEqual(tertiary, other.tertiary)) {
                return false
            }
            if (!ColorValue.areEqual(onTertiary, other.onTertiary)) {
                return false
            }
            if (!ColorValue.areEqual(outline, other.outline)) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * The fold starts from background's hash times 31. Each HashCodes.mix call takes the running
     * value, 31 and the next field, from surface through onTertiary. Outline's hash is then added
     * rather than mixed.
     */
    override fun hashCode(): Int {
        val combined = HashCodes.mix(HashCodes.mix(HashCodes.mix(HashCodes.mix(HashCodes.mix(HashCodes.mix(
            HashCodes.mix(HashCodes.mix(HashCodes.mix(HashCodes.mix(HashCodes.mix(
                java.lang.Long.hashCode(background) * 31, 31, surface),
                31, error), 31, onBackground), 31, onSurface), 31, onError), 31, primary),
            31, onPrimary), 31, secondary), 31, onSecondary), 31, tertiary), 31, onTertiary)
        return java.lang.Long.hashCode(outline) + combined
    }
}
