/*
 * Emits the bottom sheet body. It builds a modifier from Modifier.T2 and the string "test tag
 * bottom sheet" through y0.a, then B.a, then w.a with focusTarget. It wraps scope, onDismiss and
 * onShown in a SheetDismissHandler and passes these with sheetState and initialFocus to
 * SheetLayout.content.
 */
package obfuscated

import androidx.compose.foundation.B
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.u
import androidx.compose.ui.focus.w
import androidx.compose.ui.platform.y0
import kotlin.jvm.functions.Function1

internal class BottomSheetContent(
    val sheetState: SheetHostState,
    val initialFocus: u,
    val focusTarget: u,
    val scope: CoroutineScope,
    val onDismiss: Function1<*, *>,
    val onShown: SheetScope
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When (changed and 0xb) equals 2 and composer.u() is true, only composer.y() runs and no
        // sheet content is emitted.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            val modifier = w.a(
                B.a(
                    y0.a(
                        Modifier.T2,
                        "test tag bottom sheet"
                    )
                ), focusTarget
            )
            val dismissHandler = SheetDismissHandler(
                scope,
                onDismiss,
                onShown,
                2
            )
            SheetLayout.content(sheetState, initialFocus, modifier, dismissHandler, composer, 8)
        }
    }
}
