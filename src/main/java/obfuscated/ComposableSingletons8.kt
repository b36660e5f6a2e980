package obfuscated

import androidx.compose.runtime.Composer

object ComposableSingletons8 {
    /**
     * Shared instance of content that draws nothing, so callers reuse one lambda instead of
     * building a new one.
     */
    val placeholderContent: ComposableLambdaWrapper =
        ComposableLambdaWrapper(-219695002, EmptyContent, false)
}

internal object EmptyContent : (Composer, Int) -> Unit {
    /**
     * The mask 0xb checks the change bits; a value of 2 means nothing changed.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Draws nothing; only honours the skip request of the composer
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
