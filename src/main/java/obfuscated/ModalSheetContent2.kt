/*
 * Composable lambda that calls content with padding built from three zeros and sheetPeekHeight. It
 * skips when (changed and 3) is 2 and the composer is skipping.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ModalSheetContent2(
    internal val content: (ContentPadding, Composer, Int) -> Unit,
    internal val sheetPeekHeight: Float) :
    LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content(androidx.compose.foundation.layout.g0.b(0.0f, 0.0f, 0.0f, sheetPeekHeight, 7), composer, 0)
        }
    }
}
