/*
 * Adapts a styled text block and an icon into scoped composable content that renders
 * StyledTextWithIcon.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class StyledTextWithIconContent(
    styledText: ComposableBlock,
    private val icon: (Composer, Int) -> Unit,
) : (ContentScope, Composer, Int) -> Unit {
    /**
     * The cast runs once at construction, so each invoke reuses the typed lambda.
     */
    @Suppress("UNCHECKED_CAST")
    private val styledText: (Composer, Int) -> Unit = styledText as (Composer, Int) -> Unit

    override fun invoke(scope: ContentScope, composer: Composer, changed: Int) {
        // Skip when the composer reports that nothing changed.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The scope argument is not used, and zero change flags are passed.
            StyledTextWithIconKt.StyledTextWithIcon(styledText, icon, composer, 0)
        }
    }
}
