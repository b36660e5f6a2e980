/*
 * Draws a line of the given height and color through ContentBox, passing the modifier through the
 * o0 helpers first.
 */
@file:AnnotationD

package obfuscated

import androidx.compose.foundation.layout.o0
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * 间距组件
 * 绘制一条分隔线，用于内容区域的间距
 * @param modifier 修饰符
 * @param height 高度（默认DIVIDER_HEIGHT）
 * @param color 颜色（默认内容区域分隔线颜色）
 */
@Composable
fun Spacer(
    modifier: Modifier = Modifier,
    height: Float = ContentAreaConstants.DIVIDER_HEIGHT,
    color: Long = ColorTokens.tokenColor(OutlineTokens.outlineVariantColor),
) {
    // remember is keyed on height and color, so a new LineDrawer is built only when one of them
    // changes; other recompositions reuse the existing instance.
    ContentBox(
        o0.e(o0.d(modifier, 1f), height),
        remember(height, color) { LineDrawer(height, color) },
    )
}
