/*
 * Wraps a Locale so that equality, hashing and toString all use its language tag.
 */
package obfuscated

import java.util.Locale

@LocaleAnnotation
class LocaleKey(val locale: Locale) {
    companion object Defaults

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleKey) return false
        if (this === other) return true
        // Locale("en", "US") and Locale.forLanguageTag("en-US") both give "en-US", so their keys
        // are equal.
        return locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
