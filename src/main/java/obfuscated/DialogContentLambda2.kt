/*
 * Emits an alert-dialog body as a column holding two boxes: the caller's content box on top, and a
 * box for the dismiss and confirm buttons below it, aligned to the end. The column and both boxes
 * are each built by the same sequence. It reads the key hash and local map, checks composer.w(),
 * calls composer.t(), then calls composer.x(nodeFactory) or composer.E(). Finally it applies the
 * measure policy, local map, key hash and modifier through ComposerUpdater. The content lambda
 * runs inside the first box, and the two button lambdas are rendered under the dialog's action
 * color and typography tokens.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import kotlin.jvm.internal.Lambda

@AnnotationD
internal class DialogContentLambda2(
    internal val content: Function3<EntryScope, Composer, Int, Unit>,
    internal val dismissButton: Function2<Composer, Int, Unit>,
    internal val confirmButton: Function2<Composer, Int, Unit>
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and composer.u() is true, only composer.y()
        // runs and nothing is emitted.
        if ((changed and 3) == 2 && composer.u()) {
            composer.y()
            return
        }
        // Column: the content box takes the remaining height, the button box sits at the end below it
        val arrangement = androidx.compose.foundation.layout.e.h
        val modifier = Modifier.T2
        val columnPolicy = androidx.compose.foundation.layout.o.a(arrangement, LayoutAlignment.Companion.start, composer, 6)
        val keyHash = composer.I()
        val localMap = composer.C()
        val columnModifier = androidx.compose.ui.f.c(composer, modifier)
        val nodeFactory = LayoutNodeOps.Companion.constructor
        // If composer.w() is null, invalidApplier() is called and a NullPointerException is
        // thrown, so no node setup follows; the two later boxes repeat this check.
        if (composer.w() == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        composer.t()
        // composer.x() receives the node factory only on the composer.o() branch; otherwise
        // composer.E() runs instead.
        if (composer.o()) {
            composer.x(nodeFactory)
        } else {
            composer.E()
        }
        val setMeasurePolicy = LayoutNodeOps.Companion.setMeasurePolicy
        // The same four setters run in this order for the column and for both boxes: measure
        // policy, local map, key hash, then modifier.
        ComposerUpdater.set(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = LayoutNodeOps.Companion.setLocalMap
        ComposerUpdater.set(composer, localMap, setLocalMap)
        val setCompositeKeyHash = LayoutNodeOps.Companion.setCompositeKeyHash
        // The key hash is written only when composer.o() is true or composer.h() differs from it,
        // so an unchanged hash is not rewritten.
        if (composer.o() || composer.h() != keyHash) {
            unnamed.CompositeKeyHashUpdater.apply(keyHash, composer, keyHash, setCompositeKeyHash)
        }
        val setModifier = LayoutNodeOps.Companion.setModifier
        ComposerUpdater.set(composer, columnModifier, setModifier)
        val columnScope = AnimatedEntryScope.INSTANCE
        val weightedModifier = columnScope.weight(modifier, 1.0f, false)
        val topStart = LayoutAlignment.Companion.topStart
        val contentPolicy = androidx.compose.foundation.layout.j.d(topStart, false)
        val contentKeyHash = composer.I()
        val contentLocalMap = composer.C()
        val contentModifier = androidx.compose.ui.f.c(composer, weightedModifier)
        if (composer.w() == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        composer.t()
        if (composer.o()) {
            composer.x(nodeFactory)
        } else {
            composer.E()
        }
        ComposerUpdater.set(composer, contentPolicy, setMeasurePolicy)
        ComposerUpdater.set(composer, contentLocalMap, setLocalMap)
        if (composer.o() || composer.h() != contentKeyHash) {
            unnamed.CompositeKeyHashUpdater.apply(contentKeyHash, composer, contentKeyHash, setCompositeKeyHash)
        }
        ComposerUpdater.set(composer, contentModifier, setModifier)
        val boxScope = androidx.compose.foundation.layout.n.a_4
        content(columnScope, composer, 6)
        // This M() call comes right after content and before the buttons box is set up, so the
        // buttons box follows the content box inside the column. The two M() calls at the end
        // follow the buttons box and the column, matching the three t() calls.
        composer.M()
        // The button box is aligned to the column's end and then padded with
        // DialogLayoutDefaults.buttonPadding.
        val buttonsModifier = androidx.compose.foundation.layout.g0.e(
            columnScope.align(modifier, LayoutAlignment.Companion.end),
            DialogLayoutDefaults.buttonPadding
        )
        val buttonsPolicy = androidx.compose.foundation.layout.j.d(topStart, false)
        val buttonsKeyHash = composer.I()
        val buttonsLocalMap = composer.C()
        val buttonsNodeModifier = androidx.compose.ui.f.c(composer, buttonsModifier)
        if (composer.w() == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        composer.t()
        if (composer.o()) {
            composer.x(nodeFactory)
        } else {
            composer.E()
        }
        ComposerUpdater.set(composer, buttonsPolicy, setMeasurePolicy)
        ComposerUpdater.set(composer, buttonsLocalMap, setLocalMap)
        if (composer.o() || composer.h() != buttonsKeyHash) {
            unnamed.CompositeKeyHashUpdater.apply(buttonsKeyHash, composer, buttonsKeyHash, setCompositeKeyHash)
        }
        ComposerUpdater.set(composer, buttonsNodeModifier, setModifier)
        val actionColor = ColorTokens.fromToken(AlertDialogTokens.actionColor, composer)
        val actionStyle = ColorRoles.fromToken(AlertDialogTokens.actionTypography, composer)
        // dismissButton and confirmButton are not called here. They are wrapped in
        // DialogContentLambda2Inner, passed through ComposableLambdas.remember, and handed to
        // ContentStyleProvider together with the action color and typography read from
        // AlertDialogTokens.
        ContentStyleProvider.provide(
            actionColor,
            actionStyle,
            ComposableLambdas.remember(642347978, composer, DialogContentLambda2Inner(dismissButton, confirmButton)),
            composer,
            384
        )
        composer.M()
        composer.M()
    }

}
