/*
 * Maps a string to a Presentation regardless of case, falling back to UNKNOWN.
 */
@file:JvmName("ProductTypeParsing")

package obfuscated

import java.util.Locale

/**
 * Locale.ROOT keeps lowercasing independent of the device locale, so "CLASSIC" still matches.
 */
fun Presentation.Companion.parse(value: String): Presentation = value.lowercase(Locale.ROOT).let {
    when (it) {
        "classic" -> Presentation.CLASSIC
        "talvovio_x" -> Presentation.TALVOVIO_X
        else -> Presentation.UNKNOWN
    }
}
