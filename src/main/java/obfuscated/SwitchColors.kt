/*
 * Holds 22 color values stored as Long and maps a control's state to one of them, returning the
 * result as Compose state. Most methods choose a color from the enabled, pressed or hovered state
 * and wrap it with rememberColorState or rememberUpdatedState. elevationAnimation is different: it
 * animates toward the chosen color when the control is enabled. Hover comes from the interaction
 * tracker's rememberState, which is read during composition. equals and hashCode cover all 22
 * colors, so two instances with the same colors compare equal.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.rememberUpdatedState

/**
 * Each color is a raw Long, wrapped in ColorValue or passed to rememberColorState only when a
 * method returns it.
 */
@GeneratedMarker
@Immutable
internal class SwitchColors(
    val color1: Long,
    val color2: Long,
    val color3: Long,
    val color4: Long,
    val color5: Long,
    val color6: Long,
    val color7: Long,
    val color8: Long,
    val color9: Long,
    val color10: Long,
    val color11: Long,
    val color12: Long,
    val color13: Long,
    val color14: Long,
    val color15: Long,
    val color16: Long,
    val color17: Long,
    val color18: Long,
    val color19: Long,
    val color20: Long,
    val color21: Long,
    val color22: Long
) : FieldColors {

    @Composable
    override fun animateElevation(enabled: Boolean): ObservableState<ColorValue> {
        return rememberColorState(
            if (enabled) color1 else color2
        )
    }

    @Composable
    override fun rememberElevation(enabled: Boolean): ObservableState<ColorValue> {
        // The test is reversed compared with animateElevation: a disabled control gives color10
        // and an enabled one gives color9.
        return rememberColorState(
            if (!enabled) color10 else color9
        )
    }

    @Composable
    override fun elevationAnimation(
        enabled: Boolean,
        pressed: Boolean,
        interactionSource: InteractionTracker
    ): ReadableState<ColorValue> {
        // The hover state is remembered across recompositions, and its current value is read below
        // when the target color is chosen.
        val isHovered = interactionSource.rememberState()

        // Disabled is checked first, then pressed, then hovered, then resting. For example, a
        // control that is both pressed and hovered gets color7, and a disabled control gets color8
        // whatever else is true.
        val indicatorColor = when {
            !enabled -> color8
            pressed -> color7
            isHovered.value -> color5
            else -> color6
        }

        // Only an enabled control animates, over 150 ms. A disabled control gets color8 at once,
        // with no animation.
        return if (enabled) {
            ColorAnimations.animateColor(
                targetValue = indicatorColor,
                animationSpec = AnimationSpecs.tween(
                    durationMillis = 150
                )
            )
        } else {
            // rememberUpdatedState returns the same state object on every recomposition and
            // updates its value to the newest color.
            rememberUpdatedState(newValue = ColorValue(indicatorColor))
        }
    }

    @Composable
    override fun enabledElevation(enabled: Boolean): ObservableState<ColorValue> {
        return rememberColorState(
            if (enabled) color21 else color22
        )
    }

    @Composable
    override fun restingElevation(): ObservableState<ColorValue> {
        // Takes no input and always reports color3.
        return rememberUpdatedState(
            newValue = ColorValue(color3)
        )
    }

    @Composable
    override fun elevationWithInteraction(
        enabled: Boolean,
        pressed: Boolean,
        interactionSource: InteractionTracker
    ): ObservableState<ColorValue> {
        val isHovered = interactionSource.rememberState()

        // Uses the same priority order as elevationAnimation but does not animate. For example, an
        // enabled control that is hovered and not pressed gets color17.
        val targetColorRes = when {
            !enabled -> color19
            pressed -> color20
            isHovered.value -> color17
            else -> color18
        }

        return rememberColorState(targetColorRes)
    }

    @Composable
    override fun interactionElevation(
        enabled: Boolean,
        pressed: Boolean
    ): ObservableState<ColorValue> {
        // Hover is not considered here. A control that is neither disabled nor pressed gets
        // color12, which is also the idle color in rememberElevationFor.
        val colorRes = when {
            !enabled -> color14
            pressed -> color15
            else -> color12
        }

        return rememberColorState(colorRes)
    }

    @Composable
    override fun hoverElevation(enabled: Boolean): ObservableState<ColorValue> {
        // The enabled argument is not read, so color16 is returned in every state.
        return rememberUpdatedState(
            newValue = ColorValue(color16)
        )
    }

    @Composable
    override fun rememberElevationFor(
        enabled: Boolean,
        interactionSource: InteractionTracker
    ): ReadableState<ColorValue> {
        val isHovered = interactionSource.rememberState()

        // Shares color14 for disabled and color12 for idle with interactionElevation. The
        // difference is that this method checks hover (color13) where interactionElevation checks
        // press.
        val colorRes = when {
            !enabled -> color14
            isHovered.value -> color13
            else -> color12
        }

        return rememberColorState(colorRes)
    }

    /**
     * Requires the exact SwitchColors class, then compares all 22 colors in declaration order and
     * returns false at the first one that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other.javaClass != SwitchColors::class.java) return false
        other as SwitchColors
        if (color1 != other.color1) return false
        if (color2 != other.color2) return false
        if (color3 != other.color3) return false
        if (color4 != other.color4) return false
        if (color5 != other.color5) return false
        if (color6 != other.color6) return false
        if (color7 != other.color7) return false
        if (color8 != other.color8) return false
        if (color9 != other.color9) return false
        if (color10 != other.color10) return false
        if (color11 != other.color11) return false
        if (color12 != other.color12) return false
        if (color13 != other.color13) return false
        if (color14 != other.color14) return false
        if (color15 != other.color15) return false
        if (color16 != other.color16) return false
        if (color17 != other.color17) return false
        if (color18 != other.color18) return false
        if (color19 != other.color19) return false
        if (color20 != other.color20) return false
        if (color21 != other.color21) return false
        if (color22 != other.color22) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds all 22 colors with a multiplier of 31, in the same order as equals, so equal
        // instances produce the same hash.
        var result = color1.hashCode()
        result = 31 * result + color2.hashCode()
        result = 31 * result + color3.hashCode()
        result = 31 * result + color4.hashCode()
        result = 31 * result + color5.hashCode()
        result = 31 * result + color6.hashCode()
        result = 31 * result + color7.hashCode()
        result = 31 * result + color8.hashCode()
        result = 31 * result + color9.hashCode()
        result = 31 * result + color10.hashCode()
        result = 31 * result + color11.hashCode()
        result = 31 * result + color12.hashCode()
        result = 31 * result + color13.hashCode()
        result = 31 * result + color14.hashCode()
        result = 31 * result + color15.hashCode()
        result = 31 * result + color16.hashCode()
        result = 31 * result + color17.hashCode()
        result = 31 * result + color18.hashCode()
        result = 31 * result + color19.hashCode()
        result = 31 * result + color20.hashCode()
        result = 31 * result + color21.hashCode()
        result = 31 * result + color22.hashCode()
        return result
    }
}
