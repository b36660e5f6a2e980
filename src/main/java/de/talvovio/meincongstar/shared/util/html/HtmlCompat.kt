package de.talvovio.meincongstar.shared.util.html

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.util.applyTo
import timber.log.Timber
import v0.s_2

/**
 * A composable function that renders HTML formatted text.
 *
 * @param text The input text to format.
 * @param style The style merged onto the theme's default text style.
 * @param config The HTML formatting configuration to use for the string builder; also decides whether the text is selectable.
 * @param onLinkClick A lambda that is invoked with the index of the clicked link and its URL.
 * @param modifier A modifier to apply to the text.
 * @param flags Flags that determine how the HTML is parsed.
 * @param maxLines An optional maximum number of lines for text.
 * @param overflow How visual overflow should be handled.
 */
@Composable
fun Html(
    text: String,
    style: TextStyle = TextStyle(),
    config: HtmlCompatOptions = defaultAnnotatedStringBuilderConfig(),
    onLinkClick: ((index: Int, url: String?) -> Unit)? = null,
    modifier: Modifier? = Modifier,
    // Line break flags for heading, list item, list, div and blockquote.
    flags: Int = 62,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val imageGetter = GlideImageGetter(context.resources, scope)

    // Theme based text style merged with the given style.
    val textStyle =
        MaterialTheme.typography.a()
            .copy(color = MaterialTheme.colors.e())
            .merge(style)

    // Creates an `AnnotatedString` and its inline content from the given text for the current composition.
    val (annotatedString, inlineContents) =
        remember(text, config, flags) {
            AnnotatedStringBuilder(config, context.resources)
                .also { HtmlFormatter.format(context.resources, text, flags, imageGetter, null, it) }
                .run {
                    // Both results are read only after format has filled the builder; the inline
                    // map is a flow whose images arrive later.
                    toAnnotatedString() to buildInlineMap()
                }
        }

    // Null until the flow first emits, so inline placeholders render with no content until images
    // load.
    val inlineContent by inlineContents.collectAsState(null)
    // A null modifier is treated like Modifier.
    val finalModifier = (modifier ?: Modifier).wrapContentSize()
    val annotations = inlineContent ?: emptyMap()

    if (config.selectable) {
        SelectionContainer {
            ClickableHtmlText(
                modifier = finalModifier,
                text = annotatedString,
                fallBackText = text,
                style = textStyle,
                inlineContent = annotations,
                onLinkClick = onLinkClick,
                maxLines = maxLines,
                overflow = overflow,
            )
        }
    } else {
        ClickableHtmlText(
            modifier = finalModifier,
            text = annotatedString,
            fallBackText = text,
            style = textStyle,
            inlineContent = annotations,
            onLinkClick = onLinkClick,
            maxLines = maxLines,
            overflow = overflow,
        )
    }
}

/**
 * Renders [text] and reports taps on its "Link" annotations to [onLinkClick].
 * Shows [fallBackText] as plain text when paragraph styles overlap.
 */
@Composable
private fun ClickableHtmlText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    fallBackText: String,
    style: TextStyle,
    inlineContent: Map<String, InlineTextContent>,
    onLinkClick: ((index: Int, url: String?) -> Unit)?,
    maxLines: Int,
    overflow: TextOverflow,
) {
    val onTextClicked = { offset: Int ->
        text.getStringAnnotations("Link", 0, text.length).forEachIndexed { index, link ->
            if (offset in link.start until link.end) {
                // The index counts all "Link" annotations in text order. A blank URL is passed on
                // as null.
                onLinkClick?.invoke(index, link.item.ifBlank { null })
            }
        }
    }

    // Set by onTextLayout. Taps before the first layout are ignored.
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }

    val pointerInputModifier =
        Modifier
            .pointerInput(onTextClicked) {
                detectTapGestures(
                    onTap = { offset ->
                        layoutResult?.let { result -> onTextClicked(result.getOffsetForPosition(offset)) }
                    },
                )
            }

    val clickableModifier =
        onLinkClick?.let {
            modifier
                .then(pointerInputModifier)
                .semantics {
                    applyTo(this, it)
                }
        } ?: modifier

    // Compose rejects overlapping paragraph styles, so such text falls back to the raw string
    // without styles, links or inline content.
    if (hasOverlappingAnnotations(text)) {
        Text(
            text = fallBackText,
            modifier = modifier,
            style = style,
            maxLines = maxLines,
            overflow = overflow,
        )
    } else {
        BasicText(
            text = text,
            modifier = clickableModifier,
            style = style,
            maxLines = maxLines,
            overflow = overflow,
            onTextLayout = { layoutResult = it },
            inlineContent = inlineContent,
        )
    }
}

/**
 * Returns the default [HtmlCompatOptions] to use with [AnnotatedStringBuilder] and [Html].
 */
@Composable
fun defaultAnnotatedStringBuilderConfig(): HtmlCompatOptions =
    HtmlCompatOptions(
        ImageVector.vectorResource(R.drawable.ic_promotion_list),
        s_2.e(1),
        MaterialTheme.colors.e(),
        ImageVector.vectorResource(R.drawable.ic_external_tintable),
        MaterialTheme.colors.l(),
    )

/**
 * Returns the default implementation of the link click handler, which opens links with an ACTION_VIEW intent.
 */
fun defaultLinkClickHandler(context: Context): (index: Int, url: String?) -> Unit {
    // The link index is ignored, and a null URL does nothing.
    return { _, url ->
        url?.let {
            // Failures such as no app handling the URI are logged rather than thrown to the
            // caller.
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            } catch (e: Exception) {
                Timber.w(e, "Unable to open link $it")
            }
        }
    }
}

// Checks whether any paragraph style starts before the previous one ended.
private fun hasOverlappingAnnotations(text: AnnotatedString): Boolean {
    var lastEnd = 0
    text.paragraphStyles.forEach { range ->
        val start = range.start
        val end = range.end
        // This compares each range only with the one before it, so it relies on the order of
        // paragraphStyles. For example, 0..10 then 5..12 gives 10 > 5, which is an overlap.
        // Adjacent ranges 0..5 and 5..9 are not an overlap.
        if (lastEnd > start) {
            return true
        }
        lastEnd = end
    }
    return false
}
