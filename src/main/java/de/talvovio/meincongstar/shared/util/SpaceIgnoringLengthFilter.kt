package de.talvovio.meincongstar.shared.util

import android.text.InputFilter
import android.text.Spanned

/**
 * Caps the text at max characters like InputFilter.LengthFilter, but spaces are not counted, so
 * grouped input ("DE89 3704 ...") may hold max characters besides its spaces.
 */
class SpaceIgnoringLengthFilter(private val max: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        var room = max - countCharacters(dest, 0, dstart) - countCharacters(dest, dend, dest.length)
        if (countCharacters(source, start, end) <= room) return null
        // Keeps the new characters up to the room left; spaces pass as long as one more fits.
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (c != ' ') {
                if (room <= 0) break
                room--
            }
            kept.append(c)
        }
        return kept
    }

    private fun countCharacters(text: CharSequence, from: Int, to: Int): Int =
        (from until to).count { text[it] != ' ' }
}
