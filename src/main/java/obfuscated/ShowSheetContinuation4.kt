/*
 * Suspending callback that expands or hides the given sheet state.
 */
package obfuscated

internal class ShowSheetContinuation4(private val sheetState: SheetScope) {
    suspend fun invoke() {
        sheetState.expandOrHide()
    }
}
