/*
 * Builds a modal drawer sheet and its close button as composables, plus helpers for scale and
 * drawer state. Each composable records per-argument state in a dirty bit set. It either calls y()
 * or runs its body, then attaches a restarter to the scope returned by group.a0(). The sheet
 * resolves defaulted arguments and hands sized content to DrawerSurface.render. The button caches
 * its tap, semantics and draw blocks, rebuilding each only when its inputs demand it. The fraction
 * helpers turn predictive-back progress into scale factors. rememberDrawerState builds saveable
 * state through a cached factory.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.R

fun ModalDrawerSheet(
    drawerState: DrawerPredictiveBackState?,
    windowAdaptiveInfo: LayoutMeasurer?,
    modifier: Modifier?,
    drawerShape: AnimationFactory?,
    drawerContainerColor: Long,
    drawerContentColor: Long,
    drawerTonalElevation: Float,
    content: Function3<*, *, *, *>?,
    composer: Composer,
    changed: Int,
    defaultMask: Int,
) {
    var sheetModifier = modifier
    var shape = drawerShape
    var containerColor = drawerContainerColor
    var contentColor = drawerContentColor
    var tonalElevation = drawerTonalElevation
    val group = composer.r(-151557245)
    // Bit flags recording which arguments are known to have changed
    var dirty: Int
    // Each argument owns a slot in dirty: drawerState bits 1-2, windowAdaptiveInfo 4-5, modifier
    // 7-8, shape 10-11, the colors 13-14 and 16-17, elevation 19-20, and content 22-23. A
    // defaulted argument sets both bits of its slot. If the caller left the slot zero, the upper
    // bit is set when the group comparison is true and the lower bit when it is false; for
    // example, group.N(drawerState) true gives 4.
    if ((defaultMask and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (group.N(drawerState)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaultMask and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (group.N(windowAdaptiveInfo)) 32 else 16
    }
    val modifierDefault = defaultMask and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (group.N(modifier)) 256 else 128
    }
    val shapeDefault = defaultMask and 8
    if (shapeDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (group.N(drawerShape)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        // A defaulted color skips the comparison and always gets its lower bit, 8192 here and
        // 65536 below.
        dirty = dirty or if ((defaultMask and 0x10) == 0 && group.l(containerColor)) 16384 else 8192
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or if ((defaultMask and 0x20) == 0 && group.l(contentColor)) 131072 else 65536
    }
    val elevationDefault = defaultMask and 0x40
    if (elevationDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or if (group.i(tonalElevation)) 1048576 else 524288
    }
    if ((defaultMask and 0x80) != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or if (group.n(content)) 8388608 else 4194304
    }
    // The mask 0x492493 keeps bit 0 and each slot's lower bit. Matching 4793490 (0x492492) means
    // bit 0 is clear and no slot holds only its upper bit.
    if ((dirty and 0x492493) == 4793490 && group.u()) {
        group.y()
    } else {
        group.z0()
        // This branch substitutes no defaults, so the locals keep the caller's arguments. Only the
        // slots of defaulted colors are cleared: 0xe000 covers bits 13-15 and 0x70000 covers bits
        // 16-18.
        if ((changed and 1) != 0 && !group.g0()) {
            group.y()
            if ((defaultMask and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaultMask and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
        } else {
            if (modifierDefault != 0) {
                sheetModifier = Modifier.T2
            }
            if (shapeDefault != 0) {
                shape = DefaultDrawerShapes.shape
            }
            if ((defaultMask and 0x10) != 0) {
                containerColor = ButtonDefaults5.getContainerColor(group)
                dirty = dirty and 0xe000.inv()
            }
            if ((defaultMask and 0x20) != 0) {
                // This must follow the container line, because the default content color is
                // derived from containerColor, including one the caller supplied.
                contentColor = ColorTokens.resolveColor(containerColor, group)
                dirty = dirty and 0x70000.inv()
            }
            if (elevationDefault != 0) {
                tonalElevation = ButtonDefaults5.buttonHeight
            }
        }
        group.Z()
        val isRtl = group.Q(LocalDensity.LocalLayoutDirection) === LayoutDirection.Rtl
        val backModifier = if (drawerState != null) {
            androidx.compose.ui.graphics.f.a(Modifier.T2, DrawerPredictiveBackDraw(drawerState, isRtl))
        } else {
            Modifier.T2
        }
        val maxWidth = ButtonDefaults5.maximumWidth
        // DrawerWidth (240) and ButtonDefaults5.maximumWidth go to o0.q together with the caller's
        // modifier, and backModifier is chained after that.
        val sizedModifier = androidx.compose.foundation.layout.o0.c(
            androidx.compose.foundation.layout.o0.q(sheetModifier, DrawerWidth, 0.0f, maxWidth, 0.0f, 10).W(backModifier),
            1.0f,
        )
        val sheetContent = DrawerJVMKt.rememberComposableLambda(
            669057502,
            group,
            DrawerContentLambda(drawerState, isRtl, windowAdaptiveInfo, content),
        )
        // Shifting by 6 moves the shape, container, content-color and elevation slots into bits
        // 4-6, 7-9, 10-12 and 13-15. For example, a shape slot of 2048 becomes 32. The modifier
        // slot lands in bits 1-3, which the mask drops.
        val shifted = dirty shr 6
        DrawerSurface.render(
            sizedModifier,
            shape,
            containerColor,
            contentColor,
            tonalElevation,
            0.0f,
            null,
            sheetContent,
            group,
            (shifted and 0x70) or 0xc00000 or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000),
            96,
        )
    }
    val scope = group.a0()
    if (scope != null) {
        // The restarter captures the resolved locals, not the raw arguments, along with the
        // original changed and defaultMask.
        scope.d = ModalDrawerSheetRestarter(
            drawerState,
            windowAdaptiveInfo,
            sheetModifier,
            shape,
            containerColor,
            contentColor,
            tonalElevation,
            content,
            changed,
            defaultMask,
        )
    }
}

fun DrawerCloseButton(
    shouldRegisterClickListener: Boolean,
    onClose: Function0<*>?,
    onDrawerClick: Function0<*>?,
    labelColor: Long,
    composer: Composer,
    changed: Int,
) {
    // Slots here are shouldRegisterClickListener at bits 1-2, onClose at 4-5, onDrawerClick at 7-8
    // and labelColor at 10-11. They are filled as in ModalDrawerSheet.
    val group = composer.r(2106487387)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (group.e(shouldRegisterClickListener)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (group.n(onClose)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (group.n(onDrawerClick)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (group.l(labelColor)) 2048 else 1024
    }
    // 1170 is 0x492: bit 0 must be clear, and none of the four slots may hold only its upper bit.
    if ((dirty and 0x493) == 1170 && group.u()) {
        group.y()
    } else {
        val closeDrawerId = DrawerStrings.closeDrawer
        val closeDrawerDescription = StringResources.getString(R.string.close_drawer, group)
        group.O(-1784743395)
        val modifier: Modifier
        if (shouldRegisterClickListener) {
            // True only when the onClose slot is exactly 32. A slot of 16 or 48 leaves it false.
            val onCloseChanged = (dirty and 0x70) == 32
            // Net effect of the nested checks: a new DismissDrawerLambda is built and stored when
            // onCloseChanged is true or the stored value is Composer.a.b. Otherwise the stored
            // block is reused.
            var tapBlock = group.h()
            if (onCloseChanged || tapBlock !== Composer.a.b) {
                if (onCloseChanged || tapBlock === Composer.a.b) {
                    tapBlock = DismissDrawerLambda(onClose, null)
                    group.H(tapBlock)
                }
            } else {
                tapBlock = DismissDrawerLambda(onClose, null)
                group.H(tapBlock)
            }
            val tapModifier = ModifierUtils.pointerInput(Modifier.T2, onClose, tapBlock as Callback2<*, *, *>)
            // The semantics block also rebuilds when group.N(closeDrawerDescription) is true,
            // because DrawerContent captures that text.
            val semanticsChanged = onCloseChanged or group.N(closeDrawerDescription)
            var semanticsBlock = group.h()
            if (semanticsChanged || semanticsBlock === Composer.a.b) {
                semanticsBlock = DrawerContent(closeDrawerDescription, onClose)
                group.H(semanticsBlock)
            }
            modifier = SemanticsUtils.appendSemantics(tapModifier, true, semanticsBlock as Function1<*, *>)
        } else {
            modifier = Modifier.T2
        }
        group.Y(false)
        val scrimModifier = androidx.compose.foundation.layout.o0.c.W(modifier)
        // The block rebuilds when labelColor's slot is 2048 or onDrawerClick's slot is 256,
        // because DrawerCloseLambda captures both values.
        val drawChanged = (dirty and 0x1c00) == 2048 || (dirty and 0x380) == 256
        var drawBlock = group.h()
        if (drawChanged || drawBlock === Composer.a.b) {
            drawBlock = DrawerCloseLambda(labelColor, onDrawerClick)
            group.H(drawBlock)
        }
        RecomposeHelpers.RecomposeHelperBox(scrimModifier, drawBlock as Function1<*, *>, group, 0)
    }
    val scope = group.a0()
    if (scope != null) {
        scope.d = DrawerCloseButtonRestarter(shouldRegisterClickListener, onClose, onDrawerClick, labelColor, changed)
    }
}

/**
 * Returns a scale fraction from [DrawerPredictiveBackState.targetProgress], signed by whether the
 * drawer is open, relative to the measured size.
 */
