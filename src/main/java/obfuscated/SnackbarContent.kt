/*
 * Composable lambda that shows the snackbar host's text through MaterialText.text, leaving every
 * styling argument to its default.
 */
package obfuscated

import androidx.compose.runtime.Composer

private class SnackbarContent(
    val snackbarData: PopupController,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the low two bits of changed equal 2 and the composer is skipping, the body is
        // skipped; otherwise the text is emitted again.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Null and zero arguments, together with the 131070 mask, select the defaults for the
            // remaining text parameters.
            MaterialText.text(
                snackbarData.host(),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070,
            )
        }
    }
}
