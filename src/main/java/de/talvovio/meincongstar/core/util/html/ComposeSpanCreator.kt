/*
 * Turns the marks reported by HtmlParser into Compose text styling on a shared SpanBuilder. onOpen
 * pushes font sizes onto a stack and inserts a placeholder character for inline images. onClose
 * reads the size on top of the stack, pops it and attaches SpanStyle, ParagraphStyle, link,
 * annotation or inline-content spans over the mark's start..end range. Images, link icons and
 * bullets each get a random UUID registered with the builder, and the matching DrawableSpan or
 * IconSpan supplies a flow of InlineContentEntry under that id. Sized marks must close in reverse
 * order of opening, and a mark's onOpen must run before its onClose.
 */
package de.talvovio.meincongstar.core.util.html

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spanned

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.Dp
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

import obfuscated.Defaults
import obfuscated.InlineContentEntry
import obfuscated.InlinePlaceholder
import obfuscated.StringAnnotation

/**
 * Keeps per-parse state in styleStack, so an instance belongs to one pass through the parser;
 * every text insertion and span goes straight into builder.
 */
class ComposeSpanCreator(
    val resources: Resources,
    val builder: SpanBuilder,
) : HtmlParser.MarkHandler {

    /**
     * Font sizes of the sized marks that are open right now (ColorMark, LargeMark, HeadingMark,
     * SmallMark, FontSizeMark), with the innermost on top; each open pushes one entry and the
     * matching close pops it.
     */
    val styleStack: Stack<TextUnit> = Stack()

    override fun onOpen(mark: Mark) {
        when (mark) {
            is Mark.ColorMark -> {
                // ColorMark pushes its value as an sp size, e.g. a value of 18 becomes 18.sp,
                // which onClose then applies as fontSize.
                styleStack.push(mark.value.sp)
            }
            is Mark.LargeMark -> {
                styleStack.push(1.25f.em)
            }
            is Mark.HeadingMark -> {
                // The size is looked up by heading level in FontSize.headingSizes and pushed as
                // em.
                styleStack.push(FontSize.headingSizes[mark.value].em)
            }
            is Mark.SmallMark -> {
                styleStack.push(0.8f.em)
            }
            is Mark.FontSizeMark -> {
                styleStack.push(mark.value.em)
            }
            is Mark.InlineImageMark -> {
                // Reserves one EN_QUAD character in the text for the bullet icon, under a fresh id
                // that is registered with the builder.
                val inlineContentId: String = UUID.randomUUID().toString()
                builder.registerInlineId(inlineContentId)
                builder.append(EN_QUAD)
                // Stored on the mark so that onClose attaches its IconSpan to the same id.
                mark.attributes["inlineContentId"] = inlineContentId
            }
            else -> {
                // ignore other marks
            }
        }
    }

    override fun onClose(
        tag: String,
        mark: Mark,
    ) {
        // Read before any pop, so for a sized mark this is the size its own onOpen pushed; with an
        // empty stack it falls back to 1.em.
        val currentFontSize: TextUnit =
            styleStack.takeIf { it.isNotEmpty() }?.peek() ?: 1.em

        when (mark) {
            is Mark.FontFamilyMark -> {
                // FontFamilyMark is rendered as bold text.
                addSpan(SpanStyle(fontWeight = FontWeight.Bold), mark)
            }

            is Mark.ColorMark -> {
                // This pop pairs with the push in onOpen; popping an empty java.util.Stack throws
                // EmptyStackException.
                styleStack.pop()
                addSpan(SpanStyle(fontSize = currentFontSize), mark)
            }

            is Mark.AlignmentMark -> {
                // The inner when covers all three Layout.Alignment values.
                addSpan(
                    ParagraphStyle(
                        textAlign = when (mark.value) {
                            Layout.Alignment.ALIGN_NORMAL -> TextAlign.Start
                            Layout.Alignment.ALIGN_OPPOSITE -> TextAlign.End
                            Layout.Alignment.ALIGN_CENTER -> TextAlign.Center
                        }
                    ),
                    mark
                )
            }

            is Mark.BackgroundColorMark -> {
                addSpan(SpanStyle(background = Color(mark.value)), mark)
            }

            is Mark.LargeMark -> {
                styleStack.pop()
                addSpan(SpanStyle(fontSize = currentFontSize), mark)
            }

            is Mark.LetterSpacingMark -> {
                // The mark's value is used as both the first-line and the rest-line indent of the
                // paragraph.
                val indent = TextIndent(mark.value, mark.value)
                addSpan(ParagraphStyle(textIndent = indent), mark)
            }

            is Mark.TextIndentMark -> {
                // The mark's value is passed through Color(...) and set as the text color.
                addSpan(SpanStyle(color = Color(mark.value)), mark)
            }

            is Mark.ItalicMark -> {
                addSpan(SpanStyle(fontStyle = FontStyle.Italic), mark)
            }

            is Mark.FontSizeMark -> {
                styleStack.pop()
                addSpan(SpanStyle(fontSize = currentFontSize), mark)
            }

            is Mark.SmallMark -> {
                styleStack.pop()
                addSpan(SpanStyle(fontSize = currentFontSize), mark)
            }

            is Mark.StrikethroughMark -> {
                addSpan(SpanStyle(textDecoration = TextDecoration.LineThrough), mark)
            }

            is Mark.SuperscriptMark -> {
                addSpan(SpanStyle(baselineShift = BaselineShift.Superscript), mark)
            }

            is Mark.SubscriptMark -> {
                addSpan(SpanStyle(baselineShift = BaselineShift.Subscript), mark)
            }

            is Mark.UnderlineMark -> {
                addSpan(SpanStyle(textDecoration = TextDecoration.Underline), mark)
            }

            is Mark.DivisionMark, is Mark.BlockQuoteMark, is Mark.LineBreakMark -> { /* ignore */
            }

            is Mark.HeadingMark -> {
                // Sets three spans over the same range: the size from the stack, a weight (a value
                // of 3 or less gives ExtraBold, e.g. level 4 gives Bold) and a "Heading"
                // annotation.
                styleStack.pop()
                addSpan(SpanStyle(fontSize = currentFontSize), mark)
                addSpan(
                    SpanStyle(fontWeight = if (mark.value <= 3) FontWeight.ExtraBold else FontWeight.Bold),
                    mark
                )
                addSpan(StringAnnotation("Heading"), mark)
            }

            is Mark.ImageMark -> {
                // Nothing is added when src is null, the getter is null or it returns no drawable;
                // the inline id is registered only when a drawable exists.
                val src: String = mark.src ?: return
                mark.getter?.getDrawable(src, mark.width)?.also { drawable ->
                    val inlineContentId: String = UUID.randomUUID().toString()
                    builder.registerInlineId(inlineContentId)
                    addSpan(
                        DrawableSpan(
                            inlineContentId = inlineContentId,
                            resources = resources,
                            drawable = drawable
                        ),
                        mark
                    )
                }
            }

            is Mark.LinkMark -> {
                // The link annotation is added even for a null href, using an empty URL, before
                // the early return below.
                val probablyEmptyUrl: String? = mark.href
                val defaults: Defaults = builder.defaults
                addSpan(
                    LinkAnnotation.Url(
                        probablyEmptyUrl.orEmpty(),
                        TextLinkStyles(
                            SpanStyle(
                                color = defaults.linkColor,
                                textDecoration = TextDecoration.Underline
                            )
                        )
                    ),
                    mark
                )

                // Only a non-empty URL goes on to get the trailing link icon.
                val url: String = probablyEmptyUrl?.takeIf { it.isNotEmpty() } ?: return

                // This literal href widens the mark by one character before the icon span is set;
                // the link annotation above keeps the original range.
                if (url == "onlyShowLinkIcon") {
                    mark.end++
                }

                val inlineContentId: String = UUID.randomUUID().toString()
                // Appends a non-breaking space at the end of the text; the icon span is then set
                // over the mark's range and sized to currentFontSize.
                builder.spannable.append(NON_BREAKING_SPACE)
                builder.registerInlineId(inlineContentId)
                addSpan(
                    IconSpan(
                        inlineContentId = inlineContentId,
                        imageVector = defaults.linkIcon,
                        tint = defaults.linkColor,
                        width = currentFontSize,
                        contentDescription = "Externer Link",
                        endPadding = 0.dp
                    ),
                    mark
                )
            }

            is Mark.InlineImageMark -> {
                // Moves the start two characters back before any span is set, so every span below
                // and the line-break search use the widened range.
                mark.start = mark.start - 2
                // Throws if onOpen did not store an id for this mark.
                val inlineContentId: String = (mark.attributes["inlineContentId"] as String?)
                    ?: throw IllegalStateException("Required value was null.")

                val defaults: Defaults = builder.defaults
                val fontSize: TextUnit = defaults.fontSize

                // The bullet is sized from the default font size, not from the stack: e.g. 16.sp
                // gives a 28.sp square placeholder.
                val newFontSize: TextUnit = fontSize * 1.75
                addSpan(
                    IconSpan(
                        inlineContentId = inlineContentId,
                        imageVector = defaults.bulletIcon,
                        tint = defaults.bulletTint,
                        width = newFontSize,
                        contentDescription = null,
                        endPadding = 8.dp
                    ),
                    mark
                )
                // Tags the same range as "Bullet", next to the icon span.
                addSpan(StringAnnotation("Bullet"), mark)

                // Continuation lines are indented by the default font size plus 1.1 sp, e.g. 16.sp
                // gives 17.1.sp, while the first line stays at 0.
                val exdent: TextIndent = TextIndent(
                    firstLine = 0.em,
                    restLine = TextUnit((fontSize.value + 1.1).toFloat(), TextUnitType.Sp)
                )
                builder.setSpan(
                    ParagraphStyle(textIndent = exdent),
                    mark.start,
                    mark.end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Every line break inside the item gets an indent so following lines align with the text after the bullet;
                // the search runs over the text as it was before the replacements.
                val toMove = 2
                var additionalOffset = 0
                val startingIndex: Int = mark.start
                val endingIndex: Int = mark.end - 1
                // itemText leaves out the range's last character (end - 1) and is a snapshot, so
                // indexes found in it do not move as the replacements below lengthen the text.
                val itemText: String = builder.spannable.toString().substring(startingIndex, endingIndex)

                itemText
                    .indexOf("\n")
                    .also { first ->
                        var index = first
                        while (index >= 0) {
                            // additionalOffset adds 2 for each earlier replacement: e.g. with
                            // start 10 and itemText "ab\ncd\ne", the replacements happen at 12 and
                            // then at 10 + 5 + 2 = 17.
                            val startIndex = mark.start + index + additionalOffset
                            // Each newline becomes newline + EM_SPACE + EN_QUAD, which makes the
                            // text toMove characters longer.
                            builder.spannable.replace(
                                startIndex,
                                startIndex + 1,
                                "\n$EM_SPACE$EN_QUAD"
                            )
                            // Keys greater than startIndex move up by toMove so that they follow
                            // the lengthened text; keys at or before the replaced newline stay as
                            // they are.
                            builder.spanMap = builder.spanMap.mapKeys {
                                if (it.key <= startIndex) it.key else it.key + toMove
                            }.toMutableMap()

                            additionalOffset += toMove
                            // Searches the snapshot after the previous hit; indexOf returns -1
                            // when there is none, which ends the loop.
                            index = itemText.indexOf("\n", startIndex = index + 1)
                        }
                    }
            }

            is Mark.ParagraphMark -> {
                // Paragraphs get only an annotation, no styling.
                addSpan(StringAnnotation("Paragraph"), mark)
            }
        }
    }

    /**
     * Reads mark.start and mark.end at call time, so any adjustment made earlier in onClose takes
     * effect; every span uses SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    fun addSpan(style: Any, mark: Mark) {
        builder.setSpan(style, mark.start, mark.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        /**
         * Spacing characters that are written into the text as placeholders and indents for inline
         * content.
         */
        private const val EN_QUAD = '\u2000'
        private const val EM_SPACE = '\u2003'
        private const val NON_BREAKING_SPACE = "\u00a0"
    }

    /**
     * Shows a drawable as inline content whose size follows the bitmap; bitmapFlow starts with the
     * drawable rendered through toBitmap.
     */
    class DrawableSpan(
        inlineContentId: String,
        val resources: Resources,
        drawable: Drawable
    ) : InlinePlaceholder(inlineContentId) {

        val imageDescription: String = "Bild"
        val bitmapFlow: MutableStateFlow<Bitmap> =
            MutableStateFlow(drawable.toBitmap())

        init {
            // Installs a DrawableCallback holding this span as the drawable's callback, which
            // replaces any callback that was set before.
            drawable.callback = DrawableCallback(this)
        }

        /**
         * Every bitmap that bitmapFlow emits becomes a new entry; pixel sizes are divided by
         * display density and used as sp, e.g. 300 px wide at density 2.0 gives 150.sp.
         */
        override fun createInlineText(): Flow<InlineContentEntry> {
            return bitmapFlow.map { bitmap ->
                val height: Int = bitmap.height
                val width: Int = bitmap.width

                InlineContentEntry(
                    inlineContentId,
                    InlineTextContent(
                        Placeholder(
                            (width / resources.displayMetrics.density).sp,
                            (height / resources.displayMetrics.density).sp,
                            PlaceholderVerticalAlign.AboveBaseline
                        )
                    ) {
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = imageDescription,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                )
            }
        }
    }

    /**
     * A fixed icon placeholder: its flow holds a single entry, a width-by-width square centred on
     * the text.
     */
    class IconSpan(
        inlineContentId: String,
        val imageVector: ImageVector,
        val tint: Color,
        val width: TextUnit,
        val contentDescription: String?,
        val endPadding: Dp
    ) : InlinePlaceholder(inlineContentId) {

        override fun createInlineText(): Flow<InlineContentEntry> {
            return MutableStateFlow(
                InlineContentEntry(
                    inlineContentId,
                    InlineTextContent(
                        Placeholder(width, width, PlaceholderVerticalAlign.TextCenter)
                    ) {
                        // The end padding is taken out of the square placeholder, so a larger
                        // endPadding draws a smaller icon, not a wider slot.
                        Icon(
                            imageVector = imageVector,
                            contentDescription = contentDescription,
                            modifier = Modifier
                                .padding(end = endPadding)
                                .fillMaxSize(),
                            tint = tint
                        )
                    }
                )
            )
        }
    }
}
