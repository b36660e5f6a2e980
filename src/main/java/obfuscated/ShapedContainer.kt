/*
 * Each call works out change flags for modifier, shape, size and content, resolves the size
 * default, then emits one box node whose modifier clips to the shape and draws a checker, and
 * registers itself to rerun on recomposition.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Restart lambda that lays out the content in a box clipped to the shape with a checker background.
private class ShapedContainer(
    val modifier: Modifier,
    val shape: AnimationFactory,
    val size: Long,
    val content: (Composer, Int) -> Unit,
    val changed: Int,
    val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        val modifier = this.modifier
        val shape = this.shape
        var size = this.size
        val content = this.content
        // Bit 0 is always set here; each parameter owns a 3-bit slot: modifier 0xe, shape 0x70,
        // size 0x380, content 0x1c00.
        val changedFlags = changed or 1
        val restartComposer = composer.startRestartGroup(969981092)
        var flags: Int
        // Where the caller left a slot empty, the composer is asked, e.g. the modifier slot
        // becomes 4 when changed and 2 when not; default bit 1 instead ORs 7 into the flags.
        if ((default and 1) != 0) {
            flags = changed or 7
        } else if ((changedFlags and 0xe) == 0) {
            flags = (if (restartComposer.changed(modifier)) 4 else 2) or changedFlags
        } else {
            flags = changedFlags
        }
        if ((2 and default) != 0) {
            flags = flags or 0x30
        } else if ((changedFlags and 0x70) == 0) {
            flags = flags or if (restartComposer.changed(shape)) 32 else 16
        }
        // Size is compared only when no default is requested for it (default bit 4); otherwise its
        // slot reads 128.
        if ((changedFlags and 0x380) == 0) {
            flags = flags or if ((default and 4) == 0 && restartComposer.changed(size)) 256 else 128
        }
        if ((default and 8) != 0) {
            flags = flags or 0xc00
        } else if ((changedFlags and 0x1c00) == 0) {
            flags = flags or if (restartComposer.changed(content)) 2048 else 1024
        }
        // 1170 is 2+16+128+1024, the unchanged code of all four slots; the masked flags must equal
        // it and the composer must be skipping for the body to be skipped.
        if ((flags and 0x16db) == 1170 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            restartComposer.startDefaults()
            // When defaults must be computed and size is defaulted, CheckerSize.Default replaces
            // it and its slot is cleared; otherwise the defaults group is skipped but the slot is
            // still cleared.
            if (restartComposer.defaultsInvalid) {
                if ((default and 4) != 0) {
                    size = CheckerSize.Default
                    flags = flags and 0x380.inv()
                }
            } else {
                restartComposer.skipToGroupEnd()
                if ((default and 4) != 0) {
                    flags = flags and 0x380.inv()
                }
            }
            restartComposer.endDefaults()
            val checkeredModifier =
                Clipping.clip(modifier, shape).then(androidx.compose.ui.draw.d.c(Modifier, CheckerDrawer(size)))
            restartComposer.startReplaceableGroup(733328855)
            // Top-start box measure policy; density, layout direction and view configuration are
            // read from composition locals and set on the node.
            val measurePolicy = androidx.compose.foundation.layout.j.e(Alignment.TopStart, restartComposer, 0)
            restartComposer.startReplaceableGroup(-1323940314)
            val density: Density = restartComposer.consume(UiLocals.LocalDensity)
            val layoutDirection: LayoutDirection = restartComposer.consume(UiLocals.LocalLayoutDirection)
            val viewConfiguration: ViewConfiguration = restartComposer.consume(UiLocals.LocalViewConfiguration)
            val factory = ComposeUiNode.Constructor
            val materializer = LayoutMaterializer.materializerOf(checkeredModifier)
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(factory)
            } else {
                restartComposer.useNode()
            }
            restartComposer.reusing = false
            NodeUpdater.set(restartComposer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            NodeUpdater.set(restartComposer, density, ComposeUiNode.SetDensity)
            NodeUpdater.set(restartComposer, layoutDirection, ComposeUiNode.SetLayoutDirection)
            ComposeOutlines.applyAndStartGroup(
                0,
                materializer,
                ComposeOutlines.updateAndWrap(restartComposer, viewConfiguration, ComposeUiNode.SetViewConfiguration, restartComposer),
                restartComposer,
                2058660585,
            )
            restartComposer.startReplaceableGroup(-2137368960)
            val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
            // Shifting by 9 moves the content slot to bits 1-3, e.g. 2048 shr 9 is 4, and 4 and
            // 0xe keeps 4.
            content(restartComposer, flags shr 9 and 0xe)
            // Five ends close, innermost first, the content group, the materializer group, the
            // node with end(true), then the two outer replaceable groups.
            restartComposer.end(false)
            restartComposer.end(false)
            restartComposer.end(true)
            restartComposer.end(false)
            restartComposer.end(false)
        }
        // The restart block reruns with the same arguments, including the size as resolved above,
        // and with changedFlags.
        restartComposer.endRestartGroup()?.block = ShapedContainer(modifier, shape, size, content, changedFlags, default)
    }
}
