/*
 * Composable body that lays out a tooltip around its content. It first works out a change slot for
 * each captured argument and skips the body when every slot reads unchanged and the composer
 * allows skipping. Otherwise it fills in defaults, remembers one nullable MutableState and a
 * DismissErrorDialogAction built on it, wraps tooltip and content in remembered lambdas, and calls
 * ContractTooltipLayout.TooltipLayout. After the group ends it registers a copy of itself so a
 * recomposition can rerun it.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

internal class TooltipStateLambda(
    private val positionProvider: PopupPositionProvider,
    private val tooltip: Function3<OverlayScope, Composer, Int, Unit>,
    private val state: DismissibleOverlay,
    private val modifier: Modifier,
    private val focusable: Boolean,
    private val enableUserInput: Boolean,
    private val content: Function2<Composer, Int, Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : LambdaBase<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        var currentModifier = modifier
        var currentFocusable = focusable
        var currentEnableUserInput = enableUserInput
        // Bit 0 of the caller's flags is set before updateChangedFlags converts them.
        val changed = updateChangedFlags(changedFlags or 1)
        val defaults = defaultFlags
        // This group must be closed by endRestartGroup on both the skip and the full branch.
        val composer = p1.startRestartGroup(1836749106)
        // Each argument owns a bit slot: a set defaults bit forces the fixed value, a non-zero
        // slot in changed is kept, and otherwise the composer is asked, giving the higher value on
        // change (4 versus 2 here).
        var dirty = if ((defaults and 1) != 0) {
            changed or 0x6
        } else if ((changed and 0x6) == 0) {
            (if (composer.changed(positionProvider)) 4 else 2) or changed
        } else {
            changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(tooltip)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            val stateChanged =
                if ((changed and 0x200) == 0) composer.changed(state) else composer.changedInstance(state)
            dirty = dirty or (if (stateChanged) 256 else 128)
        }
        val modifierDefault = defaults and 8
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(currentModifier)) 2048 else 1024)
        }
        val focusableDefault = defaults and 0x10
        if (focusableDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(currentFocusable)) 16384 else 8192)
        }
        val enableUserInputDefault = defaults and 0x20
        if (enableUserInputDefault != 0) {
            dirty = dirty or 196608
        } else if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changed(currentEnableUserInput)) 131072 else 65536)
        }
        if ((defaults and 0x40) != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 1048576 else 524288)
        }
        // 599186 is 0x92492: every argument slot must hold its unchanged bit and bit 0 must be
        // clear; a changed positionProvider sets 4 instead of 2, so the body runs.
        if ((dirty and 0x92493) == 599186 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Defaults are applied only when the body runs; they replace the captured modifier and
            // force both flags to true.
            if (modifierDefault != 0) {
                currentModifier = Modifier
            }
            if (focusableDefault != 0) {
                currentFocusable = true
            }
            if (enableUserInputDefault != 0) {
                currentEnableUserInput = true
            }
            val transition = ThemeHolder.rememberTransition(state.getRootView(), "tooltip transition", composer, 48, 0)
            // Remembered values are read by position, so the state must be read before the action
            // on every run; the first run finds Composer.Empty and stores fresh values.
            var rememberedState = composer.rememberedValue()
            if (rememberedState === Composer.Empty) {
                rememberedState = mutableStateOf<Any?>(null)
                composer.updateRememberedValue(rememberedState)
            }
            @Suppress("UNCHECKED_CAST")
            val sharedState = rememberedState as MutableState<Any?>
            var rememberedAction = composer.rememberedValue()
            if (rememberedAction === Composer.Empty) {
                // The action and the wrapped content share the same state object.
                rememberedAction = DismissErrorDialogAction(DismissErrorDialogCreator(sharedState))
                composer.updateRememberedValue(rememberedAction)
            }
            val overlayAction = rememberedAction as DismissErrorDialogAction
            val wrappedContent = rememberLambda(-1130808188, composer, TooltipContentLambda(sharedState, content))
            // The flags keep dirty's slots for position provider, state, modifier and both
            // Booleans and add 0x180030 for the two lambdas; dirty 0x92492 yields 0x1924B2.
            ContractTooltipLayout.TooltipLayout(
                positionProvider,
                rememberLambda(-149611544, composer, TooltipTransitionLambda(transition, tooltip, overlayAction)),
                state,
                currentModifier,
                currentFocusable,
                currentEnableUserInput,
                wrappedContent,
                composer,
                (dirty and 0xe) or 0x180030 or (dirty and 0x380) or (dirty and 0x1c00) or (dirty and 0xe000) or (dirty and 0x70000),
                0
            )
        }
        // A null scope means nothing is registered; the copy carries the original changed and
        // defaults values, so defaults are reapplied on rerun.
        composer.endRestartGroup()?.updateScope(
            TooltipStateLambda(
                positionProvider,
                tooltip,
                state,
                currentModifier,
                currentFocusable,
                currentEnableUserInput,
                content,
                changed,
                defaults
            )
        )
    }
}
