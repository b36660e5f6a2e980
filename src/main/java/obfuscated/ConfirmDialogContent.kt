/*
 * Emits a dialog body as three nested layout nodes: a box, a column inside it and a row inside the
 * column. Each node goes through the same steps. First its measure policy, composer.C() locals and
 * modifier are computed. Then composer.x(create) or composer.E() is called, depending on
 * composer.o(). The UiNode.Setters entries then write the policy, locals, key hash and modifier in
 * that order. The column first shows DialogHeader with title and message, then the row. The row is
 * clickable through a remembered IndexedAction wrapping onConfirm and shows confirmText in the
 * theme label style with colors.primary.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.KeyHashes

@ClassAnnotation
internal class ConfirmDialogContent(
    val title: String,
    val message: String,
    val onConfirm: SwitchFunction,
    val confirmText: String
) : Function2<Composer, Int, Unit> {
    /**
     * 0xB keeps bits 0, 1 and 3, so the result is 2 only when bit 1 is set and bits 0 and 3 are
     * clear. For example, 2 goes on to the u() check, while 3 or 10 always take the drawing
     * branch.
     */
    override fun invoke(composer: Composer, composerIntValue: Int) {
        if ((composerIntValue and 0xB) == 2 && composer.u()) {
            composer.y()
        } else {
            // Outer box filling the dialog width
            val companion = Modifier.T2
            val dialogModifier = androidx.compose.ui.platform.y0.a(
                androidx.compose.foundation.layout.o0.d(companion, 1.0f),
                "dialog"
            )
            val dimensions = AppDimens.dimensions
            val paddedModifier = androidx.compose.foundation.layout.g0.h(dialogModifier, dimensions.paddingHorizontal, 0.0f, 2)
            val boxPolicy = androidx.compose.foundation.layout.j.d(Alignments.Values.topStart, false)
            // The box's key hash is read from composer.z() and its locals and modifier are
            // computed, all before composer.t() is called. The column and row blocks below repeat
            // this order.
            val boxKeyHash = composer.z().hashCode()
            val boxLocals = composer.C()
            val boxModifier = androidx.compose.ui.f.c(composer, paddedModifier)
            val create = UiNode.Setters.create
            // This check runs before t(). When w() is null, ComposeErrors.invalidApplier() runs
            // and a NullPointerException leaves the method before any node call for this block.
            if (composer.w() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.t()
            // x gets the shared create setter from UiNode.Setters. The same o() result also
            // decides below whether the key hash is written.
            if (composer.o()) {
                composer.x(create)
            } else {
                composer.E()
            }
            val setMeasurePolicy = UiNode.Setters.setMeasurePolicy
            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
            val setLocals = UiNode.Setters.setLocals
            NodeUpdater.set(composer, boxLocals, setLocals)
            val setKeyHash = UiNode.Setters.setKeyHash
            // The key hash is written only when o() is true or h() returns a value other than
            // boxKeyHash. An unchanged hash skips KeyHashes.update.
            if (composer.o() || composer.h() != boxKeyHash) {
                KeyHashes.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = UiNode.Setters.setModifier
            NodeUpdater.set(composer, boxModifier, setModifier)

            // Column holding the header and the confirm row
            val boxScope = androidx.compose.foundation.layout.n.a_4
            val horizontalAlignment = Alignments.Values.centerHorizontally
            val columnModifier = androidx.compose.foundation.layout.o0.d(companion, 1.0f)
            val colors = AppTheme.colors
            // The column's modifier starts from columnModifier and adds colors.surface and a
            // rounded shape from AppTheme.shapes.corner. It then goes through boxScope.b with
            // center alignment. This modifier feeds the column node, not the box.
            val clickable = boxScope.b(
                androidx.compose.foundation.g.b(
                    columnModifier,
                    colors.surface,
                    Shapes.rounded(AppTheme.shapes.corner)
                ),
                Alignments.Values.center
            )
            val columnPolicy = androidx.compose.foundation.layout.o.a(
                androidx.compose.foundation.layout.e.d,
                horizontalAlignment,
                composer,
                48
            )
            val columnKeyHash = composer.z().hashCode()
            val columnLocals = composer.C()
            val columnNodeModifier = androidx.compose.ui.f.c(composer, clickable)
            if (composer.w() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.t()
            if (composer.o()) {
                composer.x(create)
            } else {
                composer.E()
            }
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, columnLocals, setLocals)
            if (composer.o() || composer.h() != columnKeyHash) {
                KeyHashes.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, columnNodeModifier, setModifier)
            val columnScope = ColumnContent.INSTANCE
            // The header is emitted inside the column before the row block, so it comes first
            // among the column's children.
            DialogHeader.Content(title, message, composer, 0)

            // Remembered click handler for the confirm row
            composer.O(786577553)
            val action = onConfirm
            val changed = composer.N(action)
            var onClick = composer.h()
            if (changed || onClick == Composer.a.b) {
                onClick = IndexedAction(8, action)
                composer.H(onClick)
            }
            // This cast throws ClassCastException if h() returned anything other than a Function0.
            val function = onClick as Function0<*>
            composer.G()

            // Clickable row with the confirm text
            val rowModifier = androidx.compose.foundation.layout.o0.d(
                androidx.compose.foundation.layout.g0.h(
                    Clickables.clickable(companion, null, null, function, composer, 31),
                    0.0f,
                    dimensions.paddingVertical,
                    1
                ),
                1.0f
            )
            // rowModifier, built above, starts its chain with Clickables.clickable holding the
            // remembered handler, followed by the call that uses dimensions.paddingVertical.
            val rowPolicy = androidx.compose.foundation.layout.l0.a(
                androidx.compose.foundation.layout.e.f,
                Alignments.Values.centerVertically,
                composer,
                54
            )
            val rowKeyHash = composer.z().hashCode()
            val rowLocals = composer.C()
            val rowNodeModifier = androidx.compose.ui.f.c(composer, rowModifier)
            if (composer.w() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.t()
            if (composer.o()) {
                composer.x(create)
            } else {
                composer.E()
            }
            NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, rowLocals, setLocals)
            if (composer.o() || composer.h() != rowKeyHash) {
                KeyHashes.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, rowNodeModifier, setModifier)
            val rowScope = RowContent.INSTANCE
            val buttonModifier = androidx.compose.ui.platform.y0.a(companion, "confirm button")
            val textAlign = TextAlignment.center
            // The label style is AppTheme.typography.label copied with colors.primary as its
            // color.
            val style = TextStyleSpec.copy(
                AppTheme.typography.label,
                colors.primary,
                0L, null, null, 0L, null, 0, 0L, null, null, 0, 0,
                16777214
            )
            val alignment = TextAlignment(textAlign)
            Texts.Text(
                confirmText,
                buttonModifier,
                0L, 0L, null, 0L,
                alignment,
                0L, 0, false, 0, 0, null,
                style,
                composer, 48, 0, 65020
            )
            // There are three M() calls, matching the three node blocks above (box, column and
            // row). Keep the count equal to the number of those blocks.
            composer.M()
            composer.M()
            composer.M()
        }
    }
}
