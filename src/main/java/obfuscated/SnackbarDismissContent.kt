/*
 * Composable lambda that draws the dismiss icon, labelled with the localized snackbar dismiss
 * string.
 */
package obfuscated

import androidx.compose.runtime.Composer
import de.talvovio.meincongstar.R

@GeneratedMarker
internal object SnackbarDismissContent : LambdaBase<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Draws the icon when the low two bits of changed differ from 2 or composer.u() returns
        // false, and otherwise calls composer.y().
        if (changed and 0x3 != 2 || !composer.u()) {
            ImageComponents.ImageWithLabel(
                DismissIcon.vector(),
                StringResources.resolve(R.string.m3c_snackbar_dismiss, composer),
                null,
                0L,
                composer,
                0,
                12
            )
        } else {
            composer.y()
        }
    }

}
