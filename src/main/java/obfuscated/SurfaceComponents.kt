/*
 * Provides composable surfaces plus shared animation constants. Each function folds its arguments
 * into a dirty bitmask, with bit 0 taken from changed and one three-bit slot per parameter in
 * argument order. It takes the y() path only when bit 0 is clear, every slot has its lower bit
 * set, and u() returns true. Otherwise it builds a modifier and a remembered content lambda and
 * calls Surfaces.surface, forwarding the color slots at the positions that call expects. Finally,
 * it stores a restart object holding its arguments on the scope from a0().
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@ClassMarker
object SurfaceComponents {
    @JvmField
    val defaultAngle: Float = 90f

    @JvmField
    val fastSpring: TweenAnimationSpec

    @JvmField
    val secondaryFastSpring: TweenAnimationSpec

    /**
     * Both tweens use the same easing value, read once, and 250 ms durations, built through two
     * separate AnimationSpecs.tween calls with identical arguments.
     */
    init {
        val easing = EasingCurves.standard
        fastSpring = AnimationSpecs.tween(durationMillis = 250, easing = easing)
        secondaryFastSpring = AnimationSpecs.tween(durationMillis = 250, easing = easing)
    }

    @JvmStatic
    fun GradientSurface(
        selectedIndex: Int,
        modifier: Modifier?,
        containerColor: Long,
        contentColor: Long,
        padding: Float,
        scrollState: ScrollStateHolder?,
        overlayContent: Function3<*, *, *, *>?,
        secondaryContent: Function2<Composer, Int, Unit>?,
        content: Function2<Composer, Int, Unit>?,
        composer: Composer,
        changed: Int,
    ) {
        // Slots: selectedIndex 0x6, modifier 0x30, containerColor 0x180, contentColor 0xc00,
        // padding 0x6000, scrollState 0x30000, overlayContent 0x180000, secondaryContent 0xc00000,
        // content 0x6000000. A slot already set in changed is kept as given, and only empty slots
        // are filled from the composer checks: the upper bit when the check returns true, the
        // lower bit otherwise.
        val restartComposer: androidx.compose.runtime.b = composer.r(-1594140035)
        // Each parameter contributes two bits telling whether it changed since the last composition.
        var dirty: Int = if ((changed and 6) == 0) {
            (if (restartComposer.k(selectedIndex)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.N(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.l(containerColor)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (restartComposer.l(contentColor)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (restartComposer.i(padding)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (restartComposer.N(scrollState)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (restartComposer.n(overlayContent)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (restartComposer.n(secondaryContent)) 8388608 else 4194304)
        }
        if ((0x6000000 and changed) == 0) {
            dirty = dirty or (if (restartComposer.n(content)) 67108864 else 33554432)
        }
        // 0x2492493 selects bit 0 and the lower bit of all nine slots, and 38347922 is 0x2492492,
        // so a match needs bit 0 clear and every lower bit set. Example: if only content's check
        // returned true, its slot holds 67108864 instead of 33554432 and the body runs.
        if ((dirty and 0x2492493) == 38347922 && restartComposer.u()) {
            restartComposer.y()
        } else {
            // The modifier chain is built inside out: o0.d with 1.0f, then o0.v with centerStart
            // and 2, horizontal scroll bound to scrollState, selectable group, and clipToBounds
            // last.
            val fillModifier = androidx.compose.foundation.layout.o0.d(modifier, 1.0f)
            // containerColor and contentColor sit at argument positions 2 and 3 both here and in
            // Surfaces.surface, so their slots pass through unshifted under masks 0x380 and
            // 0x1c00. 0xc00000 sets both bits of the slot at position 7, where the content lambda
            // goes.
            Surfaces.surface(
                ClipModifiers.clipToBounds(
                    SelectableGroups.selectableGroup(
                        ScrollModifiers.horizontalScroll(
                            androidx.compose.foundation.layout.o0.v(fillModifier, Alignments.centerStart, 2),
                            scrollState,
                            false,
                        )
                    )
                ),
                null,
                containerColor,
                contentColor,
                0.0f,
                0.0f,
                null,
                ComposableLambdas.rememberLambda(
                    1556158104,
                    restartComposer,
                    GradientSurfaceContent(padding, selectedIndex, overlayContent, content, secondaryContent, scrollState),
                ),
                restartComposer,
                (dirty and 0x380) or 0xc00000 or (dirty and 0x1c00),
                114,
            )
        }
        // The restart object receives the caller's original changed, not the computed dirty value.
        val scope = restartComposer.a0()
        if (scope != null) {
            scope.d = GradientSurfaceRestart(
                selectedIndex,
                modifier,
                containerColor,
                contentColor,
                padding,
                scrollState,
                overlayContent,
                secondaryContent,
                content,
                changed,
            )
        }
    }

    @JvmStatic
    fun GradientSurfaceWithState(
        selectedIndex: Int,
        overlayContent: Function3<*, *, *, *>?,
        modifier: Modifier?,
        containerColor: Long,
        contentColor: Long,
        padding: Float,
        secondaryContent: Function2<Composer, Int, Unit>?,
        content: Function2<Composer, Int, Unit>?,
        scrollState: ScrollStateHolder?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        var resolvedContainerColor = containerColor
        var resolvedContentColor = contentColor
        var resolvedPadding = padding
        val restartComposer: androidx.compose.runtime.b = composer.r(-955409947)
        var dirty: Int
        // defaults has one bit per parameter in argument order: 1 selectedIndex, 2 overlayContent,
        // 4 modifier, 8 containerColor, 0x10 contentColor, 0x20 padding, 0x40 secondaryContent,
        // 0x80 content, 0x100 scrollState. A defaulted slot gets both bits instead of a composer
        // check.
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (restartComposer.k(selectedIndex)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.n(overlayContent)) 32 else 16)
        }
        val modifierDefault = defaults and 4
        var resolvedModifier: Modifier? = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.N(modifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            // A defaulted color is never checked and always gets the lower bit: 1024 here, and
            // 8192 for contentColor below.
            dirty = dirty or (if ((defaults and 8) == 0 && restartComposer.l(containerColor)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if ((defaults and 0x10) == 0 && restartComposer.l(contentColor)) 16384 else 8192)
        }
        val paddingDefault = defaults and 0x20
        if (paddingDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (restartComposer.i(padding)) 131072 else 65536)
        }
        val secondaryDefault = defaults and 0x40
        var resolvedSecondary: Function2<Composer, Int, Unit>? = secondaryContent
        if (secondaryDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (restartComposer.n(secondaryContent)) 1048576 else 524288)
        }
        if ((defaults and 0x80) != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (restartComposer.n(content)) 8388608 else 4194304)
        }
        if ((defaults and 0x100) != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (restartComposer.N(scrollState)) 67108864 else 33554432)
        }
        if ((dirty and 0x2492493) == 38347922 && restartComposer.u()) {
            restartComposer.y()
        } else {
            restartComposer.z0()
            // With bit 0 of changed set and g0() false, the passed values stay as they are, and
            // only the slots of defaulted colors are cleared. Otherwise, defaults are substituted.
            if ((changed and 1) != 0 && !restartComposer.g0()) {
                restartComposer.y()
                if ((defaults and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
                if ((defaults and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                }
            } else {
                // Only modifier, the two colors, padding and secondaryContent have substitutes:
                // Modifier, the SurfaceDefaults colors read through the composer,
                // SurfaceDefaults.elevation and DefaultSlots.emptyContent. Defaulted
                // selectedIndex, overlayContent, content and scrollState keep whatever was passed.
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier
                }
                if ((defaults and 8) != 0) {
                    resolvedContainerColor = SurfaceDefaults.containerColor(restartComposer)
                    // Clearing 0xe3ff-style mask ~0x1c00 empties the containerColor slot, so a
                    // resolved default forwards zero bits for it; the contentColor slot 0xe000 is
                    // cleared the same way.
                    dirty = dirty and 0x1c00.inv()
                }
                if ((defaults and 0x10) != 0) {
                    resolvedContentColor = SurfaceDefaults.contentColor(restartComposer)
                    dirty = dirty and 0xe000.inv()
                }
                if (paddingDefault != 0) {
                    resolvedPadding = SurfaceDefaults.elevation
                }
                if (secondaryDefault != 0) {
                    resolvedSecondary = DefaultSlots.emptyContent
                }
            }
            restartComposer.Z()
            val stateContent = GradientSurfaceStateContent(
                resolvedPadding,
                selectedIndex,
                overlayContent,
                content,
                resolvedSecondary,
                scrollState,
            )
            val lambda = ComposableLambdas.rememberLambda(-1572959552, restartComposer, stateContent)
            // Forwarding realigns slots to surface's argument order. (dirty shr 6) and 0xe moves
            // modifier from 0x180 to position 0, and dirty shr 3 moves containerColor from 0xc00
            // and contentColor from 0x6000 into 0x380 and 0x1c00. Example: a modifier slot holding
            // 256 becomes 4.
            val shifted = dirty shr 3
            Surfaces.surface(
                resolvedModifier,
                null,
                resolvedContainerColor,
                resolvedContentColor,
                0.0f,
                0.0f,
                null,
                lambda,
                restartComposer,
                ((dirty shr 6) and 0xe) or 0xc00000 or (shifted and 0x380) or (shifted and 0x1c00),
                114,
            )
        }
        // Unlike GradientSurface, the restart object gets the resolved modifier, colors, padding
        // and secondary content, together with changed and defaults.
        val scope = restartComposer.a0()
        if (scope != null) {
            scope.d = GradientSurfaceWithStateRestart(
                resolvedPadding,
                selectedIndex,
                changed,
                defaults,
                resolvedContainerColor,
                resolvedContentColor,
                resolvedModifier,
                overlayContent,
                resolvedSecondary,
                content,
                scrollState,
            )
        }
    }

    @JvmStatic
    fun SurfaceBackdrop(
        modifier: Modifier?,
        containerColor: Long,
        contentColor: Long,
        overlayContent: Function3<*, *, *, *>?,
        secondaryContent: Function2<Composer, Int, Unit>?,
        content: Function2<Composer, Int, Unit>?,
        composer: Composer,
        changed: Int,
    ) {
        // Six slots in argument order: modifier 0x6, containerColor 0x30, contentColor 0x180,
        // overlayContent 0xc00, secondaryContent 0x6000, content 0x30000.
        val restartComposer: androidx.compose.runtime.b = composer.r(1757425411)
        var dirty: Int = if ((changed and 6) == 0) {
            (if (restartComposer.N(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.l(containerColor)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.l(contentColor)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (restartComposer.n(overlayContent)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (restartComposer.n(secondaryContent)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (restartComposer.n(content)) 131072 else 65536)
        }
        // 74898 is 0x12492, so the y() path needs bit 0 clear and the lower bit set in all six
        // slots.
        if ((0x12493 and dirty) == 74898 && restartComposer.u()) {
            restartComposer.y()
        } else {
            // The surface receives the selectable-group-wrapped modifier, and the modifier's own
            // slot is not forwarded.
            val surfaceModifier = SelectableGroups.selectableGroup(modifier)
            val lambda = ComposableLambdas.rememberLambda(
                -65106680,
                restartComposer,
                SurfaceBackdropContent(overlayContent, content, secondaryContent),
            )
            // Shifting left by 3 moves containerColor from 0x30 to 0x380 and contentColor from
            // 0x180 to 0x1c00, matching surface positions 2 and 3. Example: a containerColor slot
            // holding 32 becomes 256.
            val shifted = dirty shl 3
            Surfaces.surface(
                surfaceModifier,
                null,
                containerColor,
                contentColor,
                0.0f,
                0.0f,
                null,
                lambda,
                restartComposer,
                (shifted and 0x380) or 0xc00000 or (shifted and 0x1c00),
                114,
            )
        }
        val scope = restartComposer.a0()
        if (scope != null) {
            scope.d = SurfaceBackdropRestart(
                modifier,
                containerColor,
                contentColor,
                overlayContent,
                secondaryContent,
                content,
                changed,
            )
        }
    }

    @JvmStatic
    fun SurfaceFrame(
        modifier: Modifier?,
        containerColor: Long,
        contentColor: Long,
        overlayContent: Function3<*, *, *, *>?,
        secondaryContent: Function2<Composer, Int, Unit>?,
        content: Function2<Composer, Int, Unit>?,
        composer: Composer,
        changed: Int,
    ) {
        // Uses the same slot layout, skip test and forwarding as SurfaceBackdrop; only the number
        // passed to r, SurfaceFrameContent and SurfaceFrameRestart differ.
        val restartComposer: androidx.compose.runtime.b = composer.r(-160898917)
        var dirty: Int = if ((changed and 6) == 0) {
            (if (restartComposer.N(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.l(containerColor)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.l(contentColor)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (restartComposer.n(overlayContent)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (restartComposer.n(secondaryContent)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (restartComposer.n(content)) 131072 else 65536)
        }
        if ((0x12493 and dirty) == 74898 && restartComposer.u()) {
            restartComposer.y()
        } else {
            val surfaceModifier = SelectableGroups.selectableGroup(modifier)
            val lambda = ComposableLambdas.rememberLambda(
                -1617702432,
                restartComposer,
                SurfaceFrameContent(overlayContent, content, secondaryContent),
            )
            val shifted = dirty shl 3
            Surfaces.surface(
                surfaceModifier,
                null,
                containerColor,
                contentColor,
                0.0f,
                0.0f,
                null,
                lambda,
                restartComposer,
                (shifted and 0x380) or 0xc00000 or (shifted and 0x1c00),
                114,
            )
        }
        val scope = restartComposer.a0()
        if (scope != null) {
            scope.d = SurfaceFrameRestart(
                modifier,
                containerColor,
                contentColor,
                overlayContent,
                secondaryContent,
                content,
                changed,
            )
        }
    }
}
