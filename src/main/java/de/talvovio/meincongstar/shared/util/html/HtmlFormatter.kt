/*
 * Turns an HTML string into styled text in an AnnotatedTextSink. The framework's parser builds a
 * Spanned, and toMarks maps each span it knows to a tagged Mark, merging a heading's size and bold
 * into one Heading. formatInto then walks the span boundaries in text order. At each boundary it
 * reports marks to the sink's SpanCreator, closing and opening them so they nest, and copies the
 * text between boundaries into the sink. Mark offsets are sink positions, which can differ from
 * the Spanned's because image characters are dropped and the creator may add text of its own.
 */
package de.talvovio.meincongstar.shared.util.html

import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.QuoteSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import org.xml.sax.Attributes

/**
 * Formats HTML into an [AnnotatedTextSink]. The parsing is done by the framework's [Html.fromHtml];
 * its spans are then replayed in text order as [Mark]s to the sink's [SpanCreator], which turns them
 * into its own spans (and may insert text such as bullets or link icons).
 */
object HtmlFormatter {

  /**
   * Mark.Image carries this getter together with the image's source, and toMarks always passes
   * null attributes.
   */
  interface ImageGetter {
    fun getDrawable(source: String?, attributes: Attributes?): Drawable?
  }

  /**
   * onMarkStart is called before the mark's start is recorded, so text the creator appends there
   * falls before the mark. onMarkEnd is called after end is set and receives the mark's tag, such
   * as "b", "h2" or "a".
   */
  interface SpanCreator {
    fun onMarkStart(mark: Mark)
    fun onMarkEnd(tag: String, mark: Mark)
  }

  /**
   * Does the same as formatInto, with the same arguments.
   */
  fun format(
    resources: Resources,
    source: String,
    flags: Int,
    imageGetter: ImageGetter?,
    tagHandler: Html.TagHandler?,
    sink: AnnotatedTextSink,
  ) = formatInto(resources, source, flags, imageGetter, tagHandler, sink)

  /**
   * flags and tagHandler go straight to Html.fromHtml, and the result is appended to whatever the
   * sink already holds.
   */
  fun formatInto(
    resources: Resources,
    source: String,
    flags: Int,
    imageGetter: ImageGetter?,
    tagHandler: Html.TagHandler?,
    sink: AnnotatedTextSink,
  ) {
    // Images are resolved by the span creator through the image getter (Mark.Image), so the
    // framework only keeps their source.
    val spanned = Html.fromHtml(source, flags, null, tagHandler)
    val creator = sink.spanCreator
    val entries = toMarks(spanned, imageGetter)
    // Including 0 and the length makes every character get copied, even when there are no spans at
    // all.
    val boundaries = sortedSetOf(0, spanned.length)
    entries.forEach { boundaries.add(it.from); boundaries.add(it.to) }
    val open = ArrayList<MarkEntry>()
    for (pos in boundaries) {
      // Close innermost first, then open outermost first, so nesting is kept.
      open.filter { it.to == pos }.reversed().forEach { close(creator, sink, it); open.remove(it) }
      // Sorting by descending end opens the longest span first, so a shorter span starting at the
      // same place nests inside it.
      entries.filter { it.from == pos }.sortedByDescending { it.to }.forEach {
        creator.onMarkStart(it.mark)
        it.mark.start = sink.length
        // An entry with an empty range (from equals to) is closed right after it opens and never
        // enters the open list.
        if (it.to == pos) close(creator, sink, it) else open.add(it)
      }
      // The last boundary is spanned.length, so the loop stops there once its closes and opens are
      // done.
      val next = boundaries.higher(pos) ?: break
      for (i in pos until next) {
        val c = spanned[i]
        // The object character of an image is replaced by the creator's placeholder.
        if (c != '\uFFFC') sink.append(c)
      }
    }
  }

  private class MarkEntry(val from: Int, val to: Int, val tag: String, val mark: Mark)

  private fun close(creator: SpanCreator, sink: AnnotatedTextSink, entry: MarkEntry) {
    entry.mark.end = sink.length
    creator.onMarkEnd(entry.tag, entry.mark)
  }

  private fun toMarks(spanned: Spanned, imageGetter: ImageGetter?): List<MarkEntry> {
    // Requesting Any returns spans of every type, and types not listed in the when below produce
    // no mark.
    val spans = spanned.getSpans(0, spanned.length, Any::class.java)
    // A heading is a relative size with a bold style over the same range.
    val headingBold = HashSet<Any>()
    val result = ArrayList<MarkEntry>()
    for (span in spans) {
      val from = spanned.getSpanStart(span)
      val to = spanned.getSpanEnd(span)
      fun add(tag: String, mark: Mark) = result.add(MarkEntry(from, to, tag, mark))
      when (span) {
        is StyleSpan -> {
          // This skips the bold StyleSpan of a heading when it comes after its RelativeSizeSpan.
          // When it comes before, its Bold mark is removed at the removeAll below.
          if (span in headingBold) continue
          // A style of BOLD|ITALIC gives two marks over the same range.
          if (span.style and Typeface.BOLD != 0) add("b", Mark.Bold())
          if (span.style and Typeface.ITALIC != 0) add("i", Mark.Italic())
        }
        is RelativeSizeSpan -> {
          // Floats are compared exactly, so 1.5f gives index 0 ("h1") and 1f gives index 5 ("h6").
          // A size not in the table gives -1.
          val level = HtmlStyles.headingFontSizes.indexOfFirst { it == span.sizeChange }
          val bold = spanned.getSpans(from, to, StyleSpan::class.java).firstOrNull {
            // Only a style of exactly BOLD, covering exactly the same range, makes the size span a
            // heading.
            it.style == Typeface.BOLD && spanned.getSpanStart(it) == from && spanned.getSpanEnd(it) == to
          }
          when {
            level >= 0 && bold != null -> {
              headingBold.add(bold)
              result.removeAll { it.mark is Mark.Bold && it.from == from && it.to == to }
              add("h${level + 1}", Mark.Heading(level))
            }
            // When no heading matches, only 1.25f and 0.8f count as big and small. Any other
            // proportion is kept as a RelativeSize mark.
            span.sizeChange == 1.25f -> add("big", Mark.Big())
            span.sizeChange == 0.8f -> add("small", Mark.Small())
            else -> add("span", Mark.RelativeSize(span.sizeChange))
          }
        }
        is AbsoluteSizeSpan -> add("span", Mark.AbsoluteSize(span.size))
        is UnderlineSpan -> add("u", Mark.Underline())
        is StrikethroughSpan -> add("del", Mark.Strikethrough())
        is SubscriptSpan -> add("sub", Mark.Subscript())
        is SuperscriptSpan -> add("sup", Mark.Superscript())
        is ForegroundColorSpan -> add("font", Mark.ForegroundColor(span.foregroundColor))
        is BackgroundColorSpan -> add("span", Mark.BackgroundColor(span.backgroundColor))
        is AlignmentSpan -> add("p", Mark.Alignment(span.alignment))
        is QuoteSpan -> add("blockquote", Mark.Blockquote(HtmlStyles.blockquoteIndent))
        is BulletSpan -> add("li", Mark.Bullet())
        is URLSpan -> add("a", Mark.Hyperlink(span.url))
        is ImageSpan -> add("img", Mark.Image(span.source, imageGetter, null))
      }
    }
    return result
  }
}
