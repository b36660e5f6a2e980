/*
 * Declares a static composition local defaulting to IndicationSettings, two prebuilt
 * PaddingModifierFactory instances for the bounded and unbounded cases, and three preset
 * SpacerStub value sets. The reduced soft set differs from SoftSpacer only in its last value.
 * createButtonColors hands out the prebuilt factories where it can.
 */
@file:JvmName("ButtonDefaults4")

package obfuscated

import androidx.compose.runtime.staticCompositionLocalOf

@JvmField
val LocalIndicationSettings = staticCompositionLocalOf { IndicationSettings() }

@JvmField
val BoundedIndicationFactory: PaddingModifierFactory =
    PaddingModifierFactory(true, Dimens4.unspecified, ColorSpace.unspecified)

@JvmField
val UnboundedIndicationFactory: PaddingModifierFactory =
    PaddingModifierFactory(false, Dimens4.unspecified, ColorSpace.unspecified)

@JvmField
val StrongSpacer: SpacerStub = SpacerStub(0.16F, 0.24F, 0.08F, 0.24F)

@JvmField
val SoftSpacer: SpacerStub = SpacerStub(0.08F, 0.12F, 0.04F, 0.12F)

@JvmField
val SoftSpacerReduced: SpacerStub = SpacerStub(0.08F, 0.12F, 0.04F, 0.1F)

/**
 * Any radius or color other than its unspecified marker allocates a new factory, e.g. radius 4f
 * gives a fresh instance.
 */
fun createButtonColors(
    bounded: Boolean = true,
    radius: Float = Dimens4.unspecified,
    color: Long = ColorSpace.unspecified
): IndicationFactory {
    // unspecified radius and color share the prebuilt factories
    if (Dimens4.floatEquals(radius, Dimens4.unspecified) && ColorSpace.valueEquals(color, ColorSpace.unspecified)) {
        return if (bounded) BoundedIndicationFactory else UnboundedIndicationFactory
    }
    return PaddingModifierFactory(bounded, radius, color)
}
