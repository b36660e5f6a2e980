/*
 * Groups defaults for a small indicator: a 52 size constant, container and content colors looked
 * up from Defaults5 tokens, and two composables. DrawIndicator draws a box with a fixed width,
 * height, color and shape. DrawSpacer draws a full-width bar of a given thickness and color. Both
 * fold each argument's change state into a dirty mask and skip when everything is unchanged and
 * the composer can skip. Otherwise they fill any defaulted argument inside startDefaults and
 * endDefaults, draw, and register a restart scope that passes the resolved values back in.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@AnnotationD
@AnnotationC
object SurfaceDefaults2 {
    val DefaultSize = 52F

    /**
     * Each color is looked up through the composer on every call, so the result follows whatever
     * the token resolves to in the current composition.
     */
    fun containerColor(composer: Composer?): Long {
        return ColorTokens.resolveColor(Defaults5.containerColor, composer)
    }

    fun contentColor(composer: Composer?): Long {
        return ColorTokens.resolveColor(Defaults5.contentColor, composer)
    }

    /**
     * The flag layout used here is as follows. In changed, the modifier takes mask 6, width 0x30,
     * height 0x180, color 0xc00 and shape 0x6000. In defaults, bits 1, 2, 4, 8 and 16 mark the
     * modifier, width, height, color and shape as not supplied.
     */
    fun DrawIndicator(width: Float, height: Float, changed: Int, defaults: Int, l: Long, composer: Composer, modifier: Modifier, shape: Shape) {
        val restartComposer = composer.startRestartGroup(-1895596205)
        var currentWidth = width
        var currentHeight = height
        var currentColor = l
        val modifierDefault = defaults and 1
        var dirty: Int
        var currentModifier: Modifier
        // A defaulted modifier is marked as static (6). Otherwise, if the caller gave no change
        // info, the composer is asked: 4 means changed and 2 means the same.
        if (modifierDefault != 0) {
            dirty = changed or 6
            currentModifier = modifier
        } else if ((changed and 6) == 0) {
            currentModifier = modifier
            dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
        } else {
            currentModifier = modifier
            dirty = changed
        }
        val widthDefault = defaults and 2
        if (widthDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.changed(width)) 32 else 16)
        }
        val heightDefault = defaults and 4
        if (heightDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.changed(height)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            // A defaulted color is reported as unchanged (1024) without asking the composer, since
            // its value is resolved below.
            val colorFlag = if ((defaults and 8) == 0 && restartComposer.changed(l)) {
                2048
            } else {
                1024
            }
            dirty = dirty or colorFlag
        }
        val shapeDefault = defaults and 0x10
        var currentShape: Shape
        if (shapeDefault != 0) {
            dirty = dirty or 0x6000
            currentShape = shape
        } else if ((changed and 0x6000) == 0) {
            currentShape = shape
            dirty = dirty or (if (restartComposer.changed(shape)) 16384 else 8192)
        } else {
            currentShape = shape
        }
        // The mask keeps the low bit of each argument's pair plus bit 1. Example:
        // 2|16|128|1024|8192 = 9362 means all five are unchanged, so drawing is skipped. A changed
        // modifier gives 4 instead of 2, the masked value no longer matches, and the box is drawn.
        if ((dirty and 0x2493) == 9362 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            restartComposer.startDefaults()
            // On a forced restart with defaults still valid, default resolution is skipped and the
            // values passed back by the restart scope are kept.
            if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
                restartComposer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                if (widthDefault != 0) {
                    // Default width is 24, while the default height comes from
                    // Defaults5.indicatorHeight.
                    currentWidth = 24F
                }
                if (heightDefault != 0) {
                    currentHeight = Defaults5.indicatorHeight
                }
                if ((defaults and 8) != 0) {
                    currentColor = ColorTokens.resolveColor(Defaults5.indicatorColor, restartComposer)
                }
                if (shapeDefault != 0) {
                    currentShape = Defaults5.indicatorShape
                }
            }
            restartComposer.endDefaults()
            // requiredHeight and requiredWidth ignore the incoming constraints, so the box always
            // gets exactly the resolved size.
            Spacers.SpacerBox(restartComposer,
                currentModifier.requiredHeight(Dp(currentHeight)).requiredWidth(Dp(currentWidth)).background(Color(currentColor.toULong()), currentShape))
        }
        // The restart passes the resolved values with bit 1 forced, while the defaults mask is
        // kept unchanged.
        restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
            DrawIndicator(currentWidth, currentHeight, changed or 1, defaults, currentColor, nextComposer, currentModifier, currentShape)
        }
    }

    /**
     * Here i carries the change flags and i1 the defaults mask: bit 1 for the modifier, 2 for
     * width and 4 for color.
     */
    fun DrawSpacer(modifier: Modifier, width: Float, l: Long, composer: Composer, i: Int, i1: Int) {
        val restartComposer = composer.startRestartGroup(-1498258020)
        var currentModifier = modifier
        var currentWidth = width
        var currentColor = l
        val modifierDefault = i1 and 1
        var dirty: Int
        if (modifierDefault != 0) {
            dirty = i or 6
        } else if ((i and 6) == 0) {
            dirty = (if (restartComposer.changed(modifier)) 4 else 2) or i
        } else {
            dirty = i
        }
        val widthDefault = i1 and 2
        if (widthDefault != 0) {
            dirty = dirty or 0x30
        } else if ((i and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.changed(width)) 32 else 16)
        }
        // The color's change bits are folded in and tested at once. Mask 0x93 against 146
        // (2|16|128) means the modifier, width and color are all unchanged and bit 1 is clear.
        if (((if ((i and 0x180) == 0) dirty or (if ((i1 and 4) == 0 && restartComposer.changed(l)) 256 else 128) else dirty) and 0x93) == 146 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            restartComposer.startDefaults()
            if ((i and 1) != 0 && !restartComposer.defaultsInvalid) {
                restartComposer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                if (widthDefault != 0) {
                    // The width parameter is the bar's thickness, so its default is the same
                    // indicator height that DrawIndicator uses.
                    currentWidth = Defaults5.indicatorHeight
                }
                if ((i1 and 4) != 0) {
                    currentColor = ColorTokens.resolveColor(Defaults5.indicatorColor, restartComposer)
                }
            }
            restartComposer.endDefaults()
            // The bar fills the available width and uses the width parameter as its height, with
            // square corners.
            Box(currentModifier.fillMaxWidth(1.0F).height(Dp(currentWidth)).background(Color(currentColor.toULong()), ShapeConstants.rectangle), restartComposer, 0)
        }
        // The restart uses the resolved values with bit 1 forced in i and the original defaults
        // mask.
        restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
            DrawSpacer(currentModifier, currentWidth, currentColor, nextComposer, i or 1, i1)
        }
    }
}
