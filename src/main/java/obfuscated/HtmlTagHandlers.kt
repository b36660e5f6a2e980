/*
 * Supplies an Html.TagHandler that reacts to the opening ContentHandlerReplacementTag. It swaps
 * the XML reader's content handler for an EditableContentHandler, which wraps the previous handler
 * together with the output text.
 */
package obfuscated

import android.text.Html

@ClassMarker
object HtmlTagHandlers {

    internal val CONTENT_HANDLER_REPLACEMENT_TAG = "ContentHandlerReplacementTag"

    val htmlTagHandler = Html.TagHandler { opening, tag, output, xmlReader ->
        if (xmlReader != null && output != null && opening) {
            when (tag) {
                CONTENT_HANDLER_REPLACEMENT_TAG -> {
                    // Wrap the reader's current content handler so that it writes into the output
                    val contentHandler = xmlReader.contentHandler
                    xmlReader.contentHandler = EditableContentHandler(
                        contentHandler,
                        output,
                    )
                }
            }
        }
    }
}
