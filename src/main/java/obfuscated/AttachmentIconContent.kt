/*
 * Draws one attachment row: an icon whose content description is built from index + 1, a
 * horizontal gap, then a column holding the attachment's name and, under a 4-unit vertical spacer,
 * its size. invoke either calls composer.y() and emits nothing, or builds a row node with a column
 * node nested in it. Both nodes are set up the same way: a null check on composer.w(),
 * composer.t(), then the measure policy, the locals, the key hash and the materialized modifier
 * are written through the shared LayoutNodeOps hooks. The column is built while the row is still
 * open, so the order of the steps decides the nesting.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.KeyHashUpdater

/**
 * Row showing an attachment icon next to the attachment's name and size.
 */
@GeneratedMarker
internal class AttachmentIconContent(
    @JvmField val index: Int,
    @JvmField val attachment: PostBoxAttachmentSource.AttachmentInfo,
) : TwoArgFunction<Composer, Int, UnitValue> {

    override fun invoke(composer: Composer, changed: Int): UnitValue {
        // The mask keeps bits 0, 1 and 3 of changed, so changed = 2 passes the test while 3
        // (masked to 3) and 10 (masked to 10) do not; composer.u() must also be true before the
        // whole body is skipped.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            // The full-width modifier gets the theme row padding added to it, and the row measure
            // policy pairs arrangement e.b with the default vertical alignment.
            val fullWidth = androidx.compose.foundation.layout.o0.d(Modifier, 1.0f)
            val spacing = AppTheme.spacing
            val rowModifier = androidx.compose.foundation.layout.g0.f(fullWidth, spacing.rowPadding)
            val verticalAlignment = Alignments.Defaults.verticalAlignment
            val rowMeasurePolicy = androidx.compose.foundation.layout.l0.a(
                androidx.compose.foundation.layout.e.b,
                verticalAlignment,
                composer,
                48,
            )
            // The key hash and the locals are captured before the node is started because they are
            // written into it after composer.t().
            val rowKeyHash = composer.z().hashCode()
            val rowLocals = composer.C()
            val rowMaterialized = androidx.compose.ui.f.c(composer, rowModifier)
            val factory = LayoutNodeOps.Hooks.factory
            // When composer.w() is null the code reports through ComposeChecks and then always
            // throws, so nothing below runs without it.
            if (composer.w() == null) {
                ComposeChecks.reportMissingApplier()
                throw NullPointerException()
            }
            composer.t()
            // The factory is passed only on the composer.o() branch; otherwise composer.E() is
            // called instead.
            if (composer.o()) {
                composer.x(factory)
            } else {
                composer.E()
            }
            // These hook values are read once here and reused for the column node further down,
            // along with factory.
            val setMeasurePolicy = LayoutNodeOps.Hooks.setMeasurePolicy
            NodeUpdater.set(composer, rowMeasurePolicy, setMeasurePolicy)
            val setLocals = LayoutNodeOps.Hooks.setCompositionLocalMap
            NodeUpdater.set(composer, rowLocals, setLocals)
            val setKeyHash = LayoutNodeOps.Hooks.setCompositeKeyHash
            // The key hash is written when composer.o() is true or when the stored composer.h()
            // differs from it, so an unchanged hash is not written again.
            if (composer.o() || composer.h() != rowKeyHash) {
                KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = LayoutNodeOps.Hooks.setModifier
            NodeUpdater.set(composer, rowMaterialized, setModifier)
            val rowScope = RowContentScope.INSTANCE

            // Attachment icon
            val iconSize = androidx.compose.foundation.layout.o0.n(Modifier, spacing.iconSize)
            // The index is part of the string, so rows with different indices give their icon,
            // name and size different strings.
            val iconModifier = androidx.compose.ui.platform.y0.a(iconSize, "attachment icon $index")
            val painter = Painters.fromResource(de.talvovio.meincongstar.R.drawable.ic_contract_fair_filled, composer, 0)
            val tint = androidx.compose.ui.graphics.d.a.a(androidx.compose.ui.graphics.d.b, IconColors.Tints.standard)
            // The content description takes index + 1 as its format argument, so index 0 is
            // described with the number 1; the icon is tinted with the standard tint.
            ImageComposables.PainterImage(
                painter,
                StringResources.stringResourceWithArgs(
                    de.talvovio.meincongstar.R.string.attachment_content_description,
                    arrayOf<Any>(index + 1),
                    composer,
                ),
                iconModifier,
                null,
                null,
                0.0f,
                tint,
                composer,
                1572872,
                56,
            )
            Spacers.horizontal(spacing.iconGap, composer, 0)

            // Column with the attachment's name and size
            val columnModifier = rowScope.align(Modifier, verticalAlignment)
            val columnMeasurePolicy = androidx.compose.foundation.layout.o.a(
                androidx.compose.foundation.layout.e.d,
                Alignments.Defaults.horizontalAlignment,
                composer,
                0,
            )
            // The column node goes through the same steps as the row, using its own policy
            // (arrangement e.d, default horizontal alignment), locals, key hash and modifier.
            val columnKeyHash = composer.z().hashCode()
            val columnLocals = composer.C()
            val columnMaterialized = androidx.compose.ui.f.c(composer, columnModifier)
            if (composer.w() == null) {
                ComposeChecks.reportMissingApplier()
                throw NullPointerException()
            }
            composer.t()
            if (composer.o()) {
                composer.x(factory)
            } else {
                composer.E()
            }
            NodeUpdater.set(composer, columnMeasurePolicy, setMeasurePolicy)
            NodeUpdater.set(composer, columnLocals, setLocals)
            if (composer.o() || composer.h() != columnKeyHash) {
                KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, columnMaterialized, setModifier)

            // Attachment name text
            val name = attachment.name
            val typography = AppTheme.typography
            val nameStyle = typography.bodyStyle
            val colors = AppTheme.colors
            val textColor = colors.textPrimary
            TextStyles.StyledText(
                name,
                androidx.compose.ui.platform.y0.a(Modifier, "attachment name $index"),
                textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                nameStyle,
                composer,
                0,
                0,
                65528,
            )

            // Attachment size text
            Spacers.vertical(4, composer, 6)
            // The size uses the caption style and the name uses the body style, both in the
            // primary text color.
            val sizeModifier = androidx.compose.ui.platform.y0.a(Modifier, "attachment size $index")
            TextStyles.StyledText(
                attachment.size,
                sizeModifier,
                colors.textPrimary,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                typography.captionStyle,
                composer,
                0,
                0,
                65528,
            )
            // There is one call for each of the two nodes started above: the inner column's first,
            // then the row's.
            composer.M()
            composer.M()
        }
        return UnitValue.INSTANCE
    }
}
