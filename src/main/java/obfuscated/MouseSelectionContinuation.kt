/*
 * Suspending wrapper that calls SelectionGesturesKt.mouseSelection with all four arguments null.
 */
package obfuscated

private suspend fun MouseSelectionContinuation() = SelectionGesturesKt.mouseSelection(null, null, null, null)
