/*
 * Provides the product change selection's Compose pieces and their style values. These include a
 * colour set and a text default built on FairTheme, simple wrappers for text, labels, banners,
 * containers and tab rows, and a horizontal pager that gives its pages a shared height. Only the
 * pager holds state: it remembers the tallest page height it has measured and passes it to every
 * page's content.
 */
package obfuscated

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The current contract above the product change selection. */
data class ContractHeaderState(
    val isActive: Boolean,
    val options: List<String>,
    val label: String?,
    val currentTariff: String?,
)

/** Colours and corners of the product change screens. */
object FairPalette {
    /**
     * Exposes FairTheme's corners. The colours are one FairPaletteColors instance, made when
     * FairPalette is first used.
     */
    val corners = FairTheme.corners
    val colors = FairPaletteColors()
}

/**
 * Only titleText comes from FairTheme, and the rest are fixed values.
 */
class FairPaletteColors internal constructor() {
    val titleText: Color = FairTheme.colors.titleText
    val accent: Color = Color(0xFFE6007E)
    val inactive: Color = Color(0xFF9E9E9E)
    val surface: Color = Color(0xFFFFFFFF)
    val teaserBackground: Color = Color(0xFFF2F2F2)
    val teaserHeadline: Color = Color(0xFF1E0A3C)
    val selectedTabText: Color = Color(0xFFFFFFFF)
    val tabText: Color = Color(0xFF1E0A3C)
}

/** Text defaults: [standard] is the body text. */
object TextDefaults {
    /**
     * This is the body style with FairTheme's body text colour, evaluated once when TextDefaults
     * is first used.
     */
    val standard: TextStyle = FairTheme.typography.body.copy(color = FairTheme.colors.bodyText)
}

@Composable
fun FairText(text: String, modifier: Modifier = Modifier, style: TextStyle = TextDefaults.standard, color: Color = Color.Unspecified) =
    Text(text = text, modifier = modifier, style = style, color = color)

@Composable
fun Headline(text: String, modifier: Modifier = Modifier, style: TextStyle = FairTheme.typography.headline, textColor: Color = Color.Unspecified) =
    Text(text = text, modifier = modifier, style = style, color = textColor)

/** A label on a card's corner (e.g. a campaign). */
@Composable
fun CampaignLabel(text: String, modifier: Modifier = Modifier, tag: String) {
    // The caller's modifier comes first and the test tag is added after it. The label uses the
    // small corner radius, with the selected tab text colour on the accent colour.
    Surface(modifier = modifier.testTag(tag), shape = RoundedCornerShape(FairTheme.corners.radiusSmall), color = FairPalette.colors.accent) {
        Text(text = text, modifier = Modifier.padding(horizontal = FairTheme.spacing.smallSpacing), color = FairPalette.colors.selectedTabText)
    }
}

data class InfoBannerStyle(val textStyle: TextStyle)

/** The contract's current tariff (and its label) in a banner; nothing while the tariff is unknown. */
@Composable
fun InfoBanner(header: ContractHeaderState, modifier: Modifier = Modifier, shape: Shape, style: InfoBannerStyle) {
    /**
     * Returns before emitting anything when no tariff is known. The label line is shown only when
     * it is non-null.
     */
    val tariff = header.currentTariff ?: return
    Surface(modifier = modifier.fillMaxWidth().testTag("current tariff banner"), shape = shape, color = FairPalette.colors.teaserBackground) {
        Column(Modifier.padding(FairTheme.spacing.contentPadding)) {
            Text(text = tariff, style = style.textStyle)
            header.label?.let { Text(text = it, style = TextDefaults.standard) }
        }
    }
}

/** The frame of a screen's content. */
@Composable
fun ScreenContainer(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxWidth()) { content() }
}

/** A row of [tabCount] tabs; the selected one ([selectedIndex]) is filled with [strokeColor]. */
@Composable
fun TabSelector(
    backgroundColor: Color,
    strokeColor: Color,
    selectedIndex: Int,
    tabCount: Int,
    cornerRadius: Dp,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // Draws a full-width surface with a fixed 1.dp border in strokeColor and the given corner
    // radius. The content forms the tabs, centred vertically in one row.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(cornerRadius),
        color = backgroundColor,
        border = BorderStroke(1.dp, strokeColor),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) { content() }
    }
}

/**
 * A horizontal pager whose pages all get the height of the tallest page measured so far; the
 * height is null until a page was measured.
 */
@Composable
fun AdaptiveHeightPager(
    state: PagerState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable (page: Int, height: Dp?) -> Unit,
) {
    val density = LocalDensity.current
    // The height is remembered across recompositions and shared by all pages. It only ever grows,
    // so switching to a shorter page keeps the taller height.
    var height by remember { mutableStateOf<Dp?>(null) }
    HorizontalPager(state = state, modifier = modifier, contentPadding = contentPadding, verticalAlignment = Alignment.Top) { page ->
        Box(
            Modifier.onSizeChanged { size ->
                val measured = with(density) { size.height.toDp() }
                // Zero heights are skipped. For example, at density 2 a page of 300 px sets 150
                // dp, a later page of 420 px raises it to 210 dp, and a page of 200 px leaves it
                // at 210 dp.
                if (size.height > 0 && (height == null || measured > height!!)) height = measured
            },
        ) { content(page, height) }
    }
}
