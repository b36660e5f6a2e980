/*
 * Launches a coroutine from this scope that runs ShowSheetContinuation2 with the given sheet
 * state.
 */
package obfuscated

internal fun CoroutineScopeProvider.otpSheetCoroutine(sheetState: SheetScope) {
    CoroutineLauncher.launch(this, null, null, ShowSheetContinuation2(sheetState, null), 3)
}
