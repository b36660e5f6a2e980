/*
 * Runs as the three-argument content lambda that receives a padding value, a composer and a change
 * mask, and either calls composer.w() or draws the recommendation content. When it draws, it
 * creates a scroll state, pads and sizes a modifier, picks a colour and passes all of them to
 * SurfaceKt.a. The inner lambda gets dirty, that scroll state, uiState and onEvent.
 */
package de.talvovio.meincongstar.features.recommend

import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.n
import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.b
import androidx.compose.ui.c
import kotlin.jvm.internal.Lambda
import obfuscated.ee0
import obfuscated.js1
import obfuscated.pv2
import obfuscated.qh3

internal class RecommendationScaffoldContent(
    private val uiState: RecommendationUiState,
    private val onEvent: (RecommendationEvent) -> Unit,
    private val dirty: Int,
) : Lambda<Any?>(3), js1 {

    override fun j(o: Any?, o1: Any?, o2: Any?): Any? {
        val padding = o as qh3
        val composer = o1 as b
        val changed = (o2 as Number).toInt()
        // When the low bits masked by 0xe are unset, adds 4 or 2 depending on composer.K(padding);
        // otherwise the caller's bits stand. Example: changed 16 with K false gives 18, and 18 and
        // 0x5b is 18, so the check below can pass.
        val flags = if ((changed and 0xe) == 0) changed or (if (composer.K(padding)) 4 else 2) else changed
        // Nothing to redraw when the padding is unchanged and the composer may skip.
        if ((flags and 0x5b) == 18 && composer.s()) {
            composer.w()
        } else {
            // The state is created here and handed to the inner lambda, not created inside it.
            val state = ScrollKt.a(composer)
            val modifier = PaddingKt.e(c.a, padding).e(n.c)
            val color = pv2.a(composer).b()
            SurfaceKt.a(
                modifier, null, color, 0L, null, 0.0f,
                ee0.b(composer, -269666393, `RecommendationViewKt$RecommendationView$3$2$1`(dirty, state, uiState, onEvent)),
                composer, 1572864, 58
            )
        }
        return Unit
    }
}
