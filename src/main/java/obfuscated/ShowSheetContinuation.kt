/*
 * Calls b() on the given sheet state from a suspending function.
 */
package obfuscated

internal suspend fun ShowSheetContinuation(sheetState: Pe1) {
    sheetState.b()
}
