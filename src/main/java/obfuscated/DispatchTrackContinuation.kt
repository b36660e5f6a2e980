/*
 * Adds a suspending dispatch extension to DispatchRouter that passes each event to f.p.
 */
package obfuscated

internal suspend fun DispatchRouter.dispatch(event: C82) {
    f.p(event)
}
