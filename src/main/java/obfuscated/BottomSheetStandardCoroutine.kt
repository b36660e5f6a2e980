/*
 * Suspending extension whose only work is delegating to the route's settle call.
 */
package obfuscated

internal suspend fun Route.bottomSheetStandardCoroutine() {
    settle()
}
