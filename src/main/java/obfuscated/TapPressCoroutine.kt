/*
 * Suspends only so that it can call release on the given press scope.
 */
package obfuscated

// Functions

private suspend fun tapPressCoroutine(pressScope: PressScope): Unit {
    pressScope.release()
}
