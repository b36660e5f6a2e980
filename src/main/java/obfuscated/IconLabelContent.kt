package obfuscated

import androidx.compose.runtime.Composable

@Composable
internal fun IconLabelContent(
    icon: @Composable () -> Unit,
    label: @Composable () -> Unit,
) {
    ContentColumn(
        icon,
        label,
    )
}
