/*
 * Renders HTML strings as Compose text. RichText parses the HTML once per text into a styled
 * string, turning link, annotation, style and inline-content spans into annotations. It then trims
 * trailing line breaks and collects a flow of inline content before handing everything to
 * RichTextContent. RichTextContent draws the result with BasicText, or falls back to plain Text of
 * the raw string when paragraph style ranges overlap. HtmlText instead uses a platform TextView
 * with links routed to a callback, and openLink opens a URL in another app.
 */
package obfuscated

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.em
import androidx.compose.ui.viewinterop.AndroidView
import de.talvovio.meincongstar.R

/**
 * Checks that the paragraph style ranges are in order and do not overlap, then draws the styled
 * text. For example, ranges 0..5 and 3..8 fail since 5 > 3, while 0..5 and 5..8 pass.
 */
@Composable
fun RichTextContent(
    modifier: Modifier,
    text: TextFieldState,
    raw: String,
    htmlStyle: TextStyle,
    inlineContent: Map<String, InlineTextContent>,
    onTextLayout: ((Any?) -> Unit)?,
    maxLines: Int,
    overflow: TextOverflowMode,
    textAlign: TextAlignment
) {

    val textLayoutResult = remember { mutableStateOf<Any?>(null) }

    // A null list counts as having no ranges, so the check passes.
    val chips = text.paragraphStyles ?: emptyList()

    var chipsPointer = 0

    val iterator = chips.iterator()

    while (iterator.hasNext()) {

        val chip = iterator.next()

        if (chipsPointer > chip.start) {
            // Overlapping ranges: fall back to the plain text.
            Text(
                text = raw,
                textAlign = textAlign,
                overflow = overflow,
                maxLines = maxLines,
                onTextLayout = onTextLayout,
                style = htmlStyle
            )

            // Returning here skips BasicText, so neither inline content nor annotations are shown.
            return
        }

        chipsPointer = chip.end
    }

    // textAlign overrides whatever alignment htmlStyle carries.
    val mergedStyle = htmlStyle.copy(textAlign = textAlign)

    // Each layout result is stored in textLayoutResult, then passed on only when a callback was
    // given.
    BasicText(
        text = text,
        modifier = modifier,
        style = mergedStyle,
        onTextLayout = { result ->
            textLayoutResult.value = result
            onTextLayout?.invoke(result)
        },
        overflow = overflow,
        maxLines = maxLines,
        inlineContent = inlineContent
    )
}

/**
 * Parses text as HTML with fromHtmlFlags through HtmlParser and HtmlTagHandler. The resulting
 * styled string and inline content flow are cached per text and shown through RichTextContent,
 * optionally inside HtmlTextContentBox.
 */
@Composable
fun RichText(
    text: String,
    modifier: Modifier?,
    style: TextStyle,
    baseConfig: AnnotatedTextConfig = defaultBulletStyle(),
    baseAnnotation: ((Any?, Any) -> Unit)? = null,
    onTextLayout: ((Any?) -> Unit)? = null,
    fromHtmlFlags: Int = 52,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflowMode = TextOverflowMode.Default,
    textAlign: TextAlignment = TextAlignment.Default
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val localContext = context.resources
    // Created on every recomposition but used only when the remembered block runs.
    val parser = SpannedParser(localContext, coroutineScope)
    val defaultModifier = modifier ?: Modifier
    val cacheKey = textFieldStateOf(text)
    // The block runs again only when cacheKey, derived from text, changes. baseConfig,
    // baseAnnotation and fromHtmlFlags are read only on those runs.
    val (annotatedString, inlineContentFlow) = remember(cacheKey) {
        val contentConfig = HtmlTagHandler(baseConfig, baseAnnotation, localContext)
        // Parsing fills contentConfig.output and inlineContentIds, which the loops below read.
        HtmlParser.parse(localContext, text, fromHtmlFlags, parser, contentConfig)
        val textList = TextFieldState.Builder(0)
        val features = contentConfig.output
        val length = features.length
        // copy the parsed text, replacing marked characters by inline content
        for (charIndex in 0 until length) {
            val currentChar = features[charIndex]
            val inlineId = contentConfig.inlineContentIds.get(charIndex)
            if (inlineId == null) {
                textList.text.append(currentChar)
            } else {
                AltTextHelper.appendInlineContent(textList, inlineId)
            }
        }
        // Every span type is fetched. ChipDescriptor spans are skipped here and resolved after the
        // loop, and spans of any other unlisted type are dropped.
        val spans = features.getSpans(0, features.length, Any::class.java)
        // Numbers LinkStyle spans in the order getSpans returns them, giving each LinkClickable
        // its index.
        var linkIndex = 0
        for (span in spans) {
            val start = features.getSpanStart(span)
            val end = features.getSpanEnd(span)
            if (span is ChipDescriptor) {
                continue
            } else if (span is LinkStyle) {
                val linkProvider = LinkClickable(contentConfig, linkIndex, span)
                val annotation = LinkAnnotation.Clickable(span.href, span.styles, linkProvider)
                textList.annotations.add(TextFieldState.Builder.Entry(annotation, start, end))
                linkIndex++
            } else if (span is StringAnnotationSpan) {
                val tag = span.tag
                val resultList = textList.annotations
                // The entry carries the span's tag with an empty annotation string.
                val stringSpan = StringAnnotation("")
                resultList.add(TextFieldState.Builder.Entry(stringSpan, start, end, tag))
            } else if (span is TextStyleSpan) {
                textList.addStyle(span, start, end)
            } else if (span is AnnotationSpan) {
                textList.annotations.add(TextFieldState.Builder.Entry(span, start, end))
            }
        }

        // drop trailing line breaks
        var finalAnnotatedStr = textList.toTextFieldState()
        // For example, "ab\n\n" gives indexOfLast = 1 and a length of 2. A text made only of
        // newlines gives -1 + 1 = 0, leaving an empty string.
        val trimmedLength = finalAnnotatedStr.text.indexOfLast { it != '\n' } + 1
        if (trimmedLength != finalAnnotatedStr.text.length) {
            finalAnnotatedStr = finalAnnotatedStr.subSequence(0, trimmedLength)
        }

        val spans2 = features.getSpans(0, features.length, ChipDescriptor::class.java)
        // Each ChipDescriptor resolves to a target. Null targets are dropped, and the rest are
        // combined into one flow of inline content.
        val entries = spans2.map { it.resolveTarget() }
        val annotationTags = CollectionUtils.filterNotNull(entries).toTypedArray()
        val flowTypes = FlowCombiner(annotationTags)
        Pair(finalAnnotatedStr, flowTypes)
    }

    // Until the flow emits, the value is null and the text draws with no inline content.
    val inlineContentState = inlineContentFlow.collectAsState(initial = null)
    val annotation2 = defaultModifier.wrapContentHeight()
    @Suppress("UNCHECKED_CAST")
    val inlineMap = inlineContentState.value as Map<String, InlineTextContent>?
    val inlineContent = inlineMap ?: emptyMap()
    // The same RichTextContent call is made either way; the flag only decides whether
    // HtmlTextContentBox wraps it.
    if (baseConfig.hasSpaceReserved) {
        HtmlTextContentBox(null) {
            RichTextContent(modifier = annotation2, text = annotatedString, raw = text, htmlStyle = style, inlineContent = inlineContent, onTextLayout = onTextLayout, maxLines = maxLines, overflow = overflow, textAlign = textAlign)
        }
    } else {

        RichTextContent(modifier = annotation2, text = annotatedString, raw = text, htmlStyle = style, inlineContent = inlineContent, onTextLayout = onTextLayout, maxLines = maxLines, overflow = overflow, textAlign = textAlign)
    }
}

