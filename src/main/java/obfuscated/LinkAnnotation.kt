/*
 * Models a link inside annotated text, either as a URL or as a clickable identified by a tag. Both
 * kinds carry optional styles and an optional interaction listener.
 */
package obfuscated

sealed class LinkAnnotation : AnnotatedString.Annotation {
    abstract val styles: TextLinkStyles?
    abstract val linkInteractionListener: LinkInteractionListener?

    data class Url(
        val url: String,
        override val styles: TextLinkStyles?,
        override val linkInteractionListener: LinkInteractionListener?,
    ) : LinkAnnotation(), AnnotatedString.Annotation {
        // toString shows only the url. Styles and listener still count in the data-class equals
        // and hashCode.
        override fun toString(): String = "LinkAnnotation.Url(url=$url)"
    }

    data class Clickable(
        val tag: String,
        override val styles: TextLinkStyles?,
        override val linkInteractionListener: LinkInteractionListener?,
    ) : LinkAnnotation(), AnnotatedString.Annotation {
        override fun toString(): String = "LinkAnnotation.Clickable(tag=$tag)"
    }
}
