package obfuscated

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.features.productchange.shoppingcart.ProductChangeShoppingCartUiState
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList

/** Spacing and text styles of the product change's Compose screens (on the app's [AppTheme]). */
object DesignTokens {
    object spacing {
        val itemSpacing: Dp = 16.dp
        val contentPadding: Dp = 16.dp
        val sectionSpacing: Dp = 24.dp
        val cornerRadius: Dp = 8.dp
        val bottomPadding: Dp = 24.dp
        val borderWidth: Dp = 1.dp
        val elementSpacing: Dp = 8.dp
        val promotionSpacing: Dp = 4.dp
        val textSpacing: Dp = 4.dp
        val textOffset: Dp = 4.dp
    }

    object typography {
        val topBarTitle: TextStyle get() = AppTheme.typography.headline6
        val bodyBold: TextStyle get() = AppTheme.typography.bodyBold
        val body: TextStyle get() = AppTheme.typography.body
        val title: TextStyle get() = AppTheme.typography.sectionTitle
        val subtitle: TextStyle get() = AppTheme.typography.subtitle
    }
}

/** Colors and corners of the product change's Compose screens. */
object AppStyle {
    object colors {
        val onAccent = Color.White
        val background = Color(0xFFF5F5F5)
        val divider = Color(0xFFDDDDDD)
        val surface = Color.White
        val hintBackground = Color(0xFFEAF3FB)
        val border = Color(0xFFB0C4D8)
        val text = Color(0xFF222222)
        val link = Color(0xFF0A6EBD)
        val error = Color(0xFFC62828)
    }

    object corners {
        val card: Dp = 8.dp
        val label: Dp = 4.dp
    }
}

/** Toolbar colors. */
object ToolbarTokens {
    object colors {
        val content = Color.White
    }
}

@Composable
fun TopBarTitle(text: String, style: TextStyle, color: Color, modifier: Modifier = Modifier) =
    Text(text = text, modifier = modifier, style = style, color = color)

/** A surface with a border. */
@Composable
fun BorderedSurface(shape: Shape, color: Color, borderWidth: Dp, borderColor: Color, content: @Composable () -> Unit) =
    Surface(shape = shape, color = color, border = BorderStroke(borderWidth, borderColor)) {
        Box(Modifier.padding(DesignTokens.spacing.itemSpacing)) { content() }
    }

/** A text of an [InfoBox]. */
data class InfoText(val text: String, val style: TextStyle, val modifier: Modifier, val selectable: Boolean)

/** An icon beside texts. */
@Composable
fun InfoBox(icon: @Composable () -> Unit, items: ImmutableList<InfoText>, spacing: Dp) =
    Row {
        icon()
        Column(Modifier.padding(start = spacing)) {
            items.forEach { Text(it.text, it.modifier, style = it.style) }
        }
    }

/** The product change's screen frame: a progress indicator while loading, else the content. */
@Composable
fun <E> ProductChangeScaffold(state: ContentState, onEvent: (E) -> Unit, content: @Composable () -> Unit) =
    Box(Modifier.fillMaxSize()) {
        content()
        if (state is ContentState.Loading<*>) {
            CircularProgressIndicator(Modifier.align(Alignment.Center).testTag("product change progress"))
        }
    }

/** A scroll state starting at [initial], telling each new position to [onChange]. */
@Composable
fun rememberTrackedScrollState(initial: Int, onChange: (Int) -> Unit): ScrollState {
    val state = rememberScrollState(initial)
    LaunchedEffect(state) { snapshotFlow { state.value }.collect { onChange(it) } }
    return state
}

/** A small label with a background. */
@Composable
fun Label(text: String, testTag: String, shape: Shape) =
    Text(
        text,
        Modifier.background(AppStyle.colors.link, shape).padding(horizontal = 8.dp, vertical = 2.dp).testTag(testTag),
        color = Color.White,
        style = AppTheme.typography.label,
    )

/** A price row: the title and the monthly amount. */
@Composable
fun ProductPrice(title: String, price: ProductChangeShoppingCartUiState.Cart.Price, index: Int) =
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), style = DesignTokens.typography.body)
        Text(
            String.format(Locale.GERMANY, "%.2f €", price.amount) + (price.durationLabel?.let { " $it" } ?: ""),
            Modifier.testTag("shopping cart price $index"),
            style = DesignTokens.typography.bodyBold,
        )
    }

/** How a bullet list item is set. */
data class BulletStyle(val textStyle: TextStyle, val maxLines: Int)

@Composable
fun BulletListItem(text: String, index: Int, parentIndex: Int, style: BulletStyle) =
    Text(
        "• $text",
        Modifier.testTag("shopping cart bullet $parentIndex $index"),
        style = style.textStyle,
        maxLines = style.maxLines,
    )

/** Whether a screen reader is on. */
object Accessibility {
    fun isScreenReaderActive(): Boolean =
        (TalvovioApp.getInstance().getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)
            ?.isTouchExplorationEnabled == true
}

/** The colors of links in a text. */
data class LinkColors(val linkColor: Color)

fun defaultLinkColors() = LinkColors(AppStyle.colors.link)

/** A text with links in the given colors; a link click tells [onLinkClick] the link and its index. */
@Composable
fun LinkText(
    text: String,
    modifier: Modifier,
    style: TextStyle,
    colors: LinkColors,
    onLinkClick: ((String, Int) -> Unit)? = null,
) = LinkText(text, modifier, style, TextLinkStyles(SpanStyle(color = colors.linkColor))) { link ->
    onLinkClick?.invoke(link, 0)
}


/** One legal text to accept: its text with links, whether it is checked, its error while not. */
data class Acceptance(
    val text: String,
    val testTag: String,
    val checked: Boolean,
    val error: String?,
    val focusRequester: androidx.compose.ui.focus.FocusRequester,
    val onCheckedChange: (Boolean) -> Unit,
    val onLinkClick: (String, Int) -> Unit,
)

/** The app's Material theme around a Compose screen's content. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = androidx.compose.material3.MaterialTheme { content() }
