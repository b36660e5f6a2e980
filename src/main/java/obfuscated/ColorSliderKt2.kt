/*
 * Composable entry point that adds nothing of its own: it passes every parameter unchanged to
 * Ih.c. Defaults apply only to arguments the caller leaves out; settings defaults to p42(7, false,
 * false).
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ColorSlider(
    onDismiss: () -> Unit,
    primaryContent: oi3,
    modifier: Modifier = Modifier.T2,
    secondaryContent: oi3? = null,
    iconContent: oi3? = null,
    titleContent: oi3? = null,
    bodyContent: oi3? = null,
    shape: Gv7 = xw7.a(x42.e),
    activeColor: Long = f31.e(x42.d),
    inactiveColor: Long = f31.e(x42.j),
    thumbColor: Long = f31.e(x42.f),
    thumbBorderColor: Long = f31.e(x42.h),
    thumbBorderWidth: Float = dh.b,
    settings: p42 = p42(7, false, false)
) {
    // Arguments are passed by position, so this order must match Ih.c's parameters. Reordering the
    // parameters above without changing this call would silently swap same-typed values, such as
    // the four Long colors.
    Ih.c(
        onDismiss,
        primaryContent,
        modifier,
        secondaryContent,
        iconContent,
        titleContent,
        bodyContent,
        shape,
        activeColor,
        inactiveColor,
        thumbColor,
        thumbBorderColor,
        thumbBorderWidth,
        settings,
    )
}