/**
 * Composable for displaying HTML text with link handling.
 *
 * @param htmlString The HTML string to display.
 * @param onLinkClick Callback when a link is clicked, receives the href URL.
 * @param modifier Modifier for the HtmlText.
 * @param onClick Callback when the text is clicked.
 */
@Composable
fun HtmlText(
    htmlString: String,
    onLinkClick: (String) -> Unit,
    modifier: Modifier,
    onClick: (() -> Unit)? = null
) {
    val modifier2 = modifier.fillMaxWidth()
    AndroidView(
        factory = { context ->
            val spanned = SpannableStringBuilder(Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY))
            // route link taps to onLinkClick
            for (span in spanned.getSpans(0, spanned.length, URLSpan::class.java)) {
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)
                // Each URLSpan is swapped for a ClickableSpan over the same range, so a tap calls
                // onLinkClick with the href instead of URLSpan's own handling.
                spanned.removeSpan(span)
                spanned.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            onLinkClick(span.url)
                        }
                    },
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            TextView(context).apply {
                text = spanned
                // Without LinkMovementMethod, the TextView would not dispatch taps to the
                // ClickableSpans.
                movementMethod = LinkMovementMethod.getInstance()
                if (onClick != null) {
                    // The click listener is set only when onClick is given.
                    setOnClickListener { onClick() }
                }
            }
        },
        modifier = modifier2
    )
}

//region Styles

@Composable
fun defaultBulletStyle(): AnnotatedTextConfig {
    // Bullet and external-link icons at 0.65em, with the theme's onSurface color for text and
    // primary color for links.
    val imageTextColor = AppTheme.colors.onSurface
    val container = 0.65.em
    val icon = ImageVector.vectorResource(R.drawable.ic_fair_bullet)
    val linkIcon = ImageVector.vectorResource(R.drawable.ic_external_tintable)
    val linkColor = AppTheme.colors.primary
    return AnnotatedTextConfig(
        icon,
        container,
        imageTextColor,
        linkIcon,
        linkColor,
        false
    )
}

/**
 * Same shape as defaultBulletStyle, but with a different external-link icon, a caller-chosen text
 * color and the link color from AppDimens.
 */
@Composable
fun linkStyle(imageTextColor: Color = AppDimens.colors.text): AnnotatedTextConfig {
    val container = 0.65.em
    val icon = ImageVector.vectorResource(R.drawable.ic_fair_bullet)
    val linkIcon = ImageVector.vectorResource(R.drawable.fair_external_link)
    val linkColor = AppDimens.colors.link
    return AnnotatedTextConfig(
        icon,
        container,
        imageTextColor,
        linkIcon,
        linkColor,
        false
    )
}

//endregion Styles

fun openLink(context: Context, url: String?) {
    if(url == null) return
    // Any exception from startActivity, such as no app handling the URI, is logged instead of
    // thrown.
    try {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
        )
    } catch (e: Exception) {
        AppLogger.log(e, "Unable to open link $url")
    }
}
