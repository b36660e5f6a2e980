/*
 * Composes the post-box list root for a PostBoxListViewUiState. It emits one layout node, tagged
 * with a fixed string and padded from AppDimens.spacing, whose content is an ErrorDialogs.show
 * call driven by state.state. onRetry reaches that call directly and also inside the remembered
 * ReservedContent lambda.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.ComposeGroups

@GeneratedMarker
internal class ListRootView(
    val state: PostBoxListViewUiState,
    val onRetry: RetryCallback
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, v: Int) {
        // The body is skipped only when (v and 11) equals 2 and composer.u() is true; v 6 gives 2,
        // while v 3 gives 3 and composes.
        if ((v and 11) != 2 || !composer.u()) {
            val rootModifier = androidx.compose.ui.platform.y0.a(Modifier, "postbox list root view")
            val padding = AppDimens.spacing
            val contentPadding = padding.vertical
            val horizontalMargin = padding.horizontal
            // The horizontal spacing is passed before the vertical spacing.
            val paddingModifier = androidx.compose.foundation.layout.g0.g(rootModifier, horizontalMargin, contentPadding)
            val alignment = Alignment.a.b
            val rowMeasurer = androidx.compose.foundation.layout.j.d(alignment, false)
            val stateHash = composer.z().hashCode()
            val stateRef = composer.C()
            val finalModifier = androidx.compose.ui.f.c(composer, paddingModifier)
            val applier = ComposeNode.Constructor
            if (composer.w() == null) {
                ApplierErrors.invalidApplier()
            }
            composer.t()
            if (composer.o()) {
                composer.x(applier)
            } else {
                composer.E()
            }
            ComposerUpdater.set(composer, rowMeasurer, ComposeNode.SetMeasurePolicy)
            ComposerUpdater.set(composer, stateRef, ComposeNode.SetResolvedCompositionLocals)
            val hashUpdater = ComposeNode.SetCompositeKeyHash
            // The key hash is rewritten when composer.o() is true or composer.h() differs from
            // stateHash.
            if (composer.o() || composer.h() != stateHash) {
                ComposeGroups.updateKeyHash(stateHash, composer, stateHash, hashUpdater)
            }
            ComposerUpdater.set(composer, finalModifier, ComposeNode.SetModifier)
            val rowScope = androidx.compose.foundation.layout.n
            val errorDialogState = state.state
            val retryCallback = onRetry
            ErrorDialogs.show(
                errorDialogState,
                false,
                retryCallback,
                null,
                ComposableLambdas.remember(-78581219, composer, ReservedContent(state, retryCallback)),
                composer,
                24576,
                10
            )
            // composer.M() is called after the content, in the same branch that called
            // composer.t().
            composer.M()
        } else {
            composer.y()
        }
    }
}
