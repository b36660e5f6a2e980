/*
 * Draws an animated-visibility block by packing per-parameter flags into dirty, then, if the
 * composer's F check passes, filling in defaulted modifier, enter and exit and calling
 * VisibilityAnimations.animatedVisibility. Each of the six parameters owns a two-bit slot in
 * dirty: a set defaults bit forces the slot full, and otherwise N or n picks its value. Afterwards
 * a copy of this lambda is stored on the scope that a0 returns, when that scope is non-null.
 */
package obfuscated

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class AnimatedVisibilityContentLambda(
    private val transition: AnimationTransition<Any?>,
    private val visible: (Any?) -> Boolean,
    private val modifier: Modifier?,
    private val enter: EnterTransition?,
    private val exit: ExitTransition?,
    private val content: Function3<VisibilityScope, Composer, Int, UnitValue>,
    private val `$$changed`: Int,
    private val `$$default`: Int
) : LambdaBase<UnitValue>(2), TwoArgFunction<Composer, Int, UnitValue> {

    override fun invoke(composer: Composer, changed: Int): UnitValue {
        val transition = this.transition
        val visible = this.visible
        var modifier = this.modifier
        var enter = this.enter
        var exit = this.exit
        val content = this.content
        val updatedChanged = ChangedFlags.update(`$$changed` or 1)
        val defaults = `$$default`
        val restartComposer = composer.r(-1699747442)
        var dirty: Int
        // The sign bit of defaults forces transition's slot (bits 1-2) to 6. Otherwise, if
        // updatedChanged leaves that slot empty, N picks 4 or 2; for example, an updatedChanged of
        // 1 with N true gives 5.
        if ((Int.MIN_VALUE and defaults) != 0) {
            dirty = updatedChanged or 6
        } else if ((updatedChanged and 6) == 0) {
            dirty = (if (restartComposer.N(transition)) 4 else 2) or updatedChanged
        } else {
            dirty = updatedChanged
        }
        // Visible, modifier, enter, exit and content follow the same pattern, using defaults bits
        // 1, 2, 4, 8 and 0x10 and slots 0x30, 0x180, 0xc00, 0x6000 and 0x30000.
        if ((defaults and 1) != 0) {
            dirty = dirty or 0x30
        } else if ((updatedChanged and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.n(visible)) 32 else 16)
        }
        val modifierDefault = defaults and 2
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((updatedChanged and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.N(modifier)) 256 else 128)
        }
        val enterDefault = defaults and 4
        if (enterDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((updatedChanged and 0xc00) == 0) {
            dirty = dirty or (if (restartComposer.N(enter)) 2048 else 1024)
        }
        val exitDefault = defaults and 8
        if (exitDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((updatedChanged and 0x6000) == 0) {
            dirty = dirty or (if (restartComposer.N(exit)) 16384 else 8192)
        }
        if ((defaults and 0x10) != 0) {
            dirty = dirty or 0x30000
        } else if ((updatedChanged and 0x30000) == 0) {
            dirty = dirty or (if (restartComposer.n(content)) 131072 else 65536)
        }
        // The mask 0x12493 keeps bit 0 plus the lower bit of each slot. The second argument is
        // false only for 74898, which means bit 0 is clear and every lower bit is set, so any slot
        // holding just its upper bit (such as N's 4) makes it true.
        if (restartComposer.F(dirty and 1, (0x12493 and dirty) != 74898)) {
            modifier = if (modifierDefault != 0) Modifier.T2 else modifier
            enter = if (enterDefault != 0) {
                androidx.compose.animation.I.f(null, 0.0f, 3).plus(androidx.compose.animation.I.d())
            } else {
                enter
            }
            exit = if (exitDefault != 0) {
                androidx.compose.animation.I.l().plus(androidx.compose.animation.I.g(null, 3))
            } else {
                exit
            }
            // Masking with 0x7fffe clears bit 0 and keeps bits 1-18, which hold the six slots.
            VisibilityAnimations.animatedVisibility(
                transition, visible, modifier, enter, exit, content, restartComposer, dirty and 0x7fffe
            )
        } else {
            restartComposer.y()
        }
        val scope = restartComposer.a0()
        if (scope != null) {
            // The copy carries the filled-in modifier, enter and exit together with the same
            // defaults mask, so running it substitutes the defaults again.
            scope.d = AnimatedVisibilityContentLambda(
                transition, visible, modifier, enter, exit, content, updatedChanged, defaults
            )
        }
        return UnitValue.INSTANCE
    }
}
