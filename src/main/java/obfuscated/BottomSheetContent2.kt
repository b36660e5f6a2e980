/*
 * Composes a bottom sheet's body as a full-width, top-aligned column. When a drag handle is
 * supplied, it first emits a horizontally centered box that holds the handle. That box carries
 * semantics built from the sheet state, the swipe flag, the coroutine scope and three localized
 * descriptions. The caller's content then runs in the same column scope. Both nodes follow one
 * fixed sequence: start a reusable node, create or reuse it, set the measure policy, composition
 * locals, key hash and modifier, emit the children, then end the node. When the change flags
 * report nothing new and the composer is skipping, the whole body is skipped.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import de.talvovio.meincongstar.R
import unnamed.KeyHashUpdater

/**
 * Arity 2 matches the composable calling convention of a composer plus an int of change flags, so
 * the instance can be passed wherever a composable lambda with no parameters is expected.
 */
@AnnotationD
internal class BottomSheetContent2(private val dragHandle: Function2<Composer, Int, Unit>?, private val state: Route, private val sheetSwipeEnabled: Boolean, private val scope: CoroutineScope, private val content: Function3<ColumnScope, Composer, Int, Unit>) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            val modifier = Modifier.fillMaxWidth()
            val dragHandle = this.dragHandle
            val state = this.state
            val sheetSwipeEnabled = this.sheetSwipeEnabled
            val scope = this.scope
            val content = this.content
            // Column node holding the optional drag handle and the sheet content
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(modifier)
            val nodeFactory = LayoutNodeUpdaters.nodeFactory
            // A layout node can only be emitted through an applier, so this path ends in an
            // exception before any node is touched.
            if (composer.applier == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            // On first insertion a fresh node is created from the factory; on recomposition the
            // node already in that slot is reused and only the setters below update it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = LayoutNodeUpdaters.setMeasurePolicy
            ComposeUpdater.set(composer, measurePolicy, setMeasurePolicy)
            val setCompositionLocalMap = LayoutNodeUpdaters.setCompositionLocalMap
            ComposeUpdater.set(composer, localMap, setCompositionLocalMap)
            val setCompositeKeyHash = LayoutNodeUpdaters.setCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the value stored
            // for this node, which avoids a redundant update on every recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                KeyHashUpdater.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = LayoutNodeUpdaters.setModifier
            ComposeUpdater.set(composer, materializedModifier, setModifier)
            val columnScope = ColumnScopeInstance
            // The fixed-key replace group wraps the optional handle, so compositions with and
            // without a handle keep their slots apart and the content after it lines up either
            // way.
            composer.startReplaceGroup(-1168080147)
            if (dragHandle != null) {
                // The three descriptions are fetched here in collapse, dismiss, expand order, but
                // DragHandleSemantics takes them as expand, collapse, dismiss.
                val collapseDescription = SheetStrings.getString(R.string.m3c_bottom_sheet_collapse_description, composer)
                val dismissDescription = SheetStrings.getString(R.string.m3c_bottom_sheet_dismiss_description, composer)
                val expandDescription = SheetStrings.getString(R.string.m3c_bottom_sheet_expand_description, composer)
                val alignedModifier = columnScope.align(Modifier, Alignment.CenterHorizontally)
                // Plain `or` is used instead of `||`, so all six changed calls run each time. Each
                // call records its argument for the next comparison, and short-circuiting would
                // leave later inputs unrecorded. The scope is compared by instance.
                val anyChanged = composer.changed(state) or composer.changed(sheetSwipeEnabled) or composer.changed(expandDescription) or composer.changedInstance(scope) or composer.changed(collapseDescription) or composer.changed(dismissDescription)
                var semanticsBlock = composer.rememberedValue()
                // Composer.Empty marks the first composition; otherwise the semantics block is
                // rebuilt only when one of the six inputs above has changed.
                if (anyChanged || semanticsBlock === Composer.Empty) {
                    semanticsBlock = DragHandleSemantics(state, sheetSwipeEnabled, expandDescription, collapseDescription, dismissDescription, scope)
                    composer.updateRememberedValue(semanticsBlock)
                }
                val semanticsModifier = SemanticsModifiers.semantics(alignedModifier, true, semanticsBlock as Function1<*, *>)
                // Box node wrapping the drag handle
                val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocalMap = composer.currentCompositionLocalMap
                val boxModifier = composer.materializeModifier(semanticsModifier)
                // Same applier requirement as for the column, checked again before the nested box
                // is emitted.
                if (composer.applier == null) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // The box reuses the setter references taken for the column, so both nodes are
                // updated through the same updaters.
                ComposeUpdater.set(composer, boxMeasurePolicy, setMeasurePolicy)
                ComposeUpdater.set(composer, boxLocalMap, setCompositionLocalMap)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    KeyHashUpdater.update(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
                }
                ComposeUpdater.set(composer, boxModifier, setModifier)
                // The handle composable is called with change flags 0, so it compares its own
                // inputs.
                ComposableCalls.invokeContent(0, composer, dragHandle)
                // The box is closed before the replace group ends, so the group contains the whole
                // handle subtree.
                composer.endNode()
            }
            composer.endReplaceGroup()
            // Content runs in the column's scope after the optional handle, so it is always laid
            // out below the handle.
            content.invoke(columnScope, composer, 6)
            composer.endNode()
            return
        }
        composer.skipToGroupEnd()
    }
}
