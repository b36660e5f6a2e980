/*
 * Emits one entry of the connection data list as a Compose lambda. For index 0 it first draws a
 * header showing usage, with only the top corners rounded. Every index then draws its row, and the
 * index that is last in rows gets rounded bottom corners and extra bottom padding, so the header
 * and rows form one card.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@GeneratedMarker
public class RowItemContent(
    val items: List<ConnectionDataListItem>,
    val usage: Float,
    val rows: CardData
) : (ModifierTransform, Int, Composer, Int) -> Unit {

    override fun invoke(scope: ModifierTransform, index: Int, composer: Composer, changed: Int) {
        var flags = changed
        // When the caller's changed bits are unset, they are filled in from the composer: bits 6
        // become 4 or 2 for scope via composer.N, and bits 48 become 32 or 16 for index via
        // composer.changed.
        if (changed and 6 == 0) {
            flags = (if (composer.N(scope)) 4 else 2) or changed
        }
        if (changed and 48 == 0) {
            flags = flags or (if (composer.changed(index)) 32 else 16)
        }
        if (composer.F(flags and 1, flags and 147 != 146)) {
            val item = items[index]
            composer.O(-536087521)
            composer.O(2060915547)
            if (index == 0) {
                val fullWidth = androidx.compose.foundation.layout.o0.d(Modifier, 1.0f)
                val spacing = AppDimens.current.spacing
                val padded = androidx.compose.foundation.layout.g0.j(fullWidth, spacing, spacing, spacing, 0.0f, 8)
                val color = AppColors.palette.background
                val radius = AppColors.corners.radius
                val zero = 0.0f
                val background = androidx.compose.foundation.g.b(padded, color, CornerShapes.rounded(radius, radius, zero, zero))
                ConnectionDataScreenKt.header(usage, background, composer, 0)
            }
            composer.G()
            // The last position is measured against rows, not items. With rows of size 3,
            // lastIndex is 2, so index 2 gets bottom padding of spacing and a rounded bottom,
            // while indexes 0 and 1 get zero.
            val last = if (index == CollectionUtils.lastIndex(rows)) 1 else 0
            val fullWidth = androidx.compose.foundation.layout.o0.d(Modifier, 1.0f)
            val zero = 0.0f
            val spacing = AppDimens.current.spacing
            val padded = androidx.compose.foundation.layout.g0.i(fullWidth, spacing, zero, spacing, if (last != 0) spacing else zero)
            val color = AppColors.palette.background
            val bottomStartRadius = if (last != 0) AppColors.corners.radius else zero
            val background = androidx.compose.foundation.g.b(padded, color, CornerShapes.rounded(zero, zero, if (last != 0) AppColors.corners.radius else zero, bottomStartRadius))
            val size = rows.size
            val isLast = index == CollectionUtils.lastIndex(rows)
            // Masking with 112 forwards only the index's slot of changed bits to the row.
            ConnectionDataScreenKt.row(item, index, isLast, size, usage, background, composer, flags and 112)
            composer.G()
        } else {
            composer.y()
        }
    }
}
