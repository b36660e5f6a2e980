/*
 * Draws a clickable surface button in two layers. TextActionButton picks a theme look, wraps the
 * text in a content lambda and delegates to ActionButton. ActionButton folds every argument into a
 * dirty bitmask, fills the parameters marked as defaulted, and renders through
 * Surfaces.clickableSurface. ActionButton also keeps an interaction tracker and a semantics block
 * in composer slots, and passes the tracker to the elevation state. Each method ends by storing a
 * restart object with the resolved arguments on the scope from composer.a0(), when that scope is
 * non-null.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@ClassMarker
object ActionButtons {
    @JvmField
    val DefaultSliderPadding: Float = 56f

    /**
     * Passed as both of the first two size arguments to o0.q in TextActionButton; the other two
     * are 0.
     */
    @JvmField
    val DefaultSliderWidth: Float = 48f

    @JvmField
    val DefaultSliderHeight: Float = 20f

    /**
     * onDismiss and text are always used as given. The modifier, shape, colors and elevation are
     * kept only when bit 0 of changed is set and composer.g0() is false. Otherwise all five are
     * replaced by theme values: the default shape with every corner from CornerExtents.of(50), the
     * accent background, a content color derived from it, and elevation 0. ActionButton is called
     * with defaults 0, so none of its own defaults fire.
     */
    @JvmStatic
    fun TextActionButton(
        text: TextContent,
        onDismiss: () -> Unit,
        modifier: Modifier.a,
        shape: CornerShape,
        backgroundColor: Long,
        contentColor: Long,
        colorFactory: ElevationSource,
        composer: Composer,
        changed: Int,
    ) {
        var color = backgroundColor
        var usedContentColor = contentColor
        val restartComposer = composer.r(-1506973027)
        // Only onDismiss goes through composer.n, giving 32 or 16; the other parameter bits come
        // from the fixed constant ORed on top of changed.
        val dirty = changed or (if (restartComposer.n(onDismiss)) 32 else 16) or 0x2496d80
        val usedModifier: Modifier.a
        val usedShape: CornerShape
        val usedElevation: ElevationSource
        // When composer.F returns false nothing is drawn, and the caller's modifier, shape and
        // elevation go straight to the restart object.
        if (restartComposer.F(dirty and 1, (0x2492493 and dirty) != 38347922)) {
            restartComposer.z0()
            val defaultsDirty: Int
            if ((changed and 1) != 0 && !restartComposer.g0()) {
                restartComposer.y()
                // Clears bits 16 to 27. Only the onDismiss bits are used below: shr 3 and 0xe turn
                // 32 into 4 and 16 into 2, which are the values ActionButton reads for onDismiss.
                defaultsDirty = dirty and 0xf000ffff.toInt()
                usedModifier = modifier
                usedShape = shape
                usedElevation = colorFactory
            } else {
                usedModifier = Modifier.T2
                val themeShape = ThemeValues.shapes(restartComposer).defaultShape
                val corner = CornerExtents.of(50)
                usedShape = themeShape.withCorners(corner, corner, corner, corner)
                color = ThemeValues.colors(restartComposer).accentColor()
                // Derived from the accent color just chosen, not from the backgroundColor
                // argument, so the two stay paired.
                usedContentColor = ContentColors.forBackground(color, restartComposer)
                usedElevation = ElevationDefaults.elevation(0.0f, restartComposer, 24576, 15)
                defaultsDirty = dirty and 0xf000ffff.toInt()
            }
            restartComposer.Z()
            ActionButton(
                onDismiss,
                androidx.compose.foundation.layout.o0.q(usedModifier, DefaultSliderWidth, DefaultSliderWidth, 0.0f, 0.0f, 12),
                usedShape,
                color,
                usedContentColor,
                usedElevation,
                ComposableLambdas.create(-555697957, restartComposer, TextButtonContent(text)),
                restartComposer,
                ((defaultsDirty shr 3) and 0xe) or 0xc00180,
                0,
            )
        } else {
            restartComposer.y()
            usedModifier = modifier
            usedShape = shape
            usedElevation = colorFactory
        }
        val scope = restartComposer.a0()
        if (scope != null) {
            scope.d = TextActionButtonRestart(text, onDismiss, usedModifier, usedShape, color, usedContentColor, usedElevation, changed)
        }
    }

    /**
     * Bits 2, 8, 0x20 and 0x40 of defaults mark the modifier, shape, content color and elevation
     * as defaulted; bit 4 only sets flags. A parameter whose bits in changed are zero gets a value
     * from a composer check, while a defaulted one gets a fixed value. Example: defaults 8 forces
     * the shape slot to 1024, and in the default branch it swaps in the theme shape.
     */
    @JvmStatic
    fun ActionButton(
        onDismiss: () -> Unit,
        modifier: Modifier,
        shape: CornerShape,
        backgroundColor: Long,
        contentColor: Long,
        colorFactory: ElevationSource,
        content: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val restartComposer = composer.r(-482679837)
        // The caller's onDismiss bits are kept when bits 1-2 of changed are nonzero; otherwise
        // composer.n chooses between 4 and 2.
        var dirty: Int = if ((changed and 6) == 0) {
            (if (restartComposer.n(onDismiss)) 4 else 2) or changed
        } else {
            changed
        }
        val modifierDefault = defaults and 2
        var usedModifier: Modifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.N(modifier)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.N(null)) 256 else 128)
        }
        var usedShape = shape
        // The shape slot becomes 2048 only when shape is not defaulted and composer.N(shape) is
        // true; a defaulted shape always gives 1024.
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if ((defaults and 8) == 0 && restartComposer.N(shape)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (restartComposer.l(backgroundColor)) 16384 else 8192)
        }
        var usedContentColor = contentColor
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if ((defaults and 0x20) == 0 && restartComposer.l(contentColor)) 131072 else 65536)
        }
        var usedElevation = colorFactory
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if ((defaults and 0x40) == 0 && restartComposer.N(colorFactory)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (restartComposer.n(content)) 8388608 else 4194304)
        }
        if (restartComposer.F(dirty and 1, (0x492493 and dirty) != 4793490)) {
            restartComposer.z0()
            // The passed values are kept, but the slots of defaulted parameters are still cleared,
            // so those bits reach the calls below as zero.
            if ((changed and 1) != 0 && !restartComposer.g0()) {
                restartComposer.y()
                if ((defaults and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
                if ((defaults and 0x20) != 0) {
                    dirty = dirty and 0x70000.inv()
                }
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    usedModifier = Modifier.T2
                }
                if ((defaults and 8) != 0) {
                    val themeShape = ThemeValues.shapes(restartComposer).defaultShape
                    val corner = CornerExtents.of(50)
                    usedShape = themeShape.withCorners(corner, corner, corner, corner)
                    dirty = dirty and 0x1c00.inv()
                }
                if ((defaults and 0x20) != 0) {
                    // Computed from the passed backgroundColor, so a defaulted content color
                    // matches whatever background was given.
                    usedContentColor = ContentColors.forBackground(backgroundColor, restartComposer)
                    dirty = dirty and 0x70000.inv()
                }
                if ((defaults and 0x40) != 0) {
                    usedElevation = ElevationDefaults.elevation(0.0f, restartComposer, 24576, 15)
                    dirty = dirty and 0x380000.inv()
                }
            }
            restartComposer.Z()
            // composer.h() is compared with Composer.a.b. On a match, a new tracker from
            // InteractionSources.create() goes to composer.H; otherwise the returned value is cast
            // and used. The semantics block below follows the same pattern.
            restartComposer.O(36083320)
            var interactionSource = restartComposer.h()
            val empty = Composer.a.b
            if (interactionSource == empty) {
                interactionSource = InteractionSources.create()
                restartComposer.H(interactionSource)
            }
            val interactions = interactionSource as InteractionTracker
            restartComposer.Y(false)
            var semanticsBlock = restartComposer.h()
            if (semanticsBlock == empty) {
                semanticsBlock = SharedLambda(5)
                restartComposer.H(semanticsBlock)
            }
            // The elevation bits move with shr 15: 1048576 becomes 32 and 524288 becomes 16, both
            // inside 0x70. The flags word forwards the onDismiss, shape, background and
            // content-color slots unchanged and adds 0x30000000.
            @Suppress("UNCHECKED_CAST")
            Surfaces.clickableSurface(
                onDismiss,
                SemanticsModifiers.semantics(usedModifier, false, semanticsBlock as Function1<Any?, Unit>),
                false,
                usedShape,
                backgroundColor,
                usedContentColor,
                (usedElevation.elevationState(interactions, restartComposer, (dirty shr 15) and 0x70).value as DpValue).value,
                interactions,
                ComposableLambdas.create(-1823447062, restartComposer, ActionButtonContent(usedContentColor, content)),
                restartComposer,
                (dirty and 0x1c00) or ((dirty and 0xe) or 0x30000000) or (0xe000 and dirty) or (dirty and 0x70000),
                68,
            )
        } else {
            restartComposer.y()
        }
        val scope = restartComposer.a0()
        if (scope != null) {
            scope.d = ActionButtonRestart(onDismiss, usedModifier, usedShape, backgroundColor, usedContentColor, usedElevation, content, changed, defaults)
        }
    }
}
