/*
 * Composable body that renders DataPassContent, built from the checkout state and the navigation
 * callback, inside the app theme.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ThemedContentWrapper(
    val productInfoState: DataPassCheckoutUiState,
    val onNavigationEvent: Function1<NavigationCommand, Unit>
) : TwoArgFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Content is composed unless the masked flags equal 2 while the composer is skipping; in
        // that case the group is skipped.
        if (((flags and 11) xor 2) != 0 || !composer.skipping) {
            AppThemeKt.appTheme(ComposableLambdas.composableLambda(
                -976037172, composer, DataPassContent(productInfoState, onNavigationEvent)), composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
