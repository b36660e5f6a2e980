/*
 * Centers content in a Box whose end padding is the default horizontal margin minus ContentInset,
 * and passes toolbar on to content.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class TopAppBarContentLambda2(
    val content: ComposeLayout
) {
    @Composable
    fun invoke(toolbar: ModifierFactory4) {
        // A margin of 16 and an inset of 4 leave an end padding of 12.
        val leftPadding = defaultHorizontalMargin() - TopBarDefaults.ContentInset
        Box(
            modifier = Modifier.padding(
                end = leftPadding,
            ),
            contentAlignment = Alignment.Center,
        ) {
            content(toolbar)
        }
    }

}
