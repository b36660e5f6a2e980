/*
 * Suspending task whose only step asks the held SheetScope to show its sheet each time it is
 * invoked.
 */
package obfuscated

@CoroutineDebugInfo(c = "de.talvovio.meincongstar.core.ui.components.fairtheme.misc.BottomSheetKt\$BottomSheet\$1\$1", f = "BottomSheet.kt", l = [137], m = "invokeSuspend")
internal class BottomSheetExpandCoroutine2(private val sheetState: SheetScope) {
    public suspend fun invokeSuspend() {
        this.sheetState.show()
    }
}
