/*
 * Renders an HTML string as Compose text with tappable links. Html turns the string into an
 * AnnotatedString and a flow of inline content through HtmlFormatter and AnnotatedStringBuilder,
 * then hands both to ClickableHtmlText, wrapped in a SelectionContainer when the config asks for
 * it. ClickableHtmlText keeps the latest text layout so that a tap position can be mapped to a
 * character offset and matched against "Link" annotations, which then call a LinkClickHandler. Two
 * config functions supply bullet and link styling from different themes, and
 * defaultLinkClickHandler opens a URL through an ACTION_VIEW intent.
 */
package de.talvovio.meincongstar.core.util.html

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em
import de.talvovio.meincongstar.R
import obfuscated.AppTheme
import obfuscated.Logger
import de.talvovio.meincongstar.shared.util.html.AnnotatedStringBuilder
import de.talvovio.meincongstar.shared.util.html.GlideImageGetter
import de.talvovio.meincongstar.shared.util.html.HtmlCompatOptions
import de.talvovio.meincongstar.shared.util.html.HtmlFormatter

@Composable
fun ClickableHtmlText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    fallBackText: String,
    style: TextStyle,
    inlineContent: Map<String, InlineTextContent>,
    onLinkClick: LinkClickHandler<Unit>?,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    maxLines: Int,
    overflow: TextOverflow,
    textAlign: TextAlign = TextAlign.Start
) {
    // Every "Link" annotation covering the tapped offset fires the handler, so nested links can
    // fire several times for one tap.
    val onTextClicked = remember(text, onLinkClick) {
        { offset: Int ->
            text.getStringAnnotations(tag = "Link", start = 0, end = text.length).forEachIndexed { index, stringAnnotation ->
                if (offset in (stringAnnotation.start until stringAnnotation.end)) {
                    // The index counts all "Link" annotations in the text, not only those at the
                    // tapped offset, and a blank URL is passed on as null.
                    onLinkClick?.invoke(index, stringAnnotation.item.takeIf(String::isNotBlank))
                }
            }
        }
    }

    // This holds the layout from the last BasicText pass. It stays null until the first layout, so
    // taps before then do nothing, and the fallback Text branch never sets it.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    // Keying pointerInput on onTextClicked restarts the detector when the text or handler changes,
    // so the detector never calls a lambda built for older text.
    val pressIndicator = Modifier.pointerInput(onTextClicked) {
        detectTapGestures { pos ->
            layoutResult.value?.let {
                val offset = it.getOffsetForPosition(pos)
                onTextClicked(offset)
            }
        }
    }

    // Tap detection and the linkClickHandler semantics property are attached only when a handler
    // is given; without one, the caller's modifier is used unchanged.
    val correctedModifier = onLinkClick?.let {
        modifier
            .then(pressIndicator)
            .semantics { linkClickHandler = it }
    } ?: modifier

    // Falls back to the plain text when paragraph styles overlap
    var paragraphEnd = 0
    // The check assumes paragraph styles come in start order. For example, [0,5) then [5,9) passes
    // because 0<=0 and 5<=5, while [0,10) then [3,6) is flagged because 10>3, and any stops at the
    // first overlap.
    val hasOverlappingParagraphs = text.paragraphStyles.any { paragraph ->
        if (paragraphEnd <= paragraph.start) {
            paragraphEnd = paragraph.end
            false
        } else {
            true
        }
    }
    // The fallback shows the raw HTML string with the modifier, without inline content or link
    // handling.
    if (hasOverlappingParagraphs) {
        Text(
            text = fallBackText,
            modifier = modifier,
            style = style,
            textAlign = textAlign,
            maxLines = maxLines,
            overflow = overflow,
            onTextLayout = onTextLayout
        )
    } else {
        // textAlign is applied through the style copy. The layout callback stores the result for
        // tap mapping before forwarding it to the caller.
        BasicText(
            text = text,
            modifier = correctedModifier,
            style = style.copy(textAlign = textAlign),
            onTextLayout = {
                layoutResult.value = it
                onTextLayout?.let { it1 -> it1(it) }
            },
            maxLines = maxLines,
            overflow = overflow,
            inlineContent = inlineContent
        )
    }
}

