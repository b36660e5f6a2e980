/*
 * Composable wrapper that draws its stored legitimation state through ContentRenderer3.render when
 * invoked.
 */
package obfuscated

import androidx.compose.runtime.Composable

private class ContentSlot2(
    private val contentState: ContractDetailsLegitimationUiState
) {
    @Composable
    operator fun invoke() {
        ContentRenderer3.render(contentState)
    }
}
