package de.talvovio.meincongstar.shared.util

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps only the characters a phone number, login name, e-mail address or password is typed with
 * (the login's username and password fields and the reset's first step share it): printable ASCII,
 * space included; emoji, control and other characters are dropped.
 */
class PhoneNumberInputFilter : InputFilter {
    private val filter = SuppressCharsInputFilter { it !in ' '..'~' }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? =
        filter.filter(source, start, end, dest, dstart, dend)
}
