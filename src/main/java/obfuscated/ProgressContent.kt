/*
 * Restartable composable body that rebuilds per-parameter change bits, substitutes
 * ProgressDefaults for parameters flagged in defaults and calls ProgressIndicators.indicator with
 * 0.0f and ProgressDefaults.strokeStyle. When the a0 scope is non-null, it receives a new
 * ProgressContent carrying the resolved values.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Re-runs the progress indicator with the values it was last composed with.
 */
internal class ProgressContent(
        private val modifier: Modifier,
        private val color: Long,
        private val trackColor: Long,
        private val changed: Int,
        private val defaults: Int
    ) : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, ignored: Int) {
            var currentModifier = modifier
            var currentColor = color
            var currentTrackColor = trackColor
            // Bit 1 is forced into changed before ChangedFlags.update, and the updated value is
            // what the new ProgressContent stores.
            val updatedChanged = ChangedFlags.update(changed or 1)
            val restartComposer = composer.r(585576195)
            val modifierDefault = defaults and 1
            // Modifier slot (mask 6): forced to 6 when defaulted, computed as 4 or 2 when changed
            // leaves it empty, else kept from changed.
            var dirty = if (modifierDefault != 0) {
                updatedChanged or 6
            } else if ((updatedChanged and 6) == 0) {
                (if (restartComposer.N(currentModifier)) 4 else 2) or updatedChanged
            } else {
                updatedChanged
            }
            // Color uses slot 0x30 and trackColor slot 0x380, each taking its lower value (16 or
            // 128) when defaulted.
            if ((updatedChanged and 0x30) == 0) {
                dirty = dirty or if ((defaults and 2) == 0 && restartComposer.l(currentColor)) 32 else 16
            }
            if ((updatedChanged and 0x180) == 0) {
                dirty = dirty or if ((defaults and 4) == 0 && restartComposer.l(currentTrackColor)) 256 else 128
            }
            // Matches only when bit 0 is clear and all three slots hold their lower values, e.g.
            // 2, 16 and 128; drawing is skipped only then and only if u is true.
            if ((dirty and 0x93) == 146 && restartComposer.u()) {
                restartComposer.y()
            } else {
                restartComposer.z0()
                if ((updatedChanged and 1) != 0 && !restartComposer.g0()) {
                    restartComposer.y()
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                } else {
                    // Defaulted parameters take Modifier or ProgressDefaults values here, and
                    // their slot bits are cleared as in the branch above.
                    if (modifierDefault != 0) {
                        currentModifier = Modifier
                    }
                    if ((defaults and 2) != 0) {
                        currentColor = ProgressDefaults.color(restartComposer)
                        dirty = dirty and 0x70.inv()
                    }
                    if ((defaults and 4) != 0) {
                        currentTrackColor = ProgressDefaults.trackColor(restartComposer)
                        dirty = dirty and 0x380.inv()
                    }
                }
                restartComposer.Z()
                // For dirty 0x92 the flags come out as 0x2 | 0xc00 | 0x10 | 0x80, that is 0xc92.
                ProgressIndicators.indicator(
                    0.0f,
                    ProgressDefaults.strokeStyle,
                    (dirty and 0xe) or 0xc00 or (dirty and 0x70) or (dirty and 0x380),
                    16,
                    currentColor,
                    currentTrackColor,
                    restartComposer,
                    currentModifier
                )
            }
            val scope = restartComposer.a0()
            if (scope != null) {
                scope.d = ProgressContent(currentModifier, currentColor, currentTrackColor, updatedChanged, defaults)
            }
        }
    }
