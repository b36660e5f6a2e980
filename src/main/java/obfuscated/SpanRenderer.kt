package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Layout

/**
 * Renders spans in a Composable context.
 */
object SpanRenderer {
    /**
     * A pair of two empty item lists.
     */
    val DEFAULT_STYLE: GradientStop = GradientStop(EmptyItemList, EmptyItemList)

    /**
     * Lays out the composable content of every span, passing it the text the span covers.
     *
     * @param zt The [StyledText] the spans refer to.
     * @param spanStyles The spans whose items are the composable contents.
     */
    @Composable
    fun renderSpans(zt: StyledText, spanStyles: List<StyledText.Range>) {
        val spanStack = spanStyles
        var i = 0
        val size = spanStack.size
        // Each span gets its own Layout, emitted in list order.
        while (i < size) {
            val span = spanStack[i]
            @Suppress("UNCHECKED_CAST")
            val transitionFn = span.item as @Composable (String) -> Unit
            Layout(
                content = { transitionFn(zt.subSequence(span.start, span.end).text) },
                measurePolicy = remember { SpanMeasurePolicy },
            )
            i++
        }
    }
}
