/*
 * Composes ProductChangeSkeleton when state.configuratorSkeleton is true and ProductChangeStarter
 * otherwise. Each branch first calls O with its own key, and both are followed by the same G call.
 * When changed and 11 equals 2 and u() returns true, only y() runs.
 */
package obfuscated

import androidx.compose.runtime.Composer

/**
 * Composes the skeleton while the configurator is loading and the starter content otherwise.
 */
internal class ConditionalContentLambda(
    @JvmField val state: ProductChangeStarterUiState,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.u()) {
            composer.y()
        } else {
            if (state.configuratorSkeleton) {
                composer.O(-2101991931)
                ProductChangeSkeleton(0, composer)
            } else {
                composer.O(-2101990624)
                ProductChangeStarter(0, composer)
            }
            composer.G()
        }
    }
}
