/*
 * Suspends only to call show on the given sheet scope, returning once that call finishes.
 */
package obfuscated

private suspend fun showSheetContinuation2(sheetState: SheetScope) {
    sheetState.show()
}
