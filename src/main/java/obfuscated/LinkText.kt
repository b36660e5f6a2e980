package obfuscated

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp

/**
 * A text whose HTML links (`<a href="…">`) are drawn with [linkStyles] and reported to
 * [onLinkClick] with their URL when tapped.
 */
@Composable
fun LinkText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.body,
    linkStyles: TextLinkStyles? = null,
    onLinkClick: (String) -> Unit,
) {
    val annotated = AnnotatedString.fromHtml(text, linkStyles) { link ->
        (link as? LinkAnnotation.Url)?.let { onLinkClick(it.url) }
    }
    Text(annotated, modifier, style = style)
}

/** The app's link look: link colour, underlined. */
@Composable
fun linkTextStyles(): TextLinkStyles =
    TextLinkStyles(style = SpanStyle(color = AppTheme.colors.link, textDecoration = TextDecoration.Underline))

/** The horizontal padding of a screen's content. */
@Composable
fun screenHorizontalPadding(): Dp = AppTheme.spacing.contentHorizontal