fun androidx.compose.ui.graphics.g.fractionForward(
    landscapeDrawer: DrawerPredictiveBackState
): Float {
    val drawerDistance = SizeHelper.getHeight(e())
    if (drawerDistance.isNaN() || drawerDistance == 0f) {
        // No usable size: no scaling.
        return 1f
    }

    val direction = if (landscapeDrawer.isOpen) 1 else -1
    // Example: with a height of 800 and a targetProgress of 40, the result is 1.05 when open and
    // 0.95 when closed.
    return (landscapeDrawer.targetProgress as FloatStateValue).getValue2() * direction / drawerDistance + 1f
}

/**
 * Returns a scale fraction from [DrawerPredictiveBackState.progress] relative to the measured size.
 */
fun androidx.compose.ui.graphics.g.fractionBackward(
    landscapeDrawer: DrawerPredictiveBackState
): Float {
    val drawerDistance = SizeHelper.getWidth(e())
    if (drawerDistance.isNaN() || drawerDistance == 0f) {
        // No usable size: no scaling.
        return 1f
    }

    // This uses the width and applies no direction sign. A width of 400 and a progress of 100 give
    // 1 - 0.25 = 0.75.
    return 1f - ((landscapeDrawer.progress as FloatStateValue).getValue2() / drawerDistance)
}