@Composable
fun Html(
    text: String,
    modifier: Modifier? = Modifier,
    style: TextStyle = TextStyle(),
    config: HtmlCompatOptions = defaultHtmlConfig(),
    onLinkClick: LinkClickHandler<Unit>? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    flags: Int = android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or
        android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or
        android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign = TextAlign.Start
) {
    // The scope is tied to this composition and is given to the image getter.
    val coroutineContext = rememberCoroutineScope()
    val context = LocalContext.current
    val imageGetter = GlideImageGetter(context.resources, coroutineContext)
    val resources = context.resources
    val modifier = modifier ?: Modifier

    // The result is rebuilt only when text or config.linkColor changes, so a change to flags or to
    // other config fields keeps the cached string.
    val (annotatedString, inlineContentFlow) = remember(text, config.linkColor) {
        val builder = AnnotatedStringBuilder(config, resources)
        HtmlFormatter.format(resources, text, flags, imageGetter, null, builder)
        builder.toAnnotatedString() to builder.buildInlineMap()
    }

    // The flow starts as null, so the first frames render with an empty inline map until it emits.
    val inlineContent = inlineContentFlow.collectAsState(initial = null)
    val finalModifier = modifier.wrapContentHeight()
    val inlineContentMap = inlineContent.value ?: emptyMap()

    // Both branches pass identical arguments, and only the SelectionContainer wrapper differs.
    if (config.selectable) {
        SelectionContainer {
            ClickableHtmlText(
                modifier = finalModifier,
                text = annotatedString,
                fallBackText = text,
                style = style,
                inlineContent = inlineContentMap,
                onLinkClick = onLinkClick,
                onTextLayout = onTextLayout,
                maxLines = maxLines,
                overflow = overflow,
                textAlign = textAlign
            )
        }
    } else {
        ClickableHtmlText(
            modifier = finalModifier,
            text = annotatedString,
            fallBackText = text,
            style = style,
            inlineContent = inlineContentMap,
            onLinkClick = onLinkClick,
            onTextLayout = onTextLayout,
            maxLines = maxLines,
            overflow = overflow,
            textAlign = textAlign
        )
    }
}

/**
 * As ClickableHtmlText calls it, id is the index among the "Link" annotations and url is null when
 * the annotation item is blank.
 */
typealias LinkClickHandler<T> = (id: Int, url: String?) -> T

/**
 * These functions must be composable because vectorResource and the theme color reads need a
 * composition. This variant takes its colors from MaterialTheme.
 */
@Composable
fun defaultHtmlConfig(): HtmlCompatOptions {
    return HtmlCompatOptions(
        bulletIcon = ImageVector.vectorResource(R.drawable.ic_fair_bullet),
        bulletSize = 0.65.em,
        bulletColor = MaterialTheme.colors.primary,
        externalLinkIcon = ImageVector.vectorResource(R.drawable.ic_external_tintable),
        linkColor = MaterialTheme.colors.primary
    )
}

/**
 * Unlike defaultHtmlConfig, this variant takes its colors from AppTheme and uses a different
 * external-link icon.
 */
@Composable
fun fairHtmlConfig(): HtmlCompatOptions {
    return HtmlCompatOptions(
        bulletIcon = ImageVector.vectorResource(R.drawable.ic_fair_bullet),
        bulletSize = 0.65.em,
        bulletColor = AppTheme.colors.primary,
        externalLinkIcon = ImageVector.vectorResource(R.drawable.fair_external_link),
        linkColor = AppTheme.colors.primary
    )
}

/**
 * A null URL is ignored. Any exception from startActivity, such as the one thrown when no activity
 * handles the URI, is logged rather than rethrown.
 */
fun defaultLinkClickHandler(context: Context): LinkClickHandler<Unit> {
    return { _, url ->
        if (url != null) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                Logger.error(e, "Unable to open link $url")
            }
        }
    }
}
