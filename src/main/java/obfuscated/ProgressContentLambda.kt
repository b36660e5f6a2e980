package obfuscated

import androidx.compose.runtime.Composable

/**
 * Renders the loading indicator; its last two parameters keep their defaults.
 */
@Composable
internal fun ProgressContentLambda() {
    // The first two flags are false and the three nullable arguments are null.
    LoadingIndicator.Content(false, false, null, null, null)
}
