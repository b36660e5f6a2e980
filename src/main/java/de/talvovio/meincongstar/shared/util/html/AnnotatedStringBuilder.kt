/*
 * Collects text and spans in an Android SpannableStringBuilder while markup is converted, then
 * turns it into a Compose AnnotatedString. appendPlaceholder marks a character offset whose
 * character toAnnotatedString emits as inline content, and the span objects become styles or
 * string annotations. InlineFlowSpan objects are skipped there; buildInlineMap merges their flows
 * into the id-to-content map that goes with the string. replaceInlineChar swaps the character at a
 * given offset for text and shifts later placeholder offsets so they still point at their
 * characters.
 */
package de.talvovio.meincongstar.shared.util.html

import android.content.res.Resources
import android.text.SpannableStringBuilder
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class AnnotatedStringBuilder(
  val config: HtmlCompatOptions,
  resources: Resources,
) : AnnotatedTextSink {
  private val spannable = SpannableStringBuilder()
  
  /**
   * Keys are character offsets into spannable and values are inline content ids; the map is
   * replaced, not edited, whenever offsets shift.
   */
  private var inlineIds: MutableMap<Int, String> = mutableMapOf()
  
  override val spanCreator: ComposeSpanCreator = ComposeSpanCreator(resources, this)
  
  override fun append(s: String) {
    spannable.append(s)
  }
  
  override fun append(char: Char) {
    spannable.append(char)
  }
  
  fun appendPlaceholder(id: String) {
    // The length is read before appending, so the key is the exact index of the placeholder
    // character.
    inlineIds[spannable.length] = id
    // Placeholder character, replaced by the inline content when building the annotated string
    spannable.append("\uFFFD")
  }
  
  fun toAnnotatedString(): AnnotatedString = buildAnnotatedString {
    // Characters are copied one at a time so that offsets in the new string follow those in
    // spannable, which the span offsets below depend on.
    for (i in 0 until spannable.length) {
      val char = spannable[i]
      val id = inlineIds[i]
      if (id == null) {
        append(char)
      } else {
        appendInlineContent(id)
      }
    }
    // Spans of any other type are dropped, and InlineFlowSpan adds nothing here because its
    // content comes from buildInlineMap.
    spannable.getSpans(0, spannable.length, Any::class.java).forEach {
      val start = spannable.getSpanStart(it)
      val end = spannable.getSpanEnd(it)
      
      when (it) {
        is InlineFlowSpan -> {}
        is LinkSpan -> addStringAnnotation(
          tag = "Link",
          annotation = it.url().orEmpty(),
          start = start,
          end = end,
        )
        
        is AnnotationSpan -> {
          // Only the key is kept; the annotation value is always empty.
          addStringAnnotation(
            tag = it.key(),
            annotation = "",
            start = start,
            end = end,
          )
        }
        
        is SpanStyle -> addStyle(it, start, end)
        is ParagraphStyle -> addStyle(it, start, end)
      }
    }
  }
  
  fun buildInlineMap(): Flow<Map<String, InlineTextContent>> {
    val spans = spannable
      .getSpans(0, spannable.length, InlineFlowSpan::class.java)
      .map { it.flow() }
    // The combined flow emits only after every span flow has emitted; if two entries share an id,
    // associateBy keeps the last one.
    return combine(spans) {
      it.associateBy { (id, _) -> id }
        .mapValues { (_, entry) -> entry.inlineTextContent }
    }
  }
  
  override fun get(index: Int): Char = spannable[index]
  
  override val length: Int
    get() = spannable.length
  
  override fun getSpanEnd(span: Any): Int = spannable.getSpanEnd(span)
  
  override fun getSpanStart(span: Any): Int = spannable.getSpanStart(span)
  
  override fun <T> getSpans(start: Int, end: Int, type: Class<T>): List<T> =
    spannable.getSpans(start, end, type).toList()
  
  /**
   * Here id is a character offset, not an inline content id. For example, replacing offset 5 with
   * "abc" moves a placeholder key of 8 to 10, while keys up to 5 stay as they are.
   */
  fun replaceInlineChar(id: Int, replacement: String) {
    spannable.replace(id, id + 1, replacement)
    inlineIds = inlineIds.mapKeys { (key, _) ->
      if (key > id) key + replacement.length - 1
      else key
    }.toMutableMap()
  }
  
  /**
   * Returns plain text only; spans in the range are not included.
   */
  fun substringText(startIndex: Int, endIndex: Int): String =
    spannable.toString().substring(startIndex = startIndex, endIndex = endIndex)
  
  override fun removeSpan(span: Any) = spannable.removeSpan(span)
  
  override fun setSpan(what: Any, start: Int, end: Int, flags: Int) =
    spannable.setSpan(what, start, end, flags)
}
