/*
 * Forwards every alert dialog argument unchanged and in the same order to AlertDialogContent3, so
 * this entry point renders exactly what that composable renders.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun AlertDialogContent4(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier,
    dismissButton: @Composable () -> Unit,
    icon: @Composable (() -> Unit)?,
    title: @Composable (() -> Unit)?,
    text: @Composable (() -> Unit)?,
    shape: AnimationFactory,
    containerColor: Long,
    iconContentColor: Long,
    titleContentColor: Long,
    textContentColor: Long,
    tonalElevation: Float,
    properties: SettingsFlags
) {
    // The argument order must match AlertDialogContent3, because four Long colors and three
    // nullable slots share types and a swap would still compile.
    AlertDialogContent3(
        onDismissRequest,
        confirmButton,
        modifier,
        dismissButton,
        icon,
        title,
        text,
        shape,
        containerColor,
        iconContentColor,
        titleContentColor,
        textContentColor,
        tonalElevation,
        properties
    )
}
