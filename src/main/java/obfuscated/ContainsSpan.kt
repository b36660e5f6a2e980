/*
 * Reports whether the text holds any span of the given class.
 */
package obfuscated

import android.text.Spanned

/**
 * Searching from -1 lets a span starting at index 0 count; a result equal to the length means no
 * span was found.
 */
fun containsSpan(spanned: Spanned, cls: Class<*>) = spanned.nextSpanTransition(-1, spanned.length, cls) != spanned.length
