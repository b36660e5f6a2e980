/*
 * Formats the state's price through HtmlTranslator, then shows UgcOptions with the state and
 * formatted price inside TrialErrorScreen's content.
 */
package obfuscated

import androidx.compose.runtime.Composable

/** Screen content for the given ui state. */
object UiStateScreen {
    @Composable
    @JvmStatic
    fun Content(uiState: CurrentDiscountExplanationUiState) {
        val formattedPrice = HtmlTranslator.priceDescription(uiState.formattedPrice)
        TrialErrorScreen.Content { UgcOptions(uiState, formattedPrice) }
    }
}
