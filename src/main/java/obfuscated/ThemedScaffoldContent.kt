/*
 * Renders header and then body inside ContentTheme's primary text style, so both inherit that
 * appearance.
 */
package obfuscated

import androidx.compose.runtime.Composable

private class ThemedScaffoldContent(
    val header: @Composable () -> Unit,
    val body: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        ProvideTextAppearance(ContentTheme.styles.primaryText) {
            header()
            body()
        }
    }
}
