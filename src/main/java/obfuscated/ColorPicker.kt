/*
 * Composable color picker that seeds hue, saturation, lightness and alpha states from initialColor
 * once, then builds a color from them on every pass. It reports that color with its hex string
 * through onColorChange. It lays out a column holding a panel, which gets the current hue,
 * saturation and lightness and a callback bound to the saturation and lightness states, then an
 * inner column of sliders and a color model selector. Each callback handed to a child is kept in a
 * composer slot and rebuilt only when N flags its state or the slot is empty. At the end, a
 * ColorPickerRecomposer holding the arguments is stored on the scope from a0(), when one exists.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
fun ColorPicker(
    modifier: Modifier,
    selectionRadius: Float,
    initialColor: Long,
    onColorChange: (ColorValue, String) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // Copied into a var because a defaulted radius becomes 8f further down, and that resolved
    // value is what the scope stores at the end.
    var radius = selectionRadius
    val groupComposer = composer.r(1498917203)
    val modifierDefaulted = defaults and 1
    var actualModifier: Modifier
    var dirty: Int
    // Modifier bits of dirty: a defaulted modifier adds 6. If changed has none of the bits 0xe,
    // groupComposer.N(modifier) adds 4 when true and 2 when false. Otherwise changed is kept as it
    // is.
    if (modifierDefaulted != 0) {
        dirty = changed or 6
        actualModifier = modifier
    } else if ((changed and 0xe) == 0) {
        actualModifier = modifier
        dirty = (if (groupComposer.N(modifier)) 4 else 2) or changed
    } else {
        actualModifier = modifier
        dirty = changed
    }
    val radiusDefaulted = defaults and 2
    // The radius, initial color and callback follow the same scheme with their own masks. A
    // defaulted argument adds 0x30, 0x180 or 0xc00. An unset field adds the higher value (32, 256,
    // 2048) when i, l or N returns true and the lower one (16, 128, 1024) when it returns false.
    if (radiusDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (groupComposer.i(radius)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (groupComposer.l(initialColor)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (groupComposer.N(onColorChange)) 2048 else 1024)
    }
    // Example: with no defaults, changed 0 and every check false, dirty is 2 + 16 + 128 + 1024 =
    // 1170, which survives the mask 0x16db unchanged. If u() is then true, only y() runs: no state
    // is read, onColorChange is not called and no layout is emitted.
    if ((dirty and 0x16db) == 1170 && groupComposer.u()) {
        groupComposer.y()
    } else {
        // Modifier here is the companion object, used as the starting modifier when the caller
        // gave none.
        actualModifier = if (modifierDefaulted != 0) Modifier else actualModifier
        if (radiusDefaulted != 0) {
            radius = 8f
        }
        // The model state, starting at HSL, is created only when the object from h() is identical
        // to Composer.a.b. On passes where h() returns the earlier stored object, that object is
        // reused, so values written into it are kept.
        groupComposer.g(-492369756)
        var modelSlot = groupComposer.h()
        val empty = Composer.a.b
        if (modelSlot === empty) {
            modelSlot = androidx.compose.runtime.C.g(ColorModel.HSL)
            groupComposer.H(modelSlot)
        }
        groupComposer.Y(false)
        val colorModel = modelSlot as MutableState<ColorModel>

        // Hue, saturation and lightness of the initial color are each kept in their own state
        val hsl = ColorToHsl.toHsl(initialColor)
        groupComposer.g(-492369756)
        val hueSlot = groupComposer.h()
        val hueValue = if (hueSlot === empty) ComposeHelpers.storeFloatState(hsl[0], groupComposer) else hueSlot
        groupComposer.Y(false)
        val hue = hueValue as MutableState<Float>
        groupComposer.g(-492369756)
        val saturationSlot = groupComposer.h()
        val saturationValue =
            if (saturationSlot === empty) ComposeHelpers.storeFloatState(hsl[1], groupComposer) else saturationSlot
        groupComposer.Y(false)
        val saturation = saturationValue as MutableState<Float>
        groupComposer.g(-492369756)
        val lightnessSlot = groupComposer.h()
        val lightnessValue =
            if (lightnessSlot === empty) ComposeHelpers.storeFloatState(hsl[2], groupComposer) else lightnessSlot
        groupComposer.Y(false)
        val lightness = lightnessValue as MutableState<Float>
        groupComposer.g(-492369756)
        var alphaSlot = groupComposer.h()
        if (alphaSlot === empty) {
            // Alpha is seeded from ColorValue.alphaOf(initialColor) and, like the others, only
            // when its slot is empty.
            alphaSlot = androidx.compose.runtime.C.g(ColorValue.alphaOf(initialColor))
            groupComposer.H(alphaSlot)
        }
        groupComposer.Y(false)
        val alpha = alphaSlot as MutableState<Float>

        // Rebuilt from the four current state values each time this branch runs, so any write to
        // those states shows up in the color of the next pass.
        val color = ColorValue.Factory.fromHsl(
            ColorValue.factory,
            hue.value,
            saturation.value,
            lightness.value,
            alpha.value,
            16
        )
        // Called on every pass that reaches this branch, the first one included, so the caller
        // gets the seeded color before any user input.
        onColorChange(ColorValue(color), ColorToHsl.toHexString(color))

        val columnAlignment = AlignmentDefaults.pickerAlignment
        groupComposer.g(-483455358)
        val topArrangement = androidx.compose.foundation.layout.e.d
        // The outer column's policy combines the shared topArrangement with pickerAlignment and
        // the flag 48.
        val columnPolicy = androidx.compose.foundation.layout.o.a(topArrangement, columnAlignment, groupComposer, 48)
        groupComposer.g(-1323940314)
        val densityLocal = UiLocals.density
        // Density, layout direction and view configuration are read through Q from the UiLocals
        // keys. The inner column reads the same keys again.
        val density = groupComposer.Q(densityLocal)
        val directionLocal = UiLocals.layoutDirection
        val layoutDirection = groupComposer.Q(directionLocal)
        val configurationLocal = UiLocals.viewConfiguration
        val viewConfiguration = groupComposer.Q(configurationLocal)
        val nodeFactory = LayoutNodeSetters.nodeFactory
        val columnContent = LayoutMaterializer.materializerOf(actualModifier)
        groupComposer.t()
        // The node comes from x(nodeFactory) when T is set and from E() otherwise. After that the
        // setters apply, in this order: measure policy, density and direction, then view
        // configuration inside materializeContent.
        if (groupComposer.T) {
            groupComposer.x(nodeFactory)
        } else {
            groupComposer.E()
        }
        groupComposer.z = false
        val setMeasurePolicy = LayoutNodeSetters.setMeasurePolicy
        NodeUpdater.set(groupComposer, columnPolicy, setMeasurePolicy)
        val setDensity = LayoutNodeSetters.setDensity
        NodeUpdater.set(groupComposer, density, setDensity)
        val setLayoutDirection = LayoutNodeSetters.setLayoutDirection
        NodeUpdater.set(groupComposer, layoutDirection, setLayoutDirection)
        val setViewConfiguration = LayoutNodeSetters.setViewConfiguration
        ComposeHelpers.materializeContent(
            0,
            columnContent,
            ComposeHelpers.updateConfiguration(groupComposer, viewConfiguration, setViewConfiguration, groupComposer),
            groupComposer,
            2058660585
        )
        groupComposer.g(-1163856341)
        // The panel's modifier comes from o0.d with 1.0f and is passed to f.a together with
        // 1.3333334f, which equals 4/3.
        val pickerArea = androidx.compose.foundation.layout.f.a(
            androidx.compose.foundation.layout.o0.d(Modifier, 1.0f),
            1.3333334f
        )
        val currentHue = hue.value
        val currentSaturation = saturation.value
        val currentLightness = lightness.value
        groupComposer.g(511388516)
        // The panel callback holds both the saturation and the lightness state. It is rebuilt when
        // N flags either of them or when no callback is stored yet.
        val areaChanged = groupComposer.N(saturation) or groupComposer.N(lightness)
        var areaCallback = groupComposer.h()
        if (areaChanged || areaCallback === empty) {
            areaCallback = SaturationLightnessUpdater(saturation, lightness)
            groupComposer.H(areaCallback)
        }
        groupComposer.Y(false)
        val onAreaChange = areaCallback as Function2<*, *, *>
        // Shifting dirty left by 9 and masking with 0xe000 moves the radius bits (0x70) up; for
        // example, a defaulted radius's 0x30 becomes 0x6000, which is then ORed with 6.
        ColorPickerControls.panel(
            pickerArea,
            currentHue,
            currentSaturation,
            currentLightness,
            radius,
            onAreaChange,
            groupComposer,
            ((dirty shl 9) and 0xe000) or 6,
            0
        )
        // The same 8f is passed to g0.f for both the inner column's modifier and the sliders' own
        // modifier.
        val spacing = 8f
        val sliderColumnModifier = androidx.compose.foundation.layout.g0.f(Modifier, spacing)
        groupComposer.g(-483455358)
        // The inner column reuses topArrangement, nodeFactory and the outer column's setters, but
        // with startAlignment and flag 0.
        val sliderPolicy = androidx.compose.foundation.layout.o.a(
            topArrangement,
            AlignmentDefaults.startAlignment,
            groupComposer,
            0
        )
        groupComposer.g(-1323940314)
        val sliderDensity = groupComposer.Q(densityLocal)
        val sliderDirection = groupComposer.Q(directionLocal)
        val sliderConfiguration = groupComposer.Q(configurationLocal)
        val sliderContent = LayoutMaterializer.materializerOf(sliderColumnModifier)
        groupComposer.t()
        if (groupComposer.T) {
            groupComposer.x(nodeFactory)
        } else {
            groupComposer.E()
        }
        groupComposer.z = false
        NodeUpdater.set(groupComposer, sliderPolicy, setMeasurePolicy)
        NodeUpdater.set(groupComposer, sliderDensity, setDensity)
        NodeUpdater.set(groupComposer, sliderDirection, setLayoutDirection)
        ComposeHelpers.materializeContent(
            0,
            sliderContent,
            ComposeHelpers.updateConfiguration(groupComposer, sliderConfiguration, setViewConfiguration, groupComposer),
            groupComposer,
            2058660585
        )
        groupComposer.g(-1163856341)
        val slidersModifier = androidx.compose.foundation.layout.g0.f(Modifier, spacing)
        // The sliders receive all four values but callbacks only for hue and alpha. In this
        // function, only the panel callback is bound to the saturation and lightness states.
        val sliderHue = hue.value
        val sliderSaturation = saturation.value
        val sliderLightness = lightness.value
        val sliderAlpha = alpha.value
        groupComposer.g(1157296644)
        val hueChanged = groupComposer.N(hue)
        var hueCallback = groupComposer.h()
        if (hueChanged || hueCallback === empty) {
            hueCallback = HueUpdater(hue)
            groupComposer.H(hueCallback)
        }
        groupComposer.Y(false)
        val onHueChange = hueCallback as Function1<*, *>
        groupComposer.g(1157296644)
        val alphaChanged = groupComposer.N(alpha)
        var alphaCallback = groupComposer.h()
        if (alphaChanged || alphaCallback === empty) {
            alphaCallback = AlphaUpdater(alpha)
            groupComposer.H(alphaCallback)
        }
        groupComposer.Y(false)
        ColorSliders.show(
            slidersModifier,
            null,
            sliderHue,
            sliderSaturation,
            sliderLightness,
            sliderAlpha,
            onHueChange,
            alphaCallback as Function1<*, *>,
            groupComposer,
            6,
            2
        )
        // The selector gets the combined color and the current model, with a ColorModelUpdater
        // bound to the model state.
        val model = colorModel.value
        groupComposer.g(1157296644)
        val modelChanged = groupComposer.N(colorModel)
        var modelCallback = groupComposer.h()
        if (modelChanged || modelCallback === empty) {
            modelCallback = ColorModelUpdater(colorModel)
            groupComposer.H(modelCallback)
        }
        groupComposer.Y(false)
        ColorModelSelector.show(color, model, modelCallback as Function1<*, *>, groupComposer, 0)
        GroupHelpers.closeGroups(groupComposer, false, false, true, false)
        GroupHelpers.closeGroups(groupComposer, false, false, false, true)
        groupComposer.Y(false)
        groupComposer.Y(false)
    }
    // When a0() returns null, nothing is stored. Otherwise the ColorPickerRecomposer keeps the
    // modifier and radius with the original changed and defaults. On the skipped path these have
    // not been resolved from their defaults.
    val scope = groupComposer.a0() ?: return
    scope.d = ColorPickerRecomposer(actualModifier, radius, initialColor, onColorChange, changed, defaults)
}
