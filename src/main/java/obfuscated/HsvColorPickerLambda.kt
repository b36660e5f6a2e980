/*
 * Re-runs the body of a color picker made of up to four sliders stacked top to bottom: hue,
 * saturation, lightness and alpha. The constructor captures every argument of one call plus two
 * bit masks. invoke rebuilds a dirty mask from them, substitutes default values for parameters
 * flagged as defaulted, and lays out a vertical container from the modifier. It adds a slider only
 * for each callback that is non-null. At the end it stores a fresh instance, with the same masks
 * and the possibly defaulted arguments, into the scope returned by group.a0() whenever that is
 * non-null.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * changedDefault has one bit per parameter in declaration order, 1 for modifier up to 0x100 for
 * onAlphaChange, and each set bit substitutes a default below. changed packs three bits per
 * parameter above a low bit 0.
 */
internal class HsvColorPickerLambda(
    private val modifier: Modifier,
    private val hue: Float,
    private val saturation: Float,
    private val lightness: Float,
    private val alpha: Float,
    private val onHueChange: ((Float) -> UnitValue)?,
    private val onSaturationChange: ((Float) -> UnitValue)?,
    private val onLightnessChange: ((Float) -> UnitValue)?,
    private val onAlphaChange: ((Float) -> UnitValue)?,
    private val changed: Int,
    private val changedDefault: Int
) : ArityLambda(2), BinaryFunction<Composer, Int, UnitValue> {

    override fun invoke(composer: Composer, changedArg: Int): UnitValue {
        val modifier = this.modifier
        var hue = this.hue
        var saturation = this.saturation
        var lightness = this.lightness
        var alpha = this.alpha
        var onHueChange = this.onHueChange
        var onSaturationChange = this.onSaturationChange
        var onLightnessChange = this.onLightnessChange
        var onAlphaChange = this.onAlphaChange
        val changed = this.changed
        // Bit 0 is forced on, and this same forcedChanged is what the fresh instance at the end
        // captures, so it stays set on every later run.
        val forcedChanged = changed or 1
        val defaults = changedDefault
        val group = composer.r(168267074)
        var dirty: Int
        // Each parameter owns a three-bit slot: modifier at bits 1 to 3, hue at 4 to 6, and so on
        // up to onAlphaChange at 25 to 27. A defaulted parameter fills the two low bits of its
        // slot. A slot the caller left at zero is probed on group and gets the higher bit when the
        // probe is true, the lower otherwise. A slot the caller already filled keeps its bits.
        if ((defaults and 1) != 0) {
            dirty = changed or 7
        } else if ((forcedChanged and 0xe) == 0) {
            dirty = (if (group.N(modifier)) 4 else 2) or forcedChanged
        } else {
            dirty = forcedChanged
        }
        val hueDefault = defaults and 2
        if (hueDefault != 0) {
            dirty = dirty or 0x30
        } else if ((forcedChanged and 0x70) == 0) {
            // Example for hue: with its slot zero, a true group.changed(hue) adds 32 and a false
            // one adds 16, while a defaulted hue adds 0x30, both bits.
            dirty = dirty or (if (group.changed(hue)) 32 else 16)
        }
        val saturationDefault = defaults and 4
        if (saturationDefault != 0) {
            dirty = dirty or 0x180
        } else if ((forcedChanged and 0x380) == 0) {
            dirty = dirty or (if (group.changed(saturation)) 256 else 128)
        }
        val lightnessDefault = defaults and 8
        if (lightnessDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((forcedChanged and 0x1c00) == 0) {
            dirty = dirty or (if (group.changed(lightness)) 2048 else 1024)
        }
        val alphaDefault = defaults and 0x10
        if (alphaDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((forcedChanged and 0xe000) == 0) {
            dirty = dirty or (if (group.changed(alpha)) 16384 else 8192)
        }
        val hueChangeDefault = defaults and 0x20
        if (hueChangeDefault != 0) {
            dirty = dirty or 196608
        } else if ((forcedChanged and 0x70000) == 0) {
            dirty = dirty or (if (group.N(onHueChange)) 131072 else 65536)
        }
        val saturationChangeDefault = defaults and 0x40
        if (saturationChangeDefault != 0) {
            dirty = dirty or 1572864
        } else if ((forcedChanged and 0x380000) == 0) {
            dirty = dirty or (if (group.N(onSaturationChange)) 1048576 else 524288)
        }
        val lightnessChangeDefault = defaults and 0x80
        if (lightnessChangeDefault != 0) {
            dirty = dirty or 12582912
        } else if ((forcedChanged and 0x1c00000) == 0) {
            dirty = dirty or (if (group.N(onLightnessChange)) 8388608 else 4194304)
        }
        val alphaChangeDefault = defaults and 0x100
        if (alphaChangeDefault != 0) {
            dirty = dirty or 100663296
        } else if ((forcedChanged and 0xe000000) == 0) {
            dirty = dirty or (if (group.N(onAlphaChange)) 67108864 else 33554432)
        }
        // nothing changed and recomposition may be skipped
        if ((dirty and 0xb6db6db) == 38347922 && group.u()) {
            group.y()
        } else {
            // Defaults are applied only here, after the mask is built, so the mask reflects the
            // caller's values. The defaults are hue 0, saturation and lightness 0.5, alpha 1, and
            // null callbacks. These substituted values are also what the fresh instance at the end
            // captures.
            hue = if (hueDefault != 0) 0.0f else hue
            if (saturationDefault != 0) {
                saturation = 0.5f
            }
            if (lightnessDefault != 0) {
                lightness = 0.5f
            }
            if (alphaDefault != 0) {
                alpha = 1.0f
            }
            if (hueChangeDefault != 0) {
                onHueChange = null
            }
            if (saturationChangeDefault != 0) {
                onSaturationChange = null
            }
            if (lightnessChangeDefault != 0) {
                onLightnessChange = null
            }
            if (alphaChangeDefault != 0) {
                onAlphaChange = null
            }
            group.g(-483455358)
            // The container stacks children from the top with start alignment. Density, layout
            // direction and view configuration are read from composition locals and applied to the
            // new node together with the measure policy.
            val arrangement: Arrangement.Vertical = Arrangement.Top
            val measurePolicy = androidx.compose.foundation.layout.o.a(arrangement, LayoutAlignment.Presets.start, group, 0)
            group.g(-1323940314)
            val density = group.Q(CompositionLocalsHolder.localDensity) as PixelDensity
            val layoutDirection = group.Q(CompositionLocalsHolder.localLayoutDirection) as LayoutDirectionValue
            val viewConfiguration = group.Q(CompositionLocalsHolder.localViewConfiguration) as ViewConfigValue
            val nodeFactory = UiNodeFactory.Hooks.nodeConstructor
            val content = LayoutMaterializer.materializerOf(modifier)
            group.t()
            if (group.T) {
                group.x(nodeFactory)
            } else {
                group.E()
            }
            group.z = false
            NodeUpdater.set(group, measurePolicy, UiNodeFactory.Hooks.setMeasurePolicy)
            NodeUpdater.set(group, density, UiNodeFactory.Hooks.setDensity)
            NodeUpdater.set(group, layoutDirection, UiNodeFactory.Hooks.setLayoutDirection)
            ComposeOutlines.invokeMaterialized(
                0,
                content,
                ComposeOutlines.applyAndWrap(group, viewConfiguration, UiNodeFactory.Hooks.setViewConfiguration, group),
                group,
                2058660585
            )
            group.g(-1163856341)
            group.g(-1218671762)
            // A null callback leaves its slider out entirely, so with all four callbacks defaulted
            // the container has no children.
            if (onHueChange != null) {
                // Hue, saturation and lightness keep their dirty slots, which line up with this
                // slider's argument order. 6 fills the two low bits of the first slot, the same
                // pattern a defaulted modifier gets above. The callback's own slot is left zero.
                ColorSliders.hueSlider(
                    Modifier, hue, saturation, lightness, onHueChange, group,
                    (dirty and 0x70) or 6 or (dirty and 0x380) or (dirty and 0x1c00), 0
                )
            }
            group.Y(false)
            group.g(-1218671472)
            if (onSaturationChange != null) {
                ColorSliders.saturationSlider(
                    Modifier, hue, saturation, lightness, onSaturationChange, group,
                    (dirty and 0x70) or 6 or (dirty and 0x380) or (dirty and 0x1c00), 0
                )
            }
            group.Y(false)
            group.g(-1218671162)
            if (onLightnessChange != null) {
                // Hue and saturation are passed as constants 0.0f here, so only the lightness slot
                // is copied from dirty.
                ColorSliders.lightnessSlider(
                    Modifier, 0.0f, 0.0f, lightness, onLightnessChange, group,
                    (dirty and 0x1c00) or 6, 6
                )
            }
            group.Y(false)
            if (onAlphaChange != null) {
                // Alpha is this slider's third argument, so its dirty slot at bits 13 to 15 shifts
                // right by 6 into bits 7 to 9. For example, a defaulted alpha contributes 0x6000,
                // which becomes 0x180. Hue keeps bits 4 to 6.
                ColorSliders.alphaSlider(
                    Modifier, hue, alpha, onAlphaChange, group,
                    (dirty and 0x70) or 6 or ((dirty shr 6) and 0x380), 0
                )
            }
            GroupEnders.endGroups(group, false, false, true, false)
            group.Y(false)
        }
        // This runs after both branches, so the fresh instance is stored even when the body above
        // was not run.
        val scope = group.a0()
        if (scope != null) {
            scope.d = HsvColorPickerLambda(
                modifier, hue, saturation, lightness, alpha,
                onHueChange, onSaturationChange, onLightnessChange, onAlphaChange,
                forcedChanged, defaults
            )
        }
        return UnitValue.INSTANCE
    }
}
