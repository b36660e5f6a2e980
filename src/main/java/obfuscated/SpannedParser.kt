/*
 * Turns a markup string into styled text. applyMarkup builds a MarkupParser with the shared schema
 * from SchemaHolder and attaches a SpanConverter that writes into the given EditableText. It then
 * parses the string through a StringReader. Schema, IO and parse exceptions are rethrown wrapped
 * in RuntimeException. After parsing, the end of each paragraph span is adjusted.
 */
package obfuscated

import android.content.res.Resources
import android.text.style.ParagraphStyle
import java.io.IOException
import java.io.StringReader

@DataClassAnnotation
object SpannedParser {

    @JvmField
    val DEFAULT_VALUE = 0

    interface TagHandler
    interface Visitor
    interface Listener {
        fun onNode(node: SpanStyle?)
        fun onAttribute(name: String?, value: SpanStyle?)
    }

    fun applyMarkup(resources: Resources, s: String, defaultIndex: Int, imageDrawableLoader: DrawableLoader?, spannableStringBuilder: EditableText) {
        val baseHandler = MarkupParser()
        try {
            val schema: MarkupSchema? = SchemaHolder.schema
            if (schema == null) throw RequestException("Your schema is not a Schema")
            baseHandler.schema = schema
        } catch (e: PropertyNotRecognizedException) { throw RuntimeException(e) } catch (e: RequestException) { throw RuntimeException(e) }
        // The converter gets the source string, the image loader, the output buffer, the parser
        // itself and defaultIndex.
        baseHandler.contentHandler = SpanConverter(resources, s, imageDrawableLoader, spannableStringBuilder, baseHandler, defaultIndex)
        try {
            val reader = StringReader(s)
            val source = MarkupSource(0)
            source.reader = reader
            baseHandler.parse(source)
        } catch (e: IOException) { throw RuntimeException(e) } catch (e: ParseException2) { throw RuntimeException(e) }
        // Trim one of two trailing line breaks from each paragraph span and drop spans that end up empty.
        for (span in spannableStringBuilder.getSpans2(spannableStringBuilder.length(), ParagraphStyle::class.java)) {
            val spanStart = spannableStringBuilder.getSpanStart(span)
            var endIndex = spannableStringBuilder.getSpanEnd(span)
            // Example: a span from 5 to 6 with line breaks at 4 and 5 shrinks to end at 5, equals
            // its start and is removed; a span from 0 to 10 with breaks at 8 and 9 keeps 0 to 9.
            if (endIndex - 2 >= 0 && spannableStringBuilder.get(endIndex - 1) == '\n' && spannableStringBuilder.get(endIndex - 2) == '\n') endIndex--
            if (endIndex == spanStart) spannableStringBuilder.removeSpan(span) else spannableStringBuilder.setSpan(span, spanStart, endIndex, 51)
        }
    }

    @DataClassAnnotation
    object SchemaHolder {
        @JvmField
        val schema = MarkupSchema()
    }
}
