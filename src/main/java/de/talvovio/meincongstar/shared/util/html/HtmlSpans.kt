package de.talvovio.meincongstar.shared.util.html

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import kotlinx.coroutines.flow.Flow

/** Sizes and indents the formatter and span creator share. */
object HtmlStyles {
  /** Relative sizes of h1..h6, as the framework's Html parser sets them. */
  val headingFontSizes = floatArrayOf(1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1f)
  val blockquoteIndent: TextUnit = 1.em
}

/** Text that [HtmlFormatter] writes into, together with the creator that styles it. */
interface AnnotatedTextSink {
  val spanCreator: HtmlFormatter.SpanCreator
  val length: Int
  fun append(s: String)
  fun append(char: Char)
  operator fun get(index: Int): Char
  fun getSpanStart(span: Any): Int
  fun getSpanEnd(span: Any): Int
  fun <T> getSpans(start: Int, end: Int, type: Class<T>): List<T>
  fun setSpan(what: Any, start: Int, end: Int, flags: Int)
  fun removeSpan(span: Any)
}

data class HtmlCompatOptions(
  val bulletIcon: ImageVector,
  val bulletSize: TextUnit,
  val bulletColor: Color,
  val externalLinkIcon: ImageVector,
  val linkColor: Color,
  val selectable: Boolean = false,
  val underline: Boolean = true,
)

data class InlineContentEntry(val id: String, val inlineTextContent: InlineTextContent)

interface InlineFlowSpan {
  fun flow(): Flow<InlineContentEntry>
}

/** Inline content (image, icon) standing at one placeholder character. */
abstract class InlineSpan(val id: String) : InlineFlowSpan {
  abstract fun createInlineText(): Flow<InlineContentEntry>
  override fun flow(): Flow<InlineContentEntry> = createInlineText()
}

class TagSpan(val tag: String) : AnnotationSpan {
  override fun key(): String = tag
}

interface AnnotationSpan {
  fun key(): String
}

class LinkSpan(private val url: String?) {
  fun url(): String? = url
}
