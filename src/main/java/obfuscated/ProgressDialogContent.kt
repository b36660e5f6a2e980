/*
 * Emits a progress dialog layout. An outer node built with Alignments.Defaults.boxAlignment wraps
 * a row node on ProgressDialogTheme's background, with corners from
 * AppDimens.corners.dialogRadius. The row holds a circular indicator, a 24 spacer and a text:
 * message when given, otherwise the progress_dialog_message string resource. Both nodes go through
 * the same steps: a check of composer.w(), composer.t(), then x(createNode) or E() depending on
 * composer.o(), and then the setters.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.R
import unnamed.KeyHashUpdate

@ClassMarker
internal class ProgressDialogContent(@JvmField val message: String?) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the flags masked with 0xb equal 2 and composer.u() is true, only composer.y() runs
        // and nothing is emitted.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            val boxAlignment = Alignments.Defaults.boxAlignment
            val root = Modifier.T2
            val padding = 16f
            val modifier = androidx.compose.ui.platform.y0.a(
                androidx.compose.foundation.layout.g0.f(root, padding),
                "progress dialog"
            )
            val boxPolicy = androidx.compose.foundation.layout.j.d(boxAlignment, false)
            val hashCode = composer.z().hashCode()
            val locals = composer.C()
            val boxModifier = androidx.compose.ui.f.c(composer, modifier)
            val createNode = UiNode.Setters.create
            // A null composer.w() runs ComposeErrors.invalidApplier and then throws
            // NullPointerException, before any node step.
            if (composer.w() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.t()
            if (composer.o()) {
                composer.x(createNode)
            } else {
                composer.E()
            }
            // Setters run in a fixed order (measure policy, locals, key hash, modifier), and the
            // row below repeats that order.
            val setMeasurePolicy = UiNode.Setters.setMeasurePolicy
            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
            val setLocals = UiNode.Setters.setLocals
            NodeUpdater.set(composer, locals, setLocals)
            val setKeyHash = UiNode.Setters.setKeyHash
            // The key hash setter runs only when composer.o() is true or composer.h() differs from
            // the group hash.
            if (composer.o() || composer.h() != hashCode) {
                KeyHashUpdate.apply(hashCode, composer, hashCode, setKeyHash)
            }
            val setModifier = UiNode.Setters.setModifier
            NodeUpdater.set(composer, boxModifier, setModifier)
            val colors = ProgressDialogTheme.colors
            val background = colors.background
            val rowModifier = androidx.compose.foundation.layout.o0.d(
                androidx.compose.foundation.g.b(root, background, RoundedShapes.of(AppDimens.corners.dialogRadius)),
                1.0f
            )
            // 24 serves twice: as the first padding argument of the row and as the spacer width
            // between indicator and text.
            val spacing = 24f
            val paddedRowModifier = androidx.compose.foundation.layout.g0.g(rowModifier, spacing, padding)
            val rowPolicy = androidx.compose.foundation.layout.l0.a(
                androidx.compose.foundation.layout.e.b,
                Alignments.Defaults.rowAlignment,
                composer,
                0
            )
            val rowHashCode = composer.z().hashCode()
            val rowLocals = composer.C()
            val rowNodeModifier = androidx.compose.ui.f.c(composer, paddedRowModifier)
            if (composer.w() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.t()
            if (composer.o()) {
                composer.x(createNode)
            } else {
                composer.E()
            }
            NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, rowLocals, setLocals)
            if (composer.o() || composer.h() != rowHashCode) {
                KeyHashUpdate.apply(rowHashCode, composer, rowHashCode, setKeyHash)
            }
            NodeUpdater.set(composer, rowNodeModifier, setModifier)
            val itemAlignment = Alignments.Defaults.itemAlignment
            val indicatorModifier = RowItemScope.align(root, itemAlignment)
            // The indicator uses colors.indicator and the same itemAlignment as the text.
            ProgressIndicators.circular(0.0f, 0, 48, 28, colors.indicator, 0L, composer, indicatorModifier)
            Spacers.horizontal(spacing, composer, 6)
            val textModifier = RowItemScope.align(root, itemAlignment)
            composer.O(1305642447)
            // A null message falls back to the string resource, read between the O and G calls.
            val text = message ?: StringResources.get(R.string.progress_dialog_message, composer)
            composer.G()
            val style = AppDimens.typography.body
            Texts.text(text, textModifier, colors.text, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 384, 1572864, 65528)
            // Two M calls follow, one after the row's children and one after the box's, matching
            // the two nodes opened above.
            composer.M()
            composer.M()
        }
    }
}
