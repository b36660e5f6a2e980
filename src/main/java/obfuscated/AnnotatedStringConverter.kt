/*
 * Turns a styled text value into an Android SpannableString in three passes over the same text.
 * The first pass maps each style range to platform spans. The second maps annotation ranges to
 * verbatim TTS spans and then to URL spans. The third maps link ranges to URL or clickable spans.
 * Every span is attached with flag value 33 over its range's start and end. URL and clickable
 * spans are reused through three maps held by the cache argument, so later conversions with equal
 * keys attach the same span objects. The density argument is only forwarded to jT7.d.
 */
package obfuscated

import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

public object AnnotatedStringConverter {
    /**
     * Returns a new SpannableString over the raw text and fills the cache maps as a side effect. A
     * null style list skips the first pass, and a null annotation list turns both annotation
     * passes into empty loops.
     */
    fun toSpannable(annotatedString: Zt, density: AX1, urlSpanCache: PZ8): SpannableString {
        val text = annotatedString.b_4
        val spannableStringBuilder = SpannableString(text)
        val list = annotatedString.c
        if (list != null) {
            var i = 0
            val size = list.size
            // Each entry's item is cast to gT7 without a check, so a range holding any other item
            // type throws ClassCastException.
            while (i < size) {
                val range = list[i]
                val spanStyle = range.a as gT7
                val color = spanStyle.a_4.c()
                val foregroundStyle = spanStyle.a_4
                // When aY0.c reports the two color reads as different, Xv8.a.b(color) supplies the
                // style. Otherwise the foreground style object is used as it is.
                val resolvedStyle = if (!aY0.c(color, foregroundStyle.c())) {
                    Xv8.a.b(color)
                } else {
                    foregroundStyle
                }
                val start = range.b
                val end = range.c
                jT7.c(
                    spannableStringBuilder,
                    resolvedStyle.c(),
                    start,
                    end
                )
                jT7.d(
                    spannableStringBuilder,
                    spanStyle.b,
                    density,
                    start,
                    end
                )
                var fontWeight: p83? = spanStyle.c
                val fontStyle: j83? = spanStyle.d
                // A StyleSpan is added when either weight or style is set. A missing weight falls
                // back to p83.n and a missing style to 0, so a style alone still yields a span.
                if (!(fontWeight == null && fontStyle == null)) {
                    if (fontWeight == null) {
                        fontWeight = p83.n
                    }
                    val styleValue = fontStyle?.a ?: 0
                    spannableStringBuilder.setSpan(
                        StyleSpan(
                            on.a(fontWeight, styleValue)
                        ),
                        start,
                        end,
                        33
                    )
                }
                val decoration: Lq8? = spanStyle.m
                // Underline and strikethrough are tested separately, so a decoration holding both
                // adds two spans over the same range.
                if (decoration != null) {
                    if (decoration.a(Lq8.d)) {
                        spannableStringBuilder.setSpan(
                            UnderlineSpan(),
                            start,
                            end,
                            33
                        )
                    }
                    if (decoration.a(Lq8.e)) {
                        spannableStringBuilder.setSpan(
                            StrikethroughSpan(),
                            start,
                            end,
                            33
                        )
                    }
                }
                val transform: gw8? = spanStyle.j
                // transform.a is passed straight through as the horizontal scale factor of the
                // span.
                if (transform != null) {
                    spannableStringBuilder.setSpan(
                        ScaleXSpan(transform.a),
                        start,
                        end,
                        33
                    )
                }
                jT7.e(
                    spannableStringBuilder,
                    spanStyle.k,
                    start,
                    end
                )
                // 16L is the unspecified background color
                if (spanStyle.l != 16L) {
                    // BackgroundColorSpan takes an int, so the stored Long is first passed through
                    // WY0.k.
                    spannableStringBuilder.setSpan(
                        BackgroundColorSpan(
                            WY0.k(
                                spanStyle.l
                            )
                        ),
                        start,
                        end,
                        33
                    )
                }
                i++
            }

        }

        val annotations = annotatedString.a
        // Keeps only annotations whose item is a ZT8 and whose start and end pass the ju.b check
        // against 0 and the text length. The URL pass below filters the same way for f49.
        val ttsRanges = annotations?.filter {
            it.a is ZT8 && ju.b(
                0,
                text.length,
                it.b,
                it.c
            )
        } ?: emptyList()
        for (range in ttsRanges) {
            val ttsAnnotation = range.a as ZT8
            // Only the J99 form of ZT8 is handled. Any other ZT8 throws pp5 and aborts the whole
            // conversion.
            if (ttsAnnotation !is J99) {
                throw pp5()
            }
            spannableStringBuilder.setSpan(
                TtsSpan.VerbatimBuilder(ttsAnnotation.a).build(),
                range.b,
                range.c,
                33
            )
        }

        val urlRanges = annotations?.filter {
            it.a is f49 && ju.b(
                0,
                text.length,
                it.b,
                it.c
            )
        } ?: emptyList()
        for (range in urlRanges) {
            val urlAnnotation = range.a as f49
            // The cache key is the annotation itself, so equal annotations share one URLSpan
            // across every call that passes the same cache.
            val cache = urlSpanCache.a
            var span = cache[urlAnnotation]
            if (span == null) {
                span = URLSpan(urlAnnotation.a)
                cache[urlAnnotation] = span
            }
            spannableStringBuilder.setSpan(
                span as URLSpan,
                range.b,
                range.c,
                33
            )
        }

        val linkRanges = annotatedString.a(text.length)
        for (range in linkRanges) {
            val start = range.b
            val end = range.c
            // Empty ranges, where start equals end, get no span at all.
            if (start != end) {
                val linkAnnotation = range.a as At4
                // URL links without an interaction listener become plain URL spans
                if (linkAnnotation is At4.b && linkAnnotation.c == null) {
                    // The key here is a new range built from start, end and the annotation, so the
                    // same link at another position gets its own span.
                    val urlRange = Zt.e(start, end, linkAnnotation)
                    val cache = urlSpanCache.b
                    var span = cache[urlRange]
                    if (span == null) {
                        span = URLSpan(linkAnnotation.a)
                        cache[urlRange] = span
                    }
                    spannableStringBuilder.setSpan(
                        span as URLSpan,
                        start,
                        end,
                        33
                    )
                } else {
                    // Every other link, including a URL link that has a listener, becomes a qa1
                    // clickable span cached under the original range object.
                    val cache = urlSpanCache.c
                    var clickableSpan = cache[range]
                    if (clickableSpan == null) {
                        clickableSpan = qa1(linkAnnotation)
                        cache[range] = clickableSpan
                    }
                    spannableStringBuilder.setSpan(
                        clickableSpan as ClickableSpan,
                        start,
                        end,
                        33
                    )
                }
            }
        }
        return spannableStringBuilder
    }
}
