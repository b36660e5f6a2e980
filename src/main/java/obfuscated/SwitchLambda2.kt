/*
 * Replays a captured Switch call. It folds changedFlags and defaultMask into a dirty mask with one
 * bit slot per parameter, resolves defaulted arguments, maps checked to a ToggleState and
 * onCheckedChange to a remembered click lambda, then calls ToggleSwitch2.Switch. defaultMask bits
 * 1, 2, 4, 8, 0x10 and 0x20 mark checked, onCheckedChange, modifier, enabled, colors and
 * interactionSource as defaulted.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

internal class SwitchLambda(
    private val checked: Boolean,
    private val onCheckedChange: Function1<Boolean, UnitValue>?,
    private val modifier: Modifier?,
    private val enabled: Boolean,
    private val colors: ToggleColors?,
    private val interactionSource: DragHandler?,
    private val changed: Int,
    private val defaultMask: Int
) : LambdaBase<UnitValue>(2), DualFunction<Composer, Int, UnitValue> {

    override fun invoke(p1: Composer, p2: Int): UnitValue {
        val checked = this.checked
        val onCheckedChange = this.onCheckedChange
        var modifier = this.modifier
        var enabled = this.enabled
        var colors = this.colors
        var interactionSource = this.interactionSource
        val changedFlags = ComposeBits.updateChangedFlags(changed or 1)
        val defaults = defaultMask

        val composer = p1.r(-1406741137)
        var dirty: Int
        // A defaulted slot gets both bits (6, 0x30, 0x180, 0xc00, 0x30000). An empty incoming slot
        // gets the high value (4, 32, 256, 2048, 16384, 131072) when the composer check returns
        // true, and the low one (2, 16, 128, 1024, 8192, 65536) otherwise.
        if ((defaults and 1) != 0) {
            dirty = changedFlags or 6
        } else if ((changedFlags and 6) == 0) {
            dirty = (if (composer.e(checked)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }

        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composer.n(onCheckedChange)) 32 else 16)
        }

        val modifierDefault = defaults and 4
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changedFlags and 0x180) == 0) {
            dirty = dirty or (if (composer.N(modifier)) 256 else 128)
        }

        val enabledDefault = defaults and 8
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changedFlags and 0xc00) == 0) {
            dirty = dirty or (if (composer.e(enabled)) 2048 else 1024)
        }

        if ((changedFlags and 0x6000) == 0) {
            // colors has no both-bits case: when defaulted it gets 8192, and its slot is cleared
            // later once defaults are resolved.
            dirty = dirty or (if ((defaults and 0x10) == 0 && composer.N(colors)) 16384 else 8192)
        }

        val interactionSourceDefault = defaults and 0x20
        if (interactionSourceDefault == 0) {
            if ((changedFlags and 0x30000) == 0) {
                dirty = dirty or (if (composer.N(interactionSource)) 131072 else 65536)
            }
        } else {
            dirty = dirty or 196608
        }

        // Skipping needs the masked value to equal 74898, which is 2+16+128+1024+8192+65536. Every
        // slot must show its low bit, as defaulted slots also do, bit 0 must be clear, and
        // composer.u() must be true.
        if ((dirty and 0x12493) == 74898 && composer.u()) {
            composer.y()
        } else {
            composer.z0()
            var onClick: Function0<*>? = null
            // With bit 0 of changedFlags set and composer.g0() false, the captured arguments stay.
            // Otherwise each set default bit swaps in Modifier.T2, true, ToggleDefaults.colors or
            // null.
            if ((changedFlags and 1) != 0 && !composer.g0()) {
                composer.y()
                if ((defaults and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = Modifier.T2
                }
                if (enabledDefault != 0) {
                    enabled = true
                }
                if ((defaults and 0x10) != 0) {
                    colors = ToggleDefaults.colors(composer)
                    dirty = dirty and 0xe000.inv()
                }
                if (interactionSourceDefault != 0) {
                    interactionSource = null
                }
            }
            composer.Z()

            val state = if (checked) ToggleState.On else ToggleState.Off
            composer.O(1046936362)
            if (onCheckedChange != null) {
                // The click lambda is rebuilt when the onCheckedChange slot is exactly 32, the
                // checked slot is exactly 4, or composer.h() returns Composer.a.b. Otherwise the
                // stored one is reused along with the checked value it captured.
                val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or (if ((dirty and 0xe) == 4) 1 else 0)
                var cached = composer.h()
                if (invalid != 0 || cached === Composer.a.b) {
                    cached = CheckedToggleLambda(onCheckedChange, checked)
                    composer.H(cached)
                }
                onClick = cached as Function0<*>
            }
            composer.Y(false)
            // The 0x7ff80 mask drops bit 0 and the checked and onCheckedChange slots, which are
            // bits 1 to 6.
            ToggleSwitch2.Switch(state, onClick, modifier, enabled, colors, interactionSource, composer, dirty and 0x7ff80, 0)
        }

        // Restart with the resolved defaults on recomposition
        val scope = composer.a0()
        if (scope != null) {
            scope.d = SwitchLambda(checked, onCheckedChange, modifier, enabled, colors, interactionSource, changedFlags, defaults)
        }
        return UnitValue.INSTANCE
    }
}
