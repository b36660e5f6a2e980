/*
 * Function object that, given a Composer and a change mask, passes to ia8.a a modifier built
 * through o0 from UO1 values, the shape, colors.a, the tonal elevation and an H81.c wrapper around
 * iN1 holding the content and both buttons.
 */
package obfuscated

import androidx.compose.foundation.layout.o0
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private class AlertDialogLayout(
    val shape: Gv7,
    val colors: aN1,
    val tonalElevation: Float,
    val content: Function3<D41, Composer, Int, Unit>,
    val dismissButton: (Composer, Int) -> Unit,
    val confirmButton: (Composer, Int) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // ia8.a is skipped in favor of composer.y() only when the mask's low two bits equal 2 and
        // composer.u() returns true.
        if ((changed and 3) != 2 || !composer.u()) {
            val modifier = o0.g(o0.m(Modifier, UO1.e), 0.0f, UO1.c, 1)
            ia8.a(
                modifier,
                shape,
                colors.a,
                0L,
                tonalElevation,
                0.0f,
                null,
                H81.c(-1706202235, composer, iN1(content, dismissButton, confirmButton)),
                composer,
                12582918,
                104
            )
        }
        else {
            composer.y()
        }
    }
}
