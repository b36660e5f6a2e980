/*
 * Draws a loading placeholder: a full-size column with horizontal padding on the skeleton
 * background, filled with fixed-size placeholder boxes separated by spacers. Block placeholders
 * use the theme corner radius. The three thin lines use skeletonPlaceholder's default shape. The
 * last box fills the rest of the column with only its top corners rounded.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@Composable
fun ProductChangeSkeleton() {
    val dimensions = AppTheme.dimensions
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = dimensions.horizontalPadding)
            .background(SkeletonColors.Default.background, RectangleShape)
            .testTag("product change configurator skeleton content"),
    ) {
        VerticalSpacer(dimensions.verticalPadding)
        // A full-width bar 40dp tall.
        Box(
            Modifier
                .fillMaxWidth()
                .height(40.dp)
                .skeletonPlaceholder(shape = RoundedCornerShape(dimensions.cornerRadius)),
        )
        VerticalSpacer(dimensions.sectionSpacing)
        Box(
            Modifier
                .width(120.dp)
                .height(70.dp)
                .skeletonPlaceholder(shape = RoundedCornerShape(dimensions.cornerRadius)),
        )
        // Three 16dp-tall lines of 240, 170 and 220dp, separated by itemSpacing; the 24dp spacer
        // sets them apart from the block above.
        Column(Modifier.fillMaxWidth()) {
            VerticalSpacer(24.dp)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // No shape is passed here, so the placeholder uses skeletonPlaceholder's default
                // shape.
                Box(Modifier.size(240.dp, 16.dp).skeletonPlaceholder())
            }
            VerticalSpacer(dimensions.itemSpacing)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(170.dp, 16.dp).skeletonPlaceholder())
            }
            VerticalSpacer(dimensions.itemSpacing)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(220.dp, 16.dp).skeletonPlaceholder())
            }
        }
        // horizontalPadding is reused here as a vertical gap.
        VerticalSpacer(dimensions.horizontalPadding)
        Box(
            Modifier
                .width(100.dp)
                .height(55.dp)
                .skeletonPlaceholder(shape = RoundedCornerShape(dimensions.cornerRadius)),
        )
        VerticalSpacer(dimensions.horizontalPadding)
        Box(
            Modifier
                .width(225.dp)
                .height(20.dp)
                .skeletonPlaceholder(shape = RoundedCornerShape(dimensions.cornerRadius)),
        )
        VerticalSpacer(dimensions.largeSpacing)
        // A Column measures each child against the height left after the earlier children, so
        // fillMaxSize takes only the remaining space. Rounding just the top corners makes it look
        // like a sheet.
        Box(
            Modifier
                .fillMaxSize()
                .skeletonPlaceholder(
                    shape = RoundedCornerShape(
                        topStart = dimensions.sheetCornerRadius,
                        topEnd = dimensions.sheetCornerRadius,
                    ),
                ),
        )
    }
}
