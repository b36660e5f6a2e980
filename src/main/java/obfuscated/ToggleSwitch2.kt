/*
 * Renders a switch whose XH8 state has three handled ordinals. Switch resolves defaulted
 * arguments, builds click and size modifiers only for a non-null onClick, and calls SwitchImpl
 * with a remapped change mask. SwitchImpl derives two fractions from WQ8 transition values keyed
 * by ordinal, picks check, box and border colors from colors by state and enabled, and hands them
 * with a cached lN0 to bO0, which EC0.a receives. Both functions build a dirty mask with three
 * bits per parameter and end by assigning a lambda of their arguments to the d of the a0() scope.
 */
package obfuscated

import androidx.compose.foundation.layout.g0
import androidx.compose.foundation.layout.o0
import androidx.compose.foundation.selection.f
import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.runtime.C
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@WR7
object ToggleSwitch2 {
    @JvmField
    val thumbInset: Float = 2.0f

    @JvmField
    val thumbSize: Float = 20.0f

    /**
     * Must stay declared after thumbInset: object properties initialize in order, so a forward
     * read would give 0.0f; innerInset reads widenEnd the same way, leaving all three at 2.0f.
     */
    @JvmField
    val widenEnd: Float = thumbInset

    @JvmField
    val innerInset: Float = widenEnd

