/*
 * Holds eight fixed colors for a toggle control. Each color query picks between a checked value
 * and an unchecked value based on the enabled flag, and wraps the pick in remembered state.
 * Equality and hashing cover all eight colors, so two sets built from the same colors compare
 * equal and hash alike.
 */
package obfuscated

import androidx.compose.runtime.Composable

/**
 * Colors for the thumb, track, border and icon in the checked and unchecked states.
 */
private class ToggleColorSet(
    val thumbCheckedIconColor: ColorValue,
    val thumbUncheckedIconColor: ColorValue,
    val checkedThumbColor: ColorValue,
    val uncheckedThumbColor: ColorValue,
    val checkedTrackOutlineColor: ColorValue,
    val uncheckedTrackOutlineColor: ColorValue,
    val checkedTrackColor: ColorValue,
    val uncheckedTrackColor: ColorValue
) : ToggleColors {
    /**
     * When enabled is true this returns checkedThumbColor, and when false it returns
     * uncheckedThumbColor; the track, border and icon queries choose from their own pairs in the
     * same way.
     */
    @Composable
    override fun thumbColor(enabled: Boolean): ValueState<ColorValue> {
        return rememberColorState(
            if (enabled) checkedThumbColor else uncheckedThumbColor
        )
    }

    @Composable
    override fun trackColor(enabled: Boolean): ValueState<ColorValue> {
        return rememberColorState(
            if (enabled) checkedTrackColor else uncheckedTrackColor
        )
    }

    @Composable
    override fun borderColor(enabled: Boolean): ValueState<ColorValue> {
        return rememberColorState(
            if (enabled) checkedTrackOutlineColor else uncheckedTrackOutlineColor
        )
    }

    @Composable
    override fun iconColor(enabled: Boolean): ValueState<ColorValue> {
        // The icon pair comes from the thumb icon colors, not from the thumb colors.
        return rememberColorState(
            if (enabled) thumbCheckedIconColor else thumbUncheckedIconColor
        )
    }

    /**
     * Fields are compared in declaration order and the first difference returns false; only
     * another ToggleColorSet can match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleColorSet) return false

        if (thumbCheckedIconColor != other.thumbCheckedIconColor) return false
        if (thumbUncheckedIconColor != other.thumbUncheckedIconColor) return false
        if (checkedThumbColor != other.checkedThumbColor) return false
        if (uncheckedThumbColor != other.uncheckedThumbColor) return false
        if (checkedTrackOutlineColor != other.checkedTrackOutlineColor) return false
        if (uncheckedTrackOutlineColor != other.uncheckedTrackOutlineColor) return false
        if (checkedTrackColor != other.checkedTrackColor) return false
        if (uncheckedTrackColor != other.uncheckedTrackColor) return false

        return true
    }

    /**
     * Folds the field hashes with a multiplier of 31, in the same order equals checks them. For
     * example, hashes 1 and 2 give 31 * 1 + 2 = 33 after two steps. Int overflow wraps around, and
     * the result still agrees with equals.
     */
    override fun hashCode(): Int {
        var result = thumbCheckedIconColor.hashCode()
        result = 31 * result + thumbUncheckedIconColor.hashCode()
        result = 31 * result + checkedThumbColor.hashCode()
        result = 31 * result + uncheckedThumbColor.hashCode()
        result = 31 * result + checkedTrackOutlineColor.hashCode()
        result = 31 * result + uncheckedTrackOutlineColor.hashCode()
        result = 31 * result + checkedTrackColor.hashCode()
        result = 31 * result + uncheckedTrackColor.hashCode()
        return result
    }
}
