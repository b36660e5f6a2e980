/*
 * Converts HTML markup events into Compose styling on an AnnotatedStringBuilder. The formatter
 * calls onMarkStart when a tag opens and onMarkEnd when it closes. Opening pushes a font size onto
 * a stack or appends a bullet placeholder, and closing pops that size and sets SpanStyle,
 * ParagraphStyle, tag, link or inline-content spans over the mark's range. Images and icons become
 * InlineSpan subclasses keyed by a random UUID, which also names the placeholder appended to the
 * text, and each exposes its content as a Flow of InlineContentEntry.
 */
package de.talvovio.meincongstar.shared.util.html

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spannable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap

import java.util.Stack
import java.util.UUID

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class ComposeSpanCreator(
    private val resources: Resources,
    private val builder: AnnotatedStringBuilder
) : HtmlFormatter.SpanCreator {

    companion object

    /**
     * Renders a Drawable as inline content, republishing the bitmap whenever the drawable
     * invalidates itself so the placeholder size and image follow the drawable's current state.
     */
    class DrawableSpan(
        id: String,
        private val resources: Resources,
        private val drawable: Drawable,
        val contentDescription: String
    ) : InlineSpan(id) {
        /**
         * Holds a snapshot taken at construction, so the first emission is available before any
         * invalidation happens.
         */
        val bitmapFlow: MutableStateFlow<Bitmap> = MutableStateFlow(drawable.toBitmap())
        /**
         * Android's Drawable keeps only a weak reference to its callback, so storing it in a field
         * keeps it alive as long as the span. Scheduling requests are ignored here; only
         * invalidation updates the flow.
         */
        private val callback = object : Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) {
                // Each invalidation rasterizes the drawable again and publishes the result, which
                // createInlineText maps into a new entry.
                bitmapFlow.value = (who.toBitmap())
            }

            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
            }

            override fun unscheduleDrawable(who: Drawable, what: Runnable) {
            }
        }

        private fun pxToDp(px: Int) = (px / resources.displayMetrics.density).dp
        /**
         * Divides by density rather than a font scale, so a 300 px wide bitmap at density 2.0
         * becomes a 150.sp placeholder.
         */
        private fun pxToSp(px: Int) = (px / resources.displayMetrics.density).sp

        init {
            // Registers the callback at construction, so invalidations raised from then on reach
            // bitmapFlow.
            drawable.callback = callback
        }

        /**
         * Each bitmap is sized from its pixel dimensions through pxToSp and sits above the
         * baseline, with the Image filling the placeholder.
         */
        override fun createInlineText(): Flow<InlineContentEntry> {
            return bitmapFlow.map { bitmap ->
                val height = bitmap.height
                val width = bitmap.width
                InlineContentEntry(
                    id, InlineTextContent(
                        Placeholder(
                            pxToSp(width),
                            pxToSp(height),
                            PlaceholderVerticalAlign.AboveBaseline
                        )
                    ) {
                        Image(
                            modifier = Modifier.fillMaxSize(),
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = contentDescription
                        )
                    }
                )
            }
        }
    }


    /**
     * Inline icon with a fixed square placeholder whose side equals fontSize, vertically centred
     * on the text line.
     */
    class ImageVectorSpan(
        id: String,
        val imageVector: ImageVector,
        val tint: Color,
        private val fontSize: TextUnit,
        val contentDescription: String
    ) : InlineSpan(id) {

        override fun createInlineText(): Flow<InlineContentEntry> {
            // Emits a single entry that never changes, because the vector and tint are fixed once
            // the span is created.
            return MutableStateFlow(
                InlineContentEntry(
                    id, InlineTextContent(
                        Placeholder(
                            fontSize,
                            fontSize,
                            PlaceholderVerticalAlign.TextCenter
                        )
                    ) {
                        Icon(
                            modifier = Modifier.fillMaxSize(),
                            imageVector = imageVector,
                            contentDescription = contentDescription,
                            tint = tint
                        )
                    }
                )
            )
        }
    }

    /**
     * Shared between the two callbacks. onMarkStart pushes a size for AbsoluteSize, Big, Heading,
     * Small and RelativeSize, and onMarkEnd pops for those same five, so nested sizes unwind
     * innermost first.
     */
    private val fontSizes = Stack<TextUnit>()

    override fun onMarkEnd(
        tag: String,
        mark: Mark
    ) {


        // Read before this call pops anything, so for a hyperlink it is the innermost size still
        // open; outside any size mark it falls back to 1.em.
        val currentFontSize = fontSizes.let {
            if (it.isEmpty()) 1.em
            else it.peek()
        }

        when (mark) {
            is Mark.Bold -> {
                setSpanForSpan(SpanStyle(fontWeight = FontWeight.Bold), mark)
            }

            is Mark.AbsoluteSize -> {
                setSpanForSpan(SpanStyle(fontSize = fontSizes.pop()), mark)
            }

            is Mark.Alignment -> {
                setSpanForSpan(ParagraphStyle(textAlign = mark.alignment.toCompose()), mark)
            }

            is Mark.BackgroundColor -> {
                setSpanForSpan(
                    SpanStyle(background = Color(mark.color)), mark
                )
            }

            is Mark.Big -> {
                setSpanForSpan(SpanStyle(fontSize = fontSizes.pop()), mark)
            }

            is Mark.Blockquote -> {
                setSpanForSpan(
                    ParagraphStyle(
                        textIndent = TextIndent(mark.indent, mark.indent)
                    ), mark
                )
            }

            is Mark.ForegroundColor -> {
                setSpanForSpan(
                    SpanStyle(
                        color = Color(mark.color)
                    ), mark
                )
            }

            is Mark.Italic -> {
                setSpanForSpan(SpanStyle(fontStyle = FontStyle.Italic), mark)
            }

            is Mark.RelativeSize -> {
                setSpanForSpan(SpanStyle(fontSize = fontSizes.pop()), mark)
            }

            is Mark.Small -> {
                setSpanForSpan(
                    SpanStyle(fontSize = fontSizes.pop()), mark
                )
            }

            is Mark.Strikethrough -> {
                setSpanForSpan(
                    SpanStyle(
                        textDecoration = TextDecoration.LineThrough
                    ), mark
                )
            }

            is Mark.Subscript -> {
                setSpanForSpan(
                    SpanStyle(baselineShift = BaselineShift.Subscript), mark
                )
            }

            is Mark.Superscript -> {
                setSpanForSpan(
                    SpanStyle(baselineShift = BaselineShift.Superscript), mark
                )
            }

            is Mark.Underline -> {
                setSpanForSpan(
                    SpanStyle(
                        textDecoration = TextDecoration.Underline
                    ), mark
                )
            }

            is Mark.OrderedList, is Mark.ListItem, is Mark.Div -> {
            }

            is Mark.Heading -> {
                // A heading gets three spans over the same range: its pushed size, bold weight and
                // a tag.
                setSpanForSpan(SpanStyle(fontSize = fontSizes.pop()), mark)
                setSpanForSpan(SpanStyle(fontWeight = FontWeight.Bold), mark)
                setSpanForSpan(TagSpan("Heading"), mark)
            }

            is Mark.Image -> {
                appendImage(mark)
            }

            is Mark.Hyperlink -> {
                appendExternalLinkIcon(mark, currentFontSize)
            }

            is Mark.Bullet -> {
                appendBullet(mark)
            }

            is Mark.Paragraph -> {
                setSpanForSpan(TagSpan("Paragraph"), mark)
            }
        }
    }

    /**
     * Turns a closed bullet into an icon, a hanging indent and indented line breaks.
     */
    private fun appendBullet(
        mark: Mark
    ) {
        // Moves the start back by 2 so the spans also cover the placeholder and the en quad space
        // that onMarkStart appended.
        mark.start = mark.start - 2
        // The id is stored by onMarkStart; without it this throws IllegalStateException.
        val inlineContentId = checkNotNull(mark.extras["inlineContentId"] as String?)
        setSpanForSpan(
            ImageVectorSpan(
                inlineContentId,
                builder.config.bulletIcon,
                builder.config.bulletColor,
                builder.config.bulletSize,
                "Bullet"
            ),
            mark
        )
        setSpanForSpan(
            TagSpan("Bullet"),
            mark
        )
        // Hanging indent: the first line starts at 0 and the following lines start at bulletSize
        // plus 0.5 sp. For example, a bullet size value of 8 gives 8.5.sp, whatever unit
        // bulletSize itself uses.
        setSpan(
            ParagraphStyle(
                textIndent = TextIndent(
                    0.em,
                    TextUnit((builder.config.bulletSize.value + 0.5).toFloat(), TextUnitType.Sp)
                )
            ),
            mark.start,
            mark.end
        )
        indentNewlines(mark)
    }

    // Indents every line break inside the mark so that wrapped lines align after the bullet
    private fun indentNewlines(mark: Mark) {
        // Works on a snapshot that leaves out the range's last character, so a line break in that
        // final position is not indented.
        val text = builder.substringText(mark.start, mark.end - 1)
        var insertionIndex = text.indexOf("\n")
        var insertionsCounter = 0
        while (insertionIndex >= 0) {
            // Each one-character break becomes three characters, so later text in the builder
            // shifts by 2 per insertion. The counter adds 2 each time to map snapshot indices onto
            // the builder; for example, breaks at 5 and 9 are replaced at start+5 and start+11.
            builder.replaceInlineChar(mark.start + insertionIndex + insertionsCounter, "\n\u2003\u2000")
            insertionsCounter++
            insertionsCounter++
            insertionIndex = text.indexOf("\n", insertionIndex + 1)
        }
    }

    /**
     * Colours and optionally underlines the link text and attaches its URL. When a URL is present,
     * it also appends a space and a placeholder for the external-link icon.
     */
    private fun appendExternalLinkIcon(
        mark: Mark.Hyperlink,
        currentFontSize: TextUnit
    ) {
        val tint = builder.config.linkColor
        setSpanForSpan(
            SpanStyle(color = tint, textDecoration = if (builder.config.underline) TextDecoration.Underline else null), mark
        )

        setSpanForSpan(
            LinkSpan(mark.url), mark
        )

        val link = mark.url

        if (link != null) {
            // A URL containing this marker widens the range used by the icon span that follows by
            // one character; the style and link spans above are already set.
            if (link.contains("onlyShowLinkIcon")) {
                mark.end = mark.end + 1
            }

            // The same random id names the placeholder in the text and the inline content entry,
            // which is how the two are matched.
            val inlineContentId = UUID.randomUUID().toString()
            builder.append(" ")
            builder.appendPlaceholder(inlineContentId)
            // The icon takes the link colour and the surrounding font size, so it matches the text
            // it follows.
            setSpanForSpan(
                ImageVectorSpan(
                    inlineContentId,
                    builder.config.externalLinkIcon,
                    tint,
                    currentFontSize,
                    "Externer Link"
                ),
                mark
            )
        }
    }

    /**
     * Appends an image only when there is a source, an image getter and a non-null drawable;
     * otherwise nothing is added.
     */
    private fun appendImage(
        styleSpan: Mark.Image
    ) {

        val path = styleSpan.source
        val imageGetter = styleSpan.imageGetter

        if (path != null) {

            val drawable =
                if (imageGetter != null) imageGetter.getDrawable(path, styleSpan.attributes)
                else null

            if (drawable != null) {
                val inlineContentId = UUID.randomUUID().toString()
                builder.appendPlaceholder(inlineContentId)
                setSpanForSpan(DrawableSpan(inlineContentId, resources, drawable, "Bild"), styleSpan)
            }
        }
    }

    /**
     * Opening a size mark pushes its size for the matching onMarkEnd to pop. Opening a bullet
     * writes its placeholder first, so it lands before the item's text.
     */
    override fun onMarkStart(mark: Mark) {
        when (mark) {
            is Mark.AbsoluteSize -> {
                fontSizes.push(mark.size.sp)
            }

            is Mark.Big -> {
                fontSizes.push(1.25.em)
            }

            is Mark.Heading -> {
                // The heading scale is looked up by mark.level and applied as a multiple of the
                // surrounding size.
                fontSizes.push(HtmlStyles.headingFontSizes[mark.level].em)
            }

            is Mark.Small -> {
                fontSizes.push(0.8.em)
            }

            is Mark.RelativeSize -> {
                fontSizes.push(mark.proportion.em)
            }

            is Mark.Bullet -> {
                val inlineContentId = UUID.randomUUID().toString()
                builder.appendPlaceholder(inlineContentId)
                builder.append('\u2000')
                // Passes the id to appendBullet through the mark, since the span is only set when
                // the mark closes.
                mark.extras["inlineContentId"] = inlineContentId
            }
        }
    }

    fun setSpan(what: Any, startIndex: Int, endIndex: Int) {
        // With exclusive-exclusive flags, text inserted exactly at either edge does not extend the
        // span.
        builder.setSpan(
            what,
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun setSpanForSpan(
        what: Any,
        mark: Mark
    ) {
        setSpan(what, mark.start, mark.end)
    }

    /**
     * Any alignment other than the three listed maps to Start.
     */
    fun Layout.Alignment.toCompose(): TextAlign =
        when (this) {
            Layout.Alignment.ALIGN_NORMAL -> TextAlign.Start
            Layout.Alignment.ALIGN_OPPOSITE -> TextAlign.End
            Layout.Alignment.ALIGN_CENTER -> TextAlign.Center
            else -> TextAlign.Start
        }
}
