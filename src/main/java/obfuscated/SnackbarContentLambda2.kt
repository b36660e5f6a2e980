/*
 * Content lambda for a snackbar: it draws a text button whose click action is built from
 * snackbarData and kept in the composer. The button's content is the shared snackbarDismissLambda.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

@GeneratedMarker
internal class SnackbarContentLambda2 protected constructor() : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @JvmField
    internal var snackbarData: PopupController? = null

    override fun invoke(composer: Composer, changedFlags: Int) {
        // When bits 1 and 2 of changedFlags equal 2 and the composer can skip, nothing is redrawn.
        if ((changedFlags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val dataChanged = composer.changed(snackbarData)
            val data = snackbarData
            var action = composer.rememberedValue()
            // The action is rebuilt only when snackbarData changed or nothing was remembered yet,
            // so recompositions with the same data reuse one action instance.
            if (dataChanged || action === Composer.Empty) {
                action = SnackbarDataAction(data)
                composer.updateRememberedValue(action)
            }
            @Suppress("UNCHECKED_CAST")
            SnackbarButtons.textButton(
                action as () -> Unit,
                null,
                false,
                null,
                null,
                ComposableLambdaHolder2.snackbarDismissLambda,
                composer,
                196608,
                30,
            )
        }
    }
}
