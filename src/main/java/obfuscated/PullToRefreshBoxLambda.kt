/*
 * Draws a pull-to-refresh box as a restartable composable body: it builds per-parameter change
 * bits, skips the body when nothing changed, fills in defaulted parameters, then emits one layout
 * node whose modifier chain ends in a PullToRefreshElement and composes the content and then the
 * indicator into it. A defaultFlags bit marks each parameter the caller left out; those get
 * Modifier, a remembered saveable state, the default alignment and a default indicator. Before
 * returning it registers a new instance with the resolved arguments as its restart scope, so a
 * later recomposition repeats the call.
 */
package obfuscated

import androidx.compose.material3.pulltorefresh.PullToRefreshElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class PullToRefreshBoxLambda(
    private val isRefreshing: Boolean,
    private val onRefresh: () -> Unit,
    private val modifier: Modifier,
    private val state: ScrollableAnimator,
    private val contentAlignment: BoxAlignment,
    private val indicator: Function3<BoxContentScope, Composer, Int, Unit>,
    private val content: Function3<BoxContentScope, Composer, Int, Unit>,
    private val changed: Int,
    private val default: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        val isRefreshing = this.isRefreshing
        val onRefresh = this.onRefresh
        var modifier = this.modifier
        var state = this.state
        var contentAlignment = this.contentAlignment
        var indicator = this.indicator
        val content = this.content
        val changedFlags = ChangedFlags.update(changed or 1)
        val defaultFlags = default
        val indicatorSize = RefreshIndicatorDimensions.baseSize
        val restartComposer = composer.startRestartGroup(1902956467)
        // Bit flags recording which parameters changed since the last composition.
        var dirty: Int
        // Each parameter owns a slot in dirty: isRefreshing mask 6, onRefresh 0x30, modifier
        // 0x180, state 0xc00, alignment 0x6000, indicator 0x30000, content 0x180000. A defaulted
        // parameter sets both slot bits, caller-supplied bits are kept, and otherwise the composer
        // is asked, giving the lower bit when unchanged and the upper when changed, e.g. 2 or 4
        // for isRefreshing.
        if ((defaultFlags and 1) != 0) {
            dirty = changedFlags or 6
        } else if ((changedFlags and 6) == 0) {
            dirty = (if (restartComposer.changed(isRefreshing)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if ((defaultFlags and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(onRefresh)) 32 else 16)
        }
        val modifierDefault = defaultFlags and 4
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changedFlags and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.changed(modifier)) 256 else 128)
        }
        if ((changedFlags and 0xc00) == 0) {
            // A defaulted state is always marked unchanged, since its value is only filled in
            // further down.
            dirty = dirty or (if ((defaultFlags and 8) == 0 && restartComposer.changed(state)) 2048 else 1024)
        }
        val alignmentDefault = defaultFlags and 0x10
        if (alignmentDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changedFlags and 0x6000) == 0) {
            dirty = dirty or (if (restartComposer.changed(contentAlignment)) 16384 else 8192)
        }
        val indicatorDefault = defaultFlags and 0x20
        if (indicatorDefault == 0) {
            if ((changedFlags and 0x30000) == 0) {
                dirty = dirty or (if (restartComposer.changedInstance(indicator)) 131072 else 65536)
            }
        } else {
            dirty = dirty or 196608
        }
        if ((defaultFlags and 0x40) != 0) {
            dirty = dirty or 0x180000
        } else if ((changedFlags and 0x180000) == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(content)) 1048576 else 524288)
        }
        // The mask picks bit 0 plus the lower bit of every slot; skipping needs bit 0 clear and
        // all lower bits set. A changed isRefreshing gives 4 in its slot, leaving bit 1 clear, so
        // the body runs again.
        if ((dirty and 0x92493) == 599186 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            restartComposer.startDefaults()
            // With bit 0 set and defaults still valid, the defaults block is skipped and the
            // captured values are kept.
            if ((changedFlags and 1) != 0 && !restartComposer.defaultsInvalid) {
                restartComposer.skipToGroupEnd()
                if ((defaultFlags and 8) != 0) {
                    // 0x1c00 clears the state slot when state came from the default.
                    dirty = dirty and 0x1c00.inv()
                }
            } else {
                // Resolve the parameters that were left at their default values.
                if (modifierDefault != 0) {
                    modifier = Modifier
                }
                if ((defaultFlags and 8) != 0) {
                    // The default state is remembered with a saver, so it is restored after
                    // saved-state recreation.
                    state = SaveableState.remember(
                        emptyArray<Any>(),
                        ScrollableAnimatorImpl.saver,
                        CreateAnimatorState.instance,
                        restartComposer,
                        3072,
                        4
                    ) as ScrollableAnimatorImpl
                    dirty = dirty and 0x1c00.inv()
                }
                if (alignmentDefault != 0) {
                    contentAlignment = BoxAlignment.Companion.defaultAlignment
                }
                if (indicatorDefault != 0) {
                    // The default indicator is remembered around the resolved state and
                    // isRefreshing.
                    indicator = ComposableLambdas.remember(1989171225, restartComposer, DefaultIndicatorLambda(state, isRefreshing))
                }
            }
            restartComposer.endDefaults()
            val threshold = RefreshDefaults.threshold
            val pullToRefreshElement = PullToRefreshElement(isRefreshing, onRefresh, state, threshold)
            // then places the refresh element after the caller's modifiers in the chain.
            val boxModifier = modifier.then(pullToRefreshElement)
            val measurePolicy = androidx.compose.foundation.layout.j.d(contentAlignment, false)
            val compositeKeyHash = restartComposer.compoundKeyHash
            val localMap = restartComposer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.f.c(restartComposer, boxModifier)
            val nodeFactory = LayoutNodeOps.Companion.constructor
            restartComposer.startReusableNode()
            // A new node is created on first insertion; otherwise the existing node is reused and
            // only updated.
            if (restartComposer.inserting) {
                restartComposer.createNode(nodeFactory)
            } else {
                restartComposer.useNode()
            }
            NodeUpdater.set(restartComposer, measurePolicy, LayoutNodeOps.Companion.setMeasurePolicy)
            NodeUpdater.set(restartComposer, localMap, LayoutNodeOps.Companion.setCompositionLocals)
            val setCompositeKeyHash = LayoutNodeOps.Companion.setCompositeKeyHash
            // The composite key hash is written only when inserting or when it differs from the
            // remembered one.
            if (restartComposer.inserting || restartComposer.rememberedValue() != compositeKeyHash) {
                CompositeKeyUpdater.update(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(restartComposer, materializedModifier, LayoutNodeOps.Companion.setModifier)
            val boxScope = androidx.compose.foundation.layout.n.a_4
            // Content is composed before indicator, so the indicator is the later child in the
            // box. Each shift moves that lambda's slot down to mask 0x70, e.g. content unchanged
            // (524288) gives 16, so content receives 22.
            content.invoke(boxScope, restartComposer, 6 or ((dirty shr 15) and 0x70))
            indicator.invoke(boxScope, restartComposer, 6 or ((dirty shr 12) and 0x70))
            restartComposer.endNode()
        }
        // endRestartGroup returns null when no restart scope is needed; otherwise the new instance
        // carries the resolved arguments with the original flags.
        restartComposer.endRestartGroup()?.updateScope(
            PullToRefreshBoxLambda(
                isRefreshing,
                onRefresh,
                modifier,
                state,
                contentAlignment,
                indicator,
                content,
                changedFlags,
                defaultFlags
            )
        )
    }
}
