/*
 * Converts HTML marks into spans on an AnnotatedStringBuilder. onStart pushes a font size for each
 * sized mark, and onEnd pops that size and sets spans over the mark's startMargin..endMargin
 * range. Marks must close in reverse order of opening, because each sized onEnd takes the top of
 * the stack. Images, link icons and CodeSpan bullets become inline content items keyed by random
 * UUIDs on the builder.
 */
package obfuscated

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spanned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.HtmlMark.*
import java.util.Stack
import java.util.UUID

class AnnotatedStringSpanApplier(
    val resources: Resources, val builder: AnnotatedStringBuilder
) : HtmlConverter.SpanVisitor {
    // Font sizes of the currently open marks, consumed when the mark closes.
    val stack = Stack<SpanSize>()
    /**
     * Only the five sized marks push an entry, so each of their onEnd branches pops exactly one.
     * Every other mark leaves the stack as it is.
     */
    override fun onStart(mark:HtmlMark){
        when(mark){
            is BoldSpan -> stack.push(SpanSize(SpanUnit.em(1.25)))
            is HeadingSpan -> stack.push(SpanSize(SpanUnit.pack(HeadingStyles.sizes[mark.level], 8589934592L)))
            is SuperscriptSpan -> stack.push(SpanSize(SpanUnit.em(0.8)))
            is AbsoluteSizeSpan -> stack.push(SpanSize(SpanUnit.pack(mark.size, 4294967296L)))
            is RelativeSizeSpan -> stack.push(SpanSize(SpanUnit.pack(mark.textProportion, 8589934592L)))
            is CodeSpan -> {
                // The id is stored in mark.spans so the CodeSpan branch of onEnd attaches its
                // bullet to this same inline content. The en quad adds one character to the text
                // here.
                val s = UUID.randomUUID().toString()
                builder.addInlineContent(s)
                builder.append('\u2000')
                mark.spans["inlineContentId"] = s
            }
            else -> {}
        }
    }
    override fun onEnd(tag:String,mark:HtmlMark){
        // This is the size of the innermost open sized mark, read with peek so it is not consumed.
        // With no open mark it falls back to a packed 1 under the heading unit tag. Only the link
        // icon uses it.
        val t = if (stack.isEmpty()) SpanSize(SpanUnit.pack(1f, 8589934592L)) else stack.peek()
        when(mark) {
            is ItalicSpan -> applySpan(TextStyleSpan(fontWeight = FontWeight.p), mark)
            is AbsoluteSizeSpan -> {
                // This pops the size pushed in onStart. An empty stack here throws
                // EmptyStackException.
                applySpan(TextStyleSpan(fontSize = stack.pop().packedValue), mark)
            }
            is AlignmentSpan -> applySpan(ParagraphStyleSpan(textAlign = when(mark.alignment){
                Layout.Alignment.ALIGN_NORMAL -> TextAlignment.START
                Layout.Alignment.ALIGN_OPPOSITE -> TextAlignment.END
                Layout.Alignment.ALIGN_CENTER -> TextAlignment.CENTER
            }), mark)
            is BackgroundSpan -> applySpan(TextStyleSpan(background = ComposeColors.fromArgb(mark.color)), mark)
            is BoldSpan -> {
                applySpan(TextStyleSpan(fontSize = stack.pop().packedValue), mark)
            }
            is BlockquoteSpan -> applySpan(ParagraphStyleSpan(textIndent = TextIndent(mark.marginLeft, mark.marginLeft)), mark)
            is FontSpan -> applySpan(TextStyleSpan(color = ComposeColors.fromArgb(mark.face)), mark)
            is ForegroundSpan -> applySpan(TextStyleSpan(fontStyle = FontStyle(FontStyle.c)), mark)
            is RelativeSizeSpan -> {
                applySpan(TextStyleSpan(fontSize = stack.pop().packedValue), mark)
            }
            is SuperscriptSpan -> {
                applySpan(TextStyleSpan(fontSize = stack.pop().packedValue), mark)
            }
            is LineBreakSpan -> applySpan(TextStyleSpan(textDecoration = LineSpacing.LINE_THROUGH), mark)
            is ListSpan -> applySpan(TextStyleSpan(baselineShift = TextBaseline(TextBaseline.SUBSCRIPT)), mark)
            is RuleSpan -> applySpan(TextStyleSpan(baselineShift = TextBaseline(TextBaseline.SUPERSCRIPT)), mark)

            is TableSpan -> applySpan(TextStyleSpan(textDecoration = LineSpacing.UNDERLINE), mark)
            is NewlineSpan ->{}
            is SubscriptSpan,is UnderlineSpan->{}
            is HeadingSpan -> {
                // The heading size is popped first, then weight and a Heading tag are set over the
                // same range. Levels 1 to 3 get one weight and deeper levels get another.
                applySpan(TextStyleSpan(fontSize = stack.pop().packedValue), mark)
                applySpan(TextStyleSpan(fontWeight = if (mark.level <= 3) FontWeight.q else FontWeight.p), mark)
                applySpan(TagSpan("Heading"), mark)
            }
            is ImageSpan -> {
                val source = mark.source
                // If the source is null or the image getter returns no drawable, no inline content
                // is added for the image.
                if (source != null) {
                    val drawable = mark.imageGetter?.getDrawable(source, mark.attrs)
                    if (drawable != null) {
                        val id = UUID.randomUUID().toString()
                        builder.addInlineContent(id)
                        applySpan(DrawableSpanItem(id, resources, drawable), mark)
                    }
                }
            }
            is LinkSpan -> {
                // UrlLink is set even for a null href, using an empty URL. The icon below is added
                // only for a non-empty href.
                val style = builder.state
                val href = mark.href
                val linkColor = style.linkColor
                val linkStyle = TextStyleSpan(color = linkColor, textDecoration = LineSpacing.UNDERLINE)
                applySpan(UrlLink(href ?: "", LinkStyles(linkStyle)), mark)
                if (href != null && href.length > 0) {
                    // This value widens the range by one character, so only spans applied after
                    // this line cover that character.
                    if (href == "onlyShowLinkIcon") {
                        mark.endMargin++
                    }
                    val id = UUID.randomUUID().toString()
                    builder.spannable.append("\u00a0")
                    builder.addInlineContent(id)
                    // The icon is sized from t, so it follows the innermost enclosing font size.
                    applySpan(VectorSpanItem(id, builder.state.linkIcon, linkColor, t.packedValue, "Externer Link", 0.dp), mark)
                }
            }

            is CodeSpan -> {
                // The start moves back two characters before any span is set, so the bullet, tag
                // and indent spans all start there.
                mark.startMargin -= 2
                val s = checkNotNull(mark.spans["inlineContentId"] as String?)
                val style = builder.state
                val fontSize = style.fontSize
                SpanUnit.checkArithmetic(fontSize)
                // The bullet is 1.75 times the font size and keeps fontSize's unit bits through
                // the mask. For example, 16 gives 28.
                val bulletSize = SpanUnit.pack((SpanSize(fontSize).value * 1.75).toFloat(), fontSize and 0xff00000000L)
                applySpan(VectorSpanItem(s, style.bulletIcon, style.bulletColor, bulletSize, null, 8.dp), mark)
                applySpan(TagSpan("Bullet"), mark)
                // Continuation lines are indented by the font size plus 1.1 in sp; for example, 16
                // gives 17.1 sp.
                val restLine = SpanUnit.pack((SpanSize(fontSize).value + 1.1).toFloat(), 4294967296L)
                val indent = TextIndent(SpanUnit.pack(0f, 8589934592L), restLine)
                builder.setSpan(ParagraphStyleSpan(textIndent = indent),
                    mark.startMargin, mark.endMargin, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Indent continuation lines of the item; inline content after each insertion moves by two characters.
                val spannable = builder.spannable
                // Newlines are searched in a snapshot without the item's last character, so a
                // trailing newline is not expanded. The inserted count maps snapshot indices into
                // the growing text. For example, startMargin 10 with newlines at indices 3 and 7
                // replaces at 13, then at 19.
                val text = spannable.toString().substring(mark.startMargin, mark.endMargin - 1)
                var index = text.indexOf("\n")
                var inserted = 0
                while (index >= 0) {
                    val position = mark.startMargin + index + inserted
                    spannable.replace(position, position + 1, "\n\u2003\u2000")
                    // Keys at or before the position stay the same, and later keys gain 2. The map
                    // is rebuilt on every insertion.
                    builder.placeholders = builder.placeholders
                        .mapKeys { if (it.key <= position) it.key else it.key + 2 }
                        .toMutableMap()
                    inserted += 2
                    index = text.indexOf("\n", index + 1)
                }
            }
            is ParagraphSpan -> {
                applySpan(TagSpan("Paragraph"), mark)
            }
        }
    }

    /**
     * Each span reads the mark's current margins, so a change to them earlier in a branch carries
     * into each later call.
     */
    fun applySpan(span: Any, mark: HtmlMark) {
        builder.setSpan(span, mark.startMargin, mark.endMargin, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object

    class DrawableSpanItem(id: String, val resources: Resources, drawable: Drawable) : InlineContentItem(id) {
        val contentDescription = "Bild"
        val bitmap = MutableStateFlow(drawable.toBitmap())

        init {
            drawable.callback = DrawableSpanCallback(this)
        }

        override fun createContent(): Flow<InlineContentEntry> = DrawableContentFlow(bitmap, this)
    }

    /**
     * The icon sits in a centered square placeholder whose sides both equal size. createContent
     * holds a single entry under the item's id.
     */
    class VectorSpanItem(
        id: String,
        val imageVector: VectorImage,
        val color: Long,
        val size: Long,
        val contentDescription: String?,
        val padding: Dp
    ) : InlineContentItem(id) {
        override fun createContent(): Flow<InlineContentEntry> {
            val placeholder = InlinePlaceholder(size, size, PlaceholderAlign.CENTER)
            val content = InlineContent(placeholder) { VectorSpanIcon(this@VectorSpanItem) }
            return MutableStateFlow(InlineContentEntry(id, content))
        }
    }
}