/** Remembers a saveable [DrawerState]. */
fun rememberDrawerState(composer: Composer): DrawerState {
    val valueSource = DrawerValueSource.INSTANCE
    val inputs = arrayOfNulls<Any>(0)
    val selector = DrawerStateSelector.INSTANCE
    val saveLambda = DrawerStateSaveLambda(valueSource)
    val saver = StateSaver(saveLambda, selector)
    // The stored factory is reused only when composer.N(valueSource) is false and the stored value
    // is not Composer.a.b. Otherwise a new DrawerStateFactory is stored through H.
    val sourceChanged = composer.N(valueSource)
    var factory = composer.h()
    if (!sourceChanged) {
        if (factory !== Composer.a.b) {
            return RememberSaveable.rememberSaveableState(inputs, saver, factory as Function0<*>, composer, 0, 4) as DrawerState
        }
    }
    factory = DrawerStateFactory(valueSource)
    composer.H(factory)
    return RememberSaveable.rememberSaveableState(inputs, saver, factory as Function0<*>, composer, 0, 4) as DrawerState
}

/** Minimum width of a [ModalDrawerSheet]. */
const val DrawerWidth: Float = 240f

const val MaxDrawerWidth: Float = 400f

@JvmField
val DrawerAnimationSpec = AnimationSpecValue<Any?>(256, null, 6)
