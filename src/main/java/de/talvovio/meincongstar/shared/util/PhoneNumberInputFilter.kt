package de.talvovio.meincongstar.shared.util

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps only the characters a phone number is typed with: digits, a leading "+", spaces and the
 * separators "/" and "-".
 */
class PhoneNumberInputFilter : InputFilter {
    private val filter = SuppressCharsInputFilter { !(it.isDigit() || it == '+' || it == ' ' || it == '/' || it == '-') }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? =
        filter.filter(source, start, end, dest, dstart, dend)
}
