/*
 * Composable color lookups for a chip: the container color depends on enabled state, and label and
 * icon colors depend on selection and enabled state.
 */
package obfuscated

import androidx.compose.runtime.Composable

interface ChipColors {
    @Composable
    fun containerColors(enabled:Boolean): ObservedState<Color>
    @Composable
    fun labelColors(selected: Boolean, enabled: Boolean): ObservedState<Color>
    @Composable
    fun iconColors(selected: Boolean, enabled: Boolean): ObservedState<Color>

}