    @JvmStatic
    fun SwitchImpl(
        enabled: Boolean,
        state: XH8,
        modifier: Modifier,
        colors: IN0,
        composer: Composer,
        changed: Int
    ) {
        val restartComposer = composer.r(2007131616)
        // Three-bit slots start at bit 1: enabled 6, state 0x30, modifier 0x180, colors 0xc00. A
        // slot the caller left at zero gets the higher value (4, 32, 256, 2048) when the composer
        // check returns true and the lower one (2, 16, 128, 1024) otherwise.
        var dirty = if ((changed and 6) == 0) {
            (if (restartComposer.e(enabled)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.N(state)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.N(modifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (restartComposer.N(colors)) 2048 else 1024)
        }
        // 0x493 tests bit 0 and each slot's lowest bit: if every check chose the lower value,
        // dirty is 2|16|128|1024 = 1170, the test matches, and with u() true only y() runs.
        if ((dirty and 0x493) == 1170 && restartComposer.u()) {
            restartComposer.y()
        } else {
            // Moves state's slot from bits 4-6 down to bits 1-3, the first-argument slot of WQ8.e;
            // for example 32 becomes 4.
            val transition = WQ8.e(state, null, restartComposer, (dirty shr 3) and 0xe, 2)
            val checkSpec = fO0.d
            val floatConverter = L89.a
            val currentStateHolder = transition.a_4
            val currentState = currentStateHolder.a() as XH8
            restartComposer.O(1800065638)
            // Ordinals 0 and 2 map to 1.0 and ordinal 1 to 0.0, and any other ordinal throws pp5;
            // a move from ordinal 1 to ordinal 2 gives WQ8.c the range 0.0 to 1.0.
            val checkStart = when (currentState.ordinal) {
                0 -> 1.0f
                1 -> 0.0f
                2 -> 1.0f
                else -> throw pp5()
            }
            restartComposer.Y(false)
            val targetStateHolder = transition.d as RP7
            val targetState = targetStateHolder.getValue() as XH8
            restartComposer.O(1800065638)
            val checkEnd = when (targetState.ordinal) {
                0 -> 1.0f
                1 -> 0.0f
                2 -> 1.0f
                else -> throw pp5()
            }
            restartComposer.Y(false)
            val checkFraction = WQ8.c(
                transition,
                checkStart,
                checkEnd,
                checkSpec.n(transition.f(), restartComposer, 0) as BS2,
                floatConverter,
                restartComposer,
                0
            )
            val centerSpec = dO0.d
            val centerStartState = currentStateHolder.a() as XH8
            restartComposer.O(-1426969489)
            // Only ordinal 2 maps to 1.0 here, so moving between ordinals 0 and 1 leaves
            // centerFraction at 0.0 at both ends.
            val centerStart = when (centerStartState.ordinal) {
                0, 1 -> 0.0f
                2 -> 1.0f
                else -> throw pp5()
            }
            restartComposer.Y(false)
            val centerEndState = targetStateHolder.getValue() as XH8
            restartComposer.O(-1426969489)
            val centerEnd = when (centerEndState.ordinal) {
                0, 1 -> 0.0f
                2 -> 1.0f
                else -> throw pp5()
            }
            restartComposer.Y(false)
            val centerFraction = WQ8.c(
                transition,
                centerStart,
                centerEnd,
                centerSpec.n(transition.f(), restartComposer, 0) as BS2,
                floatConverter,
                restartComposer,
                0
            )
            // A new lN0(0) is built and given to H only when h() yields Composer.Empty; otherwise
            // the object h() returned is reused as drawingCache.
            var cache = restartComposer.h()
            val empty = Composer.Empty
            if (cache == empty) {
                cache = lN0(0)
                restartComposer.H(cache)
            }
            val drawingCache = cache as lN0
            val off = XH8.Off
            // Keyed on the state parameter, not the transition: colors.b with 100 passed to st.e
            // when state is XH8.Off, otherwise colors.a with 50.
            val checkColor = GF7.a(
                if (state == off) colors.b else colors.a,
                st.e(if (state == off) 100 else 50, 0, null, 6),
                null,
                restartComposer,
                0,
                12
            )
            // Enabled switches share colors.c for ordinals 0 and 2, while disabled ones give each
            // ordinal its own color; the border colors below follow the same pattern.
            val boxColorValue = if (enabled) {
                when (state.ordinal) {
                    0 -> colors.c
                    1 -> colors.d
                    2 -> colors.c
                    else -> throw pp5()
                }
            } else {
                when (state.ordinal) {
                    0 -> colors.e
                    1 -> colors.f
                    2 -> colors.g
                    else -> throw pp5()
                }
            }
            // Only the enabled branch goes through GF7.a; the disabled value is wrapped in aY0 and
            // passed to C.l under a separate group key.
            val boxColor = if (enabled) {
                restartComposer.O(-392211906)
                val animated = GF7.a(
                    boxColorValue,
                    st.e(if (state == off) 100 else 50, 0, null, 6),
                    null,
                    restartComposer,
                    0,
                    12
                )
                restartComposer.Y(false)
                animated
            } else {
                restartComposer.O(-392031362)
                val updated = C.l(aY0(boxColorValue), restartComposer)
                restartComposer.Y(false)
                updated
            }
            val borderColorValue = if (enabled) {
                when (state.ordinal) {
                    0 -> colors.h
                    1 -> colors.i
                    2 -> colors.h
                    else -> throw pp5()
                }
            } else {
                when (state.ordinal) {
                    0 -> colors.j
                    1 -> colors.k
                    2 -> colors.l
                    else -> throw pp5()
                }
            }
            val borderColor = if (enabled) {
                restartComposer.O(-1725816497)
                val animated = GF7.a(
                    borderColorValue,
                    st.e(if (state == off) 100 else 50, 0, null, 6),
                    null,
                    restartComposer,
                    0,
                    12
                )
                restartComposer.Y(false)
                animated
            } else {
                restartComposer.O(-1725635953)
                val updated = C.l(aY0(borderColorValue), restartComposer)
                restartComposer.Y(false)
                updated
            }
            val canvasModifier = o0.j(o0.v(modifier, Ci.a.f, 2), thumbSize)
            // Non-short-circuit or calls N on all five values on every pass, whereas || would skip
            // the calls after the first true result; any true result or an Empty slot rebuilds
            // bO0.
            val invalid = restartComposer.N(boxColor) or
                restartComposer.N(borderColor) or
                restartComposer.N(checkColor) or
                restartComposer.N(checkFraction) or
                restartComposer.N(centerFraction)
            var drawBlock = restartComposer.h()
            if (invalid || drawBlock == empty) {
                drawBlock = bO0(boxColor, borderColor, checkColor, checkFraction, centerFraction, drawingCache)
                restartComposer.H(drawBlock)
            }
            @Suppress("UNCHECKED_CAST")
            EC0.a(canvasModifier, drawBlock as Function1<Any?, Unit>, restartComposer, 0)
        }
        // Runs on both branches; cO0 captures the four arguments and the caller's original
        // changed, not dirty.
        val scope = restartComposer.a0()
        if (scope != null) {
            scope.d = cO0(enabled, state, modifier, colors, changed)
        }
    }

    @JvmStatic
    fun Switch(
        state: XH8,
        onClick: (() -> Unit)?,
        modifier: Modifier,
        enabled: Boolean,
        colors: IN0,
        interactionSource: nc5?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.r(-1608358065)
        // Defaults bits mark omitted arguments: 1 state, 2 onClick, 4 modifier, 8 enabled, 0x10
        // colors, 0x20 interactionSource. A defaulted slot is forced to its full pattern (6, 0x30,
        // 0x180, 0xc00, 0x30000).
        var dirty = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (restartComposer.N(state)) 4 else 2) or changed
        } else {
            changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.n(onClick)) 32 else 16)
        }
        val modifierDefault = defaults and 4
        var actualModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.N(modifier)) 256 else 128)
        }
        val enabledDefault = defaults and 8
        var actualEnabled = enabled
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (restartComposer.e(enabled)) 2048 else 1024)
        }
        var actualColors = colors
        if ((changed and 0x6000) == 0) {
            // A defaulted colors argument always gets 8192, because the && fails before N(colors)
            // runs.
            dirty = dirty or (if ((defaults and 0x10) == 0 && restartComposer.N(colors)) 16384 else 8192)
        }
        val sourceDefault = defaults and 0x20
        var actualSource = interactionSource
        if (sourceDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (restartComposer.N(interactionSource)) 131072 else 65536)
        }
        // Forced default patterns contain each slot's lowest bit, so an all-defaulted call with
        // clear caller bits masks to 74898 and matches.
        if ((dirty and 0x12493) == 74898 && restartComposer.u()) {
            restartComposer.y()
        } else {
            restartComposer.z0()
            // With bit 0 of changed set and g0() false, the passed values stay and only the colors
            // slot bits are cleared if colors was defaulted; otherwise the defaults become
            // Modifier, true, SN0.a(restartComposer) and null.
            if ((changed and 1) != 0 && !restartComposer.g0()) {
                restartComposer.y()
                if ((defaults and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    actualModifier = Modifier
                }
                if (enabledDefault != 0) {
                    actualEnabled = true
                }
                if ((defaults and 0x10) != 0) {
                    actualColors = SN0.a(restartComposer)
                    dirty = dirty and 0xe000.inv()
                }
                if (sourceDefault != 0) {
                    actualSource = null
                }
            }
            restartComposer.Z()
            restartComposer.O(-97239746)
            // With onClick null no f.b modifier is built and plain Modifier is used; the radius
            // passed to oW6.a is half of vO0.e.
            val toggleableModifier = if (onClick != null) {
                val role = LW6.c
                val rippleRadius = vO0.e / 2
                f.b(
                    Modifier,
                    state,
                    actualSource,
                    oW6.a(false, rippleRadius, 0L, restartComposer, 54, 4),
                    actualEnabled,
                    LW6(role),
                    onClick
                )
            } else {
                Modifier
            }
            restartComposer.Y(false)
            val sizeModifier: Modifier = if (onClick != null) {
                MinimumInteractiveModifier
            } else {
                Modifier
            }
            // The mask is remapped to SwitchImpl's order: the enabled slot shifts right 9 into
            // slot 0 (0xc00 becomes 6), state shifts left 3 into bits 4-6, and colors shifts right
            // 3 into bits 10-12. The modifier slot stays zero because a new chain is passed.
            SwitchImpl(
                actualEnabled,
                state,
                g0.f(actualModifier.W(sizeModifier).W(toggleableModifier), thumbInset),
                actualColors,
                restartComposer,
                ((dirty shr 9) and 0xe) or ((dirty shl 3) and 0x70) or ((dirty shr 3) and 0x1c00)
            )
        }
        // hO0 captures the resolved values together with the caller's original changed and
        // defaults.
        val scope = restartComposer.a0()
        if (scope != null) {
            scope.d = hO0(state, onClick, actualModifier, actualEnabled, actualColors, actualSource, changed, defaults)
        }
    }
}
