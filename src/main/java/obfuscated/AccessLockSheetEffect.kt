/*
 * Calls expandOrHide on the held sheet state when invoked and suspends until it returns.
 */
package obfuscated

internal class AccessLockSheetEffect(private val sheetState: SheetScope) {
    suspend operator fun invoke() {
        sheetState.expandOrHide()
    }
}
