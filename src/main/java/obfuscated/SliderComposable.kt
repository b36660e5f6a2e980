/*
 * Stores one slider track call's arguments with its changed and default masks. invoke folds
 * sliderState, modifier, colors, enabled and owner into a dirty mask of three-bit slots. It fills
 * in defaults for modifier, colors and enabled when its branch allows, then calls owner.track with
 * two null arguments and the default track start and end. A fresh instance with the same masks
 * goes to a0()?.d.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class SliderComposable(
    private val owner: SliderStyles,
    private val sliderState: SliderPosition,
    private val modifier: Modifier,
    private val colors: SliderColorSet,
    private val enabled: Boolean,
    private val changed: Int,
    private val default: Int,
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, intValue: Int) {
        val owner = this.owner
        val sliderState = this.sliderState
        var modifier = this.modifier
        var colors = this.colors
        var enabled = this.enabled
        val changed = ComposeBits.updateChangedFlags(this.changed or 0x1)
        val default = this.default

        // Restart group: each parameter sets bits in dirty when it changed or uses its default.
        val restartComposer = composer.r(593554206)
        // Slots in parameter order sit at shifts 1, 4, 7, 10 and 13: sliderState, modifier,
        // colors, enabled, owner. A defaulted slot gets both low bits, except colors, which gets
        // only 128.
        var dirty: Int
        if ((default and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (restartComposer.n(sliderState)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val modifierDefault = default and 2
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.N(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if ((default and 4) == 0 && restartComposer.N(colors)) 256 else 128)
        }
        val enabledDefault = default and 8
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (restartComposer.e(enabled)) 2048 else 1024)
        }
        if ((default and 0x10) != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (restartComposer.N(owner)) 16384 else 8192)
        }
        // 0x2493 picks bit 0 and the low bit of all five slots. The masked value equals 9362 only
        // when bit 0 is clear and every slot has its low bit set, and u() must also return true.
        if ((dirty and 0x2493) == 9362 && restartComposer.u()) {
            restartComposer.y()
        } else {
            restartComposer.z0()
            if ((changed and 1) != 0 && !restartComposer.g0()) {
                restartComposer.y()
                // The colors slot (0x380) is cleared on both paths when colors was defaulted, so
                // track gets no flags for colors the caller did not pass.
                if ((default and 4) != 0) {
                    dirty = dirty and 0x380.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = Modifier.T2
                }
                if ((default and 4) != 0) {
                    colors = SliderStyles.defaultColors(restartComposer)
                    dirty = dirty and 0x380.inv()
                }
                if (enabledDefault != 0) {
                    enabled = true
                }
            }
            restartComposer.Z()
            // Flags are remapped to track's argument slots. sliderState and modifier stay in
            // place, enabled moves from bits 10-12 down to 7-9, colors from 7-9 up to 10-12, and
            // owner from 13-15 to 25-27. 0xd80000 sets both low bits for the two track defaults at
            // arguments 6 and 7.
            owner.track(
                sliderState,
                modifier,
                enabled,
                colors,
                null,
                null,
                SliderTrackDefaults.defaultTrackStart,
                SliderTrackDefaults.defaultTrackEnd,
                restartComposer,
                (dirty and 0xe) or 0xd80000 or (dirty and 0x70) or ((dirty shr 3) and 0x380) or
                    ((dirty shl 3) and 0x1c00) or ((dirty shl 12) and 0xe000000),
                48,
            )
        }
        restartComposer.a0()?.d = SliderComposable(owner, sliderState, modifier, colors, enabled, changed, default)
    }
}
