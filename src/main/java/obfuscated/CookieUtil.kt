package obfuscated

import java.util.Locale

/**
 * Entries are split on commas, so a value that itself contains a comma is cut at it.
 */
object CookieUtil {
    @JvmStatic
    fun getCookieValue(name: String, cookieHeader: String?): String? {
        if (cookieHeader == null) return null
        for (cookieString in cookieHeader.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
            // Matches the whole name, ignoring case and surrounding whitespace on both sides.
            if (normalizeName(cookieString.substringBefore("=")) ==
                    normalizeName(name)
            ) {
                // Takes all the text after the first '='.
                val value = cookieString.substringAfter("=", "")
                return value.trim { it <= ' ' }
            }
        }
        return null
    }

    @JvmStatic
    fun normalizeName(s: String): String {
        // Locale.US keeps lowercasing the same on every device locale.
        return s.trim { it <= ' ' }.lowercase(Locale.US)
    }
}
