/*
 * Link-style text annotation whose identity is its URL.
 */
package obfuscated

import androidx.compose.ui.text.AnnotatedString

class UrlAnnotation(val url: String) : AnnotatedString.Annotation {

    /**
     * Two instances are equal only if their exact runtime classes match and their url strings are
     * equal, so a subclass never equals a base instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this.javaClass != other.javaClass) return false

        if (url != (other as UrlAnnotation).url) return false

        return other.url == url
    }

    /**
     * Hashes the url alone, matching equals, so equal annotations hash alike.
     */
    override fun hashCode(): Int {
        return this.url.hashCode()
    }

    override fun toString(): String {
        return "UrlAnnotation(url=$url)"
    }
}
