/*
 * Composable that shows a vertically oriented lazy container. It first builds per-argument flag
 * words, then decides whether to run the body. The body remembers four objects, each rebuilt only
 * when its inputs' flags or checks call for it: an item provider derived from content and state, a
 * ContainerSemantics, a scope and a measure block. It then chains the caller's modifier with the
 * state's modifiers, semantics, optional scroll bounds and the placement modifier, and passes the
 * chain to the layout call. Finally, when a0 returns non-null, an object capturing every argument
 * and both original flag ints is stored on it.
 */
@file:GeneratedMarker

package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun LazyListContainer(
    modifier: Modifier,
    state: ContainerState,
    cellLayout: CellLayout,
    contentPadding: ContentPadding,
    flingHandler: FlingHandler,
    userScrollEnabled: Boolean,
    scrollEffect: ScrollEffect,
    verticalArrangement: androidx.compose.foundation.layout.e.m,
    horizontalArrangement: androidx.compose.foundation.layout.e.e_2,
    content: Function1<*, *>,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val b1 = composer.r(708740370)
    // Change flags of the parameters, two or three bits per parameter.
    var i2 = if ((changed and 6) == 0) (if (b1.N(modifier)) 4 else 2) or changed else changed
    // Each block keeps bits the caller already set; otherwise it adds one of two values, for
    // example 32 when N(state) returns true and 16 when it is false.
    if ((changed and 0x30) == 0) {
        i2 = i2 or (if (b1.N(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        i2 = i2 or (if (if ((changed and 0x200) == 0) b1.N(cellLayout) else b1.n(cellLayout)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        i2 = i2 or (if (b1.N(contentPadding)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        // These two slots test the constants false and true rather than a parameter, so their
        // flags depend only on those constants.
        i2 = i2 or (if (b1.e(false)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        i2 = i2 or (if (b1.e(true)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        i2 = i2 or (if (b1.N(flingHandler)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        i2 = i2 or (if (b1.e(userScrollEnabled)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        i2 = i2 or (if (b1.N(scrollEffect)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        i2 = i2 or (if (b1.N(verticalArrangement)) 536870912 else 268435456)
    }
    var i3 = if ((changed1 and 6) == 0) changed1 or (if (b1.N(horizontalArrangement)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        i3 = i3 or (if (b1.n(content)) 32 else 16)
    }
    // The comparison passed to F is false only when i2 masked with 0x12492493 equals 306783378 and
    // i3 masked with 0x13 equals 18; F also receives bit 0 of i2.
    if (b1.F(i2 and 1, (i2 and 0x12492493) != 306783378 || (i3 and 0x13) != 18)) {
        b1.z0()
        if ((changed and 1) != 0 && !b1.g0()) {
            b1.skipToGroupEnd()
        }
        b1.Z()
        val i4 = i2 shr 3
        val i5 = i4 and 0xe
        val i6 = i5 or (i3 and 0x70)
        val qd = androidx.compose.runtime.C.l(content, b1)
        // Worked case: a state flag of 32 shifts to 4, so (4 xor 6)=2 fails the first test and (i6
        // and 6)==4 rebuilds. A flag of 16 shifts to 2 and never rebuilds. A flag of 0 gives 6>4
        // and leaves the choice to N(state).
        val i7 = (((i6 and 0xe) xor 6) > 4 && b1.N(state)) || (i6 and 6) == 4
        var o = b1.h()
        if (i7 || o === Composer.Empty) {
            val sp = androidx.compose.runtime.C.k()
            val a1 = androidx.compose.runtime.C.e(MergedLambda(7, qd), sp)
            val sp1 = androidx.compose.runtime.C.k()
            val a2 = androidx.compose.runtime.C.e(MergedBiLambda(5, a1, state), sp1)
            o = ValuePropertyReference(a2, DerivedValue::class.java, "value", "getValue()Ljava/lang/Object;", 0)
            b1.H(o)
        }
        val c = o as ItemProviderSource
        // The 0x70 bits of i8 come from i2 shr 9, which moves the constant-false slot (0xe000)
        // down to 0x70, so the semantics depend on state and that slot.
        val i8 = i5 or ((i2 shr 9) and 0x70)
        val i9 = ((((i8 and 0xe) xor 6) > 4 && b1.N(state)) || (i8 and 6) == 4) or
            ((((i8 and 0x70) xor 0x30) > 32 && b1.e(false)) || (i8 and 0x30) == 32)
        var o1 = b1.h()
        if (i9 || o1 === Composer.Empty) {
            o1 = ContainerSemantics(state)
            b1.H(o1)
        }
        val om = o1 as ContainerSemantics
        var o2 = b1.h()
        val b2 = Composer.Empty
        // The scope is created only while nothing is remembered in this slot, so later argument
        // changes never replace it.
        if (o2 === b2) {
            o2 = ScopeFactory.rememberScope(DefaultScopeContext, b1)
            b1.H(o2)
        }
        val fw = o2 as TaskScope
        val cq = b1.Q(UiLocals.localContext) as ContextProvider
        val b3: ScrollConfig? = if (!(b1.Q(UiLocals.localPreviewFlag) as Boolean)) {
            ScrollConfig.defaultConfig
        } else {
            null
        }
        // i2 and 0x7fff0 keeps state, cellLayout, contentPadding and the two constant slots in
        // place. horizontalArrangement's flag moves from i3 bits 1–3 to 0x380000 by shl 18, and
        // verticalArrangement's moves from 0x70000000 to 0x1c00000 by shr 6.
        val i10 = (i2 and 0x7fff0) or ((i3 shl 18) and 0x380000) or ((i2 shr 6) and 0x1c00000)
        val z1 = (((i10 and 0x70) xor 0x30) > 32 && b1.N(state)) || (i10 and 0x30) == 32
        val z2 = ((((i10 and 0x380) xor 0x180) > 256 && b1.N(cellLayout)) || (i10 and 0x180) == 256) or z1 or
            ((((i10 and 0x1c00) xor 0xc00) > 2048 && b1.N(contentPadding)) || (i10 and 0xc00) == 2048) or
            ((((0xe000 and i10) xor 0x6000) > 16384 && b1.e(false)) || (i10 and 0x6000) == 16384) or
            ((((0x70000 and i10) xor 0x30000) > 131072 && b1.e(true)) || (i10 and 0x30000) == 131072) or
            ((((i10 and 0x380000) xor 0x180000) > 1048576 && b1.N(horizontalArrangement)) || (i10 and 0x180000) == 1048576)
        val z3 = ((((i10 and 0x1c00000) xor 0xc00000) > 8388608 && b1.N(verticalArrangement)) || (i10 and 0xc00000) == 8388608) or z2 or
            b1.N(cq)
        val o3 = b1.h()
        val o4: Any?
        if (!z3 && o3 !== b2) {
            o4 = o3
        } else {
            o4 = ContainerMeasureBlock(state, contentPadding, c, cellLayout, verticalArrangement, horizontalArrangement, fw, cq, b3)
            b1.H(o4)
        }
        val vk = o4 as LayoutMeasureBlock
        val dc = LayoutOrientation.Vertical
        val modifier1: Modifier
        if (userScrollEnabled) {
            b1.O(27343139)
            val a1 = Modifier
            val i11 = ((i5 xor 6) > 4 && b1.N(state)) || (i4 and 6) == 4
            var o5 = b1.h()
            if (i11 || o5 === b2) {
                o5 = BoundsStateAdapter(state)
                b1.H(o5)
            }
            modifier1 = androidx.compose.foundation.lazy.layout.a.a(a1, o5 as BoundsStateAdapter, state.boundsInfo, dc)
            b1.Y(false)
        } else {
            b1.O(27639344)
            b1.Y(false)
            modifier1 = Modifier
        }
        // The modifier chain runs in this order: caller modifier, the two state modifiers, n.a
        // semantics, bounds modifier, placement modifier. X.a then wraps it with state,
        // orientation, userScrollEnabled, flingHandler, interaction and scrollEffect.
        androidx.compose.foundation.lazy.layout.m.a(
            c,
            androidx.compose.foundation.X.a(
                androidx.compose.foundation.lazy.layout.n.a(
                    modifier.then(state.primaryModifier).then(state.secondaryModifier),
                    c, om, dc, userScrollEnabled
                ).then(modifier1).then(state.placement.modifier),
                state, dc, userScrollEnabled, flingHandler, state.interaction, false, scrollEffect, null
            ),
            state.prefetch, vk, b1, 0
        )
    } else {
        b1.skipToGroupEnd()
    }
    val v1 = b1.a0()
    if (v1 != null) {
        v1.d = LazyListContainerRestart(
            modifier, state, cellLayout, contentPadding, flingHandler, userScrollEnabled, scrollEffect,
            verticalArrangement, horizontalArrangement, content, changed, changed1
        )
    }
}
