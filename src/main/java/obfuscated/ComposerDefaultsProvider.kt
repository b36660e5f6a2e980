/*
 * Singleton function that returns the default top bar colors. It calls O(58488196) and G() on the
 * composer, in that order, around the TopBarDefaults call, and ignores the changed argument.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ComposerDefaultsProvider : (Composer, Int) -> LayoutMeasurer {

    override fun invoke(composer: Composer, changed: Int): LayoutMeasurer {
        composer.O(58488196)
        val colors = TopBarDefaults.defaultTopBarColors(composer)
        composer.G()
        return colors
    }

    companion object {
        @JvmField
        val INSTANCE = ComposerDefaultsProvider()
    }
}
