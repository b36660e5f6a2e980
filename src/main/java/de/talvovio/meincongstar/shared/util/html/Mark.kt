package de.talvovio.meincongstar.shared.util.html

import android.text.Layout
import androidx.compose.ui.unit.TextUnit
import org.xml.sax.Attributes

/**
 * One formatting element of an HTML text, reported by [HtmlFormatter] to its
 * [HtmlFormatter.SpanCreator]: [start] and [end] are offsets in the sink's text; [extras] carries
 * values from the start handler to the end handler.
 */
abstract class Mark {
  var start: Int = 0
  var end: Int = 0
  val extras: MutableMap<String, Any?> = mutableMapOf()

  class Bold : Mark()
  class Italic : Mark()
  class Underline : Mark()
  class Strikethrough : Mark()
  class Subscript : Mark()
  class Superscript : Mark()
  class Big : Mark()
  class Small : Mark()
  class Paragraph : Mark()
  class Div : Mark()
  class OrderedList : Mark()
  class ListItem : Mark()
  class Bullet : Mark()
  class AbsoluteSize(val size: Int) : Mark()
  class RelativeSize(val proportion: Float) : Mark()
  class ForegroundColor(val color: Int) : Mark()
  class BackgroundColor(val color: Int) : Mark()
  class Alignment(val alignment: Layout.Alignment) : Mark()
  class Blockquote(val indent: TextUnit) : Mark()
  class Heading(val level: Int) : Mark()
  class Hyperlink(val url: String?) : Mark()
  class Image(
    val source: String?,
    val imageGetter: HtmlFormatter.ImageGetter?,
    val attributes: Attributes?,
  ) : Mark()
}
