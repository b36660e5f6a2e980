package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**************************************************
 * 内容包装器的组件渲染器
 * 以默认颜色渲染容器，并在内部渲染内容
 * @param contentModifier 修饰符
 * @param state 内容状态
 * @param onChange 变化回调
 * @param width 宽度
 */
@Composable
fun ContentWrapperLambda3(contentModifier: Modifier, state: ContentState3, onChange: (Int) -> Unit, width: Float) {
    // The background always comes from ContentWrapperDefaults.colors; callers cannot pick another
    // color, only the modifier.
    BorderedBox(
        modifier = contentModifier,
        color = ContentWrapperDefaults.colors.background,
    ) {
        // state, onChange and width pass through unchanged, so this wrapper adds only the bordered
        // box.
        PagerIndicatorContent(state = state, onChange = onChange, width = width)
    }
}
