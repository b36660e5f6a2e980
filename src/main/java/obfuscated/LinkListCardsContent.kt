/*
 * Builds a column that holds one row per entry of cardList.links. Each row shows the link's title
 * text, a spacer and a right-arrow image, and a click on the row calls onItemClick with that row's
 * LinkState. The column and the rows are created directly through composer calls. Each node gets
 * its measure policy, locals, composite key hash and modifier, in that order. Each row, its title
 * and its arrow carry a tag string that ends in the row index.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.R
import unnamed.KeyHashUpdater

@GeneratedMarker
internal class LinkListCardsContent(
    @JvmField val cardList: LinkListCardState.VisibleState,
    @JvmField val onItemClick: (LinkState) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless changed and 11 equals 2 while composer.u() returns true; in that
        // case only composer.y() is called. Example: changed 3 masks to 3, so the body always
        // runs, while changed 2 leaves the choice to composer.u().
        if ((changed and 11) != 2 || !composer.u()) {
            val fullWidth = androidx.compose.foundation.layout.o0.d(Modifier.T2, 1.0f)
            val spacing = AppTheme.spacing
            val columnModifier = androidx.compose.foundation.layout.g0.h(fullWidth, 0.0f, spacing.contentSpacing, 1)
            val verticalArrangement = androidx.compose.foundation.layout.e.g(spacing.contentSpacing)
            val columnPolicy = androidx.compose.foundation.layout.o.a(
                verticalArrangement,
                LayoutAlignment.start,
                composer,
                0
            )
            // Column node, emitted by hand
            val columnKeyHash = composer.z().hashCode()
            val columnLocals = composer.C()
            val materializedColumn = androidx.compose.ui.f.c(composer, columnModifier)
            val columnConstructor = UiNodeFactory.nodeConstructor
            // If composer.w() is null, ComposeErrors.invalidApplier() runs before any node call.
            if (composer.w() == null) {
                ComposeErrors.invalidApplier()
            }
            composer.t()
            // composer.x(columnConstructor) runs only when composer.o() is true, and composer.E()
            // runs otherwise; the four NodeUpdater.set calls follow in both cases.
            if (composer.o()) {
                composer.x(columnConstructor)
            } else {
                composer.E()
            }
            NodeUpdater.set(composer, columnPolicy, UiNodeFactory.setMeasurePolicy)
            NodeUpdater.set(composer, columnLocals, UiNodeFactory.setLocalMap)
            val setColumnKeyHash = UiNodeFactory.setCompositeKeyHash
            // The key hash goes through KeyHashUpdater only when composer.o() is true or
            // composer.h() differs from it, so an unchanged hash skips the call.
            if (composer.o() || composer.h() != columnKeyHash) {
                KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
            }
            NodeUpdater.set(composer, materializedColumn, UiNodeFactory.setModifier)
            // composer.O(-646215399) before the loop pairs with composer.G() after it, and each
            // row ends with its own composer.M(); keep these calls in this order.
            composer.O(-646215399)
            // An empty links list still runs all the column calls, just with no rows.
            cardList.links.forEachIndexed { index, linkState ->
                val baseModifier = Modifier.T2
                // Each row's click lambda captures its own linkState. The tag gets the row index,
                // so the third row is tagged "link_list_card_item 2".
                val itemModifier = androidx.compose.ui.platform.y0.a(
                    ClickModifiers.clickableItem(
                        androidx.compose.foundation.layout.o0.d(baseModifier, 1.0f),
                        null,
                        null,
                        { onItemClick(linkState) },
                        composer,
                        31
                    ),
                    "link_list_card_item $index"
                )
                val verticalAlignment = LayoutAlignment.centerVertically
                val rowPolicy = androidx.compose.foundation.layout.l0.a(
                    androidx.compose.foundation.layout.e.b,
                    verticalAlignment,
                    composer,
                    48
                )
                // Row node, emitted by hand
                val rowKeyHash = composer.z().hashCode()
                val rowLocals = composer.C()
                val materializedRow = androidx.compose.ui.f.c(composer, itemModifier)
                val rowConstructor = UiNodeFactory.nodeConstructor
                if (composer.w() == null) {
                    ComposeErrors.invalidApplier()
                }
                composer.t()
                if (composer.o()) {
                    composer.x(rowConstructor)
                } else {
                    composer.E()
                }
                NodeUpdater.set(composer, rowPolicy, UiNodeFactory.setMeasurePolicy)
                NodeUpdater.set(composer, rowLocals, UiNodeFactory.setLocalMap)
                val setRowKeyHash = UiNodeFactory.setCompositeKeyHash
                if (composer.o() || composer.h() != rowKeyHash) {
                    KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                }
                NodeUpdater.set(composer, materializedRow, UiNodeFactory.setModifier)
                val title = TextResources.stringResource(linkState.title, composer)
                // The title takes RowScopeLayout.weight with 1.0f and fill true, plus its own
                // indexed tag.
                val titleModifier = androidx.compose.ui.platform.y0.a(
                    RowScopeLayout.weight(baseModifier, 1.0f, true),
                    "link_list_card_item_title $index"
                )
                AppText.text(
                    title,
                    titleModifier,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    AppTheme.typography.listItemStyle,
                    composer,
                    0,
                    0,
                    65532
                )
                val rowSpacing = AppTheme.spacing
                // A Spacers.spacer sized from contentSpacing sits between the title and the arrow.
                Spacers.spacer(composer, androidx.compose.foundation.layout.o0.r(baseModifier, rowSpacing.contentSpacing))
                val arrowModifier = androidx.compose.ui.platform.y0.a(
                    androidx.compose.foundation.layout.o0.n(baseModifier, rowSpacing.iconSize),
                    "link_list_card_item_arrow $index"
                )
                // The arrow image uses R.drawable.ic_fair_arrow_right, a size from iconSize and a
                // color value built from AppColors.palette.iconTint.
                val arrowPainter = PainterResources.painterResource(R.drawable.ic_fair_arrow_right, composer, 0)
                ImageComposables.image(
                    arrowPainter,
                    null,
                    arrowModifier,
                    null,
                    null,
                    0.0f,
                    androidx.compose.ui.graphics.d.a.a(androidx.compose.ui.graphics.d.b, AppColors.palette.iconTint),
                    composer,
                    56,
                    56
                )
                // composer.M() runs once per row here and once more after composer.G() for the
                // column, so N links give N + 1 calls.
                composer.M()
            }
            composer.G()
            composer.M()
            return
        }
        // Reached only when the check at the top skips the body.
        composer.y()
    }
}
