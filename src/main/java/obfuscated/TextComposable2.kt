/*
 * Composes DataConsumptionArrow with the stored text.
 */
package obfuscated

import androidx.compose.runtime.Composable

class TextComposable2(private val text: String) {
    @Composable
    fun Content() {
        DataConsumptionArrow(text)
    }
}
