/*
 * Lazily builds a message naming an embedded view and its count of pending entries.
 */
package obfuscated

private class EmbeddedViewPendingMessage2(
            private val embeddedViewId: String
        ) : () -> String {
            override fun invoke(): String = buildString {
                append("Embedded view '")
                append(embeddedViewId)
                append("' has ")
                // An id with no entry in pendingEmbeddedViews gives null, which is appended as the
                // text "null".
                append(pendingEmbeddedViews[embeddedViewId]?.size)
                append(" pending")
            }
        }
