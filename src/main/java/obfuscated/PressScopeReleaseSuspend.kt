/*
 * Suspending wrapper that only calls release on the given press scope.
 */
package obfuscated

internal suspend fun PressScopeReleaseSuspend(pressScope: PressScope) {
    pressScope.release()
}
